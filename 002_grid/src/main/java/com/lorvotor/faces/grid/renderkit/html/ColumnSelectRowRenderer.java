package com.lorvotor.faces.grid.renderkit.html;

import com.lorvotor.faces.grid.component.ColumnSelectRow;
import com.lorvotor.faces.grid.component.GridView;
import com.lorvotor.faces.grid.component.RowItem;
import com.lorvotor.faces.grid.event.SelectedRowsChangeEvent;
import com.lorvotor.faces.shared.context.FacesContextHelper;
import com.lorvotor.faces.shared.event.ClientEvent;
import com.lorvotor.faces.shared.helpers.UIComponentHelper;
import com.lorvotor.faces.shared.renderkit.html.BaseHtmlRenderer;

import java.io.IOException;
import java.util.Map;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

/**
 * Renders one row's selection checkbox. On decode it applies the posted checked state to the row
 * item, and every change for one grid is gathered into a single SelectedRowsChangeEvent kept in
 * the request.
 */
public class ColumnSelectRowRenderer extends BaseHtmlRenderer {
    
    /**
     * This is the type of grid row selector client object flag.
     */
    protected static final String TYPE_GRID_ROW_SELECTOR             = "GridRowSelector";
    /**
     * Suffix of the request attribute key that holds the change event. With grid client id
     * "form:grid" the key is "form:grid_igSrce".
     */
    public  static final String PROPERTY_TMP_SELECTED_ROWS_CHANGE_EVENT = "igSrce";
    
    private static final String EVENT_SELECT_ALL                     = "selectAllRows";

    /**
     * Decodes the specified component. In the specific case of the ColumnSelectRow,
     * this means tracking its change in the current request and recording it in
     * a SelectedRowsChangeEvent stored in the request.
     * 
     * @param context	a FacesContext instance
     * @param component	the component to decode
     */
    public void decode(FacesContext context, UIComponent component)
    {
    	String requestValue;
    	
        if(context==null || component==null) return;
        if((!component.isRendered())) return;
        if (!(component instanceof ColumnSelectRow)) return;

        // register widget and get its value
        String widgetId = component.getClientId(context);
        Map requestParameters = context.getExternalContext().getRequestParameterMap();
        
        // A checkbox that is not checked is not posted at all, so a missing parameter means the
        // box is off.
        requestValue = (String)requestParameters.get(widgetId);
        
        // get the client event that posted the form
        ClientEvent clientEvent = FacesContextHelper.getClientEventSource(context);
        
        // determine if the select all functionality needs to be executed
        boolean selectAllClicked = EVENT_SELECT_ALL.equals(clientEvent.getEventName());
		
		// determine if the select all rows checkbox is checked in order
		// to avoid recording changes for selected rows that shouldn't be
		// processed because they were not on screen
		boolean selectAllChecked = requestParameters.get(ColumnSelectRow.SELECT_ALL_CHECKBOX_ID) != null;
        
        // determine if it's changed and select it
        if (requestValue==null)
        {
        	// Deselects the row. The change is recorded only if the row item was selected before.
        	selectRowItem(context, component, false, selectAllChecked, selectAllClicked);
        }        
        else if (requestValue.equalsIgnoreCase("on") 
        	|| requestValue.equalsIgnoreCase("yes") 
        	|| requestValue.equalsIgnoreCase("true"))
        {
        	// Only "on", "yes" or "true", in any case, select the row. Any other posted value
        	// leaves the row item unchanged.
        	selectRowItem(context, component, true, selectAllChecked, selectAllClicked);
        }       
    }

    /**
     * Encode the beginning of this component.
     */
    public void encodeBegin (FacesContext context, UIComponent component) throws IOException {
        
        if (context==null || component== null)
        {
            return;
        }        
        if ((!component.isRendered()))
        {
            return;
        }      
        if ( !( component instanceof ColumnSelectRow ) )
        {
            return;
        }
    
		final ResponseWriter writer = context.getResponseWriter();
		
		// input box open
		writer.startElement("input", component);	

		// Begin writing the <input> element.
	    writeAttribute( writer, "oflg", TYPE_GRID_ROW_SELECTOR, null );
	    writeAttribute(writer, "type", "checkbox", null );
	    writeAttribute(writer, "name", component.getClientId( context), null );
	    writeAttribute(writer, "onclick", "return ig.grid.selectRow(this, this.checked);", null);
	    
	    if(isSelected(component))
	    {
	    	// Written only for a selected row item, because the presence of the checked attribute
	    	// alone marks the box as checked.
	    	writeAttribute(writer, "checked", Boolean.TRUE, null);
	    }
	
	    writer.endElement("input");
    }
    
    /**
     * Returns the SelectedRowsChangeEvent stored in the request for the specified GridView.
     * 
     * @param context	a FacesContext instance
     * @param grid		the GridView instance to get the change event for
     * @return the SelectedRowsChangeEvent that was stored for the specified GridView, or null
     */
    public static SelectedRowsChangeEvent getSelectedRowsChangeEvent(FacesContext context, GridView grid) {
    
    	SelectedRowsChangeEvent srce = null;
    	
    	if (grid != null) {
    		
	    	StringBuffer sb = new StringBuffer();
	        // This key must be built exactly as in saveSelectedRowsChangeEvent, or stored events
	        // are not found.
	        sb.append(grid.getClientId(context)).append("_").append(PROPERTY_TMP_SELECTED_ROWS_CHANGE_EVENT);
	        
	        srce = (SelectedRowsChangeEvent)FacesContextHelper.getFromRequest(context, sb.toString());
    	}
        return srce;
    }

    /**
	 * Stores the specified SelectedRowsChangeEvent instance in the request, keyed by
	 * the client id of the GridView, so that the accumulated selection changes can be
	 * picked up later.
	 * 
	 * @param context	a FacesContext instance
	 * @param grid		the GridView associated with this event
	 * @param srce		the event to store
	 */
	private void saveSelectedRowsChangeEvent(FacesContext context, GridView grid, SelectedRowsChangeEvent srce) {
		
		// Nothing is stored when either the grid or the event is null.
		if (grid != null && srce != null) {
			
			StringBuffer sb = new StringBuffer();
			sb.append(grid.getClientId(context)).append("_").append(PROPERTY_TMP_SELECTED_ROWS_CHANGE_EVENT);
	
	        // The same event is stored again after each added change under the same key, replacing
	        // the earlier entry.
	        FacesContextHelper.putInRequest(context, sb.toString(), srce);
		}
	}
	
	/**
	 * Returns true if the component's row item is selected, false otherwise.
	 * 
	 * @param component	a ColumnSelectRow instance
	 * @return true if the component's row item is selected, false otherwise
	 */
	private boolean isSelected(UIComponent component) {
		
		boolean result = false;
		
		RowItem rowItem = GridView.getRowItem(component);
		
		if (rowItem != null) {
			 
			result = rowItem.isSelected();
		}
		
		return result;
	}

	/**
	 * Selects the component's row item. If this row item already has the requested state, then
	 * nothing will happen; a change is only recorded when the selected state actually differs.
	 * 
	 * @param context	a FacesContext instance
	 * @param component	a ColumnSelectRow instance
	 * @param selected	the selected state submitted for the component's row item
	 * @param selectAllChecked	true if the select all rows checkbox is checked, false otherwise
	 * @param selectAllClicked	true if the select all rows check state was toggled, false otherwise
	 */
	private void selectRowItem(FacesContext context, UIComponent component, boolean selected, 
			boolean selectAllChecked, boolean selectAllClicked) {
		
		if (component != null) {
		
			// get the GridView
			GridView grid = (GridView)UIComponentHelper.findComponentUpward(component,  GridView.class);	
			
			// get the RowItem
			RowItem rowItem = GridView.getRowItem(component);
			
			if (grid != null && rowItem != null) {
				
				// Rows whose state did not change are left out of the event.
				if(rowItem.isSelected() != selected)
				{
					// select the row
					rowItem.setSelected(selected);
					
					// it's new, so record it in the event
					SelectedRowsChangeEvent srce = getSelectedRowsChangeEvent(context, grid);
					
					// create an event if one hasn't been created on this request yet
					if (srce == null) {
						
						// The select-all flags come from the first row that changed in this
						// request. Later rows reuse this event, so their flags are not applied.
						srce = new SelectedRowsChangeEvent(grid, selectAllChecked, selectAllClicked);
					}
					
					// add this row's state change to the event
					srce.addSelectedRowChange(rowItem, selected);
					
					// store the event
		        	saveSelectedRowsChangeEvent(context, grid, srce);
		        }
			}
		}
	}
}
