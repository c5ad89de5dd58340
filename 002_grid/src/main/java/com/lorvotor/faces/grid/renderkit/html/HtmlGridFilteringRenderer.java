/*
 * Writes the filter row that the grid renderer places inside its thead, with one cell per grid
 * column so that the row lines up with the headers. The component's parent must be the grid. Each
 * input is named clientId:filter:column, the name the grid's decode reads the filter text from.
 */
package com.lorvotor.faces.grid.renderkit.html;

import com.lorvotor.faces.grid.component.GridView;
import com.lorvotor.faces.grid.component.html.HtmlColumnFilter;
import com.lorvotor.faces.grid.component.html.HtmlGridFiltering;
import com.lorvotor.faces.shared.renderkit.html.BaseHtmlRenderer;

import java.io.IOException;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

/**
 * Renders the filter row of the grid that the filtering sits in: for each column with a filter, a
 * text field for its filter text and its icon (the applied icon while a filter is set).
 */
public class HtmlGridFilteringRenderer extends BaseHtmlRenderer
{
    public void encodeBegin( FacesContext context, UIComponent component ) throws IOException
    {
        HtmlGridFiltering filtering = (HtmlGridFiltering) component;
        GridView grid = (GridView) filtering.getParent();
        ResponseWriter writer = context.getResponseWriter();
        writer.startElement( "tr", filtering );
        writeAttribute( writer, "style", filtering.getStyle(), "style" );
        writeAttribute( writer, "class", filtering.getStyleClass(), "styleClass" );
        // Columns without a filter still get an empty td, which keeps the column count.
        for ( int c = 0; c < grid.getColumns().size(); c++ )
        {
            writer.startElement( "td", filtering );
            HtmlColumnFilter filter = grid.getColumnFilter( c );
            if ( filter != null )
            {
                String text = grid.getFilterText( c );
                writer.startElement( "input", filtering );
                writeAttribute( writer, "type", "text", null );
                writeAttribute( writer, "name", grid.getClientId( context ) + ":filter:" + c, null );
                writeAttribute( writer, "value", text != null ? text : "", null );
                // A filter's own style and class take precedence over the filtering's drop-down
                // style and class, each attribute decided on its own.
                writeAttribute( writer, "style", filter.getStyle() != null ? filter.getStyle() : filtering.getDropDownStyle(), null );
                writeAttribute( writer, "class", filter.getStyleClass() != null ? filter.getStyleClass() : filtering.getDropDownStyleClass(), null );
                writer.endElement( "input" );
                // A filter text that is set, even an empty one, selects the applied icon; with no
                // text the plain icon is used. In both cases the filter's own icon is preferred to
                // the filtering's.
                String icon = text != null ? first( filter.getAppliedIcon(), filtering.getAppliedIcon() ) : first( filter.getIcon(), filtering.getIcon() );
                // No img is written when neither the filter nor the filtering gives an icon.
                if ( icon != null )
                {
                    writer.startElement( "img", filtering );
                    writeAttribute( writer, "src", getImageUrl( context, icon, "WebGrid" ), null );
                    writer.endElement( "img" );
                }
            }
            writer.endElement( "td" );
        }
        writer.endElement( "tr" );
    }

    private static String first( String a, String b )
    {
        return a != null ? a : b;
    }
}
