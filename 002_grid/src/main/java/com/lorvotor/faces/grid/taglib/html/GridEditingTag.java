/*
 * Buffers the attributes of a grid editing tag and copies them onto an HtmlGridEditing component
 * when the tag builds it. Each setter only stores its raw value, which may be plain text or an
 * expression. setProperties then decides, attribute by attribute, whether to bind a value
 * expression, bind a method expression, or convert the text and set it directly. The boolean
 * switches turn a literal expression into a Boolean at once, the edit and update modes stay
 * strings, and an unset update mode falls back to the edit mode. release empties the buffer
 * between uses.
 */
package com.lorvotor.faces.grid.taglib.html;

import com.lorvotor.faces.grid.component.html.HtmlGridEditing;
import com.lorvotor.faces.grid.event.CellValueChangeEvent;
import com.lorvotor.faces.grid.event.RowValueChangeEvent;
import com.lorvotor.faces.shared.helpers.Bundle;
import com.lorvotor.faces.shared.version.UnificationHelper;
import com.lorvotor.faces.shared.version.UnifiedComponentTag;
import com.lorvotor.faces.shared.version.UnifiedMethodExpression;
import com.lorvotor.faces.shared.version.UnifiedValueExpression;

import javax.faces.component.UIComponent;

/**
 * The inherited isValueExpression and getFacesContext decide how each buffered attribute is
 * applied.
 */
public class GridEditingTag extends UnifiedComponentTag {


	// Properties
    public String getComponentType() 
    { 
        // JSF creates a component of this type for the tag, which is why setProperties can cast it
        // to HtmlGridEditing.
        return HtmlGridEditing.COMPONENT_TYPE; 
    }
    
    public String getRendererType() 
    { 
        return HtmlGridEditing.RENDERER_TYPE; 
    }

    // Fields
    private  Object cellValueChangeListener;
    /**
     * Each field keeps the attribute exactly as its setter received it, either expression text or
     * plain text, and stays null when the attribute is absent; a null field leaves that component
     * property untouched.
     */
    private  Object editMode;
    private  Object enableOnActive;
    private  Object enableOnF2;
    private  Object enableOnKeyPress;
    private  Object enableOnMouseClick;
    private  Object rowValueChangeListener;
    private  Object updateMode;
   
    // Methods
    public void release()
    {
        // Clears every buffered attribute so a reused tag instance does not carry values into its
        // next use.
        super.release();
        cellValueChangeListener = null;
        editMode = null;
        enableOnActive = null;
        enableOnF2 = null;
        enableOnKeyPress = null;
        enableOnMouseClick = null;
        rowValueChangeListener = null;
        updateMode = null;
    }

    /**
     * The value is only stored here; setProperties later builds a method binding from it with one
     * CellValueChangeEvent parameter.
     */
    public void setCellValueChangeListener(Object newValue)
    {
        this.cellValueChangeListener = newValue;
    }

    public void setEditMode(Object newValue)
    {
        this.editMode = newValue;
    }

    public void setEnableOnActive(Object newValue)
    {
        this.enableOnActive = newValue;
    }

    public void setEnableOnF2(Object newValue)
    {
        this.enableOnF2 = newValue;
    }

    public void setEnableOnKeyPress(Object newValue)
    {
        this.enableOnKeyPress = newValue;
    }

    public void setEnableOnMouseClick(Object newValue)
    {
        this.enableOnMouseClick = newValue;
    }

    public void setRowValueChangeListener(Object newValue)
    {
        this.rowValueChangeListener = newValue;
    }

    public void setUpdateMode(Object newValue)
    {
        this.updateMode = newValue;
    }


    protected void setProperties(UIComponent component)
    {
        // The base class applies its shared attributes first. The cast assumes the component came
        // from getComponentType and throws ClassCastException otherwise.
        super.setProperties(component);
        HtmlGridEditing targetComponent = (HtmlGridEditing)component;
        // The listener is bound only when its value is an expression; any other value leaves the
        // component's listener as it was.
        if (cellValueChangeListener!=null && isValueExpression(this.cellValueChangeListener)) {
	        UnifiedMethodExpression vb = UnificationHelper.createUnifiedMethodExpression(this.getFacesContext(),this.cellValueChangeListener , argsCellValueChangeListener);
	        targetComponent.setCellValueChangeListener(vb);
        }
        
       // editMode has no literal shortcut: any expression, even a constant one, is stored as a
       // value expression, and plain text must be a String because of the cast.
       if (editMode!=null) {
    	   if (isValueExpression(this.editMode)) {
    			UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), this.editMode);
    			targetComponent.setUnifiedValueExpression("editMode", expr);
    	   }
       	   else {
       		targetComponent.setEditMode((String)editMode); 
       	   }
        }
       
       if (enableOnActive!=null) {
    	   if (isValueExpression(this.enableOnActive)) {
    			UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), this.enableOnActive);
                // A literal expression is evaluated once, here. Boolean.valueOf yields true only
                // for text equal to true ignoring case, so "TRUE" gives true and "yes" gives
                // false; any other expression is bound and resolved later.
                if (expr.isLiteral())
                    targetComponent.setEnableOnActive(Boolean.valueOf(expr.getExpressionString()));
                else
                    targetComponent.setUnifiedValueExpression("enableOnActive", expr);
    	   }
       	   else {
       		// Plain text follows the same Boolean.valueOf rule.
       		targetComponent.setEnableOnActive(Boolean.valueOf((String)enableOnActive)); 
       	   }
        }
       
       if (enableOnF2!=null) {
    	   if (isValueExpression(this.enableOnF2)) {
    			UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), this.enableOnF2);
                if (expr.isLiteral())
                    targetComponent.setEnableOnF2(Boolean.valueOf(expr.getExpressionString()));
                else
                    targetComponent.setUnifiedValueExpression("enableOnF2", expr);
    	   }
       	   else {
       		targetComponent.setEnableOnF2(Boolean.valueOf((String)enableOnF2)); 
       	   }
        }
        
       if (enableOnKeyPress!=null) {
    	   if (isValueExpression(this.enableOnKeyPress)) {
    			UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), this.enableOnKeyPress);
                if (expr.isLiteral())
                    targetComponent.setEnableOnKeyPress(Boolean.valueOf(expr.getExpressionString()));
                else
                    targetComponent.setUnifiedValueExpression("enableOnKeyPress", expr);
    	   }
       	   else {
       		targetComponent.setEnableOnKeyPress(Boolean.valueOf((String)enableOnKeyPress)); 
       	   }
        }
       
       // Unlike the other enable switches, this one is passed as a String, and its expressions are
       // always bound, even literal ones.
       if (enableOnMouseClick!=null) {
    	   if (isValueExpression(this.enableOnMouseClick)) {
    			UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), this.enableOnMouseClick);
    			targetComponent.setUnifiedValueExpression("enableOnMouseClick", expr);
    	   }
       	   else {
       		targetComponent.setEnableOnMouseClick((String)enableOnMouseClick); 
       	   }
        }
       
       // As with the cell listener, only an expression becomes a method binding, here with one
       // RowValueChangeEvent parameter.
       if (rowValueChangeListener!=null && isValueExpression(this.rowValueChangeListener)){
	        UnifiedMethodExpression vb =  UnificationHelper.createUnifiedMethodExpression(this.getFacesContext(),this.rowValueChangeListener, argsRowValueChangeListener);
	        targetComponent.setRowValueChangeListener(vb);
       }

       // without an explicit update mode the edit mode is used, so an editMode expression is
       // bound as updateMode too
       Object updateMode = this.updateMode != null ? this.updateMode : editMode;
       // The local shadows the field, so the field keeps its own value. For example, with
       // updateMode unset and editMode "cell", the call is setUpdateMode("cell"); an explicit
       // updateMode always wins over editMode.
       if (updateMode!=null) {
    	   if (isValueExpression(updateMode)) {
    			UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), updateMode);
    			targetComponent.setUnifiedValueExpression("updateMode", expr); 
    	   }
       	   else {
       		targetComponent.setUpdateMode((String)updateMode); 
       	   }
        }
    }
    
    private static final String DEFAULT_TAG_NAME = "gridEditing";
    /**
     * Parameter types for the listener method expressions.
     */
    private final static Class[] argsCellValueChangeListener = new Class[] {CellValueChangeEvent.class};
    private final static Class[] argsRowValueChangeListener = new Class[] {RowValueChangeEvent.class};
    private static Bundle bundle = Bundle.getBundle("com.lorvotor.faces.grid.Messages", GridEditingTag.class.getClassLoader());
    private final static String ERROR_HANDLING_ROW_VALUE_CHANGE = "com.lorvotor.faces.grid.ERROR_HANDLING_ROW_VALUE_CHANGE";
    private final static String ERROR_HANDLING_CELL_VALUE_CHANGE = "com.lorvotor.faces.grid.ERROR_HANDLING_CELL_VALUE_CHANGE";
    private final static String ERROR_HANDLING_EDIT_MODE_INCORRECT_COMBINATION = "com.lorvotor.faces.grid.ERROR_HANDLING_EDIT_MODE_INCORRECT_COMBINATION";
}
