/*
 * Concrete HTML subclass of DropDownButton that adds no members of its own.
 */
package com.lorvotor.faces.dropdown.component.html;

import com.lorvotor.faces.dropdown.component.DropDownButton;

public class HtmlDropDownButton extends DropDownButton
{
}
