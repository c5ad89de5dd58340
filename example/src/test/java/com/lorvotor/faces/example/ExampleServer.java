/*
 * Starts the example web application once, in this JVM on a free port, and gives each instance a
 * small browser of one session: get fetches a page, post sends back the form of the last page
 * fetched. Both go through request, which keeps the session cookie and records the status and the
 * body of each answer in public fields the tests read. post needs a prior get or post whose page
 * holds a form.
 */
package com.lorvotor.faces.example;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.mortbay.jetty.Server;

/**
 * Test support: the example app in-process on a free port, and a browser of one session that
 * gets pages and posts a page's form back with all its hidden inputs plus given fields.
 */
public class ExampleServer
{
    /**
     * Shared by every instance and test in the JVM; started on the first call of base and not
     * stopped here.
     */
    private static Server server;

    /**
     * Only the name=value part of the last Set-Cookie header, sent back on every later request to
     * stay in one session.
     */
    private String cookie;

    /**
     * The body of the last answer, which post reads its form and hidden inputs from.
     */
    public String page;

    public int status;

    public static synchronized String base() throws Exception
    {
        // Port 0 lets the system pick a free port; synchronized keeps two callers from starting
        // two servers.
        if ( server == null )
            server = Main.start( 0 );
        // The real port is read back from the connector, since 0 was only a request for any free
        // one.
        return "http://127.0.0.1:" + server.getConnectors()[0].getLocalPort() + Main.CONTEXT_PATH + "/";
    }

    public String get( String path ) throws Exception
    {
        // An argument starting with "http" is used as it is, so tests can fetch paths outside the
        // context.
        return request( new URL( path.startsWith( "http" ) ? path : base() + path ), null );
    }

    /**
     * Posts the form of the last page: the fields given as name, value (a name may repeat), then
     * the hidden inputs that they do not replace.
     */
    public String post( String... fields ) throws Exception
    {
        // Only the first form on the page is posted; its action is resolved against the base URL.
        Matcher form = Pattern.compile( "<form[^>]*action=\"([^\"]*)\"" ).matcher( page );
        if ( !form.find() )
            throw new IllegalStateException( "no form on the page" );
        Map values = new LinkedHashMap();
        Matcher hidden = Pattern.compile( "<input[^>]*type=\"hidden\"[^>]*>" ).matcher( page );
        // A hidden input without a name or value attribute gets "" for it.
        while ( hidden.find() )
            values.put( attribute( hidden.group(), "name" ), attribute( hidden.group(), "value" ) );
        StringBuilder body = new StringBuilder();
        // The arguments come in name and value pairs, and a given name removes the hidden input of
        // that name, so the page's value is replaced instead of sent twice. Given fields go first;
        // a given name may still appear more than once.
        for ( int i = 0; i < fields.length; i += 2 )
        {
            values.remove( fields[i] );
            body.append( '&' ).append( URLEncoder.encode( fields[i], "UTF-8" ) ).append( '=' ).append( URLEncoder.encode( fields[i + 1], "UTF-8" ) );
        }
        for ( Object key : values.keySet() )
            body.append( '&' ).append( URLEncoder.encode( (String) key, "UTF-8" ) ).append( '=' )
                .append( URLEncoder.encode( String.valueOf( values.get( key ) ), "UTF-8" ) );
        // substring drops the leading "&" that every pair was written with.
        return request( new URL( new URL( base() ), form.group( 1 ) ), body.substring( 1 ) );
    }

    private static String attribute( String tag, String name )
    {
        // The whitespace before the name keeps "name" from matching inside a longer attribute
        // name.
        Matcher m = Pattern.compile( "\\s" + name + "=\"([^\"]*)\"" ).matcher( tag );
        // A missing attribute gives ""; only "&amp;" and "&quot;" are turned back into characters.
        return m.find() ? m.group( 1 ).replace( "&amp;", "&" ).replace( "&quot;", "\"" ) : "";
    }

    private String request( URL url, String body ) throws Exception
    {
        HttpURLConnection c = (HttpURLConnection) url.openConnection();
        if ( cookie != null )
            c.setRequestProperty( "Cookie", cookie );
        if ( body != null )
        {
            c.setDoOutput( true );
            c.setRequestProperty( "Content-Type", "application/x-www-form-urlencoded" );
            OutputStream out = c.getOutputStream();
            out.write( body.getBytes( "UTF-8" ) );
            out.close();
        }
        // Asking for the code sends the request and waits for the answer.
        status = c.getResponseCode();
        String setCookie = c.getHeaderField( "Set-Cookie" );
        if ( setCookie != null )
            cookie = setCookie.split( ";" )[0];
        // Codes of 400 and up carry their body in the error stream, which can be null; then the
        // page is empty.
        InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for ( int n; in != null && ( n = in.read( buffer ) ) > 0; )
            bytes.write( buffer, 0, n );
        page = bytes.toString( "UTF-8" );
        return page;
    }
}
