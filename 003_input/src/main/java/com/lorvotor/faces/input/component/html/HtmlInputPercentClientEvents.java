package com.lorvotor.faces.input.component.html;

/**
 * Holds the names of the client-side handlers of an InputPercent control.
 */
public class HtmlInputPercentClientEvents extends HtmlInputTextClientEvents
{
    public static String COMPONENT_TYPE = "com.lorvotor.faces.input.HtmlInputPercentClientEvents";
    public static String RENDERER_TYPE = null;
}
