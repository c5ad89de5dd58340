package com.lorvotor.faces.shared.json;

/**
 * Thrown when JSON text cannot be read.
 */
public class JSONException extends Exception
{
    public JSONException( String message )
    {
        super( message );
    }
}
