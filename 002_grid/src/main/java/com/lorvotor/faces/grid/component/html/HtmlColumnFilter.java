/*
 * Holds a column filter's settings in a PropertyStore plus a separate array of custom labels, and
 * tests row fields against posted text through matches. matches reads filterType on every call, so
 * a type set later applies to the next comparison with no other bookkeeping. The custom labels sit
 * outside the store and take their own slot in the saved state, after the superclass state and the
 * store.
 */
package com.lorvotor.faces.grid.component.html;

import com.lorvotor.faces.shared.helpers.PropertyStore;
import com.lorvotor.faces.shared.version.UnifiedComponentBase;

import javax.faces.context.FacesContext;

/**
 * The filter of the grid column it sits in: the row field it filters (filterBy), how the posted
 * text must match it (filterType: contains, startsWith, endsWith or equals; contains by default),
 * and the icons shown beside the filter field, the applied one while a filter is set.
 */
public class HtmlColumnFilter extends UnifiedComponentBase
{
    public static final String COMPONENT_FAMILY = "com.lorvotor.faces.grid.ColumnFilter";
    public static final String COMPONENT_TYPE = "com.lorvotor.faces.grid.HtmlColumnFilter";
    public static final String RENDERER_TYPE = null;

    private PropertyStore properties = new PropertyStore();

    /**
     * Kept as a plain field, not in the store, so it is saved and restored by hand in the third
     * state slot.
     */
    private String[] customLabels;

    public HtmlColumnFilter()
    {
        setRendererType( RENDERER_TYPE );
    }

    public String getFamily()
    {
        return COMPONENT_FAMILY;
    }

    /**
     * Whether a row field matches a filter text.
     */
    public boolean matches( Object field, String text )
    {
        // Both sides are lowercased with the default locale so matching ignores case; a null field
        // compares as the empty string, while text must be non-null because it is lowercased
        // unconditionally.
        String value = field != null ? field.toString().toLowerCase() : "";
        String filter = text.toLowerCase();
        // A null or unknown type matches none of the named cases and falls through to contains;
        // for example, field "Berlin" with text "LIN" gives true for endsWith and contains, and
        // false for startsWith and equals.
        String type = getFilterType();
        if ( "startsWith".equalsIgnoreCase( type ) )
            return value.startsWith( filter );
        if ( "endsWith".equalsIgnoreCase( type ) )
            return value.endsWith( filter );
        if ( "equals".equalsIgnoreCase( type ) )
            return value.equals( filter );
        // An empty filter text matches any value here, as indexOf of an empty string is 0;
        // startsWith and endsWith behave the same, while equals matches only an empty or null
        // field.
        return value.indexOf( filter ) >= 0;
    }

    public String getFilterBy()
    {
        return properties.getString( this, "filterBy" );
    }

    public void setFilterBy( String value )
    {
        properties.set( "filterBy", value );
    }

    public String getFilterType()
    {
        return properties.getString( this, "filterType" );
    }

    public void setFilterType( String value )
    {
        properties.set( "filterType", value );
    }

    public String getIcon()
    {
        return properties.getString( this, "icon" );
    }

    public void setIcon( String value )
    {
        properties.set( "icon", value );
    }

    public String getAppliedIcon()
    {
        return properties.getString( this, "appliedIcon" );
    }

    public void setAppliedIcon( String value )
    {
        properties.set( "appliedIcon", value );
    }

    public String getStyle()
    {
        return properties.getString( this, "style" );
    }

    public void setStyle( String value )
    {
        properties.set( "style", value );
    }

    public String getStyleClass()
    {
        return properties.getString( this, "styleClass" );
    }

    public void setStyleClass( String value )
    {
        properties.set( "styleClass", value );
    }

    public boolean isFilteringEnabled()
    {
        return properties.getBoolean( this, "filteringEnabled", true );
    }

    public void setFilteringEnabled( boolean value )
    {
        properties.set( "filteringEnabled", Boolean.valueOf( value ) );
    }

    public boolean isCustomFilteringEnabled()
    {
        return properties.getBoolean( this, "customFilteringEnabled", false );
    }

    public void setCustomFilteringEnabled( boolean value )
    {
        properties.set( "customFilteringEnabled", Boolean.valueOf( value ) );
    }

    public String[] getCustomLabels()
    {
        return customLabels;
    }

    public void setCustomLabels( String[] labels )
    {
        // The caller's array is kept as is, not copied, so later edits to it show in the filter
        // and in its saved state.
        customLabels = labels;
    }

    public Object saveState( FacesContext context )
    {
        return new Object[] { super.saveState( context ), properties.saveState(), customLabels };
    }

    public void restoreState( FacesContext context, Object state )
    {
        Object[] values = (Object[]) state;
        super.restoreState( context, values[0] );
        properties.restoreState( values[1] );
        customLabels = (String[]) values[2];
    }
}
