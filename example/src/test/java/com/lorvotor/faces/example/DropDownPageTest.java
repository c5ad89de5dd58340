/*
 * Checks the drop down controls end to end: each test gets a page from the in-process example
 * server through its own ExampleServer, which keeps one session, then posts the form back with
 * plain field values or with callback fields named "__IGCallback_" plus a control id, whose value
 * is JSON. The helpers read the rendered list items and the log block out of the last page with
 * regular expressions. Tests that post several times compare only the end of the log, since
 * earlier steps add their own lines.
 */
package com.lorvotor.faces.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * The DropDown jobs, driven through the example pages.
 */
public class DropDownPageTest
{
    /**
     * One session per test instance, so the bean state one test builds up shows up only in that
     * test.
     */
    private final ExampleServer browser = new ExampleServer();

    /**
     * Wraps the given members in the callback envelope: "\"type\":\"nextPage\"" becomes
     * {"context":{"type":"nextPage"}}.
     */
    private static String callback( String context )
    {
        return "{\"context\":{" + context + "}}";
    }

    /** The text of the items in the list of the given drop down, in page order. */
    private String items( String id )
    {
        StringBuilder texts = new StringBuilder();
        // Matches only the list items whose id carries this drop down's id, so header and footer
        // items, and the other drop down's items, stay out.
        Matcher m = Pattern.compile( "<li class=\"igdd_ListItem\" id=\"form1:" + id + ":adr:(\\d+)\">([^<]*)</li>" ).matcher( browser.page );
        while ( m.find() )
            texts.append( m.group( 1 ) ).append( '=' ).append( m.group( 2 ) ).append( ' ' );
        // Gives "index=text" pairs joined by spaces, for example "0=Apple 1=Banana", and an empty
        // string when the list is empty.
        return texts.toString().trim();
    }

    private String log()
    {
        Matcher m = Pattern.compile( "<pre id=\"log\">([^<]*)</pre>", Pattern.DOTALL ).matcher( browser.page );
        assertTrue( m.find() );
        // The page escapes ">", so the "->" in log lines arrives as "-&gt;" and is put back here.
        return m.group( 1 ).replace( "&gt;", ">" );
    }

    @Test
    public void jspPageRendersListHeaderFooterTemplateAndInitScript() throws Exception
    {
        String page = browser.get( "faces/dropdown.jsp" );
        assertEquals( 200, browser.status );
        assertEquals( "0=Apple 1=Banana 2=Cherry 3=Date 4=Elderberry 5=Fig", items( "fruits" ) );
        assertTrue( page.contains( "<li class=\"igdd_Header\">Pick a fruit</li>" ) );
        assertTrue( page.contains( "<li class=\"igdd_Footer\">End of fruits</li>" ) );
        // The second drop down shows only its first page of two items, with the code in brackets
        // after each name.
        assertEquals( "0=Apple (a) 1=Banana (b)", items( "paged" ) );
        assertTrue( page.contains( "$create(Lorvotor.Web.UI.WebDropDown, {\"id\":\"form1:fruits\"" ) );
        assertTrue( page.contains( "\"0\":[[null,\"Apple\",\"a\",false,false,null]]" ) );
        assertTrue( page.contains( "\"SelectedIndexChanged:onSelect:2\"" ) );
        // dataBoundListener ran once the items were bound
        assertEquals( "dataBound 6\n", log() );
        // the browser-side script and the button image are served where the page refers to them
        Matcher script = Pattern.compile( "<script type=\"text/javascript\" src=\"([^\"]*)\"" ).matcher( page );
        assertTrue( script.find() );
        Matcher image = Pattern.compile( "<img id=\"form1:fruits:mkr:ButtonImage\" src=\"([^\"]*)\"" ).matcher( page );
        assertTrue( image.find() );
        // base() ends in "/example/", while the script and image paths are absolute, so the
        // context path is stripped to leave the server root.
        String base = ExampleServer.base().replaceAll( "/example/$", "" );
        browser.get( base + script.group( 1 ) );
        assertEquals( 200, browser.status );
        assertTrue( browser.page.contains( "Lorvotor.Web.UI.WebDropDown" ) );
        browser.get( base + image.group( 1 ) );
        assertEquals( 200, browser.status );
    }

    @Test
    public void faceletsPageRendersAndPostsSelection() throws Exception
    {
        String page = browser.get( "faces/dropdown.xhtml" );
        assertEquals( 200, browser.status );
        assertTrue( page.contains( "<li class=\"igdd_Header\">Pick a fruit</li>" ) );
        assertTrue( page.contains( "id=\"form1:fruits:adr:2\">Cherry (c)</li>" ) );
        assertTrue( page.contains( "\"SelectedIndexChanged:onSelect:2\"" ) );
        // props0 is the old selected index and props1 the new one, as the logged "-1 -> 3" shows.
        browser.post( "__IGCallback_form1:fruits",
            callback( "\"eventName\":\"SelectedIndexChanged\",\"props0\":\"-1\",\"props1\":\"3\"" ) );
        assertEquals( 200, browser.status );
        assertTrue( log().endsWith( "selectionChanged -1 -> 3\n" ) );
    }

    @Test
    public void typedValueIsRequiredAndValidated() throws Exception
    {
        browser.get( "faces/dropdown.jsp" );
        // An empty value fails the required check before validateFruit runs, so the log gets no
        // line for it.
        browser.post( "form1:fruits", "" );
        assertTrue( browser.page.contains( "Validation Error" ) );
        browser.post( "form1:fruits", "Kiwi" );
        assertTrue( browser.page.contains( "Not a fruit: Kiwi" ) );
        browser.post( "form1:fruits", "Cherry" );
        assertFalse( browser.page.contains( "Not a fruit" ) );
        // Only the accepted value reaches the log, so "Kiwi" left no line.
        assertTrue( log().endsWith( "validated Cherry\n" ) );
    }

    @Test
    public void selectionAndValueChangesReachTheirListeners() throws Exception
    {
        browser.get( "faces/dropdown.jsp" );
        browser.post( "__IGCallback_form1:fruits",
            callback( "\"eventName\":\"SelectedIndexChanged\",\"props0\":\"-1\",\"props1\":\"2\"" ) );
        assertTrue( log().endsWith( "selectionChanged -1 -> 2\n" ) );
        // the selected index is kept: slot 7 of the props
        assertTrue( browser.page.contains( "[[[null,1,null,null,null,null,null,2," ) );
        browser.post( "__IGCallback_form1:fruits",
            callback( "\"eventName\":\"ValueChanged\",\"props0\":\"Cherry\",\"props1\":\"Date\"" ) );
        assertTrue( log().endsWith( "valueChanged Cherry -> Date\n" ) );
    }

    @Test
    public void itemsRequestedBindsTheNewDataSource() throws Exception
    {
        browser.get( "faces/dropdown.jsp" );
        // The props are a JSON text inside a JSON string, which is why their quotes are escaped
        // twice; the second entry of the array is the requested text.
        String props = "{\\\"0\\\":[\\\"29\\\",\\\"B\\\"]}";
        browser.post( "__IGCallback_form1:fruits", callback( "\"type\":\"itemsRequestedCustom\",\"props\":\"" + props + "\"" ) );
        // The request is logged first, then the rebinding fires the bound listener with the new
        // count of 1.
        assertTrue( log().endsWith( "itemsRequested B\ndataBound 1\n" ) );
        assertEquals( "0=Banana", items( "fruits" ) );
        // nothing matches: the list is empty, and so is the current value
        props = "{\\\"0\\\":[\\\"29\\\",\\\"Z\\\"]}";
        browser.post( "__IGCallback_form1:fruits", callback( "\"type\":\"itemsRequestedCustom\",\"props\":\"" + props + "\"" ) );
        assertEquals( 200, browser.status );
        assertEquals( "", items( "fruits" ) );
        // With no items, the current value in the control's JSON is the empty string.
        assertTrue( browser.page.contains( ",\"120px\",null,\"\",null,\"Simple\"," ) );

        // a partial refresh writes only the list and the JSON of the requesting drop down
        browser.post( "__IGSmartRefresh", "1", "__IGCallback_form1:fruits", callback( "\"type\":\"itemsRequested\"" ) );
        // A request without a text logs "null" and binds all six fruits again.
        assertTrue( log().endsWith( "itemsRequested Z\ndataBound 0\nitemsRequested null\ndataBound 6\n" ) );
        assertFalse( browser.page.contains( "form1:fruits:mkr:Target" ) );
        assertTrue( browser.page.contains( "<div id=\"JSON\">[[[null,1," ) );
        assertTrue( browser.page.contains( "form1:paged:mkr:Target" ) );
    }

    @Test
    public void addInsertAndRemoveChangeTheItems() throws Exception
    {
        browser.get( "faces/dropdown.jsp" );
        // Field "a" carries the new item's text and "b" its value, as the later JSON entry
        // "Kiwi","k" shows.
        String fig = "{\\\"a\\\":[\\\"1\\\",\\\"Kiwi\\\"],\\\"b\\\":[\\\"2\\\",\\\"k\\\"]}";
        browser.post( "__IGCallback_form1:fruits", callback( "\"type\":\"add\",\"props\":\"" + fig + "\"" ) );
        assertTrue( log().endsWith( "itemAdded Kiwi\n" ) );
        assertEquals( "0=Apple 1=Banana 2=Cherry 3=Date 4=Elderberry 5=Fig 6=Kiwi", items( "fruits" ) );

        String grape = "{\\\"a\\\":[\\\"1\\\",\\\"Grape\\\"]}";
        browser.post( "__IGCallback_form1:fruits", callback( "\"type\":\"insert\",\"index\":\"1\",\"props\":\"" + grape + "\"" ) );
        assertTrue( log().endsWith( "itemInserted 1 Grape\n" ) );
        // Inserting at index 1 moves Banana and every item after it up by one.
        assertEquals( "0=Apple 1=Grape 2=Banana 3=Cherry 4=Date 5=Elderberry 6=Fig 7=Kiwi", items( "fruits" ) );

        // with the last item selected, removing the first leaves no item at the selected index
        browser.post( "__IGCallback_form1:fruits",
            callback( "\"eventName\":\"SelectedIndexChanged\",\"props0\":\"-1\",\"props1\":\"7\"" ) );
        // The selected index is 7 here, and after the removal only indices 0 to 6 exist; the post
        // must still answer 200.
        browser.post( "__IGCallback_form1:fruits", callback( "\"type\":\"remove\",\"index\":\"0\"" ) );
        assertEquals( 200, browser.status );
        assertTrue( log().endsWith( "itemRemoved Apple\n" ) );
        assertEquals( "0=Grape 1=Banana 2=Cherry 3=Date 4=Elderberry 5=Fig 6=Kiwi", items( "fruits" ) );
        assertTrue( browser.page.contains( "\"6\":[[null,\"Kiwi\",\"k\",false,false,null]]" ) );

        // an item's text is written as text, not as markup
        String chips = "{\\\"a\\\":[\\\"1\\\",\\\"Fish & Chips\\\"]}";
        browser.post( "__IGCallback_form1:fruits", callback( "\"type\":\"add\",\"props\":\"" + chips + "\"" ) );
        // The ampersand comes back escaped as "&amp;" in the list markup.
        assertTrue( items( "fruits" ).endsWith( "7=Fish &amp; Chips" ) );
    }

    @Test
    public void pagerMovesBetweenPages() throws Exception
    {
        browser.get( "faces/dropdown.jsp" );
        // Each next page moves by two items: from 0 and 1 to 2 and 3.
        browser.post( "__IGCallback_form1:paged", callback( "\"type\":\"nextPage\"" ) );
        assertEquals( "2=Cherry (c) 3=Date (d)", items( "paged" ) );
        assertTrue( browser.page.contains( "<span>items 3 to 4</span>" ) );
        // the drop down's own style is kept across the post-back
        assertTrue( browser.page.contains( "<div id=\"form1:paged\" style=\"width:250px;\"" ) );

        browser.post( "__IGCallback_form1:paged", callback( "\"type\":\"nextPage\"" ) );
        assertEquals( "4=Elderberry (e) 5=Fig (f)", items( "paged" ) );
        // the last page holds the last item: there is no empty page after it
        browser.post( "__IGCallback_form1:paged", callback( "\"type\":\"nextPage\"" ) );
        assertEquals( "4=Elderberry (e) 5=Fig (f)", items( "paged" ) );
        browser.post( "__IGCallback_form1:paged", callback( "\"type\":\"prevPage\"" ) );
        assertEquals( "2=Cherry (c) 3=Date (d)", items( "paged" ) );
    }

    @Test
    public void attributesGivenAsExpressionsTakeEffect() throws Exception
    {
        String page = browser.get( "faces/dropdown.jsp" );
        // The 120px height comes from an expression and lands both in the list's style and in the
        // JSON.
        assertTrue( page.contains( "style=\"overflow:auto;height:120px;\" id=\"form1:fruits:mkr:DropDownContents\"" ) );
        assertTrue( page.contains( ",\"120px\",null,\"Apple\"," ) );
        assertTrue( page.contains( "\"Focus:showFocus\"" ) );
        // and still after a post-back
        browser.post( "form1:fruits", "Apple" );
        assertTrue( browser.page.contains( "height:120px;" ) );
        assertTrue( browser.page.contains( "\"Focus:showFocus\"" ) );
    }
}
