package com.lorvotor.faces.dropdown.enumeration;

import com.lorvotor.faces.shared.enumeration.Enumeration;

import java.util.ArrayList;
import java.util.Collection;

public class DropDownValueDisplayType extends Enumeration
{
    /**
     * Declared ahead of the constants so that the list exists when their constructors add them.
     */
    private static Collection values = new ArrayList();

    /**
     * Specifies that the value display part of the drop down list is a 
     * simple regular input element of type text
     */
    public static final DropDownValueDisplayType SIMPLE = new DropDownValueDisplayType(0, "Simple");

    /**
     * Ordinal 1. Together with SIMPLE at 0, these are the only two entries in values().
     */
    public static final DropDownValueDisplayType WEB_TEXT_EDITOR = new DropDownValueDisplayType(1, "WebTextEditor");

    /**
     * Every instance, including one from a subclass, is added to this class's list.
     */
    protected DropDownValueDisplayType(int ordinal, String string)
    {
        super(ordinal, string);

        this.values().add(this);
    }

    public static Collection values()
    {
        return values;
    }

    public static DropDownValueDisplayType valueOf(String string) throws java.lang.NullPointerException, java.lang.IllegalArgumentException
    {
        return (DropDownValueDisplayType)Enumeration.valueOf(string, values());
    }
}
