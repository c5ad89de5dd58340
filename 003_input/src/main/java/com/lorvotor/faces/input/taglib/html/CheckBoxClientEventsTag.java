package com.lorvotor.faces.input.taglib.html;

import com.lorvotor.faces.input.component.html.HtmlCheckBoxClientEvents;
import com.lorvotor.faces.shared.version.UnificationHelper;
import com.lorvotor.faces.shared.version.UnifiedComponentTag;

import javax.faces.component.UIComponent;

/**
* Lorvotor tag implementation for initialization client-side interface for Lorvotor JSF CheckBox.
*
* @see com.lorvotor.faces.input.component.html.HtmlCheckBoxClientEvents component
*/
public class CheckBoxClientEventsTag extends UnifiedComponentTag {

	//properties
	private Object initialize;
	/**
	 * Each attribute is kept as Object until setProperties, which either binds it as an expression
	 * or casts it to String. A literal that is not a String fails that cast.
	 */
	private Object onBlur;
	private Object onFocus;
	private Object onChange;

    /**
     * @return the component type for this tag instance
     */
    public String getComponentType() {
        return HtmlCheckBoxClientEvents.COMPONENT_TYPE;
    }

    /**
     * @return the renderer type for this tag instance
     */
    public String getRendererType() {
        return HtmlCheckBoxClientEvents.RENDERER_TYPE;
    }

	/**
	 * Releases state not needed between component instantiations
	 */
	public void release() {
		// The superclass is released first, then every attribute is cleared, so a reused tag
		// instance carries no values into its next use.
		super.release();
			//nullify component properties
			this.initialize = null;
			this.onBlur = null;
			this.onFocus = null;
			this.onChange = null;
	}

	/**
	 * Sets the initialize function for an Lorvotor client-side behavior
	 *
	 * @param newValue   name of initialize function with optional context parameter
	 *
	 * @see #setOnChange(Object)
	 * @see #setOnFocus(Object)
	 * @see #setOnBlur(Object)
	 */
	public void setInitialize(Object newValue) {
		this.initialize = newValue;
	}

	/**
	 * Sets a name of the blur function for an Lorvotor client-side behavior
	 *
	 * @param newValue   name of blur function with optional context parameter
	 *
	 * @see #setOnFocus(Object)
	 * @see #setOnChange(Object)
	 * @see #setInitialize(Object)
	 */
	public void setOnBlur(Object newValue) {
		this.onBlur = newValue;
	}

	/**
	 * Sets a name of the focus function for an Lorvotor client-side behavior
	 *
	 * @param newValue   name of focus function with optional context parameter
	 *
	 * @see #setOnChange(Object)
	 * @see #setOnBlur(Object)
	 * @see #setInitialize(Object)	 
	 */
	public void setOnFocus(Object newValue) {
		this.onFocus = newValue;
	}

	/**
	 * Sets a name of the change function for an Lorvotor client-side behavior
	 *
	 * @param newValue   name of change function with optional context parameter
	 *
	 * @see #setOnFocus(Object)
	 * @see #setOnBlur(Object)
	 * @see #setInitialize(Object)
	 */
	public void setOnChange(Object newValue) {
		this.onChange = newValue;
	}

	/**
	 * A null attribute was never set on the tag, so the component's own value for that property
	 * stays as it is. Non-null values are bound as an expression or passed on as a String.
	 */
	protected void setProperties(UIComponent component) {
		super.setProperties(component);
		HtmlCheckBoxClientEvents targetComponent = (HtmlCheckBoxClientEvents)component;

		if (this.initialize != null) {
			// The property name given with an expression must match the component's property name
			// exactly, or the binding will not be found later.
			if (isValueExpression(this.initialize)) {
				targetComponent.setUnifiedValueExpression("initialize",
					   UnificationHelper.createUnifiedValueExpression(getFacesContext(), this.initialize));
			}
			else {
					targetComponent.setInitialize((java.lang.String)this.initialize);
			}
		}
		if (this.onBlur != null) {
			if (isValueExpression(this.onBlur)) {
				targetComponent.setUnifiedValueExpression("onBlur",
					   UnificationHelper.createUnifiedValueExpression(getFacesContext(), this.onBlur));
			}
			else {
					targetComponent.setOnBlur((java.lang.String)this.onBlur);
			}
		}
		if (this.onFocus != null) {
			if (isValueExpression(this.onFocus)) {
				targetComponent.setUnifiedValueExpression("onFocus",
					   UnificationHelper.createUnifiedValueExpression(getFacesContext(), this.onFocus));
			}
			else {
					targetComponent.setOnFocus((java.lang.String)this.onFocus);
			}
		}
		if (this.onChange != null) {
			if (isValueExpression(this.onChange)) {
				targetComponent.setUnifiedValueExpression("onChange",
					   UnificationHelper.createUnifiedValueExpression(getFacesContext(), this.onChange));
			}
			else {
					targetComponent.setOnChange((java.lang.String)this.onChange);
			}
		}
	}

}
