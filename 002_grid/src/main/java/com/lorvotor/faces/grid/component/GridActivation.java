/*
 * Stores the method expression that GridView invokes when activateCell moves to another cell and
 * an ActiveCellChangedEvent is broadcast. The listener is kept across requests with the inherited
 * state.
 */
package com.lorvotor.faces.grid.component;

import com.lorvotor.faces.shared.version.UnifiedComponentBase;
import com.lorvotor.faces.shared.version.UnifiedMethodExpression;

import javax.faces.context.FacesContext;

/**
 * Cell activation of the grid it sits in: the listener told when a post makes another cell
 * active.
 */
public abstract class GridActivation extends UnifiedComponentBase
{
    private UnifiedMethodExpression activeCellChangedListener;

    public UnifiedMethodExpression getActiveCellChangedListener()
    {
        return activeCellChangedListener;
    }

    public void setActiveCellChangedListener( UnifiedMethodExpression listener )
    {
        activeCellChangedListener = listener;
    }

    public Object saveState( FacesContext context )
    {
        // The listener goes through saveAttachedState into slot 1, after the inherited state in
        // slot 0; restoreState reads the slots in the same order.
        return new Object[] { super.saveState( context ), saveAttachedState( context, activeCellChangedListener ) };
    }

    public void restoreState( FacesContext context, Object state )
    {
        Object[] values = (Object[]) state;
        super.restoreState( context, values[0] );
        activeCellChangedListener = (UnifiedMethodExpression) restoreAttachedState( context, values[1] );
    }
}
