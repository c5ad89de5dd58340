/*
 * Runs two unrelated checks in a mock JSF context. The first is that style expressions whose names
 * resolve to nothing make the grid's getters return null. The second is that one tag handler,
 * applied twice, copies its current edit mode into the second component's update mode.
 */
package com.lorvotor.faces.grid;

import com.lorvotor.faces.grid.component.html.HtmlGridEditing;
import com.lorvotor.faces.grid.component.html.HtmlGridView;
import com.lorvotor.faces.grid.taglib.html.GridEditingTag;

import javax.faces.component.UIComponent;

import org.apache.myfaces.test.base.AbstractJsfTestCase;

/**
 * Rules of the grid that its example pages do not reach: style bindings that give nothing, and a
 * tag handler that the JSP container uses again.
 */
public class GridRulesTest extends AbstractJsfTestCase
{
    /**
     * setProperties is protected, and apply exposes it so that the same tag instance can be
     * applied to two components.
     */
    static class EditingTag extends GridEditingTag
    {
        void apply( UIComponent component )
        {
            setProperties( component );
        }
    }

    public GridRulesTest( String name )
    {
        super( name );
    }

    public void testStyleBindingsThatGiveNullLeaveNoStyle()
    {
        HtmlGridView grid = new HtmlGridView();
        grid.setId( "grid" );
        facesContext.getViewRoot().getChildren().add( grid );
        grid.setValueBinding( "style", application.createValueBinding( "#{noStyle}" ) );
        grid.setValueBinding( "styleClass", application.createValueBinding( "#{noStyleClass}" ) );
        assertNull( grid.getStyle() );
        assertNull( grid.getStyleClass() );
    }

    public void testReusedEditingTagTakesUpdateModeFromItsOwnEditMode()
    {
        EditingTag tag = new EditingTag();
        tag.setEditMode( "Cell" );
        tag.apply( new HtmlGridEditing() );
        // Changing the edit mode between the two applications mirrors a tag reused with new
        // attributes. The second component must then report Row, not Cell.
        tag.setEditMode( "Row" );
        HtmlGridEditing second = new HtmlGridEditing();
        tag.apply( second );
        assertEquals( "Row", second.getUpdateMode() );
    }
}
