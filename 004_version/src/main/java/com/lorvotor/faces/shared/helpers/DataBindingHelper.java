package com.lorvotor.faces.shared.helpers;

import com.lorvotor.faces.shared.version.UnifiedValueExpression;

import java.sql.ResultSet;
import java.util.List;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.el.MethodBinding;
import javax.faces.el.PropertyNotFoundException;
import javax.faces.model.ArrayDataModel;
import javax.faces.model.DataModel;
import javax.faces.model.ListDataModel;
import javax.faces.model.ResultDataModel;
import javax.faces.model.ResultSetDataModel;
import javax.faces.model.ScalarDataModel;

/**
 * DataBindingHelper resolves a property from its local value or its expression, and wraps bound
 * data in a DataModel.
 */
public class DataBindingHelper
{
    /**
     * The local value if set, else the expression's value as a String, else null.
     */
    public static String getBoundProperty( FacesContext context, String local, UnifiedValueExpression vb )
    {
        if ( local != null )
            return local;
        Object value = vb != null ? vb.getValue( context ) : null;
        return value != null ? value.toString() : null;
    }

    /**
     * The local value if set, else the expression's Boolean (or a String read as one), else dflt.
     */
    public static boolean getBoundProperty( FacesContext context, Boolean local, UnifiedValueExpression vb, boolean dflt )
    {
        if ( local != null )
            return local.booleanValue();
        Object value = vb != null ? vb.getValue( context ) : null;
        if ( value instanceof Boolean )
            return ( (Boolean) value ).booleanValue();
        if ( value instanceof String )
            return Boolean.valueOf( (String) value ).booleanValue();
        return dflt;
    }

    /**
     * The expression's value; when it names no property, the expression is invoked as a method
     * that takes params (a UIComponent parameter is declared as UIComponent).
     */
    public static Object getParameterisedBoundProperty( FacesContext context, UnifiedValueExpression vb, Object[] params,
                                                        UIComponent component )
    {
        if ( vb == null || vb.getValueExpression() == null )
            return null;
        try
        {
            return vb.getValue( context );
        }
        catch ( PropertyNotFoundException e )
        {
            Class[] types = new Class[params.length];
            for ( int i = 0; i < params.length; i++ )
                types[i] = params[i] instanceof UIComponent ? UIComponent.class : params[i].getClass();
            MethodBinding mb = context.getApplication().createMethodBinding( vb.getExpressionString(), types );
            return mb.invoke( context, params );
        }
    }

    public static DataModel getDataModel( Object data )
    {
        if ( data == null )
            return null;
        if ( data instanceof DataModel )
            return (DataModel) data;
        if ( data instanceof List )
            return new ListDataModel( (List) data );
        if ( data instanceof Object[] )
            return new ArrayDataModel( (Object[]) data );
        if ( data instanceof ResultSet )
            return new ResultSetDataModel( (ResultSet) data );
        if ( data instanceof javax.servlet.jsp.jstl.sql.Result )
            return new ResultDataModel( (javax.servlet.jsp.jstl.sql.Result) data );
        return new ScalarDataModel( data );
    }
}
