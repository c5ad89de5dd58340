package com.lorvotor.faces.dropdown.event;

import javax.faces.component.UIComponent;
import javax.faces.event.FacesEvent;
import javax.faces.event.FacesListener;

/**
 * The <code>ItemAddedEvent</code> class extends <code>javax.faces.event.FacesEvent</code>
 * and contains event information for the item added event.
 */
public class ItemAddedEvent extends FacesEvent {
	/**
	 * Stored as given with no null check; getArgs returns this same reference.
	 */
	ItemAddedEventArgs args;
	/**
	* Event constructor.
	*/
	public ItemAddedEvent(UIComponent source,
			ItemAddedEventArgs args) {
		super(source);
		this.args = args;
	}
	/**
	* Gets the arguments of this event.
	*/
	public ItemAddedEventArgs getArgs() {
		return args;
	}
	/**
	 * Returns false for any listener, and processListener below is empty, so no listener receives
	 * this event through these two methods.
	 */
	public boolean isAppropriateListener(FacesListener listener) {
		return false;
	}
	public void processListener(FacesListener listener) {
	}
}
