/*
 * Carries the attributes of a column tag from the page to an HtmlColumn component. Setters store
 * each raw attribute value unchanged. After the base class has applied its own properties,
 * setProperties copies each non-null value onto the component, either as a bound value expression
 * or as a converted literal. release clears the values so a reused tag instance starts empty.
 */
package com.lorvotor.faces.grid.taglib.html;

import com.lorvotor.faces.grid.component.html.HtmlColumn;
import com.lorvotor.faces.shared.version.UnificationHelper;
import com.lorvotor.faces.shared.version.UnifiedComponent;
import com.lorvotor.faces.shared.version.UnifiedComponentTag;
import com.lorvotor.faces.shared.version.UnifiedValueExpression;

import javax.faces.component.UIComponent;

public class ColumnTag
    extends UnifiedComponentTag
{

    /**
     * Each attribute field is null until its attribute is given; otherwise it holds an expression
     * object or plain String text, which setProperties tells apart.
     */
    private Object movable;

    private Object readOnly;

    private Object resizable;

    private Object sortBy;

    private Object style;

    private Object styleClass;

    private Object language;

    private Object country;

    private Object variant;

    private String cachedBinding;

    private String cachedRendered;

    private static final String DEFAULT_TAG_NAME = "column";

    /**
     * Both type strings come from HtmlColumn constants, so this tag always names the component and
     * renderer that class declares.
     */
    public String getComponentType()	{
        return HtmlColumn.COMPONENT_TYPE;
    }

    public String getRendererType()	{
        return HtmlColumn.RENDERER_TYPE;
    }


    /**
     * Calls the base release first, then nulls every attribute field so a value left from one use
     * cannot be applied by setProperties on the next.
     */
    public void release()	{
        super.release();
        this.movable = null;
        this.readOnly = null;
        this.resizable = null;
        this.sortBy = null;
        this.style = null;
        this.styleClass = null;
        this.language = null;
        this.country = null;
        this.variant = null;
    }

    public void setMovable(Object newValue)	{
        movable = newValue;
    }

    public void setReadOnly(Object newValue)	{
        readOnly = newValue;
    }

    public void setResizable(Object newValue)	{
        resizable = newValue;
    }

    public void setSortBy(Object newValue)	{
        sortBy = newValue;
    }

    public void setStyle(Object newValue)	{
        style = newValue;
    }

    public void setStyleClass(Object newValue)	{
        styleClass = newValue;
    }

    /**
     * Returns the raw attribute as set, not a resolved value: an expression object, a String, or
     * null when absent.
     */
    public Object getLanguage() {
	    return language;
    }

    public void setLanguage(Object language) {
        this.language = language;
    }     

    public Object getCountry() {
        return country;
    }

    public void setCountry(Object country) {
        this.country = country;
    }
    
    public Object getVariant() {
        return variant;
    }

    public void setVariant(Object variant) {
        this.variant = variant;
    }

    /**
     * The cast requires the component built for this tag to be an HtmlColumn; any other class
     * throws ClassCastException. A null attribute is skipped, so the component keeps whatever
     * value it already had.
     */
    protected void setProperties(UIComponent component) {

        super.setProperties(component);

        HtmlColumn targetComponent = (HtmlColumn) component;

        // A literal expression is converted at once, so a literal "True" gives setMovable(true)
        // through Boolean.valueOf; only a non-literal expression is stored under the property name
        // for later evaluation.
        if (this.movable != null) {
            if (isValueExpression(this.movable)) {
                UnifiedValueExpression expr =  UnificationHelper.createUnifiedValueExpression(getFacesContext(), this.movable);

                if (expr.isLiteral()) {
                    targetComponent.setMovable(Boolean.valueOf(expr.getExpressionString()));
                } 
                else {			
                    targetComponent.setUnifiedValueExpression("movable", expr);
                }
            }
            else {
                // Plain text must be a String. Boolean.valueOf ignores case, so "TRUE" gives true
                // while "yes" or "" gives false.
                boolean value = Boolean.valueOf((String) this.movable);
                targetComponent.setMovable(value);
            }
        }


        // Handled like movable; the non-literal branch stores the expression through the
        // UnifiedComponent view of the same component object.
        if (this.resizable != null) {
            if (isValueExpression(this.resizable)) {
                UnifiedValueExpression expr =  UnificationHelper.createUnifiedValueExpression(getFacesContext(), this.resizable);

                if (expr.isLiteral()) {
                    targetComponent.setResizable(Boolean.valueOf(expr.getExpressionString()));
                } 
                else {			
                    ((UnifiedComponent) component).setUnifiedValueExpression("resizable", expr);
                }
            }
            else {
                targetComponent.setResizable(Boolean.valueOf((String) this.resizable));
            }
        }

        // Unlike the boolean attributes, sortBy, style and styleClass store any expression as a
        // value expression, literal or not, and never set its text directly.
        if (this.sortBy != null) {
            if (isValueExpression(this.sortBy)) {
                UnifiedValueExpression expr =  UnificationHelper.createUnifiedValueExpression(getFacesContext(), this.sortBy);
                targetComponent.setUnifiedValueExpression("sortBy", expr);
            }
            else {			
                targetComponent.setSortBy((String)this.sortBy);
            }
        }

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

        if (this.readOnly != null) {
            if (isValueExpression(this.readOnly)) {
                UnifiedValueExpression expr =  UnificationHelper.createUnifiedValueExpression(getFacesContext(), this.readOnly);

                // Tests the non-literal case first, but the outcome matches movable: only a
                // literal expression is converted now.
                if (!expr.isLiteral()) {
                    targetComponent.setUnifiedValueExpression("readOnly", expr);
                }
                else {
                    targetComponent.setReadOnly(Boolean.valueOf(expr.getExpressionString()));
                }
            }
            else {
                // Lower-casing and then comparing to "true" accepts "True" or "TRUE" and turns any
                // other text into false.
                boolean value = ((String) this.readOnly).toLowerCase().equals("true");
                targetComponent.setReadOnly(value);
            }
        }

        // Language, country and variant keep a literal expression as its text instead of
        // converting it, and they pass plain text through unchanged.
        if (this.language != null) {
            if (isValueExpression(this.language)) {
                UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), this.language);

                if (expr.isLiteral()) {
                    targetComponent.setLanguage(expr.getExpressionString());
                }
                else {
                    targetComponent.setUnifiedValueExpression("language", expr);
                }
            }
            else {
                targetComponent.setLanguage((String) this.language);
            }
        }

        if (this.country != null) {
            if (isValueExpression(this.country)) {
                UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), this.country);

                if (expr.isLiteral()) {
                    targetComponent.setCountry(expr.getExpressionString());
                }
                else {
                    targetComponent.setUnifiedValueExpression("country", expr);
                }
            }
            else {
                targetComponent.setCountry((String) this.country);
            }
        }

        if (this.variant != null) {
            if (isValueExpression(this.variant)) {
                UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), this.variant);

                if (expr.isLiteral()) {
                    targetComponent.setVariant(expr.getExpressionString());
                }
                else {
                    targetComponent.setUnifiedValueExpression("variant", expr);
                }
            }
            else {
                targetComponent.setVariant((String) this.variant);
            }
        }
    }

}
