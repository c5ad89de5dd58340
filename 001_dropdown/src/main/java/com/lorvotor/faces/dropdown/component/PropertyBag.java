/*
 * Maps int keys to values of any type in a TreeMap, so getPropKeys returns the Integer keys in
 * ascending order. The typed getters cast the stored value and return null for an absent key or a
 * stored null. A value of another type makes them throw ClassCastException.
 */
package com.lorvotor.faces.dropdown.component;

import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class PropertyBag {
	
    private Map state = new TreeMap();

	public PropertyBag() {
		
	}
	
	public Set getPropKeys() {
		return state.keySet();
	}
	
    public Object getValue(int key) {
		
		return state.get(new Integer(key));
		
    }
    
	public Integer getIntValue(int key) {
		
		Object value = state.get(new Integer(key));
		
		if (value != null)
			return (Integer) value;
		else
			return null;
    }
    
    public Boolean getBooleanValue(int key) {
		
		Object value = state.get(new Integer(key));
		
		if (value != null)
			return (Boolean) value;
		else
			return null;
    }
    
    public void setValue(int key, Object value) {
		
		state.put(new Integer(key), value);
		
    }
}
