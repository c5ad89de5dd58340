package com.lorvotor.faces.grid.component;

import java.io.Serializable;

/**
 * The selection of one row of a grid, kept under the row's key: the value of the grid's data key
 * name in the row, or else the row's index.
 */
public class RowItem implements Serializable
{
    private final Object key;

    private boolean selected;

    public RowItem( Object key, boolean selected )
    {
        this.key = key;
        this.selected = selected;
    }

    public Object getKey()
    {
        return key;
    }

    public boolean isSelected()
    {
        return selected;
    }

    public void setSelected( boolean selected )
    {
        this.selected = selected;
    }
}
