/*
 * Walks the text with one cursor that JSONObject and JSONArray share through this instance.
 * nextClean consumes a character, back undoes one step, and nextValue dispatches on the first
 * character. For an object or array, nextValue hands the cursor to the matching constructor, which
 * calls nextValue again for each member. Every error message carries the cursor position where
 * reading stopped.
 */
package com.lorvotor.faces.shared.json;

/**
 * JSONTokenizer reads JSON values from text: objects become JSONObject, arrays JSONArray, strings
 * String, integers Integer (Long when larger), other numbers Double, true/false Boolean, null null.
 */
public class JSONTokenizer
{
    private final String text;

    /**
     * pos is the index of the next unread character; it only moves forward, except for a one-step
     * back().
     */
    private int pos;

    public JSONTokenizer( String text )
    {
        this.text = text;
    }

    /**
     * The next character that is not white space, consumed; 0 at the end of the text.
     */
    char nextClean()
    {
        while ( pos < text.length() && Character.isWhitespace( text.charAt( pos ) ) )
            pos++;
        // Returning 0 at the end lets callers treat the end as a mismatch. For "{\"a\":1", the
        // last nextClean returns 0, which is neither '}' nor ',', so the object throws.
        return pos < text.length() ? text.charAt( pos++ ) : 0;
    }

    void back()
    {
        // back() steps over exactly one character and is called straight after a nextClean whose
        // character must be read again.
        pos--;
    }

    JSONException error( String message )
    {
        return new JSONException( message + " at " + pos );
    }

    Object nextValue() throws JSONException
    {
        char c = nextClean();
        switch ( c )
        {
            case '{':
                // The JSONObject and JSONArray constructors read their own opening bracket, so the
                // cursor is stepped back onto it.
                back();
                return new JSONObject( this );
            case '[':
                back();
                return new JSONArray( this );
            case '"':
                return nextString();
            case 0:
                throw error( "Unexpected end" );
        }
        // Any other character starts a bare word. nextClean has already moved past that character,
        // so its index is pos - 1. The word runs up to a delimiter, whitespace or the end of the
        // text.
        int start = pos - 1;
        while ( pos < text.length() && ",:]}".indexOf( text.charAt( pos ) ) < 0
            && !Character.isWhitespace( text.charAt( pos ) ) )
            pos++;
        String word = text.substring( start, pos );
        if ( word.equals( "true" ) )
            return Boolean.TRUE;
        if ( word.equals( "false" ) )
            return Boolean.FALSE;
        if ( word.equals( "null" ) )
            return null;
        try
        {
            // "7" has no '.', 'e' or 'E', so it parses as a long and fits an int, giving Integer
            // 7. "-3" gives Integer -3, "3000000000" stays a Long, and "1.5" or "2e3" become
            // Double. A word such as "nul" fails the parse and is reported as unexpected.
            if ( word.indexOf( '.' ) < 0 && word.indexOf( 'e' ) < 0 && word.indexOf( 'E' ) < 0 )
            {
                long l = Long.parseLong( word );
                // The cast round-trip equals l only when no bits are lost, which keeps values in
                // int range as Integer.
                return l == (int) l ? (Object) new Integer( (int) l ) : new Long( l );
            }
            return new Double( word );
        }
        catch ( NumberFormatException e )
        {
            throw error( "Unexpected '" + word + "'" );
        }
    }

    private String nextString() throws JSONException
    {
        StringBuffer sb = new StringBuffer();
        while ( true )
        {
            // nextValue has already consumed the opening quote, so reading starts inside the
            // string body.
            if ( pos >= text.length() )
                throw error( "Unterminated string" );
            char c = text.charAt( pos++ );
            if ( c == '"' )
                return sb.toString();
            if ( c != '\\' )
            {
                sb.append( c );
                continue;
            }
            if ( pos >= text.length() )
                throw error( "Unterminated string" );
            c = text.charAt( pos++ );
            switch ( c )
            {
                case 'b': sb.append( '\b' ); break;
                case 'f': sb.append( '\f' ); break;
                case 'n': sb.append( '\n' ); break;
                case 'r': sb.append( '\r' ); break;
                case 't': sb.append( '\t' ); break;
                case 'u':
                    if ( pos + 4 > text.length() )
                        throw error( "Bad unicode escape" );
                    try
                    {
                        sb.append( (char) Integer.parseInt( text.substring( pos, pos + 4 ), 16 ) );
                    }
                    catch ( NumberFormatException e )
                    {
                        throw error( "Bad unicode escape" );
                    }
                    pos += 4;
                    break;
                // Any other escaped character is kept as written, which covers \", \\ and \/.
                default: sb.append( c );
            }
        }
    }
}
