package com.lorvotor.faces.dropdown.taglib.html;

import com.lorvotor.faces.shared.version.UnifiedComponentTag;

/**
 * Wrapper class to attach the item component
 *
 */
public class ItemTag extends UnifiedComponentTag
{
	/**
	 * Returns the component type
	 */
	public String getComponentType()
	{
		// Returns null, because this tag names no component type of its own.
		return null;
	}

	/**
	 * Returns the renderer type
	 */
	public String getRendererType()
	{
		// Returns null, because this tag names no renderer type of its own.
		return null;
	}
}
