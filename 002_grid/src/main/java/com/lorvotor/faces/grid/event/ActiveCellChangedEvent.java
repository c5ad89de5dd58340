package com.lorvotor.faces.grid.event;

import javax.faces.component.UIComponent;
import javax.faces.event.FacesEvent;
import javax.faces.event.FacesListener;

/**
 * Tells that the active cell of a grid changed; listeners are method expressions that take this event.
 */
public class ActiveCellChangedEvent extends FacesEvent
{
    private int rowIndex;

    private int columnIndex;

    public ActiveCellChangedEvent( UIComponent source, int rowIndex, int columnIndex )
    {
        super( source );
        this.rowIndex = rowIndex;
        this.columnIndex = columnIndex;
    }

    public int getRowIndex()
    {
        return rowIndex;
    }

    public int getColumnIndex()
    {
        return columnIndex;
    }

    public boolean isAppropriateListener( FacesListener listener )
    {
        return false;
    }

    public void processListener( FacesListener listener )
    {
    }
}
