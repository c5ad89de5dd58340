package com.lorvotor.faces.grid.taglib.html;

import com.lorvotor.faces.grid.component.html.HtmlColumnFilter;
import com.lorvotor.faces.shared.version.UnificationHelper;
import com.lorvotor.faces.shared.version.UnifiedComponentTag;
import com.lorvotor.faces.shared.version.UnifiedValueExpression;

import java.util.StringTokenizer;

import javax.faces.component.UIComponent;

/**
 * The ColumnFilterTag class is a custom tag definition that creates a ColumnFilter component.
 * 
 */

public class ColumnFilterTag extends UnifiedComponentTag {
	
    /**
     * Each attribute is held as an Object. setProperties either stores it as a value expression or
     * casts it to String.
     */
    private Object  filterBy;
    private Object  filterType;
    private Object  icon;
    private Object  filteringEnabled;
    private Object  customFilteringEnabled;
    private Object  customLabels;
    private Object  appliedIcon;
    private Object  style;
    private Object  styleClass;
    
    /**
     * Returns the type of column filter component to be created.
     * 
     * @return the type of column filter component to be created.
     */
    public String getComponentType()
    {
		return HtmlColumnFilter.COMPONENT_TYPE;
    }
    
    /**
     * Returns the type of the renderer for the column filter component.
     * 
     * @return the type of the renderer for the column filter component.
     */
    public String getRendererType()
    {
		return HtmlColumnFilter.RENDERER_TYPE;
    }
    
    /**
     * Clears every attribute so that nothing carries over when this tag handler instance is
     * reused.
     */
    public void release() {
  		super.release();
  		this.filterBy        		= null;
        this.filterType             = null;
  		this.icon        			= null;
  		this.filteringEnabled       = null;
  		this.customFilteringEnabled = null;
  		this.customLabels           = null;
  		this.appliedIcon            = null;
  		
  		this.style                  = null;
  		this.styleClass             = null;
    }
    
    /**
     * Sets the style to be rendered.
     * 
     * @ATTRIBUTE.RTEXPRVALUE
     */
     public void setStyle(Object newValue) {
     	this.style = newValue;
     }
     /**
      * Sets the style class to be rendered.
      * 
      * @ATTRIBUTE.RTEXPRVALUE
      */
     public void setStyleClass(Object newValue) {
     	this.styleClass = newValue;
     }

    /**
     * Sets the field to filter by.
     */
    public void setFilterBy(Object filterBy)
	{
		this.filterBy = filterBy;
	}
    
    /**
     * Sets the filter type.
     */
    public void setFilterType(Object filterType)
	{
		this.filterType = filterType;
	}

    /**
     * Sets the name of an Icon stylechart class that is applied to the column filter.
     */
    public void setIcon(Object filterIcon)
	{
		this.icon = filterIcon;
	}
    
    /**
     * Sets whether column filtering is enabled.
     */
    public void setFilteringEnabled(Object filteringEnabled)
	{
		this.filteringEnabled = filteringEnabled;
	}
    
    /**
     * Sets whether custom filtering is enabled
     */
    public void setCustomFilteringEnabled(Object customFilteringEnabled)
	{
		this.customFilteringEnabled = customFilteringEnabled;
	}
    
    /**
     * Sets a semicolon-delimited list of custom labels for the filter conditions.
     */
    public void setCustomLabels(Object customLabels)
	{
		this.customLabels = customLabels;
	}

    /**
     * Sets the name of an Icon stylechart class that is used to display the active
     * state of a ColumnFilter, when a filter has been applied on the column.  
     */
    public void setAppliedIcon(Object appliedIcon)
	{
		this.appliedIcon = appliedIcon;
	}

    /**
     * Copies the tag attributes onto the column filter component, either as
     * value expressions or as literal values.
     */
	 protected void setProperties(UIComponent component) {
	
        super.setProperties(component);
        
        HtmlColumnFilter targetComponent = (HtmlColumnFilter) component;
        // validationDone is always true here, so every check that includes it depends only on the
        // attribute being set.
        boolean validationDone = true;
        
        /*-------------------------------------------------------------------------
         * style tag attributes' support
         *---------------------------------------------------------------------- */
	
	    if(this.style != null) {
			// A value expression is stored on the component and evaluated later. Any other value
			// is cast to String, so a non-String value throws ClassCastException.
			if(isValueExpression(this.style)) {
			    UnifiedValueExpression valueExpression = UnificationHelper.createUnifiedValueExpression(getFacesContext(),this.style);
				targetComponent.setUnifiedValueExpression("style", valueExpression);
			}
		    else { 
			    targetComponent.setStyle((String)this.style);
	 	    }
	    }
	    
	    if(this.styleClass != null) {
			if(isValueExpression(this.styleClass)) {
			    UnifiedValueExpression valueExpression = UnificationHelper.createUnifiedValueExpression(getFacesContext(),this.styleClass);
				targetComponent.setUnifiedValueExpression("styleClass", valueExpression);
			}
		    else { 
			    targetComponent.setStyleClass((String)this.styleClass);
	 	    }
	    }
	    
	    /*-------------------------------------------------------------------------
         * filterBy tag attribute's support
         *---------------------------------------------------------------------- */
	
	    if(validationDone && this.filterBy != null) {
			if(isValueExpression(this.filterBy)) {
			    UnifiedValueExpression valueExpression = UnificationHelper.createUnifiedValueExpression(getFacesContext(),this.filterBy);
				targetComponent.setUnifiedValueExpression("filterBy", valueExpression);
			}
		    else { 
			    targetComponent.setFilterBy((String)this.filterBy);
	 	    }
	    }
	    
	    /*-------------------------------------------------------------------------
         * filterType tag attribute's support
         *---------------------------------------------------------------------- */
	
	    if(validationDone && this.filterType != null) {
			if(isValueExpression(this.filterType)) {
			    UnifiedValueExpression valueExpression = UnificationHelper.createUnifiedValueExpression(getFacesContext(),this.filterType);
				targetComponent.setUnifiedValueExpression("filterType", valueExpression);
			}
		    else { 
			    targetComponent.setFilterType((String)this.filterType);
	 	    }
	    }
	    
	    /*-------------------------------------------------------------------------
         * icon tag attribute's support
         *---------------------------------------------------------------------- */
	
	    if(validationDone && this.icon != null) {
			if(isValueExpression(this.icon)) {
			    UnifiedValueExpression valueExpression = UnificationHelper.createUnifiedValueExpression(getFacesContext(),this.icon);
				targetComponent.setUnifiedValueExpression("icon", valueExpression);
			}
		    else { 
			    targetComponent.setIcon((String)this.icon);
	 	    }
	    }
	    
	    /*-------------------------------------------------------------------------
         * customLabels tag attribute's support
         *---------------------------------------------------------------------- */
	    if(this.customLabels != null) {
			if(isValueExpression(this.customLabels)) {
			    UnifiedValueExpression valueExpression = UnificationHelper.createUnifiedValueExpression(getFacesContext(),this.customLabels);
			    // A literal expression is split into labels now. Only a non-literal expression is
			    // kept for later evaluation.
			    if(!valueExpression.isLiteral()) 
					targetComponent.setUnifiedValueExpression("customLabels", valueExpression);
			    else 
			        targetComponent.setCustomLabels(parseLabels(valueExpression.getExpressionString()));
		    }
		    else { 
			    // A plain value is split on ';' in the same way as a literal expression.
			    targetComponent.setCustomLabels(parseLabels((String)this.customLabels));
	 	    }
	    }
	     
	    /*-------------------------------------------------------------------------
         * appliedIcon tag attribute's support
         *---------------------------------------------------------------------- */
	
	    if(validationDone && this.appliedIcon != null) {
			if(isValueExpression(this.appliedIcon)) {
			    UnifiedValueExpression valueExpression = UnificationHelper.createUnifiedValueExpression(getFacesContext(),this.appliedIcon);
				targetComponent.setUnifiedValueExpression("appliedIcon", valueExpression);
			}
		    else { 
			    targetComponent.setAppliedIcon((String)this.appliedIcon);
	 	    }
	    }
	
	    /*-------------------------------------------------------------------------
	     * filteringEnabled tag attribute's support
	     *---------------------------------------------------------------------- */
	    if(validationDone && this.filteringEnabled != null) {
			if(isValueExpression(this.filteringEnabled)) {
			    UnifiedValueExpression valueExpression = UnificationHelper.createUnifiedValueExpression(getFacesContext(),this.filteringEnabled);
				// Boolean.valueOf gives true for "true" in any case and false for anything else,
				// "yes" included.
				if(!valueExpression.isLiteral()) 
					targetComponent.setUnifiedValueExpression("filteringEnabled", valueExpression);
				else 
				    targetComponent.setFilteringEnabled(Boolean.valueOf(valueExpression.getExpressionString()));
		    }
		    else { 
			    // Lower-casing and comparing to "true" matches Boolean.valueOf: "TRUE" gives true
			    // and "on" gives false.
			    targetComponent.setFilteringEnabled(((String) this.filteringEnabled).toLowerCase().equals("true"));
	 	    }
	    }
	    
	    /*-------------------------------------------------------------------------
         * customFilteringEnabled tag attribute's support
         *---------------------------------------------------------------------- */
        if(validationDone && this.customFilteringEnabled != null) {
	        if(isValueExpression(this.customFilteringEnabled)) {
			    UnifiedValueExpression valueExpression = UnificationHelper.createUnifiedValueExpression(getFacesContext(),this.customFilteringEnabled);
				if(!valueExpression.isLiteral()) 
					targetComponent.setUnifiedValueExpression("customFilteringEnabled", valueExpression);
				else 
				    targetComponent.setCustomFilteringEnabled(Boolean.valueOf(valueExpression.getExpressionString()));
		    }
		    else { 
			    targetComponent.setCustomFilteringEnabled(((String) this.customFilteringEnabled).toLowerCase().equals("true"));
	 	    }
        }
	}
	
	/**
	 * Splits on ';' and drops empty entries. "Equals;;Contains;" gives {"Equals", "Contains"}, and
	 * an empty string gives an empty array.
	 */
	private String[] parseLabels(String aLabels)
	{
	    StringTokenizer st = new StringTokenizer(aLabels, ";");
	    String[] res;
	    int i = 0;
	    
	    // The token count is read before any token is consumed, so the array is sized exactly.
	    res = new String[st.countTokens()];
	    while (st.hasMoreTokens())
	        res[i++] = st.nextToken();
	    
	    return res;
	}
}
