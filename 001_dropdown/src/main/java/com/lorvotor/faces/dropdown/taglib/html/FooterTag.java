package com.lorvotor.faces.dropdown.taglib.html;

import com.lorvotor.faces.dropdown.component.DropDownFooter;
import com.lorvotor.faces.shared.version.UnifiedComponentTag;

/**
 * Wrapper class to attach the footer component
 *
 */
public class FooterTag extends UnifiedComponentTag
{
	/**
	 * Returns the component type
	 */
	public String getComponentType()
	{
		// Both types are read from DropDownFooter constants, so tag and component stay in step.
		return DropDownFooter.COMPONENT_TYPE;
	}

	/**
	 * Returns the renderer type
	 */
	public String getRendererType()
	{
		return DropDownFooter.RENDERER_TYPE;
	}
	
    /**
     * Always reports true, whatever the component's state.
     */
    public boolean getRendersChildren()
    {
        return true;
    }
}
