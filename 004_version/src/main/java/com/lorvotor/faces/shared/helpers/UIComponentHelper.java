package com.lorvotor.faces.shared.helpers;

import java.util.Iterator;

import javax.faces.component.UIComponent;

/**
 * UIComponentHelper finds components around a given one by class.
 */
public class UIComponentHelper
{
    /**
     * The nearest ancestor that is an instance of type, or null.
     */
    public static UIComponent findComponentUpward( UIComponent component, Class type )
    {
        for ( UIComponent parent = component.getParent(); parent != null; parent = parent.getParent() )
        {
            if ( type.isInstance( parent ) )
                return parent;
        }
        return null;
    }

    /**
     * The first direct child that is an instance of type, or null.
     */
    public static Object getChildFromClass( UIComponent component, Class type )
    {
        for ( Iterator i = component.getChildren().iterator(); i.hasNext(); )
        {
            Object child = i.next();
            if ( type.isInstance( child ) )
                return child;
        }
        return null;
    }
}
