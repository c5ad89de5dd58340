/*
 * Maps a single check box to a Boolean in three steps. decodeEnabled turns the presence of the
 * posted parameter into the string "true" or "false", and getConvertedValue turns that string into
 * a Boolean. encodeBegin draws the box from the submitted string when there is one, else from
 * isChecked.
 */
package com.lorvotor.faces.input.renderkit.html;

import com.lorvotor.faces.input.component.html.HtmlCheckBox;

import java.io.IOException;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

/**
 * Renders a check box and its label. A box that is not checked posts nothing, so its absence
 * reads as false.
 */
public class CheckBoxRenderer extends InputRendererBase
{
    protected void decodeEnabled( FacesContext context, UIComponent component )
    {
        // Only the key is tested, not its value, since a checked box posts its value "true" and an
        // unchecked one posts nothing.
        boolean posted = context.getExternalContext().getRequestParameterMap().containsKey( component.getClientId( context ) );
        ( (HtmlCheckBox) component ).setSubmittedValue( posted ? "true" : "false" );
    }

    public Object getConvertedValue( FacesContext context, UIComponent component, Object submittedValue )
    {
        return Boolean.valueOf( (String) submittedValue );
    }

    public void encodeBegin( FacesContext context, UIComponent component ) throws IOException
    {
        HtmlCheckBox checkBox = (HtmlCheckBox) component;
        String clientId = component.getClientId( context );
        Object submitted = checkBox.getSubmittedValue();
        // A pending submitted string overrides isChecked, so a form shown again displays the box
        // as the user left it.
        boolean checked = submitted != null ? "true".equals( submitted ) : checkBox.isChecked();
        ResponseWriter writer = context.getResponseWriter();
        writer.startElement( "input", component );
        writeAttribute( writer, "type", "checkbox", null );
        writeAttribute( writer, "id", clientId, "id" );
        writeAttribute( writer, "name", clientId, null );
        // The value is fixed at "true"; decode ignores it and looks only at whether the name was
        // posted.
        writeAttribute( writer, "value", "true", null );
        if ( checked )
            writeAttribute( writer, "checked", "checked", null );
        writeCommonInputAttributes( context, writer, checkBox.isDisabled(), checkBox.isReadOnly(), checkBox.getShortcut(), checkBox.getTooltip() );
        writeStyle( writer, checkBox );
        writer.endElement( "input" );
        if ( checkBox.getLabel() != null )
        {
            writer.startElement( "label", component );
            writeAttribute( writer, "for", clientId, null );
            writer.writeText( checkBox.getLabel(), "label" );
            writer.endElement( "label" );
        }
        writeClientEvents( context, writer, component );
    }
}
