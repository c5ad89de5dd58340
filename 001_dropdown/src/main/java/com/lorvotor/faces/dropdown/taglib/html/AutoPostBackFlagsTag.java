/*
 * Copies two auto-postback switches from a JSP tag onto a DropDownAutoPostBackFlags component. The
 * setters keep the raw attribute values, setProperties turns each one into a Boolean or an
 * expression binding on the component, and release clears both so a reused tag handler starts
 * empty.
 */
package com.lorvotor.faces.dropdown.taglib.html;

import com.lorvotor.faces.dropdown.component.DropDownAutoPostBackFlags;
import com.lorvotor.faces.shared.version.UnificationHelper;
import com.lorvotor.faces.shared.version.UnifiedComponentTag;
import com.lorvotor.faces.shared.version.UnifiedValueExpression;

import javax.faces.component.UIComponent;

/**
 * <p>
 * Tag implementation for {@link DropDownAutoPostBackFlags}
 * </p>
 */
public class AutoPostBackFlagsTag extends UnifiedComponentTag {

	/**
	 * Raw attribute values, null when the page leaves the attribute out.
	 */
	private Object selectionIndexChanged;
	private Object valueChanged;

	public String getComponentType() {
		return DropDownAutoPostBackFlags.COMPONENT_TYPE;
	}

	public String getRendererType() {
		return DropDownAutoPostBackFlags.RENDERER_TYPE;
	}

	public void release() {
		super.release();
		selectionIndexChanged = null;
		valueChanged = null;
	}

	public void setSelectionIndexChanged(Object selectionChanged) {
		this.selectionIndexChanged = selectionChanged;
	}

	public void setValueChanged(Object valueChanged) {
		this.valueChanged = valueChanged;
	}

	protected void setProperties(UIComponent component) {
		super.setProperties(component);

		DropDownAutoPostBackFlags targetComponent = (DropDownAutoPostBackFlags) component;

		if (selectionIndexChanged != null) {
			if (isValueExpression(selectionIndexChanged)) {
				UnifiedValueExpression expr = UnificationHelper
						.createUnifiedValueExpression(getFacesContext(),
								selectionIndexChanged);
				// A literal expression has nothing to resolve, so its text is parsed at once;
				// Boolean.valueOf gives true only for "true" in any letter case, so "TRUE" yields
				// true and "yes" yields false.
				if (expr.isLiteral()) {
					targetComponent.setSelectionIndexChanged(Boolean.valueOf(expr.getExpressionString()));
				} else {
					// A non-literal expression is kept on the component and evaluated when the
					// flag is read.
					targetComponent.setUnifiedValueExpression(
							"selectionIndexChanged", expr);
				}
			} else {
				// A plain value must be a String and is parsed by the same rule.
				targetComponent.setSelectionIndexChanged(Boolean
						.valueOf((String) selectionIndexChanged));
			}
		}

		if (valueChanged != null) {
			if (isValueExpression(valueChanged)) {
				UnifiedValueExpression expr = UnificationHelper
						.createUnifiedValueExpression(getFacesContext(),
								valueChanged);
				if (expr.isLiteral()) {
					targetComponent.setValueChanged(Boolean.valueOf(expr.getExpressionString()));
				} else {
					targetComponent.setUnifiedValueExpression("valueChanged",
							expr);
				}
			} else {
				targetComponent.setValueChanged(Boolean
						.valueOf((String) valueChanged));
			}
		}
	}
}
