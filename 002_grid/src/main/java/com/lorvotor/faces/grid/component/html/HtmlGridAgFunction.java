/*
 * Computes its value on each call to getValue by walking every row of the enclosing grid's data
 * model, reading the applyOn field of each row through the EL resolver and folding the numeric
 * ones into a BigDecimal. Settings live in a PropertyStore that is saved beside the superclass
 * state. Nothing is cached, so each call reads the rows again.
 */
package com.lorvotor.faces.grid.component.html;

import com.lorvotor.faces.grid.component.GridView;
import com.lorvotor.faces.shared.helpers.DataBindingHelper;
import com.lorvotor.faces.shared.helpers.PropertyStore;
import com.lorvotor.faces.shared.helpers.UIComponentHelper;
import com.lorvotor.faces.shared.version.UnifiedOutput;

import java.math.BigDecimal;
import java.math.MathContext;

import javax.faces.context.FacesContext;
import javax.faces.model.DataModel;

/**
 * An aggregate of a field over the rows of the grid it sits in: type is sum, avg, min, max or
 * count, applyOn the field of the row.
 */
public class HtmlGridAgFunction extends UnifiedOutput
{
    public static final String COMPONENT_FAMILY = "com.lorvotor.faces.grid.GridAgFunction";
    public static final String COMPONENT_TYPE = "com.lorvotor.faces.grid.HtmlGridAgFunction";
    public static final String RENDERER_TYPE = "com.lorvotor.faces.grid.AgFunctionRenderer";

    private PropertyStore properties = new PropertyStore();

    public HtmlGridAgFunction()
    {
        setRendererType( RENDERER_TYPE );
    }

    public String getFamily()
    {
        return COMPONENT_FAMILY;
    }

    public GridView getParentGridView()
    {
        return (GridView) UIComponentHelper.findComponentUpward( this, GridView.class );
    }

    /**
     * The aggregate over all rows of the grid; 0 when there are none (count is always a number).
     */
    public Object getValue()
    {
        GridView grid = getParentGridView();
        // With no enclosing grid, rows stays null and the loop runs zero times; a model whose row
        // count is -1 (unknown) is likewise not walked.
        DataModel rows = grid != null ? DataBindingHelper.getDataModel( grid.getValue() ) : null;
        String type = getType();
        BigDecimal result = null;
        int count = 0;
        FacesContext context = getFacesContext();
        for ( int i = 0; rows != null && i < rows.getRowCount(); i++ )
        {
            rows.setRowIndex( i );
            // The row object is the base and applyOn the property name, so applyOn names one
            // property of the row.
            Object field = context.getApplication().getELResolver().getValue( context.getELContext(), rows.getRowData(), getApplyOn() );
            // Fields that are null or not numbers are skipped and not counted, so they affect
            // neither count nor avg.
            if ( !( field instanceof Number ) )
                continue;
            BigDecimal number = new BigDecimal( field.toString() );
            count++;
            // The first number seeds the result; after that, min and max keep the extreme, while
            // sum, avg, count and any unknown type add.
            if ( result == null )
                result = number;
            else if ( "min".equalsIgnoreCase( type ) )
                result = result.min( number );
            else if ( "max".equalsIgnoreCase( type ) )
                result = result.max( number );
            else
                result = result.add( number );
        }
        if ( "count".equalsIgnoreCase( type ) )
            return new Integer( count );
        // Reached when no field was numeric, for every type but count; the result is then Integer
        // 0 rather than a string.
        if ( result == null )
            return new Integer( 0 );
        // Example: fields 2, 3.5, "x" and 4 give count 3 and sum 9.5, and avg divides this to
        // 3.166666666666667, rounded to 16 digits by DECIMAL64.
        if ( "avg".equalsIgnoreCase( type ) )
            result = result.divide( new BigDecimal( count ), MathContext.DECIMAL64 );
        // Trailing zeros are dropped and plain notation is used, so the sum 1.50 + 2.50 returns
        // "4", and a sum of 100 returns "100" rather than an exponent form.
        return result.stripTrailingZeros().toPlainString();
    }

    public String getType()
    {
        return properties.getString( this, "type" );
    }

    public void setType( String value )
    {
        properties.set( "type", value );
    }

    public String getApplyOn()
    {
        return properties.getString( this, "applyOn" );
    }

    public void setApplyOn( String value )
    {
        properties.set( "applyOn", value );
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

    public Object saveState( FacesContext context )
    {
        return new Object[] { super.saveState( context ), properties.saveState() };
    }

    public void restoreState( FacesContext context, Object state )
    {
        Object[] values = (Object[]) state;
        super.restoreState( context, values[0] );
        properties.restoreState( values[1] );
    }
}
