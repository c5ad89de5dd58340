/*
 * Abstract base that gives an NAComponentBase subclass the UnifiedComponent methods. Value
 * expressions are stored as plain ValueBindings and handed out wrapped. The static helpers convert
 * between unified wrappers and bindings around UIComponentBase attached-state saving and
 * restoring.
 */
package com.lorvotor.faces.shared.version;

import com.lorvotor.faces.shared.component.NAComponentBase;

import javax.faces.component.UIComponentBase;
import javax.faces.context.FacesContext;
import javax.faces.el.MethodBinding;
import javax.faces.el.ValueBinding;

/**
 * UnifedComponentBase is a base class for all UIComponentBase components that allow backwards compatibility and multi-version
 * abstraction
 */
public abstract class UnifiedComponentBase extends NAComponentBase implements UnifiedComponent
{

    public UnifiedValueExpression getUnifiedValueExpression( String name )

    {
        // The binding is wrapped without a null check, so a missing name is passed to the wrapper
        // as null.
        return new UnifiedValueExpressionImpl( getValueBinding( name ) );
    }

    public void setUnifiedValueExpression( String name, Object valueExpr )
    {
        setValueBinding( name, (ValueBinding) ((UnifiedValueExpression) valueExpr).getValueExpression() );
    }

    public Object getExpressionContext()
    {
        // The FacesContext returned is the type UnificationHelperImpl casts its context argument
        // to when it creates expressions.
        return getFacesContext();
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

		// Restored MethodBindings and ValueBindings come back as unified wrappers through
		// UnificationHelper; anything else, null included, is returned as restored.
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
