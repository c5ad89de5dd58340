/*
 * Keeps a column's settings in a PropertyStore rather than in fields: each getter asks the store
 * for a named entry, passing the component itself, and each setter puts a plain value under the
 * same name. Booleans are boxed before they are stored, while strings go in as given, null
 * included. Saving and restoring bundle the superclass state with the store's state, so no other
 * state is carried across requests.
 */
package com.lorvotor.faces.grid.component.html;

import com.lorvotor.faces.shared.helpers.PropertyStore;
import com.lorvotor.faces.shared.version.UnifiedColumn;

import javax.faces.context.FacesContext;

/**
 * A grid column: its cells are its children, its header and footer its facets. A column with
 * sortBy (a field of the row) can be sorted by; one that is not readOnly can be edited.
 */
public class HtmlColumn extends UnifiedColumn
{
    public static final String COMPONENT_FAMILY = "com.lorvotor.faces.grid.Column";
    public static final String COMPONENT_TYPE = "com.lorvotor.faces.grid.HtmlColumn";
    /**
     * A null renderer type means JSF looks up no Renderer for the column; the constructor applies
     * it.
     */
    public static final String RENDERER_TYPE = null;

    /**
     * The getter and setter of each property must use the same name string, since that name is the
     * only link between what is set and what is read back.
     */
    private PropertyStore properties = new PropertyStore();

    public HtmlColumn()
    {
        setRendererType( RENDERER_TYPE );
    }

    public String getFamily()
    {
        return COMPONENT_FAMILY;
    }

    public boolean isMovable()
    {
        return properties.getBoolean( this, "movable", false );
    }

    public void setMovable( boolean value )
    {
        properties.set( "movable", Boolean.valueOf( value ) );
    }

    public boolean isResizable()
    {
        return properties.getBoolean( this, "resizable", false );
    }

    public void setResizable( boolean value )
    {
        properties.set( "resizable", Boolean.valueOf( value ) );
    }

    public boolean isReadOnly()
    {
        return properties.getBoolean( this, "readOnly", false );
    }

    public void setReadOnly( boolean value )
    {
        properties.set( "readOnly", Boolean.valueOf( value ) );
    }

    public String getSortBy()
    {
        return properties.getString( this, "sortBy" );
    }

    public void setSortBy( String value )
    {
        properties.set( "sortBy", value );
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

    public String getLanguage()
    {
        return properties.getString( this, "language" );
    }

    public void setLanguage( String value )
    {
        properties.set( "language", value );
    }

    public String getCountry()
    {
        return properties.getString( this, "country" );
    }

    public void setCountry( String value )
    {
        properties.set( "country", value );
    }

    public String getVariant()
    {
        return properties.getString( this, "variant" );
    }

    public void setVariant( String value )
    {
        properties.set( "variant", value );
    }

    public Object saveState( FacesContext context )
    {
        // The array order is the contract with restoreState: slot 0 holds the superclass state and
        // slot 1 the store, and any new piece of state must be appended in both methods at the
        // same index.
        return new Object[] { super.saveState( context ), properties.saveState() };
    }

    public void restoreState( FacesContext context, Object state )
    {
        Object[] values = (Object[]) state;
        super.restoreState( context, values[0] );
        properties.restoreState( values[1] );
    }
}
