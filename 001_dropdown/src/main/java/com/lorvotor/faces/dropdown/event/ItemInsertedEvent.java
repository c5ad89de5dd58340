package com.lorvotor.faces.dropdown.event;

import javax.faces.component.UIComponent;
import javax.faces.event.FacesEvent;
import javax.faces.event.FacesListener;

/**
 * The <code>ItemInsertedEvent</code> class extends <code>javax.faces.event.FacesEvent</code>
 * and contains event information for the item inserted event.
 */
public class ItemInsertedEvent extends FacesEvent {
	ItemInsertedEventArgs args;
	/**
	* Event constructor.
	*/
	public ItemInsertedEvent(UIComponent source,
			ItemInsertedEventArgs args) {
		super(source);
		this.args = args;
	}
	/**
	* Gets the arguments of this event.
	*/
	public ItemInsertedEventArgs getArgs() {
		return args;
	}
	
	/**
	 * Returns false for every listener, and processListener is empty, so this event calls no
	 * listener through these methods.
	 */
	public boolean isAppropriateListener(FacesListener listener) {
		return false;
	}
	
	public void processListener(FacesListener listener) {
	}
}
