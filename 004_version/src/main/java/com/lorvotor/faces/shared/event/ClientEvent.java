package com.lorvotor.faces.shared.event;

import java.io.Serializable;

/**
 * A client-side event that posted the form: the client id of its source and its name.
 */
public class ClientEvent implements Serializable
{
    private String sourceId;

    private String eventName;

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
}
