/*
 * Copies the style, styleClass, type and applyOn attributes of a tag onto an HtmlGridAgFunction
 * component. Setters store raw values, and setProperties applies each non-null one after the base
 * class's properties. release resets all four so the tag instance can be reused.
 */
package com.lorvotor.faces.grid.taglib.html;

import com.lorvotor.faces.grid.component.html.HtmlGridAgFunction;
import com.lorvotor.faces.shared.version.UnificationHelper;
import com.lorvotor.faces.shared.version.UnifiedComponentTag;
import com.lorvotor.faces.shared.version.UnifiedValueExpression;

import javax.faces.component.UIComponent;

public class GridAgFunctionTag
    extends UnifiedComponentTag
{

    /**
     * Each field is null until its attribute is given; otherwise it holds an expression object or
     * String text.
     */
    private Object style;

    private Object styleClass;

    private Object type;
    
    private Object applyOn;

    public String getComponentType()	{
        return HtmlGridAgFunction.COMPONENT_TYPE;
    }

    public String getRendererType()	{
        return HtmlGridAgFunction.RENDERER_TYPE;
    }


    /**
     * Clears the fields after the base release so values from one use are not applied on the next.
     */
    public void release()	{
        super.release();
        this.style = null;
        this.styleClass = null;
        this.type = null;
        this.applyOn = null;
    }

    public void setStyle(Object newValue)	{
        style = newValue;
    }

    public void setStyleClass(Object newValue)	{
        styleClass = newValue;
    }

    public void setType(Object newValue)	{
        type = newValue;
    }

    public void setApplyOn(Object newValue)	{
        applyOn = newValue;
    }
    
    /**
     * The cast requires an HtmlGridAgFunction component. Any value expression, literal or not, is
     * stored under the property name for the component to evaluate. Other values must be Strings
     * and are set directly, and a null attribute leaves the component unchanged.
     */
    protected void setProperties(UIComponent component) {

        super.setProperties(component);

        HtmlGridAgFunction targetComponent = (HtmlGridAgFunction) component;

        if (this.style != null) {
            if (isValueExpression(this.style)) {
                UnifiedValueExpression expr =  UnificationHelper.createUnifiedValueExpression(getFacesContext(), this.style);
                targetComponent.setUnifiedValueExpression("style", expr);
            }
            else {			
                targetComponent.setStyle((String)this.style);
            }
        }

        if (this.styleClass != null) {
            if (isValueExpression(this.styleClass)) {
                UnifiedValueExpression expr =  UnificationHelper.createUnifiedValueExpression(getFacesContext(), this.styleClass);
                targetComponent.setUnifiedValueExpression("styleClass", expr);
            }
            else {			
                targetComponent.setStyleClass((String)this.styleClass);
            }
        }

        // type and applyOn are passed through as text, with no check of their values here.
        if (this.type != null) {
            if (isValueExpression(this.type)) {
                UnifiedValueExpression expr =  UnificationHelper.createUnifiedValueExpression(getFacesContext(), this.type);
                targetComponent.setUnifiedValueExpression("type", expr);
            }
            else {			
                targetComponent.setType((String)this.type);
            }
        }

        if (this.applyOn != null) {
            if (isValueExpression(this.applyOn)) {
                UnifiedValueExpression expr =  UnificationHelper.createUnifiedValueExpression(getFacesContext(), this.applyOn);
                targetComponent.setUnifiedValueExpression("applyOn", expr);
            }
            else {			
                targetComponent.setApplyOn((String)this.applyOn);
            }
        }
    }
    private static final String DEFAULT_TAG_NAME = "gridAgFunction";
}
