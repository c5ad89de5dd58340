package com.lorvotor.faces.dropdown.taglib.html;

import com.lorvotor.faces.dropdown.component.DropDownItemTemplate;
import com.lorvotor.faces.shared.version.UnifiedComponentTag;

/**
 * Wrapper class to attach ItemTemplate component
 *
 */
public class DropDownItemTemplateTag extends UnifiedComponentTag
{

    /**
     * Returns the component type
     */
    public String getComponentType()
    {
        // Type and renderer both come from the component's own constants, so tag and component
        // stay in step.
        return DropDownItemTemplate.COMPONENT_TYPE;
    }

    /**
     * Returns the renderer type
     */
    public String getRendererType()
    {
        return DropDownItemTemplate.RENDERER_TYPE;
    }
    
    /**
     * Always reports true, whatever the component's state.
     */
    public boolean getRendersChildren()
    {
        return true;
    }
}
