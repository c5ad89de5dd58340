package com.lorvotor.faces.dropdown.event;

import javax.faces.component.UIComponent;
import javax.faces.event.FacesEvent;
import javax.faces.event.FacesListener;

/**
 * The <code>DataBoundEvent</code> class extends <code>javax.faces.event.FacesEvent</code>
 * and tells that the items of the drop down were bound from its data source.
 */
public class DataBoundEvent extends FacesEvent {
	/**
	* Event constructor.
	*/
	public DataBoundEvent(UIComponent source) {
		super(source);
	}

	public boolean isAppropriateListener(FacesListener listener) {
		return false;
	}

	public void processListener(FacesListener listener) {
	}
}
