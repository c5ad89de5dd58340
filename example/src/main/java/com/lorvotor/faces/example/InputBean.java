/*
 * Holds the values that the input controls page binds to its fields, each with a getter and setter
 * pair, and getState joins all of them into one line so the page can show what the model holds
 * after each post. The fields start with sample values, except agree (false) and date (null),
 * which getState prints as "false" and "null". getColorItems builds the choices the colors field
 * is picked from.
 */
package com.lorvotor.faces.example;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.faces.model.SelectItem;

/**
 * The values of the input controls page; the page shows them as the model holds them.
 */
public class InputBean implements Serializable
{
    private boolean agree;
    /**
     * Starts with "red", one of the values offered by getColorItems; the setter replaces the whole
     * array.
     */
    private String[] colors = { "red" };
    /**
     * Typed as Number so a converter may store any Number subtype.
     */
    private Number amount = new Double( 1234.5 );
    private Number rate = new Double( 0.25 );
    private Number price = new Double( 9.99 );
    private String email = "ann@example.org";
    private String code = "AB12";
    private Date date;

    /**
     * Builds a new list of three choices on each call; each choice holds a value and the label
     * shown.
     */
    public List getColorItems()
    {
        return Arrays.asList( new SelectItem[] { new SelectItem( "red", "Red" ), new SelectItem( "green", "Green" ),
            new SelectItem( "blue", "Blue" ) } );
    }

    /**
     * The name of a browser-side function, handed to the page as an expression value.
     */
    public String getHandler()
    {
        return "selectionShown";
    }

    public String getState()
    {
        // Arrays.asList gives the colors array a bracketed form such as "[red]"; the array itself
        // would print as an object reference.
        return "agree=" + agree + " colors=" + Arrays.asList( colors ) + " amount=" + amount + " rate=" + rate + " price="
            + price + " email=" + email + " code=" + code + " date=" + date;
    }

    public boolean isAgree()
    {
        return agree;
    }

    public void setAgree( boolean agree )
    {
        this.agree = agree;
    }

    public String[] getColors()
    {
        return colors;
    }

    public void setColors( String[] colors )
    {
        this.colors = colors;
    }

    public Number getAmount()
    {
        return amount;
    }

    public void setAmount( Number amount )
    {
        this.amount = amount;
    }

    public Number getRate()
    {
        return rate;
    }

    public void setRate( Number rate )
    {
        this.rate = rate;
    }

    public Number getPrice()
    {
        return price;
    }

    public void setPrice( Number price )
    {
        this.price = price;
    }

    public String getEmail()
    {
        return email;
    }

    public void setEmail( String email )
    {
        this.email = email;
    }

    public String getCode()
    {
        return code;
    }

    public void setCode( String code )
    {
        this.code = code;
    }

    public Date getDate()
    {
        return date;
    }

    public void setDate( Date date )
    {
        this.date = date;
    }
}
