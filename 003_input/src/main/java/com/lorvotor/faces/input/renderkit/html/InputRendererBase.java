package com.lorvotor.faces.input.renderkit.html;

import com.lorvotor.faces.input.component.html.HtmlInputBase;
import com.lorvotor.faces.shared.component.ClientEventsBase;
import com.lorvotor.faces.shared.helpers.UIComponentHelper;
import com.lorvotor.faces.shared.renderkit.html.BaseHtmlInputRenderer;

import java.io.IOException;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

/**
 * What the renderers of the input controls share: a disabled control posts nothing, and the
 * handlers of a client-events child go to the control's script init.
 */
public abstract class InputRendererBase extends BaseHtmlInputRenderer
{
    public void decode( FacesContext context, UIComponent component )
    {
        if ( !( (HtmlInputBase) component ).isDisabled() )
            decodeEnabled( context, component );
    }

    protected void decodeEnabled( FacesContext context, UIComponent component )
    {
        super.decode( context, component );
    }

    protected void writeStyle( ResponseWriter writer, HtmlInputBase input ) throws IOException
    {
        writeAttribute( writer, "style", input.getStyle(), "style" );
        writeAttribute( writer, "class", input.getStyleClass(), "styleClass" );
    }

    /**
     * Writes the script include and the script init of the control's client events, as
     * DateChooserRenderer does, when the control has a client-events child.
     */
    protected void writeClientEvents( FacesContext context, ResponseWriter writer, UIComponent component ) throws IOException
    {
        ClientEventsBase events = (ClientEventsBase) UIComponentHelper.getChildFromClass( component, ClientEventsBase.class );
        if ( events == null )
            return;
        writeIgfBootstrap( context, writer );
        writeJavascriptEmbededOnLoad( context, writer, "ig.input.initInput(\"" + component.getClientId( context ) + "\", ["
            + events.getEventsAsList() + "]);" );
    }
}
