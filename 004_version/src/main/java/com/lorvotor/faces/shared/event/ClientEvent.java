package com.lorvotor.faces.shared.event;

import java.io.Serializable;

/**
 * A client-side event that posted the form: the client id of its source, its name and its
 * argument.
 */
public class ClientEvent implements Serializable
{
    private String sourceId;

    private String eventName;

    private String argument;

    public ClientEvent()
    {
    }

    public String getSourceId()
    {
        return sourceId;
    }

    public void setSourceId( String sourceId )
    {
        this.sourceId = sourceId;
    }

    public String getEventName()
    {
        return eventName;
    }

    public void setEventName( String eventName )
    {
        this.eventName = eventName;
    }

    public String getArgument()
    {
        return argument;
    }

    public void setArgument( String argument )
    {
        this.argument = argument;
    }
}
