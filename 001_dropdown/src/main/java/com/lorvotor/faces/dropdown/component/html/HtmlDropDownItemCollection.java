package com.lorvotor.faces.dropdown.component.html;

import com.lorvotor.faces.dropdown.component.DropDownItemCollection;

/**
 *
 * Use this class to hold predefined and custom items for a DropDown.
 */
public class HtmlDropDownItemCollection extends DropDownItemCollection
{
}
