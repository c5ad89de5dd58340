/*
 * Connects a JSP tag for a regular-expression input field to its component. The container calls
 * one setter per tag attribute, and each setter stores the raw attribute as an Object.
 * setProperties later copies every non-null attribute onto an HtmlInputRegularExpression. For each
 * one it either binds an expression under the property name or converts plain text itself to a
 * boolean, an int, a String or a converter looked up by id. release nulls all fifteen stored
 * attributes so that a reused tag instance carries nothing over to the next component.
 */
package com.lorvotor.faces.input.taglib.html;

import com.lorvotor.faces.input.component.html.HtmlInputRegularExpression;
import com.lorvotor.faces.shared.version.UnificationHelper;
import com.lorvotor.faces.shared.version.UnifiedComponentTag;
import com.lorvotor.faces.shared.version.UnifiedMethodExpression;
import com.lorvotor.faces.shared.version.UnifiedValueExpression;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ValueChangeEvent;

/**
 * InputRegularExpressionTag
 */
public class InputRegularExpressionTag extends UnifiedComponentTag 
{
    /** Creates a new instance of InputRegularExpressionTag */
    public InputRegularExpressionTag()
    {
    }


    /**
     * getComponentType
     */
    public String getComponentType()
    {
        // setProperties casts the component created for this type to HtmlInputRegularExpression,
        // so that cast throws ClassCastException unless this type yields that class.
        return HtmlInputRegularExpression.COMPONENT_TYPE;
    }

    /**
     * getRendererType
     */ 
    public String getRendererType()
    {
        // Both type names come from constants on the component class, so the tag never names a
        // renderer of its own choosing.
        return HtmlInputRegularExpression.RENDERER_TYPE;
    }

    /**
     * release
     */
    public void release()
    {
        // The base class is released first. After that, every attribute field must be nulled,
        // because any field left set would be pushed onto the next component by setProperties.
        super.release();

        converter = null;
        disabled = null;
        immediate = null;
        maximumLength = null;
        minimumLength = null;
        readOnly = null;
        regularExpression = null;
        required = null;
        shortcut = null;
        this.style = null;
        styleClass = null;
        tooltip = null;
        validator = null;
        value = null;
        valueChangeListener = null;
        

    }


    /**
     * Applies each attribute that was set. A null field means the attribute was absent, and the
     * component then keeps whatever value it already had for that property.
     */
    protected void setProperties( UIComponent component)
    {        
        // The base properties are applied first, so any property set below overwrites a same-named
        // value the base may have set.
        super.setProperties( component);
        // Throws ClassCastException if the component is not an HtmlInputRegularExpression.
        HtmlInputRegularExpression targetComponent = (HtmlInputRegularExpression) component;

        if (this.converter != null) 
        {
            // Check to see if the new object is a value expression
            if (isValueExpression( this.converter)) 
            {
				Object obj = this.converter;

                // Wrap the value in a unified value expression
				UnifiedValueExpression expr = 
					UnificationHelper.createUnifiedValueExpression( 
							getFacesContext(), obj );

                // A literal expression has no deferred part, so its text is used at once instead
                // of being bound for later evaluation.
                if( expr.isLiteral())
                {
					// A literal converter expression is read as a converter id, the same as the
					// plain-text branch below.
					String expressionValue = expr.getExpressionString();

                    // A literal expression holds a converter id.
					javax.faces.convert.Converter createdConverter = 
						getFacesContext().getApplication().createConverter( 
								expressionValue );	
                    // Converter ids the application does not know make createConverter fail under
                    // the JSF rules, so a typo here stops setProperties.
                    targetComponent.setConverter(createdConverter);
                } 
                else 
                {
                    // Let the component resolve the converter from the value expression.
                    targetComponent.setUnifiedValueExpression("converter", 
						UnificationHelper.createUnifiedValueExpression(
							getFacesContext(), obj));
                }
            } 
            else 
            {
                // Not an expression: treat the value as a converter id
                javax.faces.convert.Converter createdConverter = getFacesContext()
                .getApplication().createConverter((String)this.converter);
                // A converter attribute that is neither an expression nor a String fails this cast
                // with ClassCastException.
                targetComponent.setConverter(createdConverter);
            }
        }

        if (this.disabled != null) 
        {
            // Check to see if the new object is a value expression
            if (isValueExpression( this.disabled)) 
            {
				Object obj = this.disabled;

                // Wrap the value in a unified value expression
				UnifiedValueExpression expr = 
					UnificationHelper.createUnifiedValueExpression( 
							getFacesContext(), obj );

                if( expr.isLiteral())
                {
					String expressionValue = expr.getExpressionString();

				    // Boolean.valueOf returns true only for "true" in any letter case. For
				    // example, "TRUE" gives true, while "yes", "1" or "" give false, with no error
				    // raised.
				    targetComponent.setDisabled( 
						Boolean.valueOf(expressionValue).booleanValue());
                }
                else
                {
				    // Binding the expression under "disabled" lets the component evaluate it when
				    // it needs the value, rather than once during this call.
				    targetComponent.setUnifiedValueExpression("disabled", expr);
                }
            }
            else
            {
                // This follows the same parsing rule as the literal branch: any text other than
                // "true" leaves the field enabled.
                targetComponent.setDisabled(
                    Boolean.valueOf((String) this.disabled).booleanValue()); 
            }
        }
        if (this.immediate != null) 
        {
            // Check to see if the new object is a value expression
            if (isValueExpression( this.immediate)) 
            {
				Object obj = this.immediate;

                // Wrap the value in a unified value expression
				UnifiedValueExpression expr = 
					UnificationHelper.createUnifiedValueExpression( 
							getFacesContext(), obj );

                if( expr.isLiteral())
                {
					String expressionValue = expr.getExpressionString();

				    // This uses the same true-or-false rule as disabled, so only "true" in any
				    // case sets immediate.
				    targetComponent.setImmediate( 
						Boolean.valueOf(expressionValue).booleanValue());
                }
                else
                {
				    targetComponent.setUnifiedValueExpression("immediate", expr);
                }
            }
            else
            {
                targetComponent.setImmediate(
                    Boolean.valueOf((String) this.immediate).booleanValue()); 
            }
        }

        if (this.maximumLength != null) 
        {
            // Check to see if the new object is a value expression
            if (isValueExpression( this.maximumLength)) 
            {
				Object obj = this.maximumLength;

                // Wrap the value in a unified value expression
				UnifiedValueExpression expr = 
					UnificationHelper.createUnifiedValueExpression( 
							getFacesContext(), obj );

                if( expr.isLiteral())
                {
					String expressionValue = expr.getExpressionString();

				    // Integer.parseInt turns "40" into 40. Text such as "40px", "" or a number
				    // above 2147483647 throws NumberFormatException, which escapes setProperties
				    // and leaves every later attribute unapplied.
				    targetComponent.setMaximumLength( 
						Integer.parseInt( expressionValue));
                }
                else
                {			
                    targetComponent.setUnifiedValueExpression("maximumLength", expr);
                }
            }
            else
            {
                // Plain text is parsed the same way as a literal expression, with the same
                // exception on non-numeric input.
                targetComponent.setMaximumLength(
                    Integer.parseInt((String) this.maximumLength)); 
            }
        }

        if (this.minimumLength != null) 
        {
            // Check to see if the new object is a value expression
            if (isValueExpression( this.minimumLength)) 
            {
				Object obj = this.minimumLength;

                // Wrap the value in a unified value expression
				UnifiedValueExpression expr = 
					UnificationHelper.createUnifiedValueExpression( 
							getFacesContext(), obj );

                if( expr.isLiteral())
                {
					String expressionValue = expr.getExpressionString();

				    // Nothing here compares this value with maximumLength, so the component can
				    // receive a minimum larger than the maximum.
				    targetComponent.setMinimumLength( 
						Integer.parseInt( expressionValue));
                }
                else
                {
				    targetComponent.setUnifiedValueExpression("minimumLength", expr);
                }
            }
            else
            {
                targetComponent.setMinimumLength(
                    Integer.parseInt((String) this.minimumLength)); 
            }
        }

        if (this.readOnly != null) 
        {
            // Check to see if the new object is a value expression
            if (isValueExpression( this.readOnly)) 
            {
				Object obj = this.readOnly;

                // Wrap the value in a unified value expression
				UnifiedValueExpression expr = 
					UnificationHelper.createUnifiedValueExpression( 
							getFacesContext(), obj );

                if( expr.isLiteral())
                {
					String expressionValue = expr.getExpressionString();

				    targetComponent.setReadOnly( 
						Boolean.valueOf(expressionValue).booleanValue());
                }
                else
                {
				    targetComponent.setUnifiedValueExpression("readOnly", expr);
                }
            }
            else
            {
                targetComponent.setReadOnly(
                    Boolean.valueOf((String) this.readOnly).booleanValue()); 
            }
        }

        if (this.regularExpression != null) 
        {
            // Check to see if the new object is a value expression
            if (isValueExpression( this.regularExpression)) 
            {
                // Unlike the boolean and length attributes, any regularExpression expression is
                // bound, including a literal one, with no isLiteral check.
                targetComponent.setUnifiedValueExpression("regularExpression", 
					UnificationHelper.createUnifiedValueExpression(
						getFacesContext(), this.regularExpression));
            }
            else
            {
                // The pattern text is stored as given. It is not compiled here, so a malformed
                // pattern is not caught at this point.
                targetComponent.setRegularExpression(
                    (String) this.regularExpression); 
            }
        }

        if (this.required != null) 
        {
            // Check to see if the new object is a value expression
            if (isValueExpression( this.required)) 
            {
				Object obj = this.required;

                // Wrap the value in a unified value expression
				UnifiedValueExpression expr = 
					UnificationHelper.createUnifiedValueExpression( 
							getFacesContext(), obj );

                if( expr.isLiteral())
                {
					String expressionValue = expr.getExpressionString();

				    // This uses the same true-or-false rule as disabled: only "true" in any case
				    // makes the field required.
				    targetComponent.setRequired( 
						Boolean.valueOf(expressionValue).booleanValue());
                }
                else
                {
				    targetComponent.setUnifiedValueExpression("required", expr);
                }
            }
            else
            {
                targetComponent.setRequired(
                    Boolean.valueOf((String) this.required).booleanValue()); 
            }
        }

        // shortcut, style, styleClass and tooltip follow the regularExpression path: an expression
        // is always bound, and anything else is cast to String and set directly.
        if (this.shortcut != null) 
        {
            // Check to see if the new object is a value expression
            if (isValueExpression( this.shortcut)) 
            {		
                targetComponent.setUnifiedValueExpression("shortcut", 
					UnificationHelper.createUnifiedValueExpression( 
						getFacesContext(), this.shortcut));
            }
            else
            {
                targetComponent.setShortcut( (String) this.shortcut); 
            }
        }

        if (this.style != null) 
        {
            // Check to see if the new object is a value expression
            if (isValueExpression( this.style)) 
            {		
                targetComponent.setUnifiedValueExpression("style", 
					UnificationHelper.createUnifiedValueExpression( 
						getFacesContext(), this.style));
            }
            else
            {
                targetComponent.setStyle( (String) this.style); 
            }
        }


        if (this.styleClass != null) 
        {
            // Check to see if the new object is a value expression
            if (isValueExpression( this.styleClass)) 
            {		
                targetComponent.setUnifiedValueExpression("styleClass", 
					UnificationHelper.createUnifiedValueExpression(
						getFacesContext(), this.styleClass));
            }
            else
            {
                targetComponent.setStyleClass( (String) this.styleClass); 
            }
        }

        if (this.tooltip != null) 
        {
            // Check to see if the new object is a value expression
            if (isValueExpression( this.tooltip)) 
            {
                targetComponent.setUnifiedValueExpression("tooltip", 
					UnificationHelper.createUnifiedValueExpression(
						getFacesContext(), this.tooltip));
            }
            else
            {
                targetComponent.setTooltip( (String) this.tooltip); 
            }
        }


        // validator
      if( (validator != null) && isValueExpression(validator))
      {
        // These parameter types match a validator method taking (FacesContext, UIComponent,
        // Object). A validator given as plain text rather than as an expression is ignored.
        Class[] args = new Class[] {
          FacesContext.class,
          UIComponent.class,
          Object.class
        };
        // Only the method expression is built and stored. No validator method is called while
        // properties are being set.
        UnifiedMethodExpression mb = 
			UnificationHelper.createUnifiedMethodExpression( 
				getFacesContext(), this.validator, args );
        targetComponent.setValidator(mb);
      } 

        // Unlike the other attributes, a plain value is not cast to String, so whatever object the
        // container supplied reaches the component unchanged.
        if (this.value != null) 
        {
            // Check to see if the new object is a value expression
            if (isValueExpression( this.value)) 
            {
				targetComponent.setUnifiedValueExpression("value", 
					UnificationHelper.createUnifiedValueExpression(
						getFacesContext(), this.value));
            }
            else
            {
                targetComponent.setValue(this.value); 
            }
        }
      	// valueChangeListener
      if( (valueChangeListener != null) && isValueExpression(valueChangeListener))
      {
        // A value-change listener method takes a single ValueChangeEvent. As with validator, a
        // plain-text listener attribute is skipped without any error.
        Class[] args = new Class[] {
          ValueChangeEvent.class
        };
        UnifiedMethodExpression mb = 
			UnificationHelper.createUnifiedMethodExpression( 
				getFacesContext(), this.valueChangeListener, args );
        targetComponent.setValueChangeListener(mb);
      }      

    }

    /**
     * Each field holds an attribute exactly as the container supplied it, either a String or an
     * expression object. That is why every field is typed Object and is tested with
     * isValueExpression before use.
     */
    private Object converter;
    private Object disabled;
    private Object immediate;
    private Object maximumLength;
    private Object minimumLength;
    private Object readOnly;
    private Object regularExpression;
    private Object required;
    private Object shortcut;
    private Object style;
    private Object styleClass;
    private Object tooltip;
	/**
	 * validator and valueChangeListener take effect only when they hold an expression. A
	 * plain-text value is stored but never applied.
	 */
	private Object validator;
	private Object value;
	private Object valueChangeListener;

    /**
     * Each setter only stores its argument. No checking or conversion happens until setProperties
     * runs.
     */
    public void setConverter(Object newValue)
    {
        this.converter = newValue;
    }

    public void setDisabled(Object newValue)
    {
        this.disabled = newValue;
    }

    public void setImmediate(Object newValue)
    {
        this.immediate = newValue;
    }

    public void setMaximumLength(Object newValue)
    {
        this.maximumLength = newValue;
    }

    public void setMinimumLength(Object newValue)
    {
        this.minimumLength = newValue;
    }

    public void setReadOnly(Object newValue)
    {
        this.readOnly = newValue;
    }

    public void setRegularExpression(Object newValue)
    {
        this.regularExpression = newValue;
    }

    public void setRequired(Object newValue)
    {
        this.required = newValue;
    }

    public void setShortcut(Object newValue)
    {
        this.shortcut = newValue;
    }

    public void setStyle(Object newValue)
    {
        this.style = newValue;
    }

    public void setStyleClass(Object newValue)
    {
        this.styleClass = newValue;
    }

    public void setTooltip(Object newValue)
    {
        this.tooltip = newValue;
    }

	public void setValidator(Object newValue)
	{
		this.validator = newValue;
	}

	public void setValue(Object newValue)
	{
		// The value may be any object; setProperties passes a non-expression value through without
		// a cast.
		this.value = newValue;
	}

	public void setValueChangeListener(Object newValue)
	{
		this.valueChangeListener = newValue;
	}
}
