package com.lorvotor.faces.shared.component;

import com.lorvotor.faces.shared.helpers.DataBindingHelper;
import com.lorvotor.faces.shared.version.UnifiedComponentBase;

import java.util.ArrayList;

import javax.faces.context.FacesContext;

/**
 * ClientEventsBase holds the names of client-side event handlers. Each subclass appends its event
 * names with addNames; the position of a name in the list is the id of its property.
 */
public abstract class ClientEventsBase extends UnifiedComponentBase
{
    /**
     * The base declares no events of its own, so subclass ids start at 0.
     */
    protected static int NumberOfProperties = 0;

    private ArrayList names = new ArrayList();

    private String[] properties;

    protected int getNumberOfProperties()
    {
        return NumberOfProperties;
    }

    protected void addNames( String[] newNames )
    {
        for ( int i = 0; i < newNames.length; i++ )
            names.add( newNames[i] );
    }

    protected ArrayList getClientEventNameList()
    {
        return names;
    }

    public void setProperty( int id, String value )
    {
        if ( properties == null )
            properties = new String[getNumberOfProperties()];
        properties[id] = value;
    }

    /**
     * The local handler, else the expression stored under the event name with a lower-case first
     * letter (ButtonMouseDown is read from buttonMouseDown), else "".
     */
    public String getProperty( int id )
    {
        String local = properties != null ? properties[id] : null;
        String name = (String) names.get( id );
        String value = DataBindingHelper.getBoundProperty( getFacesContext(), local,
            getUnifiedValueExpression( Character.toLowerCase( name.charAt( 0 ) ) + name.substring( 1 ) ) );
        return value != null ? value : "";
    }

    /**
     * The non-empty handlers as a comma-separated list of quoted "Name:handler" entries.
     */
    public String getEventsAsList()
    {
        StringBuffer res = new StringBuffer();
        for ( int i = 0; i < names.size(); i++ )
        {
            String value = getProperty( i );
            if ( value.length() == 0 )
                continue;
            if ( res.length() > 0 )
                res.append( "," );
            res.append( "\"" ).append( names.get( i ) ).append( ":" ).append( value ).append( "\"" );
        }
        return res.toString();
    }

    public Object saveState( FacesContext context )
    {
        return new Object[] { super.saveState( context ), properties };
    }

    public void restoreState( FacesContext context, Object state )
    {
        Object[] values = (Object[]) state;
        super.restoreState( context, values[0] );
        properties = (String[]) values[1];
    }
}
