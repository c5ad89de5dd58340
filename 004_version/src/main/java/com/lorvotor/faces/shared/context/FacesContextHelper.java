package com.lorvotor.faces.shared.context;

import com.lorvotor.faces.shared.event.ClientEvent;

import javax.faces.context.FacesContext;

/**
 * FacesContextHelper reads the request parameters that the browser side posts and keeps values in
 * the request scope.
 */
public class FacesContextHelper
{
    /**
     * Sent by the browser side with a partial refresh: only the parts named in the request are
     * written back.
     */
    public static final String SMART_REFRESH_PARAMETER = "__IGSmartRefresh";

    /**
     * The client id of the component whose client event posted the form.
     */
    public static final String CLIENT_EVENT_SOURCE_PARAMETER = "__IGClientEventSource";

    /**
     * The name of the client event that posted the form.
     */
    public static final String CLIENT_EVENT_NAME_PARAMETER = "__IGClientEventName";

    /**
     * The argument of the client event that posted the form.
     */
    public static final String CLIENT_EVENT_ARGUMENT_PARAMETER = "__IGClientEventArgument";

    public static String getSubmittedValue( FacesContext context, String name )
    {
        return (String) context.getExternalContext().getRequestParameterMap().get( name );
    }

    public static boolean isSmartRefreshRequest()
    {
        FacesContext context = FacesContext.getCurrentInstance();
        return context != null && getSubmittedValue( context, SMART_REFRESH_PARAMETER ) != null;
    }

    public static void putInRequest( FacesContext context, String key, Object value )
    {
        context.getExternalContext().getRequestMap().put( key, value );
    }

    public static Object getFromRequest( FacesContext context, String key )
    {
        return context.getExternalContext().getRequestMap().get( key );
    }

    public static void removeFromRequest( FacesContext context, String key )
    {
        context.getExternalContext().getRequestMap().remove( key );
    }

    /**
     * The client event that posted the form, or an empty event when none was posted.
     */
    public static ClientEvent getClientEventSource( FacesContext context )
    {
        ClientEvent event = new ClientEvent();
        event.setSourceId( getSubmittedValue( context, CLIENT_EVENT_SOURCE_PARAMETER ) );
        event.setEventName( getSubmittedValue( context, CLIENT_EVENT_NAME_PARAMETER ) );
        event.setArgument( getSubmittedValue( context, CLIENT_EVENT_ARGUMENT_PARAMETER ) );
        return event;
    }
}
