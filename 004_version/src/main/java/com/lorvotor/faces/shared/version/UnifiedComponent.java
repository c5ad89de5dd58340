package com.lorvotor.faces.shared.version;

import javax.faces.context.FacesContext;

/**
 * UnifiedComponent is the common face of every Unified* component: expressions are set and read
 * through the unified wrappers.
 */
public interface UnifiedComponent
{
    void setUnifiedValueExpression( String name, Object valueExpr );

    UnifiedValueExpression getUnifiedValueExpression( String name );

    Object getExpressionContext();

    String getExtendedClientId( FacesContext context );

    UnifiedComponent getMainComponent();
}
