/*
 * Lists the 27 styling roles of a drop-down, with ordinals 0 to 26. They cover the control, value
 * display, list, list container, button and list items in normal, hover, focus, disabled, selected
 * and read-only states. Each constant registers itself in one shared list, which valueOf searches
 * by name.
 */
package com.lorvotor.faces.dropdown.enumeration;

import com.lorvotor.faces.shared.enumeration.Enumeration;

import java.util.ArrayList;
import java.util.Collection;

public class DropDownRoles extends Enumeration
{
    /**
     * Must precede the constants, since their constructors add to it while the class initializes.
     * Moved below them, it would still be null then.
     */
    private static Collection values = new ArrayList();

    /**
     * These role names mirror the igdd_ default class names in HtmlDropDown, for example Control
     * with igdd_Control and ControlHover with igdd_ControlHover.
     */
    public static final DropDownRoles CONTROL = new DropDownRoles(0, "Control");

    public static final DropDownRoles CONTROL_DISABLED = new DropDownRoles(1, "ControlDisabled");

    public static final DropDownRoles CONTROL_HOVER = new DropDownRoles(2, "ControlHover");

    public static final DropDownRoles CONTROL_FOCUS = new DropDownRoles(3, "ControlFocus");

    public static final DropDownRoles CONTROL_AREA = new DropDownRoles(4, "ControlArea");

    public static final DropDownRoles VALUE_DISPLAY = new DropDownRoles(5, "ValueDisplay");

    public static final DropDownRoles VALUE_DISPLAY_HOVER = new DropDownRoles(6, "ValueDisplayHover");

    public static final DropDownRoles VALUE_DISPLAY_FOCUS = new DropDownRoles(7, "ValueDisplayFocus");

    public static final DropDownRoles VALUE_DISPLAY_DISABLED = new DropDownRoles(8, "ValueDisplayDisabled");

    public static final DropDownRoles VALUE_DISPLAY_READONLY = new DropDownRoles(9, "ValueDisplayReadOnly");

    public static final DropDownRoles DROPDOWN_LIST = new DropDownRoles(10, "DropDownList");

    public static final DropDownRoles DROPDOWN_LIST_HOVER = new DropDownRoles(11, "DropDownListHover");

    public static final DropDownRoles DROPDOWN_LIST_DISABLED = new DropDownRoles(12, "DropDownListDisabled");

    public static final DropDownRoles DROPDOWN_LIST_FOCUS = new DropDownRoles(13, "DropDownListFocus");

    public static final DropDownRoles DROPDOWN_LIST_READONLY = new DropDownRoles(14, "DropDownListReadOnly");

    public static final DropDownRoles DROPDOWN_LIST_CONTAINER = new DropDownRoles(15, "DropDownListContainer");

    public static final DropDownRoles DROPDOWN_LIST_CONTAINER_FOCUS = new DropDownRoles(16, "DropDownListContainerFocus");

    public static final DropDownRoles DROPDOWN_LIST_CONTAINER_HOVER = new DropDownRoles(17, "DropDownListContainerHover");

    public static final DropDownRoles DROPDOWN_BUTTON = new DropDownRoles(18, "DropDownButton");

    public static final DropDownRoles DROPDOWN_BUTTON_HOVER = new DropDownRoles(19, "DropDownButtonHover");

    public static final DropDownRoles DROPDOWN_BUTTON_FOCUS = new DropDownRoles(20, "DropDownButtonFocus");

    public static final DropDownRoles DROPDOWN_BUTTON_DISABLED = new DropDownRoles(21, "DropDownButtonDisabled");

    /**
     * The list item roles pair with HtmlDropDownItem defaults: ListItem with igdd_ListItem, and
     * the Hover, Disabled and Focus roles with cssHover, cssDisabled and cssFocus.
     */
    public static final DropDownRoles LIST_ITEM = new DropDownRoles(22, "ListItem");

    public static final DropDownRoles LIST_ITEM_HOVER = new DropDownRoles(23, "ListItemHover");

    public static final DropDownRoles LIST_ITEM_SELECTED = new DropDownRoles(24, "ListItemSelected");

    public static final DropDownRoles LIST_ITEM_DISABLED = new DropDownRoles(25, "ListItemDisabled");

    public static final DropDownRoles LIST_ITEM_FOCUS = new DropDownRoles(26, "ListItemFocus");

    protected DropDownRoles(int ordinal, String string)
    {
        super(ordinal, string);

        this.values().add(this);
    }

    /**
     * Returns the live list, not a copy, so a caller that changes it also changes what valueOf
     * later searches.
     */
    public static Collection values()
    {
        return values;
    }

    public static DropDownRoles valueOf(String string) throws java.lang.NullPointerException, java.lang.IllegalArgumentException
    {
        return (DropDownRoles)Enumeration.valueOf(string, values());
    }
}
