/*
 * JSP tag for the select-row column: each attribute arrives as an untyped Object from the page,
 * and setProperties copies every non-null one onto the HtmlColumnSelectRow component. An
 * expression that is not literal is stored on the component as a unified value expression to be
 * evaluated later. A literal expression or a plain string is converted at once, with the four flag
 * attributes parsed as booleans and style and styleClass kept as strings. release clears all six
 * fields so a reused tag instance carries nothing into its next use.
 */
package com.lorvotor.faces.grid.taglib.html;

import com.lorvotor.faces.grid.component.html.HtmlColumnSelectRow;
import com.lorvotor.faces.shared.version.UnificationHelper;
import com.lorvotor.faces.shared.version.UnifiedComponentTag;
import com.lorvotor.faces.shared.version.UnifiedValueExpression;

import javax.faces.component.UIComponent;

/**
 * Custom tag definition that creates a ColumnSelectRow component.
 */
public class ColumnSelectRowTag extends UnifiedComponentTag {
   
    // attributes
    private Object showSelectAll;
    /**
     * Each attribute field stays null when the page omits the attribute, and a null field leaves
     * the matching component property untouched in setProperties.
     */
    private Object defaultSelected;
    private Object style;
    private Object styleClass;
    private Object movable;
    private Object resizable;
    
    /** Represents the Tag name for ColumnSelectRow tag to be used in markup. */
    public static final String DEFAULT_TAG_NAME = "columnSelectRow";
    
     /**
	  * getComponentType
	  */
    public String getComponentType()
    {
      
		return HtmlColumnSelectRow.COMPONENT_TYPE;
    }
    /**
 	 * getRendererType
 	 */
     public String getRendererType()
     {
		 return HtmlColumnSelectRow.RENDERER_TYPE;
     }
	
		
     public void release() {
       super.release();
       // The chained assignment nulls all six attribute fields after the base class has released
       // its own state.
       this.showSelectAll = this.defaultSelected = this.style = this.styleClass = this.movable = this.resizable = null;
     }
	 
    // "attribute" methods
    /**
     * Sets the visibility of "Select all" checkbox for a grid
     * 
     * @ATTRIBUTE.RTEXPRVALUE
     */
	public void setShowSelectAll(Object newValue) {
		this.showSelectAll = newValue;
	 }
    /**
     * Sets the initial state of the "Select row" checkbox column for a grid
     * 
     * @ATTRIBUTE.RTEXPRVALUE
     */
	public void setDefaultSelected(Object newValue) {
		this.defaultSelected = newValue;
	 }
    /**
     * Sets the style to be rendered.
     * 
     * @ATTRIBUTE.RTEXPRVALUE
     */
	public void setStyle(Object newValue) {
		this.style = newValue;
	 }
    /**
     * Sets the style class to be rendered.
     * 
     * @ATTRIBUTE.RTEXPRVALUE
     */
	public void setStyleClass(Object newValue) {
		this.styleClass = newValue;
	 }
	
	 /**
	  * setMovable
	  * 
	  * @ATTRIBUTE.RTEXPRVALUE
	  */
	 
	 public void setMovable(Object newValue) {
     	this.movable = newValue;
     } 
    
	 /**
	  * setResizable
	  * 
	  * @ATTRIBUTE.RTEXPRVALUE
	  */
	 
	 public void setResizable(Object newValue) {
     	this.resizable = newValue;
     } 
	 // method to translate attributes into properties
	
	protected void setProperties(UIComponent component) {
			
	       // The base class copies its own attributes first, before the column-specific ones
	       // below.
	       super.setProperties(component);        
	       // The cast throws ClassCastException if this tag is ever paired with a component of
	       // another type.
	       HtmlColumnSelectRow targetComponent = (HtmlColumnSelectRow) component;
       
	       // showSelectAll
	       if(this.showSelectAll != null) {
	       		 if(isValueExpression(this.showSelectAll)) {
					 UnifiedValueExpression valueExpression = UnificationHelper.createUnifiedValueExpression(getFacesContext(),this.showSelectAll);
					 // A literal expression is parsed at once: Boolean.valueOf gives true only for
					 // "true" in any letter case, so "yes" or "1" become false. A non-literal one
					 // is kept on the component to be evaluated later.
					 if(valueExpression.isLiteral())
					     targetComponent.setShowSelectAll(Boolean.valueOf(valueExpression.getExpressionString()).booleanValue());
					 else
						targetComponent.setUnifiedValueExpression("showSelectAll", valueExpression);        		
	       		 }
			     else { 
				    // new Boolean(String) parses the same way as Boolean.valueOf, so the
				    // plain-string path and the literal-expression path agree: "TRUE" gives true
				    // and anything else gives false.
				    targetComponent.setShowSelectAll(new Boolean(((String) this.showSelectAll)).booleanValue());
			     }
	       }
	       
	       // defaultSelected
	       if(this.defaultSelected != null) {
	       		 if(isValueExpression(this.defaultSelected)) {
					 UnifiedValueExpression valueExpression = UnificationHelper.createUnifiedValueExpression(getFacesContext(),this.defaultSelected);
					 if(valueExpression.isLiteral())
					     targetComponent.setDefaultSelected(Boolean.valueOf(valueExpression.getExpressionString()).booleanValue());
					 else
						targetComponent.setUnifiedValueExpression("defaultSelected", valueExpression);        		
	       		 }
			     else { 
				    targetComponent.setDefaultSelected(new Boolean(((String) this.defaultSelected)).booleanValue());
			     }
	       }
			
	    // style
	    if(this.style != null) {
			if(isValueExpression(this.style)) {
			    UnifiedValueExpression valueExpression = UnificationHelper.createUnifiedValueExpression(getFacesContext(),this.style);
				// Unlike the boolean attributes, style and styleClass have no literal check: any
				// expression, even a constant one, is stored as a value expression, while a plain
				// string is set directly.
				targetComponent.setUnifiedValueExpression("style", valueExpression);
			}
		    else { 
			    targetComponent.setStyle((String)this.style);
	 	    }
	    }
	    
	    if(this.styleClass != null) {
			if(isValueExpression(this.styleClass)) {
			    UnifiedValueExpression valueExpression = UnificationHelper.createUnifiedValueExpression(getFacesContext(),this.styleClass);
				targetComponent.setUnifiedValueExpression("styleClass", valueExpression);
			}
			else { 
			 	 targetComponent.setStyleClass((String)this.styleClass);
			}
	    }
	    
	    // movable
	       if(this.movable != null) {
	       		 if(isValueExpression(this.movable)) {
					 UnifiedValueExpression valueExpression = UnificationHelper.createUnifiedValueExpression(getFacesContext(),this.movable);
					 // movable follows the same three-way pattern as showSelectAll: a literal
					 // expression is parsed, a non-literal one is stored, and a plain string is
					 // parsed.
					 if(valueExpression.isLiteral())
					     targetComponent.setMovable(Boolean.valueOf(valueExpression.getExpressionString()).booleanValue());
					 else
						targetComponent.setUnifiedValueExpression("movable", valueExpression);        		
	       		 }
			     else { 
				    targetComponent.setMovable(new Boolean(((String) this.movable)).booleanValue());
			     }
	       }
	       
	       // resizable
	       if(this.resizable != null) {
	       		 if(isValueExpression(this.resizable)) {
					 UnifiedValueExpression valueExpression = UnificationHelper.createUnifiedValueExpression(getFacesContext(),this.resizable);
					 // resizable follows the same pattern, so an absent attribute leaves the
					 // component's own default in place.
					 if(valueExpression.isLiteral())
					     targetComponent.setResizable(Boolean.valueOf(valueExpression.getExpressionString()).booleanValue());
					 else
						targetComponent.setUnifiedValueExpression("resizable", valueExpression);        		
	       		 }
			     else { 
				    targetComponent.setResizable(new Boolean(((String) this.resizable)).booleanValue());
			     }
	       }   
					        
	}
}
