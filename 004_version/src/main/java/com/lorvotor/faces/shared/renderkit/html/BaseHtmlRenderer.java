package com.lorvotor.faces.shared.renderkit.html;

import java.io.IOException;

import javax.faces.FacesException;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.render.Renderer;

/**
 * BaseHtmlRenderer holds what the library's renderers share: attributes, script elements, the
 * browser-side script include and the URLs of images and scripts. The web application serves
 * images under /lorvotor/images/ and scripts under /lorvotor/scripts/.
 */
public class BaseHtmlRenderer extends Renderer
{
    /**
     * The browser-side script that the inline code of every renderer calls.
     */
    public static final String BOOTSTRAP_SCRIPT = "igf.js";

    private static final String BOOTSTRAP_WRITTEN = "com.lorvotor.faces.shared.BOOTSTRAP_WRITTEN";

    /**
     * Writes the attribute unless the value is null.
     */
    protected void writeAttribute( ResponseWriter writer, String name, Object value, String property ) throws IOException
    {
        if ( value != null )
            writer.writeAttribute( name, value, property );
    }

    protected String getImageUrl( FacesContext context, String image, String product )
    {
        return getResourceUrl( context, "/lorvotor/images/" + image );
    }

    protected String getScriptURL( FacesContext context, String script )
    {
        return getResourceUrl( context, "/lorvotor/scripts/" + script );
    }

    private String getResourceUrl( FacesContext context, String path )
    {
        return context.getExternalContext().encodeResourceURL( context.getExternalContext().getRequestContextPath() + path );
    }

    protected void writeJavascriptEmbeded( FacesContext context, ResponseWriter writer, String js ) throws IOException
    {
        writer.startElement( "script", null );
        writer.writeAttribute( "type", "text/javascript", null );
        writer.write( js );
        writer.endElement( "script" );
    }

    /**
     * The script runs once the page has loaded.
     */
    protected void writeJavascriptEmbededOnLoad( FacesContext context, ResponseWriter writer, String js ) throws IOException
    {
        writeJavascriptEmbeded( context, writer, "window.addEventListener('load', function() { " + js + " });" );
    }

    /**
     * Writes the include of the browser-side script, once per request.
     */
    protected void writeIgfBootstrap( FacesContext context, ResponseWriter writer ) throws IOException
    {
        java.util.Map requestMap = context.getExternalContext().getRequestMap();
        if ( requestMap.containsKey( BOOTSTRAP_WRITTEN ) )
            return;
        requestMap.put( BOOTSTRAP_WRITTEN, Boolean.TRUE );
        writer.startElement( "script", null );
        writer.writeAttribute( "type", "text/javascript", null );
        writer.writeAttribute( "src", getScriptURL( context, BOOTSTRAP_SCRIPT ), null );
        writer.endElement( "script" );
    }

    /**
     * Gives the element that was just started the component's client id, and marks its client
     * type for the browser side.
     */
    protected void writeJsUiComponent( ResponseWriter writer, FacesContext context, UIComponent component, String type ) throws IOException
    {
        writer.writeAttribute( "id", component.getClientId( context ), "id" );
        writer.writeAttribute( "igtype", type, null );
    }

    /**
     * No product of this library is licensed on this installation, so the check always refuses.
     */
    protected void checkLicense( FacesContext context, String product )
    {
        throw new FacesException( product + " is not licensed" );
    }

    protected String getCurrentCssStyle( UIComponent component )
    {
        return (String) component.getAttributes().get( "style" );
    }

    protected String getCurrentCssClass( UIComponent component )
    {
        return (String) component.getAttributes().get( "styleClass" );
    }

    protected String getCssClass( UIComponent component, String value, String defaultValue )
    {
        return value != null && value.length() > 0 ? value : defaultValue;
    }
}
