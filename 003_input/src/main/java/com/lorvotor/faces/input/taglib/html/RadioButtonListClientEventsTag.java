/*
 * Connects a JSP tag to an HtmlRadioButtonListClientEvents component that holds five script-event
 * attributes for a radio-button list. The container fills the fields through the setters, and
 * setProperties pushes each non-null field to the component. An expression is bound under the
 * property name of the same spelling; any other value is cast to String and set directly. release
 * nulls all five fields so a reused tag instance leaves nothing behind for the next component.
 */
package com.lorvotor.faces.input.taglib.html;

import com.lorvotor.faces.input.component.html.HtmlRadioButtonListClientEvents;
import com.lorvotor.faces.shared.version.UnificationHelper;
import com.lorvotor.faces.shared.version.UnifiedComponentTag;

import javax.faces.component.UIComponent;

/**
 * RadioButtonListClientEventsTag
 */
public class RadioButtonListClientEventsTag extends UnifiedComponentTag 
{

    /** Creates a new instance of RadioButtonListClientEventsTag */
    public RadioButtonListClientEventsTag()
    {
    }

    /**
     * getComponentType
     */
    public String getComponentType()
    {
        // setProperties casts the component created for this type to
        // HtmlRadioButtonListClientEvents, so the two must match.
        return HtmlRadioButtonListClientEvents.COMPONENT_TYPE;
    }

    /**
     * getRendererType
     */ 
    public String getRendererType()
    {
        return HtmlRadioButtonListClientEvents.RENDERER_TYPE;
    }


    /**
     * release
     */
    public void release()
    {
        // All five attribute fields are cleared after the base release, including both
        // selected-item events. Any field missed here would leak into the next component that
        // setProperties configures.
        super.release();

        this.initialize = null;
        this.onBlur = null;
        this.onFocus = null;
        this.selectedItemChanged = null;
        this.selectedItemChanging = null;

    }


    protected void setProperties( UIComponent component)
    {        
        // The base class applies its properties before the five event attributes below.
        super.setProperties( component);
        // The cast through Object passes compilation, but it throws ClassCastException at run time
        // for any other component class.
        HtmlRadioButtonListClientEvents targetComponent = 
			(HtmlRadioButtonListClientEvents) (Object) component;

        if (this.initialize != null) 
        {
            // Check to see if the new object is a value expression
            if (isValueExpression( this.initialize)) 
            {		
                // Any expression is bound, including a literal one, with no isLiteral check. The
                // script text is therefore taken from the expression by the component.
                targetComponent.setUnifiedValueExpression("initialize", 
					UnificationHelper.createUnifiedValueExpression( 
						getFacesContext(), this.initialize));
            }
            else
            {
                targetComponent.setInitialize(
					(String) this.initialize); 
            }
        }

        if (this.onBlur != null) 
        {
            // Check to see if the new object is a value expression
            if (isValueExpression( this.onBlur)) 
            {		
                targetComponent.setUnifiedValueExpression("onBlur",
					UnificationHelper.createUnifiedValueExpression(
						getFacesContext(), this.onBlur));
            }
            else
            {
                targetComponent.setOnBlur(
					(String) this.onBlur); 
            }
        }

        if (this.onFocus != null) 
        {
            // Check to see if the new object is a value expression
            if (isValueExpression( this.onFocus)) 
            {		
                targetComponent.setUnifiedValueExpression("onFocus", 
					UnificationHelper.createUnifiedValueExpression(
						getFacesContext(), this.onFocus));
            }
            else
            {
                targetComponent.setOnFocus(
					(String) this.onFocus); 
            }
        }

        // selectedItemChanged and selectedItemChanging are handled independently. Either one may
        // be set without the other.
        if (this.selectedItemChanged != null) 
        {
            // Check to see if the new object is a value expression
            if (isValueExpression( this.selectedItemChanged)) 
            {		
                // The property name passed here must match the attribute the component reads, or
                // the bound expression is never used.
                targetComponent.setUnifiedValueExpression("selectedItemChanged",
					UnificationHelper.createUnifiedValueExpression(
						getFacesContext(), this.selectedItemChanged));
            }
            else
            {
                // A value that is neither an expression nor a String fails this cast with
                // ClassCastException.
                targetComponent.setSelectedItemChanged(
					(String) this.selectedItemChanged); 
            }
        }

        if (this.selectedItemChanging != null) 
        {
            // Check to see if the new object is a value expression
            if (isValueExpression( this.selectedItemChanging)) 
            {		
                targetComponent.setUnifiedValueExpression("selectedItemChanging",
				    UnificationHelper.createUnifiedValueExpression(
						getFacesContext(), this.selectedItemChanging));
            }
            else
            {
                targetComponent.setSelectedItemChanging(
					(String) this.selectedItemChanging); 
            }
        }
    }

    /**
     * Each field keeps the raw attribute object, either a String or an expression. A null field
     * means the attribute was absent from the tag.
     */
    private Object initialize;
    private Object onBlur;
    private Object onFocus;
    private Object selectedItemChanged;
    private Object selectedItemChanging;

    public void setInitialize(Object newValue)
    {
        this.initialize = newValue;
    }

    public void setOnBlur(Object newValue)
    {
        this.onBlur = newValue;
    }
    
    public void setOnFocus(Object newValue)
    {
        this.onFocus = newValue;
    }

    /**
     * This setter and the one below only store their argument; setProperties decides whether each
     * value is bound or set directly.
     */
    public void setSelectedItemChanged( Object newValue)
    {
        this.selectedItemChanged = newValue;
    }

    public void setSelectedItemChanging( Object newValue)
    {
        this.selectedItemChanging = newValue;
    }
}
