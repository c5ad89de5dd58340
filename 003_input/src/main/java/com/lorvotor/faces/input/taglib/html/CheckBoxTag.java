/*
 * Applies a check-box tag's attributes to an HtmlCheckBox component. Each setter only stores the
 * raw attribute object, and nothing reaches the component until setProperties runs. setProperties
 * lets the base class apply its own properties first, then copies each non-null field across. For
 * each field it either binds an expression under the attribute's name or converts plain text to
 * the property's type and sets it directly. release returns every field to null, so an attribute
 * must be set again before the next setProperties call to have any effect.
 */
package com.lorvotor.faces.input.taglib.html;

import com.lorvotor.faces.input.component.html.HtmlCheckBox;
import com.lorvotor.faces.shared.version.UnificationHelper;
import com.lorvotor.faces.shared.version.UnifiedComponentTag;
import com.lorvotor.faces.shared.version.UnifiedMethodExpression;
import com.lorvotor.faces.shared.version.UnifiedValueExpression;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.event.ValueChangeEvent;

public class CheckBoxTag
    extends UnifiedComponentTag
{

    /**
     * Each attribute field holds either an expression source or a plain String. Null means the
     * attribute was not given, and the component's property is then left untouched.
     */
    private Object checked;
    private Object converter;
    private Object disabled;
    private Object immediate;
    private Object label;
    private Object readOnly;
    private Object required;
    private Object shortcut;
    private Object smartRefreshIds;
    private Object style;
    private Object styleClass;
    private Object tooltip;
    private Object validator;
    private Object value;
    private Object valueChangeListener;

    /**
     * @return the component type for this tag.
     */
    public String getComponentType() {
        return HtmlCheckBox.COMPONENT_TYPE;
    }
    
    /**
     * @return the renderer type for this tag.
     */
    public String getRendererType() {
        return HtmlCheckBox.RENDERER_TYPE;
    }
    
    /**
     * Clears all attribute values held by the tag.
     */
    
    public void release() {
        // The base class is released first, then every field is cleared, so a reused tag instance
        // never applies attributes left over from its previous use.
        super.release();
        checked = null;
        converter = null;
        disabled = null;
        immediate = null;
        label = null;
        readOnly = null;
        required = null;
        shortcut = null;
        smartRefreshIds = null;
        style = null;
        styleClass = null;
        tooltip = null;
        validator = null;
        value = null;
        valueChangeListener = null;
    }
    
    /**
     * Setters store the attribute exactly as given; parsing and expression handling are deferred
     * to setProperties.
     */
    public void setChecked(Object newValue) {
        checked = newValue;
    }

    public void setConverter(Object newValue) {
        converter = newValue;
    }

    public void setDisabled(Object newValue) {
        disabled = newValue;
    }

    public void setImmediate(Object newValue) {
        immediate = newValue;
    }

    public void setLabel(Object newValue) {
        label = newValue;
    }

    public void setReadOnly(Object newValue) {
        readOnly = newValue;
    }

    public void setRequired(Object newValue) {
        required = newValue;
    }

    public void setShortcut(Object newValue) {
        shortcut = newValue;
    }

    public void setSmartRefreshIds(Object newValue) {
        smartRefreshIds = newValue;
    }

    public void setStyle(Object newValue) {
        style = newValue;
    }

    public void setStyleClass(Object newValue) {
        styleClass = newValue;
    }

    public void setTooltip(Object newValue) {
        tooltip = newValue;
    }

    public void setValidator(Object newValue) {
        validator = newValue;
    }

    public void setValue(Object newValue) {
        value = newValue;
    }

    public void setValueChangeListener(Object newValue) {
        valueChangeListener = newValue;
    }

    
    /**
     * Every field is checked for null before use, so unset attributes keep the component's
     * defaults. The order of the blocks does not matter, because each one touches a different
     * property.
     */
    protected void setProperties(javax.faces.component.UIComponent component) {
        super.setProperties(component);
        // The cast requires an HtmlCheckBox; any other component fails here with
        // ClassCastException.
        HtmlCheckBox targetComponent = (HtmlCheckBox)component;

        if (null != checked) {
            // Outside an expression the field must be a String, or the cast below fails; its text
            // is parsed the same way as a literal.
            if (isValueExpression(checked)) {
                UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), checked);
                // A literal is parsed now instead of being bound. Boolean.valueOf gives true only
                // for "true" in any letter case, so "TRUE" sets checked, while "yes" or "1" clears
                // it.
                if (expr.isLiteral()) {
                    targetComponent.setChecked(
                        Boolean.valueOf(expr.getExpressionString()).booleanValue());
                } 
                else targetComponent.setUnifiedValueExpression("checked", expr);
            } else targetComponent.setChecked(Boolean.valueOf(
                (String)checked).booleanValue());
        }

        if (null != converter) {
            if (isValueExpression(converter)) {
                UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), converter);
                // A literal converter expression is treated as a converter id and looked up
                // through the application. The component therefore receives a Converter instance
                // rather than the id text.
                if (expr.isLiteral()) {
                    String val = expr.getExpressionString();

                    Converter _converter = getFacesContext().getApplication().
                        createConverter(val);
                    targetComponent.setConverter(_converter);
                } else targetComponent.setUnifiedValueExpression("converter",
                    UnificationHelper.createUnifiedValueExpression(getFacesContext(), converter));
            } else {
                // Plain text is likewise used as a converter id, so "javax.faces.Integer" would
                // attach the application's converter registered under that id.
                Converter _converter = getFacesContext().getApplication().
                    createConverter((String)converter);
                targetComponent.setConverter(_converter);
            }
        }

        // This uses the same three-way handling as checked: a literal is parsed with
        // Boolean.valueOf, any other expression is bound under "disabled", and plain text is
        // parsed.
        if (null != disabled) {
            if (isValueExpression(disabled)) {
                UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), disabled);
                if (expr.isLiteral()) {
                    targetComponent.setDisabled(
                        Boolean.valueOf(expr.getExpressionString()).booleanValue());
                } else
                    targetComponent.setUnifiedValueExpression("disabled", expr);
            } else targetComponent.setDisabled(Boolean.valueOf(
                (String)disabled).booleanValue());
        }

        // immediate follows the boolean pattern, so a literal "false" is parsed and set rather
        // than bound.
        if (null != immediate) {
            if (isValueExpression(immediate)) {
                UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), immediate);
                if (expr.isLiteral()) {
                    targetComponent.setImmediate(
                        Boolean.valueOf(expr.getExpressionString()).booleanValue());
                } 
                else targetComponent.setUnifiedValueExpression("immediate", expr);
            }
            else targetComponent.setImmediate(Boolean.valueOf(
                (String)immediate).booleanValue());
        }

        if (null != label) {

            // String attributes skip the literal check: any expression, even a literal one, is
            // bound instead of copied, and plain text is set unchanged.
            if (isValueExpression(label)) targetComponent.setUnifiedValueExpression
                ("label", UnificationHelper.createUnifiedValueExpression(getFacesContext(), label));
            else targetComponent.setLabel((String)label);
        }

        // readOnly follows the same boolean handling as checked and disabled.
        if (null != readOnly) {

            if (isValueExpression(readOnly)) {
                UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), readOnly);
                if (expr.isLiteral()) {

                    targetComponent.setReadOnly(
                        Boolean.valueOf(expr.getExpressionString()).booleanValue());
                } 
                else targetComponent.setUnifiedValueExpression("readOnly", expr);
            } else targetComponent.setReadOnly(Boolean.valueOf(
                (String)readOnly).booleanValue());
        }

        // required follows the boolean pattern, so any literal other than "true" makes the field
        // optional.
        if (null != required) {

            if (isValueExpression(required)) {
                UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), required);
                if (expr.isLiteral()) {

                    targetComponent.setRequired(
                        Boolean.valueOf(expr.getExpressionString()).booleanValue());
                } 
                else targetComponent.setUnifiedValueExpression("required", expr);
            } else targetComponent.setRequired(Boolean.valueOf(
                (String)required).booleanValue());
        }

        if (null != shortcut) {

            // shortcut, smartRefreshIds, style, styleClass and tooltip all follow the label
            // pattern. An expression is bound under the attribute's own name, and anything else
            // must be a String.
            if (isValueExpression(shortcut)) targetComponent.setUnifiedValueExpression
                ("shortcut", UnificationHelper.createUnifiedValueExpression(getFacesContext(), shortcut));
            else targetComponent.setShortcut((String)shortcut);
        }

        if (null != smartRefreshIds) {

            if (isValueExpression(smartRefreshIds)) targetComponent.setUnifiedValueExpression
                ("smartRefreshIds", UnificationHelper.createUnifiedValueExpression(getFacesContext(), smartRefreshIds));
            else targetComponent.setSmartRefreshIds((String)smartRefreshIds);
        }

        if (null != style) {

            if (isValueExpression(style)) targetComponent.setUnifiedValueExpression
                ("style", UnificationHelper.createUnifiedValueExpression(getFacesContext(), style));
            else targetComponent.setStyle((String)style);
        }

        if (null != styleClass) {

            if (isValueExpression(styleClass)) targetComponent.setUnifiedValueExpression
                ("styleClass", UnificationHelper.createUnifiedValueExpression(getFacesContext(), styleClass));
            else targetComponent.setStyleClass((String)styleClass);
        }

        if (null != tooltip) {

            if (isValueExpression(tooltip)) targetComponent.setUnifiedValueExpression
                ("tooltip", UnificationHelper.createUnifiedValueExpression(getFacesContext(), tooltip));
            else targetComponent.setTooltip((String)tooltip);
        }

        // Only an expression is handled here; a validator given as plain text is never applied.
        if (validator != null) {
            if (isValueExpression(validator)) {
                // These parameter types match the JSF validator method signature, so the bound
                // method must accept a FacesContext, a UIComponent and the value being checked.
                final Class[] args = { FacesContext.class, UIComponent.class,
                    Object.class };
                UnifiedMethodExpression vb = UnificationHelper.createUnifiedMethodExpression(getFacesContext(), validator, args);
                targetComponent.setValidator(vb);
            }
        }

        // value is the only attribute set without a String cast, so a non-expression value of any
        // type is passed on as is.
        if (null != value) {

            if (isValueExpression(value)) targetComponent.setUnifiedValueExpression
                ("value", UnificationHelper.createUnifiedValueExpression(getFacesContext(), value));
            else targetComponent.setValue(value);
        }

        if (valueChangeListener != null) {
            if (isValueExpression(valueChangeListener)) {
                // The listener method must take a single ValueChangeEvent. As with validator,
                // plain text is not applied.
                final Class[] args = { ValueChangeEvent.class };
                UnifiedMethodExpression vb = UnificationHelper.createUnifiedMethodExpression(getFacesContext(), valueChangeListener, args);
                targetComponent.setValueChangeListener(vb);
            }
        }
    }
}
