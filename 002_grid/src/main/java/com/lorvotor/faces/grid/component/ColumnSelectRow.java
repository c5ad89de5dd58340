/*
 * Holds the settings of a row-selection column in a PropertyStore and carries them across requests
 * with the column's inherited state. The settings are the select-all box, default selection,
 * moving, resizing and style. GridView reads isDefaultSelected when it creates a row's RowItem. It
 * decodes this column once for each rendered row.
 */
package com.lorvotor.faces.grid.component;

import com.lorvotor.faces.shared.helpers.PropertyStore;
import com.lorvotor.faces.shared.version.UnifiedColumn;

import javax.faces.context.FacesContext;

/**
 * A grid column with a check box in each row that selects the row, and optionally a select-all
 * box in its header.
 */
public class ColumnSelectRow extends UnifiedColumn
{
    /**
     * The request parameter of the select-all box.
     */
    public static final String SELECT_ALL_CHECKBOX_ID = "igSelectAllRows";

    /**
     * Backs every property below; its contents are saved and restored as slot 1 of this column's
     * state.
     */
    private PropertyStore properties = new PropertyStore();

    public boolean isShowSelectAll()
    {
        // Off unless set, since false is the default passed.
        return properties.getBoolean( this, "showSelectAll", false );
    }

    public void setShowSelectAll( boolean value )
    {
        properties.set( "showSelectAll", Boolean.valueOf( value ) );
    }

    public boolean isDefaultSelected()
    {
        // When true, GridView creates each new RowItem as selected.
        return properties.getBoolean( this, "defaultSelected", false );
    }

    public void setDefaultSelected( boolean value )
    {
        properties.set( "defaultSelected", Boolean.valueOf( value ) );
    }

    public boolean isMovable()
    {
        return properties.getBoolean( this, "movable", false );
    }

    public void setMovable( boolean value )
    {
        properties.set( "movable", Boolean.valueOf( value ) );
    }

    public boolean isResizable()
    {
        return properties.getBoolean( this, "resizable", false );
    }

    public void setResizable( boolean value )
    {
        properties.set( "resizable", Boolean.valueOf( value ) );
    }

    public String getStyle()
    {
        return properties.getString( this, "style" );
    }

    public void setStyle( String value )
    {
        properties.set( "style", value );
    }

    public String getStyleClass()
    {
        return properties.getString( this, "styleClass" );
    }

    public void setStyleClass( String value )
    {
        properties.set( "styleClass", value );
    }

    /**
     * Slot 0 holds the inherited state and slot 1 the store's. restoreState reads them by the same
     * indexes, so the two methods must change together.
     */
    public Object saveState( FacesContext context )
    {
        return new Object[] { super.saveState( context ), properties.saveState() };
    }

    public void restoreState( FacesContext context, Object state )
    {
        Object[] values = (Object[]) state;
        super.restoreState( context, values[0] );
        properties.restoreState( values[1] );
    }
}
