package com.lorvotor.faces.input.component.html;

import com.lorvotor.faces.shared.version.UnifiedInput;

import java.util.HashMap;

import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;

/**
 * HtmlInputBase holds what the input controls share: their properties, each read from its local
 * value, else from the expression stored under its name, else from a default; the six common
 * properties; and a rule that a control may add to the validation of its value.
 */
public abstract class HtmlInputBase extends UnifiedInput
{
    public static String COMPONENT_FAMILY = "com.lorvotor.faces.input.Input";

    private HashMap properties = new HashMap();

    public String getFamily()
    {
        return COMPONENT_FAMILY;
    }

    protected Object getProperty( String name, Object defaultValue )
    {
        Object value = properties.get( name );
        ValueBinding vb = getValueBinding( name );
        if ( value == null && vb != null )
            value = vb.getValue( getFacesContext() );
        return value != null ? value : defaultValue;
    }

    protected void setProperty( String name, Object value )
    {
        properties.put( name, value );
    }

    protected String getString( String name )
    {
        Object value = getProperty( name, null );
        return value != null ? value.toString() : null;
    }

    protected boolean getBoolean( String name, boolean defaultValue )
    {
        Object value = getProperty( name, Boolean.valueOf( defaultValue ) );
        return value instanceof Boolean ? ( (Boolean) value ).booleanValue() : Boolean.valueOf( value.toString() ).booleanValue();
    }

    protected int getInt( String name, int defaultValue )
    {
        Object value = getProperty( name, null );
        if ( value == null )
            return defaultValue;
        return value instanceof Number ? ( (Number) value ).intValue() : Integer.parseInt( value.toString().trim() );
    }

    public boolean isDisabled()
    {
        return getBoolean( "disabled", false );
    }

    public void setDisabled( boolean disabled )
    {
        setProperty( "disabled", Boolean.valueOf( disabled ) );
    }

    public boolean isReadOnly()
    {
        return getBoolean( "readOnly", false );
    }

    public void setReadOnly( boolean readOnly )
    {
        setProperty( "readOnly", Boolean.valueOf( readOnly ) );
    }

    public String getShortcut()
    {
        return getString( "shortcut" );
    }

    public void setShortcut( String shortcut )
    {
        setProperty( "shortcut", shortcut );
    }

    public String getStyle()
    {
        return getString( "style" );
    }

    public void setStyle( String style )
    {
        setProperty( "style", style );
    }

    public String getStyleClass()
    {
        return getString( "styleClass" );
    }

    public void setStyleClass( String styleClass )
    {
        setProperty( "styleClass", styleClass );
    }

    public String getTooltip()
    {
        return getString( "tooltip" );
    }

    public void setTooltip( String tooltip )
    {
        setProperty( "tooltip", tooltip );
    }

    /**
     * The control's own rule for a converted value: the message that rejects it, or null.
     */
    protected String getValidationError( FacesContext context, Object value )
    {
        return null;
    }

    protected void validateValue( FacesContext context, Object value )
    {
        super.validateValue( context, value );
        String error = isValid() && value != null ? getValidationError( context, value ) : null;
        if ( error != null )
        {
            context.addMessage( getClientId( context ), new FacesMessage( FacesMessage.SEVERITY_ERROR, error, error ) );
            setValid( false );
        }
    }

    public Object saveState( FacesContext context )
    {
        return new Object[] { super.saveState( context ), properties };
    }

    public void restoreState( FacesContext context, Object state )
    {
        Object[] values = (Object[]) state;
        super.restoreState( context, values[0] );
        properties = (HashMap) values[1];
    }
}
