/*
 * Carries the attributes of a date chooser tag from the page onto an HtmlDateChooser component.
 * The container passes each attribute to its setter, which stores the raw Object; that object may
 * be a plain string or an expression. setProperties then copies every non-null one onto the
 * component named by getComponentType and getRendererType. For each attribute it either keeps an
 * expression on the component or converts the value at once into the type the component's setter
 * takes. release clears all stored attributes, so the setters must run again before the next
 * setProperties.
 */
package com.lorvotor.faces.input.taglib.html;

import com.lorvotor.faces.input.component.html.HtmlDateChooser;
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
 * Each attribute field is typed Object because it may hold either a literal string or an
 * expression object. Null means the attribute was not given, and setProperties then leaves the
 * matching component property untouched.
 */
public class DateChooserTag extends UnifiedComponentTag {
	/**
	 * Holds either a converter ID string or an expression; setProperties turns each form into a
	 * Converter in its own way.
	 */
	private Object converter;
	private Object dayHeaderFormat;
	private Object dayHoverStyleClass;
	private Object daySelectedStyleClass;
	private Object dayStyleClass;
	private Object disabled;
	private Object editMasks;
	/**
	 * A literal value must be text that Integer.parseInt accepts, such as "1". A name like "Mon"
	 * throws NumberFormatException in setProperties.
	 */
	private Object firstDayOfWeek;
	private Object immediate;
	/**
	 * Literal values become dates through TagHelper.parseDate in setProperties, so their text must
	 * be in a form that helper accepts.
	 */
	private Object maximumDate;
	private Object minimumDate;
	private Object popupStyleClass;
	private Object readOnly;
	private Object required;
	private Object shortcut;
	private Object showDayHeader;
	private Object showHeader;
	private Object style;
	private Object styleClass;
	private Object tooltip;
	/**
	 * Read in setProperties only when it is an expression; it is then bound as a method taking
	 * (FacesContext, UIComponent, Object).
	 */
	private Object validator;
	private Object value;
	/**
	 * Likewise read only as an expression, and bound as a method taking one ValueChangeEvent.
	 */
	private Object valueChangeListener;
	private Object buttonText;
	private Object img;
	private Object imgStyle;
	private Object imgStyleClass;
	
	public DateChooserTag() {
		
	}
	
	/**
	 * The cast in setProperties relies on the component created for this type being an
	 * HtmlDateChooser; any other class throws ClassCastException there.
	 */
	public String getComponentType() {
		return HtmlDateChooser.COMPONENT_TYPE;
	}
	
	public String getRendererType() {
		return HtmlDateChooser.RENDERER_TYPE;
	}
	
	/**
	 * Resets the base tag state through super.release() and then nulls every attribute field. No
	 * value set for one tag stays in the handler, and setProperties skips any attribute that is
	 * not set again.
	 */
	public void release() {
		super.release();
		this.converter = null;
		this.dayHeaderFormat = null;
		this.dayHoverStyleClass = null;
		this.daySelectedStyleClass = null;
		this.dayStyleClass = null;
		this.disabled = null;
		this.editMasks = null;
		this.firstDayOfWeek = null;
		this.immediate = null;
		this.maximumDate = null;
		this.minimumDate = null;
		this.popupStyleClass = null;
		this.readOnly = null;
		this.required = null;
		this.shortcut = null;
		this.showDayHeader = null;
		this.showHeader = null;
		this.style = null;
		this.styleClass = null;
		this.tooltip = null;
		this.validator = null;
		this.value = null;
		this.valueChangeListener = null;
		this.buttonText = null;
		this.img = null;
		this.imgStyle = null;
		this.imgStyleClass = null;
	}
	
	/**
	 * The setters only store what the container passes in, string or expression alike. No
	 * conversion or checking happens until setProperties.
	 */
	public void setConverter(Object newValue) {
		this.converter = newValue;
	}
	
	public void setDayHeaderFormat(Object newValue) {
		this.dayHeaderFormat = newValue;
	}
	
	public void setDayHoverStyleClass(Object newValue) {
		this.dayHoverStyleClass = newValue;
	}
	
	public void setDaySelectedStyleClass(Object newValue) {
		this.daySelectedStyleClass = newValue;
	}
	
	public void setDayStyleClass(Object newValue) {
		this.dayStyleClass = newValue;
	}
	
	public void setDisabled(Object newValue) {
		this.disabled = newValue;
	}
	
	public void setEditMasks(Object newValue) {
		this.editMasks = newValue;
	}
	
	public void setFirstDayOfWeek(Object newValue) {
		this.firstDayOfWeek = newValue;
	}
	
	public void setImmediate(Object newValue) {
		this.immediate = newValue;
	}
	
	public void setMaximumDate(Object newValue) {
		this.maximumDate = newValue;
	}
	
	public void setMinimumDate(Object newValue) {
		this.minimumDate = newValue;
	}
	
	public void setPopupStyleClass(Object newValue) {
		this.popupStyleClass = newValue;
	}
	
	public void setReadOnly(Object newValue) {
		this.readOnly = newValue;
	}
	
	public void setRequired(Object newValue) {
		this.required = newValue;
	}
	
	public void setShortcut(Object newValue) {
		this.shortcut = newValue;
	}
	
	public void setShowDayHeader(Object newValue) {
		this.showDayHeader = newValue;
	}
	
	public void setShowHeader(Object newValue) {
		this.showHeader = newValue;
	}
	
	public void setStyle(Object newValue) {
		this.style = newValue;
	}
	
	public void setStyleClass(Object newValue) {
		this.styleClass = newValue;
	}
	
	public void setTooltip(Object newValue) {
		this.tooltip = newValue;
	}
	
	public void setValidator(Object newValue) {
		this.validator = newValue;
	}
	
	public void setValue(Object newValue) {
		this.value = newValue;
	}
	
	public void setValueChangeListener(Object newValue) {
		this.valueChangeListener = newValue;
	}
	
	public void setButtonText(Object buttonText) {
		this.buttonText = buttonText;
	}

	public void setImg(Object newValue) {
		this.img = newValue;
	}
	
	public void setImgStyle(Object newValue) {
		this.imgStyle = newValue;
	}
	
	public void setImgStyleClass(Object newValue) {
		this.imgStyleClass = newValue;
	}
	
	/**
	 * Copies each stored attribute onto the component and skips nulls. A string attribute goes one
	 * of two ways: an expression is stored with setUnifiedValueExpression under the attribute's
	 * own name, and anything else is cast to String and passed to the typed setter. A non-String
	 * raw value throws ClassCastException at that cast. Boolean, int and date attributes have one
	 * more case: a literal expression (isLiteral true) is converted now, exactly like a plain
	 * string.
	 */
	protected void setProperties(UIComponent component) {
		
		// Base tag properties are applied first, then the date chooser's own ones.
		super.setProperties(component);
		HtmlDateChooser targetComponent = (HtmlDateChooser)component;
		if (this.converter != null) {
			if (isValueExpression(converter)) {
				UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), converter);
				// A literal expression holds only a converter ID, so one Converter instance is
				// created from it now. For example, the text "javax.faces.DateTime" yields the
				// standard date-time converter, and an ID with no registered converter makes
				// createConverter throw FacesException.
				if (expr.isLiteral()) {
					String val = expr.getExpressionString();
					Converter _converter = getFacesContext().getApplication().createConverter(val);
					targetComponent.setConverter(_converter);
				} else {
					// A non-literal expression is kept on the component under "converter" instead
					// of being resolved here.
					targetComponent.setUnifiedValueExpression("converter", UnificationHelper.createUnifiedValueExpression(getFacesContext(), converter));
				}
			} else {
				// A plain value must be a String converter ID; any other type fails the cast.
				Converter _converter = getFacesContext().getApplication().createConverter((String)converter);
				targetComponent.setConverter(_converter);
			}
		}
		
		if (this.dayHeaderFormat != null) {
			if (isValueExpression(dayHeaderFormat)) {
				targetComponent.setUnifiedValueExpression("dayHeaderFormat", UnificationHelper.createUnifiedValueExpression(getFacesContext(), dayHeaderFormat));
			} else {
				targetComponent.setDayHeaderFormat((String)dayHeaderFormat);
			}
		}
		
		if (this.dayHoverStyleClass != null) {
			if (isValueExpression(dayHoverStyleClass)) {
				targetComponent.setUnifiedValueExpression("dayHoverStyleClass", UnificationHelper.createUnifiedValueExpression(getFacesContext(), dayHoverStyleClass));
			} else {
				targetComponent.setDayHoverStyleClass((String)dayHoverStyleClass);
			}
		}
		
		if (this.daySelectedStyleClass != null) {
			if (isValueExpression(daySelectedStyleClass)) {
				targetComponent.setUnifiedValueExpression("daySelectedStyleClass", UnificationHelper.createUnifiedValueExpression(getFacesContext(), daySelectedStyleClass));
			} else {
				targetComponent.setDaySelectedStyleClass((String)daySelectedStyleClass);
			}
		}
		
		if (this.dayStyleClass != null) {
			if (isValueExpression(dayStyleClass)) {
				targetComponent.setUnifiedValueExpression("dayStyleClass", UnificationHelper.createUnifiedValueExpression(getFacesContext(), dayStyleClass));
			} else {
				targetComponent.setDayStyleClass((String)dayStyleClass);
			}
		}
		
		if (this.disabled != null) {
			if (isValueExpression(disabled)) {
				UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), disabled);
				// Literal booleans are parsed with Boolean.valueOf, which gives true only for
				// "true" in any letter case. "yes", "1" or "" all give false.
				if (expr.isLiteral()) {
					targetComponent.setDisabled((Boolean.valueOf(expr.getExpressionString())).booleanValue());
				} else {
					targetComponent.setUnifiedValueExpression("disabled", expr);
				}
			} else {
				// The same parse applies to a plain string: disabled="TRUE" gives
				// setDisabled(true).
				targetComponent.setDisabled((Boolean.valueOf((String)disabled)).booleanValue());
			}
		}
		
		if (this.editMasks != null) {
			if (isValueExpression(editMasks)) {
				targetComponent.setUnifiedValueExpression("editMasks", UnificationHelper.createUnifiedValueExpression(getFacesContext(), editMasks));
			} else {
				targetComponent.setEditMasks((String)editMasks);
			}
		}
		
		if (this.firstDayOfWeek != null) {
			if (isValueExpression(firstDayOfWeek)) {
				UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), firstDayOfWeek);
				if (expr.isLiteral()) {
					// parseInt does not trim, so "2" gives setFirstDayOfWeek(2) while "2 " throws
					// NumberFormatException.
					targetComponent.setFirstDayOfWeek(Integer.parseInt(expr.getExpressionString()));
				} else {
					targetComponent.setUnifiedValueExpression("firstDayOfWeek", expr);
				}
			} else {
				targetComponent.setFirstDayOfWeek(Integer.parseInt((String)firstDayOfWeek));
			}
		}
		
		if (this.immediate != null) {
			if (isValueExpression(immediate)) {
				UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), immediate);
				if (expr.isLiteral()) {
					targetComponent.setImmediate((Boolean.valueOf(expr.getExpressionString())).booleanValue());
				} else {
					targetComponent.setUnifiedValueExpression("immediate", expr);
				}
			} else {
				targetComponent.setImmediate((Boolean.valueOf((String)immediate)).booleanValue());
			}
		}
		
		if (this.maximumDate != null) {
			if (isValueExpression(maximumDate)) {
				UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), maximumDate);
				if (expr.isLiteral()) {
					// A literal date is parsed once here into the value setMaximumDate takes. A
					// non-literal expression is stored instead of being parsed.
					targetComponent.setMaximumDate(TagHelper.parseDate(expr.getExpressionString()));
				} else {
					targetComponent.setUnifiedValueExpression("maximumDate", expr);
				}
			} else {
				targetComponent.setMaximumDate(TagHelper.parseDate((String)maximumDate));
			}
		}
		
		// Handled exactly like maximumDate. Nothing here checks that minimumDate comes before
		// maximumDate.
		if (this.minimumDate != null) {
			if (isValueExpression(minimumDate)) {
				UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), minimumDate);
				if (expr.isLiteral()) {
					targetComponent.setMinimumDate(TagHelper.parseDate(expr.getExpressionString()));
				} else {
					targetComponent.setUnifiedValueExpression("minimumDate", expr);
				}
			} else {
				targetComponent.setMinimumDate(TagHelper.parseDate((String)minimumDate));
			}
		}
		
		if (this.popupStyleClass != null) {
			if (isValueExpression(popupStyleClass)) {
				targetComponent.setUnifiedValueExpression("popupStyleClass", UnificationHelper.createUnifiedValueExpression(getFacesContext(), popupStyleClass));
			} else {
				targetComponent.setPopupStyleClass((String)popupStyleClass);
			}
		}
		
		if (this.readOnly != null) {
			if (isValueExpression(readOnly)) {
				UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), readOnly);
				if (expr.isLiteral()) {
					targetComponent.setReadOnly((Boolean.valueOf(expr.getExpressionString())).booleanValue());
				} else {
					targetComponent.setUnifiedValueExpression("readOnly", expr);
				}
			} else {
				targetComponent.setReadOnly((Boolean.valueOf((String)readOnly)).booleanValue());
			}
		}
		
		if (this.required != null) {
			if (isValueExpression(required)) {
				UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), required);
				if (expr.isLiteral()) {
					targetComponent.setRequired((Boolean.valueOf(expr.getExpressionString())).booleanValue());
				} else {
					targetComponent.setUnifiedValueExpression("required", expr);
				}
			} else {
				targetComponent.setRequired((Boolean.valueOf((String)required)).booleanValue());
			}
		}
		
		if (this.shortcut != null) {
			if (isValueExpression(shortcut)) {
				targetComponent.setUnifiedValueExpression("shortcut", UnificationHelper.createUnifiedValueExpression(getFacesContext(), shortcut));
			} else {
				targetComponent.setShortcut((String)shortcut);
			}
		}
		
		if (this.showDayHeader != null) {
			if (isValueExpression(showDayHeader)) {
				UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), showDayHeader);
				if (expr.isLiteral()) {
					targetComponent.setShowDayHeader((Boolean.valueOf(expr.getExpressionString())).booleanValue());
				} else {
					targetComponent.setUnifiedValueExpression("showDayHeader", expr);
				}
			} else {
				targetComponent.setShowDayHeader((Boolean.valueOf((String)showDayHeader)).booleanValue());
			}
		}
		
		if (this.showHeader != null) {
			if (isValueExpression(showHeader)) {
				UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), showHeader);
				if (expr.isLiteral()) {
					targetComponent.setShowHeader((Boolean.valueOf(expr.getExpressionString())).booleanValue());
				} else {
					targetComponent.setUnifiedValueExpression("showHeader", expr);
				}
			} else {
				targetComponent.setShowHeader((Boolean.valueOf((String)showHeader)).booleanValue());
			}
		}
		
		if (this.style != null) {
			if (isValueExpression(style)) {
				targetComponent.setUnifiedValueExpression("style", UnificationHelper.createUnifiedValueExpression(getFacesContext(), style));
			} else {
				targetComponent.setStyle((String)style);
			}
		}
		
		if (this.styleClass != null) {
			if (isValueExpression(styleClass)) {
				targetComponent.setUnifiedValueExpression("styleClass", UnificationHelper.createUnifiedValueExpression(getFacesContext(), styleClass));
			} else {
				targetComponent.setStyleClass((String)styleClass);
			}
		}
		
		if (this.tooltip != null) {
			if (isValueExpression(tooltip)) {
				targetComponent.setUnifiedValueExpression("tooltip", UnificationHelper.createUnifiedValueExpression(getFacesContext(), tooltip));
			} else {
				targetComponent.setTooltip((String)tooltip);
			}
		}
		
		if (this.validator != null) {
			if (isValueExpression(validator)) {
				// These argument types give the method expression the validator signature
				// (FacesContext, UIComponent, Object).
				Class[] args = new Class[] { FacesContext.class, UIComponent.class, Object.class };
				UnifiedMethodExpression vb = UnificationHelper.createUnifiedMethodExpression(getFacesContext(), validator, args);
				// There is no else branch, so a validator given as anything but an expression
				// leaves the component's validator unchanged.
				targetComponent.setValidator(vb);
			}
		}
		
		if (this.value != null) {
			if (isValueExpression(value)) {
				targetComponent.setUnifiedValueExpression("value", UnificationHelper.createUnifiedValueExpression(getFacesContext(), value));
			} else {
				// Unlike the other attributes, a plain value is passed on as the raw Object
				// without a String cast.
				targetComponent.setValue(value);
			}
		}
		
		if (this.valueChangeListener != null) {
			if (isValueExpression(valueChangeListener)) {
				// The listener method must take a single ValueChangeEvent. As with the validator,
				// a value that is not an expression is not applied.
				Class[] args = new Class[] { ValueChangeEvent.class };
				UnifiedMethodExpression vb = UnificationHelper.createUnifiedMethodExpression(getFacesContext(), valueChangeListener, args);
				targetComponent.setValueChangeListener(vb);
			}
		}
		
		if (this.buttonText != null) {
			if (isValueExpression(buttonText)) {
				targetComponent.setUnifiedValueExpression("buttonText", UnificationHelper.createUnifiedValueExpression(getFacesContext(), buttonText));
			} else {
				targetComponent.setButtonText((String)buttonText);
			}
		}

		// img, imgStyle and imgStyleClass follow the plain string pattern; a raw value that is not
		// a String fails its cast.
		if (this.img != null) {
			if (isValueExpression(img)) {
				targetComponent.setUnifiedValueExpression("img", UnificationHelper.createUnifiedValueExpression(getFacesContext(), img));
			} else {
				targetComponent.setImg((String)img);
			}
		}


		if (this.imgStyle != null) {
			if (isValueExpression(imgStyle)) {
				targetComponent.setUnifiedValueExpression("imgStyle", UnificationHelper.createUnifiedValueExpression(getFacesContext(), imgStyle));
			} else {
				targetComponent.setImgStyle((String)imgStyle);
			}
		}
		
		if (this.imgStyleClass != null) {
			if (isValueExpression(imgStyleClass)) {
				targetComponent.setUnifiedValueExpression("imgStyleClass", UnificationHelper.createUnifiedValueExpression(getFacesContext(), imgStyleClass));
			} else {
				targetComponent.setImgStyleClass((String)imgStyleClass);
			}
		}
	}
}
