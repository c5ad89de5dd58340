/*
 * Applies a date chooser's client event attributes to an HtmlDateChooserClientEvents component.
 * Setters store the raw values, and setProperties later copies each non-null one across after the
 * base class has applied its own properties. An expression is bound under the attribute's name,
 * while plain text is cast to String and set directly. release returns every field to null.
 */
package com.lorvotor.faces.input.taglib.html;

import com.lorvotor.faces.input.component.html.HtmlDateChooserClientEvents;
import com.lorvotor.faces.shared.version.UnificationHelper;
import com.lorvotor.faces.shared.version.UnifiedComponentTag;

import javax.faces.component.UIComponent;

public class DateChooserClientEventsTag
    extends UnifiedComponentTag
{

    /**
     * Each field holds an expression source or a plain String for the event attribute of the same
     * name. Null leaves that attribute untouched on the component.
     */
    private Object initialize;
    private Object onBlur;
    private Object onChange;
    private Object onFocus;
    private Object popupClosed;
    private Object popupClosing;
    private Object popupOpened;
    private Object popupOpening;

    /**
     * @return the component type for this tag.
     */
    public String getComponentType() {
        return HtmlDateChooserClientEvents.COMPONENT_TYPE;
    }
    
    /**
     * @return the renderer type for this tag.
     */
    public String getRendererType() {
        return HtmlDateChooserClientEvents.RENDERER_TYPE;
    }
    
    /**
     * Clears all attribute values held by the tag.
     */
    
    public void release() {
        // The base class is released first, then all event fields are cleared, so a reused tag
        // instance starts with no attributes.
        super.release();
        initialize = null;
        onBlur = null;
        onChange = null;
        onFocus = null;
        popupClosed = null;
        popupClosing = null;
        popupOpened = null;
        popupOpening = null;
    }
    
    /**
     * Setters store values unparsed; nothing is checked until setProperties casts or binds them.
     */
    public void setInitialize(Object newValue) {
        initialize = newValue;
    }

    public void setOnBlur(Object newValue) {
        onBlur = newValue;
    }

    public void setOnChange(Object newValue) {
        onChange = newValue;
    }

    public void setOnFocus(Object newValue) {
        onFocus = newValue;
    }

    public void setPopupClosed(Object newValue) {
        popupClosed = newValue;
    }

    public void setPopupClosing(Object newValue) {
        popupClosing = newValue;
    }

    public void setPopupOpened(Object newValue) {
        popupOpened = newValue;
    }

    public void setPopupOpening(Object newValue) {
        popupOpening = newValue;
    }

    
    /**
     * Every attribute follows one pattern with no literal check: an expression, even a literal
     * one, is always bound rather than resolved here.
     */
    protected void setProperties(UIComponent component) {
        super.setProperties(component);
        // The cast requires an HtmlDateChooserClientEvents; any other component fails with
        // ClassCastException.
        HtmlDateChooserClientEvents targetComponent = (HtmlDateChooserClientEvents)component;

        if (null != initialize) {

            // For example, an expression given for initialize is bound as "initialize", while
            // plain text is stored once as a fixed String.
            if (isValueExpression(initialize)) targetComponent.setUnifiedValueExpression
                ("initialize", UnificationHelper.createUnifiedValueExpression(getFacesContext(), initialize));
            else targetComponent.setInitialize((String)initialize);
        }

        if (null != onBlur) {

            // onBlur, onChange and onFocus are handled identically, each under its own attribute
            // name.
            if (isValueExpression(onBlur)) targetComponent.setUnifiedValueExpression
                ("onBlur", UnificationHelper.createUnifiedValueExpression(getFacesContext(), onBlur));
            else targetComponent.setOnBlur((String)onBlur);
        }

        if (null != onChange) {

            if (isValueExpression(onChange)) targetComponent.setUnifiedValueExpression
                ("onChange", UnificationHelper.createUnifiedValueExpression(getFacesContext(), onChange));
            else targetComponent.setOnChange((String)onChange);
        }

        if (null != onFocus) {

            if (isValueExpression(onFocus)) targetComponent.setUnifiedValueExpression
                ("onFocus", UnificationHelper.createUnifiedValueExpression(getFacesContext(), onFocus));
            else targetComponent.setOnFocus((String)onFocus);
        }

        if (null != popupClosed) {

            // All four popup attributes share the same handling. A non-expression value that is
            // not a String fails its cast with ClassCastException.
            if (isValueExpression(popupClosed)) targetComponent.setUnifiedValueExpression
                ("popupClosed", UnificationHelper.createUnifiedValueExpression(getFacesContext(), popupClosed));
            else targetComponent.setPopupClosed((String)popupClosed);
        }

        if (null != popupClosing) {

            if (isValueExpression(popupClosing)) targetComponent.setUnifiedValueExpression
                ("popupClosing", UnificationHelper.createUnifiedValueExpression(getFacesContext(), popupClosing));
            else targetComponent.setPopupClosing((String)popupClosing);
        }

        if (null != popupOpened) {

            if (isValueExpression(popupOpened)) targetComponent.setUnifiedValueExpression
                ("popupOpened", UnificationHelper.createUnifiedValueExpression(getFacesContext(), popupOpened));
            else targetComponent.setPopupOpened((String)popupOpened);
        }

        if (null != popupOpening) {

            if (isValueExpression(popupOpening)) targetComponent.setUnifiedValueExpression
                ("popupOpening", UnificationHelper.createUnifiedValueExpression(getFacesContext(), popupOpening));
            else targetComponent.setPopupOpening((String)popupOpening);
        }
    }
}
