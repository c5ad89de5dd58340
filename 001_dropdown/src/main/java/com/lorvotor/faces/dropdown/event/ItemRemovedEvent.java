package com.lorvotor.faces.dropdown.event;

import javax.faces.component.UIComponent;
import javax.faces.event.FacesEvent;
import javax.faces.event.FacesListener;

/**
 * The <code>ItemRemovedEvent</code> class extends <code>javax.faces.event.FacesEvent</code>
 * and contains event information for the item removed event.
 */
public class ItemRemovedEvent extends FacesEvent {
	ItemRemovedEventArgs args;
	/**
	* Event constructor.
	*/
	public ItemRemovedEvent(UIComponent source,
			ItemRemovedEventArgs args) {
		super(source);
		this.args = args;
	}
	/**
	* Gets the arguments of this event.
	*/
	public ItemRemovedEventArgs getArgs() {
		return args;
	}
	
	/**
	 * Returns false for any listener, and processListener is empty, so nothing is delivered to
	 * listeners through these methods.
	 */
	public boolean isAppropriateListener(FacesListener listener) {
		return false;
	}
	
	public void processListener(FacesListener listener) {
	}
}
