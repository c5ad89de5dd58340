/*
 * Extends UIData into a paged, sortable, filterable and editable grid. Its settings live in a
 * PropertyStore, and its view state (row selection, page, sort, filters, active cell) is saved
 * with the component. getValue gives the base class the rows that arrange has filtered and sorted,
 * and getFirst and getRows limit rendering to one page. filter, sort, changePage, activateCell and
 * addEdit record changes and queue events. processUpdates writes edited cells through each cell's
 * value expression with the row pushed under the row variable. broadcast hands each event to the
 * listener of the grid or of its GridFiltering, GridActivation or HtmlGridEditing child.
 */
package com.lorvotor.faces.grid.component;

import com.lorvotor.faces.grid.component.html.HtmlColumnFilter;
import com.lorvotor.faces.grid.component.html.HtmlGridEditing;
import com.lorvotor.faces.grid.event.ActiveCellChangedEvent;
import com.lorvotor.faces.grid.event.CellValueChangeEvent;
import com.lorvotor.faces.grid.event.RowValueChangeEvent;
import com.lorvotor.faces.grid.event.SelectedRowsChangeEvent;
import com.lorvotor.faces.grid.renderkit.html.ColumnSelectRowRenderer;
import com.lorvotor.faces.shared.event.FilterEvent;
import com.lorvotor.faces.shared.event.PageChangeEvent;
import com.lorvotor.faces.shared.event.SortEvent;
import com.lorvotor.faces.shared.helpers.DataBindingHelper;
import com.lorvotor.faces.shared.helpers.PropertyStore;
import com.lorvotor.faces.shared.helpers.UIComponentHelper;
import com.lorvotor.faces.shared.version.UnifiedComponent;
import com.lorvotor.faces.shared.version.UnifiedComponentBase;
import com.lorvotor.faces.shared.version.UnifiedMethodExpression;
import com.lorvotor.faces.shared.version.UnifiedValueExpression;
import com.lorvotor.faces.shared.version.UnifiedValueExpressionImpl;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import javax.el.ELException;
import javax.faces.application.FacesMessage;
import javax.faces.component.UIColumn;
import javax.faces.component.UIComponent;
import javax.faces.component.UIData;
import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;
import javax.faces.event.AbortProcessingException;
import javax.faces.event.FacesEvent;
import javax.faces.model.DataModel;

/**
 * GridView is a data grid: its rows come from the "dataSource" expression and each row is
 * exposed to the cells under the row variable (DATA_ROW unless another is set). It shows one page
 * of pageSize rows, keeps the selection of every row as a RowItem, and hands its events to the
 * listener expressions.
 */
public class GridView extends UIData implements UnifiedComponent
{
    /**
     * The default name under which the cells see their row.
     */
    public static final String DATA_ROW = "DATA_ROW";

    /**
     * Backs the simple properties below; it is saved as slot 1 of the state.
     */
    private PropertyStore properties = new PropertyStore();

    private UnifiedMethodExpression pageChangeListener;

    private UnifiedMethodExpression selectedRowsChangeListener;

    private UnifiedMethodExpression sortListener;

    /**
     * The selection of each row, by row key.
     */
    private HashMap rowItems = new HashMap();

    /**
     * Zero-based; encodeBegin clamps it below getPageCount, and filter resets it to 0.
     */
    private int pageIndex;

    /**
     * The index of the column the rows are sorted by, or -1, and the direction.
     */
    private int sortColumn = -1;

    /**
     * Matters only while sortColumn is not -1; sort sets it as described there.
     */
    private boolean sortAscending;

    /**
     * The posted filter text of each filtered column, by column index.
     */
    private HashMap filters = new HashMap();

    /**
     * Both start at -1, meaning no cell has been activated.
     */
    private int activeRow = -1;

    private int activeColumn = -1;

    /**
     * The edited cells posted in this request, applied when the model is updated: row index,
     * column index, text.
     */
    private transient List edits = new ArrayList();

    /**
     * The client ids of the aggregate functions rendered in this request.
     */
    private transient List agFunctionComps = new ArrayList();

    /**
     * The request-map value that pushDataRow displaced, so popDataRow can put it back; null means
     * there was none.
     */
    private transient Object pushedDataRow;

    public GridView()
    {
        setRendererType( "com.lorvotor.faces.grid.GridViewRenderer" );
        // Cell expressions see their row under DATA_ROW unless setVar changes the name.
        setVar( DATA_ROW );
    }

    // ---------------------------------------------------------------- UnifiedComponent

    public UnifiedValueExpression getUnifiedValueExpression( String name )
    {
        // Wraps the component's ValueBinding of that name; the wrapper is built even when no
        // binding is set.
        return new UnifiedValueExpressionImpl( getValueBinding( name ) );
    }

    public Object getExpressionContext()
    {
        return getFacesContext();
    }

    public void setUnifiedValueExpression( String name, Object valueExpr )
    {
        // valueExpr must be a UnifiedValueExpression whose wrapped expression is a ValueBinding,
        // or a cast throws ClassCastException.
        setValueBinding( name, (ValueBinding) ( (UnifiedValueExpression) valueExpr ).getValueExpression() );
    }

    public String getExtendedClientId( FacesContext context )
    {
        return getClientId( context );
    }

    public UnifiedComponent getMainComponent()
    {
        return this;
    }

    // ---------------------------------------------------------------- ids and rows

    /**
     * The id without the row index: events and request values of the grid are kept under it.
     */
    public String getClientId( FacesContext context )
    {
        String id = super.getClientId( context );
        // While a row is current, the base id ends with ':' and the row index, as in "f:grid:3",
        // which this cuts back to "f:grid". With no current row the id is returned unchanged.
        return getRowIndex() >= 0 ? id.substring( 0, id.lastIndexOf( NamingContainerSeparator ) ) : id;
    }

    private static final char NamingContainerSeparator = ':';

    /**
     * The id with the row index, which the cells' ids start with.
     */
    public String getContainerClientId( FacesContext context )
    {
        // Unlike getClientId, this keeps the row suffix, as in "f:grid:3".
        return super.getClientId( context );
    }

    /**
     * The value, else the rows of the "dataSource" expression.
     */
    public Object getValue()
    {
        Object value = super.getValue();
        // An explicit value takes precedence over the dataSource property. Either way the result
        // passes through arrange on every call.
        return arrange( value != null ? value : properties.get( this, "dataSource", null ) );
    }

    /**
     * The rows that pass the column filters, in the sort order; rows of custom filtering or
     * custom sorting are left as they come.
     */
    private Object arrange( Object value )
    {
        GridFiltering filtering = (GridFiltering) UIComponentHelper.getChildFromClass( this, GridFiltering.class );
        // Built-in filtering needs three things: an enabled GridFiltering child, custom filtering
        // turned off, and at least one posted filter text.
        boolean filter = filtering != null && filtering.isEnabled() && !filtering.isCustomFilteringEnabled() && !filters.isEmpty();
        boolean sort = sortColumn >= 0 && !isCustomSortingEnabled();
        // The value is returned as given in two cases: it cannot be made into a DataModel, or
        // there is nothing to filter or sort. Otherwise the result is a new List of row objects.
        DataModel model = DataBindingHelper.getDataModel( value );
        if ( model == null || !filter && !sort )
            return value;
        List rowFilters = new ArrayList();
        // The loop condition also tests filter, so with filtering off rowFilters stays empty and
        // every row passes matchesFilters. Columns whose filter is missing, disabled or custom are
        // skipped.
        for ( Iterator i = filters.entrySet().iterator(); filter && i.hasNext(); )
        {
            Map.Entry entry = (Map.Entry) i.next();
            HtmlColumnFilter columnFilter = getColumnFilter( ( (Integer) entry.getKey() ).intValue() );
            if ( columnFilter != null && !columnFilter.isCustomFilteringEnabled() )
                rowFilters.add( new Object[] { columnFilter, entry.getValue() } );
        }
        List rows = new ArrayList();
        // Every row of the model is read, not only the current page; the page is cut later through
        // getFirst and getRows.
        for ( int i = 0; i < model.getRowCount(); i++ )
        {
            model.setRowIndex( i );
            if ( matchesFilters( model.getRowData(), rowFilters ) )
                rows.add( model.getRowData() );
        }
        if ( sort )
        {
            final String sortBy = getSortBy( sortColumn );
            Collections.sort( rows, new Comparator()
            {
                public int compare( Object a, Object b )
                {
                    Comparable x = (Comparable) field( a, sortBy );
                    Comparable y = (Comparable) field( b, sortBy );
                    // Nulls come first: two nulls compare as 0, null against a value gives -1, and
                    // a value against null gives 1. Other pairs use compareTo, so the sortBy field
                    // must hold mutually Comparable values. Descending negates the result, which
                    // puts nulls last.
                    int order = x == null ? ( y == null ? 0 : -1 ) : y == null ? 1 : x.compareTo( y );
                    return sortAscending ? order : -order;
                }
            } );
        }
        return rows;
    }

    /**
     * Whether a row passes the given filters (column filter, text).
     */
    private boolean matchesFilters( Object row, List rowFilters )
    {
        for ( Iterator i = rowFilters.iterator(); i.hasNext(); )
        {
            Object[] filter = (Object[]) i.next();
            HtmlColumnFilter columnFilter = (HtmlColumnFilter) filter[0];
            // A row fails on the first filter that rejects its filterBy field; the filter text is
            // passed as posted.
            if ( !columnFilter.matches( field( row, columnFilter.getFilterBy() ), (String) filter[1] ) )
                return false;
        }
        return true;
    }

    /**
     * A field of a row, as an expression reads it.
     */
    public Object field( Object row, String name )
    {
        FacesContext context = getFacesContext();
        // Resolves the property through the application's ELResolver, as an expression such as
        // #{row.name} would, so beans, maps and lists are all read.
        return context.getApplication().getELResolver().getValue( context.getELContext(), row, name );
    }

    /**
     * The sortBy field of a rendered column, or null.
     */
    public String getSortBy( int column )
    {
        // column is a position among rendered columns, as in getColumns; a column without a sortBy
        // attribute gives null.
        Object sortBy = ( (UIComponent) getColumns().get( column ) ).getAttributes().get( "sortBy" );
        return (String) sortBy;
    }

    /**
     * The filter of a rendered column, or null.
     */
    public HtmlColumnFilter getColumnFilter( int column )
    {
        HtmlColumnFilter filter = (HtmlColumnFilter) UIComponentHelper.getChildFromClass( (UIComponent) getColumns().get( column ), HtmlColumnFilter.class );
        // A column filter whose filtering is disabled counts as absent.
        return filter != null && filter.isFilteringEnabled() ? filter : null;
    }

    public String getFilterText( int column )
    {
        return (String) filters.get( new Integer( column ) );
    }

    /**
     * Sets the filter text of a column; a changed filter goes back to the first page and tells
     * the filter listener.
     */
    public void filter( int column, String text )
    {
        String old = getFilterText( column );
        // text must not be null. Empty text on an unfiltered column counts as unchanged, so
        // clearing it does nothing, and repeating the current text also returns without an event.
        if ( text.equals( old == null ? "" : old ) )
            return;
        // Empty text removes the column's entry, so filters holds only non-empty texts.
        if ( text.length() == 0 )
            filters.remove( new Integer( column ) );
        else
            filters.put( new Integer( column ), text );
        pageIndex = 0;
        // The column must have an enabled column filter, since its filterBy is read for the event.
        queueEvent( new FilterEvent( this, getColumnFilter( column ).getFilterBy(), text ) );
    }

    public int getSortColumn()
    {
        return sortColumn;
    }

    public boolean isSortAscending()
    {
        return sortAscending;
    }

    /**
     * Sorts by a column with sortBy: ascending first, then the other way on each repeat, unless
     * sortingMode is ascending or descending only.
     */
    public void sort( int column )
    {
        String sortBy = getSortBy( column );
        // A column without a sortBy attribute is ignored: the sort state stays as it was and no
        // event is queued.
        if ( sortBy == null )
            return;
        String mode = getSortingMode();
        // Mode "ascending" always gives true and "descending" always false, in any letter case.
        // Otherwise a new column starts ascending and the same column toggles. Sorting column 2
        // three times gives ascending, then descending, then ascending again.
        sortAscending = "ascending".equalsIgnoreCase( mode )
            || !"descending".equalsIgnoreCase( mode ) && ( column != sortColumn || !sortAscending );
        sortColumn = column;
        queueEvent( new SortEvent( this, sortBy, sortAscending ) );
    }

    public int getActiveRow()
    {
        return activeRow;
    }

    public int getActiveColumn()
    {
        return activeColumn;
    }

    /**
     * Makes a cell active and tells the activation listener.
     */
    public void activateCell( int row, int column )
    {
        // Activating the cell that is already active queues no event.
        if ( row == activeRow && column == activeColumn )
            return;
        activeRow = row;
        activeColumn = column;
        queueEvent( new ActiveCellChangedEvent( this, row, column ) );
    }

    /**
     * Keeps the posted text of an edited cell of a rendered row until the model is updated.
     */
    public void addEdit( int row, int column, String text )
    {
        // The row is made current only to capture its data object as the fourth element, which
        // processUpdates later pushes as the row variable. The row index is then reset to -1.
        setRowIndex( row );
        edits.add( new Object[] { new Integer( row ), new Integer( column ), text, getRowData() } );
        setRowIndex( -1 );
    }

    /**
     * The cell's value expression: that of the first child of the column that has one.
     */
    public ValueBinding getCellBinding( UIComponent column )
    {
        // Only the first child with a "value" binding counts; the result is null when no child has
        // one.
        for ( Iterator i = column.getChildren().iterator(); i.hasNext(); )
        {
            ValueBinding vb = ( (UIComponent) i.next() ).getValueBinding( "value" );
            if ( vb != null )
                return vb;
        }
        return null;
    }

    /**
     * Writes the edited cells to the rows through the cells' value expressions, telling the
     * editing listeners of each changed cell and row; a cell whose text does not convert is left
     * as it was, with a message.
     */
    public void processUpdates( FacesContext context )
    {
        // The inherited updates run first, then the edits collected in this request.
        super.processUpdates( context );
        int changedRow = -1;
        for ( Iterator i = edits.iterator(); i.hasNext(); )
        {
            Object[] edit = (Object[]) i.next();
            int row = ( (Integer) edit[0] ).intValue();
            int column = ( (Integer) edit[1] ).intValue();
            // The captured row data is put under the row variable, so the cell's expression reads
            // and writes that row.
            pushDataRow( context, edit[3], getVar() );
            ValueBinding vb = getCellBinding( (UIComponent) getColumns().get( column ) );
            Object old = vb.getValue( context );
            Object value = null;
            try
            {
                // The posted text is converted to the binding's type. On an ELException the value
                // stays null, so the cell is not written.
                value = context.getApplication().getExpressionFactory().coerceToType( edit[2], vb.getType( context ) );
            }
            catch ( ELException e )
            {
                context.addMessage( getClientId( context ), new FacesMessage( FacesMessage.SEVERITY_ERROR,
                    "Cell " + row + ":" + column + ": '" + edit[2] + "' could not be converted", e.getMessage() ) );
            }
            // Only a converted value that differs from the old one is written. A
            // RowValueChangeEvent is queued whenever the changed row differs from the last changed
            // row. Consecutive changed cells of row 4 give one row event, while changes in rows 4,
            // 5 and 4 give three.
            if ( value != null && !value.equals( old ) )
            {
                vb.setValue( context, value );
                queueEvent( new CellValueChangeEvent( this, row, column, old, value ) );
                if ( row != changedRow )
                    queueEvent( new RowValueChangeEvent( this, row, edit[3] ) );
                changedRow = row;
            }
            // Puts back whatever the row variable held before this edit.
            popDataRow( context, getVar() );
        }
        // Each edit is applied once; the list is transient and never saved.
        edits.clear();

    }

    public int getFirst()
    {
        // With custom paging the first row is always 0. Otherwise pageIndex 2 with pageSize 10
        // starts at row 20.
        return isCustomPagingEnabled() ? 0 : pageIndex * getPageSize();
    }

    public int getRows()
    {
        // A pageSize of 0, the default, renders every row from getFirst on.
        return getPageSize();
    }

    public int getPageIndex()
    {
        return pageIndex;
    }

    /**
     * The number of rows in all pages: itemCount with custom paging, else the data source's.
     */
    public int getTotalRowCount()
    {
        return isCustomPagingEnabled() ? getItemCount() : getRowCount();
    }

    public int getPageCount()
    {
        // Rounds up and is at least 1. With pageSize 10, 25 rows give (25 + 9) / 10 = 3 pages and
        // 0 rows give 1; pageSize 0 always gives 1.
        return getPageSize() > 0 ? Math.max( 1, ( getTotalRowCount() + getPageSize() - 1 ) / getPageSize() ) : 1;
    }

    /**
     * The data of the row that the grid of the component is on, or null.
     */
    public Object getDataRow( UIComponent component )
    {
        // Uses the component itself if it is a GridView, else the nearest GridView above it, so
        // that grid supplies the row, not necessarily this one.
        GridView grid = component instanceof GridView ? (GridView) component
            : (GridView) UIComponentHelper.findComponentUpward( component, GridView.class );
        return grid != null && grid.isRowAvailable() ? grid.getRowData() : null;
    }

    /**
     * Whether an expression refers to the row variable.
     */
    public boolean isDataRowExpression( String expression )
    {
        // Matches the variable as a whole word, quoted so its characters count literally. With
        // DATA_ROW, "#{DATA_ROW.price}" matches but "#{DATA_ROWS}" does not.
        return getVar() != null && expression != null
            && Pattern.compile( "\\b" + Pattern.quote( getVar() ) + "\\b" ).matcher( expression ).find();
    }

    public void pushDataRow( FacesContext context, Object dataRow, String var )
    {
        // Map.put returns the previous value, which is kept for popDataRow. Calls must pair a push
        // with a pop, because a second push overwrites the kept value.
        pushedDataRow = context.getExternalContext().getRequestMap().put( var, dataRow );
    }

    public void popDataRow( FacesContext context, String var )
    {
        // When there was no earlier value, the entry is removed rather than set to null.
        if ( pushedDataRow != null )
            context.getExternalContext().getRequestMap().put( var, pushedDataRow );
        else
            context.getExternalContext().getRequestMap().remove( var );
        pushedDataRow = null;
    }

    public void addAgFunctionComp( String clientId )
    {
        // The list is replaced at the start of each encodeBegin.
        agFunctionComps.add( clientId );
    }

    public List getAgFunctionComps()
    {
        return agFunctionComps;
    }

    // ---------------------------------------------------------------- selection

    /**
     * The RowItem of the current row of the grid of the component.
     */
    public static RowItem getRowItem( UIComponent component )
    {
        // Finds the nearest GridView above the component and returns null when there is none.
        GridView grid = (GridView) UIComponentHelper.findComponentUpward( component, GridView.class );
        return grid != null ? grid.getCurrentRowItem() : null;
    }

    public RowItem getCurrentRowItem()
    {
        // Needs a current row, so callers must set the row index first.
        if ( !isRowAvailable() )
            return null;
        Object key = new Integer( getRowIndex() );
        // Without dataKeyName the key is the row index. With it, the key is the row's key field as
        // a String, so id 7 gives "7" and the selection follows that row even when its index
        // changes.
        if ( getDataKeyName() != null )
            key = String.valueOf( field( getRowData(), getDataKeyName() ) );

        RowItem item = (RowItem) rowItems.get( key );
        // An item is created on first access, selected if the select column is defaultSelected,
        // and then kept in rowItems, which is saved with the state.
        if ( item == null )
        {
            ColumnSelectRow column = getSelectColumn();
            item = new RowItem( key, column != null && column.isDefaultSelected() );
            rowItems.put( key, item );
        }
        return item;
    }

    private ColumnSelectRow getSelectColumn()
    {
        return (ColumnSelectRow) UIComponentHelper.getChildFromClass( this, ColumnSelectRow.class );
    }

    // ---------------------------------------------------------------- life cycle

    /**
     * Decodes the row selection of every rendered row, then queues the one event that records
     * the changes.
     */
    public void processDecodes( FacesContext context )
    {
        if ( !isRendered() )
            return;
        // the rows as they were rendered, before the grid's own decode moves, sorts or filters them
        ColumnSelectRow column = getSelectColumn();
        if ( column != null && column.isRendered() )
        {
            // Only rows of the current page are decoded: getRows rows from getFirst. When getRows
            // is 0 the loop runs until no row is available.
            for ( int i = getFirst(); getRows() == 0 || i < getFirst() + getRows(); i++ )
            {
                setRowIndex( i );
                if ( !isRowAvailable() )
                    break;
                column.decode( context );
            }
            // Clears the current row so later processing is not tied to the last decoded row.
            setRowIndex( -1 );
        }
        super.processDecodes( context );
        // The renderer builds at most one event from the decoded selection; null means there is
        // nothing to queue.
        SelectedRowsChangeEvent event = ColumnSelectRowRenderer.getSelectedRowsChangeEvent( context, this );
        if ( event != null )
            queueEvent( event );
    }

    public void encodeBegin( FacesContext context ) throws IOException
    {
        // A fresh list for each render, so ids from an earlier render do not remain.
        agFunctionComps = new ArrayList();
        // With 3 pages, a pageIndex of 4 becomes 2. getPageCount is at least 1, so the index never
        // goes below 0.
        if ( pageIndex >= getPageCount() )
            pageIndex = getPageCount() - 1;
        super.encodeBegin( context );
    }

    /**
     * Moves to a page, telling the page change listener.
     */
    public void changePage( int newPageIndex )
    {
        // Out-of-range or unchanged indexes are ignored. The event carries the old and the new
        // index, and pageIndex changes at once, not when the event is broadcast.
        if ( newPageIndex >= 0 && newPageIndex < getPageCount() && newPageIndex != pageIndex )
        {
            queueEvent( new PageChangeEvent( this, pageIndex, newPageIndex ) );
            pageIndex = newPageIndex;
        }
    }

    public void broadcast( FacesEvent event ) throws AbortProcessingException
    {
        // The base class's broadcast runs first, and the listener expression is invoked after it.
        super.broadcast( event );
        UnifiedMethodExpression listener = null;
        if ( event instanceof SelectedRowsChangeEvent )
        {
            SelectedRowsChangeEvent change = (SelectedRowsChangeEvent) event;
            // Select-all sets every row of the data source to the box's state, not only the rows
            // of the page. Rows not seen before get their RowItems created here.
            if ( change.isSelectAllClicked() )
            {
                for ( int i = 0; i < getRowCount(); i++ )
                {
                    setRowIndex( i );
                    getCurrentRowItem().setSelected( change.isSelectAllChecked() );
                }
                setRowIndex( -1 );
            }
            listener = selectedRowsChangeListener;
        }
        else if ( event instanceof PageChangeEvent )
            listener = pageChangeListener;
        else if ( event instanceof SortEvent )
            listener = sortListener;
        else if ( event instanceof FilterEvent )
            listener = ( (GridFiltering) UIComponentHelper.getChildFromClass( this, GridFiltering.class ) ).getFilterListener();
        else if ( event instanceof ActiveCellChangedEvent )
            listener = ( (GridActivation) UIComponentHelper.getChildFromClass( this, GridActivation.class ) ).getActiveCellChangedListener();
        else if ( event instanceof CellValueChangeEvent )
            listener = ( (HtmlGridEditing) UIComponentHelper.getChildFromClass( this, HtmlGridEditing.class ) ).getCellValueChangeListener();
        else if ( event instanceof RowValueChangeEvent )
            listener = ( (HtmlGridEditing) UIComponentHelper.getChildFromClass( this, HtmlGridEditing.class ) ).getRowValueChangeListener();
        // Each listener expression gets the event as its only argument. Events of other types, or
        // events with no listener set, invoke nothing.
        if ( listener != null )
            listener.invoke( getFacesContext(), new Object[] { event } );
    }

    public Object saveState( FacesContext context )
    {
        // Twelve slots; the row items and the filters are stored as the maps themselves.
        // restoreState reads indexes 0 to 11 in the same order. The transient edits, aggregate ids
        // and pushed row are not saved.
        return new Object[] { super.saveState( context ), properties.saveState(), UnifiedComponentBase.saveAttachedState( context, pageChangeListener ),
            UnifiedComponentBase.saveAttachedState( context, selectedRowsChangeListener ), UnifiedComponentBase.saveAttachedState( context, sortListener ), rowItems,
            new Integer( pageIndex ), new Integer( sortColumn ), Boolean.valueOf( sortAscending ), filters,
            new Integer( activeRow ), new Integer( activeColumn ) };
    }

    public void restoreState( FacesContext context, Object state )
    {
        Object[] values = (Object[]) state;
        super.restoreState( context, values[0] );
        properties.restoreState( values[1] );
        pageChangeListener = (UnifiedMethodExpression) UnifiedComponentBase.restoreAttachedState( context, values[2] );
        selectedRowsChangeListener = (UnifiedMethodExpression) UnifiedComponentBase.restoreAttachedState( context, values[3] );
        sortListener = (UnifiedMethodExpression) UnifiedComponentBase.restoreAttachedState( context, values[4] );
        rowItems = (HashMap) values[5];
        pageIndex = ( (Integer) values[6] ).intValue();
        sortColumn = ( (Integer) values[7] ).intValue();
        sortAscending = ( (Boolean) values[8] ).booleanValue();
        filters = (HashMap) values[9];
        activeRow = ( (Integer) values[10] ).intValue();
        activeColumn = ( (Integer) values[11] ).intValue();
    }

    /**
     * The rendered columns.
     */
    public List getColumns()
    {
        // Only rendered UIColumn children count, so every column index in this class (sorting,
        // filtering, edits) is a position among rendered columns.
        List columns = new ArrayList();
        for ( Iterator i = getChildren().iterator(); i.hasNext(); )
        {
            Object child = i.next();
            if ( child instanceof UIColumn && ( (UIColumn) child ).isRendered() )
                columns.add( child );
        }
        return columns;
    }

    // ---------------------------------------------------------------- properties

    public UnifiedMethodExpression getPageChangeListener()
    {
        return pageChangeListener;
    }

    public void setPageChangeListener( UnifiedMethodExpression listener )
    {
        pageChangeListener = listener;
    }

    public UnifiedMethodExpression getSelectedRowsChangeListener()
    {
        return selectedRowsChangeListener;
    }

    public void setSelectedRowsChangeListener( UnifiedMethodExpression listener )
    {
        selectedRowsChangeListener = listener;
    }

    public UnifiedMethodExpression getSortListener()
    {
        return sortListener;
    }

    public void setSortListener( UnifiedMethodExpression listener )
    {
        sortListener = listener;
    }

    public boolean isForceVerticalScrollBar()
    {
        return properties.getBoolean( this, "forceVerticalScrollBar", false );
    }

    public void setForceVerticalScrollBar( boolean value )
    {
        properties.set( "forceVerticalScrollBar", Boolean.valueOf( value ) );
    }

    public boolean isAllowFixedColumns()
    {
        return properties.getBoolean( this, "allowFixedColumns", false );
    }

    public void setAllowFixedColumns( boolean value )
    {
        properties.set( "allowFixedColumns", Boolean.valueOf( value ) );
    }

    public boolean isBottomPagerRendered()
    {
        // Of the two pagers, only the bottom one is on by default.
        return properties.getBoolean( this, "bottomPagerRendered", true );
    }

    public void setBottomPagerRendered( boolean value )
    {
        properties.set( "bottomPagerRendered", Boolean.valueOf( value ) );
    }

    public boolean isTopPagerRendered()
    {
        return properties.getBoolean( this, "topPagerRendered", false );
    }

    public void setTopPagerRendered( boolean value )
    {
        properties.set( "topPagerRendered", Boolean.valueOf( value ) );
    }

    public boolean isCustomPagingEnabled()
    {
        // When true, getFirst is 0 and getTotalRowCount uses itemCount.
        return properties.getBoolean( this, "customPagingEnabled", false );
    }

    public void setCustomPagingEnabled( boolean value )
    {
        properties.set( "customPagingEnabled", Boolean.valueOf( value ) );
    }

    public boolean isCustomSortingEnabled()
    {
        // When true, arrange leaves the rows unsorted, but sort still records the column and
        // queues its event.
        return properties.getBoolean( this, "customSortingEnabled", false );
    }

    public void setCustomSortingEnabled( boolean value )
    {
        properties.set( "customSortingEnabled", Boolean.valueOf( value ) );
    }

    public boolean isResizableColumns()
    {
        return properties.getBoolean( this, "resizableColumns", false );
    }

    public void setResizableColumns( boolean value )
    {
        properties.set( "resizableColumns", Boolean.valueOf( value ) );
    }

    public boolean isMovableColumns()
    {
        return properties.getBoolean( this, "movableColumns", false );
    }

    public void setMovableColumns( boolean value )
    {
        properties.set( "movableColumns", Boolean.valueOf( value ) );
    }

    public int getFixedColumnCount()
    {
        return properties.getInt( this, "fixedColumnCount", 0 );
    }

    public void setFixedColumnCount( int value )
    {
        properties.set( "fixedColumnCount", new Integer( value ) );
    }

    public int getItemCount()
    {
        // Counts as the total row count only when custom paging is enabled.
        return properties.getInt( this, "itemCount", 0 );
    }

    public void setItemCount( int value )
    {
        properties.set( "itemCount", new Integer( value ) );
    }

    public int getPageSize()
    {
        // 0 means no paging: one page, and getRows is 0.
        return properties.getInt( this, "pageSize", 0 );
    }

    public void setPageSize( int value )
    {
        properties.set( "pageSize", new Integer( value ) );
    }

    public int getRowFetchSize()
    {
        return properties.getInt( this, "rowFetchSize", 0 );
    }

    public void setRowFetchSize( int value )
    {
        properties.set( "rowFetchSize", new Integer( value ) );
    }

    public String getDataKeyName()
    {
        // When set, names the row field that getCurrentRowItem uses as the selection key.
        return properties.getString( this, "dataKeyName" );
    }

    public void setDataKeyName( String value )
    {
        properties.set( "dataKeyName", value );
    }

    public String getLanguage()
    {
        return properties.getString( this, "language" );
    }

    public void setLanguage( String value )
    {
        properties.set( "language", value );
    }

    public String getCountry()
    {
        return properties.getString( this, "country" );
    }

    public void setCountry( String value )
    {
        properties.set( "country", value );
    }

    public String getVariant()
    {
        return properties.getString( this, "variant" );
    }

    public void setVariant( String value )
    {
        properties.set( "variant", value );
    }

    public String getSortingMode()
    {
        // Read by sort; only "ascending" and "descending" change how it toggles.
        return properties.getString( this, "sortingMode" );
    }

    public void setSortingMode( String value )
    {
        properties.set( "sortingMode", value );
    }

    public String getLoadOnDemand()
    {
        return properties.getString( this, "loadOnDemand" );
    }

    public void setLoadOnDemand( String value )
    {
        properties.set( "loadOnDemand", value );
    }
}
