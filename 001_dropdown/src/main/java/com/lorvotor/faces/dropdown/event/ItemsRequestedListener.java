package com.lorvotor.faces.dropdown.event;

import javax.faces.event.FacesListener;

/**
 * Listener for {@link ItemsRequestedEvent} events.
 * 
 * The <code>ItemsRequestedListener</code> interface extends
 * <code>javax.faces.event.FacesListener</code> is used to process
 * <code>ItemsRequestedEvent</code> events in the Facesian way.
 */
public interface ItemsRequestedListener extends FacesListener {
}
