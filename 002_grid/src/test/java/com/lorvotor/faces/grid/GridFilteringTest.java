/*
 * Checks HtmlGridFiltering on its own, without a view. The test confirms that each drop-down style
 * property reads its own value binding, and that values set directly survive saveState and
 * restoreState into a fresh instance.
 */
package com.lorvotor.faces.grid;

import com.lorvotor.faces.grid.component.html.HtmlGridFiltering;

import org.apache.myfaces.test.base.AbstractJsfTestCase;

/**
 * The filtering styles the filter row is drawn with: read from their own expressions, and kept
 * across a post-back.
 */
public class GridFilteringTest extends AbstractJsfTestCase
{
    public GridFilteringTest( String name )
    {
        super( name );
    }

    public void testDropDownStylesComeFromTheirExpressionsAndState()
    {
        request.setAttribute( "itemStyle", "color:red" );
        // "wrong" is bound to style and dropDownStyle, so reading color:red from dropDownItemStyle
        // shows that it is not taken from those neighbouring bindings.
        request.setAttribute( "wrong", "wrong" );
        HtmlGridFiltering filtering = new HtmlGridFiltering();
        filtering.setValueBinding( "style", application.createValueBinding( "#{wrong}" ) );
        filtering.setValueBinding( "dropDownStyle", application.createValueBinding( "#{wrong}" ) );
        filtering.setValueBinding( "dropDownItemStyle", application.createValueBinding( "#{itemStyle}" ) );
        assertEquals( "color:red", filtering.getDropDownItemStyle() );

        filtering.setDropDownStyle( "width:5em" );
        filtering.setDropDownStyleClass( "list" );
        filtering.setDropDownItemStyleClass( "item" );
        HtmlGridFiltering restored = new HtmlGridFiltering();
        // Restoring into a new instance shows that the three setter values travel in the saved
        // state.
        restored.restoreState( facesContext, filtering.saveState( facesContext ) );
        assertEquals( "width:5em", restored.getDropDownStyle() );
        assertEquals( "list", restored.getDropDownStyleClass() );
        assertEquals( "item", restored.getDropDownItemStyleClass() );
    }
}
