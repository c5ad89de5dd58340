/*
 * Copies four client-side event attributes from a tag onto an HtmlDropDownListClientEvents
 * component. The setters store each raw value, string or expression. After the base properties,
 * setProperties passes expressions to the component under the attribute's own name and casts
 * anything else to String for the matching setter. release nulls all four so none is kept once the
 * handler is released.
 */
package com.lorvotor.faces.input.taglib.html;

import com.lorvotor.faces.input.component.html.HtmlDropDownListClientEvents;
import com.lorvotor.faces.shared.version.UnificationHelper;
import com.lorvotor.faces.shared.version.UnifiedComponentTag;

import javax.faces.component.UIComponent;

public class DropDownListClientEventsTag extends UnifiedComponentTag {

	private Object initialize;
	private Object onBlur;
	private Object onChange;
    private Object onFocus;
	
	public DropDownListClientEventsTag() {
		
	}
	
	public String getComponentType() {
		return HtmlDropDownListClientEvents.COMPONENT_TYPE;
	}

	public String getRendererType() {
		return HtmlDropDownListClientEvents.RENDERER_TYPE;
	}
	
	public void release() {
		super.release();
		this.initialize = null;
		this.onBlur = null;
		this.onChange = null;
		this.onFocus = null;
	}

	/*
	 * ------------------------ Start of Setter methods ---------------------
	 */

	public void setInitialize(Object newValue) {
		this.initialize = newValue;
	}

	public void setOnBlur(Object newValue) {
		this.onBlur = newValue;
	}

	public void setOnChange(Object newValue) {
		this.onChange = newValue;
	}

	public void setOnFocus(Object newValue) {
		this.onFocus = newValue;
	}	
	
	
	/*
	 * ------------------------ End of Setter methods ---------------------
	 */

	protected void setProperties(UIComponent component) {
		// Base properties are applied first. The cast relies on getComponentType producing an
		// HtmlDropDownListClientEvents; any other class throws ClassCastException.
		super.setProperties(component);
		HtmlDropDownListClientEvents targetComponent = (HtmlDropDownListClientEvents) (Object) component;
		
		// Null means the attribute was left off, so the component keeps the value it already has.
		// A plain value that is not a String throws ClassCastException at the cast.
		if (this.initialize != null) {
			if (isValueExpression(this.initialize)) {
				targetComponent.setUnifiedValueExpression("initialize", UnificationHelper.createUnifiedValueExpression(getFacesContext(), initialize));
			} else {
				targetComponent.setInitialize((String)this.initialize);
			}
		}
		
		if (this.onBlur != null) {
			if (isValueExpression(this.onBlur)) {
				targetComponent.setUnifiedValueExpression("onBlur", UnificationHelper.createUnifiedValueExpression(getFacesContext(), onBlur));
			} else {
				targetComponent.setOnBlur((String)this.onBlur);
			}
		}
		
		if (this.onChange != null) {
			if (isValueExpression(this.onChange)) {
				targetComponent.setUnifiedValueExpression("onChange", UnificationHelper.createUnifiedValueExpression(getFacesContext(), onChange));
			} else {
				targetComponent.setOnChange((String)this.onChange);
			}
		}	
		// onFocus follows the same rule as the three attributes above, with its expression stored
		// under the key "onFocus".
		if( this.onFocus != null ) {
			if( isValueExpression( this.onFocus) ) {
				targetComponent.setUnifiedValueExpression( "onFocus", UnificationHelper.createUnifiedValueExpression( getFacesContext(), onFocus ));
			}
			else {
				targetComponent.setOnFocus( (String) this.onFocus );
			}
		}
	}
	
}
