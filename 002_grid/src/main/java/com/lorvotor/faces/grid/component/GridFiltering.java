/*
 * Holds the filter settings of the grid it is a child of: enabled, custom filtering, icons and
 * filter position. It also holds the filter listener. GridView filters its rows itself only when
 * isEnabled is true and isCustomFilteringEnabled is false, and it invokes this listener with each
 * FilterEvent it broadcasts. The settings live in a PropertyStore and the listener beside it, and
 * both go into the saved state.
 */
package com.lorvotor.faces.grid.component;

import com.lorvotor.faces.shared.helpers.PropertyStore;
import com.lorvotor.faces.shared.version.UnifiedComponentBase;
import com.lorvotor.faces.shared.version.UnifiedMethodExpression;

import javax.faces.context.FacesContext;

/**
 * Filtering of the grid it sits in: when enabled, each column with a column filter gets a filter
 * field, and the filter listener is told of each posted filter. With custom filtering the rows are
 * left to the listener.
 */
public abstract class GridFiltering extends UnifiedComponentBase
{
    private PropertyStore properties = new PropertyStore();

    private UnifiedMethodExpression filterListener;

    public boolean isEnabled()
    {
        // Off unless set, so a grid with this child does not filter until enabled is set true.
        return properties.getBoolean( this, "enabled", false );
    }

    public void setEnabled( boolean value )
    {
        properties.set( "enabled", Boolean.valueOf( value ) );
    }

    public boolean isCustomFilteringEnabled()
    {
        // When true, GridView's arrange leaves the rows unfiltered, so the listener must narrow
        // them.
        return properties.getBoolean( this, "customFilteringEnabled", false );
    }

    public void setCustomFilteringEnabled( boolean value )
    {
        properties.set( "customFilteringEnabled", Boolean.valueOf( value ) );
    }

    public String getIcon()
    {
        return properties.getString( this, "icon" );
    }

    public void setIcon( String value )
    {
        properties.set( "icon", value );
    }

    public String getAppliedIcon()
    {
        return properties.getString( this, "appliedIcon" );
    }

    public void setAppliedIcon( String value )
    {
        properties.set( "appliedIcon", value );
    }

    public String getFilterPositionRendered()
    {
        return properties.getString( this, "filterPositionRendered" );
    }

    public void setFilterPositionRendered( String value )
    {
        properties.set( "filterPositionRendered", value );
    }

    public UnifiedMethodExpression getFilterListener()
    {
        return filterListener;
    }

    public void setFilterListener( UnifiedMethodExpression listener )
    {
        filterListener = listener;
    }

    public Object saveState( FacesContext context )
    {
        // Three slots: the inherited state, then the store, then the listener. restoreState must
        // read indexes 0, 1 and 2 in the same order.
        return new Object[] { super.saveState( context ), properties.saveState(), saveAttachedState( context, filterListener ) };
    }

    public void restoreState( FacesContext context, Object state )
    {
        Object[] values = (Object[]) state;
        super.restoreState( context, values[0] );
        properties.restoreState( values[1] );
        filterListener = (UnifiedMethodExpression) restoreAttachedState( context, values[2] );
    }
}
