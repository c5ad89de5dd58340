/*
 * Reads one JSON array by consuming characters from a JSONTokenizer shared with JSONObject. Each
 * element comes from nextValue, and the constructor returns with the cursor just after ']', so an
 * enclosing object or array can carry on reading.
 */
package com.lorvotor.faces.shared.json;

import java.util.ArrayList;
import java.util.List;

/**
 * A JSON array read from a JSONTokenizer.
 */
public class JSONArray
{
    private final List elements = new ArrayList();

    public JSONArray( JSONTokenizer tokenizer ) throws JSONException
    {
        if ( tokenizer.nextClean() != '[' )
            throw tokenizer.error( "Expected '['" );
        // An immediate ']' leaves the list empty. Otherwise back() returns the peeked character so
        // that nextValue sees the start of the first element.
        if ( tokenizer.nextClean() == ']' )
            return;
        tokenizer.back();
        while ( true )
        {
            elements.add( tokenizer.nextValue() );
            char c = tokenizer.nextClean();
            if ( c == ']' )
                return;
            if ( c != ',' )
                throw tokenizer.error( "Expected ',' or ']'" );
        }
    }

    public Object get( int index )
    {
        return elements.get( index );
    }
}
