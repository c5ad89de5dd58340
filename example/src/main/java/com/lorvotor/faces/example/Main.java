package com.lorvotor.faces.example;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;

import org.mortbay.jetty.Server;
import org.mortbay.jetty.bio.SocketConnector;
import org.mortbay.jetty.webapp.WebAppClassLoader;
import org.mortbay.jetty.webapp.WebAppContext;

/**
 * Starts the example web application in Jetty on 127.0.0.1. The port is the system property
 * example.port (8080 when unset; 0 picks a free one).
 */
public class Main
{
    public static final String CONTEXT_PATH = "/example";

    public static void main( String[] args ) throws Exception
    {
        Server server = start( Integer.getInteger( "example.port", 8080 ).intValue() );
        System.out.println( "Example running at http://127.0.0.1:" + server.getConnectors()[0].getLocalPort()
            + CONTEXT_PATH + "/" );
        server.join();
    }

    public static Server start( int port ) throws Exception
    {
        Server server = new Server();
        SocketConnector connector = new SocketConnector();
        connector.setHost( "127.0.0.1" );
        connector.setPort( port );
        server.addConnector( connector );

        WebAppContext app = new WebAppContext();
        app.setContextPath( CONTEXT_PATH );
        app.setWar( Main.class.getResource( "/webapp" ).toExternalForm() );
        File temp = File.createTempFile( "lorvotor-example", "" );
        temp.delete();
        temp.mkdirs();
        app.setTempDirectory( temp );
        app.setParentLoaderPriority( true );
        app.setClassLoader( new WebAppClassLoader( classPathLoader(), app ) );
        server.setHandler( app );
        server.start();
        return server;
    }

    /**
     * A loader over every jar of the class path, so that the JSP engine, which looks for tag
     * descriptors in the jars of URL class loaders only, finds those of the libraries. It loads
     * nothing itself: its parent comes first.
     */
    private static ClassLoader classPathLoader() throws Exception
    {
        List urls = new ArrayList();
        String[] entries = System.getProperty( "java.class.path" ).split( File.pathSeparator );
        for ( int i = 0; i < entries.length; i++ )
            urls.add( new File( entries[i] ).toURI().toURL() );
        return new URLClassLoader( (URL[]) urls.toArray( new URL[urls.size()] ),
            Thread.currentThread().getContextClassLoader() );
    }
}
