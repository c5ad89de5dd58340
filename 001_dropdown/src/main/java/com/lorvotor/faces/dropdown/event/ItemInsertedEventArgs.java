package com.lorvotor.faces.dropdown.event;

import com.lorvotor.faces.dropdown.component.html.HtmlDropDownItem;

/**
 * The <code>ItemInsertedEventArgs</code> class contains event information for the
 * item inserted event.
 */
public class ItemInsertedEventArgs {
	HtmlDropDownItem item;
	/**
	 * The index is stored as given, with no range or sign check; it is not checked against where
	 * the item sits.
	 */
	int index;
	
	/**
	 * Event arguments constructor. 
	 * @param index The index of the item
	 * that was inserted.
	 * @param item The <code>HtmlDropDownItem</code> object 
	 * that was inserted.
	 */
	public ItemInsertedEventArgs(int index, HtmlDropDownItem item) {
		// The constructor takes the index first and the item second, so argument order must not be
		// swapped at call sites.
		this.index = index;
		this.item = item;
	}
	
	/**
	 * This getter returns the index of the item 
	 * that was inserted.
	 * @return The index of the item that was inserted.
	 */
	public int getIndex() {
		return index;
	}

	/**
	 * This getter returns the <code>HtmlDropDownItem</code> object 
	 * that was inserted.
	 * @return The <code>HtmlDropDownItem</code> object that was inserted.
	 */
	public HtmlDropDownItem getItem() {
		return item;
	}
}
