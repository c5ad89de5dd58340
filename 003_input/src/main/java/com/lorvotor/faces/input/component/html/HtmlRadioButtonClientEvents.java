package com.lorvotor.faces.input.component.html;

/**
 * Holds the names of the client-side handlers of a RadioButton control.
 */
public class HtmlRadioButtonClientEvents extends HtmlChoiceClientEvents
{
    public static String COMPONENT_TYPE = "com.lorvotor.faces.input.HtmlRadioButtonClientEvents";
    public static String RENDERER_TYPE = null;
}
