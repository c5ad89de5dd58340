/*
 * Tag handler that passes five client-side event attributes (initialize, onBlur, onChange,
 * onFocus, onSelect) from the tag to an HtmlInputEmailClientEvents component. The setters store
 * raw objects. setProperties binds any expression on the component under the property name, or
 * sets a plain string directly, and release nulls the fields so a reused handler starts empty.
 */
package com.lorvotor.faces.input.taglib.html;

import com.lorvotor.faces.input.component.html.HtmlInputEmailClientEvents;
import com.lorvotor.faces.shared.version.UnificationHelper;
import com.lorvotor.faces.shared.version.UnifiedComponentTag;

import javax.faces.component.UIComponent;

public class InputEmailClientEventsTag extends UnifiedComponentTag
{
	/**
	 * Each field holds either a String or an expression object, and stays null until the container
	 * calls its setter.
	 */
	private Object initialize;
	public void setInitialize(Object newValue)
	{
		initialize = newValue;
	}
	private Object onBlur;
	public void setOnBlur(Object newValue)
	{
		onBlur = newValue;
	}
	private Object onChange;
	public void setOnChange(Object newValue)
	{
		onChange = newValue;
	}
	private Object onFocus;
	public void setOnFocus(Object newValue)
	{
		onFocus = newValue;
	}
	private Object onSelect;
	public void setOnSelect(Object newValue)
	{
		onSelect = newValue;
	}
	public String getComponentType()
	{
		return HtmlInputEmailClientEvents.COMPONENT_TYPE;
	}
	public String getRendererType()
	{
		return HtmlInputEmailClientEvents.RENDERER_TYPE;
	}
	public void release()
	{
		super.release();
		initialize = null;
		onBlur = null;
		onChange = null;
		onFocus = null;
		onSelect = null;
	}
	/**
	 * Unlike the decimal input tag, this method has no try block: a non-expression attribute that
	 * is not a String throws ClassCastException and stops the remaining attributes from being
	 * applied. Expressions are bound even when literal.
	 */
	protected void setProperties(UIComponent component)
	{
		super.setProperties(component);
		HtmlInputEmailClientEvents targetComponent = (HtmlInputEmailClientEvents)(Object)component;
		// A null field means the attribute was absent, and this tag leaves that property of the
		// component alone.
		if(initialize != null)
		{
			if(isValueExpression(initialize))
			{
				targetComponent.setUnifiedValueExpression("initialize", UnificationHelper.createUnifiedValueExpression(getFacesContext(), initialize));
			}
			else
			{
				targetComponent.setInitialize((String)initialize);
			}
		}
		if(onBlur != null)
		{
			if(isValueExpression(onBlur))
			{
				targetComponent.setUnifiedValueExpression("onBlur", UnificationHelper.createUnifiedValueExpression(getFacesContext(), onBlur));
			}
			else
			{
				targetComponent.setOnBlur((String)onBlur);
			}
		}
		if(onChange != null)
		{
			if(isValueExpression(onChange))
			{
				targetComponent.setUnifiedValueExpression("onChange", UnificationHelper.createUnifiedValueExpression(getFacesContext(), onChange));
			}
			else
			{
				targetComponent.setOnChange((String)onChange);
			}
		}
		if(onFocus != null)
		{
			if(isValueExpression(onFocus))
			{
				targetComponent.setUnifiedValueExpression("onFocus", UnificationHelper.createUnifiedValueExpression(getFacesContext(), onFocus));
			}
			else
			{
				targetComponent.setOnFocus((String)onFocus);
			}
		}
		if(onSelect != null)
		{
			if(isValueExpression(onSelect))
			{
				targetComponent.setUnifiedValueExpression("onSelect", UnificationHelper.createUnifiedValueExpression(getFacesContext(), onSelect));
			}
			else
			{
				targetComponent.setOnSelect((String)onSelect);
			}
		}
	}
}
