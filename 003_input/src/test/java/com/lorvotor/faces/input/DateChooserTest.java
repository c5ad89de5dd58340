/*
 * Exercises a date chooser in the MyFaces test harness. One test checks the defaults under a
 * German view locale, then drives decode and validation from a request parameter and from a
 * submitted value set directly. The other applies a tag to a bare component through the nested
 * Tag, which only exposes the protected setProperties.
 */
package com.lorvotor.faces.input;

import com.lorvotor.faces.input.component.html.HtmlDateChooser;
import com.lorvotor.faces.input.component.html.HtmlInputBase;
import com.lorvotor.faces.input.renderkit.html.DateChooserRenderer;
import com.lorvotor.faces.input.taglib.html.DateChooserTag;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

import javax.faces.component.UIComponent;

import org.apache.myfaces.test.base.AbstractJsfTestCase;

/**
 * The date chooser's parts that its page cannot show while the licence check refuses it: its
 * defaults, its converter, its decode and its tag.
 */
public class DateChooserTest extends AbstractJsfTestCase
{
    static class Tag extends DateChooserTag
    {
        void apply( UIComponent component )
        {
            setProperties( component );
        }
    }

    public DateChooserTest( String name )
    {
        super( name );
    }

    public void testDefaultsConverterAndDecode()
    {
        facesContext.getViewRoot().setLocale( Locale.GERMANY );
        // processDecodes finds the renderer in the render kit by family and renderer type, so
        // decoding needs this registration.
        renderKit.addRenderer( HtmlInputBase.COMPONENT_FAMILY, HtmlDateChooser.RENDERER_TYPE, new DateChooserRenderer() );
        HtmlDateChooser dateChooser = new HtmlDateChooser();
        dateChooser.setId( "date" );
        // As a direct child of the view root, its client id is just "date", which gives the
        // parameter name and the message key below.
        facesContext.getViewRoot().getChildren().add( dateChooser );

        // The chooser's locale is never set, so this expects it to follow the view locale.
        assertEquals( Locale.GERMANY, dateChooser.getLocale() );
        assertEquals( "short", dateChooser.getDayHeaderFormat() );
        assertEquals( Calendar.MONDAY, dateChooser.getFirstDayOfWeek() );
        assertTrue( dateChooser.getShowHeader() && dateChooser.getShowDayHeader() );

        // posted as <clientId>_v, read with any of the edit masks, written with the first
        dateChooser.setEditMasks( "yyyy-MM-dd|dd.MM.yyyy" );
        request.addParameter( "date_v", "17.12.2026" );
        dateChooser.processDecodes( facesContext );
        dateChooser.processValidators( facesContext );
        assertTrue( dateChooser.isValid() );
        // GregorianCalendar months count from zero, hence Calendar.DECEMBER; the expected value is
        // midnight in the default time zone.
        assertEquals( new GregorianCalendar( 2026, Calendar.DECEMBER, 17 ).getTime(), dateChooser.getValue() );
        assertEquals( "2026-12-17", dateChooser.getConverter().getAsString( facesContext, dateChooser, dateChooser.getValue() ) );

        // This is set directly, skipping decode; 2026 is not a leap year, so the 30th of February
        // must fail and queue its message under "date".
        dateChooser.setSubmittedValue( "2026-02-30" );
        dateChooser.processValidators( facesContext );
        assertFalse( dateChooser.isValid() );
        assertEquals( "Not a date: 2026-02-30", ( (javax.faces.application.FacesMessage) facesContext.getMessages( "date" ).next() ).getSummary() );
    }

    public void testTagSetsTheDayHeaderFlag()
    {
        Tag tag = new Tag();
        tag.setShowDayHeader( "false" );
        HtmlDateChooser dateChooser = new HtmlDateChooser();
        tag.apply( dateChooser );
        assertFalse( dateChooser.getShowDayHeader() );
        assertTrue( dateChooser.getShowHeader() );
    }
}
