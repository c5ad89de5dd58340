package com.lorvotor.faces.shared.json;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A JSON object read from a JSONTokenizer; its members keep their document order.
 */
public class JSONObject
{
    private final Map members = new LinkedHashMap();

    public JSONObject( JSONTokenizer tokenizer ) throws JSONException
    {
        if ( tokenizer.nextClean() != '{' )
            throw tokenizer.error( "Expected '{'" );
        if ( tokenizer.nextClean() == '}' )
            return;
        tokenizer.back();
        while ( true )
        {
            Object key = tokenizer.nextValue();
            if ( !( key instanceof String ) )
                throw tokenizer.error( "Expected a key" );
            if ( tokenizer.nextClean() != ':' )
                throw tokenizer.error( "Expected ':'" );
            members.put( key, tokenizer.nextValue() );
            char c = tokenizer.nextClean();
            if ( c == '}' )
                return;
            if ( c != ',' )
                throw tokenizer.error( "Expected ',' or '}'" );
        }
    }

    /**
     * The member's value; null for an absent key or a JSON null.
     */
    public Object get( String key )
    {
        return members.get( key );
    }

    public Collection getValues()
    {
        return members.values();
    }
}
