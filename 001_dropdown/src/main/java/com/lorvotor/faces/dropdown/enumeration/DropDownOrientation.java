/*
 * Names the eight positions a drop-down can take relative to its trigger, with ordinals 0 to 7.
 * Each constant registers itself in one shared list, and valueOf searches that list by name.
 */
package com.lorvotor.faces.dropdown.enumeration;

import com.lorvotor.faces.shared.enumeration.Enumeration;

import java.util.ArrayList;
import java.util.Collection;

public class DropDownOrientation extends Enumeration
{
    private static Collection values = new ArrayList();

    public static final DropDownOrientation DEFAULT = new DropDownOrientation(0, "Default");

    public static final DropDownOrientation CENTER = new DropDownOrientation(1, "Center");

    public static final DropDownOrientation LEFT = new DropDownOrientation(2, "Left");

    public static final DropDownOrientation RIGHT = new DropDownOrientation(3, "Right");

    public static final DropDownOrientation TOP_LEFT = new DropDownOrientation(4, "TopLeft");

    public static final DropDownOrientation TOP_RIGHT = new DropDownOrientation(5, "TopRight");

    public static final DropDownOrientation BOTTOM_LEFT = new DropDownOrientation(6, "BottomLeft");

    public static final DropDownOrientation BOTTOM_RIGHT = new DropDownOrientation(7, "BottomRight");

    /**
     * Appends every new instance, subclass instances included, to the single shared list, so list
     * order follows creation order. For the constants above, that is ordinal order.
     */
    protected DropDownOrientation(int ordinal, String string)
    {
        super(ordinal, string);

        this.values().add(this);
    }

    public static Collection values()
    {
        return values;
    }

    /**
     * Declares NullPointerException and IllegalArgumentException and leaves the lookup itself to
     * Enumeration.valueOf over the registered list.
     */
    public static DropDownOrientation valueOf(String string) throws java.lang.NullPointerException, java.lang.IllegalArgumentException
    {
        return (DropDownOrientation)Enumeration.valueOf(string, values());
    }
}
