/*
 * Tag handler that copies attribute values from a page tag onto an HtmlInputEmail component. The
 * setters only store each attribute as an untyped Object, and release clears them again. The real
 * work happens in setProperties, which runs the superclass step first and then handles each
 * non-null attribute in turn. An attribute that isValueExpression accepts is bound on the
 * component by name as a unified value expression, while a plain value is converted where needed
 * and set through the typed setter. Literal converter ids become Converter objects through the
 * application, boolean attributes are parsed from text, and the validator and value-change
 * listener are wired only as method expressions.
 */
package com.lorvotor.faces.input.taglib.html;

import com.lorvotor.faces.input.component.html.HtmlInputEmail;
import com.lorvotor.faces.shared.version.UnificationHelper;
import com.lorvotor.faces.shared.version.UnifiedComponentTag;
import com.lorvotor.faces.shared.version.UnifiedMethodExpression;
import com.lorvotor.faces.shared.version.UnifiedValueExpression;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.event.ValueChangeEvent;

public class InputEmailTag extends UnifiedComponentTag {
      

	/**
	 * Read from the component class's constant, so the tag names the same component type that
	 * HtmlInputEmail declares.
	 */
	public String getComponentType() {
		return HtmlInputEmail.COMPONENT_TYPE;
	}

	/**
	 * Also taken from HtmlInputEmail, which keeps the renderer choice in one place with the
	 * component.
	 */
	public String getRendererType() {
		return HtmlInputEmail.RENDERER_TYPE;
	}

	
        
        /**
         * Each attribute is held as a raw Object until setProperties runs: it may be an expression
         * object or a plain String. Null means the attribute was not given, and the matching
         * component property is then left as it is.
         */
        private Object converter;
        private Object disabled;
        private Object immediate;
        private Object readOnly;
        private Object required;
        private Object shortcut;
        private Object style;
        private Object styleClass;
        private Object tooltip;
        private Object validator;
        private Object value;
        private Object valueChangeListener;
        
	/**
	 * Calls the superclass first, then nulls every held attribute so values from one use of this
	 * handler cannot reach the next. Because setProperties skips null fields, a cleared attribute
	 * leaves the matching component property unchanged.
	 */
	public void release() {
		super.release();
		                 converter = null;
         disabled = null;
         immediate = null;
         readOnly = null;
         required = null;
         shortcut = null;
         style = null;
         styleClass = null;
         tooltip = null;
         validator = null;
         value = null;
         valueChangeListener = null;
                 
	}
	
    	
    	/**
    	 * Each setter only records its argument; no conversion or check happens until
    	 * setProperties, so a bad value shows up there, not here.
    	 */
    	public void setConverter(Object newValue) {
    	    converter = newValue;
    	}
        
    	
    	public void setDisabled(Object newValue) {
    	    disabled = newValue;
    	}
        
    	
    	public void setImmediate(Object newValue) {
    	    immediate = newValue;
    	}
        
    	
    	public void setReadOnly(Object newValue) {
    	    readOnly = newValue;
    	}
        
    	
    	public void setRequired(Object newValue) {
    	    required = newValue;
    	}
        
    	
    	public void setShortcut(Object newValue) {
    	    shortcut = newValue;
    	}
        
    	
    	public void setStyle(Object newValue) {
    	    style = newValue;
    	}
        
    	
    	public void setStyleClass(Object newValue) {
    	    styleClass = newValue;
    	}
        
    	
    	public void setTooltip(Object newValue) {
    	    tooltip = newValue;
    	}
        
    	
    	public void setValidator(Object newValue) {
    	    validator = newValue;
    	}
        
    	
    	public void setValue(Object newValue) {
    	    value = newValue;
    	}
        
    	
    	public void setValueChangeListener(Object newValue) {
    	    valueChangeListener = newValue;
    	}
        
	
	/**
	 * The superclass step comes first, then each attribute below is applied on its own. No block
	 * reads another attribute, so the order between them carries no dependency.
	 */
	protected void setProperties(UIComponent component) {
		super.setProperties(component);
		
		// Fails with ClassCastException if the component is not an HtmlInputEmail; the casts to
		// the same class repeated below then always succeed.
		HtmlInputEmail targetComponent = (HtmlInputEmail)component;
		

		// Converter handling has three cases. A literal expression has its text used as a
		// converter id, a non-literal expression is bound under the name converter, and a plain
		// String is also used as an id. Both id cases call createConverter on the application and
		// store the resulting Converter on the component.
		if (this.converter != null) {
		if (UnifiedComponentTag.isValueExpression(this.converter)) {                   
                    /* literal ValueExpressions need to be converted to Converter objects */
		    UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(this.getFacesContext(), this.converter);
                    if ( expr.isLiteral() ) {
                        // The expression text is taken as the converter id itself, not evaluated.
                        String val = (String)(expr.getExpressionString());
                        Converter _converter = this.getFacesContext().getApplication().createConverter(val);
                        ((com.lorvotor.faces.input.component.html.HtmlInputEmail)targetComponent).setConverter(_converter);
                    } else {
                        ((com.lorvotor.faces.input.component.html.HtmlInputEmail)targetComponent).setUnifiedValueExpression("converter", UnificationHelper.createUnifiedValueExpression(this.getFacesContext(), this.converter));
                    }
		} else {
                    /* literal values are straightforward */
                    Converter _converter = this.getFacesContext().getApplication().createConverter((String)this.converter);
		    ((com.lorvotor.faces.input.component.html.HtmlInputEmail)targetComponent).setConverter(_converter);
                } }
              // Boolean attributes follow one pattern: a literal expression or a plain String is
              // parsed with Boolean.valueOf, so "true" in any letter case gives true, and anything
              // else, such as "yes" or "1", gives false. A non-literal expression is bound under
              // the property name instead.
              if (this.disabled != null) {
		if (UnifiedComponentTag.isValueExpression(this.disabled)) {                   
                    /* literal ValueExpressions need to be converted to Boolean objects */
		    UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(this.getFacesContext(), this.disabled);
                    if ( expr.isLiteral() ) {
                        ((com.lorvotor.faces.input.component.html.HtmlInputEmail)targetComponent).setDisabled( Boolean.valueOf(expr.getExpressionString()));
                    } else {
                        ((com.lorvotor.faces.input.component.html.HtmlInputEmail)targetComponent).setUnifiedValueExpression("disabled", expr);
                    }
		} else {
                    /* literal values are straightforward */
		    ((com.lorvotor.faces.input.component.html.HtmlInputEmail)targetComponent).setDisabled( Boolean.valueOf((String)this.disabled));
                } }
              // Same literal-or-expression split as disabled; for example a literal "False" sets
              // immediate to false.
              if (this.immediate != null) {
		if (UnifiedComponentTag.isValueExpression(this.immediate)) {                   
                    /* literal ValueExpressions need to be converted to Boolean objects */
		    UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(this.getFacesContext(), this.immediate);
                    if ( expr.isLiteral() ) {
                        ((com.lorvotor.faces.input.component.html.HtmlInputEmail)targetComponent).setImmediate( Boolean.valueOf(expr.getExpressionString()));
                    } else {
                        ((com.lorvotor.faces.input.component.html.HtmlInputEmail)targetComponent).setUnifiedValueExpression("immediate", expr);
                    }
		} else {
                    /* literal values are straightforward */
		    ((com.lorvotor.faces.input.component.html.HtmlInputEmail)targetComponent).setImmediate( Boolean.valueOf((String)this.immediate));
                } }
              if (this.readOnly != null) {
		if (UnifiedComponentTag.isValueExpression(this.readOnly)) {                   
                    /* literal ValueExpressions need to be converted to Boolean objects */
		    UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(this.getFacesContext(), this.readOnly);
                    if ( expr.isLiteral() ) {
                        ((com.lorvotor.faces.input.component.html.HtmlInputEmail)targetComponent).setReadOnly( Boolean.valueOf(expr.getExpressionString()));
                    } else {
                        ((com.lorvotor.faces.input.component.html.HtmlInputEmail)targetComponent).setUnifiedValueExpression("readOnly", expr);
                    }
		} else {
                    /* literal values are straightforward */
		    ((com.lorvotor.faces.input.component.html.HtmlInputEmail)targetComponent).setReadOnly( Boolean.valueOf((String)this.readOnly));
                } }
              if (this.required != null) {
		if (UnifiedComponentTag.isValueExpression(this.required)) {                   
                    /* literal ValueExpressions need to be converted to Boolean objects */
		    UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(this.getFacesContext(), this.required);
                    if ( expr.isLiteral() ) {
                        ((com.lorvotor.faces.input.component.html.HtmlInputEmail)targetComponent).setRequired( Boolean.valueOf(expr.getExpressionString()));
                    } else {
                        ((com.lorvotor.faces.input.component.html.HtmlInputEmail)targetComponent).setUnifiedValueExpression("required", expr);
                    }
		} else {
                    /* literal values are straightforward */
		    ((com.lorvotor.faces.input.component.html.HtmlInputEmail)targetComponent).setRequired( Boolean.valueOf((String)this.required));
                } }
              // String attributes need no conversion: an expression is bound under the property
              // name, otherwise the value must be a String or the cast throws ClassCastException.
              if (this.shortcut != null) {
		if (UnifiedComponentTag.isValueExpression(this.shortcut)) {                   
                    ((com.lorvotor.faces.input.component.html.HtmlInputEmail)targetComponent).setUnifiedValueExpression("shortcut", UnificationHelper.createUnifiedValueExpression(this.getFacesContext(), this.shortcut));
		} else {
                    ((com.lorvotor.faces.input.component.html.HtmlInputEmail)targetComponent).setShortcut( (String) this.shortcut);
                } }
              if (this.style != null) {
		if (UnifiedComponentTag.isValueExpression(this.style)) {                   
                    ((com.lorvotor.faces.input.component.html.HtmlInputEmail)targetComponent).setUnifiedValueExpression("style", UnificationHelper.createUnifiedValueExpression(this.getFacesContext(), this.style));
		} else {
                    ((com.lorvotor.faces.input.component.html.HtmlInputEmail)targetComponent).setStyle( (String) this.style);
                } }
              if (this.styleClass != null) {
		if (UnifiedComponentTag.isValueExpression(this.styleClass)) {                   
                    ((com.lorvotor.faces.input.component.html.HtmlInputEmail)targetComponent).setUnifiedValueExpression("styleClass", UnificationHelper.createUnifiedValueExpression(this.getFacesContext(), this.styleClass));
		} else {
                    ((com.lorvotor.faces.input.component.html.HtmlInputEmail)targetComponent).setStyleClass( (String) this.styleClass);
                } }
              if (this.tooltip != null) {
		if (UnifiedComponentTag.isValueExpression(this.tooltip)) {                   
                    ((com.lorvotor.faces.input.component.html.HtmlInputEmail)targetComponent).setUnifiedValueExpression("tooltip", UnificationHelper.createUnifiedValueExpression(this.getFacesContext(), this.tooltip));
		} else {
                    ((com.lorvotor.faces.input.component.html.HtmlInputEmail)targetComponent).setTooltip( (String) this.tooltip);
                } }
              
                // Only an expression is used here; a validator given as a plain value is not
                // applied, and the component keeps whatever validator it had.
                if (this.validator != null && UnifiedComponentTag.isValueExpression(this.validator)) {
                        // Parameter types of the method the expression must resolve to: the faces
                        // context, the component being validated and the value to check.
                        Class[] args = {
                            FacesContext.class,
                            UIComponent.class,
                            Object.class
                        };
                        UnifiedMethodExpression vb = UnificationHelper.createUnifiedMethodExpression(this.getFacesContext(), this.validator, args);                   
                        ((com.lorvotor.faces.input.component.html.HtmlInputEmail)targetComponent).setValidator(vb);
                }
            
              // The value needs no conversion, so a plain value of any type is handed to setValue
              // as it is.
              if (this.value != null) {
		if (UnifiedComponentTag.isValueExpression(this.value)) {                   
                    ((com.lorvotor.faces.input.component.html.HtmlInputEmail)targetComponent).setUnifiedValueExpression("value", UnificationHelper.createUnifiedValueExpression(this.getFacesContext(), this.value));
		} else {
                    ((com.lorvotor.faces.input.component.html.HtmlInputEmail)targetComponent).setValue( (Object) this.value);
                } }
              
                // As with the validator, only an expression is applied, created as a method
                // expression taking one ValueChangeEvent argument; any other value leaves the
                // listener unset.
                if (this.valueChangeListener != null && UnifiedComponentTag.isValueExpression(this.valueChangeListener)) {
                        Class[] args = {
                            ValueChangeEvent.class
                        };
                        UnifiedMethodExpression vb = UnificationHelper.createUnifiedMethodExpression(this.getFacesContext(), this.valueChangeListener, args);                   
                        ((com.lorvotor.faces.input.component.html.HtmlInputEmail)targetComponent).setValueChangeListener(vb);
                }
            
    }
}
