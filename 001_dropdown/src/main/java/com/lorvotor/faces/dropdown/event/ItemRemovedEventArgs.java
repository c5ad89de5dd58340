package com.lorvotor.faces.dropdown.event;

import com.lorvotor.faces.dropdown.component.html.HtmlDropDownItem;

/**
 * The <code>ItemRemovedEventArgs</code> class contains event information for the
 * item removed event.
 */
public class ItemRemovedEventArgs {
	HtmlDropDownItem item;
	
	/**
	 * Event arguments constructor. 
	 * @param item The <code>HtmlDropDownItem</code> object 
	 * that was removed.
	 */
	public ItemRemovedEventArgs(HtmlDropDownItem item) {
		// The item reference is kept exactly as passed, with no copy or null check.
		this.item = item;
	}
	
	/**
	 * This getter returns the <code>HtmlDropDownItem</code> object 
	 * that was removed.
	 * @return The <code>HtmlDropDownItem</code> object that was removed.
	 */
	public HtmlDropDownItem getItem() {
		return item;
	}
}
