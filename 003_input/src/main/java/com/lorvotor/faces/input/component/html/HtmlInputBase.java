/*
 * Base of the input controls: every named property lives in one PropertyStore per component, read
 * through typed helpers that either take a default or return a string. validateValue runs the
 * inherited validation first and then, only for a still valid, non-null value, asks the subclass
 * hook getValidationError. A returned message is queued for the control and marks it invalid.
 * saveState and restoreState carry the store alongside the inherited state.
 */
package com.lorvotor.faces.input.component.html;

import com.lorvotor.faces.shared.helpers.PropertyStore;
import com.lorvotor.faces.shared.version.UnifiedInput;

import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;

/**
 * HtmlInputBase holds what the input controls share: their properties (see PropertyStore), the
 * six common properties, and a rule that a control may add to the validation of its value.
 */
public abstract class HtmlInputBase extends UnifiedInput
{
    public static String COMPONENT_FAMILY = "com.lorvotor.faces.input.Input";

    /**
     * Holds every value set through setProperty; its contents go into the component state through
     * saveState and come back through restoreState.
     */
    private PropertyStore properties = new PropertyStore();

    public String getFamily()
    {
        return COMPONENT_FAMILY;
    }

    protected Object getProperty( String name, Object defaultValue )
    {
        return properties.get( this, name, defaultValue );
    }

    protected void setProperty( String name, Object value )
    {
        properties.set( name, value );
    }

    protected String getString( String name )
    {
        return properties.getString( this, name );
    }

    protected boolean getBoolean( String name, boolean defaultValue )
    {
        return properties.getBoolean( this, name, defaultValue );
    }

    protected int getInt( String name, int defaultValue )
    {
        return properties.getInt( this, name, defaultValue );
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
        // The hook is skipped when the inherited checks already failed or the value is null, so
        // subclasses may cast or call toString on the value without a null check, and they never
        // run after an earlier failure.
        String error = isValid() && value != null ? getValidationError( context, value ) : null;
        if ( error != null )
        {
            // The same text serves as summary and detail, keyed by this control's client id so
            // messages for the control can show it.
            context.addMessage( getClientId( context ), new FacesMessage( FacesMessage.SEVERITY_ERROR, error, error ) );
            setValid( false );
        }
    }

    public Object saveState( FacesContext context )
    {
        // Slot 0 holds the inherited state and slot 1 the property store; restoreState reads them
        // back by those indexes, so both methods must change together.
        return new Object[] { super.saveState( context ), properties.saveState() };
    }

    public void restoreState( FacesContext context, Object state )
    {
        Object[] values = (Object[]) state;
        super.restoreState( context, values[0] );
        properties.restoreState( values[1] );
    }
}
