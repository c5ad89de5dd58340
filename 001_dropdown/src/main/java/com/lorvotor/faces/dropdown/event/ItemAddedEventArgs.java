package com.lorvotor.faces.dropdown.event;

import com.lorvotor.faces.dropdown.component.html.HtmlDropDownItem;

/**
 * The <code>ItemAddedEventArgs</code> class contains event information for the
 * item added event.
 */
public class ItemAddedEventArgs {
	HtmlDropDownItem item;
	
	/**
	 * Event arguments constructor. 
	 * @param item The <code>HtmlDropDownItem</code> object 
	 * that was added.
	 */
	public ItemAddedEventArgs(HtmlDropDownItem item) {
		// The item is kept as passed, with no copy and no null check, so getItem returns the
		// caller's reference.
		this.item = item;
	}
	
	/**
	 * This getter returns the <code>HtmlDropDownItem</code> object 
	 * that was added.
	 * @return The <code>HtmlDropDownItem</code> object that was added.
	 * 
	 */
	public HtmlDropDownItem getItem() {
		return item;
	}
}
