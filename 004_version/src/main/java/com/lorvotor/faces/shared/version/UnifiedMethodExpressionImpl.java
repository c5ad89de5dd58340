package com.lorvotor.faces.shared.version;

import javax.faces.context.FacesContext;
import javax.faces.el.MethodBinding;

/**
 * The UnifiedMethodExpression interface abstracts the difference between a number of interfaces 
 * available in JSF 1.2 and the old way to reference methods and properties 
 * with MethodBinding and ValueBinding in JSF 1.1.
 * 
 * This implementation of a UnifiedMethodExpresion wraps a MethodBinding.
 * 
 */
public class UnifiedMethodExpressionImpl implements UnifiedMethodExpression {

	// wrapped method binding
	private MethodBinding methodBinding;

	/**
	 * mb may be null. The getters then return null, and checkExistense does nothing.
	 */
	public UnifiedMethodExpressionImpl(MethodBinding mb) {
		methodBinding = mb;
	}

	public Object getMethodExpression() { return methodBinding; }

	public Object invoke(FacesContext context, Object[] params) {
		return methodBinding.invoke(context, params);
	}

	public Class getType(FacesContext context) {
		return methodBinding != null ? methodBinding.getType(context) : null;
	}

	public String getExpressionString() {
		return methodBinding != null ? methodBinding.getExpressionString() : null;
	}

	/**
	 * Resolving through getType lets a missing or unresolvable method surface as an exception
	 * without invoking it. A null binding passes silently.
	 */
	public void checkExistense(FacesContext context) throws Exception {
		if (methodBinding != null) {
			// Use the MethodBinding.getType() method to resolve the method.
			methodBinding.getType(context);
		}
	}
}
