package com.lorvotor.faces.input.component.html;

/**
 * A text input for a number shown and read as a percent.
 */
public class HtmlInputPercent extends HtmlInputNumber
{
    public static String COMPONENT_TYPE = "com.lorvotor.faces.input.HtmlInputPercent";
    public static String RENDERER_TYPE = "com.lorvotor.faces.input.InputTextRenderer";

    public HtmlInputPercent()
    {
        setRendererType( RENDERER_TYPE );
    }

    protected String getDefaultNumberType()
    {
        return "percent";
    }
}
