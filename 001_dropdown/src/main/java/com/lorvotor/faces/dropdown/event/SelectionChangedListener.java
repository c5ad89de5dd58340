package com.lorvotor.faces.dropdown.event;

import javax.faces.event.FacesListener;

/**
 * Listener for {@link SelectionChangedEvent} events.
 *
 * The <code>SelectionChangedListener</code> interface extends <code>javax.faces.event.FacesListener</code>
 * is used to process <code>SelectionChangedEvent</code> events in the Facesian way.
 */
public interface SelectionChangedListener extends FacesListener {
}
