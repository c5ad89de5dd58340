package com.lorvotor.faces.dropdown.enumeration;

import com.lorvotor.faces.shared.enumeration.Enumeration;

import java.util.ArrayList;
import java.util.Collection;

public class DropDownAutoFilterSortOrder extends Enumeration
{
    /**
     * Must stay above the constants. Static initializers run in textual order, so each constructor
     * below finds the list already created. Placed after them, values() would return null and
     * loading the class would fail.
     */
    private static Collection values = new ArrayList();

    /**
     * Specifies the order in which sorting is performed under on-demand auto filtering.
     */
    public static final DropDownAutoFilterSortOrder ASCENDING = new DropDownAutoFilterSortOrder(0, "ascending");

    /**
     * Specifies the order in which sorting is performed under on-demand auto filtering.
     */
    public static final DropDownAutoFilterSortOrder DESCENDING = new DropDownAutoFilterSortOrder(1, "descending");

    /**
     * Adds every instance to the shared list, so list order equals declaration order. Ordinals are
     * passed by hand, and nothing here checks that they are unique.
     */
    protected DropDownAutoFilterSortOrder(int ordinal, String string)
    {
        super(ordinal, string);

        this.values().add(this);
    }

    /**
     * Returns the live list, not a copy. Adding to it changes what valueOf can find.
     */
    public static Collection values()
    {
        return values;
    }

    public static DropDownAutoFilterSortOrder valueOf(String string) throws java.lang.NullPointerException, java.lang.IllegalArgumentException
    {
        return (DropDownAutoFilterSortOrder)Enumeration.valueOf(string, values());
    }
}
