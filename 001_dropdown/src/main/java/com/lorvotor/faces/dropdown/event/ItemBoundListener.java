package com.lorvotor.faces.dropdown.event;

import javax.faces.event.FacesListener;

/**
 * Listener for {@link ItemBoundEvent} events.
 *
 * The <code>ItemBoundListener</code> interface extends <code>javax.faces.event.FacesListener</code>
 * is used to process <code>ItemBoundEvent</code> events in the Facesian way.
 */
public interface ItemBoundListener extends FacesListener {
}
