/*
 * Connects a JSP tag to an HtmlRadioButtonClientEvents component that holds four script-event
 * attributes. Each setter stores its attribute as an Object. setProperties then, for every
 * non-null attribute, binds an expression under the property name or casts the value to String and
 * sets it. release nulls all four fields so a reused instance starts empty.
 */
package com.lorvotor.faces.input.taglib.html;

import com.lorvotor.faces.input.component.html.HtmlRadioButtonClientEvents;
import com.lorvotor.faces.shared.version.UnificationHelper;
import com.lorvotor.faces.shared.version.UnifiedComponentTag;

import javax.faces.component.UIComponent;

/**
 * RadioButtonClientEventsTag
 */
public class RadioButtonClientEventsTag extends UnifiedComponentTag 
{

    /** Creates a new instance of RadioButtonClientEventsTag */
    public RadioButtonClientEventsTag()
    {
    }

    /**
     * getComponentType
     */
    public String getComponentType()
    {
        // setProperties casts the component created for this type to HtmlRadioButtonClientEvents
        // and fails if another class is created.
        return HtmlRadioButtonClientEvents.COMPONENT_TYPE;
    }

    /**
     * getRendererType
     */ 
    public String getRendererType()
    {
        return HtmlRadioButtonClientEvents.RENDERER_TYPE;
    }


    /**
     * release
     */
    public void release()
    {
        // Every attribute field is nulled after the base release. A field left set would otherwise
        // be applied again to the next component.
        super.release();

        this.initialize = null;
        this.onBlur = null;
        this.onFocus = null;
        this.onChange = null;
    }


    protected void setProperties( UIComponent component)
    {        
        // Base properties go first, so the four attributes below are set after anything the base
        // applies.
        super.setProperties( component);
        // The cast through Object compiles whatever the declared types are, but at run time it
        // throws ClassCastException if the component is some other class.
        HtmlRadioButtonClientEvents targetComponent = 
			(HtmlRadioButtonClientEvents) (Object) component;

        if (this.initialize != null) 
        {
            // Check to see if the new object is a value expression
            if (isValueExpression( this.initialize)) 
            {		
                // Any expression is bound, including a literal one. The component resolves the
                // script text from the expression rather than receiving it here.
                targetComponent.setUnifiedValueExpression("initialize", 
					UnificationHelper.createUnifiedValueExpression(
						getFacesContext(), this.initialize));
            }
            else
            {
                // A non-String, non-expression value fails this cast with ClassCastException.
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

        if (this.onChange != null) 
        {
            // Check to see if the new object is a value expression
            if (isValueExpression( this.onChange)) 
            {		
                targetComponent.setUnifiedValueExpression("onChange", 
					UnificationHelper.createUnifiedValueExpression(
						getFacesContext(), this.onChange));
            }
            else
            {
                targetComponent.setOnChange(
					(String) this.onChange); 
            }
        }
    }

    /**
     * A null field means the attribute was not given, and setProperties then leaves that property
     * untouched.
     */
    private Object initialize;
    private Object onBlur;
    private Object onFocus;
    private Object onChange;

    /**
     * Setters only store their argument; setProperties does all the checking and conversion.
     */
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

    public void setOnChange(Object newValue)
    {
        this.onChange = newValue;
    }
}
