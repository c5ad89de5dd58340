package com.lorvotor.faces.dropdown.event;

/**
 * The <code>SelectionChangedEventArgs</code> class contains event information for the
 * selection changed event: the new and the old selected index.
 */
public class SelectionChangedEventArgs {
	private int newIndex;
	private int oldIndex;

	public SelectionChangedEventArgs(int newIndex, int oldIndex) {
		this.newIndex = newIndex;
		this.oldIndex = oldIndex;
	}

	public int getNewIndex() {
		return newIndex;
	}

	public int getOldIndex() {
		return oldIndex;
	}
}
