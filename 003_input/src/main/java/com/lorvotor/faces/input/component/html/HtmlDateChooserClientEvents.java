/*
 * Keeps the handler names of the eight client events of the date chooser as indexed properties
 * after those of ClientEventsBase. The constructor registers NAMES and sets no renderer. Each
 * accessor pair reads or writes the slot at NumberOfProperties plus the event's position in NAMES,
 * and getNumberOfProperties adds the eight slots to the base count.
 */
package com.lorvotor.faces.input.component.html;

import com.lorvotor.faces.shared.component.ClientEventsBase;

/**
 * Holds the names of the client-side handlers of a DateChooser control; property n is event n of the
 * list below.
 */
public class HtmlDateChooserClientEvents extends ClientEventsBase
{
    public static String COMPONENT_FAMILY = "com.lorvotor.faces.input.ClientEvents";
    public static String COMPONENT_TYPE = "com.lorvotor.faces.input.HtmlDateChooserClientEvents";
    public static String RENDERER_TYPE = null;

    /**
     * The names are in alphabetical order, and the offsets below follow it: OnChange is +2 and
     * OnFocus +3, the reverse of HtmlChoiceClientEvents. Inserting a name in the middle shifts
     * every later position, so each accessor after it would need a new offset.
     */
    private static final String[] NAMES = { "Initialize", "OnBlur", "OnChange", "OnFocus", "PopupClosed", "PopupClosing", "PopupOpened", "PopupOpening" };

    public HtmlDateChooserClientEvents()
    {
        addNames( NAMES );
        setRendererType( RENDERER_TYPE );
    }

    /**
     * With the base count written as B, this returns B + 8, so the highest slot used, PopupOpening
     * at B + 7, is the last one counted.
     */
    protected int getNumberOfProperties()
    {
        return ClientEventsBase.NumberOfProperties + NAMES.length;
    }

    public String getFamily()
    {
        return COMPONENT_FAMILY;
    }

    public void setInitialize( String handler )
    {
        setProperty( ClientEventsBase.NumberOfProperties + 0, handler );
    }

    public String getInitialize()
    {
        return getProperty( ClientEventsBase.NumberOfProperties + 0 );
    }

    public void setOnBlur( String handler )
    {
        setProperty( ClientEventsBase.NumberOfProperties + 1, handler );
    }

    public String getOnBlur()
    {
        return getProperty( ClientEventsBase.NumberOfProperties + 1 );
    }

    public void setOnChange( String handler )
    {
        setProperty( ClientEventsBase.NumberOfProperties + 2, handler );
    }

    public String getOnChange()
    {
        return getProperty( ClientEventsBase.NumberOfProperties + 2 );
    }

    public void setOnFocus( String handler )
    {
        setProperty( ClientEventsBase.NumberOfProperties + 3, handler );
    }

    public String getOnFocus()
    {
        return getProperty( ClientEventsBase.NumberOfProperties + 3 );
    }

    public void setPopupClosed( String handler )
    {
        setProperty( ClientEventsBase.NumberOfProperties + 4, handler );
    }

    public String getPopupClosed()
    {
        return getProperty( ClientEventsBase.NumberOfProperties + 4 );
    }

    public void setPopupClosing( String handler )
    {
        setProperty( ClientEventsBase.NumberOfProperties + 5, handler );
    }

    public String getPopupClosing()
    {
        return getProperty( ClientEventsBase.NumberOfProperties + 5 );
    }

    public void setPopupOpened( String handler )
    {
        setProperty( ClientEventsBase.NumberOfProperties + 6, handler );
    }

    public String getPopupOpened()
    {
        return getProperty( ClientEventsBase.NumberOfProperties + 6 );
    }

    public void setPopupOpening( String handler )
    {
        // Offset 7 is the last slot; a new event added to the end of NAMES would take offset 8.
        setProperty( ClientEventsBase.NumberOfProperties + 7, handler );
    }

    public String getPopupOpening()
    {
        return getProperty( ClientEventsBase.NumberOfProperties + 7 );
    }
}
