/*
 * Holds the CSS class names a drop-down list item uses for its normal, disabled, focused and
 * hovered looks, on top of DropDownItem. Each name starts with an igdd_ default and can be
 * replaced through its setter. The setters take any string, null included, without checks.
 */
package com.lorvotor.faces.dropdown.component.html;

import com.lorvotor.faces.dropdown.component.DropDownItem;

public class HtmlDropDownItem extends DropDownItem
{

    private String cssClass = "igdd_ListItem";
    private String cssDisabled = "igdd_ListItemDisabled";
    private String cssFocus = "igdd_ListItemFocus";
    private String cssHover = "igdd_ListItemHover";

    public String getCssClass() {

        return cssClass;

    }

    public void setCssClass(String newClass) {

        cssClass = newClass;

    }

    public String getCssDisabled() {

        return this.cssDisabled;

    }

    public String getCssFocus() {

        return this.cssFocus;

    }

    public String getCssHover() {

        return this.cssHover;

    }

    public void setCssDisabled(String newCssDisabled) {

        this.cssDisabled = newCssDisabled;

    }

    public void setCssFocus(String newCssFocus) {

        this.cssFocus = newCssFocus;

    }

    public void setCssHover(String newCssHover) {

        this.cssHover = newCssHover;
    }

}
