/*
 * Builds JSON text by recursing through write into one shared StringBuffer. Object[] values become
 * arrays and Map values become objects, with their elements written recursively. Any value that is
 * not null, Boolean, Number, array or Map becomes a quoted string of its toString. Map keys pass
 * through String.valueOf, so a null key is written as the string "null".
 */
package com.lorvotor.faces.shared.json;

import java.util.Iterator;
import java.util.Map;

/**
 * JSONSerializer writes null, Boolean, Number, String, Object[] and Map values as JSON text. "</"
 * is written as "<\/" so the text can stand inside a script element.
 */
public class JSONSerializer
{
    public static String toJSON( Object value )
    {
        StringBuffer sb = new StringBuffer();
        write( sb, value );
        return sb.toString();
    }

    private static void write( StringBuffer sb, Object value )
    {
        // The checks run in this order, and whatever none of them matches falls through to
        // writeString.
        if ( value == null )
            sb.append( "null" );
        else if ( value instanceof Boolean || value instanceof Number )
            sb.append( value );
        else if ( value instanceof Object[] )
        {
            Object[] array = (Object[]) value;
            sb.append( '[' );
            for ( int i = 0; i < array.length; i++ )
            {
                if ( i > 0 )
                    sb.append( ',' );
                write( sb, array[i] );
            }
            sb.append( ']' );
        }
        else if ( value instanceof Map )
        {
            sb.append( '{' );
            for ( Iterator i = ( (Map) value ).entrySet().iterator(); i.hasNext(); )
            {
                Map.Entry entry = (Map.Entry) i.next();
                writeString( sb, String.valueOf( entry.getKey() ) );
                sb.append( ':' );
                write( sb, entry.getValue() );
                // A comma goes out only while more entries follow, so an empty map gives "{}" and
                // a one-entry map has no trailing comma.
                if ( i.hasNext() )
                    sb.append( ',' );
            }
            sb.append( '}' );
        }
        else
            writeString( sb, value.toString() );
    }

    private static void writeString( StringBuffer sb, String s )
    {
        sb.append( '"' );
        for ( int i = 0; i < s.length(); i++ )
        {
            char c = s.charAt( i );
            if ( c == '"' || c == '\\' )
                sb.append( '\\' ).append( c );
            else if ( c == '/' && i > 0 && s.charAt( i - 1 ) == '<' )
                sb.append( "\\/" );
            else if ( c < 0x20 )
            {
                String hex = Integer.toHexString( c );
                sb.append( "\\u" ).append( "0000".substring( hex.length() ) ).append( hex );
            }
            else
                sb.append( c );
        }
        sb.append( '"' );
    }
}
