/*
 * Buffers the attributes of a grid filtering tag and applies them to an HtmlGridFiltering
 * component when the tag builds it. Setters only store raw values. setProperties lets the base
 * class apply its shared attributes first, then binds each expression attribute as a value or
 * method expression and converts plain text directly. The two enable flags become Booleans, and a
 * literal expression for either is evaluated at once. Icons, filter position and styling stay
 * strings, and release clears the buffer so a reused tag starts empty.
 */
package com.lorvotor.faces.grid.taglib.html;

import com.lorvotor.faces.grid.component.html.HtmlGridFiltering;
import com.lorvotor.faces.shared.event.FilterEvent;
import com.lorvotor.faces.shared.version.UnificationHelper;
import com.lorvotor.faces.shared.version.UnifiedComponentTag;
import com.lorvotor.faces.shared.version.UnifiedMethodExpression;
import com.lorvotor.faces.shared.version.UnifiedValueExpression;

import javax.faces.component.UIComponent;

public class GridFilteringTag extends UnifiedComponentTag {

	
	// Properties
    public String getComponentType() 
    { 
        // JSF creates a component of this type for the tag, which is why setProperties can cast it
        // to HtmlGridFiltering.
        return HtmlGridFiltering.COMPONENT_TYPE; 
    }
    
    public String getRendererType() 
    { 
        return HtmlGridFiltering.RENDERER_TYPE; 
    }

    // Fields
    private  Object filterChangedListener;
    /**
     * Each field keeps its attribute as given, either expression or plain text, or stays null when
     * absent; a null field leaves that property alone in setProperties.
     */
    private  Object enabled;
    private  Object customFilteringEnabled;
    private  Object icon;
    private  Object appliedIcon;
    private  Object filterPositionRendered;
    private  Object style;
    private  Object styleClass;
   
    // Methods
    public void release()
    {
        // The base class releases its own state first, then every buffered attribute is cleared so
        // no value carries into the tag's next use.
        super.release();
        filterChangedListener = null;
        enabled = null;
        customFilteringEnabled = null;
        icon = null;
        appliedIcon = null;
        filterPositionRendered = null;
        style = null;
        styleClass = null;
    }

    /**
     * The value is only stored here; setProperties turns it into a method binding that takes one
     * FilterEvent.
     */
    public void setFilterChangedListener(Object newValue)
    {
        this.filterChangedListener = newValue;
    }

    public void setEnabled(Object newValue)
    {
        this.enabled = newValue;
    }

    public void setCustomFilteringEnabled(Object newValue)
    {
        this.customFilteringEnabled = newValue;
    }
    

    public void setIcon(Object newValue)
    {
        this.icon = newValue;
    }

    public void setAppliedIcon(Object newValue)
    {
        this.appliedIcon = newValue;
    }

    public void setFilterPositionRendered(Object newValue)
    {
        this.filterPositionRendered = newValue;
    }
    
    public void setStyle(Object newValue)
    {
        this.style = newValue;
    }

    public void setStyleClass(Object newValue)
    {
        this.styleClass = newValue;
    }

    protected void setProperties(UIComponent component)
    {
        super.setProperties(component);
        HtmlGridFiltering targetComponent = (HtmlGridFiltering)component;
        // Non-literal expressions are bound for later evaluation. A literal one is converted now,
        // so "true" gives true and anything else, such as "on", gives false.
        if(enabled != null){
        	if (isValueExpression(enabled)) {
            	UnifiedValueExpression expr =  UnificationHelper.createUnifiedValueExpression(getFacesContext(), enabled);
                if (!expr.isLiteral())
                	targetComponent.setUnifiedValueExpression("enabled", expr);
                else
                    targetComponent.setEnabled(Boolean.valueOf(expr.getExpressionString()));
            }
            else {
            	// Plain text goes through the Boolean(String) constructor, which gives true only
            	// for the text true, ignoring case.
            	targetComponent.setEnabled(new Boolean((String)enabled));
            }
        }
        // Follows the same literal and non-literal split as enabled.
        if(customFilteringEnabled != null){
        	if (isValueExpression(customFilteringEnabled)) {
            	UnifiedValueExpression expr =  UnificationHelper.createUnifiedValueExpression(getFacesContext(), customFilteringEnabled);
                if (!expr.isLiteral())
                	targetComponent.setUnifiedValueExpression("customFilteringEnabled", expr);
                else
                    targetComponent.setCustomFilteringEnabled(Boolean.valueOf(expr.getExpressionString()));
            }
            else {
            	targetComponent.setCustomFilteringEnabled(new Boolean((String)customFilteringEnabled));
            }
        }
        // Icon values are kept as strings, and an expression is bound even when it is literal.
        if (icon != null) {
        	if (isValueExpression(this.icon)) {
	            UnifiedValueExpression vb = UnificationHelper.createUnifiedValueExpression(getFacesContext(), icon);
	            targetComponent.setUnifiedValueExpression("icon", vb);
        	} else {
        		targetComponent.setIcon((String)icon);
        	}
        }
        
        if (appliedIcon != null) {
        	if (isValueExpression(this.appliedIcon)) {
	            UnifiedValueExpression vb = UnificationHelper.createUnifiedValueExpression(getFacesContext(), appliedIcon);
	            targetComponent.setUnifiedValueExpression("appliedIcon", vb);
        	} else {
        		targetComponent.setAppliedIcon((String)appliedIcon);
        	}
        }
        
        if (filterPositionRendered != null) {
        	if (isValueExpression(this.filterPositionRendered)) {
	            UnifiedValueExpression vb = UnificationHelper.createUnifiedValueExpression(getFacesContext(), filterPositionRendered);
	            targetComponent.setUnifiedValueExpression("filterPositionRendered", vb);
        	} else {
        		// filterPositionRendered is handed over as a String, not converted to a Boolean.
        		targetComponent.setFilterPositionRendered((String)filterPositionRendered);
        	}
        }
    	
    	
        // Only an expression becomes a filter listener; a plain-text value is not applied to the
        // component.
        if (this.filterChangedListener!=null) {
        	if (isValueExpression(this.filterChangedListener)) {
	        	//create correct method expression now 
	            UnifiedMethodExpression vb = UnificationHelper.createUnifiedMethodExpression(getFacesContext(),filterChangedListener, argsFilterValueChangeListener);	        	
	        	targetComponent.setFilterListener(vb);
        	}
        }
        
        // Style and style class follow the icon pattern: an expression is bound, and plain text is
        // set as a String.
        if(style!=null){
        	if (isValueExpression(style)) {
            	UnifiedValueExpression expr =  UnificationHelper.createUnifiedValueExpression(getFacesContext(), style);
                targetComponent.setUnifiedValueExpression("style", expr);
            }
            else {
            	targetComponent.setStyle((String)style);
            }
        }
        if(styleClass!=null){
        	if (isValueExpression(styleClass)) {
            	UnifiedValueExpression expr =  UnificationHelper.createUnifiedValueExpression(getFacesContext(), styleClass);
                targetComponent.setUnifiedValueExpression("styleClass", expr);
            }
            else {
            	targetComponent.setStyleClass((String)styleClass);
            }
        }
    }
    private static final String DEFAULT_TAG_NAME = "gridFiltering";
    /**
     * Parameter types for the filter listener method expression.
     */
    final private static Class[] argsFilterValueChangeListener = new Class[] {
    	FilterEvent.class
    };
}
