/*
 * Renders an aggregate-function component as a span element. encodeBegin opens the span, writes
 * the client-object marker, style and class, and registers the component's client id with its
 * parent grid view. encodeEnd writes the component's value as text and closes the span, so the two
 * encode methods only produce well-formed markup when both run. decode does nothing, so the
 * component takes no submitted input.
 */
package com.lorvotor.faces.grid.renderkit.html;

import com.lorvotor.faces.grid.component.GridView;
import com.lorvotor.faces.grid.component.html.HtmlGridAgFunction;
import com.lorvotor.faces.shared.renderkit.html.BaseHtmlRenderer;

import java.io.IOException;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

public class AgFunctionRenderer extends BaseHtmlRenderer
{
    /**
     * Nothing is decoded for an aggregate function.
     * 
     * @see javax.faces.render.Renderer#decode(javax.faces.context.FacesContext, javax.faces.component.UIComponent)
     */
    public void decode(FacesContext context, UIComponent component)
    {
    	
    }
    
    /**
     * 
     * @see javax.faces.render.Renderer#encodeBegin(javax.faces.context.FacesContext, javax.faces.component.UIComponent)
     */
    public void encodeBegin(FacesContext context, UIComponent component) throws IOException
    {
        // The same three guards open both encode methods, so a null argument, an unrendered
        // component or a component of another type produces no markup at all.
        if (context == null || component == null) return;
        if (!component.isRendered()) return;
        if (!(component instanceof HtmlGridAgFunction)) return;
        
        HtmlGridAgFunction agFunction = (HtmlGridAgFunction)component;
        
        ResponseWriter writer = context.getResponseWriter();

        // begin element: <span>
        writer.startElement("span", agFunction);
        
        // The base class helper is given the fixed type name "GridAgFunction" while the span is
        // still open, before any other attribute is written.
        writeJsUiComponent(writer, context, agFunction, "GridAgFunction");
        
        
        if(agFunction.getStyle() != null) {
			writeAttribute(writer, "style", agFunction
					.getStyle(), null);
		}
		
		// A class attribute is always written: "iggrid_AgFunction" by default, replaced and not
		// extended when the component supplies its own style class.
		String styleClass = "iggrid_AgFunction";
		
		if(agFunction.getStyleClass() != null) {
			styleClass = agFunction.getStyleClass();
		}

		writeAttribute(writer, "class", styleClass, null);
		
		// The client id is handed to the enclosing grid view; with no parent grid the span still
		// renders but is not registered.
		GridView parentGridView = agFunction.getParentGridView();
		if(parentGridView != null)
		{
			parentGridView.addAgFunctionComp(agFunction.getClientId(context));
		}
  
    }
    
    /**
     * 
     * @see javax.faces.render.Renderer#encodeEnd(javax.faces.context.FacesContext, javax.faces.component.UIComponent)
     */
    public void encodeEnd(FacesContext context, UIComponent component) throws IOException
    {
        if (context == null || component == null) return;
        if (!component.isRendered()) return;
        if (!(component instanceof HtmlGridAgFunction)) return;    

        HtmlGridAgFunction agFunction = (HtmlGridAgFunction)component;
         
        ResponseWriter writer = context.getResponseWriter();
        // The value's toString form becomes the span's text, between the start tag written in
        // encodeBegin and the end tag written below.
        writer.write(agFunction.getValue().toString());
    	
    	// end element
        writer.endElement("span");
    }
}
