/*
 * Holds one untyped value sent with an items-requested event.
 */
package com.lorvotor.faces.dropdown.event;

public class ItemsRequestedEventArgs {
	private Object value;

	public ItemsRequestedEventArgs(Object value) {
		this.value = value;
	}

	public Object getValue() {
		return value;
	}
}
