package com.lorvotor.faces.shared.version;

import java.io.Serializable;

import javax.faces.context.FacesContext;
import javax.faces.el.MethodBinding;

/**
 * A method expression that invokes nothing and always yields a fixed outcome, as an action given
 * as literal text does.
 */
public class ConstantUnifiedMethodExpression extends MethodBinding implements UnifiedMethodExpression, Serializable
{
    private String outcome;

    public ConstantUnifiedMethodExpression()
    {
    }

    public ConstantUnifiedMethodExpression( String outcome )
    {
        this.outcome = outcome;
    }

    public Object invoke( FacesContext context, Object[] params )
    {
        return outcome;
    }

    public Class getType( FacesContext context )
    {
        return String.class;
    }

    public String getExpressionString()
    {
        return outcome;
    }

    public Object getMethodExpression()
    {
        return this;
    }

    public void checkExistense( FacesContext context ) throws Exception
    {
    }
}
