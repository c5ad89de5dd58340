/*
 * Tag handler that collects the attributes of a decimal input tag and copies them onto an
 * HtmlInputDecimal component. The container calls the setters, which only store the raw attribute
 * objects. When the component is set up, setProperties turns the non-null attributes into either
 * typed values (boolean, int, number, locale, converter) or value and method expressions kept on
 * the component for later evaluation. release clears the stored attributes so a reused handler
 * starts empty. Exceptions while converting any attribute except converter are caught and dropped,
 * leaving that property unset by this tag, while converter failures propagate.
 */
package com.lorvotor.faces.input.taglib.html;

import com.lorvotor.faces.input.component.html.HtmlInputDecimal;
import com.lorvotor.faces.shared.helpers.TagHelper;
import com.lorvotor.faces.shared.version.UnificationHelper;
import com.lorvotor.faces.shared.version.UnifiedComponentTag;
import com.lorvotor.faces.shared.version.UnifiedMethodExpression;
import com.lorvotor.faces.shared.version.UnifiedValueExpression;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.event.ValueChangeEvent;

public class InputDecimalTag extends UnifiedComponentTag
{
	/**
	 * Every attribute field is typed Object because the container may pass either a plain String
	 * or an expression object; null means the attribute was absent, and setProperties skips it.
	 */
	private Object converter;
	public void setConverter(Object newValue)
	{
		converter = newValue;
	}
	private Object disabled;
	public void setDisabled(Object newValue)
	{
		disabled = newValue;
	}
	private Object immediate;
	public void setImmediate(Object newValue)
	{
		immediate = newValue;
	}
	private Object locale;
	public void setLocale(Object newValue)
	{
		locale = newValue;
	}
	private Object maximumFractionDigits;
	public void setMaximumFractionDigits(Object newValue)
	{
		maximumFractionDigits = newValue;
	}
	private Object maximumIntegerDigits;
	public void setMaximumIntegerDigits(Object newValue)
	{
		maximumIntegerDigits = newValue;
	}
	private Object maximumNumber;
	public void setMaximumNumber(Object newValue)
	{
		maximumNumber = newValue;
	}
	private Object minimumFractionDigits;
	public void setMinimumFractionDigits(Object newValue)
	{
		minimumFractionDigits = newValue;
	}
	private Object minimumIntegerDigits;
	public void setMinimumIntegerDigits(Object newValue)
	{
		minimumIntegerDigits = newValue;
	}
	private Object minimumNumber;
	public void setMinimumNumber(Object newValue)
	{
		minimumNumber = newValue;
	}
	private Object numberType;
	public void setNumberType(Object newValue)
	{
		numberType = newValue;
	}
	private Object parseIntegerOnly;
	public void setParseIntegerOnly(Object newValue)
	{
		parseIntegerOnly = newValue;
	}
	private Object readOnly;
	public void setReadOnly(Object newValue)
	{
		readOnly = newValue;
	}
	private Object required;
	public void setRequired(Object newValue)
	{
		required = newValue;
	}
	private Object shortcut;
	public void setShortcut(Object newValue)
	{
		shortcut = newValue;
	}
	private Object style;
	public void setStyle(Object newValue)
	{
		style = newValue;
	}
	private Object styleClass;
	public void setStyleClass(Object newValue)
	{
		styleClass = newValue;
	}
	private Object tooltip;
	public void setTooltip(Object newValue)
	{
		tooltip = newValue;
	}
	private Object validator;
	public void setValidator(Object newValue)
	{
		validator = newValue;
	}
	private Object value;
	public void setValue(Object newValue)
	{
		value = newValue;
	}
	private Object valueChangeListener;
	public void setValueChangeListener(Object newValue)
	{
		valueChangeListener = newValue;
	}
	/**
	 * Together with getRendererType, this names the component the base tag creates and the
	 * renderer that draws it; setProperties casts to HtmlInputDecimal, so the two must stay in
	 * step.
	 */
	public String getComponentType()
	{
		return HtmlInputDecimal.COMPONENT_TYPE;
	}
	public String getRendererType()
	{
		return HtmlInputDecimal.RENDERER_TYPE;
	}
	/**
	 * Clearing every field means a reused handler never applies an attribute left over from an
	 * earlier tag, because setProperties treats any non-null field as set.
	 */
	public void release()
	{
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
	/**
	 * Applies the stored attributes in a fixed pattern: a null field is skipped; a field that
	 * isValueExpression accepts is parsed into an expression, and if that expression is literal
	 * its text is converted now; otherwise it is bound on the component under the property name.
	 * Any other field is cast to String and converted directly.
	 */
	protected void setProperties(UIComponent component)
	{
		// Base-tag properties are applied first; the cast below throws ClassCastException if the
		// created component is not an HtmlInputDecimal.
		super.setProperties(component);
		HtmlInputDecimal targetComponent = (HtmlInputDecimal)component;
		if(converter != null)
		{
			// Converter has no try block, so a failure here leaves setProperties and skips every
			// attribute after it.
			if(isValueExpression(converter))
			{
				// a literal expression is taken as a converter id and resolved right away
				UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), converter);
				if( expr.isLiteral() ){
					String val = expr.getExpressionString();
					// Application.createConverter looks the id up among the registered converters
					// and throws FacesException when none can be created for it.
					Converter converterInstance = getFacesContext().getApplication().createConverter(val);
					targetComponent.setConverter(converterInstance);
				}				
				else{
			        // A non-literal converter expression is bound as is rather than resolved to a
			        // Converter here.
			        targetComponent.setUnifiedValueExpression("converter", UnificationHelper.createUnifiedValueExpression(getFacesContext(), converter));			
				}
			}
			else
			{
				// A plain attribute is taken as a converter id; a value that is neither an
				// expression nor a String throws ClassCastException out of this method.
				Converter converterInstance = getFacesContext().getApplication().createConverter((String)converter);
				targetComponent.setConverter(converterInstance);
			}
		}
		if(disabled != null)
		{
			// The catch block below swallows any exception, such as a ClassCastException from a
			// non-String value, so a bad disabled attribute is left unset by this tag and the
			// remaining attributes are still applied; the same holds for every attribute after
			// this one.
			try
			{
		    if (isValueExpression(disabled))
		    {
   				// The expression is built once and reused for both the literal check and the
   				// binding.
   				UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), disabled);						
  				if (expr.isLiteral()){
  					// Boolean.valueOf yields true only for "true" in any letter case; "yes" or "1"
  					// give false and never throw.
  					targetComponent.setDisabled(Boolean.valueOf(expr.getExpressionString()));
  				}
  				else{
  					targetComponent.setUnifiedValueExpression("disabled", expr);						
  				}
		    }
		    else
		    {
		      targetComponent.setDisabled(Boolean.valueOf((String)disabled));
		    }
			}
			catch(Exception ex)
			{
			}
		}
		if(immediate != null)
		{
			try
			{
		    // Immediate, readOnly, required and parseIntegerOnly take the same boolean path as
		    // disabled.
		    if (isValueExpression(immediate))
		    {
   				UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), immediate);						
  				if (expr.isLiteral()){
  					targetComponent.setImmediate(Boolean.valueOf(expr.getExpressionString()));
  				}
  				else{
  					targetComponent.setUnifiedValueExpression("immediate", expr);						
  				}
		    }
		    else
		    {
		      targetComponent.setImmediate(Boolean.valueOf((String)immediate));
		    }
			}
			catch(Exception ex)
			{
			}
		}
		if(locale != null)
		{
			try
			{
		    if (isValueExpression(locale))
		    {
   				UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), locale);						
  				if (expr.isLiteral()){
  					// TagHelper.parseLocale turns the literal text into the locale; anything it
  					// throws is caught below.
  					targetComponent.setLocale(TagHelper.parseLocale(expr.getExpressionString()));
  				}
  				else{
  					targetComponent.setUnifiedValueExpression("locale", expr);						
  				}
		    }
		    else
		    {
		      targetComponent.setLocale(TagHelper.parseLocale((String)locale));
		    }
			}
			catch(Exception ex)
			{
			}
		}
		if(maximumFractionDigits != null)
		{
			try
			{
		    if (isValueExpression(maximumFractionDigits))
		    {
   				UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), maximumFractionDigits);						
  				if (expr.isLiteral()){
  					// Integer.parseInt of "2" stores 2; "2.5" or "two" throws
  					// NumberFormatException, which the catch drops, leaving the digit limit unset
  					// by this tag. The other three digit attributes follow the same path.
  					targetComponent.setMaximumFractionDigits(Integer.parseInt(expr.getExpressionString()));
  				}
  				else{
  					targetComponent.setUnifiedValueExpression("maximumFractionDigits", expr);						
  				}
		    }
		    else
		    {
		      targetComponent.setMaximumFractionDigits(Integer.parseInt((String)maximumFractionDigits));
		    }
			}
			catch(Exception ex)
			{
			}
		}
		if(maximumIntegerDigits != null)
		{
			try
			{
		    if (isValueExpression(maximumIntegerDigits))
		    {
   				UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), maximumIntegerDigits);						
  				if (expr.isLiteral()){
  					targetComponent.setMaximumIntegerDigits(Integer.parseInt(expr.getExpressionString()));
  				}
  				else{
  					targetComponent.setUnifiedValueExpression("maximumIntegerDigits", expr);						
  				}
		    }
		    else
		    {
		      targetComponent.setMaximumIntegerDigits(Integer.parseInt((String)maximumIntegerDigits));
		    }
			}
			catch(Exception ex)
			{
			}
		}
		if(maximumNumber != null)
		{
			try
			{
		    if (isValueExpression(maximumNumber))
		    {
   				UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), maximumNumber);						
  				if (expr.isLiteral()){
  					// Minimum and maximum number literals go through TagHelper.parseNumber instead
  					// of Integer.parseInt; its exceptions are caught the same way.
  					targetComponent.setMaximumNumber(TagHelper.parseNumber(expr.getExpressionString()));
  				}
  				else{
  					targetComponent.setUnifiedValueExpression("maximumNumber", expr);						
  				}
		    }
		    else
		    {
		      targetComponent.setMaximumNumber(TagHelper.parseNumber((String)maximumNumber));
		    }
			}
			catch(Exception ex)
			{
			}
		}
		if(minimumFractionDigits != null)
		{
			try
			{
		    if (isValueExpression(minimumFractionDigits))
		    {
   				UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), minimumFractionDigits);						
  				if (expr.isLiteral()){
  					targetComponent.setMinimumFractionDigits(Integer.parseInt(expr.getExpressionString()));
  				}
  				else{
  					targetComponent.setUnifiedValueExpression("minimumFractionDigits", expr);						
  				}
		    }
		    else
		    {
		      targetComponent.setMinimumFractionDigits(Integer.parseInt((String)minimumFractionDigits));
		    }
			}
			catch(Exception ex)
			{
			}
		}
		if(minimumIntegerDigits != null)
		{
			try
			{
		    if (isValueExpression(minimumIntegerDigits))
		    {
   				UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), minimumIntegerDigits);						
  				if (expr.isLiteral()){
  					targetComponent.setMinimumIntegerDigits(Integer.parseInt(expr.getExpressionString()));
  				}
  				else{
  					targetComponent.setUnifiedValueExpression("minimumIntegerDigits", expr);						
  				}
		    }
		    else
		    {
		      targetComponent.setMinimumIntegerDigits(Integer.parseInt((String)minimumIntegerDigits));
		    }
			}
			catch(Exception ex)
			{
			}
		}
		if(minimumNumber != null)
		{
			try
			{
		    if (isValueExpression(minimumNumber))
		    {
   				UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), minimumNumber);						
  				if (expr.isLiteral()){
  					targetComponent.setMinimumNumber(TagHelper.parseNumber(expr.getExpressionString()));
  				}
  				else{
  					targetComponent.setUnifiedValueExpression("minimumNumber", expr);						
  				}
		    }
		    else
		    {
		      targetComponent.setMinimumNumber(TagHelper.parseNumber((String)minimumNumber));
		    }
			}
			catch(Exception ex)
			{
			}
		}
		if(numberType != null)
		{
			try
			{
		    // For numberType, shortcut, style, styleClass and tooltip there is no literal check:
		    // any expression, even a literal one, is bound on the component as is.
		    if (isValueExpression(numberType))
		    {
		    	targetComponent.setUnifiedValueExpression("numberType", UnificationHelper.createUnifiedValueExpression(getFacesContext(), numberType));		      	
		    }
		    else
		    {
		      // A plain numberType string is passed through unchecked, exactly as written.
		      targetComponent.setNumberType((String)numberType);
		    }
			}
			catch(Exception ex)
			{
			}
		}
		if(parseIntegerOnly != null)
		{
			try
			{
		    if (isValueExpression(parseIntegerOnly))
		    {
   				UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), parseIntegerOnly);						
  				if (expr.isLiteral()){
  					targetComponent.setParseIntegerOnly(Boolean.valueOf(expr.getExpressionString()));
  				}
  				else{
  					targetComponent.setUnifiedValueExpression("parseIntegerOnly", expr);						
  				}
		    }
		    else
		    {
		      targetComponent.setParseIntegerOnly(Boolean.valueOf((String)parseIntegerOnly));
		    }
			}
			catch(Exception ex)
			{
			}
		}
		if(readOnly != null)
		{
			try
			{
		    if (isValueExpression(readOnly))
		    {
   				UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), readOnly);						
  				if (expr.isLiteral()){
  					targetComponent.setReadOnly(Boolean.valueOf(expr.getExpressionString()));
  				}
  				else{
  					targetComponent.setUnifiedValueExpression("readOnly", expr);						
  				}
		    }
		    else
		    {
		      targetComponent.setReadOnly(Boolean.valueOf((String)readOnly));
		    }
			}
			catch(Exception ex)
			{
			}
		}
		if(required != null)
		{
			try
			{
		    if (isValueExpression(required))
		    {
   				UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), required);						
  				if (expr.isLiteral()){
  					targetComponent.setRequired(Boolean.valueOf(expr.getExpressionString()));
  				}
  				else{
  					targetComponent.setUnifiedValueExpression("required", expr);						
  				}
		    }
		    else
		    {
		      targetComponent.setRequired(Boolean.valueOf((String)required));
		    }
			}
			catch(Exception ex)
			{
			}
		}
		if(shortcut != null)
		{
			try
			{
		    if (isValueExpression(shortcut))
		    {
		      targetComponent.setUnifiedValueExpression("shortcut", UnificationHelper.createUnifiedValueExpression(getFacesContext(), shortcut));
		    }
		    else
		    {
		      // A plain shortcut, style, styleClass or tooltip string is set directly; a
		      // non-String value throws ClassCastException, which the catch ignores.
		      targetComponent.setShortcut((String)shortcut);
		    }
			}
			catch(Exception ex)
			{
			}
		}
		if(style != null)
		{
			try
			{
		    if (isValueExpression(style))
		    {
		      targetComponent.setUnifiedValueExpression("style", UnificationHelper.createUnifiedValueExpression(getFacesContext(), style));
		    }
		    else
		    {
		      targetComponent.setStyle((String)style);
		    }
			}
			catch(Exception ex)
			{
			}
		}
		if(styleClass != null)
		{
			try
			{
		    if (isValueExpression(styleClass))
		    {
		      targetComponent.setUnifiedValueExpression("styleClass", UnificationHelper.createUnifiedValueExpression(getFacesContext(), styleClass));
		    }
		    else
		    {
		      targetComponent.setStyleClass((String)styleClass);
		    }
			}
			catch(Exception ex)
			{
			}
		}
		if(tooltip != null)
		{
			try
			{
		    if (isValueExpression(tooltip))
		    {
		      targetComponent.setUnifiedValueExpression("tooltip", UnificationHelper.createUnifiedValueExpression(getFacesContext(), tooltip));
		    }
		    else
		    {
		      targetComponent.setTooltip((String)tooltip);
		    }
			}
			catch(Exception ex)
			{
			}
		}
		// Validator is only applied when given as an expression; a plain string attribute does
		// nothing here.
		if(validator != null)
		{
			try
			{
		    if (isValueExpression(validator))
		    {
		      // The parameter types mirror the Validator.validate signature (context, component,
		      // value), so the method the expression names must take those three arguments.
		      Class[] paramTypes = new Class[] {FacesContext.class,UIComponent.class,Object.class};
		      // The helper's result is cast to UnifiedMethodExpression; if it returns another
		      // type, the ClassCastException is swallowed and no validator is set.
		      UnifiedMethodExpression vb = (UnifiedMethodExpression)UnificationHelper.createUnifiedMethodExpression(getFacesContext(), validator, paramTypes);
		      targetComponent.setValidator(vb);
		    }
			}
			catch(Exception ex)
			{
			}
		}
		if(value != null)
		{
			try
			{
		    if (isValueExpression(value))
		    {
		      targetComponent.setUnifiedValueExpression("value", UnificationHelper.createUnifiedValueExpression(getFacesContext(), value));
		    }
		    else
		    {
		      // A non-expression value is stored as the raw attribute object, with no cast or
		      // conversion.
		      targetComponent.setValue(value);
		    }
			}
			catch(Exception ex)
			{
			}
		}
		if(valueChangeListener != null)
		{
			try
			{
		    if (isValueExpression(valueChangeListener))
		    {
		      // The listener method must take a single ValueChangeEvent; as with validator, a
		      // non-expression listener attribute is ignored.
		      Class[] paramTypes = new Class[] {ValueChangeEvent.class};
		      UnifiedMethodExpression vb = (UnifiedMethodExpression)UnificationHelper.createUnifiedMethodExpression(getFacesContext(), valueChangeListener, paramTypes);
		      targetComponent.setValueChangeListener(vb);
		    }
			}
			catch(Exception ex)
			{
			}
		}
	}
}
