/*
 * A Boolean input whose value can come either from its own value or from a separate checked
 * expression, and whose posted value is written to both. getValue falls back to the checked
 * binding only when the ordinary value is null. isChecked turns whatever getValue gives into a
 * boolean. updateModel pushes the local value into checked before the superclass update runs.
 */
package com.lorvotor.faces.input.component.html;

import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;

/**
 * A check box with a label. Its value is a Boolean; "checked" is that value under another name,
 * and an expression under either name receives the posted state.
 */
public class HtmlCheckBox extends HtmlInputBase
{
    public static String COMPONENT_TYPE = "com.lorvotor.faces.input.HtmlCheckBox";
    public static String RENDERER_TYPE = "com.lorvotor.faces.input.CheckBoxRenderer";

    public HtmlCheckBox()
    {
        setRendererType( RENDERER_TYPE );
    }

    public Object getValue()
    {
        Object value = super.getValue();
        ValueBinding checked = getValueBinding( "checked" );
        return value == null && checked != null ? checked.getValue( getFacesContext() ) : value;
    }

    public boolean isChecked()
    {
        Object value = getValue();
        // Values that are not Boolean go through Boolean.valueOf on their text, so "TRUE" gives
        // true, while "yes" or null give false.
        return value instanceof Boolean ? ( (Boolean) value ).booleanValue() : value != null && Boolean.valueOf( value.toString() ).booleanValue();
    }

    public void setChecked( boolean checked )
    {
        setValue( Boolean.valueOf( checked ) );
    }

    public void updateModel( FacesContext context )
    {
        ValueBinding checked = getValueBinding( "checked" );
        // Only a valid value that was set locally in this request is written to the checked
        // binding.
        if ( isValid() && isLocalValueSet() && checked != null )
            checked.setValue( context, getLocalValue() );
        super.updateModel( context );
    }

    public String getLabel()
    {
        return getString( "label" );
    }

    public void setLabel( String label )
    {
        setProperty( "label", label );
    }

    public String getSmartRefreshIds()
    {
        return getString( "smartRefreshIds" );
    }

    public void setSmartRefreshIds( String smartRefreshIds )
    {
        setProperty( "smartRefreshIds", smartRefreshIds );
    }
}
