/*
 * These tests drive the grid example pages through one ExampleServer, whose page field holds the
 * HTML of the latest get or post. The helpers rowClasses and log read that stored page, so they
 * only make sense after a request. The tests match exact markup fragments, compare the row classes
 * and selection log after each post, and check that aggregate values and their names reach the
 * page.
 */
package com.lorvotor.faces.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * The GridView jobs of columns, row selection and aggregates, driven through the example pages.
 */
public class GridPageTest
{
    /**
     * JUnit 4 builds a fresh test object per test method, so each test starts with its own server
     * client, and the posts within a test follow its first get.
     */
    private final ExampleServer browser = new ExampleServer();

    /** The class of each body row, in page order. */
    private String rowClasses()
    {
        StringBuilder classes = new StringBuilder();
        // Scanning starts at the first "<tbody>", so header and footer rows before it are skipped,
        // and "><td" keeps only rows opening with a data cell. Rows with no class attribute never
        // match. After the Facelets post, row 4 is written as "<tr><td>" and drops out of the
        // result. A page without "<tbody>" makes substring throw.
        Matcher m = Pattern.compile( "<tr class=\"([^\"]*)\"><td" ).matcher( browser.page.substring( browser.page.indexOf( "<tbody>" ) ) );
        while ( m.find() )
            classes.append( m.group( 1 ) ).append( ',' );
        // Each class is followed by a comma, so five rows read "row,altRow,row,altRow,row,".
        return classes.toString();
    }

    private String log()
    {
        // The captured text stops at the first '<', and the assert fails the test at once if the
        // log block is missing.
        Matcher m = Pattern.compile( "<pre id=\"log\">([^<]*)</pre>" ).matcher( browser.page );
        assertTrue( m.find() );
        return m.group( 1 );
    }

    @Test
    public void gridRendersColumnsWithItsStyleClasses() throws Exception
    {
        String page = browser.get( "faces/grid.jsp" );
        assertEquals( 200, browser.status );
        assertTrue( page.contains( "<div id=\"form1:products\" igtype=\"GridView\" style=\"width:400px\" class=\"grid\"><table><thead class=\"head\"><tr><th class=\"colHead\">" ) );
        assertTrue( page.contains( "<th class=\"colHead\">Name</th><th class=\"colHead\">Quantity</th>" ) );
        assertTrue( page.contains( "<td class=\"cell nameCell\">Pear</td><td class=\"cell\" style=\"text-align:right\">10</td><td class=\"cell\">2.5</td></tr><tr class=\"altRow\">" ) );
        assertEquals( "row,altRow,row,altRow,row,", rowClasses() );
        assertTrue( page.contains( "<tfoot class=\"foot\"><tr><td class=\"colFoot\"></td>" ) );
        assertTrue( page.contains( "\"rowHoverStyleClass\":\"hover\"" ) );
        // the row check boxes are written in their cells only
        assertEquals( 5, page.split( "oflg=\"GridRowSelector\"" ).length - 1 );
    }

    @Test
    public void rowSelectionIsPostedAndReported() throws Exception
    {
        browser.get( "faces/grid.jsp" );
        // Row indexes in the names start at zero, so rows 1 and 3 are reported as p2 and p4.
        browser.post( "form1:products:1:select", "on", "form1:products:3:select", "on" );
        assertEquals( "selected [p2, p4] deselected []\n", log() );
        assertEquals( "row,altRow selected,row,altRow selected,row,", rowClasses() );
        assertTrue( browser.page.contains( "name=\"form1:products:1:select\" onclick=\"return ig.grid.selectRow(this, this.checked);\" checked=\"checked\"" ) );

        // Row 1 is no longer posted, so p2 is deselected and p4 stays selected.
        browser.post( "form1:products:3:select", "on" );
        assertTrue( log().endsWith( "selected [] deselected [p2]\n" ) );
        // nothing changed: no event
        browser.post( "form1:products:3:select", "on" );
        assertTrue( log().endsWith( "selected [] deselected [p2]\n" ) );

        // The event fields name the grid and the selectAllRows event, and the post also carries
        // every row box. Only p1, p2, p3 and p5 are newly selected, because p4 was already
        // selected.
        browser.post( "__IGClientEventSource", "form1:products", "__IGClientEventName", "selectAllRows", "igSelectAllRows", "on",
            "form1:products:0:select", "on", "form1:products:1:select", "on", "form1:products:2:select", "on",
            "form1:products:3:select", "on", "form1:products:4:select", "on" );
        assertTrue( log().endsWith( "selected [p1, p2, p3, p5] deselected [] all true\n" ) );
        assertEquals( "row selected,altRow selected,row selected,altRow selected,row selected,", rowClasses() );
        assertTrue( browser.page.contains( "name=\"igSelectAllRows\" onclick=\"ig.grid.selectAll(this, 'form1:products');\" checked=\"checked\"" ) );
    }

    @Test
    public void aggregatesAreComputedOverTheRows() throws Exception
    {
        String page = browser.get( "faces/grid.jsp" );
        assertTrue( page.contains( "<span id=\"form1:products:count\" igtype=\"GridAgFunction\" class=\"iggrid_AgFunction\">5</span>" ) );
        assertTrue( page.contains( "id=\"form1:products:sum\" igtype=\"GridAgFunction\" class=\"iggrid_AgFunction\">150</span>" ) );
        // The average is matched on its class and value alone, without its id.
        assertTrue( page.contains( "class=\"iggrid_AgFunction\">3.4</span>" ) );
        assertTrue( page.contains( "id=\"form1:products:min\" igtype=\"GridAgFunction\" class=\"iggrid_AgFunction\">1.5</span>" ) );
        assertTrue( page.contains( "id=\"form1:products:max\" igtype=\"GridAgFunction\" class=\"iggrid_AgFunction\">6</span>" ) );
        // written after the footers, so every aggregate is named in the init script
        assertTrue( page.contains( "\"agFunctions\":[\"form1:products:count\",\"form1:products:sum\",\"form1:products:avg\",\"form1:products:min\",\"form1:products:max\"]" ) );
    }

    @Test
    public void faceletsColumnSelectRowStartsSelectedAndDeselects() throws Exception
    {
        String page = browser.get( "faces/grid.xhtml" );
        assertEquals( 200, browser.status );
        assertEquals( "selected,selected,selected,selected,selected,", rowClasses() );
        // Taking 2 from the piece count counts one fewer than the matches, so the page holds six
        // inputs ending in checked="checked".
        assertEquals( 5, page.split( "checked=\"checked\" />" ).length - 2 );
        // Row 4 is left out of the post, so it is deselected and loses its class attribute. The
        // select-all box is then no longer checked.
        browser.post( "form1:products:0:select", "on", "form1:products:1:select", "on", "form1:products:2:select", "on",
            "form1:products:3:select", "on" );
        assertEquals( "selected,selected,selected,selected,", rowClasses() );
        assertTrue( browser.page.contains( "<tr><td><input oflg=\"GridRowSelector\" type=\"checkbox\" name=\"form1:products:4:select\" onclick=\"return ig.grid.selectRow(this, this.checked);\" /></td>" ) );
        assertFalse( browser.page.contains( "name=\"igSelectAllRows\" onclick=\"ig.grid.selectAll(this, 'form1:products');\" checked" ) );
    }
}
