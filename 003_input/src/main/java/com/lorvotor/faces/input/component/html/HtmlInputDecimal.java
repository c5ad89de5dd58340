package com.lorvotor.faces.input.component.html;

/**
 * A text input for a number shown and read as a number.
 */
public class HtmlInputDecimal extends HtmlInputNumber
{
    public static String COMPONENT_TYPE = "com.lorvotor.faces.input.HtmlInputDecimal";
    public static String RENDERER_TYPE = "com.lorvotor.faces.input.InputTextRenderer";

    public HtmlInputDecimal()
    {
        setRendererType( RENDERER_TYPE );
    }

    protected String getDefaultNumberType()
    {
        return "number";
    }
}
