package com.lorvotor.faces.shared.version;

import javax.faces.context.FacesContext;

/**
 * Abstracts a method reference: a MethodBinding in JSF 1.1, a MethodExpression in 1.2.
 */
public interface UnifiedMethodExpression
{
    Object invoke( FacesContext context, Object[] params );

    Object getMethodExpression();

    Class getType( FacesContext context );

    String getExpressionString();

    void checkExistense( FacesContext context ) throws Exception;
}
