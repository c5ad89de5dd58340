/*
 * Adds to ColumnSelectRow only its family and type names and sets the renderer type in its
 * constructor, so JSF pairs it with ColumnSelectRowRenderer.
 */
package com.lorvotor.faces.grid.component.html;

import com.lorvotor.faces.grid.component.ColumnSelectRow;

/**
 * The row-selection column, rendered by ColumnSelectRowRenderer.
 */
public class HtmlColumnSelectRow extends ColumnSelectRow
{
    public static final String COMPONENT_FAMILY = "com.lorvotor.faces.grid.ColumnSelectRow";
    public static final String COMPONENT_TYPE = "com.lorvotor.faces.grid.HtmlColumnSelectRow";
    public static final String RENDERER_TYPE = "com.lorvotor.faces.grid.ColumnSelectRowRenderer";

    public HtmlColumnSelectRow()
    {
        setRendererType( RENDERER_TYPE );
    }

    public String getFamily()
    {
        // JSF finds the renderer by this family together with RENDERER_TYPE.
        return COMPONENT_FAMILY;
    }
}
