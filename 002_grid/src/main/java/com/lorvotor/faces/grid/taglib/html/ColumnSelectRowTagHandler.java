/*
 * Facelets handler for the select-row column tag. The constructor looks up four attributes once,
 * and onComponentCreated copies each present one onto the newly created HtmlColumnSelectRow. An
 * attribute whose raw text is an expression becomes a unified value expression on the component.
 * Otherwise a literal attribute is parsed directly and a non-literal one is evaluated against the
 * FaceletContext. Only defaultSelected, showSelectAll, style and styleClass are looked up here, so
 * movable and resizable are not read by this handler.
 */
package com.lorvotor.faces.grid.taglib.html;

import com.lorvotor.faces.grid.component.html.HtmlColumnSelectRow;
import com.lorvotor.faces.shared.version.UnificationHelper;
import com.lorvotor.faces.shared.version.UnifiedComponentTag;
import com.sun.facelets.FaceletContext;
import com.sun.facelets.tag.TagAttribute;
import com.sun.facelets.tag.jsf.ComponentConfig;
import com.sun.facelets.tag.jsf.ComponentHandler;

import javax.faces.component.UIComponent;

/**
 * Facelets handler for the ColumnSelectRow tag. It copies the tag attributes
 * onto the component once the component has been created.
 * 
 */
public class ColumnSelectRowTagHandler extends ComponentHandler {
    
    private TagAttribute showSelectAll;
    private TagAttribute style;
    private TagAttribute styleClass;
    private TagAttribute defaultSelected;

   /**
    * An attribute missing from the tag leaves its field null, and onComponentCreated then skips
    * that property.
    */
   public ColumnSelectRowTagHandler (ComponentConfig config) {
       super(config);
       this.defaultSelected = getAttribute("defaultSelected");
       this.showSelectAll = getAttribute("showSelectAll");
       this.style = getAttribute("style");
       this.styleClass = getAttribute("styleClass");
   }
   
   
   /**
	 * Sets the defaultSelected, showSelectAll, style and styleClass properties of the
	 * created component, either as value expressions or as plain values.
	 * 
	 * @see com.sun.facelets.tag.jsf.ComponentHandler#onComponentCreated(com.sun.facelets.FaceletContext, javax.faces.component.UIComponent, javax.faces.component.UIComponent)
	 */
    protected void onComponentCreated( FaceletContext ctx, UIComponent c, UIComponent parent ) { 
       // The cast throws ClassCastException if the handler is configured for a component of
       // another type.
       HtmlColumnSelectRow targetComponent = (HtmlColumnSelectRow) c;
      	       
		if (this.defaultSelected != null) {
			// The expression test runs on the attribute's raw text, so it decides the path before
			// the Facelets isLiteral check further down is consulted.
			if(UnifiedComponentTag.isValueExpression(this.defaultSelected.getValue())) {
				targetComponent.setUnifiedValueExpression("defaultSelected", 
			    		UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.defaultSelected.getValue()));
			} 
			else {
				if (this.defaultSelected.isLiteral()) {
					// Boolean.valueOf gives true only for "true" in any letter case; every other
					// literal, such as "yes", sets false.
					targetComponent.setDefaultSelected(Boolean.valueOf(this.defaultSelected.getValue()).booleanValue());
				}
				else {
					// A non-literal value that evaluates to a Boolean is used as is. Otherwise the
					// attribute is evaluated a second time and cast to String, and a null result
					// gives false because Boolean.valueOf(null) is false.
					Object value = this.defaultSelected.getObject(ctx);
					if (value instanceof Boolean) {
						targetComponent.setDefaultSelected(((Boolean) value).booleanValue());
					} else {
						targetComponent.setDefaultSelected(Boolean.valueOf((String)this.defaultSelected.getObject(ctx)).booleanValue());
					}
				}
			}
		}
		
		if (this.showSelectAll != null) {
			if(UnifiedComponentTag.isValueExpression(this.showSelectAll.getValue())) {
				targetComponent.setUnifiedValueExpression("showSelectAll", 
			    		UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.showSelectAll.getValue()));
			} 
			else {
				if (this.showSelectAll.isLiteral()) {
					targetComponent.setShowSelectAll(Boolean.valueOf(this.showSelectAll.getValue()).booleanValue());
				} else {
					// showSelectAll is resolved the same way as defaultSelected: first by
					// expression text, then as a literal, then by evaluating the attribute.
					Object value = this.showSelectAll.getObject(ctx);
					if (value instanceof Boolean) {
						targetComponent.setShowSelectAll(((Boolean) value).booleanValue());
					} else {
						targetComponent.setShowSelectAll(Boolean.valueOf((String)this.showSelectAll.getObject(ctx)).booleanValue());
					}
				}
			}
		}
                
	    if(this.style != null) {
			if(UnifiedComponentTag.isValueExpression(this.style.getValue())) {
			    targetComponent.setUnifiedValueExpression("style", 
			    		UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.style.getValue()));
			} 
			else {
				if (this.style.isLiteral()) {
			    	targetComponent.setStyle(this.style.getValue());
			    }
				else {
					// For style, an evaluated result that is not a String is not used; the
					// attribute's raw text is set instead.
					Object value = this.style.getObject(ctx);
					if (value instanceof String) {
						targetComponent.setStyle((String) value);
					} else {
						targetComponent.setStyle(this.style.getValue());
					}
				}
			}
	    }
	    
	    if(this.styleClass != null) {
			if(UnifiedComponentTag.isValueExpression(this.styleClass.getValue())) {
			    targetComponent.setUnifiedValueExpression("styleClass", 
			    		UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.styleClass.getValue()));
			} 
			else {
				if (this.styleClass.isLiteral()) {
			    	 targetComponent.setStyleClass(this.styleClass.getValue());
				}
				else {
					// styleClass uses the same fallback as style: a non-String evaluated result is
					// replaced by the raw attribute text.
					Object value = this.styleClass.getObject(ctx);
					if (value instanceof String) {
						targetComponent.setStyleClass((String) value);
					} else {
						targetComponent.setStyleClass(this.styleClass.getValue());
					}
				}
			}
	    }
	    
    }
}
