/*
 * Carries one edited grid cell, as its row and column indexes plus its value before and after the
 * edit, from the component that raised it to whoever reads the getters. The four fields are set
 * once in the constructor and only read afterwards.
 */
package com.lorvotor.faces.grid.event;

import javax.faces.component.UIComponent;
import javax.faces.event.FacesEvent;
import javax.faces.event.FacesListener;

/**
 * Tells that a grid cell's value was edited; listeners are method expressions that take this event.
 */
public class CellValueChangeEvent extends FacesEvent
{
    private int rowIndex;

    private int columnIndex;

    private Object oldValue;

    private Object newValue;

    public CellValueChangeEvent( UIComponent source, int rowIndex, int columnIndex, Object oldValue, Object newValue )
    {
        super( source );
        this.rowIndex = rowIndex;
        this.columnIndex = columnIndex;
        this.oldValue = oldValue;
        this.newValue = newValue;
    }

    public int getRowIndex()
    {
        return rowIndex;
    }

    public int getColumnIndex()
    {
        return columnIndex;
    }

    public Object getOldValue()
    {
        return oldValue;
    }

    public Object getNewValue()
    {
        return newValue;
    }

    /**
     * This answers false for every listener, so the standard FacesListener dispatch never reaches
     * processListener.
     */
    public boolean isAppropriateListener( FacesListener listener )
    {
        return false;
    }

    public void processListener( FacesListener listener )
    {
    }
}
