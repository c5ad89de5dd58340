/*
 * Writes a grid as a div that holds optional pagers around a table, and on post-back turns that
 * table's posted fields and the grid's client event back into calls on the grid. decode reads
 * edited cells and filter texts by the same names that encodeCell and the filtering renderer
 * write, and only for the rows that rowsShown gives, then applies at most one pageChange, sort or
 * activeCell event. encodeBegin moves the grid's current row with setRowIndex and resets it to -1
 * afterwards. The activation, editing and filtering children switch their features on just by
 * being present.
 */
package com.lorvotor.faces.grid.renderkit.html;

import com.lorvotor.faces.grid.component.ColumnSelectRow;
import com.lorvotor.faces.grid.component.GridClientEvents;
import com.lorvotor.faces.grid.component.GridView;
import com.lorvotor.faces.grid.component.RowItem;
import com.lorvotor.faces.grid.component.html.HtmlColumn;
import com.lorvotor.faces.grid.component.html.HtmlGridActivation;
import com.lorvotor.faces.grid.component.html.HtmlGridEditing;
import com.lorvotor.faces.grid.component.html.HtmlGridFiltering;
import com.lorvotor.faces.grid.component.html.HtmlGridView;
import com.lorvotor.faces.shared.context.FacesContextHelper;
import com.lorvotor.faces.shared.event.ClientEvent;
import com.lorvotor.faces.shared.helpers.UIComponentHelper;
import com.lorvotor.faces.shared.json.JSONSerializer;
import com.lorvotor.faces.shared.renderkit.html.BaseHtmlRenderer;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.el.ValueBinding;

/**
 * Renders a GridView as a table: the column headers (sortable ones as links, the select-all box,
 * the filter row), one page of rows with their cells, the column footers and the pagers, then
 * the script that hands the grid's client settings to the browser side.
 *
 * The browser side posts the grid's actions as a client event of the grid (see
 * FacesContextHelper): pageChange with the page index, sort with the column index, activeCell
 * with "row:column"; filter texts and edited cells are plain fields.
 */
public class GridViewRenderer extends BaseHtmlRenderer
{
    /**
     * Returning true makes JSF call encodeChildren instead of encoding each child itself. Since
     * encodeChildren writes nothing, the columns and helper children appear only where encodeBegin
     * places them.
     */
    public boolean getRendersChildren()
    {
        return true;
    }

    /**
     * The children are written by encodeBegin, row by row.
     */
    public void encodeChildren( FacesContext context, UIComponent component )
    {
    }

    public void decode( FacesContext context, UIComponent component )
    {
        GridView grid = (GridView) component;
        String clientId = grid.getClientId( context );
        Map parameters = context.getExternalContext().getRequestParameterMap();
        // edited cells first, on the rows as they were rendered
        List columns = grid.getColumns();
        // Field names follow clientId:edit:row:column, the form encodeCell writes. For a grid with
        // client id g and first row 20, the cell in column 2 of the first shown row is read from
        // g:edit:20:2.
        for ( int c = 0; c < columns.size(); c++ )
        {
            // The editable test sits in the loop condition, so a read-only or unbound column reads
            // no rows. The rows run from getFirst for the count rowsShown gives at decode time.
            for ( int row = grid.getFirst(); isEditable( grid, columns.get( c ) ) && row < grid.getFirst() + rowsShown( grid ); row++ )
            {
                String text = (String) parameters.get( clientId + ":edit:" + row + ":" + c );
                // A missing parameter means no field was posted for that cell, and no edit is
                // recorded. An empty string still counts as an edit.
                if ( text != null )
                    grid.addEdit( row, c, text );
            }
        }
        // Filter texts are taken only while a filtering child is present and enabled and the
        // column has a filter, which matches the inputs the filtering renderer writes. The text is
        // trimmed, so a text of only spaces reaches filter as an empty string.
        for ( int c = 0; c < columns.size(); c++ )
        {
            String text = (String) parameters.get( clientId + ":filter:" + c );
            if ( text != null && isFiltering( grid ) && grid.getColumnFilter( c ) != null )
                grid.filter( c, text.trim() );
        }
        // Only one client event per request is read. It applies to this grid only when its source
        // id equals the grid's client id, and an event with no argument is ignored.
        ClientEvent event = FacesContextHelper.getClientEventSource( context );
        if ( clientId.equals( event.getSourceId() ) && event.getArgument() != null )
        {
            // The argument is split on colons, so for activeCell "5:2" means row 5, column 2. A
            // part that is not a number makes parseInt throw NumberFormatException.
            String[] argument = event.getArgument().split( ":" );
            // pageChange and sort use only the first part. activeCell is honoured only while an
            // activation child exists, the same condition under which encodeBegin writes the
            // cells' onclick handlers.
            if ( "pageChange".equals( event.getEventName() ) )
                grid.changePage( Integer.parseInt( argument[0] ) );
            else if ( "sort".equals( event.getEventName() ) )
                grid.sort( Integer.parseInt( argument[0] ) );
            else if ( "activeCell".equals( event.getEventName() ) && getChild( grid, HtmlGridActivation.class ) != null )
                grid.activateCell( Integer.parseInt( argument[0] ), Integer.parseInt( argument[1] ) );
        }
    }


    private static Object getChild( UIComponent component, Class type )
    {
        return UIComponentHelper.getChildFromClass( component, type );
    }

    /**
     * A filtering child that is present but disabled counts as no filtering.
     */
    private static boolean isFiltering( GridView grid )
    {
        HtmlGridFiltering filtering = (HtmlGridFiltering) getChild( grid, HtmlGridFiltering.class );
        return filtering != null && filtering.isEnabled();
    }

    /**
     * A column is editable only when the grid has an editing child, the column is an HtmlColumn
     * not marked read-only, and the grid has a cell binding for it. decode and encodeCell share
     * this test, so fields are read back only for columns that were written as inputs.
     */
    private static boolean isEditable( GridView grid, Object column )
    {
        return getChild( grid, HtmlGridEditing.class ) != null && column instanceof HtmlColumn && !( (HtmlColumn) column ).isReadOnly()
            && grid.getCellBinding( (UIComponent) column ) != null;
    }

    /**
     * This counts the rows from getFirst to the end, capped by getRows when that is positive. For
     * 47 rows, first 40 and rows 10, the result is min(10, 7) = 7. Rows of 0 or less mean every
     * remaining row. If getFirst is beyond the row count, the result is negative and the row loops
     * run zero times.
     */
    private static int rowsShown( GridView grid )
    {
        int rows = grid.getRowCount() - grid.getFirst();
        return grid.getRows() > 0 ? Math.min( grid.getRows(), rows ) : rows;
    }

    /**
     * The class names that are set, joined by spaces, or null.
     */
    private static String classes( String a, String b )
    {
        // For "row" and "sel" the result is "row sel". When one of the two is null, the result is
        // the other one alone.
        return a == null ? b : b == null ? a : a + " " + b;
    }

    public void encodeBegin( FacesContext context, UIComponent component ) throws IOException
    {
        // Encoding needs the HtmlGridView style getters, while decode needs only GridView.
        HtmlGridView grid = (HtmlGridView) component;
        String clientId = grid.getClientId( context );
        ResponseWriter writer = context.getResponseWriter();
        List columns = grid.getColumns();
        writeIgfBootstrap( context, writer );
        writer.startElement( "div", grid );
        writeJsUiComponent( writer, context, grid, "GridView" );
        writeAttribute( writer, "style", grid.getStyle(), "style" );
        writeAttribute( writer, "class", grid.getStyleClass(), "styleClass" );
        // The top pager is written only when it is switched on. encodePager itself still writes
        // nothing when the page size is zero or less.
        if ( grid.isTopPagerRendered() )
            encodePager( context, writer, grid );
        writer.startElement( "table", grid );
        writer.startElement( "thead", grid );
        writeAttribute( writer, "class", grid.getHeaderStyleClass(), null );
        writer.startElement( "tr", grid );
        for ( int c = 0; c < columns.size(); c++ )
            encodeHeader( context, writer, grid, (UIComponent) columns.get( c ), c );
        writer.endElement( "tr" );
        HtmlGridFiltering filtering = (HtmlGridFiltering) getChild( grid, HtmlGridFiltering.class );
        // The filtering child is encoded only when isFiltering finds it present and enabled, so
        // the filter row sits inside thead, after the header row.
        if ( isFiltering( grid ) )
            filtering.encodeAll( context );
        writer.endElement( "thead" );

        writer.startElement( "tbody", grid );
        HtmlGridActivation activation = (HtmlGridActivation) getChild( grid, HtmlGridActivation.class );
        // Each pass moves the grid to one absolute row index with setRowIndex, so that
        // getCurrentRowItem and the cell encoding in encodeCell see that row.
        for ( int row = grid.getFirst(); row < grid.getFirst() + rowsShown( grid ); row++ )
        {
            grid.setRowIndex( row );
            RowItem item = grid.getCurrentRowItem();
            // A row counts as active only when an activation child exists and its index equals
            // getActiveRow.
            boolean active = activation != null && row == grid.getActiveRow();
            writer.startElement( "tr", grid );
            // Striping counts from the page's first row. With first 20, rows 21, 23 and so on (odd
            // offsets) take the alternate class when one is set; otherwise every row takes the row
            // class.
            String rowClass = ( row - grid.getFirst() ) % 2 == 1 && grid.getRowAlternateStyleClass() != null ? grid.getRowAlternateStyleClass()
                : grid.getRowStyleClass();
            // The selected and active classes are appended, so a selected, active, odd row can
            // carry three class names.
            rowClass = classes( rowClass, item.isSelected() ? grid.getRowSelectedStyleClass() : null );
            writeAttribute( writer, "class", classes( rowClass, active ? activation.getActiveRowStyleClass() : null ), null );
            for ( int c = 0; c < columns.size(); c++ )
            {
                UIComponent column = (UIComponent) columns.get( c );
                writer.startElement( "td", grid );
                String cellClass = classes( grid.getColumnStyleClass(), (String) column.getAttributes().get( "styleClass" ) );
                // In the active column, the active row's cell gets the active-cell class, and the
                // other rows' cells get the active-column class.
                if ( activation != null && c == grid.getActiveColumn() )
                    cellClass = classes( cellClass, active ? activation.getActiveCellStyleClass() : activation.getActiveColumnStyleClass() );
                writeAttribute( writer, "class", cellClass, null );
                writeAttribute( writer, "style", column.getAttributes().get( "style" ), null );
                // Each cell posts activeCell with "row:column" for its absolute row index, which
                // decode splits back into two numbers.
                if ( activation != null )
                    writeAttribute( writer, "onclick", "ig.grid.postEvent(this, '" + clientId + "', 'activeCell', '" + row + ":" + c + "');", null );
                encodeCell( context, writer, grid, column, row, c );
                writer.endElement( "td" );
            }
            writer.endElement( "tr" );
        }
        // Setting the row index to -1 leaves the grid on no row, so code that runs after rendering
        // does not see the last page row as current.
        grid.setRowIndex( -1 );
        writer.endElement( "tbody" );

        encodeFooter( context, writer, grid, columns );
        writer.endElement( "table" );
        if ( grid.isBottomPagerRendered() )
            encodePager( context, writer, grid );
        writer.endElement( "div" );
        // The init script is written after the grid's div has been closed.
        encodeInit( context, writer, grid, activation );
    }

    private void encodeHeader( FacesContext context, ResponseWriter writer, HtmlGridView grid, UIComponent column, int c ) throws IOException
    {
        String clientId = grid.getClientId( context );
        writer.startElement( "th", grid );
        writeAttribute( writer, "class", grid.getColumnHeaderStyleClass(), null );
        // The select-all box is written only for a select-row column that asks for it. It is named
        // by SELECT_ALL_CHECKBOX_ID and is checked only when allSelected finds every row selected.
        if ( column instanceof ColumnSelectRow && ( (ColumnSelectRow) column ).isShowSelectAll() )
        {
            writer.startElement( "input", grid );
            writeAttribute( writer, "type", "checkbox", null );
            writeAttribute( writer, "name", ColumnSelectRow.SELECT_ALL_CHECKBOX_ID, null );
            writeAttribute( writer, "onclick", "ig.grid.selectAll(this, '" + clientId + "');", null );
            if ( allSelected( grid ) )
                writeAttribute( writer, "checked", "checked", null );
            writer.endElement( "input" );
        }
        // A column is sortable when the grid gives it a sort-by value. Its header facet is then
        // wrapped in a link that posts sort with the column index, and the currently sorted column
        // carries the ascending or descending class.
        boolean sortable = grid.getSortBy( c ) != null;
        if ( sortable )
        {
            writer.startElement( "a", grid );
            writeAttribute( writer, "href", "#", null );
            writeAttribute( writer, "onclick", "return ig.grid.postEvent(this, '" + clientId + "', 'sort', '" + c + "');", null );
            if ( grid.getSortColumn() == c )
                writeAttribute( writer, "class", grid.isSortAscending() ? "igGridSortedAscending" : "igGridSortedDescending", null );
        }
        UIComponent header = column.getFacet( "header" );
        if ( header != null )
            header.encodeAll( context );
        if ( sortable )
            writer.endElement( "a" );
        writer.endElement( "th" );
    }

    /**
     * This walks every row of the data, not just the current page, and stops at the first
     * unselected row. An empty grid gives false. It moves the row index itself and resets it to
     * -1; it runs during header encoding, before the body loop sets its own rows.
     */
    private boolean allSelected( GridView grid )
    {
        boolean all = grid.getRowCount() > 0;
        for ( int row = 0; all && row < grid.getRowCount(); row++ )
        {
            grid.setRowIndex( row );
            all = grid.getCurrentRowItem().isSelected();
        }
        grid.setRowIndex( -1 );
        return all;
    }

    private void encodeCell( FacesContext context, ResponseWriter writer, GridView grid, UIComponent column, int row, int c ) throws IOException
    {
        // A select-row column draws itself. An editable column becomes a text input holding the
        // bound value's toString, or an empty string for null, named so that decode can read it
        // back. Any other column encodes its children.
        if ( column instanceof ColumnSelectRow )
        {
            column.encodeBegin( context );
            column.encodeEnd( context );
        }
        else if ( isEditable( grid, column ) )
        {
            ValueBinding vb = grid.getCellBinding( column );
            Object value = vb.getValue( context );
            writer.startElement( "input", grid );
            writeAttribute( writer, "type", "text", null );
            writeAttribute( writer, "name", grid.getClientId( context ) + ":edit:" + row + ":" + c, null );
            writeAttribute( writer, "value", value != null ? value.toString() : "", null );
            writer.endElement( "input" );
        }
        else
        {
            for ( Iterator i = column.getChildren().iterator(); i.hasNext(); )
                ( (UIComponent) i.next() ).encodeAll( context );
        }
    }

    private void encodeFooter( FacesContext context, ResponseWriter writer, HtmlGridView grid, List columns ) throws IOException
    {
        // The tfoot is written only if at least one column has a footer facet. Every column then
        // gets a cell, empty where it has no facet, so the footer row keeps the column count.
        boolean footers = false;
        for ( int c = 0; c < columns.size(); c++ )
            footers |= ( (UIComponent) columns.get( c ) ).getFacet( "footer" ) != null;
        if ( !footers )
            return;
        writer.startElement( "tfoot", grid );
        writeAttribute( writer, "class", grid.getFooterStyleClass(), null );
        writer.startElement( "tr", grid );
        for ( int c = 0; c < columns.size(); c++ )
        {
            writer.startElement( "td", grid );
            writeAttribute( writer, "class", grid.getColumnFooterStyleClass(), null );
            UIComponent footer = ( (UIComponent) columns.get( c ) ).getFacet( "footer" );
            if ( footer != null )
                footer.encodeAll( context );
            writer.endElement( "td" );
        }
        writer.endElement( "tr" );
        writer.endElement( "tfoot" );
    }

    /**
     * The pager: a link for each page, the current page as plain text.
     */
    private void encodePager( FacesContext context, ResponseWriter writer, GridView grid ) throws IOException
    {
        // A page size of zero or less means no paging, so no pager is written.
        if ( grid.getPageSize() <= 0 )
            return;
        writer.startElement( "div", grid );
        writeAttribute( writer, "class", "igGridPager", null );
        // Pages are counted from 0 but labelled from 1. With 3 pages and page index 1, the pager
        // writes links labelled 1 and 3 and the plain text 2; each link posts pageChange with its
        // 0-based index.
        for ( int page = 0; page < grid.getPageCount(); page++ )
        {
            writer.startElement( page == grid.getPageIndex() ? "span" : "a", grid );
            if ( page != grid.getPageIndex() )
            {
                writeAttribute( writer, "href", "#", null );
                writeAttribute( writer, "onclick", "return ig.grid.postEvent(this, '" + grid.getClientId( context ) + "', 'pageChange', '" + page + "');", null );
            }
            writer.writeText( String.valueOf( page + 1 ), null );
            writer.endElement( page == grid.getPageIndex() ? "span" : "a" );
            writer.write( " " );
        }
        writer.endElement( "div" );
    }

    /**
     * The script that hands the client events, the activation classes, the editing settings,
     * the layout settings and the aggregate functions to the browser side.
     */
    private void encodeInit( FacesContext context, ResponseWriter writer, HtmlGridView grid, HtmlGridActivation activation ) throws IOException
    {
        // A LinkedHashMap keeps insertion order, so the settings are serialized in the order they
        // are put.
        Map settings = new LinkedHashMap();
        settings.put( "rowHoverStyleClass", grid.getRowHoverStyleClass() );
        settings.put( "allowFixedColumns", Boolean.valueOf( grid.isAllowFixedColumns() ) );
        settings.put( "fixedColumnCount", new Integer( grid.getFixedColumnCount() ) );
        settings.put( "resizableColumns", Boolean.valueOf( grid.isResizableColumns() ) );
        settings.put( "movableColumns", Boolean.valueOf( grid.isMovableColumns() ) );
        settings.put( "forceVerticalScrollBar", Boolean.valueOf( grid.isForceVerticalScrollBar() ) );
        settings.put( "loadOnDemand", grid.getLoadOnDemand() );
        settings.put( "rowFetchSize", new Integer( grid.getRowFetchSize() ) );
        settings.put( "language", grid.getLanguage() );
        settings.put( "country", grid.getCountry() );
        settings.put( "variant", grid.getVariant() );
        // The activation classes are sent only while an activation child exists, as are the
        // editing settings below while an editing child exists.
        if ( activation != null )
        {
            settings.put( "activeCellStyleClass", activation.getActiveCellStyleClass() );
            settings.put( "activeRowStyleClass", activation.getActiveRowStyleClass() );
            settings.put( "activeColumnStyleClass", activation.getActiveColumnStyleClass() );
        }
        HtmlGridEditing editing = (HtmlGridEditing) getChild( grid, HtmlGridEditing.class );
        if ( editing != null )
        {
            settings.put( "editMode", editing.getEditMode() );
            settings.put( "updateMode", editing.getUpdateMode() );
            settings.put( "enableOnMouseClick", editing.getEnableOnMouseClick() );
            settings.put( "enableOnActive", Boolean.valueOf( editing.isEnableOnActive() ) );
            settings.put( "enableOnF2", Boolean.valueOf( editing.isEnableOnF2() ) );
            settings.put( "enableOnKeyPress", Boolean.valueOf( editing.isEnableOnKeyPress() ) );
        }
        settings.put( "agFunctions", grid.getAgFunctionComps().toArray() );
        GridClientEvents events = (GridClientEvents) getChild( grid, GridClientEvents.class );
        // The call passes the client id, the settings as JSON, and the client events inside
        // brackets. With no client-events child, the brackets stay empty.
        writeJavascriptEmbeded( context, writer, "ig.grid.init(\"" + grid.getClientId( context ) + "\", " + JSONSerializer.toJSON( settings )
            + ", [" + ( events != null ? events.getEventsAsList() : "" ) + "]);" );
    }
}
