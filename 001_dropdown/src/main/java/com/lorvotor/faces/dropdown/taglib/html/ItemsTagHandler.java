package com.lorvotor.faces.dropdown.taglib.html;

import com.sun.facelets.tag.jsf.ComponentConfig;
import com.sun.facelets.tag.jsf.ComponentHandler;

/**
 * Wrapper class to attach the items component
 *
 */
public class ItemsTagHandler extends ComponentHandler
{
	/**
	 * Constructor
	 *
	 * @param config internal JSF Facelets compiler object.
	 */
	public ItemsTagHandler(ComponentConfig config)
	{
		// All behaviour comes from ComponentHandler. The config supplies the component and
		// renderer types.
		super(config);
	}
}
