package com.lorvotor.faces.dropdown.component.html;

import com.lorvotor.faces.dropdown.component.DropDown;
import com.lorvotor.faces.shared.helpers.DataBindingHelper;

import javax.faces.context.FacesContext;

/**
 * HTML variant of DropDown that holds the CSS class name for each part and state of the control.
 * Every class-name field starts with a default, and its setter stores the new value unchecked,
 * null included.
 */
public class HtmlDropDown extends DropDown
{

    /**
     * getFamily returns this string and the constructor sets RENDERER_TYPE. JSF picks the renderer
     * by family plus renderer type, so both must match the pair under which the renderer is
     * configured.
     */
    public static String COMPONENT_FAMILY = "com.lorvotor.faces.dropdown.DropDown";
    public static String COMPONENT_TYPE = "com.lorvotor.faces.dropdown.HtmlDropDown";
    public static String RENDERER_TYPE = "com.lorvotor.faces.dropdown.DropDownRenderer";

    /**
     * style has no default and stays null until set. Every field below it starts with a default
     * class name.
     */
    private String style;
    private String cssClass = "igdd_Control";
    private String controlHover = "igdd_ControlHover";
    private String controlFocus = "igdd_ControlFocus";
    private String controlArea = "igdd_ControlArea";
    private String valueDisplay = "igdd_ValueDisplay";
    private String valueDisplayHover = "igdd_ValueDisplayHover";
    private String valueDisplayFocus = "igdd_ValueDisplayFocus";
    private String valueDisplayDisabled = "igdd_ValueDisplayDisabled";
    private String dropDownList = "igdd_DropDownList";
    private String dropDownListHover = "igdd_DropDownListHover";
    private String dropDownListDisabled = "igdd_DropDownListDisabled";
    private String dropDownListFocus = "igdd_DropDownListFocus";
    private String dropDownListContainer = "igdd_DropDownListContainer";
    private String dropDownHeader = "igdd_Header";
    private String dropDownFooter = "igdd_Footer";
    private String dropDownPager = "igdd_Pager";

    /**
     * @return the dropDownPager
     */
    public String getDropDownPager() {
        return dropDownPager;
    }

    /**
     * @param dropDownPager the dropDownPager to set
     */
    public void setDropDownPager(String dropDownPager) {
        this.dropDownPager = dropDownPager;
    }

    public HtmlDropDown()
    {
        // Set at construction, so each new instance uses this renderer unless the renderer type is
        // changed afterwards.
        this.setRendererType(HtmlDropDown.RENDERER_TYPE);
    }

    /**
     * Expects exactly the array built by saveState. A null state fails on values[0].
     * Any other shape fails on the cast or the index.
     */
    public void restoreState(FacesContext context, Object state)
    {
       Object[] values = (Object[])state;
       // Index 0 holds the superclass state and must be read back from the same slot saveState
       // wrote it to.
       super.restoreState(context, values[0]);
       style = (String) values[1];
       cssClass = (String) values[2];
       controlHover = (String) values[3];
       controlFocus = (String) values[4];
       controlArea = (String) values[5];
       valueDisplay = (String) values[6];
       valueDisplayHover = (String) values[7];
       valueDisplayFocus = (String) values[8];
       valueDisplayDisabled = (String) values[9];
       dropDownList = (String) values[10];
       dropDownListHover = (String) values[11];
       dropDownListDisabled = (String) values[12];
       dropDownListFocus = (String) values[13];
       dropDownListContainer = (String) values[14];
       dropDownHeader = (String) values[15];
       dropDownFooter = (String) values[16];
       dropDownPager = (String) values[17];
    }

    /**
     * Slot 0 holds the superclass state, slots 1 to 17 the style and the class names. A field of
     * this class that must survive a save and restore needs its own index here and a matching read
     * at that index in restoreState.
     */
    public Object saveState(FacesContext context)
    {
        return new Object[] { super.saveState(context), style, cssClass, controlHover, controlFocus,
            controlArea, valueDisplay, valueDisplayHover, valueDisplayFocus, valueDisplayDisabled,
            dropDownList, dropDownListHover, dropDownListDisabled, dropDownListFocus,
            dropDownListContainer, dropDownHeader, dropDownFooter, dropDownPager };
    }

    /**
     * Returns the shared constant, the same for every instance.
     */
    public String getFamily()
    {
        return COMPONENT_FAMILY;
    }

    /**
     * @return the style
     */
    public String getStyle() {
        return DataBindingHelper.getBoundProperty(getFacesContext(), style, getUnifiedValueExpression("style"));
    }

    /**
     * @param style the style to set
     */
    public void setStyle(String style) {
        this.style = style;
    }

    /**
     * @return the cssClass
     */
    public String getCssClass() {
        return cssClass;
    }

    /**
     * @param cssClass the cssClass to set
     */
    public void setCssClass(String cssClass) {
        this.cssClass = cssClass;
    }

    /**
     * @return the controlHover
     */
    public String getControlHover() {
        return controlHover;
    }

    /**
     * @param controlHover the controlHover to set
     */
    public void setControlHover(String controlHover) {
        this.controlHover = controlHover;
    }

    /**
     * @return the controlFocus
     */
    public String getControlFocus() {
        return controlFocus;
    }

    /**
     * @param controlFocus the controlFocus to set
     */
    public void setControlFocus(String controlFocus) {
        this.controlFocus = controlFocus;
    }

    /**
     * @return the controlArea
     */
    public String getControlArea() {
        return controlArea;
    }

    /**
     * @param controlArea the controlArea to set
     */
    public void setControlArea(String controlArea) {
        this.controlArea = controlArea;
    }

    /**
     * @return the valueDisplay
     */
    public String getValueDisplay() {
        return valueDisplay;
    }

    /**
     * @param valueDisplay the valueDisplay to set
     */
    public void setValueDisplay(String valueDisplay) {
        this.valueDisplay = valueDisplay;
    }

    /**
     * @return the valueDisplayHover
     */
    public String getValueDisplayHover() {
        return valueDisplayHover;
    }

    /**
     * @param valueDisplayHover the valueDisplayHover to set
     */
    public void setValueDisplayHover(String valueDisplayHover) {
        this.valueDisplayHover = valueDisplayHover;
    }

    /**
     * @return the valueDisplayFocus
     */
    public String getValueDisplayFocus() {
        return valueDisplayFocus;
    }

    /**
     * @param valueDisplayFocus the valueDisplayFocus to set
     */
    public void setValueDisplayFocus(String valueDisplayFocus) {
        this.valueDisplayFocus = valueDisplayFocus;
    }

    /**
     * @return the valueDisplayDisabled
     */
    public String getValueDisplayDisabled() {
        return valueDisplayDisabled;
    }

    /**
     * @param valueDisplayDisabled the valueDisplayDisabled to set
     */
    public void setValueDisplayDisabled(String valueDisplayDisabled) {
        this.valueDisplayDisabled = valueDisplayDisabled;
    }

    /**
     * @return the dropDownList
     */
    public String getDropDownList() {
        return dropDownList;
    }

    /**
     * @param dropDownList the dropDownList to set
     */
    public void setDropDownList(String dropDownList) {
        this.dropDownList = dropDownList;
    }

    /**
     * @return the dropDownListHover
     */
    public String getDropDownListHover() {
        return dropDownListHover;
    }

    /**
     * @param dropDownListHover the dropDownListHover to set
     */
    public void setDropDownListHover(String dropDownListHover) {
        this.dropDownListHover = dropDownListHover;
    }

    /**
     * @return the dropDownListDisabled
     */
    public String getDropDownListDisabled() {
        return dropDownListDisabled;
    }

    /**
     * @param dropDownListDisabled the dropDownListDisabled to set
     */
    public void setDropDownListDisabled(String dropDownListDisabled) {
        this.dropDownListDisabled = dropDownListDisabled;
    }

    /**
     * @return the dropDownListFocus
     */
    public String getDropDownListFocus() {
        return dropDownListFocus;
    }

    /**
     * @param dropDownListFocus the dropDownListFocus to set
     */
    public void setDropDownListFocus(String dropDownListFocus) {
        this.dropDownListFocus = dropDownListFocus;
    }

    /**
     * @return the dropDownListContainer
     */
    public String getDropDownListContainer() {
        return dropDownListContainer;
    }

    /**
     * @param dropDownListContainer the dropDownListContainer to set
     */
    public void setDropDownListContainer(String dropDownListContainer) {
        this.dropDownListContainer = dropDownListContainer;
    }

    /**
     * @return the dropDownHeader
     */
    public String getDropDownHeader() {
        return dropDownHeader;
    }

    /**
     * @param dropDownHeader the dropDownHeader to set
     */
    public void setDropDownHeader(String dropDownHeader) {
        this.dropDownHeader = dropDownHeader;
    }

    /**
     * @return the dropDownFooter
     */
    public String getDropDownFooter() {
        return dropDownFooter;
    }

    /**
     * @param dropDownFooter the dropDownFooter to set
     */
    public void setDropDownFooter(String dropDownFooter) {
        this.dropDownFooter = dropDownFooter;
    }

}
