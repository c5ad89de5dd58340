/*
 * Holds the handler names of the five client events shared by the text input event classes, which
 * subclass it and add only their type names. Each accessor pair uses the slot at
 * NumberOfProperties plus the event's position in NAMES. getNumberOfProperties adds those five
 * slots to the base count.
 */
package com.lorvotor.faces.input.component.html;

import com.lorvotor.faces.shared.component.ClientEventsBase;

/**
 * The handlers of the client-side events of a text input control; property n is event n of
 * the list below.
 */
public abstract class HtmlInputTextClientEvents extends ClientEventsBase
{
    public static String COMPONENT_FAMILY = "com.lorvotor.faces.input.ClientEvents";

    /**
     * OnSelect, at offset 4, is the only event here that HtmlChoiceClientEvents lacks; OnChange is
     * at offset 2 here but 3 there.
     */
    private static final String[] NAMES = { "Initialize", "OnBlur", "OnChange", "OnFocus", "OnSelect" };

    public HtmlInputTextClientEvents()
    {
        addNames( NAMES );
        // The renderer type is set to null here; the subclasses declare RENDERER_TYPE as null too
        // but add no constructor that passes it in.
        setRendererType( null );
    }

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

    public void setOnSelect( String handler )
    {
        setProperty( ClientEventsBase.NumberOfProperties + 4, handler );
    }

    public String getOnSelect()
    {
        return getProperty( ClientEventsBase.NumberOfProperties + 4 );
    }
}
