package com.lorvotor.faces.dropdown.event;

import javax.faces.event.FacesListener;

/**
 * Listener for {@link ValueChangedEvent} events.
 *
 * The <code>ValueChangedListener</code> interface extends <code>javax.faces.event.FacesListener</code>
 * is used to process <code>ValueChangedEvent</code> events in the Facesian way.
 */
public interface ValueChangedListener extends FacesListener{
}
