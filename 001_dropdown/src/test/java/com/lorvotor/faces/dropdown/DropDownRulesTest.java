/*
 * Tests two drop down rules with the MyFaces test harness. Rows bind through getters whose results
 * are not strings, and the item text and value come out as strings. The renderer's form reference
 * names the enclosing form's id. Each test builds its components against the harness's
 * facesContext.
 */
package com.lorvotor.faces.dropdown;

import com.lorvotor.faces.dropdown.component.DropDownItem;
import com.lorvotor.faces.dropdown.component.html.HtmlDropDown;
import com.lorvotor.faces.dropdown.renderkit.html.DropDownRenderer;

import java.io.StringWriter;
import java.util.Arrays;

import javax.faces.component.UIForm;
import javax.faces.model.ListDataModel;

import org.apache.myfaces.test.base.AbstractJsfTestCase;
import org.apache.myfaces.test.mock.MockResponseWriter;

/**
 * Rules of the drop down that its example pages do not reach: rows whose properties are not
 * text, and a form with another id.
 */
public class DropDownRulesTest extends AbstractJsfTestCase
{
    /**
     * A row type with one Integer getter and one Boolean getter and no text property, so binding
     * has to turn getter results into text.
     */
    public static class Size
    {
        private final int number;

        public Size( int number )
        {
            this.number = number;
        }

        public Integer getNumber()
        {
            return new Integer( number );
        }

        /**
         * Size(38) gives false and Size(42) gives true.
         */
        public Boolean getLarge()
        {
            return Boolean.valueOf( number > 40 );
        }
    }

    public DropDownRulesTest( String name )
    {
        super( name );
    }

    public void testRowsBindThroughGettersOfAnyType() throws Exception
    {
        HtmlDropDown dropDown = new HtmlDropDown();
        dropDown.setTextField( "large" );
        dropDown.setValueField( "number" );
        // Two rows: index 0 is Size(38) and index 1 is Size(42).
        dropDown.setDataSource( new ListDataModel( Arrays.asList( new Size[] { new Size( 38 ), new Size( 42 ) } ) ) );
        dropDown.encodeBegin( facesContext );
        // The test reads the items only after encodeBegin, and it relies on that call having bound
        // them from the data source.
        DropDownItem item = (DropDownItem) dropDown.getItems().getItems().get( 1 );
        // Item 1 is Size(42): large is Boolean.TRUE, which becomes the text "true", and number 42
        // becomes the value "42".
        assertEquals( "true", item.getText() );
        assertEquals( "42", item.getValue() );
    }

    public void testFormReferenceNamesTheEnclosingForm() throws Exception
    {
        UIForm form = new UIForm();
        form.setId( "order" );
        facesContext.getViewRoot().getChildren().add( form );
        HtmlDropDown dropDown = new HtmlDropDown();
        dropDown.setId( "sizes" );
        form.getChildren().add( dropDown );
        StringWriter out = new StringWriter();
        // The renderer writes into out through this writer; the two null arguments are the content
        // type and the encoding.
        facesContext.setResponseWriter( new MockResponseWriter( out, null, null ) );
        new DropDownRenderer().encodeBegin( facesContext, dropDown );
        // The reference must use "order", the id of the enclosing form.
        assertTrue( out.toString().contains( "document.forms['order']" ) );
    }
}
