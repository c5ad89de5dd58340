/*
 * Turns trimmed attribute text into Date, Number, Locale and Currency values for components. Each
 * static method stands alone and keeps no state. Text that cannot be read ends in an
 * IllegalArgumentException: parseDate throws it itself, while the others get it from BigDecimal
 * (as its subclass NumberFormatException) or from Currency.
 */
package com.lorvotor.faces.shared.helpers;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Currency;
import java.util.Date;
import java.util.Locale;

/**
 * TagHelper parses literal tag attributes into the types the components take. Bad text throws
 * IllegalArgumentException.
 */
public class TagHelper
{
    /**
     * The patterns are tried in order, and each has a fixed width equal to its own length, so the
     * length check below picks the one candidate for a given text.
     */
    private static final String[] DATE_PATTERNS = { "yyyy-MM-dd", "yyyyMMdd" };

    public static Date parseDate( String text )
    {
        for ( int i = 0; i < DATE_PATTERNS.length; i++ )
        {
            // A new formatter is made on each pass because SimpleDateFormat is not thread-safe.
            // Turning leniency off rejects out-of-range fields, such as month 13, instead of
            // rolling them over.
            SimpleDateFormat format = new SimpleDateFormat( DATE_PATTERNS[i] );
            format.setLenient( false );
            try
            {
                // A ten-character text only tries yyyy-MM-dd and an eight-character text only
                // yyyyMMdd. Any other length skips every pattern and reaches the exception.
                if ( text.trim().length() == DATE_PATTERNS[i].length() )
                    return format.parse( text.trim() );
            }
            catch ( ParseException e )
            {
                // try the next pattern
            }
        }
        throw new IllegalArgumentException( "Not a date (yyyy-MM-dd or yyyyMMdd): " + text );
    }

    public static Number parseNumber( String text )
    {
        return new BigDecimal( text.trim() );
    }

    /**
     * Accepts "en", "en_US" and "en-US", with an optional variant.
     */
    public static Locale parseLocale( String text )
    {
        // Splitting on underscore or hyphen turns "en-US" into {"en","US"}. Whitespace-only text
        // gives {""}, which the next check rejects. "_US" gives an empty first part and is
        // rejected too, and any parts after the third are ignored.
        String[] parts = text.trim().split( "[_-]" );
        if ( parts[0].length() == 0 )
            throw new IllegalArgumentException( "Not a locale: " + text );
        if ( parts.length == 1 )
            return new Locale( parts[0] );
        if ( parts.length == 2 )
            return new Locale( parts[0], parts[1] );
        return new Locale( parts[0], parts[1], parts[2] );
    }

    public static Currency parseCurrency( String text )
    {
        return Currency.getInstance( text.trim() );
    }
}
