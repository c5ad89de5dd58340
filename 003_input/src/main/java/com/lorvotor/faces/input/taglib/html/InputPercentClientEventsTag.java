/*
 * Tag handler that carries five client-side event attributes from a page tag onto an
 * HtmlInputPercentClientEvents component. The setters store each attribute untyped, and release
 * clears them. setProperties runs the superclass step and then, for each non-null attribute,
 * either binds it on the component by name as a unified value expression or sets it as a String
 * through the matching setter. No attribute needs conversion or depends on another, so every one
 * is handled the same way.
 */
package com.lorvotor.faces.input.taglib.html;

import com.lorvotor.faces.input.component.html.HtmlInputPercentClientEvents;
import com.lorvotor.faces.shared.version.UnificationHelper;
import com.lorvotor.faces.shared.version.UnifiedComponentTag;

import javax.faces.component.UIComponent;

public class InputPercentClientEventsTag extends UnifiedComponentTag {
      

	/**
	 * Both type strings come from the component class, so the tag and the component name the same
	 * component and renderer.
	 */
	public String getComponentType() {
		return HtmlInputPercentClientEvents.COMPONENT_TYPE;
	}

	public String getRendererType() {
		return HtmlInputPercentClientEvents.RENDERER_TYPE;
	}

	
        
        /**
         * Null means the attribute was not given, and the component property is left untouched;
         * otherwise the value is an expression object or a String.
         */
        private Object initialize;
        private Object onBlur;
        private Object onChange;
        private Object onFocus;
        private Object onSelect;
        
	/**
	 * Calls the superclass first, then nulls every field so one use of this handler leaves nothing
	 * for the next.
	 */
	public void release() {
		super.release();
		                 initialize = null;
         onBlur = null;
         onChange = null;
         onFocus = null;
         onSelect = null;
                 
	}
	
    	
    	/**
    	 * Records the raw value only; it is interpreted in setProperties.
    	 */
    	public void setInitialize(Object newValue) {
    	    initialize = newValue;
    	}
        
    	
    	public void setOnBlur(Object newValue) {
    	    onBlur = newValue;
    	}
        
    	
    	public void setOnChange(Object newValue) {
    	    onChange = newValue;
    	}
        
    	
    	public void setOnFocus(Object newValue) {
    	    onFocus = newValue;
    	}
        
    	
    	public void setOnSelect(Object newValue) {
    	    onSelect = newValue;
    	}
        
	
	protected void setProperties(UIComponent component) {
		super.setProperties(component);
		
		// Casting through Object makes the compiler accept the conversion whatever the declared
		// relation between the two types. A component of any other type still fails here at
		// runtime with ClassCastException.
		HtmlInputPercentClientEvents targetComponent = (HtmlInputPercentClientEvents)(Object)component;
		

		// Expressions are bound under the property name; plain values must be Strings, or the cast
		// throws ClassCastException. The four blocks below repeat this for the other event
		// attributes.
		if (this.initialize != null) {
		if (UnifiedComponentTag.isValueExpression(this.initialize)) {                   
                    ((com.lorvotor.faces.input.component.html.HtmlInputPercentClientEvents)targetComponent).setUnifiedValueExpression("initialize", UnificationHelper.createUnifiedValueExpression(this.getFacesContext(), this.initialize));
		} else {
                    ((com.lorvotor.faces.input.component.html.HtmlInputPercentClientEvents)targetComponent).setInitialize( (String) this.initialize);
                } }
              if (this.onBlur != null) {
		if (UnifiedComponentTag.isValueExpression(this.onBlur)) {                   
                    ((com.lorvotor.faces.input.component.html.HtmlInputPercentClientEvents)targetComponent).setUnifiedValueExpression("onBlur", UnificationHelper.createUnifiedValueExpression(this.getFacesContext(), this.onBlur));
		} else {
                    ((com.lorvotor.faces.input.component.html.HtmlInputPercentClientEvents)targetComponent).setOnBlur( (String) this.onBlur);
                } }
              if (this.onChange != null) {
		if (UnifiedComponentTag.isValueExpression(this.onChange)) {                   
                    ((com.lorvotor.faces.input.component.html.HtmlInputPercentClientEvents)targetComponent).setUnifiedValueExpression("onChange", UnificationHelper.createUnifiedValueExpression(this.getFacesContext(), this.onChange));
		} else {
                    ((com.lorvotor.faces.input.component.html.HtmlInputPercentClientEvents)targetComponent).setOnChange( (String) this.onChange);
                } }
              if (this.onFocus != null) {
		if (UnifiedComponentTag.isValueExpression(this.onFocus)) {                   
                    ((com.lorvotor.faces.input.component.html.HtmlInputPercentClientEvents)targetComponent).setUnifiedValueExpression("onFocus", UnificationHelper.createUnifiedValueExpression(this.getFacesContext(), this.onFocus));
		} else {
                    ((com.lorvotor.faces.input.component.html.HtmlInputPercentClientEvents)targetComponent).setOnFocus( (String) this.onFocus);
                } }
              if (this.onSelect != null) {
		if (UnifiedComponentTag.isValueExpression(this.onSelect)) {                   
                    ((com.lorvotor.faces.input.component.html.HtmlInputPercentClientEvents)targetComponent).setUnifiedValueExpression("onSelect", UnificationHelper.createUnifiedValueExpression(this.getFacesContext(), this.onSelect));
		} else {
                    ((com.lorvotor.faces.input.component.html.HtmlInputPercentClientEvents)targetComponent).setOnSelect( (String) this.onSelect);
                } }
            
    }            
}
