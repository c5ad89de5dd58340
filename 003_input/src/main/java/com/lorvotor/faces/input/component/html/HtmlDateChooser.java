/*
 * A date input control that keeps its settings in the property store of HtmlInputBase and derives
 * its converter and defaults from them. When no converter is set, getConverter builds a date
 * converter from the edit masks. getLocale falls back to the view root's locale, or else the JVM
 * default, and getFirstDayOfWeek in turn asks a Calendar for that locale. The remaining accessors
 * read and write named properties for the headers, the date range, the button image and the style
 * classes of the days and popup.
 */
package com.lorvotor.faces.input.component.html;

import com.lorvotor.faces.input.converter.DateTimeConverter;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

/**
 * A date input with a calendar popup. The locale defaults to the view's, the day header format
 * (short, medium or long) to short, and the first day of the week to the locale's.
 */
public class HtmlDateChooser extends HtmlInputBase
{
    public static String COMPONENT_TYPE = "com.lorvotor.faces.input.HtmlDateChooser";
    public static String RENDERER_TYPE = "com.lorvotor.faces.input.DateChooserRenderer";

    public HtmlDateChooser()
    {
        setRendererType( RENDERER_TYPE );
    }

    /**
     * The converter set on the control, else one that reads and writes dates with the edit masks.
     */
    public Converter getConverter()
    {
        // A converter set on the control always wins; the edit masks are only used when there is
        // none.
        Converter converter = super.getConverter();
        if ( converter != null )
            return converter;
        // A new converter is made on each call, so a change to the edit masks takes effect on the
        // next call with no cached copy to reset.
        DateTimeConverter dates = new DateTimeConverter();
        dates.setEditMasks( getEditMasks() );
        return dates;
    }

    public Locale getLocale()
    {
        FacesContext context = getFacesContext();
        // The fallback is computed before the stored value is looked up, so getFacesContext must
        // return a context even when a locale is stored. A view with no root yet gets
        // Locale.getDefault().
        return (Locale) getProperty( "locale", context.getViewRoot() != null ? context.getViewRoot().getLocale() : Locale.getDefault() );
    }

    public String getDayHeaderFormat()
    {
        return (String) getProperty( "dayHeaderFormat", "short" );
    }

    public void setDayHeaderFormat( String format )
    {
        setProperty( "dayHeaderFormat", format );
    }

    public boolean getShowHeader()
    {
        return getBoolean( "showHeader", true );
    }

    public void setShowHeader( boolean showHeader )
    {
        setProperty( "showHeader", Boolean.valueOf( showHeader ) );
    }

    public boolean getShowDayHeader()
    {
        return getBoolean( "showDayHeader", true );
    }

    public void setShowDayHeader( boolean showDayHeader )
    {
        setProperty( "showDayHeader", Boolean.valueOf( showDayHeader ) );
    }

    public int getFirstDayOfWeek()
    {
        // The default follows getLocale, so a stored or view locale changes it: Calendar.SUNDAY
        // (1) for the United States, Calendar.MONDAY (2) for Germany. A stored value wins over
        // both, and the Calendar is still built on each call.
        return getInt( "firstDayOfWeek", Calendar.getInstance( getLocale() ).getFirstDayOfWeek() );
    }

    public void setFirstDayOfWeek( int firstDayOfWeek )
    {
        setProperty( "firstDayOfWeek", new Integer( firstDayOfWeek ) );
    }

    /**
     * Returns null until a minimum is stored; the maximum below behaves the same way.
     */
    public Date getMinimumDate()
    {
        return (Date) getProperty( "minimumDate", null );
    }

    public void setMinimumDate( Date date )
    {
        setProperty( "minimumDate", date );
    }

    public Date getMaximumDate()
    {
        return (Date) getProperty( "maximumDate", null );
    }

    public void setMaximumDate( Date date )
    {
        setProperty( "maximumDate", date );
    }

    public String getEditMasks()
    {
        return getString( "editMasks" );
    }

    public void setEditMasks( String editMasks )
    {
        setProperty( "editMasks", editMasks );
    }

    public String getButtonText()
    {
        return getString( "buttonText" );
    }

    public void setButtonText( String buttonText )
    {
        setProperty( "buttonText", buttonText );
    }

    public String getImg()
    {
        return getString( "img" );
    }

    public void setImg( String img )
    {
        setProperty( "img", img );
    }

    public String getImgStyle()
    {
        return getString( "imgStyle" );
    }

    public void setImgStyle( String imgStyle )
    {
        setProperty( "imgStyle", imgStyle );
    }

    public String getImgStyleClass()
    {
        return getString( "imgStyleClass" );
    }

    public void setImgStyleClass( String imgStyleClass )
    {
        setProperty( "imgStyleClass", imgStyleClass );
    }

    public String getDayHoverStyleClass()
    {
        return getString( "dayHoverStyleClass" );
    }

    public void setDayHoverStyleClass( String styleClass )
    {
        setProperty( "dayHoverStyleClass", styleClass );
    }

    public String getDaySelectedStyleClass()
    {
        return getString( "daySelectedStyleClass" );
    }

    public void setDaySelectedStyleClass( String styleClass )
    {
        setProperty( "daySelectedStyleClass", styleClass );
    }

    public String getDayStyleClass()
    {
        return getString( "dayStyleClass" );
    }

    public void setDayStyleClass( String styleClass )
    {
        setProperty( "dayStyleClass", styleClass );
    }

    public String getPopupStyleClass()
    {
        return getString( "popupStyleClass" );
    }

    public void setPopupStyleClass( String styleClass )
    {
        setProperty( "popupStyleClass", styleClass );
    }
}
