package com.lorvotor.faces.input.component.html;

/**
 * Holds the names of the client-side handlers of a CheckBox control.
 */
public class HtmlCheckBoxClientEvents extends HtmlChoiceClientEvents
{
    public static String COMPONENT_TYPE = "com.lorvotor.faces.input.HtmlCheckBoxClientEvents";
    public static String RENDERER_TYPE = null;
}
