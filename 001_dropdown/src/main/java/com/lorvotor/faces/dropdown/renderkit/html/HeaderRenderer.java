package com.lorvotor.faces.dropdown.renderkit.html;

import com.lorvotor.faces.shared.renderkit.html.BaseHtmlRenderer;

/**
 * Rendering component for the drop down header.
 */
public class HeaderRenderer extends BaseHtmlRenderer {

	/**
	 * Returning false leaves encoding of child components to the JSF runtime.
	 */
	public boolean getRendersChildren() {
		return false;
	}

}
