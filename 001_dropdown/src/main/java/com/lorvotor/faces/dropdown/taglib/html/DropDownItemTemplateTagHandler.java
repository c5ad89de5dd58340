package com.lorvotor.faces.dropdown.taglib.html;

import com.sun.facelets.tag.jsf.ComponentConfig;
import com.sun.facelets.tag.jsf.ComponentHandler;

/**
 * Wrapper class to attach ItemTemplate component
 *
 */
public class DropDownItemTemplateTagHandler extends ComponentHandler
{

	/**
	 * Constructor
	 *
	 * @param config internal JSF Facelets compiler object.
	 */
	public DropDownItemTemplateTagHandler(ComponentConfig config)
	{
		// All behaviour comes from ComponentHandler. The config supplies the component and
		// renderer types.
		super(config);
	}
}
