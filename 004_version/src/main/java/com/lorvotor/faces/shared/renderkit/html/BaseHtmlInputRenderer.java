package com.lorvotor.faces.shared.renderkit.html;

import com.lorvotor.faces.shared.context.FacesContextHelper;

import java.io.IOException;

import javax.faces.component.EditableValueHolder;
import javax.faces.component.UIComponent;
import javax.faces.component.ValueHolder;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;

/**
 * BaseHtmlInputRenderer decodes a posted value into the component's submitted value and converts
 * it with the component's converter.
 */
public class BaseHtmlInputRenderer extends BaseHtmlRenderer
{
    public void decode( FacesContext context, UIComponent component )
    {
        String value = FacesContextHelper.getSubmittedValue( context, getSubmittedName( context, component ) );
        if ( value != null )
            ( (EditableValueHolder) component ).setSubmittedValue( value );
    }

    /**
     * The name of the request parameter that carries the value.
     */
    protected String getSubmittedName( FacesContext context, UIComponent component )
    {
        return component.getClientId( context );
    }

    /**
     * The submitted value while there is one, else the value as the converter writes it, else "".
     */
    protected String getDisplayedValue( FacesContext context, UIComponent component )
    {
        if ( component instanceof EditableValueHolder )
        {
            Object submitted = ( (EditableValueHolder) component ).getSubmittedValue();
            if ( submitted != null )
                return submitted.toString();
        }
        ValueHolder holder = (ValueHolder) component;
        Object value = holder.getValue();
        if ( value == null )
            return "";
        Converter converter = holder.getConverter();
        return converter != null ? converter.getAsString( context, component, value ) : value.toString();
    }

    /**
     * A String is converted with the component's converter; anything else passes through.
     */
    public Object getConvertedValue( FacesContext context, UIComponent component, Object submittedValue ) throws ConverterException
    {
        if ( !( submittedValue instanceof String ) )
            return submittedValue;
        Converter converter = ( (ValueHolder) component ).getConverter();
        return converter != null ? converter.getAsObject( context, component, (String) submittedValue ) : submittedValue;
    }

    protected void writeCommonInputAttributes( FacesContext context, ResponseWriter writer, boolean disabled,
                                               boolean readOnly, String shortcut, String tooltip ) throws IOException
    {
        if ( disabled )
            writer.writeAttribute( "disabled", "disabled", "disabled" );
        if ( readOnly )
            writer.writeAttribute( "readonly", "readonly", "readOnly" );
        writeAttribute( writer, "accesskey", shortcut, "shortcut" );
        writeAttribute( writer, "title", tooltip, "tooltip" );
    }
}
