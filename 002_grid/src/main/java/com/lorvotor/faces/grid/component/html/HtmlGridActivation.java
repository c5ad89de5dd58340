/*
 * Holds the three CSS class names a grid uses to mark its active cell, column and row, and keeps
 * them across requests. Each getter passes its stored field, plus the value expression registered
 * under the same property name, to DataBindingHelper.getBoundProperty, so a page can set a fixed
 * class or bind one. saveState packs the parent state and the three fields into an array, and
 * restoreState unpacks it in the same order.
 */
package com.lorvotor.faces.grid.component.html;

import com.lorvotor.faces.grid.component.GridActivation;
import com.lorvotor.faces.shared.helpers.DataBindingHelper;

import javax.faces.context.FacesContext;

public class HtmlGridActivation extends GridActivation {
	
	public static String COMPONENT_FAMILY= "com.lorvotor.faces.grid.GridActivation"; 
	public static String COMPONENT_TYPE = "com.lorvotor.faces.grid.HtmlGridActivation";
	/**
	 * A null renderer type means JSF looks up no separate renderer for this component.
	 */
	public static String RENDERER_TYPE = null;
	
	protected static final String DEFAULT_CSSCLASS_ACTIVE_CELL = "igGridCellActive";
	protected static final String DEFAULT_CSSCLASS_ACTIVE_COLUMN = "igGridColumnActive";
	protected static final String DEFAULT_CSSCLASS_ACTIVE_ROW = "igGridRowActive";
	
	/**
	 * Fields start at the default class names, so an untouched component still hands them to the
	 * helper; a setter called with null replaces the stored default.
	 */
	private String activeCellStyleClass = DEFAULT_CSSCLASS_ACTIVE_CELL;
	private String activeColumnStyleClass = DEFAULT_CSSCLASS_ACTIVE_COLUMN;
	private String activeRowStyleClass = DEFAULT_CSSCLASS_ACTIVE_ROW;


	public HtmlGridActivation() {
		super();
		setRendererType(RENDERER_TYPE);
	}
	
	public String getFamily() {
		return COMPONENT_FAMILY;
	}

	
	  public String getActiveCellStyleClass()
	  {
		  return DataBindingHelper.getBoundProperty(getFacesContext(),activeCellStyleClass, getUnifiedValueExpression("activeCellStyleClass"));

	  }
	  
	  	  public String getActiveColumnStyleClass()
	  {
		  return DataBindingHelper.getBoundProperty(getFacesContext(),activeColumnStyleClass, getUnifiedValueExpression("activeColumnStyleClass"));

	  }
	  
	  	  public String getActiveRowStyleClass()
	  {
		  return DataBindingHelper.getBoundProperty(getFacesContext(),activeRowStyleClass, getUnifiedValueExpression("activeRowStyleClass"));

	  }
	  	 
	  public void setActiveCellStyleClass(String v) {
		  activeCellStyleClass = v;
	  }
	  
	  public void setActiveColumnStyleClass(String v) {
		  activeColumnStyleClass = v;
	  }
	  
	  public void setActiveRowStyleClass(String v) {
		  activeRowStyleClass = v;
	  }
	  
	  public void restoreState(FacesContext context, Object state) {

		  // The cast expects the array built by saveState, and indices 1 to 3 must match the order
		  // written there or the classes are swapped.
		  Object[] values = (Object[]) state;
		  super.restoreState(context, values[0]);
		  activeCellStyleClass= (String) values[1];
		  activeColumnStyleClass= (String) values[2];
		  activeRowStyleClass= (String) values[3];
		  
}
	  
	  public Object saveState(FacesContext context) {


		  // Slot 0 carries the parent's state so super.restoreState gets it back.
		  Object values[] = new Object[4];
		  values[0] = super.saveState(context);
		  values[1] = activeCellStyleClass;
		  values[2] = activeColumnStyleClass;
		  values[3] = activeRowStyleClass;

		  return values;
	 } 

}
