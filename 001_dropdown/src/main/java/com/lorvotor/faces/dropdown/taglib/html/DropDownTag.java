/*
 * Copies the attributes of a drop-down tag onto an HtmlDropDown component. Each setter stores an
 * attribute value as given, and setProperties later pushes every non-null one to the component. A
 * value for which isValueExpression returns true becomes a UnifiedValueExpression or
 * UnifiedMethodExpression built through UnificationHelper. Such an expression is either bound on
 * the component by attribute name or, for some attributes when it is literal, evaluated at once
 * from its text. Any other value is cast to String and parsed to the property's type before the
 * typed setter is called.
 */
package com.lorvotor.faces.dropdown.taglib.html;

import com.lorvotor.faces.dropdown.component.html.HtmlDropDown;
import com.lorvotor.faces.dropdown.event.DataBoundEvent;
import com.lorvotor.faces.dropdown.event.ItemAddedEvent;
import com.lorvotor.faces.dropdown.event.ItemInsertedEvent;
import com.lorvotor.faces.dropdown.event.ItemRemovedEvent;
import com.lorvotor.faces.dropdown.event.ItemsRequestedEvent;
import com.lorvotor.faces.dropdown.event.SelectionChangedEvent;
import com.lorvotor.faces.dropdown.event.ValueChangedEvent;
import com.lorvotor.faces.shared.version.UnificationHelper;
import com.lorvotor.faces.shared.version.UnifiedComponent;
import com.lorvotor.faces.shared.version.UnifiedComponentTag;
import com.lorvotor.faces.shared.version.UnifiedMethodExpression;
import com.lorvotor.faces.shared.version.UnifiedValueExpression;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

/**
 * Tag handler whose setters are called before setProperties. Only setProperties reads the stored
 * values, so a value given after the component's properties are applied has no effect on that
 * component.
 */
public class DropDownTag extends UnifiedComponentTag {

    /**
     * Attribute values are typed Object because they may arrive either as a plain String or as
     * something isValueExpression accepts. A null field means the attribute was not set, and
     * setProperties then leaves that component property as it is.
     */
    private Object textField;
    private Object valueField;
    private Object autoPostBack;
    private Object autoFilterSortOrder;
    private Object displayMode;
    private Object currentValue;
    private Object valueListMaxHeight;
    private Object offsetX;
    private Object offsetY;
    private Object enablePaging;
    private Object pageSize;
    private Object enableMultipleSelection;
    private Object closeDropDownOnSelect;
    private Object multiSelectValueDelimiter;
    private Object persistCustomValues;
    private Object valueDisplayType;
    private Object enableCustomValueSelection;
    private Object enableAutoFiltering;
    private Object autoFilterResultSize;
    private Object autoFilterQueryType;
    private Object enableAutoCompleteFirstMatch;
    private Object enableLoadOnDemand;
    private Object dropDownAnimationDuration;
    private Object dropDownOrientation;
    private Object dropDownContainerWidth;
    private Object dropDownContainerHeight;
    private Object enableClientFilteringOnly;
    private Object style;
    private Object validator;
    private Object converter;
    private Object required;

    /**
     * dataSource and the two listeners below have an effect only when their value is an
     * expression. setProperties ignores a plain value for them.
     */
    private Object dataSource;
    private Object dataBoundListener;
    private Object itemsRequestedListener;

    /**
     * Each listener value becomes a method expression that takes one event argument of the
     * matching event class.
     */
    private Object selectionChangedListener;
    private Object valueChangedListener;
    private Object itemAddedListener;
    private Object itemRemovedListener;
    private Object itemInsertedListener;

    /**
     * Stores the style attribute. A plain value must be a String, because setProperties casts it.
     */
    public void setStyle(Object style) {
        this.style = style;
    }

    @Override
    public String getComponentType() {
        return HtmlDropDown.COMPONENT_TYPE;
    }

    @Override
    public String getRendererType() {
        return HtmlDropDown.RENDERER_TYPE;
    }

    @Override
    public void release() {
        super.release();
    }

    /**
     * The simple setters below only record the raw attribute value. Type checks, casts and parsing
     * all happen later in setProperties, so a bad value fails there rather than here.
     */
    public void setTextField(Object textField) {
        this.textField = textField;
    }

    public void setValueField(Object valueField) {
        this.valueField = valueField;
    }

    public void setAutoPostBack(Object autoPostBack) {
        this.autoPostBack = autoPostBack;
    }

    /**
     * Only an expression value is used. setProperties binds it under "dataSource", and a plain
     * String is skipped without error.
     */
    public void setDataSource(Object newValue) {
        this.dataSource = newValue;
    }

    public void setAutoFilterSortOrder(Object autoFilterSortOrder) {
        this.autoFilterSortOrder = autoFilterSortOrder;
    }

    public void setDisplayMode(Object displayMode) {
        this.displayMode = displayMode;
    }

    /**
     * A plain value must be a String. An expression is always bound under "currentValue", even
     * when it is literal.
     */
    public void setCurrentValue(Object currentValue) {
        this.currentValue = currentValue;
    }

    public void setValueListMaxHeight(Object valueListMaxHeight) {
        this.valueListMaxHeight = valueListMaxHeight;
    }

    public void setOffsetX(Object offsetX) {
        this.offsetX = offsetX;
    }

    public void setOffsetY(Object offsetY) {
        this.offsetY = offsetY;
    }

    public void setEnablePaging(Object enablePaging) {
        this.enablePaging = enablePaging;
    }

    /**
     * A plain value must hold a decimal integer. setProperties parses it with Integer.parseInt, so
     * "20" works but "20 rows" throws NumberFormatException.
     */
    public void setPageSize(Object pageSize) {
        this.pageSize = pageSize;
    }

    public void setEnableMultipleSelection(Object enableMultipleSelection) {
        this.enableMultipleSelection = enableMultipleSelection;
    }

    public void setCloseDropDownOnSelect(Object closeDropDownOnSelect) {
        this.closeDropDownOnSelect = closeDropDownOnSelect;
    }

    public void setMultiSelectValueDelimiter(Object multiSelectValueDelimiter) {
        this.multiSelectValueDelimiter = multiSelectValueDelimiter;
    }

    public void setPersistCustomValues(Object persistCustomValues) {
        this.persistCustomValues = persistCustomValues;
    }

    public void setValueDisplayType(Object valueDisplayType) {
        this.valueDisplayType = valueDisplayType;
    }

    public void setEnableCustomValueSelection(Object enableCustomValueSelection) {
        this.enableCustomValueSelection = enableCustomValueSelection;
    }
    public void setEnableAutoFiltering(Object enableAutoFiltering) {
        this.enableAutoFiltering = enableAutoFiltering;
    }

    public void setAutoFilterResultSize(Object autoFilterResultSize) {
        this.autoFilterResultSize = autoFilterResultSize;
    }

    public void setAutoFilterQueryType(Object autoFilterQueryType) {
        this.autoFilterQueryType = autoFilterQueryType;
    }

    public void setEnableAutoCompleteFirstMatch(Object enableAutoCompleteFirstMatch) {
        this.enableAutoCompleteFirstMatch = enableAutoCompleteFirstMatch;
    }

    public void setEnableLoadOnDemand(Object enableLoadOnDemand) {
        this.enableLoadOnDemand = enableLoadOnDemand;
    }

    public void setDropDownAnimationDuration(Object dropDownAnimationDuration) {
        this.dropDownAnimationDuration = dropDownAnimationDuration;
    }

    public void setDropDownOrientation(Object dropDownOrientation) {
        this.dropDownOrientation = dropDownOrientation;
    }

    public void setDropDownContainerWidth(Object dropDownContainerWidth) {
        this.dropDownContainerWidth = dropDownContainerWidth;
    }

    public void setDropDownContainerHeight(Object dropDownContainerHeight) {
        this.dropDownContainerHeight = dropDownContainerHeight;
    }

    public void setEnableClientFilteringOnly(Object enableClientFilteringOnly) {
        this.enableClientFilteringOnly = enableClientFilteringOnly;
    }

    /**
     * Applies the stored attributes in a fixed order: plain properties first, then listeners,
     * converter and validator. Each block has the same shape: skip a null value, build an
     * expression if isValueExpression says so, and otherwise cast to String. Boolean attributes go
     * through Boolean.valueOf, so only "true" in any case yields true and any other text yields
     * false. Integer attributes go through Integer.parseInt, which throws on non-numeric or
     * out-of-range text.
     */
    @Override
    protected void setProperties(UIComponent component) {
        // The base tag applies its own attributes before the drop-down specific ones below.
        super.setProperties(component);

        // The cast throws ClassCastException if the component given to this tag is not an
        // HtmlDropDown, so getComponentType must keep naming that class.
        HtmlDropDown targetComponent = (HtmlDropDown) component;

        if (style != null) {
            // Style has no literal shortcut. Any expression, literal or not, is stored as a
            // binding under "style", and only a plain String goes to setStyle.
            if (isValueExpression(style)) {
                UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), style);
                targetComponent.setUnifiedValueExpression("style", expr);
            } else {
                targetComponent.setStyle((String) style);
            }
        }

        if (dataSource != null) {
            // There is no else branch, so a non-expression dataSource leaves the component's data
            // source untouched.
            if (isValueExpression(dataSource)) {
                UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), dataSource);
                targetComponent.setUnifiedValueExpression("dataSource", expr);
            }
        }

        if (required != null) {
            // Unlike style, a literal expression is resolved now. Its text is converted with
            // Boolean.valueOf and set as a fixed value, and only a non-literal expression is kept
            // as a binding.
            if (isValueExpression(required)) {
                UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), required);
                if (expr.isLiteral()) {
                    // Example: a literal expression whose text is "TRUE" sets required to true,
                    // and text "yes" sets it to false.
                    targetComponent.setRequired(Boolean.valueOf(expr.getExpressionString()));
                } else {
                    targetComponent.setUnifiedValueExpression("required", expr);
                }
            } else {
                // A plain value is parsed the same way. A non-String value here throws
                // ClassCastException.
                targetComponent.setRequired(Boolean.valueOf((String) required));
            }
        }


        if (textField != null) {
            // textField and valueField keep any expression as a binding. Their plain String values
            // pass through unchanged to the component.
            if (isValueExpression(textField)) {
                UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), textField);
                targetComponent.setUnifiedValueExpression("textField", expr);
            } else {
                targetComponent.setTextField((String) textField);
            }
        }
        if (valueField != null) {
            if (isValueExpression(valueField)) {
                UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), valueField);
                targetComponent.setUnifiedValueExpression("valueField", expr);
            } else {
                targetComponent.setValueField((String) valueField);
            }
        }
        if (autoPostBack != null) {
            // Same literal-or-binding rule as required. For example, plain "True" gives
            // autoPostBack true, and "1" gives false.
            if (isValueExpression(autoPostBack)) {
                UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), autoPostBack);
                if (expr.isLiteral()) {
                    targetComponent.setAutoPostBack(Boolean.valueOf(expr.getExpressionString()));
                } else {
                    targetComponent.setUnifiedValueExpression("autoPostBack", expr);
                }
            } else {
                targetComponent.setAutoPostBack(Boolean.valueOf((String) autoPostBack));
            }
        }
        if (autoFilterSortOrder != null) {
            // Always bound when it is an expression, with no literal check. A plain String is
            // passed on as is, without any validation of the sort order text.
            if (isValueExpression(autoFilterSortOrder)) {
                UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), autoFilterSortOrder);
                targetComponent.setUnifiedValueExpression("autoFilterSortOrder", expr);
            } else {
                targetComponent.setAutoFilterSortOrder((String) autoFilterSortOrder);
            }
        }
        if (displayMode != null) {
            // A literal expression's text is set directly as a String. Only a non-literal
            // expression is stored as the "displayMode" binding.
            if (isValueExpression(displayMode)) {
                UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), displayMode);
                if (expr.isLiteral()) {
                    targetComponent.setDisplayMode(expr.getExpressionString());
                } else {
                    targetComponent.setUnifiedValueExpression("displayMode", expr);
                }
            } else {
                targetComponent.setDisplayMode((String) displayMode);
            }
        }
        if (currentValue != null) {
            if (isValueExpression(currentValue)) {
                UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), currentValue);
                targetComponent.setUnifiedValueExpression("currentValue", expr);
            } else {
                targetComponent.setCurrentValue((String) currentValue);
            }
        }
        if (valueListMaxHeight != null) {
            // Integer attribute with a literal shortcut. A literal expression's text is parsed
            // with Integer.parseInt, so text "300" sets 300, and "300px" throws
            // NumberFormatException while properties are being applied.
            if (isValueExpression(valueListMaxHeight)) {
                UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), valueListMaxHeight);
                if (expr.isLiteral()) {
                    targetComponent.setValueListMaxHeight(Integer.parseInt(expr.getExpressionString()));
                } else {
                    targetComponent.setUnifiedValueExpression("valueListMaxHeight", expr);
                }
            } else {
                // Plain values follow the same parse. The String cast comes first, so a non-String
                // value fails with ClassCastException instead.
                targetComponent.setValueListMaxHeight(Integer.parseInt((String) valueListMaxHeight));
            }
        }
        if (offsetX != null) {
            // parseInt accepts a leading minus sign, so an offset such as "-4" becomes -4.
            // Fractional text such as "2.5" throws.
            if (isValueExpression(offsetX)) {
                UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), offsetX);
                if (expr.isLiteral()) {
                    targetComponent.setOffsetX(Integer.parseInt(expr.getExpressionString()));
                } else {
                    targetComponent.setUnifiedValueExpression("offsetX", expr);
                }
            } else {
                targetComponent.setOffsetX(Integer.parseInt((String) offsetX));
            }
        }
        if (offsetY != null) {
            // Same handling as offsetX, for the vertical offset.
            if (isValueExpression(offsetY)) {
                UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), offsetY);
                if (expr.isLiteral()) {
                    targetComponent.setOffsetY(Integer.parseInt(expr.getExpressionString()));
                } else {
                    targetComponent.setUnifiedValueExpression("offsetY", expr);
                }
            } else {
                targetComponent.setOffsetY(Integer.parseInt((String) offsetY));
            }
        }
        if (enablePaging != null) {
            // Boolean flag with the usual literal-or-binding rule. Only "true" text turns paging
            // on.
            if (isValueExpression(enablePaging)) {
                UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), enablePaging);
                if (expr.isLiteral()) {
                    targetComponent.setEnablePaging(Boolean.valueOf(expr.getExpressionString()));
                } else {
                    targetComponent.setUnifiedValueExpression("enablePaging", expr);
                }
            } else {
                targetComponent.setEnablePaging(Boolean.valueOf((String) enablePaging));
            }
        }
        if (pageSize != null) {
            // Parsed the same way as valueListMaxHeight. The value is not range-checked here, so
            // "0" or "-1" reaches the component unchanged.
            if (isValueExpression(pageSize)) {
                UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), pageSize);
                if (expr.isLiteral()) {
                    targetComponent.setPageSize(Integer.parseInt(expr.getExpressionString()));
                } else {
                    targetComponent.setUnifiedValueExpression("pageSize", expr);
                }
            } else {
                targetComponent.setPageSize(Integer.parseInt((String) pageSize));
            }
        }
        if (enableMultipleSelection != null) {
            // Boolean flag. A literal expression is resolved now, and a non-literal one is bound
            // under "enableMultipleSelection".
            if (isValueExpression(enableMultipleSelection)) {
                UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), enableMultipleSelection);
                if (expr.isLiteral()) {
                    targetComponent.setEnableMultipleSelection(Boolean.valueOf(expr.getExpressionString()));
                } else {
                    targetComponent.setUnifiedValueExpression("enableMultipleSelection", expr);
                }
            } else {
                targetComponent.setEnableMultipleSelection(Boolean.valueOf((String) enableMultipleSelection));
            }
        }
        if (closeDropDownOnSelect != null) {
            // Boolean flag resolved from literal text or bound, like the other flags.
            if (isValueExpression(closeDropDownOnSelect)) {
                UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), closeDropDownOnSelect);
                if (expr.isLiteral()) {
                    targetComponent.setCloseDropDownOnSelect(Boolean.valueOf(expr.getExpressionString()));
                } else {
                    targetComponent.setUnifiedValueExpression("closeDropDownOnSelect", expr);
                }
            } else {
                targetComponent.setCloseDropDownOnSelect(Boolean.valueOf((String) closeDropDownOnSelect));
            }
        }
        if (multiSelectValueDelimiter != null) {
            // The delimiter is copied verbatim when plain, so whitespace or a multi-character
            // string is kept exactly as written. An expression is always bound.
            if (isValueExpression(multiSelectValueDelimiter)) {
                UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), multiSelectValueDelimiter);
                targetComponent.setUnifiedValueExpression("multiSelectValueDelimiter", expr);
            } else {
                targetComponent.setMultiSelectValueDelimiter((String) multiSelectValueDelimiter);
            }
        }

        if (persistCustomValues != null) {
            // Boolean flag. A non-literal expression stays a binding, so the component can
            // evaluate it later.
            if (isValueExpression(persistCustomValues)) {
                UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), persistCustomValues);
                if (expr.isLiteral()) {
                    targetComponent.setPersistCustomValues(Boolean.valueOf(expr.getExpressionString()));
                } else {
                    targetComponent.setUnifiedValueExpression("persistCustomValues", expr);
                }
            } else {
                targetComponent.setPersistCustomValues(Boolean.valueOf((String) persistCustomValues));
            }
        }
        if (valueDisplayType != null) {
            // String attribute with a literal shortcut, handled like displayMode.
            if (isValueExpression(valueDisplayType)) {
                UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), valueDisplayType);
                if (expr.isLiteral()) {
                    targetComponent.setValueDisplayType(expr.getExpressionString());
                } else {
                    targetComponent.setUnifiedValueExpression("valueDisplayType", expr);
                }
            } else {
                targetComponent.setValueDisplayType((String) valueDisplayType);
            }
        }
        
        if (enableCustomValueSelection != null) {
            // Boolean flag using the usual Boolean.valueOf parsing of literal or plain text.
            if (isValueExpression(enableCustomValueSelection)) {
                UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), enableCustomValueSelection);
                if (expr.isLiteral()) {
                    targetComponent.setEnableCustomValueSelection(Boolean.valueOf(expr.getExpressionString()));
                } else {
                    targetComponent.setUnifiedValueExpression("enableCustomValueSelection", expr);
                }
            } else {
                targetComponent.setEnableCustomValueSelection(Boolean.valueOf((String) enableCustomValueSelection));
            }
        }

        if (enableLoadOnDemand != null) {
            // Boolean flag resolved the same way. Its block runs before enableAutoFiltering, which
            // follows the fixed order of this method rather than the order of the fields.
            if (isValueExpression(enableLoadOnDemand)) {
                UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), enableLoadOnDemand);
                if (expr.isLiteral()) {
                    targetComponent.setEnableLoadOnDemand(Boolean.valueOf(expr.getExpressionString()));
                } else {
                    targetComponent.setUnifiedValueExpression("enableLoadOnDemand", expr);
                }
            } else {
                targetComponent.setEnableLoadOnDemand(Boolean.valueOf((String) enableLoadOnDemand));
            }
        }

        if (enableAutoFiltering != null) {
            // Boolean flag with the literal-or-binding rule.
            if (isValueExpression(enableAutoFiltering)) {
                UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), enableAutoFiltering);
                if (expr.isLiteral()) {
                    targetComponent.setEnableAutoFiltering(Boolean.valueOf(expr.getExpressionString()));
                } else {
                    targetComponent.setUnifiedValueExpression("enableAutoFiltering", expr);
                }
            } else {
                targetComponent.setEnableAutoFiltering(Boolean.valueOf((String) enableAutoFiltering));
            }
        }
        if (autoFilterResultSize != null) {
            // Integer attribute. For example, plain "15" sets 15, and an empty string throws
            // NumberFormatException.
            if (isValueExpression(autoFilterResultSize)) {
                UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), autoFilterResultSize);
                if (expr.isLiteral()) {
                    targetComponent.setAutoFilterResultSize(Integer.parseInt(expr.getExpressionString()));
                } else {
                    targetComponent.setUnifiedValueExpression("autoFilterResultSize", expr);
                }
            } else {
                targetComponent.setAutoFilterResultSize(Integer.parseInt((String) autoFilterResultSize));
            }
        }
        if (autoFilterQueryType != null) {
            // Always bound when it is an expression. A plain String is passed through without
            // checking it against any set of query types.
            if (isValueExpression(autoFilterQueryType)) {
                UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), autoFilterQueryType);
                targetComponent.setUnifiedValueExpression("autoFilterQueryType", expr);
            } else {
                targetComponent.setAutoFilterQueryType((String) autoFilterQueryType);
            }
        }
        if (enableAutoCompleteFirstMatch != null) {
            // Boolean flag with the literal-or-binding rule.
            if (isValueExpression(enableAutoCompleteFirstMatch)) {
                UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), enableAutoCompleteFirstMatch);
                if (expr.isLiteral()) {
                    targetComponent.setEnableAutoCompleteFirstMatch(Boolean.valueOf(expr.getExpressionString()));
                } else {
                    targetComponent.setUnifiedValueExpression("enableAutoCompleteFirstMatch", expr);
                }
            } else {
                targetComponent.setEnableAutoCompleteFirstMatch(Boolean.valueOf((String) enableAutoCompleteFirstMatch));
            }
        }

        if (dropDownAnimationDuration != null) {
            // Integer attribute parsed from literal or plain text. "250" becomes 250, and a unit
            // suffix such as "250ms" throws.
            if (isValueExpression(dropDownAnimationDuration)) {
                UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), dropDownAnimationDuration);
                if (expr.isLiteral()) {
                    targetComponent.setDropDownAnimationDuration(Integer.parseInt(expr.getExpressionString()));
                } else {
                    targetComponent.setUnifiedValueExpression("dropDownAnimationDuration", expr);
                }
            } else {
                targetComponent.setDropDownAnimationDuration(Integer.parseInt((String) dropDownAnimationDuration));
            }
        }

        if (dropDownOrientation != null) {
            // String attribute with a literal shortcut, handled like displayMode.
            if (isValueExpression(dropDownOrientation)) {
                UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), dropDownOrientation);
                if (expr.isLiteral()) {
                    targetComponent.setDropDownOrientation(expr.getExpressionString());
                } else {
                    targetComponent.setUnifiedValueExpression("dropDownOrientation", expr);
                }
            } else {
                targetComponent.setDropDownOrientation((String) dropDownOrientation);
            }
        }

        if (dropDownContainerHeight != null) {
            // Height is kept as a String, not parsed, so text such as "200px" or "50%" is accepted
            // as given. Any expression is bound without a literal check.
            if (isValueExpression(dropDownContainerHeight)) {
                UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(),dropDownContainerHeight);
                targetComponent.setUnifiedValueExpression("dropDownContainerHeight", expr);
            } else {
                targetComponent.setDropDownContainerHeight((String) dropDownContainerHeight);
            }
        }

        if (dropDownContainerWidth != null) {
            // Same String handling as the container height.
            if (isValueExpression(dropDownContainerWidth)) {
                UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(),dropDownContainerWidth);
                targetComponent.setUnifiedValueExpression("dropDownContainerWidth",  expr);
            } else {
                targetComponent.setDropDownContainerWidth((String) dropDownContainerWidth);
            }
        }

        if (enableClientFilteringOnly != null) {
            // Boolean flag with the literal-or-binding rule.
            if (isValueExpression(enableClientFilteringOnly)) {
                UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), enableClientFilteringOnly);
                if (expr.isLiteral()) {
                    targetComponent.setEnableClientFilteringOnly(Boolean.valueOf(expr.getExpressionString()));
                } else {
                    targetComponent.setUnifiedValueExpression("enableClientFilteringOnly", expr);
                }
            } else {
                targetComponent.setEnableClientFilteringOnly(Boolean.valueOf((String) enableClientFilteringOnly));
            }
        }

        // Listeners are applied only when given as expressions. A plain String listener value is
        // ignored.
        if (itemsRequestedListener != null && isValueExpression(itemsRequestedListener)) {
            // Parameter types handed to the method expression. Here there is a single
            // ItemsRequestedEvent argument, so the target method must accept that one argument.
            Class[] args = {
                ItemsRequestedEvent.class };
            UnifiedMethodExpression methodExpr = UnificationHelper.createUnifiedMethodExpression(getFacesContext(), itemsRequestedListener, args);
            targetComponent.setItemsRequestedListener(methodExpr);
        }

        // Builds a one-argument method expression taking DataBoundEvent and hands it to the
        // component.
        if (dataBoundListener != null && isValueExpression(dataBoundListener)) {
            Class[] args = {
                DataBoundEvent.class};
            UnifiedMethodExpression methodExpr = UnificationHelper.createUnifiedMethodExpression(getFacesContext(), dataBoundListener, args);
            targetComponent.setDataBoundListener(methodExpr);
        }

        // Same pattern, with a SelectionChangedEvent parameter.
        if (selectionChangedListener != null && isValueExpression(selectionChangedListener)) {
            Class[] args = {
                SelectionChangedEvent.class};
            UnifiedMethodExpression methodExpr = UnificationHelper.createUnifiedMethodExpression(getFacesContext(), selectionChangedListener, args);
            targetComponent.setSelectionChangedListener(methodExpr);
        }

        // Same pattern, with a ValueChangedEvent parameter.
        if (valueChangedListener != null && isValueExpression(valueChangedListener)) {
            Class[] args = {
                ValueChangedEvent.class};
            UnifiedMethodExpression methodExpr = UnificationHelper.createUnifiedMethodExpression(getFacesContext(), valueChangedListener, args);
            targetComponent.setValueChangedListener(methodExpr);
        }

        // A converter given as an expression is bound on the component. A plain value is treated
        // as a converter id and resolved through the Application.
        if (converter != null) {
            if (isValueExpression(converter)) {
                UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), converter);
                ((UnifiedComponent) component).setUnifiedValueExpression("converter", expr);
            } else {
                // Application.createConverter looks up a converter registered under this id. The
                // resulting instance is set directly, so it is fixed when properties are applied.
                Converter createdConverter = getFacesContext().getApplication().createConverter((String) converter);
                targetComponent.setConverter(createdConverter);
            }
        }

        // Only an expression validator is applied. A plain value produces no validator here.
        if (validator != null && isValueExpression(validator)) {
            // The method expression expects the usual JSF validation signature: the FacesContext,
            // the component being validated, and the value.
            Class[] args = {
                FacesContext.class,
                UIComponent.class,
                Object.class};
            UnifiedMethodExpression methodExpr = UnificationHelper.createUnifiedMethodExpression(getFacesContext(), validator, args);
            targetComponent.setValidator(methodExpr);
        }

        // One-argument method expression taking ItemAddedEvent.
        if (itemAddedListener != null && isValueExpression(itemAddedListener)) {
            Class[] args = {
                ItemAddedEvent.class};
            UnifiedMethodExpression methodExpr = UnificationHelper.createUnifiedMethodExpression(getFacesContext(), itemAddedListener, args);
            targetComponent.setItemAddedListener(methodExpr);
        }

        // One-argument method expression taking ItemRemovedEvent.
        if (itemRemovedListener != null && isValueExpression(itemRemovedListener)) {
            Class[] args = {
                ItemRemovedEvent.class};
            UnifiedMethodExpression methodExpr = UnificationHelper.createUnifiedMethodExpression(getFacesContext(), itemRemovedListener, args);
            targetComponent.setItemRemovedListener(methodExpr);
        }
        // One-argument method expression taking ItemInsertedEvent. It is the last step of
        // setProperties.
        if (itemInsertedListener != null && isValueExpression(itemInsertedListener)) {
            Class[] args = {
                ItemInsertedEvent.class};
            UnifiedMethodExpression methodExpr = UnificationHelper.createUnifiedMethodExpression(getFacesContext(), itemInsertedListener, args);
            targetComponent.setItemInsertedListener(methodExpr);
        }

    }

    /**
     * Stores the value that setProperties turns into a DataBoundEvent listener, but only if it is
     * an expression.
     */
    public void setDataBoundListener(Object dataBoundListener) {
        this.dataBoundListener = dataBoundListener;
    }

    /**
     * Stores the value that setProperties turns into an ItemsRequestedEvent listener, but only if
     * it is an expression.
     */
    public void setItemsRequestedListener(Object itemsRequestedListener) {
        this.itemsRequestedListener = itemsRequestedListener;
    }

    /**
     * Stored raw. It becomes a listener only when isValueExpression accepts it.
     */
    public void setSelectionChangedListener(Object selectionChangedListener) {
        this.selectionChangedListener = selectionChangedListener;
    }

    /**
     * Stored raw. It becomes a listener only when isValueExpression accepts it.
     */
    public void setValueChangedListener(Object valueChangedListener) {
        this.valueChangedListener = valueChangedListener;
    }

    /**
     * Stored raw, and like the other listener setters it is not checked here.
     */
    public void setItemAddedListener(Object itemAddedListener) {
        this.itemAddedListener = itemAddedListener;
    }

    /**
     * Stored raw. It becomes a listener only when isValueExpression accepts it.
     */
    public void setItemRemovedListener(Object itemRemovedListener) {
        this.itemRemovedListener = itemRemovedListener;
    }

    /**
     * Stored raw. It becomes a listener only when isValueExpression accepts it.
     */
    public void setItemInsertedListener(Object itemInsertedListener) {
        this.itemInsertedListener = itemInsertedListener;
    }

    /**
     * Holds the validator method reference. setProperties uses it only when it is an expression.
     */
    public void setValidator(Object validator) {
        this.validator = validator;
    }

    /**
     * Holds either a converter expression or a converter id String, and setProperties decides
     * which it is.
     */
    public void setConverter(Object converter) {
        this.converter = converter;
    }


    /**
     * Holds the required flag. Plain text is read with Boolean.valueOf, so anything other than
     * "true" in some case means false.
     */
    public void setRequired(Object required) {
        this.required = required;
    }
}
