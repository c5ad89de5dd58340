package com.lorvotor.faces.shared.version;

import javax.faces.webapp.UIComponentBodyTag;

/**
 * UnifiedComponentBodyTag is the base class for all UIComponentBodyTag objects, it provide
 * version abstraction and backwards compatibility
 */
public abstract class UnifiedComponentBodyTag extends UIComponentBodyTag
{
    
    
}
