/*
 * Stores client-side event handler strings for a drop-down, one per event name, in indexed
 * property slots that continue after those of ClientEventsBase. The constructor registers the
 * local event names, so a name's position in the client event name list lines up with its slot
 * index. Each setter writes a slot. Each getter reads that slot and resolves it through
 * DataBindingHelper against a value expression with the property's name. getEventsAsList walks the
 * name list and builds a comma-separated string of quoted "Name:handler" entries. It tags the two
 * change events with ":2" when the caller's flags ask for it.
 */
package com.lorvotor.faces.dropdown.component;

import com.lorvotor.faces.shared.component.ClientEventsBase;
import com.lorvotor.faces.shared.helpers.DataBindingHelper;

import java.io.IOException;
import java.util.ArrayList;

import javax.faces.context.FacesContext;

public class DropDownClientSideEvents extends ClientEventsBase {
    
    public static String COMPONENT_FAMILY = "com.lorvotor.faces.dropdown.DropDownClientEvents";
    public static String COMPONENT_TYPE = "com.lorvotor.faces.dropdown.DropDownClientEvents";
    public static String RENDERER_TYPE = null;
    
    /**
     * These are the event names in slot order. getEventsAsList pairs slot i with the name at list
     * position i, so the name at position k here belongs to slot
     * ClientEventsBase.NumberOfProperties + k. Reordering this array without shifting the IDs
     * below pairs handlers with the wrong names.
     */
    private static String [] _namesLocal =  {
        "ButtonMouseDown",
        "ButtonMouseOut",
        "ButtonMouseOver",
        "ValueChanging",
        "ValueChanged",
        "Focus",
        "Blur",
        "KeyDown",
        "SelectedIndexChanging",
        "SelectedIndexChanged",
        "DropDownClosing",
        "DropDownOpening",
        "DropDownClosed",
        "DropDownOpened",
        "ItemsRequested",
        "BlurItem",
        "AutoFilterStarted",
        "AutoFilterStarting"
    };
    
    /**
     * Offsets start at the base class's count so these slots follow its own. For example,
     * SelectedIndexChangedID is the base count plus 9, which matches position 9 in _namesLocal.
     */
    private static final int ButtonMouseDownID = ClientEventsBase.NumberOfProperties + 0;
    private static final int ButtonMouseOutID = ClientEventsBase.NumberOfProperties + 1;
    private static final int ButtonMouseOverID = ClientEventsBase.NumberOfProperties + 2;
    private static final int ValueChangingID = ClientEventsBase.NumberOfProperties + 3;
    private static final int ValueChangedID = ClientEventsBase.NumberOfProperties + 4;
    private static final int FocusID = ClientEventsBase.NumberOfProperties + 5;
    private static final int BlurID = ClientEventsBase.NumberOfProperties + 6;
    private static final int KeyDownID = ClientEventsBase.NumberOfProperties + 7;
    private static final int SelectedIndexChangingID = ClientEventsBase.NumberOfProperties + 8;
    private static final int SelectedIndexChangedID = ClientEventsBase.NumberOfProperties + 9;
    private static final int DropDownClosingID = ClientEventsBase.NumberOfProperties + 10;
    private static final int DropDownOpeningID = ClientEventsBase.NumberOfProperties + 11;
    private static final int DropDownClosedID = ClientEventsBase.NumberOfProperties + 12;
    private static final int DropDownOpenedID = ClientEventsBase.NumberOfProperties + 13;
    private static final int ItemsRequestedID = ClientEventsBase.NumberOfProperties + 14;
    private static final int BlurItemID = ClientEventsBase.NumberOfProperties + 15;
    private static final int AutoFilterStartedID = ClientEventsBase.NumberOfProperties + 16;
    private static final int AutoFilterStartingID = ClientEventsBase.NumberOfProperties + 17;

    /**
     * Must equal the length of _namesLocal and the number of IDs above; 18 covers offsets 0
     * through 17.
     */
    private static final int NumberOfPropertiesLocal = 18;
    
    /**
     * This is the base count plus 18. getNumberOfProperties returns it, so an instance reports its
     * local slots on top of the base ones.
     */
    protected static int NumberOfProperties = ClientEventsBase.NumberOfProperties + NumberOfPropertiesLocal;
    
    protected int getNumberOfProperties() {
        return NumberOfProperties;
    }
    
    public DropDownClientSideEvents() {
        super();

        // Registers the local names for getClientEventNameList. Slot-to-name matching depends on
        // these names landing after the base names.
        addNames(_namesLocal);
        
        // With a null renderer type, JSF looks up no renderer, and the component handles its own
        // encoding.
        setRendererType(RENDERER_TYPE);
    }
    
    public String getFamily() {
        return COMPONENT_FAMILY;
    }
    
    /**
     * Every accessor pair below follows one pattern. The setter stores the handler string in its
     * slot. The getter reads that slot and passes it, together with the value expression
     * registered under the lower-camel property name, to DataBindingHelper.getBoundProperty, so
     * the quoted name must match the name the expression is registered under.
     */
    public void setButtonMouseDown(String buttonMouseDown) {
        setProperty(ButtonMouseDownID, buttonMouseDown);
    }

    public String getButtonMouseDown() {
        String buttonMouseDown = (String) getProperty(ButtonMouseDownID);
        
        return DataBindingHelper.getBoundProperty(getFacesContext(), buttonMouseDown, getUnifiedValueExpression("buttonMouseDown"));
    }
    
    public void setButtonMouseOut(String buttonMouseOut) {
        setProperty(ButtonMouseOutID, buttonMouseOut);
    }

    public String getButtonMouseOut() {
        String buttonMouseOut = (String) getProperty(ButtonMouseOutID);
        
        return DataBindingHelper.getBoundProperty(getFacesContext(), buttonMouseOut, getUnifiedValueExpression("buttonMouseOut"));
    }
    
    public void setButtonMouseOver(String buttonMouseOver) {
        setProperty(ButtonMouseOverID, buttonMouseOver);
    }

    public String getButtonMouseOver() {
        String buttonMouseOver = (String) getProperty(ButtonMouseOverID);
        
        return DataBindingHelper.getBoundProperty(getFacesContext(), buttonMouseOver, getUnifiedValueExpression("buttonMouseOver"));
    }
    
    public String getValueChanging() {
        String valueChanging = (String) getProperty(ValueChangingID);
        
        return DataBindingHelper.getBoundProperty(getFacesContext(), valueChanging, getUnifiedValueExpression("valueChanging"));
    }
    
    public void setValueChanging(String valueChanging) {
        setProperty(ValueChangingID, valueChanging);
    }
    
    public String getValueChanged() {
        String valueChanged = (String) getProperty(ValueChangedID);
        
        return DataBindingHelper.getBoundProperty(getFacesContext(), valueChanged, getUnifiedValueExpression("valueChanged"));
    }
    
    public void setValueChanged(String valueChanged) {
        setProperty(ValueChangedID, valueChanged);
    }
    
    public String getFocus() {
        String focus = (String) getProperty(FocusID);
        
        return DataBindingHelper.getBoundProperty(getFacesContext(), focus, getUnifiedValueExpression("focus"));
    }
    
    public void setFocus(String focus) {
        setProperty(FocusID, focus);
    }
    
    public String getBlur() {
        String blur = (String) getProperty(BlurID);
        
        return DataBindingHelper.getBoundProperty(getFacesContext(), blur, getUnifiedValueExpression("blur"));
    }
    
    public void setBlur(String blur) {
        setProperty(BlurID, blur);
    }
    
    public String getKeyDown() {
        String keyDown = (String) getProperty(KeyDownID);
        
        return DataBindingHelper.getBoundProperty(getFacesContext(), keyDown, getUnifiedValueExpression("keyDown"));
    }
    
    public void setKeyDown(String keyDown) {
        setProperty(KeyDownID, keyDown);
    }
    
    public String getSelectedIndexChanging() {
        String selectedIndexChanging = (String) getProperty(SelectedIndexChangingID);
        
        return DataBindingHelper.getBoundProperty(getFacesContext(), selectedIndexChanging, getUnifiedValueExpression("selectedIndexChanging"));
    }
    
    public void setSelectedIndexChanging(String selectedIndexChanging) {
        setProperty(SelectedIndexChangingID, selectedIndexChanging);
    }
    
    public String getSelectedIndexChanged() {
        String selectedIndexChanged = (String) getProperty(SelectedIndexChangedID);
        
        return DataBindingHelper.getBoundProperty(getFacesContext(), selectedIndexChanged, getUnifiedValueExpression("selectedIndexChanged"));
    }
    
    public void setSelectedIndexChanged(String selectedIndexChanged) {
        setProperty(SelectedIndexChangedID, selectedIndexChanged);
    }
    
    public String getDropDownClosing() {
        String dropDownClosing = (String) getProperty(DropDownClosingID);
        
        return DataBindingHelper.getBoundProperty(getFacesContext(), dropDownClosing, getUnifiedValueExpression("dropDownClosing"));
    }
    
    public void setDropDownClosing(String dropDownClosing) {
        setProperty(DropDownClosingID, dropDownClosing);
    }
    
    public String getDropDownOpening() {
        String dropDownOpening = (String) getProperty(DropDownOpeningID);
        
        return DataBindingHelper.getBoundProperty(getFacesContext(), dropDownOpening, getUnifiedValueExpression("dropDownOpening"));
    }
    
    public void setDropDownOpening(String dropDownOpening) {
        setProperty(DropDownOpeningID, dropDownOpening);
    }
    
    public String getDropDownOpened() {
        String dropDownOpened = (String) getProperty(DropDownOpenedID);
        
        return DataBindingHelper.getBoundProperty(getFacesContext(), dropDownOpened, getUnifiedValueExpression("dropDownOpened"));
    }
    
    public void setDropDownOpened(String dropDownOpened) {
        setProperty(DropDownOpenedID, dropDownOpened);
    }
    
    public String getDropDownClosed() {
        String dropDownClosed = (String) getProperty(DropDownClosedID);
        
        return DataBindingHelper.getBoundProperty(getFacesContext(), dropDownClosed, getUnifiedValueExpression("dropDownClosed"));
    }
    
    public void setDropDownClosed(String dropDownClosed) {
        setProperty(DropDownClosedID, dropDownClosed);
    }
    
    public String getItemsRequested() {
        String itemsRequested = (String) getProperty(ItemsRequestedID);
        
        return DataBindingHelper.getBoundProperty(getFacesContext(), itemsRequested, getUnifiedValueExpression("itemsRequested"));
    }
    
    public void setItemsRequested(String itemsRequested) {
        setProperty(ItemsRequestedID, itemsRequested);
    }
    
    public String getBlurItem() {
        String blurItem = (String) getProperty(BlurItemID);
        
        return DataBindingHelper.getBoundProperty(getFacesContext(), blurItem, getUnifiedValueExpression("blurItem"));
    }
    
    public void setBlurItem(String blurItem) {
        setProperty(BlurItemID, blurItem);
    }
    
    public String getAutoFilterStarted() {
        String autoFilterStarted = (String) getProperty(AutoFilterStartedID);
        
        return DataBindingHelper.getBoundProperty(getFacesContext(), autoFilterStarted, getUnifiedValueExpression("autoFilterStarted"));
    }
    
    public void setAutoFilterStarted(String autoFilterStarted) {
        setProperty(AutoFilterStartedID, autoFilterStarted);
    }
    
    public String getAutoFilterStarting() {
        String autoFilterStarting = (String) getProperty(AutoFilterStartingID);
        
        return DataBindingHelper.getBoundProperty(getFacesContext(), autoFilterStarting, getUnifiedValueExpression("autoFilterStarting"));
    }
    
    public void setAutoFilterStarting(String autoFilterStarting) {
        setProperty(AutoFilterStartingID, autoFilterStarting);
    }    
    
    /**
     * Builds a comma-separated string of quoted "Name:handler" entries, one per non-empty slot,
     * with no surrounding brackets, and returns an empty string when no slot has a value. Example:
     * Focus is set to onF, ValueChanged is set to onV, and valueChangedFlag is true; the result is
     * "Focus:onF","ValueChanged:onV:2".
     */
    public String getEventsAsList(boolean selectedIndexFlag, boolean valueChangedFlag) {
        String res = "";
        boolean hasValue = false;
        ArrayList list = getClientEventNameList();
        
        int i = list.size();
        // Counts down, so entries come out in reverse slot order. A Focus handler (offset 5) is
        // listed before a ValueChanged handler (offset 4).
        while (i-- > 0) {
            String evtValue = getProperty(i);
            
            // Slots holding an empty string are skipped and add no comma.
            if (evtValue.length() > 0) {
                if (hasValue) {
                    res += ",";
                }
                
                hasValue = true;
                          
                res += "\"" + (String) list.get(i) + ":" + evtValue;
                String eventName = (String) list.get(i);
                // && binds tighter than ||, so the test reads (SelectedIndexChanged and
                // selectedIndexFlag) or (ValueChanged and valueChangedFlag). A matching entry ends
                // in ":2" before its closing quote.
                if (eventName.equals("SelectedIndexChanged") && selectedIndexFlag || eventName.equals("ValueChanged") && valueChangedFlag) {
                     res += ":2" + "\"";   
                }
                else {
                     res += "\"";
                }
            }
        }
        
        return res;
    }
    
    /**
     * Empty, so ending this component's encoding writes no output. Its handler strings are exposed
     * through getEventsAsList for other code to emit.
     */
    public void encodeEnd(FacesContext context) throws IOException {}
    
}
