/*
 * Base JSP tag that records the raw binding and rendered attribute strings before passing them on
 * to UIComponentTag. Subclasses can read them later and can veto the binding through canBind.
 */
package com.lorvotor.faces.shared.version;

import javax.faces.webapp.UIComponentTag;
import javax.servlet.jsp.JspException;

/**
 * UnifiedComponentTag is the base class for all UIComponentTag objects, it provide
 * version abstraction and backwards compatibility
 */
public abstract class UnifiedComponentTag extends UIComponentTag
{
    
    private String cachedBinding;
    
    private String cachedRendered;

    public static boolean isValueExpression( Object value )
    {
    	// A value that is not a String throws ClassCastException.
    	return UIComponentTag.isValueReference( (String)value );
    }

    public Object getExpressionContext()
    {
        return getFacesContext();
    }        
    
    public void setBinding( String binding ) throws JspException
    {
        // Cached before the canBind check, so getCachedBinding returns the string even when the
        // superclass never receives it.
        cachedBinding = binding;
        
        if ( canBind( binding ) )
            super.setBinding( binding );
    }
    
    protected boolean canBind( Object binding )
    {
        return true;
    }

    public void setRendered( String rendered )
    {
        cachedRendered = rendered;
        
        super.setRendered( rendered );
    }
    
    protected Object getCachedBinding()
    {
        return cachedBinding;
    }
    
    protected Object getCachedRendered()
    {
        return cachedRendered;
    }
}
