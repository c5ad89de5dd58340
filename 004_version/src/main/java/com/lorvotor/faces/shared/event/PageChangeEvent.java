/*
 * Carries a grid page move as the page index before and after it, both stored exactly as passed
 * with no range check.
 */
package com.lorvotor.faces.shared.event;

import javax.faces.component.UIComponent;
import javax.faces.event.FacesEvent;
import javax.faces.event.FacesListener;

/**
 * Tells that a grid moves to another page; listeners are method expressions that take this event.
 */
public class PageChangeEvent extends FacesEvent
{
    private int oldPageIndex;

    private int newPageIndex;

    public PageChangeEvent( UIComponent source, int oldPageIndex, int newPageIndex )
    {
        super( source );
        this.oldPageIndex = oldPageIndex;
        this.newPageIndex = newPageIndex;
    }

    public int getOldPageIndex()
    {
        return oldPageIndex;
    }

    public int getNewPageIndex()
    {
        return newPageIndex;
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
