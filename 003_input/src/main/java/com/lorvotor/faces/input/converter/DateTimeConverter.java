/*
 * Turns text into a Date and back for a JSF input. getFormats builds new DateFormat objects from
 * the masks on every call. getAsObject tries them in order with lenient parsing off, and
 * getAsString uses only the first. Blank text converts to null, text no mask fully accepts raises
 * a ConverterException carrying an error FacesMessage, and a null value formats as an empty
 * string.
 */
package com.lorvotor.faces.input.converter;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;

/**
 * Converts between a Date and its text with the edit masks: date patterns joined by
 * EDIT_MASKS_SEPARATOR. Text is read with the first mask that takes all of it and written with
 * the first mask; without masks the view locale's short date format is used.
 */
public class DateTimeConverter implements Converter, Serializable
{
    public static final String EDIT_MASKS_SEPARATOR = "|";

    private String editMasks;

    public String getEditMasks()
    {
        return editMasks;
    }

    public void setEditMasks( String editMasks )
    {
        this.editMasks = editMasks;
    }

    private DateFormat[] getFormats( FacesContext context )
    {
        if ( editMasks == null || editMasks.length() == 0 )
            return new DateFormat[] { DateFormat.getDateInstance( DateFormat.SHORT, context.getViewRoot().getLocale() ) };
        // The separator is quoted because split takes a regular expression, and a bare "|" is
        // alternation, which would split between every character instead of at the bars.
        String[] masks = editMasks.split( java.util.regex.Pattern.quote( EDIT_MASKS_SEPARATOR ) );
        DateFormat[] formats = new DateFormat[masks.length];
        for ( int i = 0; i < masks.length; i++ )
            formats[i] = new SimpleDateFormat( masks[i], context.getViewRoot().getLocale() );
        return formats;
    }

    public Object getAsObject( FacesContext context, UIComponent component, String text )
    {
        if ( text == null || text.trim().length() == 0 )
            return null;
        DateFormat[] formats = getFormats( context );
        for ( int i = 0; i < formats.length; i++ )
        {
            // With lenient parsing off, impossible fields are refused instead of rolled over, so
            // mask yyyy-MM-dd rejects 2026-02-30 rather than reading it as the 2nd of March.
            formats[i].setLenient( false );
            ParsePosition position = new ParsePosition( 0 );
            Date date = formats[i].parse( text.trim(), position );
            // The whole trimmed text must be used up: 2026-12-17x yields a date but stops at index
            // 10 of 11, so that mask is skipped.
            if ( date != null && position.getIndex() == text.trim().length() )
                return date;
        }
        String message = "Not a date: " + text;
        throw new ConverterException( new FacesMessage( FacesMessage.SEVERITY_ERROR, message, message ) );
    }

    public String getAsString( FacesContext context, UIComponent component, Object value )
    {
        if ( value == null )
            return "";
        return value instanceof Date ? getFormats( context )[0].format( (Date) value ) : value.toString();
    }
}
