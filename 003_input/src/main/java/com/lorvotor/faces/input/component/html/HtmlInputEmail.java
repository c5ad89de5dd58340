/*
 * A text input whose value, as text, must be empty or look like an e-mail address; anything else
 * gets an error message through the HtmlInputBase hook.
 */
package com.lorvotor.faces.input.component.html;

import java.util.regex.Pattern;

import javax.faces.context.FacesContext;

/**
 * A text input for an e-mail address.
 */
public class HtmlInputEmail extends HtmlInputBase
{
    public static String COMPONENT_TYPE = "com.lorvotor.faces.input.HtmlInputEmail";
    public static String RENDERER_TYPE = "com.lorvotor.faces.input.InputTextRenderer";

    private static final Pattern ADDRESS = Pattern.compile( "[^@\\s]+@[^@\\s.]+(\\.[^@\\s.]+)+" );

    public HtmlInputEmail()
    {
        setRendererType( RENDERER_TYPE );
    }

    protected String getValidationError( FacesContext context, Object value )
    {
        String text = value.toString();
        return text.length() == 0 || ADDRESS.matcher( text ).matches() ? null : "Not an e-mail address: " + text;
    }
}
