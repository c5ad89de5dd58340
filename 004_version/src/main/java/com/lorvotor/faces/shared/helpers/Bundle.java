package com.lorvotor.faces.shared.helpers;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Bundle holds a module's message bundle; a missing bundle leaves it empty instead of failing the
 * class that loads it.
 */
public class Bundle
{
    private ResourceBundle resourceBundle;

    private Bundle( ResourceBundle resourceBundle )
    {
        this.resourceBundle = resourceBundle;
    }

    public static Bundle getBundle( String baseName, ClassLoader loader )
    {
        try
        {
            return new Bundle( ResourceBundle.getBundle( baseName, java.util.Locale.getDefault(), loader ) );
        }
        catch ( MissingResourceException e )
        {
            return new Bundle( null );
        }
    }
}
