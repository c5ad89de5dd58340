package com.lorvotor.faces.dropdown.renderkit.html;

import com.lorvotor.faces.shared.renderkit.html.BaseHtmlRenderer;

/**
 * <p>
 * Renderer of HTML content in HtmlDropDownItemTemplate component
 */
public class DropDownItemTemplateRenderer extends BaseHtmlRenderer {
	/**
	 * Returning false leaves encoding of child components to the JSF runtime.
	 */
	public boolean getRendersChildren() {
		return false;
	}
}
