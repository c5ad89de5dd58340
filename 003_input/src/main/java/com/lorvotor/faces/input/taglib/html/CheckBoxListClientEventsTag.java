package com.lorvotor.faces.input.taglib.html;

import com.lorvotor.faces.input.component.html.HtmlCheckBoxListClientEvents;
import com.lorvotor.faces.shared.version.UnificationHelper;
import com.lorvotor.faces.shared.version.UnifiedComponentTag;

import javax.faces.component.UIComponent;

/**
* Lorvotor tag implementation for initialization client-side interface for Lorvotor JSF CheckBoxList.
*
* @see com.lorvotor.faces.input.component.html.HtmlCheckBoxListClientEvents component
*/
public class CheckBoxListClientEventsTag extends UnifiedComponentTag {

	//properties
	private Object initialize;
	/**
	 * As in the check box tag, each attribute stays an untyped Object until setProperties decides
	 * whether it is an expression or a plain String.
	 */
	private Object onBlur;
	private Object onFocus;
	private Object selectionChanged;
	private Object selectionChanging;

    /**
     * @return the component type for this tag instance
     */
    public String getComponentType() {
        return HtmlCheckBoxListClientEvents.COMPONENT_TYPE;
    }

    /**
     * @return the renderer type for this tag instance
     */
    public String getRendererType() {
        return HtmlCheckBoxListClientEvents.RENDERER_TYPE;
    }

	/**
	 * Releases state not needed between component instantiations
	 */
	public void release() {
		// The superclass is released before the tag's own attributes are cleared. Every field
		// declared above must be cleared here, or its value could leak into the next use of a
		// reused instance.
		super.release();
			//nullify component properties
			this.initialize = null;
			this.onBlur = null;
			this.onFocus = null;
			this.selectionChanged = null;
			this.selectionChanging = null;
	}

	/**
	 * Sets the initialize function for an Lorvotor client-side behavior
	 *
	 * @param newValue   name of initialize function with optional context parameter
	 *
	 * @see #setOnBlur(Object)
	 * @see #setOnFocus(Object)
	 * @see #setSelectionChanged(Object)
	 * @see #setSelectionChanging(Object)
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
	 * @see #setSelectionChanged(Object)
	 * @see #setSelectionChanging(Object)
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
	 * @see #setSelectionChanged(Object)
	 * @see #setSelectionChanging(Object)
	 * @see #setOnBlur(Object) 
	 * @see #setInitialize(Object)
	 */
	public void setOnFocus(Object newValue) {
		this.onFocus = newValue;
	}

	/**
	 * Sets a name of the selection changed function for an Lorvotor client-side behavior
	 *
	 * @param newValue   name of selection changed function with optional context parameter
	 *
	 * @see #setOnBlur(Object)
	 * @see #setOnFocus(Object)
	 * @see #setInitialize(Object)
	 * @see #setSelectionChanging(Object)
	 */
	public void setSelectionChanged(Object newValue) {
		this.selectionChanged = newValue;
	}

	/**
	 * Sets a name of the selection changing function for an Lorvotor client-side behavior
	 *
	 * @param newValue   name of selection changing function with optional context parameter
	 *
	 * @see #setOnBlur(Object)
	 * @see #setOnFocus(Object)
	 * @see #setInitialize(Object)
	 * @see #setSelectionChanged(Object)
	 */
	public void setSelectionChanging(Object newValue) {
		this.selectionChanging = newValue;
	}

	/**
	 * Every attribute follows the same rule. If it is null, nothing is touched. If it is an
	 * expression, it is bound under the matching property name. Otherwise it is cast to String and
	 * set directly.
	 */
	protected void setProperties(UIComponent component) {
		super.setProperties(component);
		HtmlCheckBoxListClientEvents targetComponent = (HtmlCheckBoxListClientEvents)component;

		if (this.initialize != null) {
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
		if (this.selectionChanged != null) {
			if (isValueExpression(this.selectionChanged)) {
				// The names passed here, such as "selectionChanged" and "selectionChanging", must
				// match the component property names. A mismatch leaves the expression bound to a
				// property nothing reads.
				targetComponent.setUnifiedValueExpression("selectionChanged",
					   UnificationHelper.createUnifiedValueExpression(getFacesContext(), this.selectionChanged));
			}
			else {
					targetComponent.setSelectionChanged((java.lang.String)this.selectionChanged);
			}
		}
		if (this.selectionChanging != null) {
			if (isValueExpression(this.selectionChanging)) {
				targetComponent.setUnifiedValueExpression("selectionChanging",
					   UnificationHelper.createUnifiedValueExpression(getFacesContext(), this.selectionChanging));
			}
			else {
					targetComponent.setSelectionChanging((java.lang.String)this.selectionChanging);
			}
		}
	}

}
