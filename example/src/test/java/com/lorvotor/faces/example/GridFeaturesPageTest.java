/*
 * Checks the grid features page end to end: paging, custom paging, sorting, filtering, cell
 * editing, the active cell and the settings written into the grid's init script. Each test starts
 * from a fresh get, then posts through its own ExampleServer session, mostly as client events made
 * of three fields naming the grid, the event and its argument. names reads the first column of a
 * grid's body rows and log reads the bean's log block, so each step checks both the rendered rows
 * and what the listeners received.
 */
package com.lorvotor.faces.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * The GridView jobs of paging, sorting, filtering, editing, activation and client events, driven
 * through the example's grid features page.
 */
public class GridFeaturesPageTest
{
    private final ExampleServer browser = new ExampleServer();

    /** The first cell's text of each body row of a grid. */
    private String names( String grid )
    {
        // Starts at the named grid's div, so that the first tbody found afterwards is that grid's
        // and not another's.
        String page = browser.page.substring( browser.page.indexOf( "<div id=\"form1:" + grid + "\"" ) );
        page = page.substring( page.indexOf( "<tbody>" ), page.indexOf( "</tbody>" ) );
        StringBuilder names = new StringBuilder();
        // Takes the text of the first cell of each row; a row whose first cell holds markup is
        // skipped.
        Matcher m = Pattern.compile( "<tr[^>]*><td[^>]*>([^<]*)</td>" ).matcher( page );
        while ( m.find() )
            names.append( m.group( 1 ) ).append( ' ' );
        return names.toString().trim();
    }

    private String log()
    {
        Matcher m = Pattern.compile( "<pre id=\"log\">([^<]*)</pre>" ).matcher( browser.page );
        assertTrue( m.find() );
        // The page escapes ">", so the "->" in log lines arrives as "-&gt;" and is put back here.
        return m.group( 1 ).replace( "&gt;", ">" );
    }

    private void clientEvent( String grid, String name, String argument ) throws Exception
    {
        // The three fields replace any hidden inputs of the same names in the posted form.
        browser.post( "__IGClientEventSource", "form1:" + grid, "__IGClientEventName", name, "__IGClientEventArgument", argument );
        assertEquals( 200, browser.status );
    }

    @Test
    public void pagerMovesBetweenPages() throws Exception
    {
        String page = browser.get( "faces/gridfeatures.jsp" );
        assertEquals( "Pear Apple", names( "products" ) );
        // top and bottom pager
        assertEquals( 2, page.split( "'form1:products', 'pageChange', '2'" ).length - 1 );
        clientEvent( "products", "pageChange", "1" );
        assertEquals( "Plum Fig", names( "products" ) );
        assertEquals( "page 0 -> 1\n", log() );
        assertTrue( browser.page.contains( "<a href=\"#\" onclick=\"return ig.grid.postEvent(this, 'form1:products', 'pageChange', '0');\">1</a> <span>2</span>" ) );
        clientEvent( "products", "pageChange", "2" );
        assertEquals( "Apricot", names( "products" ) );
        // a page that does not exist is not moved to
        clientEvent( "products", "pageChange", "3" );
        assertEquals( "Apricot", names( "products" ) );
        assertEquals( "page 0 -> 1\npage 1 -> 2\n", log() );
    }

    @Test
    public void customPagingShowsTheListenersPage() throws Exception
    {
        browser.get( "faces/gridfeatures.jsp" );
        assertEquals( "Pear Apple", names( "custom" ) );
        // itemCount rows make three pages
        assertTrue( browser.page.contains( "'form1:custom', 'pageChange', '2');\">3</a>" ) );
        clientEvent( "custom", "pageChange", "2" );
        assertEquals( "custom page 0 -> 2\n", log() );
        // The listener stored index 2, which selects only Apricot, the fifth row.
        assertEquals( "Apricot", names( "custom" ) );
    }

    @Test
    public void headersSortAscendingThenDescending() throws Exception
    {
        browser.get( "faces/gridfeatures.jsp" );
        // By name ascending the rows are Apple, Apricot, Fig, Pear, Plum, so the first page is
        // Apple Apricot; descending it is Plum Pear.
        clientEvent( "products", "sort", "0" );
        assertEquals( "Apple Apricot", names( "products" ) );
        assertTrue( browser.page.contains( "'sort', '0');\" class=\"igGridSortedAscending\">Name</a>" ) );
        clientEvent( "products", "sort", "0" );
        assertEquals( "Plum Pear", names( "products" ) );
        // Column 1 sorts by quantity ascending: Pear 10 and Plum 20 come first.
        clientEvent( "products", "sort", "1" );
        assertEquals( "Pear Plum", names( "products" ) );
        // the price column has no sortBy
        clientEvent( "products", "sort", "2" );
        // No line for column 2, so a column without sortBy fires no sort event.
        assertEquals( "sort name ascending\nsort name descending\nsort quantity ascending\n", log() );
        // custom sorting leaves the rows to the listener
        clientEvent( "custom", "sort", "0" );
        assertEquals( "Pear Apple", names( "custom" ) );
        assertTrue( log().endsWith( "sort quantity ascending\nsort name ascending\n" ) );
    }

    @Test
    public void filterKeepsTheMatchingRows() throws Exception
    {
        String page = browser.get( "faces/gridfeatures.jsp" );
        assertTrue( page.contains( "<input type=\"text\" name=\"form1:products:filter:0\" value=\"\" /><img src=\"/example/lorvotor/images/filter.png" ) );
        // "ap" keeps Apple and Apricot, so matching ignores case.
        browser.post( "form1:products:filter:0", "ap" );
        assertEquals( "Apple Apricot", names( "products" ) );
        assertEquals( "filter name ap\n", log() );
        assertTrue( browser.page.contains( "name=\"form1:products:filter:0\" value=\"ap\" /><img src=\"/example/lorvotor/images/filtered.png" ) );
        browser.post( "form1:products:filter:0", "" );
        assertEquals( "Pear Apple", names( "products" ) );
        // custom filtering leaves the rows to the listener
        browser.post( "form1:custom:filter:0", "Fig" );
        assertEquals( "Pear Apple", names( "custom" ) );
        // Clearing the filter still logs an event, with empty text.
        assertTrue( log().endsWith( "filter name \nfilter name Fig\n" ) );
        // the filter's icons are served
        browser.get( "lorvotor/images/filter.png" );
        assertEquals( 200, browser.status );
        browser.get( "lorvotor/images/filtered.png" );
        assertEquals( 200, browser.status );
    }

    @Test
    public void editedCellsUpdateTheRows() throws Exception
    {
        String page = browser.get( "faces/gridfeatures.jsp" );
        assertTrue( page.contains( "<input type=\"text\" name=\"form1:products:edit:1:1\" value=\"40\" />" ) );
        // read-only columns are not edited
        assertTrue( page.contains( "<td onclick=\"ig.grid.postEvent(this, 'form1:products', 'activeCell', '1:0');\">Apple</td>" ) );
        // Both quantity cells are posted, but only row 0 changes, from 10 to 15, so only one cell
        // event and one row event are logged.
        browser.post( "form1:products:edit:0:1", "15", "form1:products:edit:1:1", "40" );
        assertEquals( "cell 0:1 10 -> 15\nrow 0 Pear\n", log() );
        assertTrue( browser.page.contains( "<input type=\"text\" name=\"form1:products:edit:0:1\" value=\"15\" />" ) );
        // a text that does not convert leaves its cell as it was, with a message
        browser.post( "form1:products:edit:0:1", "15", "form1:products:edit:1:1", "x7" );
        assertEquals( 200, browser.status );
        assertTrue( browser.page.contains( "Cell 1:1: 'x7' could not be converted" ) );
        assertEquals( "cell 0:1 10 -> 15\nrow 0 Pear\n", log() );
        assertTrue( browser.page.contains( "<input type=\"text\" name=\"form1:products:edit:1:1\" value=\"40\" />" ) );
    }

    @Test
    public void postedActiveCellIsMarked() throws Exception
    {
        browser.get( "faces/gridfeatures.jsp" );
        // The argument is row index, then column index.
        clientEvent( "products", "activeCell", "1:0" );
        assertEquals( "active 1:0\n", log() );
        assertTrue( browser.page.contains( "<tr class=\"activeRow\"><td class=\"activeCell\"" ) );
        // Other rows get only the active column's class in that column.
        assertTrue( browser.page.contains( "<tr><td class=\"activeColumn\" onclick=\"ig.grid.postEvent(this, 'form1:products', 'activeCell', '0:0');\">Pear</td>" ) );
    }

    @Test
    public void clientEventsAndSettingsReachTheInitScript() throws Exception
    {
        String page = browser.get( "faces/gridfeatures.jsp" );
        assertTrue( page.contains( "ig.grid.init(\"form1:products\", {\"rowHoverStyleClass\":null,\"allowFixedColumns\":true,\"fixedColumnCount\":1,"
            + "\"resizableColumns\":true,\"movableColumns\":true,\"forceVerticalScrollBar\":true,\"loadOnDemand\":\"automatic\",\"rowFetchSize\":20,"
            + "\"language\":\"en\",\"country\":\"US\",\"variant\":\"x\",\"activeCellStyleClass\":\"activeCell\"" ) );
        // a handler given as an expression too
        assertTrue( page.contains( "[\"CellClicked:cellClicked\",\"PageChanged:pageShown\"]);" ) );
    }
}
