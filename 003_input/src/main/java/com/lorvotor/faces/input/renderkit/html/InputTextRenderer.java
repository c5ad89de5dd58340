/*
 * Writes one text input with the shared disabled, read-only, shortcut and tooltip attributes plus
 * the style, taking its value from getDisplayedValue. Decoding is left to InputRendererBase.
 */
package com.lorvotor.faces.input.renderkit.html;

import com.lorvotor.faces.input.component.html.HtmlInputBase;

import java.io.IOException;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

/**
 * Renders the text inputs (decimal, percent, currency, e-mail and regular expression) as an
 * input element that shows the value as its converter writes it.
 */
public class InputTextRenderer extends InputRendererBase
{
    public void encodeBegin( FacesContext context, UIComponent component ) throws IOException
    {
        HtmlInputBase input = (HtmlInputBase) component;
        ResponseWriter writer = context.getResponseWriter();
        writer.startElement( "input", component );
        writeAttribute( writer, "type", "text", null );
        writeAttribute( writer, "id", component.getClientId( context ), "id" );
        // The name makes the typed text post under the client id.
        writeAttribute( writer, "name", component.getClientId( context ), null );
        writeAttribute( writer, "value", getDisplayedValue( context, component ), "value" );
        writeCommonInputAttributes( context, writer, input.isDisabled(), input.isReadOnly(), input.getShortcut(), input.getTooltip() );
        writeStyle( writer, input );
        writer.endElement( "input" );
        // This is written after the input is closed, and nothing is added when the control has no
        // client-events child.
        writeClientEvents( context, writer, component );
    }
}
