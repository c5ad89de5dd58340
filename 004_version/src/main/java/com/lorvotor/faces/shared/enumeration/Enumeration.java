package com.lorvotor.faces.shared.enumeration;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;

/**
 * Enumeration is the base of the library's type-safe enumerations. Each subclass registers its
 * instances in its own static list and looks names up there through valueOf.
 */
public abstract class Enumeration implements Serializable
{
    private final int ordinal;

    private final String name;

    protected Enumeration( int ordinal, String name )
    {
        this.ordinal = ordinal;
        this.name = name;
    }

    public int ordinal()
    {
        return ordinal;
    }

    public String name()
    {
        return name;
    }

    public String toString()
    {
        return name;
    }

    /**
     * The registered instance whose name matches exactly. A null name throws NullPointerException,
     * an unknown one IllegalArgumentException.
     */
    protected static Enumeration valueOf( String name, Collection values )
    {
        if ( name == null )
            throw new NullPointerException( "Name is null" );
        for ( Iterator i = values.iterator(); i.hasNext(); )
        {
            Enumeration e = (Enumeration) i.next();
            if ( e.name.equals( name ) )
                return e;
        }
        throw new IllegalArgumentException( "No enumeration constant " + name );
    }

    /**
     * A deserialized copy is replaced by the registered instance of the same name, so instances
     * can still be compared by identity.
     */
    protected Object readResolve() throws ObjectStreamException
    {
        try
        {
            java.lang.reflect.Method valueOf = getClass().getMethod( "valueOf", new Class[] { String.class } );
            valueOf.setAccessible( true );
            return valueOf.invoke( null, new Object[] { name } );
        }
        catch ( Exception e )
        {
            return this;
        }
    }
}
