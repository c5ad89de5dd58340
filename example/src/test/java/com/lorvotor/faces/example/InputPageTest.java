/*
 * These tests drive the example's input page and date-chooser page through one ExampleServer and
 * read back the stored page. The post helper fills in a valid value for each validated field the
 * test does not name. That way only the field under test can fail, and check boxes stay unposted
 * unless named. The state and messages helpers scrape the echoed model values and the error list
 * from the latest response.
 */
package com.lorvotor.faces.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;

import java.util.regex.Pattern;

import org.junit.Test;

/**
 * The input control jobs, driven through the example's input page.
 */
public class InputPageTest
{
    private final ExampleServer browser = new ExampleServer();

    /** A post of the page's form with valid values for every control, changed by the given fields. */
    private String post( String... fields ) throws Exception
    {
        // The array holds name/value pairs, which is why the loop below steps by two. The agree
        // and colors fields are not in it, so they are sent only when a test names them.
        String[] valid = { "form1:amount", "1.234,5", "form1:rate", "25%", "form1:price", "$9.99", "form1:email",
            "ann@example.org", "form1:code", "AB12" };
        // The caller's fields go first, in their given order.
        List all = new ArrayList( Arrays.asList( fields ) );
        for ( int i = 0; i < valid.length; i += 2 )
        {
            // A default pair is skipped when the list already contains its name, so a field the
            // test sets is never posted twice. The contains check scans values as well as names.
            if ( !all.contains( valid[i] ) )
                all.addAll( Arrays.asList( new String[] { valid[i], valid[i + 1] } ) );
        }
        // The list is turned into a String[] for post's variable argument list.
        browser.post( (String[]) all.toArray( new String[all.size()] ) );
        assertEquals( 200, browser.status );
        return browser.page;
    }

    private String state()
    {
        Matcher m = Pattern.compile( "<pre id=\"state\">([^<]*)</pre>" ).matcher( browser.page );
        assertTrue( m.find() );
        return m.group( 1 );
    }

    private String messages()
    {
        Matcher m = Pattern.compile( "<ul id=\"messages\">(.*?)</ul>", Pattern.DOTALL ).matcher( browser.page );
        // DOTALL lets the match span lines. List item tags become spaces, and whitespace runs
        // collapse to one space, so two errors read as one line. A page with no message list gives
        // "", which is what an error-free post is compared against.
        return m.find() ? m.group( 1 ).replaceAll( "</?li>", " " ).replaceAll( "\\s+", " " ).trim() : "";
    }

    @Test
    public void checkBoxPostsItsStateAndUncheckedAsFalse() throws Exception
    {
        String page = browser.get( "faces/input.jsp" );
        assertTrue( page.contains( "<input type=\"checkbox\" id=\"form1:agree\" name=\"form1:agree\" value=\"true\" /><label for=\"form1:agree\">I agree</label>" ) );
        post( "form1:agree", "true" );
        assertTrue( state().startsWith( "agree=true " ) );
        assertTrue( browser.page.contains( "name=\"form1:agree\" value=\"true\" checked=\"checked\" />" ) );
        // No fields means agree is not posted at all, which the page reports as false.
        post();
        assertTrue( state().startsWith( "agree=false " ) );
    }

    @Test
    public void checkBoxListLaysOutItsItemsAndPostsTheCheckedOnes() throws Exception
    {
        String page = browser.get( "faces/input.jsp" );
        // horizontal: all items in one row
        assertTrue( page.contains( "<table id=\"form1:colors\"><tr><td><input type=\"checkbox\" id=\"form1:colors:0\" name=\"form1:colors\" value=\"red\" checked=\"checked\" /><label for=\"form1:colors:0\">Red</label></td><td>" ) );
        // Repeating the name posts two values for the one list.
        post( "form1:colors", "green", "form1:colors", "blue" );
        assertTrue( state().contains( " colors=[green, blue] " ) );
        // With colors left out, the list comes back empty rather than keeping the earlier values.
        post();
        assertTrue( state().contains( " colors=[] " ) );
    }

    @Test
    public void numbersAreFormattedParsedAndBounded() throws Exception
    {
        String page = browser.get( "faces/input.jsp" );
        assertTrue( page.contains( "id=\"form1:amount\" name=\"form1:amount\" value=\"1.234,5\"" ) );
        assertTrue( page.contains( "id=\"form1:rate\" name=\"form1:rate\" value=\"25%\"" ) );
        assertTrue( page.contains( "id=\"form1:price\" name=\"form1:price\" value=\"$9.99\"" ) );
        // The amount uses a decimal comma, so "12,5" becomes 12.5. The rate is a percentage, so
        // "50%" becomes 0.5.
        post( "form1:amount", "12,5", "form1:rate", "50%", "form1:price", "$3.50" );
        assertEquals( "", messages() );
        assertTrue( state().contains( " amount=12.5 rate=0.5 price=3.50 " ) );

        // Both fields fail, and their messages appear in page order, joined by one space.
        post( "form1:amount", "20000", "form1:rate", "150%" );
        assertEquals( "The value must not be greater than 10.000 The value must not be greater than 100%", messages() );
        post( "form1:amount", "-1" );
        assertEquals( "The value must not be less than 0", messages() );
        post( "form1:price", "three" );
        assertTrue( messages().contains( "'three' could not be understood as a currency value" ) );
        // The rejected posts left the model at the last accepted values.
        assertTrue( state().contains( " amount=12.5 rate=0.5 price=3.50 " ) );
    }

    @Test
    public void emailMustBeAnAddress() throws Exception
    {
        browser.get( "faces/input.jsp" );
        post( "form1:email", "ann.example.org" );
        assertEquals( "Not an e-mail address: ann.example.org", messages() );
        post( "form1:email", "bob@mail.example.com" );
        assertTrue( state().contains( " email=bob@mail.example.com " ) );
    }

    @Test
    public void regularExpressionAndLengthsAreEnforced() throws Exception
    {
        browser.get( "faces/input.jsp" );
        // "A1" has two characters, under the minimum of three. "ABC1234" has seven, over the
        // maximum of six. "ab123" is rejected because the pattern needs capital letters.
        post( "form1:code", "A1" );
        assertEquals( "At least 3 characters are needed", messages() );
        post( "form1:code", "ABC1234" );
        assertEquals( "At most 6 characters are allowed", messages() );
        post( "form1:code", "ab123" );
        assertEquals( "The value does not match [A-Z]{2}[0-9]+", messages() );
        post( "form1:code", "XY987" );
        assertTrue( state().contains( " code=XY987 " ) );
    }

    @Test
    public void dateChooserIsRefusedByTheLicenceCheck() throws Exception
    {
        String page = browser.get( "faces/datechooser.jsp" );
        // The licence refusal shows up as a 500 status, and no date chooser markup is written.
        assertEquals( 500, browser.status );
        assertTrue( page.contains( "WebInput is not licensed" ) );
        assertFalse( page.contains( "igtype=\"DateChooser\"" ) );
    }

    @Test
    public void clientEventHoldersReachTheScriptInit() throws Exception
    {
        String page = browser.get( "faces/input.jsp" );
        int include = page.indexOf( "src=\"/example/lorvotor/scripts/igf.js" );
        // The index must be non-negative, so the include must be present, and it must come before
        // the first initInput call.
        assertTrue( include >= 0 && include < page.indexOf( "ig.input.initInput(" ) );
        assertTrue( page.contains( "ig.input.initInput(\"form1:agree\", [\"OnChange:agreeChanged\"]);" ) );
        // given as an expression
        assertTrue( page.contains( "ig.input.initInput(\"form1:colors\", [\"SelectionChanged:selectionShown\"]);" ) );
    }
}
