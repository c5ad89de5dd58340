/*
 * Supplies five Product rows to the grid pages, a two-row slice of them for the grid that pages
 * through its own data, and listeners that each append one line to a log the page shows.
 * customPageChanged stores the new page index and getCustomPage reads it, so the custom grid shows
 * the new page only when it renders after the event. getItemCount gives the total that pager needs
 * to count its pages. Product keeps its quantity mutable so that edited cells can be written back,
 * while id, name and price stay fixed.
 */
package com.lorvotor.faces.example;

import com.lorvotor.faces.grid.component.RowItem;
import com.lorvotor.faces.grid.event.ActiveCellChangedEvent;
import com.lorvotor.faces.grid.event.CellValueChangeEvent;
import com.lorvotor.faces.grid.event.RowValueChangeEvent;
import com.lorvotor.faces.grid.event.SelectedRowsChangeEvent;
import com.lorvotor.faces.shared.event.FilterEvent;
import com.lorvotor.faces.shared.event.PageChangeEvent;
import com.lorvotor.faces.shared.event.SortEvent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The rows and listeners of the grid pages; each listener writes what it received to the log
 * that the pages show.
 */
public class GridBean implements Serializable
{
    public static class Product implements Serializable
    {
        private final String id;
        private final String name;
        private final double price;
        /**
         * The only field with a setter, and so the only one an edited cell can change.
         */
        private int quantity;

        public Product( String id, String name, double price, int quantity )
        {
            this.id = id;
            this.name = name;
            this.price = price;
            this.quantity = quantity;
        }

        public String getId()
        {
            return id;
        }

        public String getName()
        {
            return name;
        }

        public double getPrice()
        {
            return price;
        }

        public int getQuantity()
        {
            return quantity;
        }

        public void setQuantity( int quantity )
        {
            this.quantity = quantity;
        }
    }

    /**
     * The order Pear, Apple, Plum, Fig, Apricot is the unsorted row order, with Pear and Apple on
     * the first page.
     */
    private final List products = new ArrayList();

    private final StringBuffer log = new StringBuffer();

    /**
     * Starts at 0 and changes only in customPageChanged.
     */
    private int customPageIndex;

    public GridBean()
    {
        products.add( new Product( "p1", "Pear", 2.5, 10 ) );
        products.add( new Product( "p2", "Apple", 1.5, 40 ) );
        products.add( new Product( "p3", "Plum", 4.0, 20 ) );
        products.add( new Product( "p4", "Fig", 6.0, 30 ) );
        products.add( new Product( "p5", "Apricot", 3.0, 50 ) );
    }

    public List getProducts()
    {
        return products;
    }

    /**
     * The current page of the grid with custom paging: its data source holds that page only.
     */
    public List getCustomPage()
    {
        // Pages hold two rows and Math.min shortens the last one: index 2 gives subList(4, 5),
        // just Apricot. The index must keep customPageIndex * 2 within the list size.
        return products.subList( customPageIndex * 2, Math.min( products.size(), customPageIndex * 2 + 2 ) );
    }

    /**
     * The total, not the page size: 5 rows at two per page make three pages.
     */
    public int getItemCount()
    {
        return products.size();
    }

    public void customPageChanged( PageChangeEvent event )
    {
        // The old index is logged before the field is overwritten.
        log( "custom page " + event.getOldPageIndex() + " -> " + event.getNewPageIndex() );
        customPageIndex = event.getNewPageIndex();
    }

    public String getLog()
    {
        return log.toString();
    }

    public String getPageHandler()
    {
        return "pageShown";
    }

    private void log( String line )
    {
        log.append( line ).append( '\n' );
    }

    /**
     * Turns the rows into the toString form of a list of their keys, "[]" when there are none.
     */
    private static String keys( List rows )
    {
        List keys = new ArrayList();
        for ( Iterator i = rows.iterator(); i.hasNext(); )
            keys.add( ( (RowItem) i.next() ).getKey() );
        return keys.toString();
    }

    public void selectionChanged( SelectedRowsChangeEvent event )
    {
        // The select-all part is appended only when that box was clicked, and then it shows
        // whether it ended up checked.
        log( "selected " + keys( event.getSelectedRows() ) + " deselected " + keys( event.getDeselectedRows() )
            + ( event.isSelectAllClicked() ? " all " + event.isSelectAllChecked() : "" ) );
    }

    public void pageChanged( PageChangeEvent event )
    {
        log( "page " + event.getOldPageIndex() + " -> " + event.getNewPageIndex() );
    }

    public void sorted( SortEvent event )
    {
        log( "sort " + event.getSortBy() + ( event.isAscending() ? " ascending" : " descending" ) );
    }

    public void filtered( FilterEvent event )
    {
        log( "filter " + event.getFilterBy() + " " + event.getFilterText() );
    }

    public void activeCellChanged( ActiveCellChangedEvent event )
    {
        log( "active " + event.getRowIndex() + ":" + event.getColumnIndex() );
    }

    public void cellChanged( CellValueChangeEvent event )
    {
        log( "cell " + event.getRowIndex() + ":" + event.getColumnIndex() + " " + event.getOldValue() + " -> " + event.getNewValue() );
    }

    public void rowChanged( RowValueChangeEvent event )
    {
        // The row data must be a Product, as every row of products is.
        log( "row " + event.getRowIndex() + " " + ( (Product) event.getRowData() ).getName() );
    }
}
