/*
 * Works as a JSF tag handler for a percentage input component: each setter stores its attribute
 * unchanged in an Object field, and setProperties later copies every non-null field onto an
 * HtmlInputPercent. For each attribute, the value is either bound to the component as a unified
 * value or method expression, or converted (to Boolean, int, locale, number or Converter) and
 * assigned directly when it is a plain string or a literal expression. A null field means the
 * attribute was not given, so setters must run before setProperties. release resets every field to
 * null so that no value carries over to another component.
 */
package com.lorvotor.faces.input.taglib.html;

import com.lorvotor.faces.input.component.html.HtmlInputPercent;
import com.lorvotor.faces.shared.helpers.TagHelper;
import com.lorvotor.faces.shared.version.UnificationHelper;
import com.lorvotor.faces.shared.version.UnifiedComponentTag;
import com.lorvotor.faces.shared.version.UnifiedMethodExpression;
import com.lorvotor.faces.shared.version.UnifiedValueExpression;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.event.ValueChangeEvent;

/**
 * The InputPercent component allows the user to enter numerical values in the form of a percentage. The user can specify a minimum and maximum value for acceptable input as well as the preferred locale. 
 */
public class InputPercentTag extends UnifiedComponentTag 
{
    // === field declarations ==============================================================================
    
        private Object converter;
        /**
         * Each field holds the raw attribute exactly as its setter received it, either a plain
         * String or an expression object, and stays null until set; setProperties reads these
         * fields and chooses per field how to turn the raw value into a component property.
         */
        private Object disabled;
        private Object immediate;
        private Object locale;
        private Object maximumFractionDigits;
        private Object maximumIntegerDigits;
        private Object maximumNumber;
        private Object minimumFractionDigits;
        private Object minimumIntegerDigits;
        private Object minimumNumber;
        private Object numberType;
        private Object parseIntegerOnly;
        private Object readOnly;
        private Object required;
        private Object shortcut;
        private Object style;
        private Object styleClass;
        private Object tooltip;
        private Object validator;
        private Object value;
        private Object valueChangeListener;
    
    
    // === properties ======================================================================================
  
        /*
         * Gets the component type for this component
         */
        public String getComponentType() { return HtmlInputPercent.COMPONENT_TYPE; }

        /*
         * Gets the renderer type for this component
         */
        public String getRendererType() { return HtmlInputPercent.RENDERER_TYPE; }
    
    
    // === public methods ==================================================================================
        
        /*
         * Resets properties
         */
        public void release() 
        {
            // The base class releases its own state first, then every field is nulled; because
            // setProperties skips null fields, a value left here would be applied again to the
            // next component this handler configures.
            super.release();
            converter = null; 
            disabled = null; 
            immediate = null; 
            locale = null; 
            maximumFractionDigits = null; 
            maximumIntegerDigits = null; 
            maximumNumber = null; 
            minimumFractionDigits = null; 
            minimumIntegerDigits = null; 
            minimumNumber = null; 
            numberType = null; 
            parseIntegerOnly = null; 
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
    
    // === property setters ================================================================================
    
        /**
         *   
         * A converter id or EL expression.<br/><br/>The converter to use.<br/>
         * 
         */
        public void setConverter(Object newValue) { converter = newValue; }

        /**
         *   
         * A boolean value.<br/><br/>When true, renders as disabled (unusable).<br/>
         * 
         */
        public void setDisabled(Object newValue) { disabled = newValue; }

        /**
         *   
         * A boolean value.<br/><br/>When true, events are fired immediately.<br/>
         * 
         */
        public void setImmediate(Object newValue) { immediate = newValue; }

        /**
         *   
         * A locale value.<br/><br/>The locale used to format the value of the <strong>InputPercent</strong> control.<br/>
         * 
         */
        public void setLocale(Object newValue) { locale = newValue; }

        /**
         *   
         * An integer value.<br/><br/>The maximum number of characters allowed in the fractional part of a number.<br/>
         * 
         */
        public void setMaximumFractionDigits(Object newValue) { maximumFractionDigits = newValue; }

        /**
         *   
         * An integer value.<br/><br/>The maximum number of characters allowed in the integer part of a number.<br/>
         * 
         */
        public void setMaximumIntegerDigits(Object newValue) { maximumIntegerDigits = newValue; }

        /**
         *   
         * A number value.<br/><br/>The maximum acceptable value (as a percentage).<br/>
         * 
         */
        public void setMaximumNumber(Object newValue) { maximumNumber = newValue; }

        /**
         *   
         * An integer value.<br/><br/>The minimum number of characters allowed in the fractional part of a number.<br/>
         * 
         */
        public void setMinimumFractionDigits(Object newValue) { minimumFractionDigits = newValue; }

        /**
         *   
         * An integer value.<br/><br/>The minimum number of characters allowed in the integer part of a number.<br/>
         * 
         */
        public void setMinimumIntegerDigits(Object newValue) { minimumIntegerDigits = newValue; }

        /**
         *   
         * A number value.<br/><br/>The minimum acceptable value (as a percentage).<br/>
         * 
         */
        public void setMinimumNumber(Object newValue) { minimumNumber = newValue; }

        /**
         *   
         * A String value.<br/><br/>Indicates the number format.<br/>
         * 
         */
        public void setNumberType(Object newValue) { numberType = newValue; }

        /**
         *   
         * A boolean value.<br/><br/>When true, parses only the integer part of the number.<br/>
         * 
         */
        public void setParseIntegerOnly(Object newValue) { parseIntegerOnly = newValue; }

        /**
         *   
         * A boolean value.<br/><br/>When true, renders the component as read only.<br/>
         * 
         */
        public void setReadOnly(Object newValue) { readOnly = newValue; }

        /**
         *   
         * A boolean value.<br/><br/>When true, this field is required to be filled in.<br/>
         * 
         */
        public void setRequired(Object newValue) { required = newValue; }

        /**
         *   
         * A value of type String.<br/><br/>The shortcut key for this control.<br/>
         * 
         */
        public void setShortcut(Object newValue) { shortcut = newValue; }

        /**
         *   
         * A value of type String representing a CSS style.<br/><br/>The CSS style definitions for this control.<br/>
         * 
         */
        public void setStyle(Object newValue) { style = newValue; }

        /**
         *   
         * A value of type String representing a CSS class.<br/><br/>The CSS class name for this control.<br/>
         * 
         */
        public void setStyleClass(Object newValue) { styleClass = newValue; }

        /**
         *   
         * A String value.<br/><br/>The tooltip for this control.<br/>
         * 
         */
        public void setTooltip(Object newValue) { tooltip = newValue; }

        /**
         *   
         * A method expression taking (FacesContext, UIComponent, Object).<br/><br/>The validator associated with this control.<br/>
         * 
         */
        public void setValidator(Object newValue) { validator = newValue; }

        /**
         *   
         * A value or EL expression.<br/><br/>The value of this control (as a percentage).<br/>
         * 
         */
        public void setValue(Object newValue) { value = newValue; }

        /**
         *   
         * A method expression taking a ValueChangeEvent.<br/><br/>The listener to associate with this control.<br/>
         * 
         */
        public void setValueChangeListener(Object newValue) { valueChangeListener = newValue; }

    
    
    // === UIComponentTag implementation ===================================================================
    
        /*
         * Assigns property values from tag attributes to component. Only set a value if tag attribute is set.
         */
        protected void setProperties(UIComponent component) 
        {
            // Properties handled by the base tag are applied before the percent-specific ones
            // below, so any later assignment to the same property here would take precedence.
            super.setProperties(component);
            
            // The cast sits outside any try block, so a component that is not an HtmlInputPercent
            // throws ClassCastException out of setProperties before any attribute is copied.
            HtmlInputPercent targetComponent = (HtmlInputPercent)component;

      
      // The converter attribute is resolved three ways: a literal expression and a plain string
      // both become a Converter instance through the application, while a non-literal expression
      // is stored as the deferred "converter" binding; unlike the blocks below, this one has no
      // try, so failures from createConverter or the String cast reach the caller.
      if (converter != null) { 
        // isValueExpression is inherited from the base tag; its verdict decides whether the value
        // is wrapped in a UnifiedValueExpression or treated as a plain string.
        if (isValueExpression(converter)) {
          UnifiedValueExpression expr = 
            UnificationHelper.createUnifiedValueExpression(getFacesContext(), converter); 
          // A literal expression carries no EL to evaluate, so its expression text is used
          // directly as a converter id, the same way a plain string would be.
          if (expr.isLiteral()) {
            String val = expr.getExpressionString();
            // Application.createConverter looks the id up among registered converters; an unknown
            // id makes it throw a FacesException, which is not caught here.
            Converter _converter = getFacesContext().getApplication().createConverter(val);
            targetComponent.setConverter(_converter); 
          } else {
            // A non-literal converter expression is kept unevaluated under the property name
            // "converter", so the component resolves it later rather than at tag time.
            targetComponent.setUnifiedValueExpression( 
              "converter", 
              UnificationHelper.createUnifiedValueExpression(getFacesContext(), converter) 
            );
          } 
        } else {
          // A non-expression converter attribute must be a String id; any other type fails the
          // cast with an uncaught ClassCastException.
          Converter _converter = getFacesContext().getApplication().createConverter((String)converter);
          targetComponent.setConverter(_converter); 
        } 
      } 

      
            // Boolean attributes follow one pattern: a non-literal expression is bound under the
            // property name, while a literal or plain string is parsed with Boolean.valueOf, and
            // any exception in between is swallowed, leaving the property as it was.
            if (disabled != null) { 
                try {
                    if (isValueExpression(disabled)) {
              UnifiedValueExpression expr = 
                UnificationHelper.createUnifiedValueExpression(getFacesContext(), disabled); 
              if (expr.isLiteral()) {
                // Boolean.valueOf is case-insensitive and yields true only for the text "true":
                // "TRUE" gives true, while "yes", "1" or an empty string all give false rather
                // than an error.
                targetComponent.setDisabled(Boolean.valueOf(expr.getExpressionString()));
              } else {
                targetComponent.setUnifiedValueExpression( 
                  "disabled", expr 
                );
              } 
                    } else {
                        // If the raw attribute is neither an expression nor a String, the cast
                        // throws, the catch below absorbs it, and disabled is simply not set.
                        targetComponent.setDisabled(Boolean.valueOf((String)disabled));
                    }
                } catch (Exception ex) {} 
            } 
      
            // Same handling as disabled; a value such as "True" becomes Boolean.TRUE and the
            // component's immediate flag is set directly.
            if (immediate != null) { 
                try {
                    if (isValueExpression(immediate)) {
              UnifiedValueExpression expr = 
                UnificationHelper.createUnifiedValueExpression(getFacesContext(), immediate); 
              if (expr.isLiteral()) {
                targetComponent.setImmediate(Boolean.valueOf(expr.getExpressionString()));
              } else {
                targetComponent.setUnifiedValueExpression( 
                  "immediate", expr 
                );
              } 
                    } else {
                        targetComponent.setImmediate(Boolean.valueOf((String)immediate));
                    }
                } catch (Exception ex) {} 
            } 
      
      // Locale text is handed to TagHelper.parseLocale; whatever that helper throws for text it
      // cannot read is caught here, so a bad locale leaves the component's locale unchanged.
      if (locale != null) { 
        try {
          if (isValueExpression(locale)) {
            UnifiedValueExpression expr = 
              UnificationHelper.createUnifiedValueExpression(getFacesContext(), locale); 
            if (expr.isLiteral()) {
              targetComponent.setLocale(TagHelper.parseLocale(expr.getExpressionString()));
            } else {
              targetComponent.setUnifiedValueExpression( 
                "locale", expr 
              );
            } 
          } else {
            targetComponent.setLocale(TagHelper.parseLocale((String)locale));
          }
        } catch (Exception ex) {} 
      }         
      // Digit-count attributes go through Integer.parseInt, which accepts only a whole number in
      // decimal form.
      if (maximumFractionDigits != null) { 
        try {
          if (isValueExpression(maximumFractionDigits)) {
            UnifiedValueExpression expr = 
              UnificationHelper.createUnifiedValueExpression(getFacesContext(), maximumFractionDigits); 
            if (expr.isLiteral()) {
              // For example a literal "2" yields 2, while "2.5" or " 2" with a leading space
              // throws NumberFormatException, the catch swallows it and maximumFractionDigits
              // stays unset.
              targetComponent.setMaximumFractionDigits(Integer.parseInt(expr.getExpressionString()));
            } else {
              targetComponent.setUnifiedValueExpression( 
                "maximumFractionDigits", expr 
              );
            } 
          } else {
            targetComponent.setMaximumFractionDigits(Integer.parseInt((String)maximumFractionDigits));
          }
        } catch (Exception ex) {} 
      }         
      // Same integer parsing as maximumFractionDigits; a non-numeric literal silently leaves
      // maximumIntegerDigits unassigned.
      if (maximumIntegerDigits != null) { 
        try {
          if (isValueExpression(maximumIntegerDigits)) {
            UnifiedValueExpression expr = 
              UnificationHelper.createUnifiedValueExpression(getFacesContext(), maximumIntegerDigits); 
            if (expr.isLiteral()) {
              targetComponent.setMaximumIntegerDigits(Integer.parseInt(expr.getExpressionString()));
            } else {
              targetComponent.setUnifiedValueExpression( 
                "maximumIntegerDigits", expr 
              );
            } 
          } else {
            targetComponent.setMaximumIntegerDigits(Integer.parseInt((String)maximumIntegerDigits));
          }
        } catch (Exception ex) {} 
      }         
      // Bound values go through TagHelper.parseNumber rather than Integer.parseInt, so their
      // accepted format is whatever that helper parses; a parse failure is swallowed like the
      // others.
      if (maximumNumber != null) { 
        try {
          if (isValueExpression(maximumNumber)) {
            UnifiedValueExpression expr = 
              UnificationHelper.createUnifiedValueExpression(getFacesContext(), maximumNumber); 
            if (expr.isLiteral()) {
              targetComponent.setMaximumNumber(TagHelper.parseNumber(expr.getExpressionString()));
            } else {
              targetComponent.setUnifiedValueExpression( 
                "maximumNumber", expr 
              );
            } 
          } else {
            targetComponent.setMaximumNumber(TagHelper.parseNumber((String)maximumNumber));
          }
        } catch (Exception ex) {} 
      }         
      // Same integer handling as the maximum digit counts; nothing here checks that a minimum does
      // not exceed its matching maximum.
      if (minimumFractionDigits != null) { 
        try {
          if (isValueExpression(minimumFractionDigits)) {
            UnifiedValueExpression expr = 
              UnificationHelper.createUnifiedValueExpression(getFacesContext(), minimumFractionDigits); 
            if (expr.isLiteral()) {
              targetComponent.setMinimumFractionDigits(Integer.parseInt(expr.getExpressionString()));
            } else {
              targetComponent.setUnifiedValueExpression( 
                "minimumFractionDigits", expr 
              );
            } 
          } else {
            targetComponent.setMinimumFractionDigits(Integer.parseInt((String)minimumFractionDigits));
          }
        } catch (Exception ex) {} 
      }         
      // Same integer handling as minimumFractionDigits; a value such as "01" parses to 1 under
      // Integer.parseInt.
      if (minimumIntegerDigits != null) { 
        try {
          if (isValueExpression(minimumIntegerDigits)) {
            UnifiedValueExpression expr = 
              UnificationHelper.createUnifiedValueExpression(getFacesContext(), minimumIntegerDigits); 
            if (expr.isLiteral()) {
              targetComponent.setMinimumIntegerDigits(Integer.parseInt(expr.getExpressionString()));
            } else {
              targetComponent.setUnifiedValueExpression( 
                "minimumIntegerDigits", expr 
              );
            } 
          } else {
            targetComponent.setMinimumIntegerDigits(Integer.parseInt((String)minimumIntegerDigits));
          }
        } catch (Exception ex) {} 
      }         
      // Same number handling as maximumNumber; the minimum and maximum are assigned independently
      // and never compared here.
      if (minimumNumber != null) { 
        try {
          if (isValueExpression(minimumNumber)) {
            UnifiedValueExpression expr = 
              UnificationHelper.createUnifiedValueExpression(getFacesContext(), minimumNumber); 
            if (expr.isLiteral()) {
              targetComponent.setMinimumNumber(TagHelper.parseNumber(expr.getExpressionString()));
            } else {
              targetComponent.setUnifiedValueExpression( 
                "minimumNumber", expr 
              );
            } 
          } else {
            targetComponent.setMinimumNumber(TagHelper.parseNumber((String)minimumNumber));
          }
        } catch (Exception ex) {} 
      } 
            // String attributes skip the literal check: any value the base tag reports as an
            // expression is bound as a value expression, even one with no EL in it, and only a
            // non-expression value is cast and assigned directly.
            if (numberType != null) { 
                try {
                    if (isValueExpression(numberType)) {
                        targetComponent.setUnifiedValueExpression( 
                          "numberType", UnificationHelper.createUnifiedValueExpression(getFacesContext(), numberType) 
                        );
                    } else {
                        targetComponent.setNumberType((String)numberType);
                    }
                } catch (Exception ex) {} 
            } 
      
            // Same Boolean pattern as disabled, so an unrecognised literal such as "on" turns
            // parseIntegerOnly off rather than failing.
            if (parseIntegerOnly != null) { 
                try {
                    if (isValueExpression(parseIntegerOnly)) {
              UnifiedValueExpression expr = 
                UnificationHelper.createUnifiedValueExpression(getFacesContext(), parseIntegerOnly); 
              if (expr.isLiteral()) {
                targetComponent.setParseIntegerOnly(Boolean.valueOf(expr.getExpressionString()));
              } else {
                targetComponent.setUnifiedValueExpression( 
                  "parseIntegerOnly", expr 
                );
              } 
                    } else {
                        targetComponent.setParseIntegerOnly(Boolean.valueOf((String)parseIntegerOnly));
                    }
                } catch (Exception ex) {} 
            } 
       
            // Same Boolean pattern; a literal "false" sets readOnly to Boolean.FALSE explicitly
            // instead of leaving it unset.
            if (readOnly != null) { 
                try {
                    if (isValueExpression(readOnly)) {
              UnifiedValueExpression expr = 
                UnificationHelper.createUnifiedValueExpression(getFacesContext(), readOnly); 
              if (expr.isLiteral()) {
                targetComponent.setReadOnly(Boolean.valueOf(expr.getExpressionString()));
              } else {
                targetComponent.setUnifiedValueExpression( 
                  "readOnly", expr 
                );
              } 
                    } else {
                        targetComponent.setReadOnly(Boolean.valueOf((String)readOnly));
                    }
                } catch (Exception ex) {} 
            } 
     
            // Same Boolean pattern; an expression such as one naming a bean property is stored
            // unevaluated under "required" and resolved by the component later.
            if (required != null) { 
                try {
                    if (isValueExpression(required)) {
              UnifiedValueExpression expr = 
                UnificationHelper.createUnifiedValueExpression(getFacesContext(), required); 
              if (expr.isLiteral()) {
                targetComponent.setRequired(Boolean.valueOf(expr.getExpressionString()));
              } else {
                targetComponent.setUnifiedValueExpression( 
                  "required", expr 
                );
              } 
                    } else {
                        targetComponent.setRequired(Boolean.valueOf((String)required));
                    }
                } catch (Exception ex) {} 
            } 
      
            // Same string pattern as numberType; a plain shortcut string is assigned as given,
            // with no check of its length or content.
            if (shortcut != null) { 
                try {
                    if (isValueExpression(shortcut)) {
          targetComponent.setUnifiedValueExpression( 
            "shortcut", UnificationHelper.createUnifiedValueExpression(getFacesContext(), shortcut) 
          );
                    } else {
                        targetComponent.setShortcut((String)shortcut);
                    }
                } catch (Exception ex) {} 
            } 
    
            // Same string pattern; the style text is stored as given and is not validated as CSS
            // here.
            if (style != null) { 
                try {
                    if (isValueExpression(style)) {
                        targetComponent.setUnifiedValueExpression( 
                          "style", UnificationHelper.createUnifiedValueExpression(getFacesContext(), style) 
                        );
                    } else {
                        targetComponent.setStyle((String)style);
                    }
                } catch (Exception ex) {} 
            } 
     
            // Same string pattern; a plain class name string is assigned directly to styleClass.
            if (styleClass != null) { 
                try {
                    if (isValueExpression(styleClass)) {
          targetComponent.setUnifiedValueExpression( 
            "styleClass", UnificationHelper.createUnifiedValueExpression(getFacesContext(), styleClass) 
          );
                    } else {
                        targetComponent.setStyleClass((String)styleClass);
                    }
                } catch (Exception ex) {} 
            } 
     
            // Same string pattern; a non-String, non-expression tooltip fails the cast and is
            // silently dropped by the catch.
            if (tooltip != null) { 
                try {
                    if (isValueExpression(tooltip)) {
                        targetComponent.setUnifiedValueExpression( 
                          "tooltip", UnificationHelper.createUnifiedValueExpression(getFacesContext(), tooltip) 
                        );
                    } else {
                        targetComponent.setTooltip((String)tooltip);
                    }
                } catch (Exception ex) {} 
            } 
      
            // The validator is applied only in expression form, becoming a method expression;
            // there is no else branch, so a plain non-expression value is not assigned to the
            // component at all.
            if (validator != null) { 
                try {
                    if (isValueExpression(validator)) {
                        // The parameter types describe the method the expression must name: it
                        // takes the FacesContext, the UIComponent being validated and the
                        // submitted value as an Object.
                        Class[] args = new Class[] {FacesContext.class,UIComponent.class,Object.class};
                        UnifiedMethodExpression vb = 
                          UnificationHelper.createUnifiedMethodExpression(getFacesContext(), validator, args);
                        targetComponent.setValidator(vb);
                    }
                } catch (Exception ex) {} 
            } 
     
            // The value is the one attribute passed through without a String cast, so a
            // non-expression object of any type reaches setValue unchanged.
            if (value != null) { 
                try {
                    if (isValueExpression(value)) {
            targetComponent.setUnifiedValueExpression( 
              "value", UnificationHelper.createUnifiedValueExpression(getFacesContext(), value) 
            );
                    } else {
                        targetComponent.setValue(value);
                    }
                } catch (Exception ex) {} 
            } 
      
            // Like validator, only an expression is applied; it is turned into a method expression
            // and handed to setValueChangeListener.
            if (valueChangeListener != null) { 
                try {
                    if (isValueExpression(valueChangeListener)) {
                        // The single parameter type means the expression must name a method that
                        // takes one ValueChangeEvent argument.
                        Class[] args = new Class[] {ValueChangeEvent.class};
                      
                        UnifiedMethodExpression vb = 
                          UnificationHelper.createUnifiedMethodExpression(getFacesContext(), valueChangeListener, args);
                        targetComponent.setValueChangeListener(vb);
                    }
                } catch (Exception ex) {} 
            } 
        }
}
