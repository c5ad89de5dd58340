package com.lorvotor.faces.input.component.html;

/**
 * Holds the names of the client-side handlers of an InputDecimal control.
 */
public class HtmlInputDecimalClientEvents extends HtmlInputTextClientEvents
{
    public static String COMPONENT_TYPE = "com.lorvotor.faces.input.HtmlInputDecimalClientEvents";
    public static String RENDERER_TYPE = null;
}
