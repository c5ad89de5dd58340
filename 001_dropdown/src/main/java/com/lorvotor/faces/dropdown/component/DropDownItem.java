package com.lorvotor.faces.dropdown.component;

import java.io.Serializable;

/**
 * One item of a drop down: its text and value, whether it is selected and enabled, and its
 * position (index and full address) in the item collection.
 */
public class DropDownItem implements Serializable
{
    private String text;
    private Object value;
    private boolean selected = false;
    private boolean enabled = true;
    private int index;
    private String fullAddress;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public void setFullAddress(String fullAddress) {
        this.fullAddress = fullAddress;
    }
}
