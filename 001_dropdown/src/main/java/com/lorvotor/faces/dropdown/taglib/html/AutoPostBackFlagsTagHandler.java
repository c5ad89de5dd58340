/*
 * Facelets counterpart of the auto-postback flags tag. It reads the two attributes once, when the
 * handler is built. For each newly created DropDownAutoPostBackFlags component, it turns each
 * attribute that was given into either a value-expression binding or a fixed Boolean.
 */
package com.lorvotor.faces.dropdown.taglib.html;

import com.lorvotor.faces.dropdown.component.DropDownAutoPostBackFlags;
import com.lorvotor.faces.shared.version.UnificationHelper;
import com.lorvotor.faces.shared.version.UnifiedComponentTag;
import com.sun.facelets.FaceletContext;
import com.sun.facelets.tag.TagAttribute;
import com.sun.facelets.tag.jsf.ComponentConfig;
import com.sun.facelets.tag.jsf.ComponentHandler;

import javax.faces.component.UIComponent;

public class AutoPostBackFlagsTagHandler extends ComponentHandler {
    private TagAttribute selectionIndexChanged;
    private TagAttribute valueChanged;

    public AutoPostBackFlagsTagHandler(ComponentConfig config) {
        super(config);
        // getAttribute yields null for an attribute missing from the page, and onComponentCreated
        // then leaves that flag unset.
        selectionIndexChanged = getAttribute("selectionIndexChanged");
        valueChanged = getAttribute("valueChanged");
    }

    protected void onComponentCreated(FaceletContext ctx, UIComponent c, UIComponent parent) {
        DropDownAutoPostBackFlags targetComponent = (DropDownAutoPostBackFlags) c;

        if (selectionIndexChanged != null) {
            // Text that UnifiedComponentTag.isValueExpression accepts is bound as an expression
            // built from the raw attribute text, and the component evaluates it later.
            if (UnifiedComponentTag.isValueExpression(selectionIndexChanged.getValue())) {
                targetComponent
				.setUnifiedValueExpression("selectionIndexChanged",
								UnificationHelper
										.createUnifiedValueExpression(ctx.getFacesContext(),
												selectionIndexChanged.getValue()));
            } else {
                // Literal text is parsed directly: "true" in any letter case gives true, and
                // everything else gives false.
                if (selectionIndexChanged.isLiteral()) {
                    targetComponent.setSelectionIndexChanged(Boolean.valueOf(selectionIndexChanged.getValue()));
                } else {
                	// Otherwise the attribute is evaluated now against the Facelet context, and a
                	// Boolean result is used as is.
                	Object o = selectionIndexChanged.getObject(ctx);
                	if (o instanceof Boolean) {
                		targetComponent.setSelectionIndexChanged((Boolean)o);
                	} else {
                		// A non-Boolean result is evaluated a second time and must be a String,
                		// which is parsed as above; any other type throws ClassCastException, and
                		// a null result gives false.
                		targetComponent.setSelectionIndexChanged(Boolean.valueOf((String) selectionIndexChanged.getObject(ctx)));
                	}
                }
            }
        }

        // valueChanged goes through the same three-way choice as selectionIndexChanged.
        if (valueChanged != null) {
            if (UnifiedComponentTag.isValueExpression(valueChanged.getValue())) {
                targetComponent
				.setUnifiedValueExpression("valueChanged",
								UnificationHelper
										.createUnifiedValueExpression(ctx.getFacesContext(),
												valueChanged.getValue()));
            } else {
                if (valueChanged.isLiteral()) {
                    targetComponent.setValueChanged(Boolean.valueOf(valueChanged.getValue()));
                } else {
                	Object o = valueChanged.getObject(ctx);
                	if (o instanceof Boolean) {
                		targetComponent.setValueChanged((Boolean)o);
                	} else {
                		targetComponent.setValueChanged(Boolean.valueOf((String) valueChanged.getObject(ctx)));
                	}
                }
            }
        }
    }
}
