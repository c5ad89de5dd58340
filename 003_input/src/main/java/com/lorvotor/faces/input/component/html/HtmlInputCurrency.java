package com.lorvotor.faces.input.component.html;

import java.util.Currency;

/**
 * A text input for an amount of money, shown and read in its currency.
 */
public class HtmlInputCurrency extends HtmlInputNumber
{
    public static String COMPONENT_TYPE = "com.lorvotor.faces.input.HtmlInputCurrency";
    public static String RENDERER_TYPE = "com.lorvotor.faces.input.InputTextRenderer";

    public HtmlInputCurrency()
    {
        setRendererType( RENDERER_TYPE );
    }

    protected String getDefaultNumberType()
    {
        return "currency";
    }

    public void setCurrency( Currency currency )
    {
        setProperty( "currency", currency );
    }
}
