package com.lorvotor.faces.grid.taglib.html;

import com.lorvotor.faces.grid.component.html.HtmlGridActivation;
import com.lorvotor.faces.grid.event.ActiveCellChangedEvent;
import com.lorvotor.faces.shared.version.UnificationHelper;
import com.lorvotor.faces.shared.version.UnifiedComponentTag;
import com.lorvotor.faces.shared.version.UnifiedMethodExpression;
import com.lorvotor.faces.shared.version.UnifiedValueExpression;

import javax.faces.component.UIComponent;

/**
 * Tag handler for an HtmlGridActivation. It passes the active-cell listener and the style classes
 * for the active cell, column and row to the component.
 */
public class GridActivationTag
    extends UnifiedComponentTag
{

    private Object activeCellChangedListener;

    private Object activeCellStyleClass;

    private Object activeColumnStyleClass;

    private Object activeRowStyleClass;

    public String getComponentType()	{
        return HtmlGridActivation.COMPONENT_TYPE;
    }

    public String getRendererType()	{
        return HtmlGridActivation.RENDERER_TYPE;
    }


    public void release()	{
        super.release();
        this.activeCellChangedListener = null;
        this.activeCellStyleClass = null;
        this.activeColumnStyleClass = null;
        this.activeRowStyleClass = null;
    }

    /**
     * Set the listener to execute when the active cell changes.
     * @param newValue An EL expression that resolves a public void method that takes a com.lorvotor.faces.grid.event.ActiveCellChangedEvent argument.
     */
    public void setActiveCellChangedListener(Object newValue)	{
        activeCellChangedListener = newValue;
    }

    /**
     * Set the CSS class name to use as a style for the active cell.
     * @param newValue This value can be a single static CSS class name or an EL expression
     */
    public void setActiveCellStyleClass(Object newValue)	{
        activeCellStyleClass = newValue;
    }

    /**
     * Set the CSS class name to use as a style for the active column.
     * @param newValue This value can be a single static CSS class name or an EL expression
     */
    public void setActiveColumnStyleClass(Object newValue)	{
        activeColumnStyleClass = newValue;
    }

    /**
     * Set the CSS class name to use as a style for the active row.
     * @param newValue This value can be a single static CSS class name or an EL expression
     */
    public void setActiveRowStyleClass(Object newValue)	{
        activeRowStyleClass = newValue;
    }

    protected void setProperties(UIComponent component) {

        super.setProperties(component);

        HtmlGridActivation targetComponent = (HtmlGridActivation) component;

        // The listener is applied only when it is given as an EL expression. A plain string is not
        // applied.
        if (this.activeCellChangedListener != null && isValueExpression( this.activeCellChangedListener ) ) {
            // The method expression is built with argsActiveCellChangedListener as its argument
            // types, so the bound method must take a single ActiveCellChangedEvent.
            UnifiedMethodExpression vb = UnificationHelper.createUnifiedMethodExpression(getFacesContext(), this.activeCellChangedListener, argsActiveCellChangedListener);
            targetComponent.setActiveCellChangedListener(vb);
        }

        // Style classes given as EL expressions are stored unevaluated, even when literal; plain
        // values are cast to String.
        if (this.activeCellStyleClass != null) {
            if (isValueExpression(this.activeCellStyleClass)) {
                UnifiedValueExpression expr =  UnificationHelper.createUnifiedValueExpression(getFacesContext(), this.activeCellStyleClass);
                targetComponent.setUnifiedValueExpression("activeCellStyleClass", expr);
            }
            else {			
                targetComponent.setActiveCellStyleClass((String)this.activeCellStyleClass);
            }
        }

        if (this.activeColumnStyleClass != null) {
            if (isValueExpression(this.activeColumnStyleClass)) {
                UnifiedValueExpression expr =  UnificationHelper.createUnifiedValueExpression(getFacesContext(), this.activeColumnStyleClass);
                targetComponent.setUnifiedValueExpression("activeColumnStyleClass", expr);
            }
            else {			
                targetComponent.setActiveColumnStyleClass((String)this.activeColumnStyleClass);
            }
        }

        if (this.activeRowStyleClass != null) {
            if (isValueExpression(this.activeRowStyleClass)) {
                UnifiedValueExpression expr =  UnificationHelper.createUnifiedValueExpression(getFacesContext(), this.activeRowStyleClass);
                targetComponent.setUnifiedValueExpression("activeRowStyleClass", expr);
            }
            else {			
                targetComponent.setActiveRowStyleClass((String)this.activeRowStyleClass);
            }
        }
    }

    /* Argument types of the listener method expression	*/
    private static final Class[] argsActiveCellChangedListener = { ActiveCellChangedEvent.class };
    private static final String DEFAULT_TAG_NAME = "gridActivation";

}
