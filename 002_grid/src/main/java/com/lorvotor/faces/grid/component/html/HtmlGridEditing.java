/*
 * Holds a grid's editing settings in a PropertyStore and two listener method expressions in plain
 * fields. The store entries are read and written by name, while the listeners are kept as set and
 * saved through JSF's attached-state helpers so that they come back after a postback. The saved
 * state is a four-slot array: superclass, store, cell listener, row listener.
 */
package com.lorvotor.faces.grid.component.html;

import com.lorvotor.faces.shared.helpers.PropertyStore;
import com.lorvotor.faces.shared.version.UnifiedComponentBase;
import com.lorvotor.faces.shared.version.UnifiedMethodExpression;

import javax.faces.context.FacesContext;

/**
 * Editing of the grid it sits in: the cells of columns that are not read-only post their edited
 * values, and the listeners are told of each changed cell and row.
 */
public class HtmlGridEditing extends UnifiedComponentBase
{
    public static final String COMPONENT_FAMILY = "com.lorvotor.faces.grid.GridEditing";
    public static final String COMPONENT_TYPE = "com.lorvotor.faces.grid.HtmlGridEditing";
    public static final String RENDERER_TYPE = null;

    private PropertyStore properties = new PropertyStore();

    /**
     * Kept out of the store so it can be saved with saveAttachedState; it is null until a listener
     * is set.
     */
    private UnifiedMethodExpression cellValueChangeListener;

    private UnifiedMethodExpression rowValueChangeListener;

    public HtmlGridEditing()
    {
        setRendererType( RENDERER_TYPE );
    }

    public String getFamily()
    {
        return COMPONENT_FAMILY;
    }

    public UnifiedMethodExpression getCellValueChangeListener()
    {
        return cellValueChangeListener;
    }

    public void setCellValueChangeListener( UnifiedMethodExpression listener )
    {
        cellValueChangeListener = listener;
    }

    public UnifiedMethodExpression getRowValueChangeListener()
    {
        return rowValueChangeListener;
    }

    public void setRowValueChangeListener( UnifiedMethodExpression listener )
    {
        rowValueChangeListener = listener;
    }

    public String getEditMode()
    {
        return properties.getString( this, "editMode" );
    }

    public void setEditMode( String value )
    {
        properties.set( "editMode", value );
    }

    public String getUpdateMode()
    {
        return properties.getString( this, "updateMode" );
    }

    public void setUpdateMode( String value )
    {
        properties.set( "updateMode", value );
    }

    /**
     * Unlike the other enableOn settings, this one is read as a string, not a boolean, so it
     * carries whatever text was set.
     */
    public String getEnableOnMouseClick()
    {
        return properties.getString( this, "enableOnMouseClick" );
    }

    public void setEnableOnMouseClick( String value )
    {
        properties.set( "enableOnMouseClick", value );
    }

    public boolean isEnableOnActive()
    {
        return properties.getBoolean( this, "enableOnActive", false );
    }

    public void setEnableOnActive( boolean value )
    {
        properties.set( "enableOnActive", Boolean.valueOf( value ) );
    }

    public boolean isEnableOnF2()
    {
        return properties.getBoolean( this, "enableOnF2", false );
    }

    public void setEnableOnF2( boolean value )
    {
        properties.set( "enableOnF2", Boolean.valueOf( value ) );
    }

    public boolean isEnableOnKeyPress()
    {
        return properties.getBoolean( this, "enableOnKeyPress", false );
    }

    public void setEnableOnKeyPress( boolean value )
    {
        properties.set( "enableOnKeyPress", Boolean.valueOf( value ) );
    }

    public Object saveState( FacesContext context )
    {
        // saveAttachedState keeps a StateHolder's own state or a serializable object as it is, so
        // each listener survives the view being saved; slots 2 and 3 are fixed to the cell and row
        // listeners.
        return new Object[] { super.saveState( context ), properties.saveState(), saveAttachedState( context, cellValueChangeListener ),
            saveAttachedState( context, rowValueChangeListener ) };
    }

    public void restoreState( FacesContext context, Object state )
    {
        Object[] values = (Object[]) state;
        super.restoreState( context, values[0] );
        properties.restoreState( values[1] );
        // The casts depend on the order set in saveState; swapping the two slots would hand each
        // listener the other's expression.
        cellValueChangeListener = (UnifiedMethodExpression) restoreAttachedState( context, values[2] );
        rowValueChangeListener = (UnifiedMethodExpression) restoreAttachedState( context, values[3] );
    }
}
