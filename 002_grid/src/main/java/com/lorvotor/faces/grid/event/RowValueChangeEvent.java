package com.lorvotor.faces.grid.event;

import javax.faces.component.UIComponent;
import javax.faces.event.FacesEvent;
import javax.faces.event.FacesListener;

/**
 * Tells that values of a grid row were edited; listeners are method expressions that take this event.
 */
public class RowValueChangeEvent extends FacesEvent
{
    private int rowIndex;

    private Object rowData;

    public RowValueChangeEvent( UIComponent source, int rowIndex, Object rowData )
    {
        super( source );
        this.rowIndex = rowIndex;
        this.rowData = rowData;
    }

    public int getRowIndex()
    {
        return rowIndex;
    }

    public Object getRowData()
    {
        return rowData;
    }

    public boolean isAppropriateListener( FacesListener listener )
    {
        return false;
    }

    public void processListener( FacesListener listener )
    {
    }
}
