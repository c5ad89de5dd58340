package com.lorvotor.faces.dropdown.event;

/**
 * The <code>ValueChangedEventArgs</code> class contains event information for the
 * value changed event: the new and the old value.
 */
public class ValueChangedEventArgs {
	private String newValue;
	private String oldValue;

	public ValueChangedEventArgs(String newValue, String oldValue) {
		this.newValue = newValue;
		this.oldValue = oldValue;
	}

	public String getNewValue() {
		return newValue;
	}

	public String getOldValue() {
		return oldValue;
	}
}
