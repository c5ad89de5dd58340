/*
 * Gives the grid client-events component its family and type; the constructor sets a null renderer
 * type, so no separate renderer is looked up.
 */
package com.lorvotor.faces.grid.component.html;

import com.lorvotor.faces.grid.component.GridClientEvents;

public class HtmlGridClientEvents extends  GridClientEvents {
  public static String COMPONENT_FAMILY= "com.lorvotor.faces.grid.GridClientEvents"; 
	public static String COMPONENT_TYPE = "com.lorvotor.faces.grid.HtmlGridClientEvents";

	public static String RENDERER_TYPE = null;

  public HtmlGridClientEvents()
  {
	  super();
	  setRendererType(RENDERER_TYPE);
  }

  public String getFamily()
  {
	  return COMPONENT_FAMILY;
  }

}
