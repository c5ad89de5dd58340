/*
 * Defines a fixed set of item properties (Text, Value, Selected, Disabled, SelectedCssClass), each
 * with an ordinal from 0 to 4 and a name, collected in one shared list.
 */
package com.lorvotor.faces.dropdown.enumeration;

import com.lorvotor.faces.shared.enumeration.Enumeration;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Properties for DropDownItems in the DropDown.
 */
public class DropDownItemProps extends Enumeration
{
    /**
     * Must stay declared above the constants, because each constructor appends to it during static
     * initialization. Declared below them, it would still be null at that point.
     */
    private static Collection values = new ArrayList();

    public static final DropDownItemProps TEXT = new DropDownItemProps(0, "Text");

    public static final DropDownItemProps VALUE = new DropDownItemProps(1, "Value");

    public static final DropDownItemProps SELECTED = new DropDownItemProps(2, "Selected");

    public static final DropDownItemProps DISABLED = new DropDownItemProps(3, "Disabled");

    public static final DropDownItemProps SELECTED_CSS_CLASS = new DropDownItemProps(4, "SelectedCssClass");

    protected DropDownItemProps(int ordinal, String string)
    {
        super(ordinal, string);

        this.values().add(this);
    }

    public static Collection values()
    {
        return values;
    }

    /**
     * Looks up the constant by name in the shared list through Enumeration.valueOf, so a new
     * constant is found only once its constructor has registered it.
     */
    public static DropDownItemProps valueOf(String string) throws java.lang.NullPointerException, java.lang.IllegalArgumentException
    {
        return (DropDownItemProps)Enumeration.valueOf(string, values());
    }
}
