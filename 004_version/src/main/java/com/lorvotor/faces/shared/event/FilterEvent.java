/*
 * Carries a grid filter request: the column to filter by and the text, both stored exactly as
 * passed.
 */
package com.lorvotor.faces.shared.event;

import javax.faces.component.UIComponent;
import javax.faces.event.FacesEvent;
import javax.faces.event.FacesListener;

/**
 * Tells that a grid's rows are filtered; listeners are method expressions that take this event.
 */
public class FilterEvent extends FacesEvent
{
    private String filterBy;

    private String filterText;

    public FilterEvent( UIComponent source, String filterBy, String filterText )
    {
        super( source );
        this.filterBy = filterBy;
        this.filterText = filterText;
    }

    public String getFilterBy()
    {
        return filterBy;
    }

    public String getFilterText()
    {
        return filterText;
    }

    /**
     * Returning false makes broadcast pass over every FacesListener, so the empty processListener
     * is never reached through it.
     */
    public boolean isAppropriateListener( FacesListener listener )
    {
        return false;
    }

    public void processListener( FacesListener listener )
    {
    }
}
