/*
 * Faces event raised by a component that carries an ItemsRequestedEventArgs payload, which getArgs
 * returns unchanged.
 */
package com.lorvotor.faces.dropdown.event;

import javax.faces.component.UIComponent;
import javax.faces.event.FacesEvent;
import javax.faces.event.FacesListener;

public class ItemsRequestedEvent extends FacesEvent {
	ItemsRequestedEventArgs args;
	private static final long serialVersionUID = 1L;

	public ItemsRequestedEvent(UIComponent source, ItemsRequestedEventArgs args) {
		super(source);
		this.args = args;
	}

	@Override
	public boolean isAppropriateListener(FacesListener listener) {
		// Only ItemsRequestedListener implementations are accepted as targets for this event.
		return listener instanceof ItemsRequestedListener;
	}

	@Override
	public void processListener(FacesListener listener) {
	}

	public ItemsRequestedEventArgs getArgs() {
		return args;
	}
}
