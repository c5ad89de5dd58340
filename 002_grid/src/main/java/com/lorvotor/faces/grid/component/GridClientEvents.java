/*
 * Adds 39 grid client event handlers on top of the properties of ClientEventsBase. Each handler is
 * a string stored with setProperty and read with getProperty. Its index is NumberOfProperties plus
 * the event's position in NAMES, so the base's own properties keep the indexes below
 * NumberOfProperties. The constructor passes NAMES to addNames, and getNumberOfProperties reports
 * the enlarged count.
 */
package com.lorvotor.faces.grid.component;

import com.lorvotor.faces.shared.component.ClientEventsBase;

/**
 * Holds the names of the grid's client-side handlers; property n is event n of the list below.
 */
public abstract class GridClientEvents extends ClientEventsBase
{
    /**
     * The order here fixes each event's offset: offset 0 is ActiveCellChanged and offset 38 is
     * ColumnFilterAdded. Inserting or reordering a name shifts every later offset, and the
     * accessors below must be renumbered with it.
     */
    private static final String[] NAMES = {
        "ActiveCellChanged", "ActiveCellChanging", "EnteredEditMode", "EnteringEditMode",
        "ExitedEditMode", "ExitingEditMode", "AjaxRequesting", "AjaxResponseCompleted",
        "CellClicked", "CellUpdated", "CellUpdating", "ColumnFixed", "ColumnFixing", "ColumnMoved",
        "ColumnMoving", "ColumnSorted", "ColumnSorting", "Initialize", "PageChanged",
        "PageChanging", "RowExpanded", "RowExpanding", "RowCollapsed", "RowCollapsing",
        "RowSelectionChanged", "RowSelectionChanging", "DataFiltering", "DataFiltered",
        "FilterDropdownDisplaying", "FilterDropdownDisplayed", "FilterDropdownHiding",
        "FilterDropdownHidden", "FilterEnteringEditMode", "FilterEnteredEditMode",
        "FilterExitingEditMode", "FilterExitedEditMode", "MoreRowsRequesting", "MoreRowsReceived",
        "ColumnFilterAdded"
    };

    public GridClientEvents()
    {
        // Called from the constructor, so every instance has its names before any accessor runs.
        addNames( NAMES );
    }

    protected int getNumberOfProperties()
    {
        // NAMES.length is 39, so the count is NumberOfProperties plus 39, and the highest index
        // used below, NumberOfProperties + 38, is the last slot.
        return ClientEventsBase.NumberOfProperties + NAMES.length;
    }

    /**
     * Offset 0 is ActiveCellChanged's position in NAMES; the getter below reads the same slot.
     */
    public void setActiveCellChanged( String handler )
    {
        setProperty( ClientEventsBase.NumberOfProperties + 0, handler );
    }

    public String getActiveCellChanged()
    {
        return getProperty( ClientEventsBase.NumberOfProperties + 0 );
    }

    /**
     * Offset 1 pairs with ActiveCellChanging, the second name in NAMES.
     */
    public void setActiveCellChanging( String handler )
    {
        setProperty( ClientEventsBase.NumberOfProperties + 1, handler );
    }

    public String getActiveCellChanging()
    {
        return getProperty( ClientEventsBase.NumberOfProperties + 1 );
    }

    /**
     * Offset 2 is EnteredEditMode; the setter and the getter must keep equal offsets.
     */
    public void setEnteredEditMode( String handler )
    {
        setProperty( ClientEventsBase.NumberOfProperties + 2, handler );
    }

    public String getEnteredEditMode()
    {
        return getProperty( ClientEventsBase.NumberOfProperties + 2 );
    }

    /**
     * Offset 3 matches EnteringEditMode, which follows EnteredEditMode in NAMES.
     */
    public void setEnteringEditMode( String handler )
    {
        setProperty( ClientEventsBase.NumberOfProperties + 3, handler );
    }

    public String getEnteringEditMode()
    {
        return getProperty( ClientEventsBase.NumberOfProperties + 3 );
    }

    /**
     * Offset 4 is ExitedEditMode's place in the NAMES list.
     */
    public void setExitedEditMode( String handler )
    {
        setProperty( ClientEventsBase.NumberOfProperties + 4, handler );
    }

    public String getExitedEditMode()
    {
        return getProperty( ClientEventsBase.NumberOfProperties + 4 );
    }

    /**
     * Offset 5 is ExitingEditMode, the last of the edit-mode group.
     */
    public void setExitingEditMode( String handler )
    {
        setProperty( ClientEventsBase.NumberOfProperties + 5, handler );
    }

    public String getExitingEditMode()
    {
        return getProperty( ClientEventsBase.NumberOfProperties + 5 );
    }

    /**
     * Offset 6 is AjaxRequesting; both accessors below share this index.
     */
    public void setAjaxRequesting( String handler )
    {
        setProperty( ClientEventsBase.NumberOfProperties + 6, handler );
    }

    public String getAjaxRequesting()
    {
        return getProperty( ClientEventsBase.NumberOfProperties + 6 );
    }

    /**
     * Offset 7 pairs with AjaxResponseCompleted, right after AjaxRequesting in NAMES.
     */
    public void setAjaxResponseCompleted( String handler )
    {
        setProperty( ClientEventsBase.NumberOfProperties + 7, handler );
    }

    public String getAjaxResponseCompleted()
    {
        return getProperty( ClientEventsBase.NumberOfProperties + 7 );
    }

    /**
     * Offset 8 is CellClicked's position; changing it desynchronises the getter.
     */
    public void setCellClicked( String handler )
    {
        setProperty( ClientEventsBase.NumberOfProperties + 8, handler );
    }

    public String getCellClicked()
    {
        return getProperty( ClientEventsBase.NumberOfProperties + 8 );
    }

    /**
     * Offset 9 is CellUpdated, stored in the slot just after CellClicked.
     */
    public void setCellUpdated( String handler )
    {
        setProperty( ClientEventsBase.NumberOfProperties + 9, handler );
    }

    public String getCellUpdated()
    {
        return getProperty( ClientEventsBase.NumberOfProperties + 9 );
    }

    /**
     * Offset 10 belongs to CellUpdating, the eleventh name in NAMES.
     */
    public void setCellUpdating( String handler )
    {
        setProperty( ClientEventsBase.NumberOfProperties + 10, handler );
    }

    public String getCellUpdating()
    {
        return getProperty( ClientEventsBase.NumberOfProperties + 10 );
    }

    /**
     * Offset 11 is ColumnFixed; the getter reads index NumberOfProperties + 11.
     */
    public void setColumnFixed( String handler )
    {
        setProperty( ClientEventsBase.NumberOfProperties + 11, handler );
    }

    public String getColumnFixed()
    {
        return getProperty( ClientEventsBase.NumberOfProperties + 11 );
    }

    /**
     * Offset 12 is ColumnFixing, next after ColumnFixed in the list.
     */
    public void setColumnFixing( String handler )
    {
        setProperty( ClientEventsBase.NumberOfProperties + 12, handler );
    }

    public String getColumnFixing()
    {
        return getProperty( ClientEventsBase.NumberOfProperties + 12 );
    }

    /**
     * Offset 13 matches ColumnMoved's position in the NAMES array.
     */
    public void setColumnMoved( String handler )
    {
        setProperty( ClientEventsBase.NumberOfProperties + 13, handler );
    }

    public String getColumnMoved()
    {
        return getProperty( ClientEventsBase.NumberOfProperties + 13 );
    }

    /**
     * Offset 14 is ColumnMoving; the setter and the getter use the same slot.
     */
    public void setColumnMoving( String handler )
    {
        setProperty( ClientEventsBase.NumberOfProperties + 14, handler );
    }

    public String getColumnMoving()
    {
        return getProperty( ClientEventsBase.NumberOfProperties + 14 );
    }

    /**
     * Offset 15 is ColumnSorted, the sixteenth entry of NAMES.
     */
    public void setColumnSorted( String handler )
    {
        setProperty( ClientEventsBase.NumberOfProperties + 15, handler );
    }

    public String getColumnSorted()
    {
        return getProperty( ClientEventsBase.NumberOfProperties + 15 );
    }

    /**
     * Offset 16 is ColumnSorting, directly after ColumnSorted in order.
     */
    public void setColumnSorting( String handler )
    {
        setProperty( ClientEventsBase.NumberOfProperties + 16, handler );
    }

    public String getColumnSorting()
    {
        return getProperty( ClientEventsBase.NumberOfProperties + 16 );
    }

    /**
     * Offset 17 is Initialize, the eighteenth name in NAMES.
     */
    public void setInitialize( String handler )
    {
        setProperty( ClientEventsBase.NumberOfProperties + 17, handler );
    }

    public String getInitialize()
    {
        return getProperty( ClientEventsBase.NumberOfProperties + 17 );
    }

    /**
     * Offset 18 pairs with PageChanged in the NAMES order.
     */
    public void setPageChanged( String handler )
    {
        setProperty( ClientEventsBase.NumberOfProperties + 18, handler );
    }

    public String getPageChanged()
    {
        return getProperty( ClientEventsBase.NumberOfProperties + 18 );
    }

    /**
     * Offset 19 is PageChanging, following PageChanged in the list.
     */
    public void setPageChanging( String handler )
    {
        setProperty( ClientEventsBase.NumberOfProperties + 19, handler );
    }

    public String getPageChanging()
    {
        return getProperty( ClientEventsBase.NumberOfProperties + 19 );
    }

    /**
     * Offset 20 is RowExpanded; its getter shares this index exactly.
     */
    public void setRowExpanded( String handler )
    {
        setProperty( ClientEventsBase.NumberOfProperties + 20, handler );
    }

    public String getRowExpanded()
    {
        return getProperty( ClientEventsBase.NumberOfProperties + 20 );
    }

    /**
     * Offset 21 matches RowExpanding, the twenty-second name in NAMES.
     */
    public void setRowExpanding( String handler )
    {
        setProperty( ClientEventsBase.NumberOfProperties + 21, handler );
    }

    public String getRowExpanding()
    {
        return getProperty( ClientEventsBase.NumberOfProperties + 21 );
    }

    /**
     * Offset 22 is RowCollapsed's place among the grid's names.
     */
    public void setRowCollapsed( String handler )
    {
        setProperty( ClientEventsBase.NumberOfProperties + 22, handler );
    }

    public String getRowCollapsed()
    {
        return getProperty( ClientEventsBase.NumberOfProperties + 22 );
    }

    /**
     * Offset 23 is RowCollapsing, just after RowCollapsed in NAMES.
     */
    public void setRowCollapsing( String handler )
    {
        setProperty( ClientEventsBase.NumberOfProperties + 23, handler );
    }

    public String getRowCollapsing()
    {
        return getProperty( ClientEventsBase.NumberOfProperties + 23 );
    }

    /**
     * Offset 24 is RowSelectionChanged; setter and getter share the slot.
     */
    public void setRowSelectionChanged( String handler )
    {
        setProperty( ClientEventsBase.NumberOfProperties + 24, handler );
    }

    public String getRowSelectionChanged()
    {
        return getProperty( ClientEventsBase.NumberOfProperties + 24 );
    }

    /**
     * Offset 25 is RowSelectionChanging, the next entry in NAMES.
     */
    public void setRowSelectionChanging( String handler )
    {
        setProperty( ClientEventsBase.NumberOfProperties + 25, handler );
    }

    public String getRowSelectionChanging()
    {
        return getProperty( ClientEventsBase.NumberOfProperties + 25 );
    }

    /**
     * Offset 26 is DataFiltering, which comes before DataFiltered in NAMES.
     */
    public void setDataFiltering( String handler )
    {
        setProperty( ClientEventsBase.NumberOfProperties + 26, handler );
    }

    public String getDataFiltering()
    {
        return getProperty( ClientEventsBase.NumberOfProperties + 26 );
    }

    /**
     * Offset 27 is DataFiltered, the twenty-eighth name in the list.
     */
    public void setDataFiltered( String handler )
    {
        setProperty( ClientEventsBase.NumberOfProperties + 27, handler );
    }

    public String getDataFiltered()
    {
        return getProperty( ClientEventsBase.NumberOfProperties + 27 );
    }

    /**
     * Offset 28 is FilterDropdownDisplaying, the first of the dropdown group.
     */
    public void setFilterDropdownDisplaying( String handler )
    {
        setProperty( ClientEventsBase.NumberOfProperties + 28, handler );
    }

    public String getFilterDropdownDisplaying()
    {
        return getProperty( ClientEventsBase.NumberOfProperties + 28 );
    }

    /**
     * Offset 29 pairs with FilterDropdownDisplayed in the NAMES order.
     */
    public void setFilterDropdownDisplayed( String handler )
    {
        setProperty( ClientEventsBase.NumberOfProperties + 29, handler );
    }

    public String getFilterDropdownDisplayed()
    {
        return getProperty( ClientEventsBase.NumberOfProperties + 29 );
    }

    /**
     * Offset 30 is FilterDropdownHiding; its getter reads the same index.
     */
    public void setFilterDropdownHiding( String handler )
    {
        setProperty( ClientEventsBase.NumberOfProperties + 30, handler );
    }

    public String getFilterDropdownHiding()
    {
        return getProperty( ClientEventsBase.NumberOfProperties + 30 );
    }

    /**
     * Offset 31 is FilterDropdownHidden, the last of the dropdown group.
     */
    public void setFilterDropdownHidden( String handler )
    {
        setProperty( ClientEventsBase.NumberOfProperties + 31, handler );
    }

    public String getFilterDropdownHidden()
    {
        return getProperty( ClientEventsBase.NumberOfProperties + 31 );
    }

    /**
     * Offset 32 is FilterEnteringEditMode, the first filter edit-mode name.
     */
    public void setFilterEnteringEditMode( String handler )
    {
        setProperty( ClientEventsBase.NumberOfProperties + 32, handler );
    }

    public String getFilterEnteringEditMode()
    {
        return getProperty( ClientEventsBase.NumberOfProperties + 32 );
    }

    /**
     * Offset 33 matches FilterEnteredEditMode, following FilterEnteringEditMode in NAMES.
     */
    public void setFilterEnteredEditMode( String handler )
    {
        setProperty( ClientEventsBase.NumberOfProperties + 33, handler );
    }

    public String getFilterEnteredEditMode()
    {
        return getProperty( ClientEventsBase.NumberOfProperties + 33 );
    }

    /**
     * Offset 34 is FilterExitingEditMode's position in the NAMES array.
     */
    public void setFilterExitingEditMode( String handler )
    {
        setProperty( ClientEventsBase.NumberOfProperties + 34, handler );
    }

    public String getFilterExitingEditMode()
    {
        return getProperty( ClientEventsBase.NumberOfProperties + 34 );
    }

    /**
     * Offset 35 is FilterExitedEditMode; setter and getter share this slot.
     */
    public void setFilterExitedEditMode( String handler )
    {
        setProperty( ClientEventsBase.NumberOfProperties + 35, handler );
    }

    public String getFilterExitedEditMode()
    {
        return getProperty( ClientEventsBase.NumberOfProperties + 35 );
    }

    /**
     * Offset 36 is MoreRowsRequesting, the thirty-seventh name in NAMES.
     */
    public void setMoreRowsRequesting( String handler )
    {
        setProperty( ClientEventsBase.NumberOfProperties + 36, handler );
    }

    public String getMoreRowsRequesting()
    {
        return getProperty( ClientEventsBase.NumberOfProperties + 36 );
    }

    /**
     * Offset 37 pairs with MoreRowsReceived, right after MoreRowsRequesting.
     */
    public void setMoreRowsReceived( String handler )
    {
        setProperty( ClientEventsBase.NumberOfProperties + 37, handler );
    }

    public String getMoreRowsReceived()
    {
        return getProperty( ClientEventsBase.NumberOfProperties + 37 );
    }

    /**
     * Offset 38 is ColumnFilterAdded, the final name and highest index used.
     */
    public void setColumnFilterAdded( String handler )
    {
        setProperty( ClientEventsBase.NumberOfProperties + 38, handler );
    }

    public String getColumnFilterAdded()
    {
        return getProperty( ClientEventsBase.NumberOfProperties + 38 );
    }
}
