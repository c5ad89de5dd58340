package com.lorvotor.faces.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DropDownPageTest
{
    @Test
    public void jspPageRenders() throws Exception
    {
        ExampleServer browser = new ExampleServer();
        String page = browser.get( "faces/dropdown.jsp" );
        System.out.println( page );
        assertEquals( 200, browser.status );
    }

    @Test
    public void faceletsPageRenders() throws Exception
    {
        ExampleServer browser = new ExampleServer();
        String page = browser.get( "faces/dropdown.xhtml" );
        System.out.println( page );
        assertEquals( 200, browser.status );
    }
}
