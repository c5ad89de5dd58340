/*
 * Acts as a static facade: each public static method forwards to one lazily created
 * UnificationHelperImpl, whose instance methods do the wrapping, creating and converting of value
 * and method expressions. The instance is made on the first call and then reused for the life of
 * the class. Callers never build or configure it themselves.
 */
package com.lorvotor.faces.shared.version;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.el.MethodBinding;
import javax.faces.el.ValueBinding;

/**
 * UnificationHelper is the static entry point to the version abstraction: each static call
 * delegates to the one UnificationHelperImpl instance, which implements the abstract methods.
 */
public abstract class UnificationHelper
{
    /**
     * Shared by all threads; it is written only inside the synchronized getInstance.
     */
    private static UnificationHelper instance;

    /**
     * Synchronizing keeps two concurrent first calls from creating two instances. Every static
     * entry point comes through here, so each call takes the class lock.
     */
    private static synchronized UnificationHelper getInstance()
    {
        if ( instance == null )
            instance = new UnificationHelperImpl();
        return instance;
    }

    /**
     * The existing binding path is what SharedRulesTest relies on: a ValueBinding returning "x" is
     * wrapped, saved, restored, and still returns the same binding from getValueExpression.
     */
    public static UnifiedValueExpression createUnifiedValueExpression( Object context, Object value )
    {
        // An existing binding is only wrapped; anything else is compiled as an expression string.
        if ( value instanceof ValueBinding )
            return getInstance().getUnifiedValueExpressionInstance( value );
        return getInstance().createUnifiedValueExpressionInstance( context, value );
    }

    public static UnifiedMethodExpression createUnifiedMethodExpression( Object context, Object expr, Class[] params )
    {
        return getInstance().createUnifiedMethodExpressionInstance( context, expr, params );
    }

    public static UnifiedMethodExpression createUnifiedMethodExpression( MethodBinding methodBinding )
    {
        return getInstance().getUnifiedMethodExpressionInstance( methodBinding );
    }

    public static UnifiedMethodExpression convertToMethodExpression( FacesContext context, MethodBinding methodBinding )
    {
        // Unlike createUnifiedMethodExpression(MethodBinding), this maps null to null without
        // calling the implementation.
        return methodBinding == null ? null : getInstance().getUnifiedMethodExpressionInstance( methodBinding );
    }

    public static MethodBinding convertToMethodBinding( FacesContext context, UnifiedMethodExpression ume )
    {
        // Reverses the wrapping at 677. In SharedRulesTest, a wrapped binding that has been
        // restored from state converts back to the very same MethodBinding instance.
        return getInstance().convertToMethodBindingInstance( context, ume );
    }

    /**
     * Looks up the expression stored on the component under the given name, through the
     * implementation.
     */
    public static UnifiedValueExpression getUnifiedValueExpression( UIComponent component, String name )
    {
        return getInstance().getUnifiedValueExpressionInstance( component, name );
    }

    public abstract UnifiedMethodExpression getUnifiedMethodExpressionInstance( Object methodExpression );

    public abstract UnifiedValueExpression getUnifiedValueExpressionInstance( Object valueExpression );

    public abstract UnifiedValueExpression createUnifiedValueExpressionInstance( Object context, Object value );

    public abstract UnifiedMethodExpression createUnifiedMethodExpressionInstance( Object context, Object expr, Class[] args );

    public abstract MethodBinding convertToMethodBindingInstance( FacesContext context, UnifiedMethodExpression ume );

    public abstract UnifiedValueExpression getUnifiedValueExpressionInstance( UIComponent component, String binding );
}
