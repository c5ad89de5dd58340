/*
 * Holds two flags, selection-index-changed and value-changed, as a JSF component with a null
 * renderer type. Each getter passes three things to DataBindingHelper.getBoundProperty: its
 * locally set Boolean, the value expression bound under the property's name, and a default of
 * false. saveState and restoreState carry both local values through JSF state saving in a fixed
 * array layout.
 */
package com.lorvotor.faces.dropdown.component;

import com.lorvotor.faces.shared.helpers.DataBindingHelper;
import com.lorvotor.faces.shared.version.UnifiedComponentBase;

import javax.faces.context.FacesContext;

public class DropDownAutoPostBackFlags extends UnifiedComponentBase {

    public static String COMPONENT_FAMILY = "com.lorvotor.faces.dropdown.DropDownAutoPostBackFlags";
	public static String COMPONENT_TYPE = "com.lorvotor.faces.dropdown.DropDownAutoPostBackFlags";
    public static String RENDERER_TYPE = null;
    
    /**
     * Stays null until a setter runs. The setters always store a non-null Boolean, so after one
     * call the local value is what the getters pass on.
     */
    private Boolean selectionIndexChanged = null;
    private Boolean valueChanged = null;
    
    public DropDownAutoPostBackFlags() {
        super();

        setRendererType(RENDERER_TYPE);
    }
    
    public String getFamily() {
        return COMPONENT_FAMILY;
    }
    
    //properties
    public boolean isSelectionIndexChanged() {
        return DataBindingHelper.getBoundProperty(getFacesContext(), selectionIndexChanged, getUnifiedValueExpression("selectionIndexChanged"), false);
    }
    
    public void setSelectionIndexChanged(boolean selectionIndexChanged) {
        this.selectionIndexChanged = new Boolean(selectionIndexChanged);
    }
    
    public boolean isValueChanged() {
    	return DataBindingHelper.getBoundProperty(getFacesContext(), valueChanged, getUnifiedValueExpression("valueChanged"), false);
    }
    
    public void setValueChanged(boolean valueChanged) {
        this.valueChanged = new Boolean(valueChanged);
    }
    
    //state management
	public void restoreState(FacesContext context, Object state) {

		// Slot order must match saveState: 0 holds the superclass state, 1 holds
		// selectionIndexChanged and 2 holds valueChanged.
		Object[] values = (Object[]) state;

		super.restoreState(context, values[0]);

		selectionIndexChanged = (Boolean) values[1];
		valueChanged = (Boolean) values[2];
		

	}
    
	public Object saveState(FacesContext context) {
		
		Object[] values = new Object[4];

		values[0] = super.saveState(context);

		values[1] = selectionIndexChanged;
		values[2] = valueChanged;

		return values;		

	}
     
}
