package com.lorvotor.faces.dropdown.taglib.html;

import com.lorvotor.faces.dropdown.component.DropDownHeader;
import com.lorvotor.faces.shared.version.UnifiedComponentTag;

/**
 * Wrapper class to attach the header component
 *
 */
public class HeaderTag extends UnifiedComponentTag
{
	/**
	 * Returns the component type
	 */
	public String getComponentType()
	{
		// Both types are read from DropDownHeader constants, so tag and component stay in step.
		return DropDownHeader.COMPONENT_TYPE;
	}

	/**
	 * Returns the renderer type
	 */
	public String getRendererType()
	{
		return DropDownHeader.RENDERER_TYPE;
	}
	
    /**
     * Always reports true, whatever the component's state.
     */
    public boolean getRendersChildren()
    {
        return true;
    }
}
