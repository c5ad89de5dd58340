package com.lorvotor.faces.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.lorvotor.faces.shared.json.JSONArray;
import com.lorvotor.faces.shared.json.JSONException;
import com.lorvotor.faces.shared.json.JSONObject;
import com.lorvotor.faces.shared.json.JSONSerializer;
import com.lorvotor.faces.shared.json.JSONTokenizer;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

/**
 * The JSON classes on the callback envelope that the drop down decodes, and on the props and items
 * it writes.
 */
public class JsonTest
{
    @Test
    public void readsTheCallbackEnvelope() throws Exception
    {
        String envelope = "{ \"context\" : {\"type\":\"add\", \"index\":\"2\", \"count\":7,"
            + "\"props\":\"{\\\"x\\\":[\\\"1\\\",\\\"Say \\\\\\\"hi\\\\\\\" \\\\u0041\\\"],\\\"y\\\":[\\\"2\\\",-3]}\", \"none\":null} }";
        JSONObject context = (JSONObject) new JSONObject( new JSONTokenizer( envelope ) ).get( "context" );
        assertEquals( "add", context.get( "type" ) );
        assertEquals( "2", context.get( "index" ) );
        assertEquals( Integer.valueOf( 7 ), context.get( "count" ) );
        assertNull( context.get( "none" ) );
        assertNull( context.get( "eventName" ) );

        // props is JSON inside a JSON string: read a second time, its values come in document order
        JSONObject props = new JSONObject( new JSONTokenizer( (String) context.get( "props" ) ) );
        Iterator values = props.getValues().iterator();
        JSONArray first = (JSONArray) values.next();
        assertEquals( "1", first.get( 0 ) );
        assertEquals( "Say \"hi\" A", first.get( 1 ) );
        JSONArray second = (JSONArray) values.next();
        assertEquals( Integer.valueOf( -3 ), second.get( 1 ) );
    }

    @Test
    public void rejectsMalformedText()
    {
        String[] bad = { "{\"a\":1", "{\"a\" 1}", "{\"a\":\"open}", "{\"a\":[1 2]}", "{\"a\":nul}", "[1]" };
        for ( int i = 0; i < bad.length; i++ )
        {
            try
            {
                new JSONObject( new JSONTokenizer( bad[i] ) );
                fail( bad[i] );
            }
            catch ( JSONException expected )
            {
            }
        }
    }

    @Test
    public void writesPropsAndItems()
    {
        Object[] props = { null, Integer.valueOf( 1 ), Boolean.TRUE, "a\"b\\c\n</script>" };
        assertEquals( "[null,1,true,\"a\\\"b\\\\c\\u000a<\\/script>\"]", JSONSerializer.toJSON( props ) );
        Map items = new LinkedHashMap();
        items.put( "0", new Object[] { new Object[] { null, "Apple", "a", Boolean.FALSE } } );
        items.put( "1", new Object[0] );
        assertEquals( "{\"0\":[[null,\"Apple\",\"a\",false]],\"1\":[]}", JSONSerializer.toJSON( items ) );
    }
}
