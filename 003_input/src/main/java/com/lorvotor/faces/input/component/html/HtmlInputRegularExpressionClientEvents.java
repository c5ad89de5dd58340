package com.lorvotor.faces.input.component.html;

/**
 * Holds the names of the client-side handlers of an InputRegularExpression control.
 */
public class HtmlInputRegularExpressionClientEvents extends HtmlInputTextClientEvents
{
    public static String COMPONENT_TYPE = "com.lorvotor.faces.input.HtmlInputRegularExpressionClientEvents";
    public static String RENDERER_TYPE = null;
}
