package com.lorvotor.faces.shared.version;

import javax.faces.context.FacesContext;

/**
 * Abstracts a value reference: a ValueBinding in JSF 1.1, a ValueExpression in 1.2.
 */
public interface UnifiedValueExpression
{
    boolean isLiteral();

    String getExpressionString();

    Object getValue( FacesContext context );

    Object getValueExpression();

    Class getType( FacesContext context );

    void setValue( FacesContext context, Object value );

    boolean isEmpty( FacesContext context );
}
