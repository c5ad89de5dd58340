package com.lorvotor.faces.input.taglib.html;

import com.lorvotor.faces.input.component.html.HtmlCheckBoxList;
import com.lorvotor.faces.shared.version.UnificationHelper;
import com.lorvotor.faces.shared.version.UnifiedComponentTag;
import com.lorvotor.faces.shared.version.UnifiedMethodExpression;
import com.lorvotor.faces.shared.version.UnifiedValueExpression;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.event.ValueChangeEvent;

/**
* Lorvotor tag implementation for check box list.
*
* @see com.lorvotor.faces.input.component.html.HtmlCheckBoxList component
*/
public class CheckBoxListTag extends UnifiedComponentTag {

	//properties
	private Object converter;
	/**
	 * Attributes stay untyped until setProperties. There each one is bound as an expression,
	 * turned into a Boolean, Converter or method expression, or cast to String.
	 */
	private Object dataSource;
	private Object disabled;
	private Object immediate;
	private Object layout;
	private Object readOnly;
	private Object required;
	private Object shortcut;
	private Object smartRefreshIds;
	private Object style;
	private Object styleClass;
	private Object tooltip;
	private Object validator;
	private Object value;
	private Object valueChangeListener;

    /**
     * @return the component type for this tag instance
     */
    public String getComponentType() {
        return HtmlCheckBoxList.COMPONENT_TYPE;
    }

    /**
     * @return the renderer type for this tag instance
     */
    public String getRendererType() {
        return HtmlCheckBoxList.RENDERER_TYPE;
    }

	/**
	 * Releases state not needed between component instantiations
	 */
	public void release() {
		// The superclass is released first. Every attribute field must be cleared here so a reused
		// tag instance starts empty.
		super.release();
			//nullify component properties
			this.converter = null;
			this.dataSource = null;
			this.disabled = null;
			this.immediate = null;
			this.layout = null;
			this.readOnly = null;
			this.required = null;
			this.shortcut = null;
			this.smartRefreshIds = null;
			this.style = null;
			this.styleClass = null;
			this.tooltip = null;
			this.validator = null;
			this.value = null;
			this.valueChangeListener = null;
	}

	/**
	 * Sets an EL expression for a Converter instance
	 *
	 * @param newValue   EL expression for a Converter instance
	 *
	 * @see #setValidator(Object)
	 */
	public void setConverter(Object newValue) {
		this.converter = newValue;
	}

	/**
	 * Sets an EL expression for a bean data source for this instance
	 *
	 * @param newValue   an EL expression for a bean data source for this instance
	 *
	 * @see #setSmartRefreshIds
	 */
	public void setDataSource(Object newValue) {
		this.dataSource = newValue;
	}

	/**
	 * Marks this instance as disabled, and in turn prevents from receiving any user input
	 *
	 * @param newValue   marks this instance as disabled if true
	 * 
	 * @see #setReadOnly(Object)
	 */
	public void setDisabled(Object newValue) {
		this.disabled = newValue;
	}

	/**
	 * If true, causes the component to apply its value during apply request values phase
	 *
	 * @param newValue   causes the components apply its value during apply request values phase if true
	 *
	 * @see #setValidator(Object)
	 * @see #setRequired(Object)
	 */
	public void setImmediate(Object newValue) {
		this.immediate = newValue;
	}

	/**
	 * Sets the layout to vertical or horizontal
	 *
	 * @param newValue   the string representation of the layout to take (horizontal, vertical)
	 */
	public void setLayout(Object newValue) {
		this.layout = newValue;
	}

	/**
	 * Marks this instance as read only, and in turn prevents from receiving any user input
	 *
	 * @param newValue   marks this instance as read only if true
	 * 
	 * @see #setDisabled(Object)
	 */
	public void setReadOnly(Object newValue) {
		this.readOnly = newValue;
	}

	/**
	 * If true, marks this component as required for the submission
	 *
	 * @param newValue   marks this component as required for the submission if true
	 */
	public void setRequired(Object newValue) {
		this.required = newValue;
	}

	/**
	 * Defines the shortcut to focus the web page
	 *
	 * @param newValue   A string that describes a shortcut to the control
	 */
	public void setShortcut(Object newValue) {
		this.shortcut = newValue;
	}

	/**
	 * Sets a list of ids (delimited by whitespace or comma) that have to be refreshed after this
	 * component calls #{component.refreshData}.
	 *
	 * @param newValue   Refresh Ids
	 *
	 * @see #setDataSource
	 */
	public void setSmartRefreshIds(Object newValue) {
		this.smartRefreshIds = newValue;
	}

	/**
	 * CSS style to be applied to this instance
	 *
	 * @param newValue   CSS style to be applied to this instance
	 *
	 * @see #setStyleClass(Object)
	 */
	public void setStyle(Object newValue) {
		this.style = newValue;
	}

	/**
	 * CSS style class that should be described in some CSS and applied to this instance
	 *
	 * @param newValue   CSS style class to be used for this instance
	 *
	 * @see #setStyle(Object)
	 */
	public void setStyleClass(Object newValue) {
		this.styleClass = newValue;
	}

	/**
	 * Sets the text for the instance tooltip
	 *
	 * @param newValue   the text for the instance tooltip
	 */
	public void setTooltip(Object newValue) {
		this.tooltip = newValue;
	}

	/**
	 * Sets an EL expression for a method validating this instance
	 *
	 * @param newValue   EL expression for a method validating this instance
	 *
	 * @see #setRequired(Object)
	 */
	public void setValidator(Object newValue) {
		this.validator = newValue;
	}

	/**
	 * Sets an EL expression for a instance option list
	 *
	 * @param newValue   EL expression for a instance option list
	 */
	public void setValue(Object newValue) {
		this.value = newValue;
	}

	/**
	 * Sets an EL expression for a method to handle value change events
	 *
	 * @param newValue   EL expression for a method to handle value change events
	 */
	public void setValueChangeListener(Object newValue) {
		this.valueChangeListener = newValue;
	}

	/**
	 * Attributes that are not set, meaning null, leave the component's defaults in place. The
	 * order of the blocks below does not matter, because each one sets a different property.
	 */
	protected void setProperties(UIComponent component) {
		super.setProperties(component);
		HtmlCheckBoxList targetComponent = (HtmlCheckBoxList)component;

		if (this.converter != null) {
			if (isValueExpression(this.converter)) {
				UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), this.converter);
				// A literal expression such as "javax.faces.Integer" is taken as a converter id
				// and resolved once, now. Only a non-literal expression is stored for later
				// evaluation.
				if (expr.isLiteral()) {
					String expressionString = expr.getExpressionString();
                                        Converter createdConverter = getFacesContext().getApplication().createConverter(expressionString);
					targetComponent.setConverter(createdConverter);
				}
				else {
					targetComponent.setUnifiedValueExpression("converter",
						   UnificationHelper.createUnifiedValueExpression(getFacesContext(), this.converter));
				}
			}
			else {
				// A plain string is also taken as a converter id and resolved immediately.
				Converter createdConverter = getFacesContext().getApplication().createConverter((java.lang.String)this.converter);
				targetComponent.setConverter(createdConverter);
			}
		}
		// The data source is applied only when given as an expression. A plain string is ignored.
		if (this.dataSource != null && isValueExpression(this.dataSource)) {
			UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), this.dataSource);
			targetComponent.setUnifiedValueExpression("dataSource", expr);
		}
		if (this.disabled != null) {
			if (isValueExpression(this.disabled)) {
				UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), this.disabled);
				// Boolean.valueOf gives true only for "true" in any case. For example, "TRUE"
				// gives true, while "yes" or "1" give false.
				if (expr.isLiteral()) {
					targetComponent.setDisabled(java.lang.Boolean.valueOf(expr.getExpressionString()));
				}
				else {
					targetComponent.setUnifiedValueExpression("disabled", expr);
				}
			}
			else {
					// A plain string follows the same rule: anything other than "true", ignoring
					// case, sets false.
					targetComponent.setDisabled(java.lang.Boolean.valueOf((String)this.disabled));
			}
		}
		if (this.immediate != null) {
			if (isValueExpression(this.immediate)) {
				UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), this.immediate);
				if (expr.isLiteral()) {
					targetComponent.setImmediate(java.lang.Boolean.valueOf(expr.getExpressionString()));
				}
				else {
					targetComponent.setUnifiedValueExpression("immediate", expr);
				}
			}
			else {
					targetComponent.setImmediate(java.lang.Boolean.valueOf((String)this.immediate));
			}
		}
		if (this.layout != null) {
			if (isValueExpression(this.layout)) {
				targetComponent.setUnifiedValueExpression("layout",
					   UnificationHelper.createUnifiedValueExpression(getFacesContext(), this.layout));
			}
			else {
					targetComponent.setLayout((java.lang.String)this.layout);
			}
		}
		if (this.readOnly != null) {
			if (isValueExpression(this.readOnly)) {
				UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), this.readOnly);
				if (expr.isLiteral()) {
					targetComponent.setReadOnly(java.lang.Boolean.valueOf(expr.getExpressionString()));
				}
				else {
					targetComponent.setUnifiedValueExpression("readOnly", expr);
				}
			}
			else {
					targetComponent.setReadOnly(java.lang.Boolean.valueOf((String)this.readOnly));
			}
		}
		if (this.required != null) {
			if (isValueExpression(this.required)) {
				UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), this.required);
				if (expr.isLiteral()) {
					targetComponent.setRequired(java.lang.Boolean.valueOf(expr.getExpressionString()));
				}
				else {
					targetComponent.setUnifiedValueExpression("required", expr);
				}
			}
			else {
					targetComponent.setRequired(java.lang.Boolean.valueOf((String)this.required));
			}
		}
		if (this.shortcut != null) {
			if (isValueExpression(this.shortcut)) {
				targetComponent.setUnifiedValueExpression("shortcut",
					   UnificationHelper.createUnifiedValueExpression(getFacesContext(), this.shortcut));
			}
			else {
					targetComponent.setShortcut((java.lang.String)this.shortcut);
			}
		}
		if (this.smartRefreshIds != null) {
			if (isValueExpression(this.smartRefreshIds)) {
				targetComponent.setUnifiedValueExpression("smartRefreshIds",
					   UnificationHelper.createUnifiedValueExpression(getFacesContext(), this.smartRefreshIds));
			}
			else {
					targetComponent.setSmartRefreshIds((java.lang.String)this.smartRefreshIds);
			}
		}
		if (this.style != null) {
			if (isValueExpression(this.style)) {
				targetComponent.setUnifiedValueExpression("style",
					   UnificationHelper.createUnifiedValueExpression(getFacesContext(), this.style));
			}
			else {
					targetComponent.setStyle((java.lang.String)this.style);
			}
		}
		if (this.styleClass != null) {
			if (isValueExpression(this.styleClass)) {
				targetComponent.setUnifiedValueExpression("styleClass",
					   UnificationHelper.createUnifiedValueExpression(getFacesContext(), this.styleClass));
			}
			else {
					targetComponent.setStyleClass((java.lang.String)this.styleClass);
			}
		}
		if (this.tooltip != null) {
			if (isValueExpression(this.tooltip)) {
				targetComponent.setUnifiedValueExpression("tooltip",
					   UnificationHelper.createUnifiedValueExpression(getFacesContext(), this.tooltip));
			}
			else {
					targetComponent.setTooltip((java.lang.String)this.tooltip);
			}
		}
		// The validator is applied only when given as an expression. Its method takes
		// (FacesContext, UIComponent, Object), which is the standard JSF validator signature. A
		// plain string is ignored.
		if (this.validator != null && isValueExpression(this.validator)) {
			Class[] args = {
				FacesContext.class,
				UIComponent.class,
				Object.class
			};
			UnifiedMethodExpression validatorExpression = UnificationHelper.createUnifiedMethodExpression(getFacesContext(), this.validator, args);
			targetComponent.setValidator(validatorExpression);
		}
		if (this.value != null) {
			if (isValueExpression(this.value)) {
				targetComponent.setUnifiedValueExpression("value",
					   UnificationHelper.createUnifiedValueExpression(getFacesContext(), this.value));
			}
			else {
					// Unlike the other attributes, a plain value is stored as is, with no cast to
					// String.
					targetComponent.setValue(this.value);
			}
		}
		// The listener is applied only when given as an expression. Its method takes a single
		// ValueChangeEvent. A plain string is ignored.
		if (this.valueChangeListener != null && isValueExpression(this.valueChangeListener)) {
			Class[] args = { ValueChangeEvent.class };
			UnifiedMethodExpression listenerExpression = UnificationHelper.createUnifiedMethodExpression(getFacesContext(), this.valueChangeListener, args);
			targetComponent.setValueChangeListener(listenerExpression);
		}
	}
}
