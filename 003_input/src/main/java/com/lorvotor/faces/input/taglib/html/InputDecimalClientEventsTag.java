package com.lorvotor.faces.input.taglib.html;

import com.lorvotor.faces.input.component.html.HtmlInputDecimalClientEvents;
import com.lorvotor.faces.shared.version.UnificationHelper;
import com.lorvotor.faces.shared.version.UnifiedComponentTag;

import javax.faces.component.UIComponent;

/**
 * A JSF component tag handler that creates and connects an com.lorvotor.faces.input.component.html.HtmlInputDecimalClientEvents
 * component to a page. In strict adherence with the JSP/JSF specification, this component provides setters
 * for all the attributes of the HtmlInputDecimalClientEvents component. It supports both EL(Expression Language) and
 * literal-typed values for these attributes. The setting of these attributes is performed by overriding the
 *  setProperties(UIComponent component) method. The processing of the EL (Expression Language) is performed by
 * setting the corresponding component's value expressions. The literal-typed values are processed by
 * direct assignment to the corresponding component's properties.
 */
public class InputDecimalClientEventsTag extends UnifiedComponentTag {

	/** Property attribute for the initialize property */
	private Object initialize;
	/** Property attribute for the onBlur property */
	private Object onBlur;
	/** Property attribute for the onChange property */
	private Object onChange;
	/** Property attribute for the onFocus property */
	private Object onFocus;
	/** Property attribute for the onSelect property */
	private Object onSelect;

	/**
	 * Gets the tag's corresponding component type
	 * @return The component type of the HtmlInputDecimalClientEvents component.
	 * @see com.lorvotor.faces.input.component.html.HtmlInputDecimalClientEvents
	 */
	public String getComponentType(){
		return HtmlInputDecimalClientEvents.COMPONENT_TYPE;
	}

	/**
	 * Gets the tag's corresponding component renderer type
	 * @return The rendered type for the HtmlInputDecimalClientEvents component
	 * @see com.lorvotor.faces.input.component.html.HtmlInputDecimalClientEvents
	 */
	public String getRendererType(){
		return HtmlInputDecimalClientEvents.RENDERER_TYPE;
	}

   /**
     * Releases any resources allocated by this tag handler. Calls the release method of the base
     * class and sets all property fields to null.
     * @see UnifiedComponentTag
     */
	public void release() {
		super.release();
		// Every field is cleared because setProperties applies each non-null field. A reused
		// handler would otherwise carry the previous tag's scripts onto the next component.
		initialize = null;
		onBlur = null;
		onChange = null;
		onFocus = null;
		onSelect = null;
	}

	/**
	 * Property setter for the initialize property
	 * @param newValue The new setting for the property
	 * @see com.lorvotor.faces.input.component.html.HtmlInputDecimalClientEvents#setInitialize(String)
	 */
	public void setInitialize(Object newValue) {
		// The attribute is stored unchecked, and expression detection waits until setProperties.
		// The same holds for the setters below.
		initialize = newValue;
	}

	/**
	 * Property setter for the onBlur property
	 * @param newValue The new setting for the property
	 * @see com.lorvotor.faces.input.component.html.HtmlInputDecimalClientEvents#setOnBlur(String)
	 */
	public void setOnBlur(Object newValue) {
		onBlur = newValue;
	}

	/**
	 * Property setter for the onChange property
	 * @param newValue The new setting for the property
	 * @see com.lorvotor.faces.input.component.html.HtmlInputDecimalClientEvents#setOnChange(String)
	 */
	public void setOnChange(Object newValue) {
		onChange = newValue;
	}

	/**
	 * Property setter for the onFocus property
	 * @param newValue The new setting for the property
	 * @see com.lorvotor.faces.input.component.html.HtmlInputDecimalClientEvents#setOnFocus(String)
	 */
	public void setOnFocus(Object newValue) {
		onFocus = newValue;
	}

	/**
	 * Property setter for the onSelect property
	 * @param newValue The new setting for the property
	 * @see com.lorvotor.faces.input.component.html.HtmlInputDecimalClientEvents#setOnSelect(String)
	 */
	public void setOnSelect(Object newValue) {
		onSelect = newValue;
	}

	/**
	 * Sets the properties, defined as attributes of the component tag, to the corresponding component instance.
	 * HtmlInputDecimalClientEvents - Specific property setting is performed here.
	 * @param component A component instance, corresponding to this tag handler
	 * @see UnifiedComponentTag#setProperties(UIComponent)
	 */
	protected void setProperties(UIComponent component) {
		// Base attributes are applied first. The cast below throws ClassCastException for any
		// component that is not an HtmlInputDecimalClientEvents.
		super.setProperties(component);
		HtmlInputDecimalClientEvents targetComponent = (HtmlInputDecimalClientEvents) component;
		// Unlike InputCurrencyTag, these blocks have no try/catch, so any failure propagates out
		// of setProperties. Only non-null attributes are applied. Any expression, literal or not,
		// is stored as a value expression rather than assigned directly.
		if(initialize != null) {
			if(UnifiedComponentTag.isValueExpression(initialize)) {
					targetComponent.setUnifiedValueExpression("initialize", UnificationHelper.createUnifiedValueExpression(getFacesContext(), initialize));
			} else {
				// A non-expression attribute must be a String. Any other type throws
				// ClassCastException, and nothing here catches it.
				targetComponent.setInitialize( (String) initialize);
			}
		}
		if(onBlur != null) {
			if(UnifiedComponentTag.isValueExpression(onBlur)) {
					targetComponent.setUnifiedValueExpression("onBlur", UnificationHelper.createUnifiedValueExpression(getFacesContext(), onBlur));
			} else {
				targetComponent.setOnBlur( (String) onBlur);
			}
		}
		if(onChange != null) {
			if(UnifiedComponentTag.isValueExpression(onChange)) {
					targetComponent.setUnifiedValueExpression("onChange", UnificationHelper.createUnifiedValueExpression(getFacesContext(), onChange));
			} else {
				targetComponent.setOnChange( (String) onChange);
			}
		}
		if(onFocus != null) {
			if(UnifiedComponentTag.isValueExpression(onFocus)) {
					targetComponent.setUnifiedValueExpression("onFocus", UnificationHelper.createUnifiedValueExpression(getFacesContext(), onFocus));
			} else {
				targetComponent.setOnFocus( (String) onFocus);
			}
		}
		if(onSelect != null) {
			if(UnifiedComponentTag.isValueExpression(onSelect)) {
					targetComponent.setUnifiedValueExpression("onSelect", UnificationHelper.createUnifiedValueExpression(getFacesContext(), onSelect));
			} else {
				targetComponent.setOnSelect( (String) onSelect);
			}
		}
	}

}
