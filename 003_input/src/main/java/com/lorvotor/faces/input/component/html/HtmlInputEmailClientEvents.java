package com.lorvotor.faces.input.component.html;

/**
 * Holds the names of the client-side handlers of an InputEmail control.
 */
public class HtmlInputEmailClientEvents extends HtmlInputTextClientEvents
{
    public static String COMPONENT_TYPE = "com.lorvotor.faces.input.HtmlInputEmailClientEvents";
    public static String RENDERER_TYPE = null;
}
