/*
 * Extends UIInput with the UnifiedComponent methods and keeps a UnifiedMethodExpression validator
 * beside the MethodBinding that UIInput itself stores. The setter forwards the unwrapped binding
 * to the superclass and keeps the wrapper. saveState adds that wrapper as a second slot after the
 * superclass state, and restoreState rebuilds it from the saved binding through UnificationHelper.
 */
package com.lorvotor.faces.shared.version;

import java.io.Serializable;

import javax.faces.component.UIComponentBase;
import javax.faces.component.UIInput;
import javax.faces.context.FacesContext;
import javax.faces.el.MethodBinding;
import javax.faces.el.ValueBinding;

/**
 * UnifedInput is a base class for all UIInput components that allow backwards compatibility and multi-version
 * abstraction
 */
public class UnifiedInput extends UIInput implements UnifiedComponent, Serializable
{
    private UnifiedMethodExpression validator;

    public UnifiedValueExpression getUnifiedValueExpression( String name )
    {
        ValueBinding vb = getValueBinding( name );
        // Returns null when no binding is registered under name, rather than a wrapper around
        // null.
        if( vb == null )
        	return null;
        return new UnifiedValueExpressionImpl( vb );
    }

    public Object getExpressionContext()
    {
        return getFacesContext();
    }

    public void setUnifiedValueExpression( String name, Object valueExpr )
    {
        setValueBinding( name, (ValueBinding) ((UnifiedValueExpression) valueExpr).getValueExpression() );
    }

    public void setValueChangeListener( UnifiedMethodExpression valueChangeListener )
    {
        // The wrapper is not kept; only the unwrapped MethodBinding reaches UIInput, and a null
        // argument throws NullPointerException.
        setValueChangeListener( (MethodBinding) valueChangeListener.getMethodExpression() );
    }

    public void setValidator( UnifiedMethodExpression validator )
    {
        // UIInput receives the bare binding; a null validator throws NullPointerException here,
        // before the field is changed.
        setValidator( (MethodBinding) validator.getMethodExpression() );

        this.validator = validator;
    }

    public UnifiedMethodExpression getUnifiedValidator()
    {
        return validator;
    }

    public Object saveState( FacesContext context )
    {
        // Slot 0 holds the superclass state and slot 1 the validator saved as its bare binding;
        // restoreState reads the same indexes.
        return new Object[] { super.saveState( context ), saveAttachedState( context, validator ) };
    }

    public void restoreState( FacesContext context, Object state )
    {
        Object[] values = (Object[]) state;
        super.restoreState( context, values[0] );
        // After a restore this holds a new wrapper built from the restored binding, not the
        // instance that was passed to setValidator.
        validator = (UnifiedMethodExpression) restoreAttachedState( context, values[1] );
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

    public String getExtendedClientId( FacesContext context )
    {
        return getClientId( context );
    }

	public UnifiedComponent getMainComponent()
    {
	    return this;
    }
}
