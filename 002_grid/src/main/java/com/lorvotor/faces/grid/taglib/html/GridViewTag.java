/*
 * Copies the attributes of a gridView page tag onto an HtmlGridView component. Each attribute
 * setter only stores its raw value. When setProperties runs, each non-null value is handled in one
 * of three ways: a literal expression or plain string is converted and passed to the component's
 * typed setter; a non-literal expression is registered on the component under the property name;
 * listener attributes become method expressions typed by the static parameter arrays. canBind
 * tests whether a binding expression resolves to a usable component, and release empties every
 * stored attribute so the handler can be reused.
 */
package com.lorvotor.faces.grid.taglib.html;

import com.lorvotor.faces.grid.component.html.HtmlGridView;
import com.lorvotor.faces.shared.version.UnificationHelper;
import com.lorvotor.faces.shared.version.UnifiedComponent;
import com.lorvotor.faces.shared.version.UnifiedComponentTag;
import com.lorvotor.faces.shared.version.UnifiedMethodExpression;
import com.lorvotor.faces.shared.version.UnifiedValueExpression;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;

/**
 * 
 * Tag class for gridView component
 */
public class GridViewTag extends UnifiedComponentTag
{
    /**
     * Every attribute is kept as a plain Object because the page may supply either a string or an
     * expression. Only setProperties decides which one it is, so no setter converts or validates
     * anything.
     */
    private Object forceVerticalScrollBar;
    private Object allowFixedColumns;
    private Object bottomPagerRendered;
    private Object columnFooterStyleClass;
    private Object columnHeaderStyleClass;
    private Object columnStyleClass;
    private Object customPagingEnabled;
    private Object customSortingEnabled;
    private Object dataKeyName;
    /**
     * Unlike most attributes, this value is only used when it is an expression; a plain string
     * stored here never reaches the component.
     */
    private Object dataSource;
    private Object fixedColumnCount;
    private Object footerStyleClass;
    private Object headerStyleClass;
    private Object itemCount;
    /**
     * Holds the method-binding text for the page-change listener. setProperties turns it into a
     * method expression only when it is an expression.
     */
    private Object pageChangeListener;
    private Object pageSize;
    private Object resizableColumns;
    private Object rowAlternateStyleClass;
    private Object rowHoverStyleClass;
    private Object rowSelectedStyleClass;
    private Object rowStyleClass;
    private Object selectedRowsChangeListener;
    private Object sortingMode;
    private Object sortListener;
    private Object style;
    private Object styleClass;
    private Object topPagerRendered;

    /**
     * Read as an integer by setProperties through Integer.valueOf, so "50" becomes 50 and a
     * non-numeric string throws NumberFormatException.
     */
    private Object rowFetchSize;
    private Object loadOnDemand;
    
    public final static String DEFAULT_TAG_NAME = "gridView";

    // Client side movable columns
    private Object movableColumns;

	// Locale settings for the grid component
    private Object language;
    private Object country;
    private Object variant;

	/**
	 * Set by setProperties to the component being configured and exposed through
	 * getTargetComponent. It stays null until setProperties has run at least once.
	 */
	HtmlGridView targetComponent;
	
    /**
     * Reports the component type constant from HtmlGridView, so the component created for this tag
     * is the grid view that setProperties later casts to.
     */
    public String getComponentType()
    {
        return HtmlGridView.COMPONENT_TYPE;
    }

    /**
     * Pairs the component with the renderer type declared on HtmlGridView.
     */
    public String getRendererType()
    {
        return HtmlGridView.RENDERER_TYPE;
    }
    
    /**
     * Clears every stored attribute after the superclass cleanup, so a reused handler does not
     * carry values from one tag use into the next. Any field added to this class needs a matching
     * null assignment here.
     */
    public void release()
    {
        super.release();
        this.forceVerticalScrollBar = null;
        this.allowFixedColumns = null;
        this.bottomPagerRendered = null;
        this.columnFooterStyleClass = null;
        this.columnHeaderStyleClass = null;
        this.columnStyleClass = null;
        this.customPagingEnabled = null;
        this.customSortingEnabled = null;
        this.dataKeyName = null;
        this.dataSource = null;
        this.fixedColumnCount = null;
        this.footerStyleClass = null;
        this.headerStyleClass = null;
        this.itemCount = null;
        this.loadOnDemand = null;
        this.pageChangeListener = null;
        this.pageSize = null;
        this.resizableColumns = null;
        this.rowAlternateStyleClass = null;
        this.rowFetchSize = null;
        this.rowHoverStyleClass = null;
        this.rowSelectedStyleClass = null;
        this.rowStyleClass = null;
        this.selectedRowsChangeListener = null;
        this.sortingMode = null;
        this.sortListener = null;
        this.style = null;
        this.styleClass = null;
        this.topPagerRendered = null;
        this.movableColumns = null;
        this.language = null;
        this.country = null;
        this.variant = null;
    }
    
    /**
     * Each setter below only records the value. Conversion to boolean, integer or expression is
     * deferred to setProperties.
     */
    public void setForceVerticalScrollBar(Object newValue)
    {
        this.forceVerticalScrollBar = newValue;
    }    
    public void setAllowFixedColumns(Object newValue)
    {
        this.allowFixedColumns = newValue;
    }    
    public void setBottomPagerRendered(Object newValue)
    {
        this.bottomPagerRendered = newValue;
    }    
    public void setColumnFooterStyleClass(Object newValue)
    {
        this.columnFooterStyleClass = newValue;
    }    
    public void setColumnHeaderStyleClass(Object newValue)
    {
        this.columnHeaderStyleClass = newValue;
    }    
    public void setColumnStyleClass(Object newValue)
    {
        this.columnStyleClass = newValue;
    }    
    public void setCustomPagingEnabled(Object newValue)
    {
        this.customPagingEnabled = newValue;
    }    
    public void setCustomSortingEnabled(Object newValue)
    {
        this.customSortingEnabled = newValue;
    }    
    public void setDataKeyName(Object newValue)
    {
        this.dataKeyName = newValue;
    }    
    public void setDataSource(Object newValue)
    {
        this.dataSource = newValue;
    }    
    public void setFixedColumnCount(Object newValue)
    {
        this.fixedColumnCount = newValue;
    }    
    public void setFooterStyleClass(Object newValue)
    {
        this.footerStyleClass = newValue;
    }    
    public void setHeaderStyleClass(Object newValue)
    {
        this.headerStyleClass = newValue;
    }    
    public void setItemCount(Object newValue)
    {
        this.itemCount = newValue;
    }    

    // Locale settings for the grid component
    public Object getLanguage() {
		// The locale attributes are the only ones with getters. Their values flow into
		// setLanguage, setCountry and setVariant on the component as strings, without any parsing.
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
     * Expected to be an expression naming a listener method. A plain string is stored but later
     * ignored by setProperties.
     */
    public void setPageChangeListener(Object newValue)
    {
        this.pageChangeListener = newValue;
    }    
    public void setPageSize(Object newValue)
    {
        this.pageSize = newValue;
    }    
    public void setResizableColumns(Object newValue)
    {
        this.resizableColumns = newValue;
    }    
    public void setRowAlternateStyleClass(Object newValue)
    {
        this.rowAlternateStyleClass = newValue;
    }    
    public void setRowHoverStyleClass(Object newValue)
    {
        this.rowHoverStyleClass = newValue;
    }    
    public void setRowSelectedStyleClass(Object newValue)
    {
        this.rowSelectedStyleClass = newValue;
    }    
    public void setRowStyleClass(Object newValue)
    {
        this.rowStyleClass = newValue;
    }    
    public void setSelectedRowsChangeListener(Object newValue)
    {
        this.selectedRowsChangeListener = newValue;
    } 
    public void setSortingMode(Object newValue)
    {
        this.sortingMode = newValue;
    } 
    public void setSortListener(Object newValue)
    {
        this.sortListener = newValue;
    }
    public void setStyle(Object newValue)
    {
        this.style = newValue;
    }    
    public void setStyleClass(Object newValue)
    {
        this.styleClass = newValue;
    }    
    public void setTopPagerRendered(Object newValue)
    {
        this.topPagerRendered = newValue;
    }    
    
    /**
     * These arrays are passed as the parameter-type lists when the listener attributes are turned
     * into method expressions. The bound method must therefore accept a single event of the
     * matching type.
     */
    private final static Class[] argsSelectedRowsChangeListener = new Class[]{
        com.lorvotor.faces.grid.event.SelectedRowsChangeEvent.class
    };

    private final static Class[] argsPageChangeListener = new Class[]{
        com.lorvotor.faces.shared.event.PageChangeEvent.class
    };
    private final static Class[] argsSortListener = new Class[]{
        com.lorvotor.faces.shared.event.SortEvent.class
    };
    /**
     * Evaluates a binding expression and reports whether its current value can serve as this tag's
     * component. For example, a binding resolving to null or to an HtmlGridView gives true, while
     * one resolving to a String gives false.
     */
    public boolean canBind(Object binding)
    {
        try
        {
            // The expression is resolved against the current request's context, so this only works
            // while a FacesContext is active on the thread.
            FacesContext ctx = FacesContext.getCurrentInstance();
            UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(ctx, binding);
            Object objBinded = expr.getValue(ctx);
            
            // A null value counts as bindable, presumably leaving room for a new component to be
            // stored into the binding.
            if (objBinded == null || objBinded instanceof HtmlGridView)
                return true;
            else
                return false;
        }
        catch (Exception ex)
        {
            // Any failure while creating or evaluating the expression, such as a malformed binding
            // or an error in the target bean, is reported as not bindable rather than thrown.
            return false;
        }
    }
    
    
    
    /**
     * Transfers each non-null attribute to the component, using the same pattern throughout. For
     * an expression, a literal is evaluated here by parsing its text, while any other expression
     * is handed to the component to be evaluated at render time. For a plain value, the value is
     * cast to String and parsed. Attributes left null are skipped, so the component keeps its own
     * defaults for them.
     */
    protected void setProperties(UIComponent component) {
        // The superclass is called first so the inherited attributes are applied before the
        // grid-specific ones.
        super.setProperties(component);
        // The cast assumes the component was created from getComponentType; any other component
        // type would throw ClassCastException here.
        targetComponent = (com.lorvotor.faces.grid.component.html.HtmlGridView)component;
        if (forceVerticalScrollBar != null)
        {
        	// Boolean attributes share this shape. For a literal expression, the text of the
        	// expression is used directly, so "true" or "TRUE" gives true and anything else, such
        	// as "yes", gives false. A plain string is parsed the same way.
        	if (this.isValueExpression(forceVerticalScrollBar))
        	{
        		UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), forceVerticalScrollBar);
        		if (expr.isLiteral())
        		{
        			targetComponent.setForceVerticalScrollBar(Boolean.valueOf(expr.getExpressionString()));
        		}
        		else
        		{
        			// A non-literal expression such as a bean property is not evaluated now. It is
        			// registered under the component's property name, which must match the name
        			// the component reads.
        			targetComponent.setUnifiedValueExpression("forceVerticalScrollBar", expr);
        		}
        	}
        	else
        	{
        		// The cast requires a non-expression value to be a String; another object type
        		// would throw ClassCastException.
        		targetComponent.setForceVerticalScrollBar(Boolean.valueOf((String)forceVerticalScrollBar));
        	}
        }
        if (allowFixedColumns != null)
        {
        	if (this.isValueExpression(allowFixedColumns))
        	{
        		UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), allowFixedColumns);
        		if (expr.isLiteral())
        		{
        			targetComponent.setAllowFixedColumns(Boolean.valueOf(expr.getExpressionString()));
        		}
        		else
        		{
        			targetComponent.setUnifiedValueExpression("allowFixedColumns", expr);
        		}
        	}
        	else
        	{
        		targetComponent.setAllowFixedColumns(Boolean.valueOf((String)allowFixedColumns));
        	}
        }
        if (bottomPagerRendered != null)
        {
        	if (this.isValueExpression(bottomPagerRendered))
        	{
        		UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), bottomPagerRendered);
        		if (expr.isLiteral())
        		{
        			targetComponent.setBottomPagerRendered(Boolean.valueOf(expr.getExpressionString()));
        		}
        		else
        		{
        			targetComponent.setUnifiedValueExpression("bottomPagerRendered", expr);
        		}
        	}
        	else
        	{
        		targetComponent.setBottomPagerRendered(Boolean.valueOf((String)bottomPagerRendered));
        	}
        }
        // Style-class attributes have no literal shortcut. Any expression, literal or not, is
        // registered as an expression, and a plain string is passed unchanged.
        if (columnFooterStyleClass != null)
        {
        	if (this.isValueExpression(columnFooterStyleClass))
        	{
        		UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), columnFooterStyleClass);
        		targetComponent.setUnifiedValueExpression("columnFooterStyleClass", expr);
        	}
        	else
        	{
        		targetComponent.setColumnFooterStyleClass((String)columnFooterStyleClass);
        	}
        }
        if (columnHeaderStyleClass != null)
        {
        	if (this.isValueExpression(columnHeaderStyleClass))
        	{
        		UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), columnHeaderStyleClass);
        		targetComponent.setUnifiedValueExpression("columnHeaderStyleClass", expr);
        	}
        	else
        	{
        		targetComponent.setColumnHeaderStyleClass((String)columnHeaderStyleClass);
        	}
        }
        if (columnStyleClass != null)
        {
        	if (this.isValueExpression(columnStyleClass))
        	{
        		UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), columnStyleClass);
        		targetComponent.setUnifiedValueExpression("columnStyleClass", expr);
        	}
        	else
        	{
        		targetComponent.setColumnStyleClass((String)columnStyleClass);
        	}
        }
        if (customPagingEnabled != null)
        {
        	if (this.isValueExpression(customPagingEnabled))
        	{
        		UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), customPagingEnabled);
        		if (expr.isLiteral())
        		{
        			targetComponent.setCustomPagingEnabled(Boolean.valueOf(expr.getExpressionString()));
        		}
        		else
        		{
        			targetComponent.setUnifiedValueExpression("customPagingEnabled", expr);
        		}
        	}
        	else
        	{
        		targetComponent.setCustomPagingEnabled(Boolean.valueOf((String)customPagingEnabled));
        	}
        }
        if (customSortingEnabled != null)
        {
        	if (this.isValueExpression(customSortingEnabled))
        	{
        		UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), customSortingEnabled);
        		if (expr.isLiteral())
        		{
        			targetComponent.setCustomSortingEnabled(Boolean.valueOf(expr.getExpressionString()));
        		}
        		else
        		{
        			targetComponent.setUnifiedValueExpression("customSortingEnabled", expr);
        		}
        	}
        	else
        	{
        		targetComponent.setCustomSortingEnabled(Boolean.valueOf((String)customSortingEnabled));
        	}
        }
        // The data key name follows the style-class pattern: any expression is registered as is,
        // and a plain value is passed through as a string.
        if (dataKeyName != null)
        {
        	if (this.isValueExpression(dataKeyName))
        	{
        		UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), dataKeyName);
        		targetComponent.setUnifiedValueExpression("dataKeyName", expr);
        	}
        	else
        	{
        		targetComponent.setDataKeyName((String)dataKeyName);
        	}
        }
        // The data source is only passed on as a registered expression, never as a value evaluated
        // here.
        if (dataSource != null && this.isValueExpression(dataSource))
        {
    		UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), dataSource);
    		targetComponent.setUnifiedValueExpression("dataSource", expr);
        }
        // Integer attributes parse the literal or plain text with Integer.parseInt. "3" sets 3
        // fixed columns, while "three" or an empty string throws NumberFormatException out of
        // setProperties.
        if (fixedColumnCount != null)
        {
        	if (this.isValueExpression(fixedColumnCount))
        	{
        		UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), fixedColumnCount);
        		if (expr.isLiteral())
        		{
        			targetComponent.setFixedColumnCount(Integer.parseInt(expr.getExpressionString()));
        		}
        		else
        		{
        			targetComponent.setUnifiedValueExpression("fixedColumnCount", expr);
        		}
        	}
        	else
        	{
        		targetComponent.setFixedColumnCount(Integer.parseInt((String)fixedColumnCount));
        	}
        }
        if (footerStyleClass != null)
        {
        	if (this.isValueExpression(footerStyleClass))
        	{
        		UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), footerStyleClass);
        		targetComponent.setUnifiedValueExpression("footerStyleClass", expr);
        	}
        	else
        	{
        		targetComponent.setFooterStyleClass((String)footerStyleClass);
        	}
        }
        if (headerStyleClass != null)
        {
        	if (this.isValueExpression(headerStyleClass))
        	{
        		UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), headerStyleClass);
        		targetComponent.setUnifiedValueExpression("headerStyleClass", expr);
        	}
        	else
        	{
        		targetComponent.setHeaderStyleClass((String)headerStyleClass);
        	}
        }
        // Item count is parsed like the other integers. A non-literal expression lets the count
        // come from a bean at render time, for example when paging is handled outside the grid.
        if (itemCount != null)
        {
        	if (this.isValueExpression(itemCount))
        	{
        		UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), itemCount);
        		if (expr.isLiteral())
        		{
        			targetComponent.setItemCount(Integer.parseInt(expr.getExpressionString()));
        		}
        		else
        		{
        			targetComponent.setUnifiedValueExpression("itemCount", expr);
        		}
        	}
        	else
        	{
        		targetComponent.setItemCount(Integer.parseInt((String)itemCount));
        	}
        }
        // Locale settings
        if (language != null)
        {
        	if (this.isValueExpression(language))
        	{
        		UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), language);
        		if (expr.isLiteral())
        		{
        			// Locale parts need no conversion, so a literal expression's text is used as
        			// the value itself. For example, "fr" for language and "CA" for country.
        			targetComponent.setLanguage(expr.getExpressionString());
        		}
        		else
        		{
        			targetComponent.setUnifiedValueExpression("language", expr);
        		}
        	}
        	else
        	{
        		targetComponent.setLanguage((String)language);
        	}
        }
        if (country != null)
        {
        	if (this.isValueExpression(country))
        	{
        		UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), country);
        		if (expr.isLiteral())
        		{
        			targetComponent.setCountry(expr.getExpressionString());
        		}
        		else
        		{
        			targetComponent.setUnifiedValueExpression("country", expr);
        		}
        	}
        	else
        	{
        		targetComponent.setCountry((String)country);
        	}
        }
        if (variant != null)
        {
        	if (this.isValueExpression(variant))
        	{
        		UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), variant);
        		if (expr.isLiteral())
        		{
        			targetComponent.setVariant(expr.getExpressionString());
        		}
        		else
        		{
        			targetComponent.setUnifiedValueExpression("variant", expr);
        		}
        	}
        	else
        	{
        		targetComponent.setVariant((String)variant);
        	}
        }
        // Listener attributes are applied only when they are expressions. The method expression is
        // built with the PageChangeEvent parameter type and given directly to the component rather
        // than registered by property name.
        if (pageChangeListener != null && this.isValueExpression(pageChangeListener))
        {
			UnifiedMethodExpression vb = UnificationHelper.createUnifiedMethodExpression(getFacesContext(), pageChangeListener, argsPageChangeListener);
			targetComponent.setPageChangeListener(vb);
        }
        // Page size is parsed with Integer.parseInt: "20" gives 20 rows per page, and non-numeric
        // text throws NumberFormatException.
        if (pageSize != null)
        {
        	if (this.isValueExpression(pageSize))
        	{
        		UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), pageSize);
        		if (expr.isLiteral())
        		{
        			targetComponent.setPageSize(Integer.parseInt(expr.getExpressionString()));
        		}
        		else
        		{
        			targetComponent.setUnifiedValueExpression("pageSize", expr);
        		}
        	}
        	else
        	{
        		targetComponent.setPageSize(Integer.parseInt((String)pageSize));
        	}
        }
        // Column resizing is a boolean attribute, handled exactly like forceVerticalScrollBar.
        if (resizableColumns != null)
        {
        	if (this.isValueExpression(resizableColumns))
        	{
        		UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), resizableColumns);
        		if (expr.isLiteral())
        		{
        			targetComponent.setResizableColumns(Boolean.valueOf(expr.getExpressionString()));
        		}
        		else
        		{
        			targetComponent.setUnifiedValueExpression("resizableColumns", expr);
        		}
        	}
        	else
        	{
        		targetComponent.setResizableColumns(Boolean.valueOf((String)resizableColumns));
        	}
        }

        // Client side movable columns
        if (movableColumns != null)
        {
        	// Movable columns use the boolean pattern: "true" in any letter case enables them, and
        	// any other literal disables them.
        	if (this.isValueExpression(movableColumns))
        	{
        		UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), movableColumns);
        		if (expr.isLiteral())
        		{
        			targetComponent.setMovableColumns(Boolean.valueOf(expr.getExpressionString()));
        		}
        		else
        		{
        			targetComponent.setUnifiedValueExpression("movableColumns", expr);
        		}
        	}
        	else
        	{
        		targetComponent.setMovableColumns(Boolean.valueOf((String)movableColumns));
        	}
        }

        if (rowAlternateStyleClass != null)
        {
        	if (this.isValueExpression(rowAlternateStyleClass))
        	{
        		UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), rowAlternateStyleClass);
        		targetComponent.setUnifiedValueExpression("rowAlternateStyleClass", expr);
        	}
        	else
        	{
        		targetComponent.setRowAlternateStyleClass((String)rowAlternateStyleClass);
        	}
        }
        if (rowHoverStyleClass != null)
        {
        	if (this.isValueExpression(rowHoverStyleClass))
        	{
        		UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), rowHoverStyleClass);
        		targetComponent.setUnifiedValueExpression("rowHoverStyleClass", expr);
        	}
        	else
        	{
        		targetComponent.setRowHoverStyleClass((String)rowHoverStyleClass);
        	}
        }
        if (rowSelectedStyleClass != null)
        {
        	if (this.isValueExpression(rowSelectedStyleClass))
        	{
        		UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), rowSelectedStyleClass);
        		targetComponent.setUnifiedValueExpression("rowSelectedStyleClass", expr);
        	}
        	else
        	{
        		targetComponent.setRowSelectedStyleClass((String)rowSelectedStyleClass);
        	}
        }
        
        // Load-on-demand has no literal shortcut and no conversion. Any expression is registered
        // as an expression, and a plain value reaches the component as a String.
        if (loadOnDemand != null)
        {
        	if (this.isValueExpression(loadOnDemand))
        	{
        		UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), loadOnDemand);
        		targetComponent.setUnifiedValueExpression("loadOnDemand", expr);
        	}
        	else
        	{
        		targetComponent.setLoadOnDemand((String)loadOnDemand);
        	}
        }
        
        if (rowFetchSize != null)
        {
        	if (this.isValueExpression(rowFetchSize))
        	{
        		UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), rowFetchSize);
        		if (expr.isLiteral())
        		{
        			// Integer.valueOf yields an Integer object, unlike the parseInt calls used for
        			// the other counts. For example, "100" becomes Integer 100, and bad text
        			// throws NumberFormatException just the same.
        			targetComponent.setRowFetchSize(Integer.valueOf(expr.getExpressionString()));
        		}
        		else
        		{
        			targetComponent.setUnifiedValueExpression("rowFetchSize", expr);
        		}
        	}
        	else
        	{
        		targetComponent.setRowFetchSize(Integer.valueOf((String)rowFetchSize));
        	}
        }
        
        if (rowStyleClass != null)
        {
        	if (this.isValueExpression(rowStyleClass))
        	{
        		UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), rowStyleClass);
        		targetComponent.setUnifiedValueExpression("rowStyleClass", expr);
        	}
        	else
        	{
        		targetComponent.setRowStyleClass((String)rowStyleClass);
        	}
        }
        // The selected-rows listener is bound with the SelectedRowsChangeEvent parameter type, and
        // a non-expression value is skipped.
        if (selectedRowsChangeListener != null && this.isValueExpression(selectedRowsChangeListener))
        {
			UnifiedMethodExpression vb = UnificationHelper.createUnifiedMethodExpression(getFacesContext(), selectedRowsChangeListener, argsSelectedRowsChangeListener);
			targetComponent.setSelectedRowsChangeListener(vb);
        }
        // Sorting mode is a string attribute: any expression is registered, and a plain value is
        // passed as is.
        if (sortingMode != null)
        {
        	if (this.isValueExpression(sortingMode))
        	{
        		// The registration goes through the component parameter cast to UnifiedComponent;
        		// this is the same instance held in targetComponent.
        		UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), sortingMode);
        		((UnifiedComponent)component).setUnifiedValueExpression("sortingMode", expr);
        	}
        	else
        	{
        		targetComponent.setSortingMode((String)sortingMode);
        	}
        }
        // The sort listener is built with the SortEvent parameter type and applied only when the
        // attribute is an expression.
        if (sortListener != null && this.isValueExpression(sortListener))
        {
			UnifiedMethodExpression vb = UnificationHelper.createUnifiedMethodExpression(getFacesContext(), sortListener, argsSortListener);
			targetComponent.setSortListener(vb);
        }
        // Inline style text is passed through untouched, or registered when it is an expression.
        if (style != null)
        {
        	if (this.isValueExpression(style))
        	{
        		UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), style);
        		targetComponent.setUnifiedValueExpression("style", expr);
        	}
        	else
        	{
        		targetComponent.setStyle((String)style);
        	}
        }
        if (styleClass != null)
        {
        	if (this.isValueExpression(styleClass))
        	{
        		UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), styleClass);
        		targetComponent.setUnifiedValueExpression("styleClass", expr);
        	}
        	else
        	{
        		targetComponent.setStyleClass((String)styleClass);
        	}
        }
        // The top pager flag is a boolean attribute, parsed the same way as bottomPagerRendered.
        if (topPagerRendered != null)
        {
        	if (this.isValueExpression(topPagerRendered))
        	{
        		UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), topPagerRendered);
        		if (expr.isLiteral())
        		{
        			targetComponent.setTopPagerRendered(Boolean.valueOf(expr.getExpressionString()));
        		}
        		else
        		{
        			targetComponent.setUnifiedValueExpression("topPagerRendered", expr);
        		}
        	}
        	else
        	{
        		targetComponent.setTopPagerRendered(Boolean.valueOf((String)topPagerRendered));
        	}
        }
        // Sorting mode is applied a second time with the same branches. Both passes read the same
        // field, so the component receives the same string or expression again.
        if (sortingMode != null)
        {
        	if (this.isValueExpression(sortingMode))
        	{
        		UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), sortingMode);
        		targetComponent.setUnifiedValueExpression("sortingMode", expr);
        	}
        	else
        	{
        		targetComponent.setSortingMode((String)sortingMode);
        	}
        }
    }

    /**
     * Stores the raw fetch-size attribute; setProperties later converts it to an Integer.
     */
    public void setRowFetchSize(Object rowFetchSize)
    {
    	this.rowFetchSize = rowFetchSize;
    }

    /**
     * Stores the raw load-on-demand attribute. setProperties passes it on as a String or registers
     * it as an expression.
     */
    public void setLoadOnDemand(Object loadOnDemand)
    {
    	this.loadOnDemand = loadOnDemand;
    }

    // Client side movable columns
    public void setMovableColumns(Object newValue)
    {
        this.movableColumns = newValue;
    }

	/**
	 * Returns the component configured by the most recent setProperties call, or null if it has
	 * not run yet. release does not reset this field.
	 */
	public HtmlGridView getTargetComponent() {
		return targetComponent;
	}
}
