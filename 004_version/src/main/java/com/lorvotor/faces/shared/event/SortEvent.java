package com.lorvotor.faces.shared.event;

import javax.faces.component.UIComponent;
import javax.faces.event.FacesEvent;
import javax.faces.event.FacesListener;

/**
 * Tells that a grid is sorted by a column; listeners are method expressions that take this event.
 */
public class SortEvent extends FacesEvent
{
    private String sortBy;

    private boolean ascending;

    public SortEvent( UIComponent source, String sortBy, boolean ascending )
    {
        super( source );
        this.sortBy = sortBy;
        this.ascending = ascending;
    }

    public String getSortBy()
    {
        return sortBy;
    }

    public boolean isAscending()
    {
        return ascending;
    }

    public boolean isAppropriateListener( FacesListener listener )
    {
        return false;
    }

    public void processListener( FacesListener listener )
    {
    }
}
