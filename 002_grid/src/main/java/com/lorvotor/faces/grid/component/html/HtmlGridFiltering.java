/*
 * Carries the inline styles and CSS classes for a grid's filtering area, its drop-down list and
 * the list items, and is drawn by the renderer named in RENDERER_TYPE. Each of the six properties
 * has a setter that stores a plain value. Its getter passes that value, with the value expression
 * registered under the property name, to DataBindingHelper.getBoundProperty. saveState and
 * restoreState move the parent state and all six fields through a seven-slot array, so both must
 * keep the same slot order.
 */
package com.lorvotor.faces.grid.component.html;

import com.lorvotor.faces.grid.component.GridFiltering;
import com.lorvotor.faces.shared.helpers.DataBindingHelper;

import javax.faces.context.FacesContext;

public class HtmlGridFiltering extends  GridFiltering {
  public static String COMPONENT_FAMILY= "com.lorvotor.faces.grid.GridFiltering"; 
  public static String COMPONENT_TYPE = "com.lorvotor.faces.grid.HtmlGridFiltering";

  /**
   * Unlike the activation and client-events components, this one names a renderer, so its markup
   * comes from that renderer rather than from the component itself.
   */
  public static String RENDERER_TYPE = "com.lorvotor.faces.grid.HtmlGridFilteringRenderer";
  

	/**
	 * All six fields start null, so unless a setter is called, the getters hand null to the helper
	 * as the stored value.
	 */
	private String style = null;
  private String styleClass = null;
  private String dropDownStyle = null;
  private String dropDownStyleClass = null;
  private String dropDownItemStyleClass = null;
  private  String dropDownItemStyle = null;
  
  
  public HtmlGridFiltering() {
	  super();
	  setRendererType(RENDERER_TYPE);
  }

  public String getFamily()
  {
	  return COMPONENT_FAMILY;
  }


  public String getDropDownStyle() {
     
     return DataBindingHelper.getBoundProperty(this.getFacesContext(),this.dropDownStyle, this.getUnifiedValueExpression("dropDownStyle"));    
  
  }
  public String getDropDownItemStyle() {
     
    return DataBindingHelper.getBoundProperty(this.getFacesContext(),this.dropDownItemStyle, this.getUnifiedValueExpression("dropDownItemStyle"));
     
  }
  
  
  public void setDropDownItemStyle(String v)
  {
    this.dropDownItemStyle = v;
  }
 
  
  public void setDropDownStyle(String v)
  {
    this.dropDownStyle = v;
  }
  
  
  
  

  public String getDropDownStyleClass() {
     
     return DataBindingHelper.getBoundProperty(this.getFacesContext(),this.dropDownStyleClass, this.getUnifiedValueExpression("dropDownStyleClass"));
     
  }
  
  public void setDropDownStyleClass(String v) {
     
     this.dropDownStyleClass = v;
  
  }


  
  
  
  public String getStyle() {
     
     return DataBindingHelper.getBoundProperty(this.getFacesContext(),this.style, this.getUnifiedValueExpression("style"));
     
  }
  
  
public String getStyleClass()
{
	return DataBindingHelper.getBoundProperty(this.getFacesContext(),this.styleClass, this.getUnifiedValueExpression("styleClass"));
     
}
  
  


public void setStyleClass(String v)
{
	this.styleClass = v;
}
  
  
  public void setDropDownItemStyleClass(String v)
{
	this.dropDownItemStyleClass = v;
}  
  
public String getDropDownItemStyleClass() {
      
   return DataBindingHelper.getBoundProperty(this.getFacesContext(),this.dropDownItemStyleClass, this.getUnifiedValueExpression("dropDownItemStyleClass"));
   
}
  
  public void setStyle(String v) {
     
     this.style = v;
  }
  
  
 /**
  * Reads the array written by saveState. Slot 0 goes to the parent, 1 is style, 2 is
  * styleClass, 3 to 6 the drop-down styles and classes.
  */
 public void restoreState(FacesContext context, Object state) {
     
		  Object[] values = (Object[]) state;
		  super.restoreState(context, values[0]);
		  this.style = (String)values[1];
		  this.styleClass = (String) values[2];
		  this.dropDownStyle = (String) values[3];
		  this.dropDownStyleClass = (String) values[4];
		  this.dropDownItemStyle = (String) values[5];
		  this.dropDownItemStyleClass = (String) values[6];
	  }
  public Object saveState(FacesContext context) {
     
     // Seven slots hold the parent state plus the six fields; adding a property means widening
     // this array and the reads in restoreState together.
     Object[] values = new Object[7]; 
		  values[0] = super.saveState(context);
		  values[1] = this.style;
		  values[2] = this.styleClass;
		  values[3] = this.dropDownStyle;
		  values[4] = this.dropDownStyleClass;
		  values[5] = this.dropDownItemStyle;
		  values[6] = this.dropDownItemStyleClass;

		  return values;
	  }



}
