package com.lorvotor.faces.dropdown.taglib.html;

import com.sun.facelets.tag.jsf.ComponentConfig;
import com.sun.facelets.tag.jsf.ComponentHandler;

/**
 * Wrapper class to attach the footer component
 *
 */
public class FooterTagHandler extends ComponentHandler
{
	/**
	 * Constructor
	 *
	 * @param config internal JSF Facelets compiler object.
	 */
	public FooterTagHandler(ComponentConfig config)
	{
		// All behaviour comes from ComponentHandler. The config supplies the component and
		// renderer types.
		super(config);
	}
}
