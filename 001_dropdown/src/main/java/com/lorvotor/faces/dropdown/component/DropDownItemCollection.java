/*
 * Keeps an ordered list of drop-down items and keeps each item's index and full address equal to
 * its list position. add stamps the new item with the current size, and insert and both remove
 * methods renumber every item. Items go in as DropDownItem, but itemAt and remove(int) cast them
 * back to HtmlDropDownItem. getJsonMap turns the list into a map keyed by full address, and
 * saveState and restoreState carry the list through JSF attached-state saving.
 */
package com.lorvotor.faces.dropdown.component;

import com.lorvotor.faces.dropdown.component.html.HtmlDropDownItem;
import com.lorvotor.faces.shared.component.NAComponentBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.faces.context.FacesContext;

public class DropDownItemCollection extends NAComponentBase {
	
	private List internalCollection = new ArrayList();
	
    public static String COMPONENT_FAMILY = "com.lorvotor.faces.dropdown.DropDownItemCollection";

    public DropDownItemCollection() {
    }
    
    public void clear() {
    	internalCollection.clear();
    }
    
    /**
     * Throws IndexOutOfBoundsException for an index outside 0 to count()-1, and ClassCastException
     * if the stored item is not an HtmlDropDownItem.
     */
    public HtmlDropDownItem itemAt(int index) {
        return (HtmlDropDownItem)internalCollection.get(index);
    }
    
    public Iterator iterator() {
        return internalCollection.iterator();
    }

    /**
     * Stamps the item with its append position. The third item added gets full address "2" and
     * index 2.
     */
    public void add(DropDownItem item) {
        item.setFullAddress("" + internalCollection.size());
        item.setIndex(internalCollection.size());
        
        internalCollection.add(item);
    }
    
    public int indexOf(DropDownItem item) {
        return internalCollection.indexOf(item);
    }
    
    /**
     * Inserting x at index 1 into [a, b] gives [a, x, b]. Renumbering then gives x index 1 and
     * address "1", and b index 2 and address "2".
     */
    public void insert(int index, DropDownItem item) {
        internalCollection.add(index, item);
        renumber();
    }
    
    public boolean contains(DropDownItem item) {
        return internalCollection.contains(item);
    }
    
    /**
     * Removes the first item that is equal to the argument. If there is none, the list is
     * unchanged but renumber still runs.
     */
    public void remove(DropDownItem item) {
        internalCollection.remove(item);
        renumber();
    }
    
    public HtmlDropDownItem remove(int index) {
        HtmlDropDownItem item = (HtmlDropDownItem)internalCollection.remove(index);
        renumber();
        return item;
    }

    /**
     * Stamps every item with its position again, after an insert or a remove.
     */
    private void renumber() {
        for (int i = 0; i < internalCollection.size(); i++) {
            DropDownItem item = (DropDownItem)internalCollection.get(i);
            item.setFullAddress("" + i);
            item.setIndex(i);
        }
    }
    
    public String getFamily() {
        return COMPONENT_FAMILY;
    }
    
    /**
     * Returns the live list, not a copy. Adding through it skips the position stamping that add
     * does.
     */
    public ArrayList getItems() {
        return (ArrayList)internalCollection;
    }
    
    public int count(){
    	return internalCollection.size();
    }
    
    /**
     * Keys are full addresses. An enabled,
     * selected item at "0" with text "A" and value "a" maps to [[null, "A", "a", true, false,
     * null]]. Slot 4 holds the negation of isEnabled.
     */
    public Map getJsonMap() {
        Map map = new HashMap();
        
        Iterator iter = internalCollection.iterator();
        while (iter.hasNext()) {
            DropDownItem item = (DropDownItem)iter.next();
            Object[] itemProps = new Object[] {
              null, 
              item.getText(), 
              item.getValue(), 
              new Boolean(item.isSelected()), 
              new Boolean(!item.isEnabled()), 
              null
            };
            
            // Each value wraps the six-slot array in an outer one-element array.
            map.put(item.getFullAddress(), new Object[] {itemProps});
        }
        
        return map;
    }
    
    public Object saveState(FacesContext context) {
		
		Object[] values = new Object[2];

		values[0] = super.saveState(context);

		// Slot 1 holds the list through JSF attached-state saving. restoreState reads the same
		// slots, so keep the two layouts in step.
		values[1] = saveAttachedState(context, internalCollection);

		return values;		

	}
	
	public void restoreState(FacesContext context, Object state) {

		Object[] values = (Object[]) state;

		super.restoreState(context, values[0]);
		
		// The restored list replaces the field without renumbering, so each item keeps whatever
		// index and full address it was restored with.
		internalCollection = (List)restoreAttachedState(context, values[1]);

	}
}
