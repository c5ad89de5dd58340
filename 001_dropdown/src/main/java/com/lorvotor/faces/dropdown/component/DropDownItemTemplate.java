/*
 * Declares a drop-down item template component with its own family and a named item-template
 * renderer type.
 */
package com.lorvotor.faces.dropdown.component;

import com.lorvotor.faces.shared.component.NAComponentBase;

import java.io.IOException;

import javax.faces.context.FacesContext;

public class DropDownItemTemplate extends NAComponentBase {

    public static String COMPONENT_FAMILY = "com.lorvotor.faces.dropdown.DropDownItemTemplate";
    public static String COMPONENT_TYPE = "com.lorvotor.faces.dropdown.DropDownItemTemplate";
    public static String RENDERER_TYPE = "com.lorvotor.faces.dropdown.DropDownItemTemplateRenderer";
    
    public DropDownItemTemplate() {
        super();

        setRendererType(RENDERER_TYPE);
    }
    
    public String getFamily() {
        return COMPONENT_FAMILY;
    }
    
    /**
     * Empty override, so the normal encode pass writes nothing for this component or its children.
     */
    public void encodeAll(FacesContext context) throws IOException {}
}
