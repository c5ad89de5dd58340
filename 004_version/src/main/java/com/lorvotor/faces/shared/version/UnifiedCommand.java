/*
 * Extends UICommand so that its action and action listener live only in two
 * UnifiedMethodExpression fields, with the MethodBinding setters and getters converting through
 * UnificationHelper instead of using the superclass storage. Because those fields sit outside
 * UICommand's own state, saveState and restoreState carry them in a three-slot array next to the
 * superclass state. They are unwrapped to bindings when saving and rewrapped when restoring.
 */
package com.lorvotor.faces.shared.version;

import java.io.Serializable;

import javax.faces.component.UICommand;
import javax.faces.component.UIComponentBase;
import javax.faces.context.FacesContext;
import javax.faces.el.MethodBinding;
import javax.faces.el.ValueBinding;

/**
 * UnifedCommand is a base class for all UICommand components that allow backwards compatibility and multi-version
 * abstraction
 */
public class UnifiedCommand extends UICommand implements UnifiedComponent, Serializable
{
    /**
     * Set either directly or from a MethodBinding; read back through getActionListener and
     * persisted in slot 2 of the saved state.
     */
    private UnifiedMethodExpression unifiedActionListener;
    /**
     * Persisted in slot 1; getAction converts it back to a MethodBinding on each call.
     */
    private UnifiedMethodExpression unifiedAction;

    public UnifiedValueExpression getUnifiedValueExpression( String name )
    {
        return new UnifiedValueExpressionImpl( getValueBinding( name ) );
    }

    public Object getExpressionContext()
    {
        return getFacesContext();
    }

    public void setUnifiedAction( UnifiedMethodExpression action )
    {
        this.unifiedAction = action;
    }

    public void setAction( MethodBinding action )
    {
        // This override does not call super.setAction, so the superclass never receives the
        // binding and only this field holds the action.
        this.unifiedAction = UnificationHelper.convertToMethodExpression(getFacesContext(), action);
    }

    public void setActionListener( MethodBinding actionListener )
    {
        this.unifiedActionListener = UnificationHelper.convertToMethodExpression(getFacesContext(), actionListener);
    }

    public void setUnifiedActionListener( UnifiedMethodExpression actionListener )
    {
        this.unifiedActionListener = actionListener;
    }

    public MethodBinding getAction()
    {
        return UnificationHelper.convertToMethodBinding( getFacesContext(), unifiedAction );
    }

    public MethodBinding getActionListener()
    {
        return UnificationHelper.convertToMethodBinding( getFacesContext(), unifiedActionListener );
    }

    public void setUnifiedValueExpression( String name, Object valueExpr )
    {
        setValueBinding( name, (ValueBinding) ((UnifiedValueExpression) valueExpr).getValueExpression() );
    }

    public static Object saveAttachedState( FacesContext context, Object object )
    {
        if ( object instanceof UnifiedValueExpression )
            return UIComponentBase.saveAttachedState( context, ( (UnifiedValueExpression) object ).getValueExpression() );
        else if ( object instanceof UnifiedMethodExpression )
            return UIComponentBase.saveAttachedState( context, ( (UnifiedMethodExpression) object ).getMethodExpression() );

        return UIComponentBase.saveAttachedState( context, object );
    }

    public static Object restoreAttachedState( FacesContext context, Object stateObj ) throws IllegalStateException
    {
        Object restored = UIComponentBase.restoreAttachedState( context, stateObj );

		if( restored instanceof MethodBinding )
			return UnificationHelper.createUnifiedMethodExpression( (MethodBinding) restored );
		
		if( restored instanceof ValueBinding )
			return UnificationHelper.createUnifiedValueExpression( context, restored );
		
		return restored;
    }

    public Object saveState( FacesContext context )
    {
        // The slot order (0 superclass, 1 action, 2 listener) must match the indexes restoreState
        // reads.
        Object values[] = new Object[ 3 ];
        values[ 0 ] = super.saveState(context);
        // A null action saves as null through UIComponentBase.saveAttachedState and restores as
        // null, which the cast in restoreState also accepts.
        values[ 1 ] = saveAttachedState( context, unifiedAction );
        values[ 2 ] = saveAttachedState( context, unifiedActionListener );
        return values;
    }

    public void restoreState( FacesContext context, Object state )
    {
        Object values[] = (Object[]) state;
        super.restoreState( context, values[ 0 ] );
        // The static restoreAttachedState rewraps the restored MethodBinding, so the field gets a
        // new wrapper rather than the instance that was saved.
        unifiedAction = (UnifiedMethodExpression) restoreAttachedState( context, values[ 1 ]);
        unifiedActionListener = (UnifiedMethodExpression) restoreAttachedState( context, values[ 2 ] );
    }

    public String getExtendedClientId( FacesContext context )
    {
        return getClientId( context );
    }

	public UnifiedComponent getMainComponent()
    {
	    return this;
    }
}
