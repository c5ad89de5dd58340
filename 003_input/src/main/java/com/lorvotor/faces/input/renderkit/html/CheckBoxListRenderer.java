/*
 * Turns a multi-valued selection into check boxes and back. decodeEnabled, reached through
 * InputRendererBase only for an enabled list, stores every posted value as a String array.
 * encodeBegin writes one box per row of the data source's DataModel and checks each box whose
 * value string appears in the submitted value, or in the component value when nothing is
 * submitted. It then adds the client-events script.
 */
package com.lorvotor.faces.input.renderkit.html;

import com.lorvotor.faces.input.component.html.HtmlCheckBoxList;
import com.lorvotor.faces.shared.helpers.DataBindingHelper;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collection;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.model.DataModel;
import javax.faces.model.SelectItem;

/**
 * Renders a check box list as a table: the items in one row for a horizontal layout, one row
 * each otherwise. All boxes post under the list's client id; the posted values are its value.
 */
public class CheckBoxListRenderer extends InputRendererBase
{
    protected void decodeEnabled( FacesContext context, UIComponent component )
    {
        // When no box is checked the browser posts no parameter, so an empty array records that
        // the list was posted with nothing chosen.
        String[] values = (String[]) context.getExternalContext().getRequestParameterValuesMap().get( component.getClientId( context ) );
        ( (HtmlCheckBoxList) component ).setSubmittedValue( values != null ? values : new String[0] );
    }

    public void encodeBegin( FacesContext context, UIComponent component ) throws IOException
    {
        HtmlCheckBoxList list = (HtmlCheckBoxList) component;
        String clientId = component.getClientId( context );
        // A submitted value that is still pending wins, so a page shown again after failed
        // conversion or validation keeps the user's ticks.
        Object selected = list.getSubmittedValue() != null ? list.getSubmittedValue() : list.getValue();
        // Only an array or a Collection yields checked values; any other value, null included,
        // checks nothing.
        Collection checked = selected instanceof Object[] ? Arrays.asList( (Object[]) selected )
            : selected instanceof Collection ? (Collection) selected : java.util.Collections.EMPTY_LIST;
        boolean horizontal = "horizontal".equalsIgnoreCase( list.getLayout() );
        ResponseWriter writer = context.getResponseWriter();
        writer.startElement( "table", component );
        writeAttribute( writer, "id", clientId, "id" );
        writeAttribute( writer, "title", list.getTooltip(), "tooltip" );
        writeStyle( writer, list );
        if ( horizontal )
            writer.startElement( "tr", component );
        DataModel items = DataBindingHelper.getDataModel( list.getDataSource() );
        // A null DataModel, from a null data source, leaves the loop unrun and the table empty.
        for ( int i = 0; items != null && i < items.getRowCount(); i++ )
        {
            items.setRowIndex( i );
            Object item = items.getRowData();
            // For SelectItem("de", "German") the box posts "de" and shows German; a plain item
            // such as "red" is both value and label, and the checked test below compares strings
            // only.
            String value = String.valueOf( item instanceof SelectItem ? ( (SelectItem) item ).getValue() : item );
            String label = item instanceof SelectItem ? ( (SelectItem) item ).getLabel() : value;
            if ( !horizontal )
                writer.startElement( "tr", component );
            writer.startElement( "td", component );
            writer.startElement( "input", component );
            writeAttribute( writer, "type", "checkbox", null );
            // Indexed ids keep each box unique while all of them share one name, and the label's
            // for attribute points at the same id.
            writeAttribute( writer, "id", clientId + ":" + i, null );
            writeAttribute( writer, "name", clientId, null );
            writeAttribute( writer, "value", value, null );
            if ( checked.contains( value ) )
                writeAttribute( writer, "checked", "checked", null );
            // The shortcut is written on the first box only, and no box gets a tooltip of its own;
            // the tooltip is already the table's title.
            writeCommonInputAttributes( context, writer, list.isDisabled(), list.isReadOnly(), i == 0 ? list.getShortcut() : null, null );
            writer.endElement( "input" );
            writer.startElement( "label", component );
            writeAttribute( writer, "for", clientId + ":" + i, null );
            writer.writeText( label, null );
            writer.endElement( "label" );
            writer.endElement( "td" );
            if ( !horizontal )
                writer.endElement( "tr" );
        }
        if ( horizontal )
            writer.endElement( "tr" );
        writer.endElement( "table" );
        writeClientEvents( context, writer, component );
    }
}
