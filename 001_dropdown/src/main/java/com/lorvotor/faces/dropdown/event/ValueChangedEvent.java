package com.lorvotor.faces.dropdown.event;

import javax.faces.component.UIComponent;
import javax.faces.event.FacesEvent;
import javax.faces.event.FacesListener;

/**
 * The <code>ValueChangedEvent</code> class extends <code>javax.faces.event.FacesEvent</code>
 * and contains event information for the value changed event.
 */
public class ValueChangedEvent extends FacesEvent {
	ValueChangedEventArgs args;
	private static final long serialVersionUID = 1L;
	
	/**
	* Event constructor.
	*/	
	public ValueChangedEvent(UIComponent src, ValueChangedEventArgs args) {
		super(src);
		this.args = args;
	}
	
	/**
	* Gets the arguments of this event.
	*/
	public ValueChangedEventArgs getArgs() {
		return args;
	}
	/**
	 * Returns false for every listener, and processListener is empty, so no listener is reached
	 * through these two methods.
	 */
	public boolean isAppropriateListener(FacesListener listener) {
		return false;
	}
	public void processListener(FacesListener listener) {
	}
}
