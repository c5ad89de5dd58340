package com.lorvotor.faces.input.component.html;

import java.util.Currency;
import java.util.Locale;

import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.NumberConverter;

/**
 * HtmlInputNumber is the base of the numeric inputs: the value is shown and read back with a
 * number format made from the locale, the number type (number, integer, percent or currency), the
 * digit limits and the currency, and it must lie between the minimum and maximum number.
 */
public abstract class HtmlInputNumber extends HtmlInputBase
{
    /**
     * The number type used when none is given.
     */
    protected abstract String getDefaultNumberType();

    public Locale getLocale()
    {
        return (Locale) getProperty( "locale", null );
    }

    public void setLocale( Locale locale )
    {
        setProperty( "locale", locale );
    }

    public String getNumberType()
    {
        return (String) getProperty( "numberType", getDefaultNumberType() );
    }

    public void setNumberType( String numberType )
    {
        setProperty( "numberType", numberType );
    }

    public boolean isParseIntegerOnly()
    {
        return getBoolean( "parseIntegerOnly", false );
    }

    public void setParseIntegerOnly( boolean parseIntegerOnly )
    {
        setProperty( "parseIntegerOnly", Boolean.valueOf( parseIntegerOnly ) );
    }

    public int getMaximumFractionDigits()
    {
        return getInt( "maximumFractionDigits", -1 );
    }

    public void setMaximumFractionDigits( int digits )
    {
        setProperty( "maximumFractionDigits", new Integer( digits ) );
    }

    public int getMinimumFractionDigits()
    {
        return getInt( "minimumFractionDigits", -1 );
    }

    public void setMinimumFractionDigits( int digits )
    {
        setProperty( "minimumFractionDigits", new Integer( digits ) );
    }

    public int getMaximumIntegerDigits()
    {
        return getInt( "maximumIntegerDigits", -1 );
    }

    public void setMaximumIntegerDigits( int digits )
    {
        setProperty( "maximumIntegerDigits", new Integer( digits ) );
    }

    public int getMinimumIntegerDigits()
    {
        return getInt( "minimumIntegerDigits", -1 );
    }

    public void setMinimumIntegerDigits( int digits )
    {
        setProperty( "minimumIntegerDigits", new Integer( digits ) );
    }

    public Number getMaximumNumber()
    {
        return (Number) getProperty( "maximumNumber", null );
    }

    public void setMaximumNumber( Number number )
    {
        setProperty( "maximumNumber", number );
    }

    public Number getMinimumNumber()
    {
        return (Number) getProperty( "minimumNumber", null );
    }

    public void setMinimumNumber( Number number )
    {
        setProperty( "minimumNumber", number );
    }

    /**
     * The currency of a currency number type; none by default.
     */
    public Currency getCurrency()
    {
        return (Currency) getProperty( "currency", null );
    }

    /**
     * The converter set on the control, else a number converter made from the control's settings
     * (a digit limit of -1 is left to the number format).
     */
    public Converter getConverter()
    {
        Converter converter = super.getConverter();
        if ( converter != null )
            return converter;
        NumberConverter number = new NumberConverter();
        String type = getNumberType();
        number.setType( "currency".equals( type ) || "percent".equals( type ) ? type : "number" );
        number.setIntegerOnly( isParseIntegerOnly() || "integer".equals( type ) );
        if ( getLocale() != null )
            number.setLocale( getLocale() );
        if ( getCurrency() != null )
            number.setCurrencyCode( getCurrency().getCurrencyCode() );
        if ( getMaximumFractionDigits() >= 0 )
            number.setMaxFractionDigits( getMaximumFractionDigits() );
        if ( getMinimumFractionDigits() >= 0 )
            number.setMinFractionDigits( getMinimumFractionDigits() );
        if ( getMaximumIntegerDigits() >= 0 )
            number.setMaxIntegerDigits( getMaximumIntegerDigits() );
        if ( getMinimumIntegerDigits() >= 0 )
            number.setMinIntegerDigits( getMinimumIntegerDigits() );
        return number;
    }

    protected String getValidationError( FacesContext context, Object value )
    {
        double number = ( (Number) value ).doubleValue();
        if ( getMinimumNumber() != null && number < getMinimumNumber().doubleValue() )
            return "The value must not be less than " + getConverter().getAsString( context, this, getMinimumNumber() );
        if ( getMaximumNumber() != null && number > getMaximumNumber().doubleValue() )
            return "The value must not be greater than " + getConverter().getAsString( context, this, getMaximumNumber() );
        return null;
    }
}
