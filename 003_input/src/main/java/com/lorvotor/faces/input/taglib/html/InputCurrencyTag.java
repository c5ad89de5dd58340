package com.lorvotor.faces.input.taglib.html;

import com.lorvotor.faces.input.component.html.HtmlInputCurrency;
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
 * A JSF component tag handler that creates and connects an 
 * com.lorvotor.faces.input.component.html.HtmlInputCurrency component to a page.
 * In strict adherence with the JSP/JSF specification, this component provides 
 * setters for all the attributes of the HtmlInputCurrency component. It supports both 
 * EL(Expression Language) and literal - typed values for these attributes. 
 * The setting of these attributes is performed by overriding the setProperties(UIComponent component) method. 
 * The processing of the EL(Expression Language) is performed by setting the corresponding component's value 
 * expressions. The literal - typed values are processed by direct assignment to the corresponding component's 
 * properties.
 */
public class InputCurrencyTag extends UnifiedComponentTag {

	/** Property attribute for the converter property */
	private Object converter;
	/** Property attribute for the currency property */
	private Object currency;
	/** Property attribute for the disabled property */
	private Object disabled;
	/** Property attribute for the immediate property */
	private Object immediate;
	/** Property attribute for the locale property */
	private Object locale;
	/** Property attribute for the maximumFractionDigits property */
	private Object maximumFractionDigits;
	/** Property attribute for the maximumIntegerDigits property */
	private Object maximumIntegerDigits;
	/** Property attribute for the maximumNumber property */
	private Object maximumNumber;
	/** Property attribute for the minimumFractionDigits property */
	private Object minimumFractionDigits;
	/** Property attribute for the minimumIntegerDigits property */
	private Object minimumIntegerDigits;
	/** Property attribute for the minimumNumber property */
	private Object minimumNumber;
	/** Property attribute for the numberType property */
	private Object numberType;
	/** Property attribute for the parseIntegerOnly property */
	private Object parseIntegerOnly;
	/** Property attribute for the readOnly property */
	private Object readOnly;
	/** Property attribute for the required property */
	private Object required;
	/** Property attribute for the shortcut property */
	private Object shortcut;
	/** Property attribute for the style property */
	private Object style;
	/** Property attribute for the styleClass property */
	private Object styleClass;
	/** Property attribute for the tooltip property */
	private Object tooltip;
	/** Property attribute for the validator property */
	private Object validator;
	/** Property attribute for the value property */
	private Object value;
	/** Property attribute for the valueChangeListener property */
	private Object valueChangeListener;

	/**
	 * Gets the tag's corresponding component type
	 * @return The component type of the HtmlInputCurrency component.
	 * @see com.lorvotor.faces.input.component.html.HtmlInputCurrency
	 */
	public String getComponentType(){
		// This must match the type under which HtmlInputCurrency is registered, since the JSF
		// application creates the component from this string.
		return HtmlInputCurrency.COMPONENT_TYPE;
	}

	/**
	 * Gets the tag's corresponding component renderer type
	 * @return The rendered type for the HtmlInputCurrency component
	 * @see com.lorvotor.faces.input.component.html.HtmlInputCurrency
	 */
	public String getRendererType(){
		return HtmlInputCurrency.RENDERER_TYPE;
	}

   /**
     * Releases any resources allocated by this tag handler. Calls the release method of the base
     * class and sets all property fields to null.
     * @see UnifiedComponentTag
     */
	public void release() {
		super.release();
		// Every field is cleared because setProperties applies each non-null field. A handler
		// reused after release would otherwise push the previous tag's attributes onto the next
		// component.
		converter = null;
		currency = null;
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

	/**
	 * Property setter for the converter property
	 * @param newValue The new setting for the property
	 * @see com.lorvotor.faces.input.component.html.HtmlInputCurrency#setConverter(Converter)
	 */
	public void setConverter(Object newValue) {
		// The raw attribute is stored unchecked, either as a literal String or as an expression.
		// Expression detection, parsing and type checks all wait until setProperties. The same
		// holds for every setter below.
		converter = newValue;
	}

	/**
	 * Property setter for the currency property
	 * @param newValue The new setting for the property
	 * @see com.lorvotor.faces.input.component.html.HtmlInputCurrency#setCurrency
	 */
	public void setCurrency(Object newValue) {
		currency = newValue;
	}

	/**
	 * Property setter for the disabled property
	 * @param newValue The new setting for the property
	 * @see com.lorvotor.faces.input.component.html.HtmlInputCurrency#setDisabled(boolean)
	 */
	public void setDisabled(Object newValue) {
		disabled = newValue;
	}

	/**
	 * Property setter for the immediate property
	 * @param newValue The new setting for the property
	 * @see com.lorvotor.faces.input.component.html.HtmlInputCurrency#setImmediate(boolean)
	 */
	public void setImmediate(Object newValue) {
		immediate = newValue;
	}

	/**
	 * Property setter for the locale property
	 * @param newValue The new setting for the property
	 * @see com.lorvotor.faces.input.component.html.HtmlInputCurrency#setLocale(Locale)
	 */
	public void setLocale(Object newValue) {
		locale = newValue;
	}

	/**
	 * Property setter for the maximumFractionDigits property
	 * @param newValue The new setting for the property
	 * @see com.lorvotor.faces.input.component.html.HtmlInputCurrency#setMaximumFractionDigits(int)
	 */
	public void setMaximumFractionDigits(Object newValue) {
		maximumFractionDigits = newValue;
	}

	/**
	 * Property setter for the maximumIntegerDigits property
	 * @param newValue The new setting for the property
	 * @see com.lorvotor.faces.input.component.html.HtmlInputCurrency#setMaximumIntegerDigits(int)
	 */
	public void setMaximumIntegerDigits(Object newValue) {
		maximumIntegerDigits = newValue;
	}

	/**
	 * Property setter for the maximumNumber property
	 * @param newValue The new setting for the property
	 * @see com.lorvotor.faces.input.component.html.HtmlInputCurrency#setMaximumNumber(Number)
	 */
	public void setMaximumNumber(Object newValue) {
		maximumNumber = newValue;
	}

	/**
	 * Property setter for the minimumFractionDigits property
	 * @param newValue The new setting for the property
	 * @see com.lorvotor.faces.input.component.html.HtmlInputCurrency#setMinimumFractionDigits(int)
	 */
	public void setMinimumFractionDigits(Object newValue) {
		minimumFractionDigits = newValue;
	}

	/**
	 * Property setter for the minimumIntegerDigits property
	 * @param newValue The new setting for the property
	 * @see com.lorvotor.faces.input.component.html.HtmlInputCurrency#setMinimumIntegerDigits(int)
	 */
	public void setMinimumIntegerDigits(Object newValue) {
		minimumIntegerDigits = newValue;
	}

	/**
	 * Property setter for the minimumNumber property
	 * @param newValue The new setting for the property
	 * @see com.lorvotor.faces.input.component.html.HtmlInputCurrency#setMinimumNumber(Number)
	 */
	public void setMinimumNumber(Object newValue) {
		minimumNumber = newValue;
	}

	/**
	 * Property setter for the numberType property
	 * @param newValue The new setting for the property
	 * @see com.lorvotor.faces.input.component.html.HtmlInputCurrency#setNumberType(String)
	 */
	public void setNumberType(Object newValue) {
		numberType = newValue;
	}

	/**
	 * Property setter for the parseIntegerOnly property
	 * @param newValue The new setting for the property
	 * @see com.lorvotor.faces.input.component.html.HtmlInputCurrency#setParseIntegerOnly(boolean)
	 */
	public void setParseIntegerOnly(Object newValue) {
		parseIntegerOnly = newValue;
	}

	/**
	 * Property setter for the readOnly property
	 * @param newValue The new setting for the property
	 * @see com.lorvotor.faces.input.component.html.HtmlInputCurrency#setReadOnly(boolean)
	 */
	public void setReadOnly(Object newValue) {
		readOnly = newValue;
	}

	/**
	 * Property setter for the required property
	 * @param newValue The new setting for the property
	 * @see com.lorvotor.faces.input.component.html.HtmlInputCurrency#setRequired(boolean)
	 */
	public void setRequired(Object newValue) {
		required = newValue;
	}

	/**
	 * Property setter for the shortcut property
	 * @param newValue The new setting for the property
	 * @see com.lorvotor.faces.input.component.html.HtmlInputCurrency#setShortcut(String)
	 */
	public void setShortcut(Object newValue) {
		shortcut = newValue;
	}

	/**
	 * Property setter for the style property
	 * @param newValue The new setting for the property
	 * @see com.lorvotor.faces.input.component.html.HtmlInputCurrency#setStyle(String)
	 */
	public void setStyle(Object newValue) {
		style = newValue;
	}

	/**
	 * Property setter for the styleClass property
	 * @param newValue The new setting for the property
	 * @see com.lorvotor.faces.input.component.html.HtmlInputCurrency#setStyleClass(String)
	 */
	public void setStyleClass(Object newValue) {
		styleClass = newValue;
	}

	/**
	 * Property setter for the tooltip property
	 * @param newValue The new setting for the property
	 * @see com.lorvotor.faces.input.component.html.HtmlInputCurrency#setTooltip(String)
	 */
	public void setTooltip(Object newValue) {
		tooltip = newValue;
	}

	/**
	 * Property setter for the validator property
	 * @param newValue The new setting for the property
	 * @see com.lorvotor.faces.input.component.html.HtmlInputCurrency#setValidator(UnifiedMethodExpression)
	 */
	public void setValidator(Object newValue) {
		validator = newValue;
	}

	/**
	 * Property setter for the value property
	 * @param newValue The new setting for the property
	 * @see com.lorvotor.faces.input.component.html.HtmlInputCurrency#setValue(Object)
	 */
	public void setValue(Object newValue) {
		value = newValue;
	}

	/**
	 * Property setter for the valueChangeListener property
	 * @param newValue The new setting for the property
	 * @see com.lorvotor.faces.input.component.html.HtmlInputCurrency#setValueChangeListener(UnifiedMethodExpression)
	 */
	public void setValueChangeListener(Object newValue) {
		valueChangeListener = newValue;
	}

	/**
	 * Sets the properties, defined as attributes of the component tag, to the corresponding component instance.
	 * HtmlInputCurrency - Specific property setting is performed here.
	 * @param component A component instance, corresponding to this tag handler
	 * @see UnifiedComponentTag#setProperties(UIComponent)
	 */
	protected void setProperties(UIComponent component) {
		// The base class applies its own attributes first. The cast below then throws
		// ClassCastException if the component is not an HtmlInputCurrency. Only non-null
		// attributes are applied, so an unset attribute leaves the component's own default in
		// place.
		super.setProperties(component);
		HtmlInputCurrency targetComponent = (HtmlInputCurrency) component;
		// Unlike every other attribute here, the converter block has no try/catch, so any failure
		// while creating or applying the converter propagates out of setProperties instead of
		// being ignored.
		if(converter != null) {
			if(UnifiedComponentTag.isValueExpression(converter)) {
				UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), converter);
				// A literal expression's text is used as a converter id and resolved through the
				// application right away. Only a non-literal expression is stored for later
				// evaluation.
				if(expr.isLiteral()) {
					String val = expr.getExpressionString();
					Converter createdConverter = getFacesContext().getApplication().createConverter(val);
					targetComponent.setConverter(createdConverter);
				} else {
					targetComponent.setUnifiedValueExpression("converter", UnificationHelper.createUnifiedValueExpression(getFacesContext(), converter));
				}
			} else {
				// A plain attribute must be a String converter id. Any other type throws
				// ClassCastException here, and nothing catches it.
				Converter createdConverter = getFacesContext().getApplication().createConverter((String) converter);
				targetComponent.setConverter(createdConverter);
			}
		}
		if(currency != null) {
			// Any exception while parsing or applying the attribute is swallowed, so a malformed
			// literal leaves the property at its prior value and no error is reported. Every block
			// below, except converter, behaves the same way.
			try {
				if(UnifiedComponentTag.isValueExpression(currency)) {
					UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), currency);
					if(expr.isLiteral()) {
						targetComponent.setCurrency(TagHelper.parseCurrency(expr.getExpressionString()) );
					} else {
						targetComponent.setUnifiedValueExpression("currency", expr);
					}
				} else {
					// A non-expression attribute must be a String. Any other type throws
					// ClassCastException, which the catch swallows, so the attribute is silently
					// skipped. The same cast is made in the blocks that follow.
					targetComponent.setCurrency(TagHelper.parseCurrency((String) currency) );
				}
			}
			catch (Exception ex) {}
		}
		if(disabled != null) {
			try {
				if(UnifiedComponentTag.isValueExpression(disabled)) {
					UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), disabled);
					if(expr.isLiteral()) {
						// Boolean.valueOf yields true only for "true" in any letter case. Anything
						// else, such as "yes" or "1", gives false rather than an error, so a typo
						// quietly turns the flag off.
						targetComponent.setDisabled( Boolean.valueOf(expr.getExpressionString()) ) ;
					} else {
						targetComponent.setUnifiedValueExpression("disabled", expr);
					}
				} else {
					targetComponent.setDisabled( Boolean.valueOf((String) disabled) ) ;
				}
			}
			catch (Exception ex) {}
		}
		if(immediate != null) {
			try {
				if(UnifiedComponentTag.isValueExpression(immediate)) {
					UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), immediate);
					if(expr.isLiteral()) {
						targetComponent.setImmediate( Boolean.valueOf(expr.getExpressionString()) ) ;
					} else {
						targetComponent.setUnifiedValueExpression("immediate", expr);
					}
				} else {
					targetComponent.setImmediate( Boolean.valueOf((String) immediate) ) ;
				}
			}
			catch (Exception ex) {}
		}
		if(locale != null) {
			try {
				if(UnifiedComponentTag.isValueExpression(locale)) {
					UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), locale);
					if(expr.isLiteral()) {
						targetComponent.setLocale(TagHelper.parseLocale(expr.getExpressionString()) );
					} else {
						targetComponent.setUnifiedValueExpression("locale", expr);
					}
				} else {
					targetComponent.setLocale(TagHelper.parseLocale((String) locale) );
				}
			}
			catch (Exception ex) {}
		}
		if(maximumFractionDigits != null) {
			try {
				if(UnifiedComponentTag.isValueExpression(maximumFractionDigits)) {
					UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), maximumFractionDigits);
					if(expr.isLiteral()) {
						// Integer.parseInt accepts only a plain decimal integer. For example, "2"
						// gives 2, while "2.5" or " 2" throws NumberFormatException, which the
						// catch drops, leaving the limit unchanged. The other digit counts below
						// parse the same way.
						targetComponent.setMaximumFractionDigits(Integer.parseInt(expr.getExpressionString()) );
					} else {
						targetComponent.setUnifiedValueExpression("maximumFractionDigits", expr);
					}
				} else {
					targetComponent.setMaximumFractionDigits(Integer.parseInt((String) maximumFractionDigits) );
				}
			}
			catch (Exception ex) {}
		}
		if(maximumIntegerDigits != null) {
			try {
				if(UnifiedComponentTag.isValueExpression(maximumIntegerDigits)) {
					UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), maximumIntegerDigits);
					if(expr.isLiteral()) {
						targetComponent.setMaximumIntegerDigits(Integer.parseInt(expr.getExpressionString()) );
					} else {
						targetComponent.setUnifiedValueExpression("maximumIntegerDigits", expr);
					}
				} else {
					targetComponent.setMaximumIntegerDigits(Integer.parseInt((String) maximumIntegerDigits) );
				}
			}
			catch (Exception ex) {}
		}
		if(maximumNumber != null) {
			try {
				if(UnifiedComponentTag.isValueExpression(maximumNumber)) {
					UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), maximumNumber);
					if(expr.isLiteral()) {
						targetComponent.setMaximumNumber(TagHelper.parseNumber(expr.getExpressionString()) );
					} else {
						targetComponent.setUnifiedValueExpression("maximumNumber", expr);
					}
				} else {
					targetComponent.setMaximumNumber(TagHelper.parseNumber((String) maximumNumber) );
				}
			}
			catch (Exception ex) {}
		}
		if(minimumFractionDigits != null) {
			try {
				if(UnifiedComponentTag.isValueExpression(minimumFractionDigits)) {
					UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), minimumFractionDigits);
					if(expr.isLiteral()) {
						targetComponent.setMinimumFractionDigits(Integer.parseInt(expr.getExpressionString()) );
					} else {
						targetComponent.setUnifiedValueExpression("minimumFractionDigits", expr);
					}
				} else {
					targetComponent.setMinimumFractionDigits(Integer.parseInt((String) minimumFractionDigits) );
				}
			}
			catch (Exception ex) {}
		}
		if(minimumIntegerDigits != null) {
			try {
				if(UnifiedComponentTag.isValueExpression(minimumIntegerDigits)) {
					UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), minimumIntegerDigits);
					if(expr.isLiteral()) {
						targetComponent.setMinimumIntegerDigits(Integer.parseInt(expr.getExpressionString()) );
					} else {
						targetComponent.setUnifiedValueExpression("minimumIntegerDigits", expr);
					}
				} else {
					targetComponent.setMinimumIntegerDigits(Integer.parseInt((String) minimumIntegerDigits) );
				}
			}
			catch (Exception ex) {}
		}
		if(minimumNumber != null) {
			try {
				if(UnifiedComponentTag.isValueExpression(minimumNumber)) {
					UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), minimumNumber);
					if(expr.isLiteral()) {
						targetComponent.setMinimumNumber(TagHelper.parseNumber(expr.getExpressionString()));
					} else {
						targetComponent.setUnifiedValueExpression("minimumNumber", expr);
					}
				} else {
					targetComponent.setMinimumNumber(TagHelper.parseNumber((String) minimumNumber) );
				}
			}
			catch (Exception ex) {}
		}
		if(numberType != null) {
			try {
				if(UnifiedComponentTag.isValueExpression(numberType)) {
						// numberType has no literal check, so any expression, literal or not, is
						// stored as a value expression instead of being assigned directly. The
						// same holds for shortcut, style, styleClass, tooltip and value below.
						targetComponent.setUnifiedValueExpression("numberType", UnificationHelper.createUnifiedValueExpression(getFacesContext(), numberType));
				} else {
					targetComponent.setNumberType( (String) numberType);
				}
			}
			catch (Exception ex) {}
		}
		if(parseIntegerOnly != null) {
			try {
				if(UnifiedComponentTag.isValueExpression(parseIntegerOnly)) {
					UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), parseIntegerOnly);
					if(expr.isLiteral()) {
						targetComponent.setParseIntegerOnly( Boolean.valueOf(expr.getExpressionString()) ) ;
					} else {
						targetComponent.setUnifiedValueExpression("parseIntegerOnly", expr);
					}
				} else {
					targetComponent.setParseIntegerOnly( Boolean.valueOf((String) parseIntegerOnly) ) ;
				}
			}
			catch (Exception ex) {}
		}
		if(readOnly != null) {
			try {
				if(UnifiedComponentTag.isValueExpression(readOnly)) {
					UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), readOnly);
					if(expr.isLiteral()) {
						targetComponent.setReadOnly( Boolean.valueOf(expr.getExpressionString()) ) ;
					} else {
						targetComponent.setUnifiedValueExpression("readOnly", expr);
					}
				} else {
					targetComponent.setReadOnly( Boolean.valueOf((String) readOnly) ) ;
				}
			}
			catch (Exception ex) {}
		}
		if(required != null) {
			try {
				if(UnifiedComponentTag.isValueExpression(required)) {
					UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), required);
					if(expr.isLiteral()) {
						targetComponent.setRequired( Boolean.valueOf(expr.getExpressionString()) ) ;
					} else {
						targetComponent.setUnifiedValueExpression("required", expr);
					}
				} else {
					targetComponent.setRequired( Boolean.valueOf((String) required) ) ;
				}
			}
			catch (Exception ex) {}
		}
		if(shortcut != null) {
			try {
				if(UnifiedComponentTag.isValueExpression(shortcut)) {
						targetComponent.setUnifiedValueExpression("shortcut", UnificationHelper.createUnifiedValueExpression(getFacesContext(), shortcut));
				} else {
					targetComponent.setShortcut( (String) shortcut);
				}
			}
			catch (Exception ex) {}
		}
		if(style != null) {
			try {
				if(UnifiedComponentTag.isValueExpression(style)) {
						targetComponent.setUnifiedValueExpression("style", UnificationHelper.createUnifiedValueExpression(getFacesContext(), style));
				} else {
					targetComponent.setStyle( (String) style);
				}
			}
			catch (Exception ex) {}
		}
		if(styleClass != null) {
			try {
				if(UnifiedComponentTag.isValueExpression(styleClass)) {
						targetComponent.setUnifiedValueExpression("styleClass", UnificationHelper.createUnifiedValueExpression(getFacesContext(), styleClass));
				} else {
					targetComponent.setStyleClass( (String) styleClass);
				}
			}
			catch (Exception ex) {}
		}
		if(tooltip != null) {
			try {
				if(UnifiedComponentTag.isValueExpression(tooltip)) {
						targetComponent.setUnifiedValueExpression("tooltip", UnificationHelper.createUnifiedValueExpression(getFacesContext(), tooltip));
				} else {
					targetComponent.setTooltip( (String) tooltip);
				}
			}
			catch (Exception ex) {}
		}
		if(validator != null) {
			try {
				// The validator is applied only when given as an expression. A plain
				// non-expression value is ignored without error.
				if(UnifiedComponentTag.isValueExpression(validator)) {
					// These are the parameter types of the validator method, (FacesContext,
					// UIComponent, Object), the signature JSF uses to call validator methods.
					Class[] args = {FacesContext.class,UIComponent.class,Object.class};
					UnifiedMethodExpression methodExpression = UnificationHelper.createUnifiedMethodExpression(getFacesContext(), validator, args);
				  	targetComponent.setValidator(methodExpression);
				}
			}
			catch (Exception ex) {}
		}
		if(value != null) {
			try {
				if(UnifiedComponentTag.isValueExpression(value)) {
						targetComponent.setUnifiedValueExpression("value", UnificationHelper.createUnifiedValueExpression(getFacesContext(), value));
				} else {
					// A non-expression value is passed to the component as given, without parsing
					// or a String cast.
					targetComponent.setValue( value);
				}
			}
			catch (Exception ex) {}
		}
		if(valueChangeListener != null) {
			try {
				if(UnifiedComponentTag.isValueExpression(valueChangeListener)) {
					// A value change listener method takes a single ValueChangeEvent parameter. As
					// with the validator, a non-expression value is ignored.
					Class[] args = {ValueChangeEvent.class};
					UnifiedMethodExpression methodExpression = UnificationHelper.createUnifiedMethodExpression(getFacesContext(), valueChangeListener, args);
				  	targetComponent.setValueChangeListener(methodExpression);
				}
			}
			catch (Exception ex) {}
		}
	}
}
