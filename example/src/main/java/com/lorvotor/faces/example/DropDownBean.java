/*
 * Supplies a fixed list of six fruits as the data source of the drop down pages, and listener and
 * validator methods that each append one line to a shared text log, which getLog hands to the
 * page. itemsRequested is the one listener that changes a control: it rebinds the drop down that
 * fired it to the fruits whose names start with the requested text. validateFruit accepts only an
 * exact fruit name. Log lines pile up in call order, so the page always shows every event the bean
 * has received.
 */
package com.lorvotor.faces.example;

import com.lorvotor.faces.dropdown.component.html.HtmlDropDown;
import com.lorvotor.faces.dropdown.event.DataBoundEvent;
import com.lorvotor.faces.dropdown.event.ItemAddedEvent;
import com.lorvotor.faces.dropdown.event.ItemInsertedEvent;
import com.lorvotor.faces.dropdown.event.ItemRemovedEvent;
import com.lorvotor.faces.dropdown.event.ItemsRequestedEvent;
import com.lorvotor.faces.dropdown.event.SelectionChangedEvent;
import com.lorvotor.faces.dropdown.event.ValueChangedEvent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.model.ListDataModel;
import javax.faces.validator.ValidatorException;

/**
 * The data and listeners of the drop down pages; each listener writes what it received to the
 * log that the pages show.
 */
public class DropDownBean implements Serializable
{
    public static class Fruit implements Serializable
    {
        private final String name;
        private final String code;

        public Fruit( String name, String code )
        {
            this.name = name;
            this.code = code;
        }

        public String getName()
        {
            return name;
        }

        public String getCode()
        {
            return code;
        }
    }

    /**
     * One list shared by every bean instance, in the order Apple to Fig that gives the item
     * indices 0 to 5 the pages show; Arrays.asList makes it fixed in size.
     */
    private static final List FRUITS = Arrays.asList( new Fruit[] { new Fruit( "Apple", "a" ), new Fruit( "Banana", "b" ),
        new Fruit( "Cherry", "c" ), new Fruit( "Date", "d" ), new Fruit( "Elderberry", "e" ), new Fruit( "Fig", "f" ) } );

    /**
     * Each entry ends in a newline, so the page can show one event per line and a reader can match
     * on the last line.
     */
    private final StringBuffer log = new StringBuffer();

    public List getFruits()
    {
        return FRUITS;
    }

    public String getLog()
    {
        return log.toString();
    }

    /**
     * The name of a browser-side function, handed to the page as an expression value instead of a
     * literal.
     */
    public String getFocusHandler()
    {
        return "showFocus";
    }

    private void log( String line )
    {
        log.append( line ).append( '\n' );
    }

    public void dataBound( DataBoundEvent event )
    {
        // The count is read after binding, so it is 6 for the full list and 1 after a request for
        // "B".
        log( "dataBound " + ( (HtmlDropDown) event.getComponent() ).getItems().count() );
    }

    public void selectionChanged( SelectionChangedEvent event )
    {
        log( "selectionChanged " + event.getArgs().getOldIndex() + " -> " + event.getArgs().getNewIndex() );
    }

    public void valueChanged( ValueChangedEvent event )
    {
        log( "valueChanged " + event.getArgs().getOldValue() + " -> " + event.getArgs().getNewValue() );
    }

    /**
     * Binds the fruits whose names start with the requested text.
     */
    public void itemsRequested( ItemsRequestedEvent event )
    {
        // A null text means no filter: every fruit matches, so a request without a value binds all
        // six again.
        String text = (String) event.getArgs().getValue();
        log( "itemsRequested " + text );
        List matches = new ArrayList();
        for ( int i = 0; i < FRUITS.size(); i++ )
        {
            Fruit fruit = (Fruit) FRUITS.get( i );
            // startsWith is case-sensitive: "B" keeps only Banana, while "b" or "Z" keeps none and
            // binds an empty list.
            if ( text == null || fruit.getName().startsWith( text ) )
                matches.add( fruit );
        }
        ( (HtmlDropDown) event.getComponent() ).setDataSource( new ListDataModel( matches ) );
    }

    public void itemAdded( ItemAddedEvent event )
    {
        log( "itemAdded " + event.getArgs().getItem().getText() );
    }

    public void itemInserted( ItemInsertedEvent event )
    {
        log( "itemInserted " + event.getArgs().getIndex() + " " + event.getArgs().getItem().getText() );
    }

    public void itemRemoved( ItemRemovedEvent event )
    {
        log( "itemRemoved " + event.getArgs().getItem().getText() );
    }

    /**
     * The value is compared with String.equals against each name, so case must match and a value
     * that is not a String never matches.
     */
    public void validateFruit( FacesContext context, UIComponent component, Object value )
    {
        for ( int i = 0; i < FRUITS.size(); i++ )
        {
            if ( ( (Fruit) FRUITS.get( i ) ).getName().equals( value ) )
            {
                log( "validated " + value );
                return;
            }
        }
        // Reached only when no name matched; for "Kiwi" the message reads "Not a fruit: Kiwi" and
        // nothing is logged.
        throw new ValidatorException( new FacesMessage( "Not a fruit: " + value ) );
    }
}
