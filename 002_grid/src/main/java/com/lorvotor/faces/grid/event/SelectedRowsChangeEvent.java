package com.lorvotor.faces.grid.event;

import com.lorvotor.faces.grid.component.GridView;
import com.lorvotor.faces.grid.component.RowItem;

import java.util.ArrayList;
import java.util.List;

import javax.faces.event.FacesEvent;
import javax.faces.event.FacesListener;

/**
 * The rows of a grid whose selection a post changed, each with its new state, and whether the
 * select-all box was clicked and is checked.
 */
public class SelectedRowsChangeEvent extends FacesEvent
{
    private final boolean selectAllChecked;

    private final boolean selectAllClicked;

    private final List selectedRows = new ArrayList();

    private final List deselectedRows = new ArrayList();

    public SelectedRowsChangeEvent( GridView grid, boolean selectAllChecked, boolean selectAllClicked )
    {
        super( grid );
        this.selectAllChecked = selectAllChecked;
        this.selectAllClicked = selectAllClicked;
    }

    public void addSelectedRowChange( RowItem rowItem, boolean selected )
    {
        ( selected ? selectedRows : deselectedRows ).add( rowItem );
    }

    /**
     * The rows that became selected.
     */
    public List getSelectedRows()
    {
        return selectedRows;
    }

    /**
     * The rows that became deselected.
     */
    public List getDeselectedRows()
    {
        return deselectedRows;
    }

    public boolean isSelectAllChecked()
    {
        return selectAllChecked;
    }

    public boolean isSelectAllClicked()
    {
        return selectAllClicked;
    }

    public boolean isAppropriateListener( FacesListener listener )
    {
        return false;
    }

    public void processListener( FacesListener listener )
    {
    }
}
