package com.lorvotor.faces.grid.component.html;

import com.lorvotor.faces.grid.component.GridView;
import com.lorvotor.faces.shared.context.FacesContextHelper;
import com.lorvotor.faces.shared.helpers.DataBindingHelper;
import com.lorvotor.faces.shared.version.UnificationHelper;
import com.lorvotor.faces.shared.version.UnifiedValueExpression;

import javax.faces.context.FacesContext;

/**
 * Grid view component holding CSS classes for the header, footer, columns and row states, plus an
 * overall style and style class. It is rendered by GridViewRenderer.
 */
public class HtmlGridView extends GridView
{
	public static String COMPONENT_FAMILY = "com.lorvotor.faces.grid.GridView";

	public static String COMPONENT_TYPE = "com.lorvotor.faces.grid.HtmlGridView";

	public static String RENDERER_TYPE = "com.lorvotor.faces.grid.GridViewRenderer";

	private String columnFooterStyleClass = null;

	private String columnHeaderStyleClass = null;

	private String columnStyleClass = null;

	private String footerStyleClass = null;

	private String headerStyleClass = null;

	private String rowAlternateStyleClass = null;

	private String rowHoverStyleClass = null;

	private String rowSelectedStyleClass = null;

	private String rowStyleClass = null;

	private String style = null;

	private String styleClass = null;

	public String getFamily()
	{
		return COMPONENT_FAMILY;
	}

	/**
	 * <p>
	 * A css class to apply to the column footer.
	 * </p>
	 */
	public String getColumnFooterStyleClass()
	{

		// Resolved through DataBindingHelper from the local field and the expression of the same
		// name. The other class getters follow this pattern.
		return DataBindingHelper.getBoundProperty(this
				.getFacesContext(), this.columnFooterStyleClass, this
				.getUnifiedValueExpression("columnFooterStyleClass"));

	}

/**
  	 * <p>
  	 * A css class to apply to the column header.
  	 * </p>
  	 */
  	public String getColumnHeaderStyleClass()
  	{
  
  		return DataBindingHelper.getBoundProperty(this
  				.getFacesContext(), this.columnHeaderStyleClass, this
  				.getUnifiedValueExpression("columnHeaderStyleClass"));
  
  	}

	/**
	 * <p>
	 * A css class to apply column's footer and detail cells.
	 * </p>
	 */
	public String getColumnStyleClass()
	{

		return DataBindingHelper.getBoundProperty(this
				.getFacesContext(), this.columnStyleClass, this
				.getUnifiedValueExpression("columnStyleClass"));

	}

/**
  	 * <p>
  	 * A css class to apply to the footer of the grid.
  	 * </p>
  	 */
  	public String getFooterStyleClass()
  	{
  
  		return DataBindingHelper.getBoundProperty(this
  				.getFacesContext(), this.footerStyleClass, this
  				.getUnifiedValueExpression("footerStyleClass"));
  
  	}

	/**
	 * <p>
	 * A css class to apply to the header of the grid.
	 * </p>
	 */
	public String getHeaderStyleClass()
	{

		return DataBindingHelper.getBoundProperty(this
				.getFacesContext(), this.headerStyleClass, this
				.getUnifiedValueExpression("headerStyleClass"));

	}

	/**
	 * <p>
	 * A css class to apply to an alternating row.
	 * </p>
	 */
	public String getRowAlternateStyleClass()
	{

		return DataBindingHelper.getBoundProperty(this
				.getFacesContext(), this.rowAlternateStyleClass, this
				.getUnifiedValueExpression("rowAlternateStyleClass"));

	}

/**
  	 * <p>
  	 * A css class to apply to cells onMouseOver event.
  	 * </p>
  	 */
  	public String getRowHoverStyleClass()
  	{
  
  		return DataBindingHelper.getBoundProperty(this
  				.getFacesContext(), this.rowHoverStyleClass, this
  				.getUnifiedValueExpression("rowHoverStyleClass"));
  
  	}

	/**
	 * <p>
	 * A css class to apply to the current row that was selected.
	 * </p>
	 */
	public String getRowSelectedStyleClass()
	{

		return DataBindingHelper.getBoundProperty(this
				.getFacesContext(), this.rowSelectedStyleClass, this
				.getUnifiedValueExpression("rowSelectedStyleClass"));

	}

/**
  	 * <p>
  	 * A css class to apply to row header and detail cells.
  	 * </p>
  	 */
  	public String getRowStyleClass()
  	{
  
  		return DataBindingHelper.getBoundProperty(this
  				.getFacesContext(), this.rowStyleClass, this
  				.getUnifiedValueExpression("rowStyleClass"));
  
  	}

	/**
	 * Evaluates the binding through DataBindingHelper with this component as the only parameter. A
	 * result that is not a String is turned into text with toString; a null result stays null.
	 */
	private String getStyleValueBinding(UnifiedValueExpression vb)
	{
		Object[] params = { this };

		Object boundValue = DataBindingHelper.getParameterisedBoundProperty(
				getFacesContext(), vb, params,this);

		if (boundValue instanceof String)
		{

			return (String) boundValue;

		}

		else
		{

			return boundValue == null ? null : boundValue.toString();

		}

	}

	/**
	 * Returns the style; a bound value is evaluated against the current
	 * data row and cached in the request under the client id.
	 */
	public String getStyle()
	{
		// A locally set style wins. The request cache and the binding are consulted only when the
		// local style is null.
		String result = style;
		if (result == null)
		{
			// The cache key is the client id plus "_STYLE", for example "form:grid_STYLE". Each
			// component keeps its own value for the rest of the request.
			String key = getClientId(getFacesContext()) + "_STYLE";
			result = (String) FacesContextHelper.getFromRequest(
					getFacesContext(), key);
			if (
					result == null
					)
			{

				UnifiedValueExpression vb = UnificationHelper
								.getUnifiedValueExpression(this, "style");

				if (vb != null)
				{

					// An expression that refers to the data row must see that row under the var
					// name. The row is pushed before evaluation and popped right after.
					if (this.isDataRowExpression(vb.getExpressionString()))
					{

						Object dr = this.getDataRow(this);
						if (dr != null)
						{
							this
									.pushDataRow(this.getFacesContext(), dr,
																this.getVar());

							result = getStyleValueBinding(vb);

							this.popDataRow(this.getFacesContext(), this.getVar());
						}
						else
						{
							// Without a current data row, the expression is evaluated as it
							// stands.
							result = getStyleValueBinding(vb);
						}
					}
					else
					{
						result = getStyleValueBinding(vb);
					}

					// A value is stored only when a binding exists. With no binding the method
					// returns null, and the lookup repeats on the next call.
					FacesContextHelper.putInRequest(getFacesContext(), key,
													result);
				}

			}

		}

		return result;

	}

	private String getStyleClassValueBinding(UnifiedValueExpression vb)
	{
		Object[] params = { this };

		Object boundValue = DataBindingHelper.getParameterisedBoundProperty(
				getFacesContext(), vb, params,this);

		if (boundValue instanceof String)
		{

			return (String) boundValue;

		}

		else
		{

			return boundValue == null ? null : boundValue.toString();

		}

	}

	/**
	 * Returns the style class; a bound value is evaluated against the
	 * current data row and cached in the request under the client id.
	 */
	public String getStyleClass()
	{
		// Same lookup order as getStyle: local value, then the request cache under the client id
		// plus "_STYLECLASS", then the binding.
		String result = styleClass;
		if (result == null)
		{
			String key = getClientId(getFacesContext()) + "_STYLECLASS";
			result = (String) FacesContextHelper.getFromRequest(
					getFacesContext(), key);
			if (
					result == null
					)
			{

				UnifiedValueExpression vb = UnificationHelper
								.getUnifiedValueExpression(this, "styleClass");

				if (vb != null)
				{

					if (this.isDataRowExpression(vb.getExpressionString()))
					{
						Object dr = this.getDataRow(this);
						if (dr != null)
						{
							this
									.pushDataRow(this.getFacesContext(), dr,
											this.getVar());

							result = this.getStyleClassValueBinding(vb);

							this.popDataRow(this.getFacesContext(), this.getVar());
						}
						else
						{
							result = this.getStyleClassValueBinding(vb);
						}
					}
					else
					{
						result = this.getStyleClassValueBinding(vb);
					}

					FacesContextHelper.putInRequest(getFacesContext(), key,
													result);
				}

			}

		}

		return result;

	}

	
	public void setColumnFooterStyleClass(String v)
	{

		this.columnFooterStyleClass = v;

	}

/**
  	 * <p>
  	 * A css class to apply to the column header.
  	 * </p>
  	 */
  	public void setColumnHeaderStyleClass(String v)
  	{
  
  		this.columnHeaderStyleClass = v;
  
  	}

	public void setColumnStyleClass(String v)
	{
		this.columnStyleClass = v;
	}

	public void setFooterStyleClass(String v)
	{

		this.footerStyleClass = v;

	}

/**
  	 * <p>
  	 * A css class to apply to the header of the grid.
  	 * </p>
  	 */
  	public void setHeaderStyleClass(String v)
  	{
  
  		this.headerStyleClass = v;
  
  	}

	/**
	 * <p>
	 * A css class to apply to an alternating row.
	 * </p>
	 */
	public void setRowAlternateStyleClass(String cssClass)
	{

		this.rowAlternateStyleClass = cssClass;

	}

/**
  	 * <p>
  	 * A css class to apply to cells onMouseOver event.
  	 * </p>
  	 */
  	public void setRowHoverStyleClass(String v)
  	{
  
  		this.rowHoverStyleClass = v;
  
  	}

	/**
	 * <p>
	 * A css class to apply to the current row that was selected.
	 * </p>
	 */
	public void setRowSelectedStyleClass(String styleClass)
	{

		this.rowSelectedStyleClass = styleClass;

	}

/**
  	 * <p>
  	 * A css class to apply to row header and detail cells.
  	 * </p>
  	 */
  	public void setRowStyleClass(String v)
  	{
  
  		this.rowStyleClass = v;
  
  	}

	public void setStyle(String v)
	{

		style = v;

	}

	public void setStyleClass(String cssClass)
	{

		this.styleClass = cssClass;

	}

	/**
	 * Expects the twelve-slot array from saveState. Slot 0 is the parent state, and slots 1 to 11
	 * are the fields in the order written there.
	 */
	public void restoreState(FacesContext context, Object state)
	{

		Object[] values = (Object[]) state;

		super.restoreState(context, values[0]);

		this.columnFooterStyleClass = (String) values[1];
		this.columnHeaderStyleClass =  (String) values[2];
		this.columnStyleClass = (String) values[3];
		this.footerStyleClass = (String) values[4];
		this.headerStyleClass = (String) values[5];
		this.rowAlternateStyleClass = (String) values[6];
		this.rowHoverStyleClass =  (String) values[7];
		this.rowSelectedStyleClass =  (String) values[8];
		this.rowStyleClass = (String) values[9];
		this.style = (String) values[10];
		this.styleClass =  (String) values[11];
	}

	public Object saveState(FacesContext context)
	{

		// Twelve slots: the parent state, then eleven fields. The index order is shared with
		// restoreState, so a new field needs the same index in both.
		Object values[] = new Object[12];

		values[0] = super.saveState(context);
		values[1] = this.columnFooterStyleClass;
		values[2] = this.columnHeaderStyleClass;
		values[3] = this.columnStyleClass;
		values[4] = this.footerStyleClass;
		values[5] = this.headerStyleClass;
		values[6] = this.rowAlternateStyleClass;
		values[7] = this.rowHoverStyleClass;
		values[8] = this.rowSelectedStyleClass;
		values[9] = this.rowStyleClass;
		values[10] = this.style;
		values[11] = this.styleClass;

		return values;
	}

}
