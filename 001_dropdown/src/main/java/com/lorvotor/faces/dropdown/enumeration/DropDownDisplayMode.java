package com.lorvotor.faces.dropdown.enumeration;

import com.lorvotor.faces.shared.enumeration.Enumeration;

import java.util.ArrayList;
import java.util.Collection;

public class DropDownDisplayMode extends Enumeration
{
    /**
     * Must be declared before the constants. Static fields initialize top to bottom, and each
     * constructor call adds to this list, so a later declaration leaves it null during those calls
     * and class loading fails.
     */
    private static Collection values = new ArrayList();

    /**
     * Specifies a DropDownList mode which allows editing, various input controls and the option to enable multiple selection or to select only one of the available values.
     */
    public static final DropDownDisplayMode DROP_DOWN_LIST = new DropDownDisplayMode(0, "DropDownList");

    /**
     * Specifies a mode which allows the user to select only one value from the list of choices. In addition, the user is able to enter a custom, non-existing value for a selection.
     */
    public static final DropDownDisplayMode DROP_DOWN = new DropDownDisplayMode(1, "DropDown");

    /**
     * Specifies a DropDownList mode which prevents any text editing (but still allows a value list display area and navigation via the various input controls).
     */
    public static final DropDownDisplayMode READ_ONLY = new DropDownDisplayMode(2, "ReadOnly");

    /**
     * Specifies that the DropDown should render a simple select box (with the size attribute set to 1) that has limited functionality. This option is provided for those users who want the general appearance and behavior of the original HTML select element, but who also need to be able to adjust the style of the element more or who require greater browser support and better cross-browser consistency.
     */
    public static final DropDownDisplayMode READ_ONLY_LIST = new DropDownDisplayMode(3, "ReadOnlyList");

    /**
     * Ordinals 0 to 3 are given by hand in declaration order. Nothing checks that they are unique,
     * so a new mode needs the next free one, 4.
     */
    protected DropDownDisplayMode(int ordinal, String string)
    {
        super(ordinal, string);

        // values() is static and resolves to this class's method, so a subclass instance made
        // through this protected constructor is also added to this list.
        this.values().add(this);
    }

    /**
     * Returns the list itself, not a copy, so callers that modify it change the set valueOf
     * searches.
     */
    public static Collection values()
    {
        return values;
    }

    /**
     * Searches only this class's list. The cast holds because only instances built by this
     * constructor are ever added.
     */
    public static DropDownDisplayMode valueOf(String string) throws java.lang.NullPointerException, java.lang.IllegalArgumentException
    {
        return (DropDownDisplayMode)Enumeration.valueOf(string, values());
    }
}
