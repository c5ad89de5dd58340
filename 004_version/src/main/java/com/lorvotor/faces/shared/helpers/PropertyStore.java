package com.lorvotor.faces.shared.helpers;

import java.util.HashMap;

import javax.faces.component.UIComponent;
import javax.faces.el.ValueBinding;

/**
 * PropertyStore keeps a component's local property values. A property is read from its local
 * value, else from the component's expression stored under the property's name, else from a
 * default.
 */
public class PropertyStore
{
    private HashMap values = new HashMap();

    public void set( String name, Object value )
    {
        values.put( name, value );
    }

    public Object get( UIComponent component, String name, Object defaultValue )
    {
        Object value = values.get( name );
        ValueBinding vb = component.getValueBinding( name );
        if ( value == null && vb != null )
            value = vb.getValue( javax.faces.context.FacesContext.getCurrentInstance() );
        return value != null ? value : defaultValue;
    }

    public String getString( UIComponent component, String name )
    {
        Object value = get( component, name, null );
        return value != null ? value.toString() : null;
    }

    public boolean getBoolean( UIComponent component, String name, boolean defaultValue )
    {
        Object value = get( component, name, Boolean.valueOf( defaultValue ) );
        return value instanceof Boolean ? ( (Boolean) value ).booleanValue() : Boolean.valueOf( value.toString() ).booleanValue();
    }

    public int getInt( UIComponent component, String name, int defaultValue )
    {
        Object value = get( component, name, null );
        if ( value == null )
            return defaultValue;
        return value instanceof Number ? ( (Number) value ).intValue() : Integer.parseInt( value.toString().trim() );
    }

    /**
     * A copy of the local values, for the component's saved state.
     */
    public Object saveState()
    {
        return new HashMap( values );
    }

    public void restoreState( Object state )
    {
        values = new HashMap( (HashMap) state );
    }
}
