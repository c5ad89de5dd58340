package com.lorvotor.faces.input.component.html;

/**
 * Holds the names of the client-side handlers of a DropDownList control.
 */
public class HtmlDropDownListClientEvents extends HtmlChoiceClientEvents
{
    public static String COMPONENT_TYPE = "com.lorvotor.faces.input.HtmlDropDownListClientEvents";
    public static String RENDERER_TYPE = null;
}
