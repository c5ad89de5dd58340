package com.lorvotor.faces.input.component.html;

/**
 * A list of check boxes, one for each item of the data source, laid out horizontally or
 * vertically. An item is a SelectItem or any object that stands for itself; the value is the
 * array of the checked items' values.
 */
public class HtmlCheckBoxList extends HtmlInputBase
{
    public static String COMPONENT_TYPE = "com.lorvotor.faces.input.HtmlCheckBoxList";
    public static String RENDERER_TYPE = "com.lorvotor.faces.input.CheckBoxListRenderer";

    public HtmlCheckBoxList()
    {
        setRendererType( RENDERER_TYPE );
    }

    /**
     * The items, from the "dataSource" expression.
     */
    public Object getDataSource()
    {
        return getProperty( "dataSource", null );
    }

    public String getLayout()
    {
        return (String) getProperty( "layout", "vertical" );
    }

    public void setLayout( String layout )
    {
        setProperty( "layout", layout );
    }

    public String getSmartRefreshIds()
    {
        return getString( "smartRefreshIds" );
    }

    public void setSmartRefreshIds( String smartRefreshIds )
    {
        setProperty( "smartRefreshIds", smartRefreshIds );
    }
}
