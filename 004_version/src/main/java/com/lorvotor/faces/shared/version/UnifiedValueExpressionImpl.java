package com.lorvotor.faces.shared.version;

import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;

/**
 * The UnifiedValueExpression interface abstracts the difference between a number of interfaces 
 * available in JSF 1.2 and the old way to reference methods and properties 
 * with MethodBinding and ValueBinding in JSF 1.1.
 * 
 * This implementation of a UnifiedValueExpresion wraps a ValueBinding.
 */
public class UnifiedValueExpressionImpl implements UnifiedValueExpression {

	// wrapped value binding
	private ValueBinding valueBinding;


	public UnifiedValueExpressionImpl(ValueBinding expr) {
		valueBinding = expr;
	}

	public String getExpressionString() {
		return valueBinding != null ? valueBinding.getExpressionString() : null;
	}

	public Object getValueExpression() { return valueBinding; }

	public Object getValue(FacesContext context) { 
		return valueBinding != null ? valueBinding.getValue(context) : null;
	}

	public Class getType(FacesContext context) {
		return valueBinding != null ? valueBinding.getType(context) : null;
	}

	/**
	 * With no binding, the value is dropped without error.
	 */
	public void setValue(FacesContext context, Object value) {
		if(valueBinding != null) {
			valueBinding.setValue(context, value);
		}
	}

	/**
	 * Only an expression written entirely as "#{...}" counts as non-literal. "#{a.b}" gives false,
	 * while "${a}", "x#{a}" and a null binding give true.
	 */
	public boolean isLiteral() {
		if(valueBinding != null) {
			String str = valueBinding.getExpressionString();
			if(str.startsWith("#{") && str.endsWith("}") ) {
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Only null and "" count as empty. " " does not.
	 */
	public boolean isEmpty(FacesContext context){
		Object value = getValue(context); 
		return (value == null) || (value instanceof String && (((String)value).length() == 0)); 
	}
}
