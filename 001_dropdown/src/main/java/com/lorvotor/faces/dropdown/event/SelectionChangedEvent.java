package com.lorvotor.faces.dropdown.event;

import javax.faces.component.UIComponent;
import javax.faces.event.FacesEvent;
import javax.faces.event.FacesListener;

/**
 * The <code>SelectionChangedEvent</code> class extends <code>javax.faces.event.FacesEvent</code>
 * and contains event information for the selection changed event.
 */
public class SelectionChangedEvent extends FacesEvent {
	SelectionChangedEventArgs args;

	/**
	 * Event constructor.
	 */
	public SelectionChangedEvent(UIComponent source,
			SelectionChangedEventArgs args) {
		super(source);
		this.args = args;
	}

	/**
	 * Gets the arguments of this event.
	 */
	public SelectionChangedEventArgs getArgs() {
		return args;
	}

	/**
	 * Always returns false, whatever listener is passed; with processListener empty, no listener
	 * is invoked through these methods.
	 */
	public boolean isAppropriateListener(FacesListener argument) {
		return false;
	}

	public void processListener(FacesListener listener) {

	}
}
