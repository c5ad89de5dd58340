package com.lorvotor.faces.dropdown.event;

import javax.faces.event.FacesListener;

/**
 * Listener for {@link DataBoundEvent} events.
 *
 * The <code>DataBoundListener</code> interface extends <code>javax.faces.event.FacesListener</code>
 * is used to process <code>DataBoundEvent</code> events in the Facesian way.
 */
public interface DataBoundListener extends FacesListener {
}
