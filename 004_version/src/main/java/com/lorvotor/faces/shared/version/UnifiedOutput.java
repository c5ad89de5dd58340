package com.lorvotor.faces.shared.version;

import java.io.Serializable;

import javax.faces.component.UIComponentBase;
import javax.faces.component.UIOutput;
import javax.faces.context.FacesContext;
import javax.faces.el.MethodBinding;
import javax.faces.el.ValueBinding;

/**
 * The unified interfaces abstract the difference between a number of interfaces 
 * available in JSF 1.2 and the old way to reference methods and properties 
 * with MethodBinding and ValueBinding in JSF 1.1.
 * 
 * In class hierarchy extend UnifiedOutput in the place of UIOutput.
 */
public class UnifiedOutput extends UIOutput implements UnifiedComponent, Serializable {
	
	/**
	 * The result is a wrapper even when no binding exists for name. Its getters then return null.
	 */
	public UnifiedValueExpression getUnifiedValueExpression(String name) {
		return new UnifiedValueExpressionImpl(getValueBinding(name));
	}

	public Object getExpressionContext() {
		return getFacesContext();
	}

	/**
	 * vbe must be a UnifiedValueExpression that wraps a ValueBinding. Anything else throws
	 * ClassCastException.
	 */
	public void setUnifiedValueExpression(String name, Object vbe) {
		setValueBinding(name, (ValueBinding)((UnifiedValueExpression) vbe).getValueExpression());
	}

	/**
	 * Only the raw binding is saved, never the wrapper. restoreAttachedState wraps it again on the
	 * way back in.
	 */
	public static Object saveAttachedState(FacesContext context, Object object) {
		if (object instanceof UnifiedValueExpression) {
			return UIComponentBase.saveAttachedState(context, ((UnifiedValueExpression) object).getValueExpression());
		} else if (object instanceof UnifiedMethodExpression) {
			return UIComponentBase.saveAttachedState(context, ((UnifiedMethodExpression) object).getMethodExpression());
		}
		return UIComponentBase.saveAttachedState(context, object);
	}

	/**
	 * A restored MethodBinding or ValueBinding is wrapped again through UnificationHelper. Any
	 * other state object is returned as it is.
	 */
	public static Object restoreAttachedState(FacesContext context, Object stateObj) throws IllegalStateException {
		Object restored = UIComponentBase.restoreAttachedState(context, stateObj);
		if (restored instanceof MethodBinding) {
			return UnificationHelper.createUnifiedMethodExpression((MethodBinding)restored);
		} else if (restored instanceof ValueBinding) {
			return UnificationHelper.createUnifiedValueExpression(context, restored);
		} else {
			return restored;
		}
	}

	public String getExtendedClientId(FacesContext context){
		return getClientId(context);
	}

	public UnifiedComponent getMainComponent() {
		return this;
	}

}
