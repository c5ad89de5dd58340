package com.lorvotor.faces.input.taglib.html;

import com.lorvotor.faces.input.component.html.HtmlInputRegularExpressionClientEvents;
import com.lorvotor.faces.shared.version.UnificationHelper;
import com.lorvotor.faces.shared.version.UnifiedComponentTag;

import javax.faces.component.UIComponent;

/**
 * Sets client-side event scripts on an InputRegularExpression object. 
 */
public class InputRegularExpressionClientEventsTag extends UnifiedComponentTag 
{
    // === field declarations ==============================================================================
    
        private Object initialize;
        /**
         * Each handler is held as a literal script string or an expression; null means the
         * attribute was not given and the component keeps its own value.
         */
        private Object onBlur;
        private Object onChange;
        private Object onFocus;
        private Object onSelect;
    
    
    // === properties ======================================================================================
  
        /*
         * Gets the component type for this component
         */
        public String getComponentType() { return HtmlInputRegularExpressionClientEvents.COMPONENT_TYPE; }

        /*
         * Gets the renderer type for this component
         */
        public String getRendererType() { return HtmlInputRegularExpressionClientEvents.RENDERER_TYPE; }
    
    
    // === public methods ==================================================================================
        
        /*
         * Resets properties
         */
        public void release() 
        {
            // Clearing every field after the base release keeps a reused tag handler from passing
            // scripts on to the next tag. Any field added above must also be cleared here.
            super.release();
            initialize = null; 
            onBlur = null; 
            onChange = null; 
            onFocus = null; 
            onSelect = null; 
        }
    
    // === property setters ================================================================================
    
        /**
         *   
         * A String value.<br/><br/>The script to execute when the initialize event occurs.<br/>
         * 
         */
        public void setInitialize(Object newValue) { initialize = newValue; }

        /**
         *   
         * A String value.<br/><br/>The script to execute when the onBlur event occurs.<br/>
         * 
         */
        public void setOnBlur(Object newValue) { onBlur = newValue; }

        /**
         *   
         * A String value.<br/><br/>The script to execute when the onChange event occurs.<br/>
         * 
         */
        public void setOnChange(Object newValue) { onChange = newValue; }

        /**
         *   
         * A String value.<br/><br/>The script to execute when the onFocus event occurs.<br/>
         * 
         */
        public void setOnFocus(Object newValue) { onFocus = newValue; }

        /**
         *   
         * A String value.<br/><br/>The script to execute when the onSelect event occurs.<br/>
         * 
         */
        public void setOnSelect(Object newValue) { onSelect = newValue; }

    
    
    // === UIComponentTag implementation ===================================================================
    
        /*
         * Assigns property values from tag attributes to component. Only set a value if tag attribute is set.
         */
        protected void setProperties(UIComponent component) 
        {
            super.setProperties(component);
            
            // The cast goes through Object so it compiles whatever the static relation between the
            // two types. A component of another type still fails at run time with a
            // ClassCastException.
            HtmlInputRegularExpressionClientEvents targetComponent = (HtmlInputRegularExpressionClientEvents)(Object)component;

      
            // Each handler below is stored as an expression when given as one, otherwise set as a
            // plain script string. There is no try block here, so an exception raised while
            // setting a handler propagates to the caller.
            if (initialize != null) { 
                if (isValueExpression(initialize)) {
          targetComponent.setUnifiedValueExpression( 
            "initialize", UnificationHelper.createUnifiedValueExpression(getFacesContext(), initialize) 
          );
                } else {
                    targetComponent.setInitialize((String)initialize);
                }
            } 
     
            if (onBlur != null) { 
                if (isValueExpression(onBlur)) {
          targetComponent.setUnifiedValueExpression( 
            "onBlur", UnificationHelper.createUnifiedValueExpression(getFacesContext(), onBlur) 
          );
                } else {
                    targetComponent.setOnBlur((String)onBlur);
                }
            } 
     
            if (onChange != null) { 
                if (isValueExpression(onChange)) {
          targetComponent.setUnifiedValueExpression( 
            "onChange", UnificationHelper.createUnifiedValueExpression(getFacesContext(), onChange) 
          );
                } else {
                    targetComponent.setOnChange((String)onChange);
                }
            } 
     
            if (onFocus != null) { 
                if (isValueExpression(onFocus)) {
          targetComponent.setUnifiedValueExpression( 
            "onFocus", UnificationHelper.createUnifiedValueExpression(getFacesContext(), onFocus) 
          );
                } else {
                    targetComponent.setOnFocus((String)onFocus);
                }
            } 
     
            if (onSelect != null) { 
                if (isValueExpression(onSelect)) {
          targetComponent.setUnifiedValueExpression( 
            "onSelect", UnificationHelper.createUnifiedValueExpression(getFacesContext(), onSelect) 
          );
                } else {
                    targetComponent.setOnSelect((String)onSelect);
                }
            } 
        } 
  
}
