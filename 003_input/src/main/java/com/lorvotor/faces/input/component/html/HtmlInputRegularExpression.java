/*
 * A text input validated through the HtmlInputBase hook against its stored length limits and
 * regular expression, with the lengths checked before the expression.
 */
package com.lorvotor.faces.input.component.html;

import java.util.regex.Pattern;

import javax.faces.context.FacesContext;

/**
 * A text input whose value must match a regular expression and have a length between the minimum
 * and the maximum length (a maximum of 0 sets no limit).
 */
public class HtmlInputRegularExpression extends HtmlInputBase
{
    public static String COMPONENT_TYPE = "com.lorvotor.faces.input.HtmlInputRegularExpression";
    public static String RENDERER_TYPE = "com.lorvotor.faces.input.InputTextRenderer";

    public HtmlInputRegularExpression()
    {
        setRendererType( RENDERER_TYPE );
    }

    public String getRegularExpression()
    {
        return getString( "regularExpression" );
    }

    public void setRegularExpression( String regularExpression )
    {
        setProperty( "regularExpression", regularExpression );
    }

    public int getMinimumLength()
    {
        return getInt( "minimumLength", 0 );
    }

    public void setMinimumLength( int minimumLength )
    {
        setProperty( "minimumLength", new Integer( minimumLength ) );
    }

    public int getMaximumLength()
    {
        return getInt( "maximumLength", 0 );
    }

    public void setMaximumLength( int maximumLength )
    {
        setProperty( "maximumLength", new Integer( maximumLength ) );
    }

    protected String getValidationError( FacesContext context, Object value )
    {
        String text = value.toString();
        // With minimumLength 3, "ab" gets the length message and the expression is never tried;
        // only the first failing check is reported.
        if ( text.length() < getMinimumLength() )
            return "At least " + getMinimumLength() + " characters are needed";
        if ( getMaximumLength() > 0 && text.length() > getMaximumLength() )
            return "At most " + getMaximumLength() + " characters are allowed";
        // Pattern.matches compiles the expression on each call and must match the whole text; an
        // empty value is still tested, so \d+ rejects it, and an invalid expression throws
        // PatternSyntaxException instead of returning a message.
        if ( getRegularExpression() != null && !Pattern.matches( getRegularExpression(), text ) )
            return "The value does not match " + getRegularExpression();
        return null;
    }
}
