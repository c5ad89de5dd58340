/*
 * Renders a drop-down input component as HTML and turns its AJAX callbacks back into component
 * changes and events. decode reads a JSON callback posted under a field named after the client id,
 * applies its numbered property transactions either to the drop-down or to a fresh item, and then
 * acts on the callback type or event name: load items, add, insert, remove, page, or change
 * selection or value. encodeBegin writes one of two outputs. A normal render writes the full
 * markup tree followed by a client initialization script. A smart-refresh request that decode
 * marked for this control gets only the list, the pager and a JSON state div. Two pieces of state
 * link decoding to rendering: the flag set through setAikidoRequest, and slot -1 of the property
 * bag, which holds a newly added item.
 */
package com.lorvotor.faces.dropdown.renderkit.html;

import com.lorvotor.faces.dropdown.component.DropDown;
import com.lorvotor.faces.dropdown.component.DropDownAutoPostBackFlags;
import com.lorvotor.faces.dropdown.component.DropDownClientSideEvents;
import com.lorvotor.faces.dropdown.component.DropDownFooter;
import com.lorvotor.faces.dropdown.component.DropDownHeader;
import com.lorvotor.faces.dropdown.component.html.HtmlDropDown;
import com.lorvotor.faces.dropdown.component.html.HtmlDropDownItem;
import com.lorvotor.faces.dropdown.enumeration.DropDownDisplayMode;
import com.lorvotor.faces.dropdown.event.ItemAddedEventArgs;
import com.lorvotor.faces.dropdown.event.ItemInsertedEventArgs;
import com.lorvotor.faces.dropdown.event.ItemRemovedEventArgs;
import com.lorvotor.faces.dropdown.event.ItemsRequestedEventArgs;
import com.lorvotor.faces.dropdown.event.SelectionChangedEventArgs;
import com.lorvotor.faces.dropdown.event.ValueChangedEventArgs;
import com.lorvotor.faces.shared.context.FacesContextHelper;
import com.lorvotor.faces.shared.helpers.UIComponentHelper;
import com.lorvotor.faces.shared.json.JSONArray;
import com.lorvotor.faces.shared.json.JSONException;
import com.lorvotor.faces.shared.json.JSONObject;
import com.lorvotor.faces.shared.json.JSONSerializer;
import com.lorvotor.faces.shared.json.JSONTokenizer;
import com.lorvotor.faces.shared.renderkit.html.BaseHtmlInputRenderer;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import javax.faces.component.UIComponent;
import javax.faces.component.UIForm;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

/**
 * <p><strong>DropDownRenderer</strong> is the 
 * HTML-based rendering class for the <code>DropDown</code> 
 * component.</p>
 * 
 */
public class DropDownRenderer extends BaseHtmlInputRenderer {

    /**
     * Passed to getImageUrl so the button image file name resolves to a URL for this product's
     * resources.
     */
    protected static final String PRODUCT_NAME = "WebDropDown";
    
    /**
     * Marker suffixes for element ids. Each id is built as clientId + ":" + markerPrefix + ":" +
     * marker, so a client id "f:dd" with the input marker gives "f:dd:mkr:Input". Changing a
     * marker changes the id written into the markup.
     */
    private String DropDownTargetMarker = "Target";
    private String DropDownTargetTableMarker = "TargetTable";
    private String DropDownSourceMarker = "DropDown";
    private String DropDownContentsMarker = "DropDownContents";
    private String DropDownInputMarker = "Input";
    private String DropDownListMarker = "List";
    private String DropDownButtonMarker = "Button";
    private String DropDownButtonImageMarker = "ButtonImage";
    private String PagerMarker = "Pager";
    private String PagerNextLinkMarker = "PagerNextLink";
    private String PagerPrevLinkMarker = "PagerPrevLink";
    private String PagerArea = "PagerArea";
    
    /**
     * Sits between the client id and every marker suffix in generated element ids. Item ids use
     * "adr" in its place.
     */
    private String markerPrefix = "mkr";
    
    /**
     * Image file names resolved through getImageUrl. renderDropDownButton writes only the plain
     * button image.
     */
    private String DropDownButtonImageUrl = "igdd_DropDownButton.png";
    private String DropDownButtonHoverImageUrl = "igdd_DropDownButtonHover.png";
    private String DropDownButtonPressedImageUrl = "igdd_DropDownButtonPressed.png";
    private String DropDownButtonDisabledImageUrl = "igdd_DropDownButtonDisabled.png";
   
    
    /**
     * Returning true makes JSF leave child encoding to this renderer. The header, footer and item
     * template are encoded explicitly in renderHeader, renderFooter and renderItem.
     */
    public boolean getRendersChildren(){
        return true;
    }
    
    /* This is where callback values are decoded
     * 
     */
    public void decode(FacesContext context, UIComponent component) {
    	// The cast requires an HtmlDropDown; any other component type throws ClassCastException
    	// before anything is decoded.
    	HtmlDropDown dropDown = (HtmlDropDown)component;
    	//get submitted value
        super.decode(context, component );
        
        // The callback payload arrives as a submitted value named "__IGCallback_" followed by the
        // client id.
        String igCallback = FacesContextHelper.getSubmittedValue( context, 
                "__IGCallback_" + dropDown.getClientId(context));
        // Without a callback this is an ordinary postback. The flag is cleared so encodeBegin
        // renders the whole control.
        if(igCallback == null )
        {
            dropDown.setAikidoRequest(false);
            return;
        }
        
        // encodeBegin and renderPager read this flag to emit only partial markup for this control.
        dropDown.setAikidoRequest(true);
        JSONObject callbackObj = null;
        String type = null;
        String props = null;
        String eventName = null;
        Integer itemIndex = null;
        
        // A JSONException at any step abandons the remaining steps, but changes already applied to
        // the component stay in place.
        try {
        	     JSONTokenizer tokenizer = new JSONTokenizer(igCallback);
        	     
                 callbackObj = new JSONObject(tokenizer);
                 // The payload must be an object with a "context" object. type, props, index,
                 // eventName, props0 and props1 are all read from it as strings.
                 JSONObject ctx = (JSONObject)callbackObj.get("context");
                 type = (String)ctx.get("type");
                 props = (String)ctx.get("props");
                 String itemIndexString = (String)ctx.get("index");
                            
                 if (itemIndexString != null) {
                              // The index comes as a string and is only parsed when present;
                              // insert and remove treat a missing index as no-op.
                              itemIndex = new Integer(itemIndexString);
                 }
                 
                 eventName = (String)ctx.get("eventName");
                 
                   // A new item is built on every callback, but it is only filled and used when
                   // the type is add or insert.
                   HtmlDropDownItem itemUpdate = new HtmlDropDownItem();           
                  // props is a second JSON string. Its values are two-element arrays of [key,
                  // value], for example {"a":["1","Apple"],"b":["2","A"]}, which sets the item
                  // text to Apple and the value to A.
                  if(props != null)
                  {
                                  JSONTokenizer propsTokenizer = new JSONTokenizer(props);
                                  JSONObject propsObj = new JSONObject(propsTokenizer);
                                  Iterator propsIter = propsObj.getValues().iterator();
                                  
                                  while( propsIter.hasNext() )
                                  {
                                          JSONArray transaction = (JSONArray)propsIter.next();
                                          // The first array element must be a numeric string; it
                                          // selects which property the value updates.
                                          int index = Integer.parseInt((String)transaction.get(0));
                                          Object value = transaction.get(1);
                                          
                                          if (type != null) {
                                                
                                              // Load and paging callbacks send transactions to the
                                              // drop-down through handlePropUpdate. Add and insert
                                              // send them to the new item. All other types ignore
                                              // their transactions.
                                              if ("itemsRequested".equals(type) || 
                                         		 "itemsRequestedCustom".equals(type) ||
                                                  "prevPage".equals(type) || "nextPage".equals(type) )
                                                        handlePropUpdate(index,value,dropDown);
                                                else if ("add".equals(type) || "insert".equals(type) ) {
                                                        handleItemPropUpdate(index,value,itemUpdate);
                                                 
                                                 
                                                 }
                                                
                                                
                                         
                                          }
                                    }   
                }
                
                //add, insert remove, pagination, selected index changed, value changed events
                if ("itemsRequested".equals(type) || 
                	"itemsRequestedCustom".equals(type)) {
                         // We need to clear item selection on client side too; otherwise it will stay selected

                	     dropDown.setSelectedItemIndex(-1);    
                	     
                	     // Key 29 in the transactions fills loadItemsText for a filtered load.
                	     // Without it, the current input value is the filter. For example, props
                	     // {"x":["29","ap"]} gives event text "ap".
                	     ItemsRequestedEventArgs args = null;
                	     if (dropDown.getLoadItemsText() != null) {
                	    	//this is a custom filtered load
                 	        args = new ItemsRequestedEventArgs(dropDown.getLoadItemsText());	 	
                         } else {
                        	//standard unfiltered load
                   	        args = new ItemsRequestedEventArgs(dropDown.getCurrentValue());             	
                         }
                     
                     dropDown.fireItemsRequestedEvent(args);
                     // Clearing the text makes the next load without key 29 fall back to the
                     // current value.
                     dropDown.setLoadItemsText(null);
                }              
                else if (type != null && "add".equals(type)) {
                        // The item is appended to the end of the list. Its text and value come
                        // from keys 1 and 2 of the transactions.
                        dropDown.getItems().add(itemUpdate);
                        
                        dropDown.fireItemAddedEvent(new ItemAddedEventArgs(
                        		   itemUpdate
                          ));
                        // Slot -1 holds the added item so that the following ajax render writes
                        // only this item. renderList clears the slot after use, and only reads it
                        // when paging and load on demand are both off.
                        dropDown.getPropertyBag().setValue(-1,itemUpdate);
                       
                }  else if (type != null && "insert".equals(type)) {
                        // Insert accepts 0 through count inclusive, so count appends at the end.
                        // With 3 items, index 3 is inserted and index 4 is ignored without an
                        // event.
                        if (itemIndex != null && itemIndex.intValue() >= 0 &&
                                itemIndex.intValue() <= dropDown.getItems().count()) {
                            dropDown.getItems().insert(itemIndex,itemUpdate);
                            dropDown.fireItemInsertedEvent(new ItemInsertedEventArgs(
                                         itemIndex,itemUpdate
                              ));
                        }
                }  else if (type != null && "remove".equals(type)) {
                      // Remove accepts 0 through count - 1. Out of range or missing indexes are
                      // ignored and no event fires.
                      if (itemIndex != null && itemIndex.intValue() >= 0 &&
                              itemIndex.intValue() < dropDown.getItems().count()) {
                          HtmlDropDownItem  item = dropDown.getItems().remove(itemIndex.intValue());
                          dropDown.fireItemRemovedEvent(new ItemRemovedEventArgs(
                                       item
                            ));
                      }
                                
                  } else if (eventName != null && 
                		  "SelectedIndexChanged".equals(eventName)) {
                     // props1 carries the new index and props0 the old one, passed in that order.
                     // Both must be numeric strings or parseInt throws.
                     String props1 = (String)ctx.get("props1");
                     String props0 = (String)ctx.get("props0");
                     dropDown.setSelectedItemIndex(Integer.parseInt(props1));
                     dropDown.fireSelectionChangedEvent(new SelectionChangedEventArgs(
                                   Integer.parseInt(props1),Integer.parseInt(props0)
                          ));
                  } else if (eventName != null && 
                		  "ValueChanged".equals(eventName)) {
                              // Type branches are tested before event names, so a callback with
                              // both a type of add, insert or remove and an eventName only
                              // performs the type action.
                              String props1 = (String)ctx.get("props1");
                              String props0 = (String)ctx.get("props0");
                              // The new value is stored before the event fires, and the event
                              // arguments are (new, old).
                              dropDown.setCurrentValue(props1);
                              dropDown.fireValueChangedEvent(new ValueChangedEventArgs(
                                    props1,props0
                              ));
                  } else if ("pagerMoreResults".equalsIgnoreCase(type)) {
                	  //increment the page
                	  int currentPage = dropDown.getCurrentPage();
                	  // The page is incremented without an upper bound here. This type is compared
                	  // ignoring case, unlike add, insert and remove.
                	  currentPage++;
                	  
                	  dropDown.setCurrentPage(new Integer(currentPage));
                	            	  
                  }
                  
                  else if ("prevPage".equalsIgnoreCase(type)) {
                      int currentPage = dropDown.getCurrentPage();
                      currentPage--;
                      
                      // Page 0 stays at 0. The selection is cleared in every case because the
                      // visible items change.
                      if (currentPage >= 0) dropDown.setCurrentPage(new Integer(currentPage));
                      dropDown.setSelectedItemIndex(-1);                   
                  }
                  
                  else if ("nextPage".equalsIgnoreCase(type)) {
                      int currentPage = dropDown.getCurrentPage();
                      currentPage++;
                      
                      // The page only advances if its first index is still below the item count.
                      // With page size 10 and 25 items, moving from page 1 to 2 works (20 < 25),
                      // while page 2 stays at 2 because 30 is not below 25.
                      if (currentPage >= 0 &&
                    	     currentPage * dropDown.getPageSize() < dropDown.getItems().count())		  
                             dropDown.setCurrentPage(new Integer(currentPage));
                      
                      dropDown.setSelectedItemIndex(-1);                    
                  }
        } catch (JSONException e) {
        	// The parse error is printed. The aikido flag stays true, so the render still takes
        	// the partial path.
        	e.printStackTrace();
        }
      
    }

    /* 
     * Render the DropDown control
     */

    public void encodeBegin(FacesContext context, UIComponent component) throws IOException {

		// A null argument, an unrendered component or a non-DropDown produces no output at all.
		if (context == null || 
				 component == null) {
				  return;
		}
					
		if (!component.isRendered()) {
			   return;
		}      
			    
		if (!(component instanceof DropDown)) {
		      return;
		}
		    
		// ResponseWriter from the current context receives all markup and scripts.
		HtmlDropDown dropDown = (HtmlDropDown)component;
		ResponseWriter writer = context.getResponseWriter();
		
		// The form lookup script and the bootstrap are written on every render, partial ones
		// included.
		this.initializeForm(context,writer,dropDown);
        this.writeIgfBootstrap(context, writer); 
        
        String clientId = dropDown.getClientId(context);
        
        //Only re-render the list if ajax is returning this specific control.	        
        if (FacesContextHelper.isSmartRefreshRequest() &&
        		 dropDown.isAikidoRequest()) {	        		
        		// With isAjax true, the items are wrapped in a div instead of the ul, and the
        		// header and footer are left out.
        		this.renderList(writer, dropDown, true);
        		if (dropDown.isEnablePaging()) 
        		        this.renderPager(writer, dropDown);
		        // After the list and pager, a JSON div carries the full current state back to the
		        // client.
		        this.initializeAjaxControl(context, writer, dropDown);
        } else {  //render the whole control.
        	
        		
		        //start rendering     
		        writer.startElement("div", dropDown);
		        
		        // The outer div carries the plain client id; every inner element id extends it
		        // with a marker.
		        writeAttribute(writer, "id", dropDown.getClientId(context), null);            
		        
		        String dropDownStyle = dropDown.getStyle();            
		        if (dropDownStyle == null) {
		        	// When no style is given, the control defaults to a width of 200px.
		        	dropDownStyle = "width:200px;";
		        }
		            
		        //set div "style" attribute
		        writeAttribute(writer, "style", dropDownStyle, null);
		        
		        //set the div "class" attribute to the selected css      
		        writeAttribute(writer, "class", dropDown.getCssClass(), null);
		        
		        // The target div holds a one-row table: a full-width cell for the input and a cell
		        // for the button.
		        writer.startElement("div", dropDown);                        
		        writeAttribute(writer, "id", clientId + ":" + markerPrefix + ":" + 
		        		                             DropDownTargetMarker, null);
		        
		        //start target table
		        writer.startElement("table", dropDown);   
		        
		        writeAttribute(writer, "id", clientId + ":" + markerPrefix + ":" + 
		        		                             DropDownTargetTableMarker, null);	        
		        writeAttribute(writer, "cellpadding", "0", null);            
		        writeAttribute(writer, "cellspacing", "0", null);
		        
		        // The class of the table comes from the component's control area style.
		        writeAttribute(writer, "class", 
		        		dropDown.getControlArea(), null);
		        
		        writer.startElement("tbody", dropDown);		           
		        writer.startElement("tr", dropDown);		            
		        writer.startElement("td", dropDown);		                
		        writeAttribute(writer, "style", "width: 100%", null);		              
		          //render the input
		        renderValueDisplay(writer, dropDown);
		                
		        writer.endElement("td");  //end the first table column
		      
		      //render the button
		        writer.startElement("td", dropDown);
		        
		        // The button cell id uses the Button marker; the image inside it gets its own
		        // ButtonImage id.
		        writeAttribute(writer, "id", clientId + ":" + markerPrefix + ":" + 
		                                        DropDownButtonMarker, null);
		        
		        writeAttribute(writer, "style", 
		        		"padding-left:0px; padding-right:0px", null);
		            
		        renderDropDownButton(writer, dropDown);
		                
		        writer.endElement("td");  //end second table column
		            
		        writer.endElement("tr");  //end row
		        writer.endElement("tbody");
		            
		        writer.endElement("table"); //end target table  
		            
		    writer.endElement("div");  //end target
		            
		    //render the drop down start <div>
		    
		    writer.startElement("div", dropDown);
		    // The source div starts hidden with both display and visibility set, and it holds the
		    // scrollable list and the optional pager.
		    writeAttribute(writer, "id", clientId + ":" + markerPrefix + ":" + 
		    		                             DropDownSourceMarker, null);
		    writeAttribute(writer, "style", "display:none; visibility:hidden ", null);
		    writeAttribute(writer, "class", dropDown.getDropDownListContainer(), null);
		    
		    // Height and width are appended verbatim, so they must carry units. Height "150px" and
		    // width "300px" give "overflow:auto;height:150px;width:300px;".
		    String style = "overflow:auto;";
		        
		    //set the height and width if they are set in the drop down
		    if (dropDown.getDropDownContainerHeight() != null) { 
		        style = style + "height:" + 
		                dropDown.getDropDownContainerHeight() + ";";
		    }
		        
		    if (dropDown.getDropDownContainerWidth() != null) {
		         style = style + "width:" + 
		                dropDown.getDropDownContainerWidth() + ";";
		    }
		    
		    // The contents div scrolls the list independently of the pager below it.
		    writer.startElement("div", dropDown);                            
		    writeAttribute(writer, "style", style, null);            
		    writeAttribute(writer, "id", clientId + ":" + markerPrefix + ":"  + 
		    		                 DropDownContentsMarker, null);
		    
		    //render list
		    this.renderList(writer, dropDown, false);
		    
		    writer.endElement("div");
		    
		    // The pager sits inside a span with the PagerArea id, after the contents div and still
		    // inside the source div.
		    if (dropDown.isEnablePaging()) {	        	
		    	writer.startElement("span", dropDown);
		        writeAttribute(writer, "id", clientId + ":" + markerPrefix + ":"  + 
                         PagerArea, null);
		    	this.renderPager(writer, dropDown);
		    	writer.endElement("span");
		    }
		    
		    // Closes the source div; the next endElement closes the outer div opened first.
		    writer.endElement("div");
		    
		    writer.endElement("div");
		    
	        //write initialization script, if we're not being called back 
	        // after a partial update, and there is not ajax specific request in the request.      	        
	        // (an ajax specific request is one where ajax is active, and
	        // the control has data in the submmited values)
	        if (!FacesContextHelper.isSmartRefreshRequest() || 
	        		(FacesContextHelper.isSmartRefreshRequest() && 
	        				!dropDown.isAikidoRequest())) {

	        	// On this full-render path, the creation script follows the markup so that the
	        	// elements it looks up by id already exist.
	        	this.initializeControl(context, writer, dropDown);
	        }
	           
		}
    }
	    
	protected void renderValueDisplay(ResponseWriter writer, HtmlDropDown dropDown) 
	{
		try {
	    	
	        // The display is always an <input> element.                    
	        writer.startElement( "input", dropDown );                       
	        // The input id uses the Input marker, and its name is the plain client id, so the
	        // typed text posts under the client id.
	        writeAttribute( writer, "id", dropDown.getClientId(FacesContext.getCurrentInstance())
	        		     + ":" + markerPrefix + ":" + DropDownInputMarker, null );
	        
	        writeAttribute(writer, "autocomplete", "off", null);                        
	        writeAttribute(writer, "name", dropDown.getClientId(FacesContext.getCurrentInstance()), null );    
	        
	        String displayMode = dropDown.getDisplayMode();    
	        
	        // The input is editable only in DROP_DOWN display mode with multiple selection off.
	        // Any other mode, or multiple selection, makes it read-only.
	        if (DropDownDisplayMode.valueOf(displayMode) != 
	        	                                    DropDownDisplayMode.DROP_DOWN || 
	        	                                    dropDown.isEnableMultipleSelection())  {
	           writeAttribute( writer, "readonly", "readonly", null );
	        }
	
	            
	        writeAttribute( writer, "type", "text", null );                       
	        writeAttribute( writer, "style", "width: 100%", null );            
	        
	        writeAttribute( writer, "class", 
	        		dropDown.getValueDisplay(), null );                                    
	        
	        // An IOException is printed and rendering continues, which can leave this element
	        // unclosed.
	        writer.endElement( "input" );
		}catch (IOException e) {
			e.printStackTrace();
		}
	}
	    
	protected void renderDropDownButton(ResponseWriter writer, HtmlDropDown dropDown) {
		// The URL is resolved with the product name, and only the default button image is written.
		String dropDownImg = getImageUrl(FacesContext.getCurrentInstance(), 
				                             DropDownButtonImageUrl, PRODUCT_NAME);
			//render img
	     try {
			writer.startElement("img", dropDown);
		     writeAttribute(writer, "id", dropDown.getClientId(FacesContext.getCurrentInstance())
		    		               + ":" + markerPrefix + ":" + DropDownButtonImageMarker, null);		 	   
		     writeAttribute(writer, "src", dropDownImg, null);			                
		     writer.endElement("img");
	     } catch (IOException e) {
			e.printStackTrace();
	     }
	}
	protected void renderHeader(ResponseWriter writer,HtmlDropDown dropDown) {

		  // No header component means no header item. When present, it is written as an li styled
		  // with the header class and encoded directly through its encode methods.
		  DropDownHeader header = dropDown.getHeader();
		  
		  if (header != null) {
			  try {
				writer.startElement("li", dropDown);
				    
		        writeAttribute(writer, "class", dropDown.getDropDownHeader(), null);            
		        header.encodeBegin(FacesContext.getCurrentInstance());
		        header.encodeChildren(FacesContext.getCurrentInstance());
		        header.encodeEnd(FacesContext.getCurrentInstance());            
		        writer.endElement("li");
				 } catch (IOException e) {
				  e.printStackTrace();
				 }
		    		  
		  }      
    }
	
    protected void renderFooter(ResponseWriter writer, HtmlDropDown dropDown) {
  	  // Mirrors renderHeader: a footer, if present, becomes the last li of the list, styled with
  	  // the footer class.
  	  DropDownFooter footer = dropDown.getFooter();
  	  
  	  if (footer != null) {
  		  try {
			writer.startElement("li", dropDown);
			    
	        writeAttribute(writer, "class", dropDown.getDropDownFooter(), null);            
	        footer.encodeBegin(FacesContext.getCurrentInstance());
	        footer.encodeChildren(FacesContext.getCurrentInstance());
	        footer.encodeEnd(FacesContext.getCurrentInstance());            
	        writer.endElement("li");
  	  } catch (IOException e) {
		 e.printStackTrace();
	 }
		    			    		  
		}      
  }
	
	protected void renderPager(ResponseWriter writer,  HtmlDropDown dropDown) {
		        try {
		        	
				    // In a partial render, an extra wrapping div is opened here and closed at the
				    // end of the method under the same condition, keeping the tags balanced.
				    if (FacesContextHelper.isSmartRefreshRequest() &&
				    	 dropDown.isAikidoRequest()) {	        		
		        	writer.startElement("div", dropDown);	        		
		        }
				    
		        int currentPage = dropDown.getCurrentPage();
		        // The display range for page 2 with page size 10 and 25 items: start 20, end 29,
		        // clamped to 24. That shows "items 21 to 25".
		        int startIndex = currentPage * dropDown.getPageSize();
		        int endIndex = startIndex + dropDown.getPageSize() - 1;
		        
		        if (endIndex >= dropDown.getItems().count()) {
		        	endIndex = dropDown.getItems().count() - 1;	        	
		        }
		        
		          // With no items, end is -1 and start is forced to -1, so the text reads "items 0
		          // to 0".
		          if (dropDown.getItems().count() == 0) {
		        	  startIndex = -1;	        	  
		        }	    
		          
		        writer.startElement("div", dropDown);	
		        writeAttribute(writer, "class", dropDown.getDropDownPager(), null);
		        
				 writeAttribute(writer, "id", 
						 dropDown.getClientId(FacesContext.getCurrentInstance()) + ":" +
						           markerPrefix + ":" + PagerMarker, null);
		        
		        writeAttribute(writer, "style", "display:block;", null);
		        	
		        //write X through Y display
		        writer.startElement("span", dropDown);
		        writer.write("items " + (startIndex + 1) + " to " + (endIndex + 1));
		        writer.endElement("span");
		        
		        //prev / next links
		        writer.startElement("span", dropDown); 	
		        writeAttribute(writer, "style", "display:block;", null);
		        	
		        // The Prev and Next anchors carry only ids and text; no link target is written.
		        writer.startElement("a", dropDown); 
		        
				 writeAttribute(writer, "id", 
						     dropDown.getClientId(FacesContext.getCurrentInstance()) + ":" +
				        	markerPrefix + ":" + PagerPrevLinkMarker, null);
		        
		        writer.write("Prev");
		        writer.endElement("a");
		        	
		        writer.startElement("a", dropDown); 
		        writeAttribute(writer, "style", "padding-left:5px;", null);
		        
				 writeAttribute(writer, "id", 
						     dropDown.getClientId(FacesContext.getCurrentInstance()) + ":" +
		                     markerPrefix + ":" + PagerNextLinkMarker, null);	        
		        
		        writer.write("Next");
		        writer.endElement("a");
		        	
		        writer.endElement("span"); 
		        
		        writer.endElement("div"); 
		        
		        // This must test the same condition as the opening test, or the wrapping div is
		        // left unbalanced.
		        if (FacesContextHelper.isSmartRefreshRequest() &&
		        		dropDown.isAikidoRequest()) {	        		
		        	writer.endElement("div");	        		
		        }
		      } catch (IOException e) {
				 e.printStackTrace();
			  }    		  
	    }
	
	protected void renderNextPageItems(ResponseWriter writer, 
	                        HtmlDropDown dropDown) {
	
	  	    //render nextPage items
	  	    if (dropDown.isEnablePaging() || dropDown.isEnableLoadOnDemand()) { 
	  	    	
	             // The same page window as renderPager. Page 1 with page size 5 and 7 items
	             // renders indexes 5 and 6.
	             int pageSize = dropDown.getPageSize();             
	             int currentPage = dropDown.getCurrentPage();
	             int startIndex = currentPage * pageSize;
	             int endIndex = startIndex + pageSize - 1;
	             int currentIndex = startIndex;
	             
	             if (endIndex > dropDown.getItems().count()) {
	                  endIndex = dropDown.getItems().count() - 1;           
	              }            
	             
	             // The loop stops at the item count, the end of the page and a negative start, so
	             // a clamped or oversized end index never reads past the list.
	             while ((currentIndex < dropDown.getItems().count()) &&
	                           (currentIndex <= endIndex && currentIndex >= 0)) {
	                  
                     //encode ul and their children
	            	 if (dropDown.getItemTemplate() != null) {
	                     // Template items are looked up by the same index as items, so the
	                     // template item list must be at least as long as the item list.
	                     renderItem(writer, (HtmlDropDownItem)dropDown.getItems().
	                    		 getItems().get(currentIndex), 
	                    		 ((List)dropDown.getTemplateItems()).get(currentIndex),
	                    		 dropDown);    
	            	 }
	            	 else {
	                     renderItem(writer, (HtmlDropDownItem)dropDown.getItems().
	                    		 getItems().get(currentIndex), null, dropDown); 
	            	 }
	  	              
	  	              currentIndex++;
	  	        }            
	        }
	    }
		
		//renders the actual list of available items
		protected void renderList(ResponseWriter writer, 
				 HtmlDropDown dropDown, boolean isAjax) 	    {
		        				 
		        try {            	
		        	
		        	// A full render opens the ul with the List id and list class, followed by the
		        	// header. An ajax render opens a plain div instead.
		        	if (!isAjax) {
		                 writer.startElement("ul", dropDown);
		        		    
		        		writeAttribute(writer, "id", dropDown.getClientId(FacesContext.getCurrentInstance()) + ":" +
                                markerPrefix + ":" + DropDownListMarker, null);
		        		
		        		writeAttribute(writer, "class", dropDown.getDropDownList(), null);   		
		        		//render the header if needed
		        		this.renderHeader(writer, dropDown);
		        	} else {
		        		writer.startElement("div", dropDown);
		        	}
		        	
		        	// Three cases. With paging or load on demand, only the current page is
		        	// rendered. In an ajax render with an added item pending in slot -1, only that
		        	// item is rendered. Otherwise every item is rendered.
		        	if (dropDown.isEnablePaging() || dropDown.isEnableLoadOnDemand()) {
		            	this.renderNextPageItems(writer,dropDown);            	
		            }  else if (dropDown.getPropertyBag().getValue(-1) != null && isAjax) {
		        		HtmlDropDownItem itemUpdate = (HtmlDropDownItem)dropDown.getPropertyBag().getValue(-1);
		                renderItem(writer, itemUpdate, null, dropDown);   
		                // Clearing slot -1 makes later renders fall back to the full list.
		                dropDown.getPropertyBag().setValue(-1, null);
		        	}
		        	else { 		
		        	
			        	 Iterator itemsIter = dropDown.getItems().iterator();
			        	
			        	 // With a template, both iterators advance together, one template item per
			        	 // item, so the template items must not run out first.
			        	 Iterator templateItemsIter = dropDown.getTemplateItems().iterator();	        
			        	 
			             //encode ul and their children
			        	 if (dropDown.getItemTemplate() != null) {
				        	 while (itemsIter.hasNext() ) {                            	
				        		    renderItem(writer, (HtmlDropDownItem)itemsIter.next(), templateItemsIter.next(), dropDown);
				        	}
			        	 } else {
			        		 while (itemsIter.hasNext() ) {                            	
						        renderItem(writer, (HtmlDropDownItem)itemsIter.next(), 
						        		       null,dropDown);
			        	 
			        	 }
		        	 }
		        	}
		        	
		        	//render the footer if needed
		        	if (!isAjax) {
			        	// The footer goes inside the ul in a full render; an ajax render only
			        	// closes its div.
			        	this.renderFooter(writer, dropDown);        	
			        	writer.endElement("ul");        	
		        	} else {
		        		writer.endElement("div");        	
		        	}
		            	
		        } catch (IOException e) {
					e.printStackTrace();
		        
		        }
		    }
		
		protected void renderItem(ResponseWriter writer, 
				                   HtmlDropDownItem item, 
				                   Object templateItem,
				                   HtmlDropDown dropDown) 
		 {
		    try {     	
		    	     // Each item becomes an li styled with the disabled class when the item is
		    	     // disabled, and its normal class otherwise.
		    	     writer.startElement("li", dropDown);
		    	   
		    	   if (!item.isEnabled()) {
		    	         writeAttribute(writer, "class", item.getCssDisabled(), null);
		    	         
		    	   } else {
		    	        writeAttribute(writer, "class", item.getCssClass(), null);    		    	   
		    	   }
	                   	     
                   // Item ids use "adr" and the item's full address in place of the marker prefix.
                   writeAttribute(writer, "id",
                         dropDown.getClientId(FacesContext.getCurrentInstance()) + ":" +
                                        "adr" + ":" + item.getFullAddress(), null);
                      
                                
		    	   
		    	   //-------------------------------------------------------------------
		    	   //Render a checkbox
		    	   //------------------------------------------------------------------
		    	   if (dropDown.isEnableMultipleSelection()) {
		    		   // A checkbox is written only in multiple-selection mode, checked when the
		    		   // item is selected.
		    		   writer.startElement("input", dropDown);		    	   
		    		   writeAttribute(writer, "type", "checkbox",null);
		    		   
		    		   if (item.isSelected()) {
		    		      writeAttribute(writer, "checked", "true", null);
		    		   }
		    		  
		    		   writer.endElement("input");
		    	   }
		    	   //--------------------------------------------------------------------------------------
		    	   //render the inner text, or the template                    
		    	   //---------------------------------------------------------------------------------------
		    	   if (dropDown.getItemTemplate() != null) {
		    		   // While the template encodes, the matching template item is placed in the
		    		   // request under LIST_ITEM. It is removed afterwards so the next item sees
		    		   // its own value.
		    		   FacesContextHelper.
		    		   putInRequest(FacesContext.getCurrentInstance(), "LIST_ITEM", templateItem);    		    		   
			    	   dropDown.getItemTemplate().encodeBegin(FacesContext.getCurrentInstance());
			       	   dropDown.getItemTemplate().encodeChildren(FacesContext.getCurrentInstance());	                     	   
			       	   FacesContextHelper.removeFromRequest(FacesContext.getCurrentInstance(), 
			       			                       "LIST_ITEM");
		    	   } else {            
				    	   // Without a template, the item text is written with writeText, which
				    	   // escapes markup characters.
				    	   writer.writeText(item.getText(), null);	    	   
		    	   }
		    	   
		    	   writer.endElement("li");
		    	   
		    } catch (IOException e) {
				e.printStackTrace();
		    }
		}

		protected  void initializeForm(FacesContext context, 
			     ResponseWriter writer,
			     HtmlDropDown dropDown) {
		        //Render the prototype form reference, to the form that holds the drop down
		        UIComponent form = UIComponentHelper.findComponentUpward(dropDown, UIForm.class);
		        String formId = form != null ? form.getClientId(context) : "form1";
		        String jsCode = "var theForm = "+
		        		        "document.forms['" + formId + "']; if (!theForm) { theForm = document['" + formId + "']; }";
		        
		        try {
		                  writeJavascriptEmbeded(context, writer, jsCode);
		        } catch (IOException e) {
		                 e.printStackTrace();
		        }
		}
	protected void initializeAjaxControl(FacesContext context, 
	     ResponseWriter writer,
	     HtmlDropDown dropDown) {
		    	
		        try {
		        	// The div id is the fixed string "JSON", not qualified by the client id.
		        	writer.startElement("div",dropDown);		            


		             writeAttribute(writer,"id", "JSON",null);
		             String jsonCode = "";
		             // The payload layout is [[props,{"c":{clientOnly}}],,[items],[events]], with
		             // an empty slot. This is the same array initializeControl passes as "props".
		             String items = JSONSerializer.toJSON(dropDown.getItems().getJsonMap());
		             String props = JSONSerializer.toJSON(dropDown.getPropsJson());
		             String clientOnlyProps = "{\"c\":{" + 
		             dropDown.getClientOnlyPropsJson() + "}}";
		             DropDownClientSideEvents events = dropDown.getClientEvents();
		             String clientEvents = "";
		             
		             if (events != null) {
		            	 // Auto-postback flags decide which client events post back. When the
		            	 // flags are absent, both selection and value changes stay client-only.
		            	 DropDownAutoPostBackFlags autoPostBackFlags = 
		            		 dropDown.getAutoPostBackFlags();
		            	 
		            	 if (autoPostBackFlags != null) {		            		
		                     clientEvents = events.getEventsAsList(
		                    		 autoPostBackFlags.isSelectionIndexChanged(),
		                    		 autoPostBackFlags.isValueChanged());                  
		            	 } else {
		            		 clientEvents = events.getEventsAsList(false, false);
		                     
		            	 }
		             }
		             
		            jsonCode += "[[" + props + "," + clientOnlyProps + "],,[" + items + 
		            "],[" + clientEvents + "]]";
		            
	                 writer.write(jsonCode);
	                 writer.endElement("div");		            
		        } catch (Exception e) {
		        	e.printStackTrace();
		        }
		}
	/* Writes the script that creates the client-side WebDropDown
	 * component, disposing of any previous instance with the same id.
	 */
    protected void initializeControl(FacesContext context, 
    		                ResponseWriter writer, 
    		                HtmlDropDown dropDown)
    {
    	    // The script runs at client application init. It disposes and unregisters any
    	    // component already using this client id, so a re-render does not register the same id
    	    // twice.
    	    String jsCode = "";
        	
            jsCode += "Sys.Application.add_init(" +
                            "function() { " +
                              " var oldDropDown = Sys.Application.findComponent(\"" +
                              dropDown.getClientId(context) + "\"); " +
                              " if (oldDropDown) { oldDropDown.dispose(); Sys.Application.removeComponent(oldDropDown); } " +
                              "  $create(Lorvotor.Web.UI.WebDropDown, ";   
            
	        // Items, properties and client-only properties are serialized the same way as in
	        // initializeAjaxControl.
	        String items = JSONSerializer.toJSON(
	        		dropDown.getItems().getJsonMap());
	        
	        String props = JSONSerializer.toJSON(dropDown.getPropsJson());
	        String clientOnlyProps = "{\"c\":{" + 
	                 dropDown.getClientOnlyPropsJson() + "}}";
	        
	        DropDownClientSideEvents events = dropDown.getClientEvents();
	        String clientEvents = "";
	        
	        // Events are only listed when a client events object exists. Without auto-postback
	        // flags, both postback options are false.
	        if (events != null) {
	            DropDownAutoPostBackFlags autoPostBackFlags = 
	                dropDown.getAutoPostBackFlags();
	           
	            if (autoPostBackFlags != null) {		            		
	                 clientEvents = events.getEventsAsList(
	                        autoPostBackFlags.isSelectionIndexChanged(),
	                        autoPostBackFlags.isValueChanged());                  
	            } else {
	                 clientEvents = events.getEventsAsList(false, false);     
	            }
	        }

	       //build the control
	        jsCode += "{" +
	                  "\"id\":\"" + dropDown.getClientId(context) + "\"," +
	                  "\"name\":" +	"\"" + dropDown.getId() + "\"," +
	                  "\"props\":[" + "[" + props + "," + clientOnlyProps + "]" + ",," +      
	                  "[" + items + "],[" + clientEvents + "]]" +
	                   "}," +
	                   " null," +
	                   "null," +
	                   " $get(\"" + dropDown.getClientId(context) + "\")" +
	                    "); " +
	                "} );";    	
            // Calling initialize runs the init handler registered above.
            jsCode += "Sys.Application.initialize();";
            
        try {
            writeJavascriptEmbeded(context, writer, jsCode);
        }
        catch (IOException e) {
                 e.printStackTrace();
        }
    }
    
    //------------------------------------------------------------------
    //------------------------CALLBACK-----------------------------------
    //------------------------------------------------------------------
    
    private void handleItemPropUpdate(int key, Object value,HtmlDropDownItem item ) {
      // On an item, key 1 sets the text and key 2 the value; other keys are ignored. Values must
      // be strings.
      switch (key) {
    	    case 1:
    	        
    	        item.setText((String)value);
    	        break;
    	    case 2:
    	    	
    	        item.setValue((String)value);
    	        break;
    	    default: break;    	  
      }
    }
    
    private void handlePropUpdate(int key, Object value, HtmlDropDown dropDown) {
        // Key 7 sets the selected index from a numeric string or an Integer. The event fires
        // first, so its old index is still the current one: selecting 4 while 2 is selected gives
        // arguments (4, 2).
        switch (key) {
      	    case 7:
      	    	if (value instanceof String) {
      	    		dropDown.fireSelectionChangedEvent(
      	    				new SelectionChangedEventArgs(
      	    						Integer.parseInt((String)value),dropDown.getSelectedItemIndex()));
      	    	    dropDown.setSelectedItemIndex(
      	    	    		Integer.parseInt((String)value));
      	    	} else {
      	    		dropDown.fireSelectionChangedEvent(
      	    				new SelectionChangedEventArgs(
      	    						((Integer)value).intValue(),dropDown.getSelectedItemIndex()));
      	    	    dropDown.setSelectedItemIndex(
                            ((Integer)value).intValue());
      	    	}
      	        break;
      	    case 23:
      	    	
      	    	// Key 23 follows the same order: (new, old) arguments, then the current value is
      	    	// replaced.
      	    	dropDown.fireValueChangedEvent(
  	    				new ValueChangedEventArgs(
  	    						(String)value,dropDown.getCurrentValue()));
      	        dropDown.setCurrentValue((String)value);
      	        break;
      	    case 29:
    	    	// Key 29 stores filter text, which decode reads and then clears for item-load
    	    	// callbacks.
    	    	dropDown.setLoadItemsText(
    	    			(String)value);
    	        break;
      	    default: break;    	  
        }
    }
   
    protected void writeScript(FacesContext context, 
    		ResponseWriter writer, 
		    String script) 
    {
    	try {
    		// Writes an external script element whose src comes from getScriptURL for the given
    		// script name.
    		writer.startElement("script", null);
    	    writeAttribute(writer, "type", "text/JavaScript", null);
    	    writeAttribute(writer, "src", 
    		    	getScriptURL(context,script), null);
    	    writer.endElement("script");
    	} catch (IOException e) {
    		e.printStackTrace();
    	}
   }
}
