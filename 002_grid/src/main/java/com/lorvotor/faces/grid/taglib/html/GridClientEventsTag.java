package com.lorvotor.faces.grid.taglib.html;

import com.lorvotor.faces.grid.component.html.HtmlGridClientEvents;
import com.lorvotor.faces.shared.version.UnificationHelper;
import com.lorvotor.faces.shared.version.UnifiedComponentTag;
import com.lorvotor.faces.shared.version.UnifiedValueExpression;

import javax.faces.component.UIComponent;

/**
 * JSP tag that collects the grid's client-side event handler attributes and copies them onto an
 * HtmlGridClientEvents component. Every attribute is held as an Object because it may arrive
 * either as a value expression or as a literal string. setProperties tells the two apart when the
 * component is configured.
 */
public class GridClientEventsTag extends UnifiedComponentTag
{

    //#region Overriden Methods

    /**
     * Retrieve the component type of this tag.
     *
     * @return The component type of this tag
     */
    public String getComponentType() {
        // Must stay consistent with the type that setProperties casts to. A component of a
        // different type makes that cast fail.
        return HtmlGridClientEvents.COMPONENT_TYPE;
    }

    /**
     * Retrieve the renderer type of this tag.
     *
     * @return The renderer type of this tag
     */
    public String getRendererType() {
        // Taken from the same component class as the component type, so the two stay paired.
        return HtmlGridClientEvents.RENDERER_TYPE ;
    }
    
    /**
     * Release resources of this tag.
     */
    public void release() {
        // Tag handler instances may be pooled and reused, so every attribute field is reset here.
        // A field left out would carry a handler from an earlier use of the tag into a later one
        // that omits that attribute. Any new attribute field needs a matching line in this method
        // as well as a block in setProperties.
        super.release();
        
        //EditMode
        enteredEditMode = null;
        enteringEditMode = null;
        exitedEditMode = null;
        exitingEditMode = null;
        
        //ActiveCell
        activeCellChanging = null;
        activeCellChanged = null;
        
        //Ajax
        ajaxRequesting = null;
        ajaxResponseCompleted = null;
        
        //Action
        cellClicked = null;
        cellUpdated = null;
        cellUpdating = null;
        
        //Action and Layout
        columnFixed = null;
        columnFixing = null;
        
        //Layout
        columnMoved = null;
        columnMoving = null;
        
        //Other
        columnSorted = null;
        columnSorting = null;
        initialize = null;
        
        //Paging Mode
        pageChanged = null;
        pageChanging = null;
           
        //Layout
        rowExpanded = null;
        rowExpanding = null;
        rowCollapsed = null;
        rowCollapsing = null;
        
        //SelectionMode
        rowSelectionChanged = null;
        rowSelectionChanging = null;
        
        //Filtering Mode
        dataFiltering = null;
        dataFiltered = null;
        columnFilterAdded = null;
        filterDropdownDisplaying = null;
        filterDropdownDisplayed = null;
        filterDropdownHiding = null;
        filterDropdownHidden = null;
        filterEnteringEditMode = null;
        filterEnteredEditMode = null;
        filterExitingEditMode = null;
        filterExitedEditMode = null;
        
        //Virtualization and Paging Mode
        moreRowsRequesting = null;
        moreRowsReceived = null;
    }
    
    //#endregion Overriden Methods
    
    //#region Interface Implementation

    //#region ActiveCell Implementation

    
    //ActiveCellChanged
    /**
     * Sets activeCellChanged property of HtmlGridClientEvents.
     * @param val -
     */
    public void setActiveCellChanged(Object val) {
        // The value is stored unconverted. Whether it is an expression or a literal is decided
        // only in setProperties, and a null here makes setProperties leave the property untouched.
        activeCellChanged = val;
    }
    
    
    
     //ActiveCellChanging
    /**
     * Sets activeCellChanging property of HtmlGridClientEvents.
     * @param val -
     */
    public void setActiveCellChanging(Object val) {
        activeCellChanging = val;
    }
    
    //#endregion ActiveCell Implementation
    

    //#region EditMode Implementation
    
    /**
     * Sets enteredEditMode property of HtmlGridClientEvents.
     * @param val -
     */
    public void setEnteredEditMode(Object val) {
        // Like every setter in this tag, this only records the attribute; nothing reaches the
        // component until setProperties runs.
        enteredEditMode = val;
    }
    
    /**
     * Sets enteringEditMode property of HtmlGridClientEvents.
     * @param val -
     */
    public void setEnteringEditMode(Object val) {
        enteringEditMode = val;
    }
    /**
     * Sets exitedEditMode property of HtmlGridClientEvents.
     * @param val -
     */
    public void setExitedEditMode(Object val) {
        exitedEditMode = val;
    }
    
    /**
     * Sets exitingEditMode property of HtmlGridClientEvents.
     * @param val -
     */
    public void setExitingEditMode(Object val) {
        exitingEditMode = val;
    }
    
    
    //#endregion EditMode Implementation
    
    
        
    
    //#region Ajax Implementation
    
    /**
     * Sets ajaxRequesting property of HtmlGridClientEvents.
     * @param val -
     */
    public void setAjaxRequesting(Object val) {
        ajaxRequesting = val;
    }
    
    /**
     * Sets ajaxResponseCompleted property of HtmlGridClientEvents.
     * @param val -
     */
    public void setAjaxResponseCompleted(Object val) {
        ajaxResponseCompleted = val;
    }
    
    
    //#endregion Ajax Implementation
    
    
    
    //#region Action Implementation
    /**
     * Sets cellClicked property of HtmlGridClientEvents.
     * @param val -
     */
    public void setCellClicked(Object val) {
        cellClicked = val;
    }
        
    /**
     * Sets cellUpdated property of HtmlGridClientEvents.
     * @param val -
     */
    public void setCellUpdated(Object val) {
        cellUpdated = val;
    }
    
    /**
     * Sets cellUpdating property of HtmlGridClientEvents.
     * @param val -
     */
    public void setCellUpdating(Object val) {
        cellUpdating = val;
    }
    
    //#endregion Action Implementation
    
    
    
    //#region Action and Layout Implementation
    /**
     * Sets columnFixed property of HtmlGridClientEvents.
     * @param val -
     */
    public void setColumnFixed(Object val) {
        columnFixed = val;
    }
    
    
    /**
     * Sets columnFixing property of HtmlGridClientEvents.
     * @param val -
     */
    public void setColumnFixing(Object val) {
        columnFixing = val;
    }
    //#endregion Action and Layout Implementation
    
        
    
    
    //#region Layout Implementation
    /**
     * Sets columnMoved property of HtmlGridClientEvents.
     * @param val -
     */
    public void setColumnMoved(Object val) {
        columnMoved = val;
    }
    
    
    /**
     * Sets columnMoving property of HtmlGridClientEvents.
     * @param val -
     */
    public void setColumnMoving(Object val) {
        columnMoving = val;
    }
    //#endregion Layout Implementation
    
    //#region Other Implementation
    /**
     * Sets columnSorted property of HtmlGridClientEvents.
     * @param val -
     */
    public void setColumnSorted(Object val) {
        columnSorted = val;
    }
    
    
    /**
     * Sets columnSorting property of HtmlGridClientEvents.
     * @param val -
     */
    public void setColumnSorting(Object val) {
        columnSorting = val;
    }
    
    /**
     * Sets initialize property of HtmlGridClientEvents.
     * @param val -
     */
    public void setInitialize(Object val) {
        initialize = val;
    }
    
    
    //#endregion Other Implementation
    
    

    //#region Paging Mode Implementation
    /**
     * Sets pageChanged property of HtmlGridClientEvents.
     * @param val -
     */
    public void setPageChanged(Object val) {
        pageChanged = val;
    }
    
     /**
     * Sets pageChanging property of HtmlGridClientEvents.
     * @param val -
     */
    public void setPageChanging(Object val) {
        pageChanging = val;
    }
    

    //#endregion Paging Mode Implementation
    
    //#region Layout Implementation


    /**
     * Sets rowExpanded property of HtmlGridClientEvents.
     * @param val -
     */
    public void setRowExpanded(Object val) {
        rowExpanded = val;
    }
    
     /**
     * Sets rowExpanding property of HtmlGridClientEvents.
     * @param val -
     */
    public void setRowExpanding(Object val) {
        rowExpanding = val;
    }
    

    //#endregion Layout Implementation
    
    //#region Layout Implementation


    /**
     * Sets rowCollapsed property of HtmlGridClientEvents.
     * @param val -
     */
    public void setRowCollapsed(Object val) {
        rowCollapsed = val;
    }

    
    /**
     * Sets rowCollapsing property of HtmlGridClientEvents.
     * @param val -
     */
    public void setRowCollapsing(Object val) {
        rowCollapsing = val;
    }
    //#endregion Layout Implementation
    

    //#region SelectionMode Implementation
   

    /**
     * Sets rowSelectionChanged property of HtmlGridClientEvents.
     * @param val -
     */
    public void setRowSelectionChanged(Object val) {
        rowSelectionChanged = val;
    }
    
    
    /**
     * Sets rowSelectionChanging property of HtmlGridClientEvents.
     * @param val -
     */
    public void setRowSelectionChanging(Object val) {
        rowSelectionChanging = val;
    }
    
    //#endregion SelectionMode Implementation
    //#region Filtering Mode Implementation   
    
    /**
     * Sets dataFiltering property of HtmlGridClientEvents.
     * @param val -
     */
    public void setDataFiltering(Object val) {
        dataFiltering = val;
    }
    
    /**
     * Sets dataFiltered property of HtmlGridClientEvents.
     * @param val -
     */
    public void setDataFiltered(Object val) {
        dataFiltered = val;
    }
    
    //#endregion Filtering Mode Implementation
    //#region Filtering Mode Implementation   
    
    /**
     * Sets filterDropdownDisplaying property of HtmlGridClientEvents.
     * @param val -
     */
    public void setFilterDropdownDisplaying(Object val) {
        filterDropdownDisplaying = val;
    }
    /**
     * Sets filterDropdownDisplayed property of HtmlGridClientEvents.
     * @param val -
     */
    public void setFilterDropdownDisplayed(Object val) {
        filterDropdownDisplayed = val;
    }
    
    /**
     * Sets filterDropdownHiding property of HtmlGridClientEvents.
     * @param val -
     */
    public void setFilterDropdownHiding(Object val) {
        filterDropdownHiding = val;
    }
    
    /**
     * Sets filterDropdownHidden property of HtmlGridClientEvents.
     * @param val -
     */
    public void setFilterDropdownHidden(Object val) {
        filterDropdownHidden = val;
    }
    

    //#endregion Filtering Mode Implementation
    //#region Filtering Mode Implementation
   
    
    /**
     * Sets filterEnteringEditMode property of HtmlGridClientEvents.
     * @param val -
     */
    public void setFilterEnteringEditMode(Object val) {
        filterEnteringEditMode = val;
    }
    
    /**
     * Sets filterEnteredEditMode property of HtmlGridClientEvents.
     * @param val -
     */
    public void setFilterEnteredEditMode(Object val) {
        filterEnteredEditMode = val;
    }
    /**
     * Sets filterExitingEditMode property of HtmlGridClientEvents.
     * @param val -
     */
    public void setFilterExitingEditMode(Object val) {
        filterExitingEditMode = val;
    }
    /**
     * Sets filterExitedEditMode property of HtmlGridClientEvents.
     * @param val -
     */
    public void setFilterExitedEditMode(Object val) {
        filterExitedEditMode = val;
    }
    
    //#endregion Filtering Mode Implementation
    //#region Virtualization and Paging Mode Implementation
   
    
    /**
     * Sets moreRowsRequesting property of HtmlGridClientEvents.
     * @param val -
     */
    public void setMoreRowsRequesting(Object val) {
        moreRowsRequesting = val;
    }
    
    /**
     * Sets moreRowsReceived property of HtmlGridClientEvents.
     * @param val -
     */
    public void setMoreRowsReceived(Object val) {
        moreRowsReceived = val;
    }
    

    //#endregion Virtualization and Paging Mode Implementation
    //#region Filtering Mode Implementation
    /**
     * Sets columnFilterAdded property of HtmlGridClientEvents.
     * @param val -
     */
    public void setColumnFilterAdded(Object val) {
        columnFilterAdded = val;
    }
    //#endregion Filtering Mode Implementation
    
    //#endregion Interface Implementation
    
    
    //#region Apply properties

    /**
     * Apply all GridClientEvents properties to the specified component.
     *
     * @param component -
     */
    protected void setProperties(UIComponent component) {
        // The base class applies its own attributes first; the event attributes below are set
        // afterwards on the same component.
        super.setProperties(component);
        // The cast assumes the component was created from getComponentType(). Any other component
        // type fails here with a ClassCastException before a single event attribute has been
        // copied.
        HtmlGridClientEvents targetComponent = (HtmlGridClientEvents) component;
        
        //#region ActiveCell                                    
        
        
        
        
        if (activeCellChanging != null) {
            // Each attribute below follows the same rule. Null means the page never set it, so the
            // component keeps whatever value it already holds. A value expression is stored under
            // the property name and resolved later by the component. Anything else must be a
            // String; a literal of any other type throws ClassCastException on the cast in the
            // else branch.
            if (isValueExpression(activeCellChanging)) {
                UnifiedValueExpression expr =
                UnificationHelper.createUnifiedValueExpression(getFacesContext(), activeCellChanging);
                // This key has to match the property name that the component reads the expression
                // from. Renaming a property means changing this literal together with the matching
                // setter call in the else branch.
                targetComponent.setUnifiedValueExpression("activeCellChanging",  expr);
            } else {
                //cast to string and pass it to target.
                targetComponent.setActiveCellChanging((String)activeCellChanging);
            }
        }
        
        if (activeCellChanged != null) {
            // Same rule as the block above: skipped when null, stored as an expression when it is
            // one, otherwise cast to String.
            if (isValueExpression(activeCellChanged)) {
                UnifiedValueExpression expr =
                UnificationHelper.createUnifiedValueExpression(getFacesContext(), activeCellChanged);
                targetComponent.setUnifiedValueExpression("activeCellChanged",  expr);
            } else {
                //cast to string and pass it to target.
                targetComponent.setActiveCellChanged((String)activeCellChanged);
            }
        }
        //#endregion ActiveCell
        
        //#region EditMode
        if (enteredEditMode != null) {
            // The four edit-mode handlers are independent; setting one does not require or imply
            // any of the others.
            if (isValueExpression(enteredEditMode)) {
                UnifiedValueExpression expr =
                UnificationHelper.createUnifiedValueExpression(getFacesContext(), enteredEditMode);
                targetComponent.setUnifiedValueExpression("enteredEditMode",  expr);
            } else {
                //cast to string and pass it to target.
                targetComponent.setEnteredEditMode((String)enteredEditMode);
            }
        }
        
        if (enteringEditMode != null) {
            if (isValueExpression(enteringEditMode)) {
                UnifiedValueExpression expr =
                UnificationHelper.createUnifiedValueExpression(getFacesContext(), enteringEditMode);
                targetComponent.setUnifiedValueExpression("enteringEditMode",  expr);
            } else {
                //cast to string and pass it to target.
                targetComponent.setEnteringEditMode((String)enteringEditMode);
            }
        }
        
        if (exitedEditMode != null) {
            if (isValueExpression(exitedEditMode)) {
                UnifiedValueExpression expr =
                UnificationHelper.createUnifiedValueExpression(getFacesContext(), exitedEditMode);
                targetComponent.setUnifiedValueExpression("exitedEditMode",  expr);
            } else {
                //cast to string and pass it to target.
                targetComponent.setExitedEditMode((String)exitedEditMode);
            }
        }
        
        if (exitingEditMode != null) {
            if (isValueExpression(exitingEditMode)) {
                UnifiedValueExpression expr =
                UnificationHelper.createUnifiedValueExpression(getFacesContext(), exitingEditMode);
                targetComponent.setUnifiedValueExpression("exitingEditMode",  expr);
            } else {
                //cast to string and pass it to target.
                targetComponent.setExitingEditMode((String)exitingEditMode);
            }
        }
        //#endregion EditMode
        
        //#region Ajax
             
        if (ajaxRequesting != null) {
            // Both Ajax handlers are optional; either can be set without the other.
            if (isValueExpression(ajaxRequesting)) {
                UnifiedValueExpression expr =
                UnificationHelper.createUnifiedValueExpression(getFacesContext(), ajaxRequesting);
                targetComponent.setUnifiedValueExpression("ajaxRequesting",  expr);
            } else {
                //cast to string and pass it to target.
                targetComponent.setAjaxRequesting((String)ajaxRequesting);
            }
        }
        
        if (ajaxResponseCompleted != null) {
            if (isValueExpression(ajaxResponseCompleted)) {
                UnifiedValueExpression expr =
                UnificationHelper.createUnifiedValueExpression(getFacesContext(), ajaxResponseCompleted);
                targetComponent.setUnifiedValueExpression("ajaxResponseCompleted",  expr);
            } else {
                //cast to string and pass it to target.
                targetComponent.setAjaxResponseCompleted((String)ajaxResponseCompleted);
            }
        }
        
        
        //#endregion Ajax        
        
        //#region Action                                        
        if (cellClicked != null) {
            if (isValueExpression(cellClicked)) {
                UnifiedValueExpression expr =
                UnificationHelper.createUnifiedValueExpression(getFacesContext(), cellClicked);
                targetComponent.setUnifiedValueExpression("cellClicked",  expr);
            } else {
                //cast to string and pass it to target.
                targetComponent.setCellClicked((String)cellClicked);
            }
        }
    
        if (cellUpdated != null) {
            if (isValueExpression(cellUpdated)) {
                UnifiedValueExpression expr =
                UnificationHelper.createUnifiedValueExpression(getFacesContext(), cellUpdated);
                targetComponent.setUnifiedValueExpression("cellUpdated",  expr);
            } else {
                //cast to string and pass it to target.
                targetComponent.setCellUpdated((String)cellUpdated);
            }
        }
        
        if (cellUpdating != null) {
            if (isValueExpression(cellUpdating)) {
                UnifiedValueExpression expr =
                UnificationHelper.createUnifiedValueExpression(getFacesContext(), cellUpdating);
                targetComponent.setUnifiedValueExpression("cellUpdating",  expr);
            } else {
                //cast to string and pass it to target.
                targetComponent.setCellUpdating((String)cellUpdating);
            }
        }
    
        //#endregion Action
        
        //#region Action and Layout   
        
        
        if (columnFixed != null) {
            // Expression keys in this section must match the property names exactly, including
            // case, or the component will not find them.
            if (isValueExpression(columnFixed)) {
                UnifiedValueExpression expr =
                UnificationHelper.createUnifiedValueExpression(getFacesContext(), columnFixed);
                targetComponent.setUnifiedValueExpression("columnFixed",  expr);
            } else {
                //cast to string and pass it to target.
                targetComponent.setColumnFixed((String)columnFixed);
            }
        }
        
        if (columnFixing != null) {
            if (isValueExpression(columnFixing)) {
                UnifiedValueExpression expr =
                UnificationHelper.createUnifiedValueExpression(getFacesContext(), columnFixing);
                targetComponent.setUnifiedValueExpression("columnFixing",  expr);
            } else {
                //cast to string and pass it to target.
                targetComponent.setColumnFixing((String)columnFixing);
            }
        }                                   
        //#endregion Action and Layout
        
        //#region Layout         
       
        
        if (columnMoved != null) {
            if (isValueExpression(columnMoved)) {
                UnifiedValueExpression expr =
                UnificationHelper.createUnifiedValueExpression(getFacesContext(), columnMoved);
                targetComponent.setUnifiedValueExpression("columnMoved",  expr);
            } else {
                //cast to string and pass it to target.
                targetComponent.setColumnMoved((String)columnMoved);
            }
        }
        
        
        if (columnMoving != null) {
            if (isValueExpression(columnMoving)) {
                UnifiedValueExpression expr =
                UnificationHelper.createUnifiedValueExpression(getFacesContext(), columnMoving);
                targetComponent.setUnifiedValueExpression("columnMoving",  expr);
            } else {
                //cast to string and pass it to target.
                targetComponent.setColumnMoving((String)columnMoving);
            }
        }
        
        //#endregion Layout
        
        //#region Other
        
        if (columnSorted != null) {
            if (isValueExpression(columnSorted)) {
                UnifiedValueExpression expr =
                UnificationHelper.createUnifiedValueExpression(getFacesContext(), columnSorted);
                targetComponent.setUnifiedValueExpression("columnSorted",  expr);
            } else {
                //cast to string and pass it to target.
                targetComponent.setColumnSorted((String)columnSorted);
            }
        }
        
        if (columnSorting != null) {
            if (isValueExpression(columnSorting)) {
                UnifiedValueExpression expr =
                UnificationHelper.createUnifiedValueExpression(getFacesContext(), columnSorting);
                targetComponent.setUnifiedValueExpression("columnSorting",  expr);
            } else {
                //cast to string and pass it to target.
                targetComponent.setColumnSorting((String)columnSorting);
            }
        }            
        
        if (initialize != null) {
            if (isValueExpression(initialize)) {
                UnifiedValueExpression expr =
                UnificationHelper.createUnifiedValueExpression(getFacesContext(), initialize);
                targetComponent.setUnifiedValueExpression("initialize",  expr);
            } else {
                //cast to string and pass it to target.
                targetComponent.setInitialize((String)initialize);
            }
        }
        
        //#endregion Other
        
        //#region Paging Mode                                                               
        if (pageChanged != null) {
            // The paging handlers follow the same null-skip rule, so a page that sets only
            // pageChanged leaves pageChanging at the component's own value.
            if (isValueExpression(pageChanged)) {
                UnifiedValueExpression expr =
                UnificationHelper.createUnifiedValueExpression(getFacesContext(), pageChanged);
                targetComponent.setUnifiedValueExpression("pageChanged",  expr);
            } else {
                //cast to string and pass it to target.
                targetComponent.setPageChanged((String)pageChanged);
            }
        }    
        
        
        if (pageChanging != null) {
            if (isValueExpression(pageChanging)) {
                UnifiedValueExpression expr =
                UnificationHelper.createUnifiedValueExpression(getFacesContext(), pageChanging);
                targetComponent.setUnifiedValueExpression("pageChanging",  expr);
            } else {
                //cast to string and pass it to target.
                targetComponent.setPageChanging((String)pageChanging);
            }
        }
        //#endregion Paging Mode
        
        //#region Layout
        if (rowExpanded != null) {
            if (isValueExpression(rowExpanded)) {
                UnifiedValueExpression expr =
                UnificationHelper.createUnifiedValueExpression(getFacesContext(), rowExpanded);
                targetComponent.setUnifiedValueExpression("rowExpanded",  expr);
            } else {
                //cast to string and pass it to target.
                targetComponent.setRowExpanded((String)rowExpanded);
            }
        }  
        
        
        if (rowExpanding != null) {
            if (isValueExpression(rowExpanding)) {
                UnifiedValueExpression expr =
                UnificationHelper.createUnifiedValueExpression(getFacesContext(), rowExpanding);
                targetComponent.setUnifiedValueExpression("rowExpanding",  expr);
            } else {
                //cast to string and pass it to target.
                targetComponent.setRowExpanding((String)rowExpanding);
            }
        }
        //#endregion Layout
        
        //#region Layout
        if (rowCollapsed != null) {
            if (isValueExpression(rowCollapsed)) {
                UnifiedValueExpression expr =
                UnificationHelper.createUnifiedValueExpression(getFacesContext(), rowCollapsed);
                targetComponent.setUnifiedValueExpression("rowCollapsed",  expr);
            } else {
                //cast to string and pass it to target.
                targetComponent.setRowCollapsed((String)rowCollapsed);
            }
        }  
        
        
        if (rowCollapsing != null) {
            if (isValueExpression(rowCollapsing)) {
                UnifiedValueExpression expr =
                UnificationHelper.createUnifiedValueExpression(getFacesContext(), rowCollapsing);
                targetComponent.setUnifiedValueExpression("rowCollapsing",  expr);
            } else {
                //cast to string and pass it to target.
                targetComponent.setRowCollapsing((String)rowCollapsing);
            }
        }
        //#endregion Layout
        
        //#region SelectionMode
        if (rowSelectionChanged != null) {
            if (isValueExpression(rowSelectionChanged)) {
                UnifiedValueExpression expr =
                UnificationHelper.createUnifiedValueExpression(getFacesContext(), rowSelectionChanged);
                targetComponent.setUnifiedValueExpression("rowSelectionChanged",  expr);
            } else {
                //cast to string and pass it to target.
                targetComponent.setRowSelectionChanged((String)rowSelectionChanged);
            }
        }    
        
        if (rowSelectionChanging != null) {
            if (isValueExpression(rowSelectionChanging)) {
                UnifiedValueExpression expr =
                UnificationHelper.createUnifiedValueExpression(getFacesContext(), rowSelectionChanging);
                targetComponent.setUnifiedValueExpression("rowSelectionChanging",  expr);
            } else {
                //cast to string and pass it to target.
                targetComponent.setRowSelectionChanging((String)rowSelectionChanging);
            }
        }    
        //#endregion SelectionMode
        
        //#region Filtering Mode                                                                                                        
        
        if (dataFiltering != null) {
            if (isValueExpression(dataFiltering)) {
                UnifiedValueExpression expr =
                UnificationHelper.createUnifiedValueExpression(getFacesContext(), dataFiltering);
                targetComponent.setUnifiedValueExpression("dataFiltering",  expr);
            } else {
                //cast to string and pass it to target.
                targetComponent.setDataFiltering((String)dataFiltering);
            }
        }
        
        if (dataFiltered != null) {
            if (isValueExpression(dataFiltered)) {
                UnifiedValueExpression expr =
                UnificationHelper.createUnifiedValueExpression(getFacesContext(), dataFiltered);
                targetComponent.setUnifiedValueExpression("dataFiltered",  expr);
            } else {
                //cast to string and pass it to target.
                targetComponent.setDataFiltered((String)dataFiltered);
            }
        }                                  
        
        
        // columnFilterAdded is applied alongside the other filtering attributes even though its
        // setter is declared after the virtualization setters. Each block writes a different
        // property name, so the order of the blocks does not change which value a property
        // receives.
        if (columnFilterAdded != null) {
            if (isValueExpression(columnFilterAdded)) {
                UnifiedValueExpression expr =
                UnificationHelper.createUnifiedValueExpression(getFacesContext(), columnFilterAdded);
                targetComponent.setUnifiedValueExpression("columnFilterAdded",  expr);
            } else {
                //cast to string and pass it to target.
                targetComponent.setColumnFilterAdded((String)columnFilterAdded);
            }
        }                                  
                //#endregion Filtering Mode
        //#region Filtering Mode                                                                             
        if (filterDropdownDisplaying != null) {
            // The four dropdown handlers are copied one by one. A non-String literal in any of
            // them stops the method at that cast, and the handlers after it are not applied.
            if (isValueExpression(filterDropdownDisplaying)) {
                UnifiedValueExpression expr =
                UnificationHelper.createUnifiedValueExpression(getFacesContext(), filterDropdownDisplaying);
                targetComponent.setUnifiedValueExpression("filterDropdownDisplaying",  expr);
            } else {
                //cast to string and pass it to target.
                targetComponent.setFilterDropdownDisplaying((String)filterDropdownDisplaying);
            }
        }
        
        if (filterDropdownDisplayed != null) {
            if (isValueExpression(filterDropdownDisplayed)) {
                UnifiedValueExpression expr =
                UnificationHelper.createUnifiedValueExpression(getFacesContext(), filterDropdownDisplayed);
                targetComponent.setUnifiedValueExpression("filterDropdownDisplayed",  expr);
            } else {
                //cast to string and pass it to target.
                targetComponent.setFilterDropdownDisplayed((String)filterDropdownDisplayed);
            }
        }   
        
        
        if (filterDropdownHiding != null) {
            if (isValueExpression(filterDropdownHiding)) {
                UnifiedValueExpression expr =
                UnificationHelper.createUnifiedValueExpression(getFacesContext(), filterDropdownHiding);
                targetComponent.setUnifiedValueExpression("filterDropdownHiding",  expr);
            } else {
                //cast to string and pass it to target.
                targetComponent.setFilterDropdownHiding((String)filterDropdownHiding);
            }
        }  
        
        if (filterDropdownHidden != null) {
            if (isValueExpression(filterDropdownHidden)) {
                UnifiedValueExpression expr =
                UnificationHelper.createUnifiedValueExpression(getFacesContext(), filterDropdownHidden);
                targetComponent.setUnifiedValueExpression("filterDropdownHidden",  expr);
            } else {
                //cast to string and pass it to target.
                targetComponent.setFilterDropdownHidden((String)filterDropdownHidden);
            }
        }                                  
        
        //#endregion Filtering Mode
        //#region Filtering Mode                                                                      
        if (filterEnteringEditMode != null) {
            // The filter edit-mode handlers are separate properties from the grid's own edit-mode
            // handlers above, and each has its own key.
            if (isValueExpression(filterEnteringEditMode)) {
                UnifiedValueExpression expr =
                UnificationHelper.createUnifiedValueExpression(getFacesContext(), filterEnteringEditMode);
                targetComponent.setUnifiedValueExpression("filterEnteringEditMode",  expr);
            } else {
                //cast to string and pass it to target.
                targetComponent.setFilterEnteringEditMode((String)filterEnteringEditMode);
            }
        }
        
        if (filterEnteredEditMode != null) {
            if (isValueExpression(filterEnteredEditMode)) {
                UnifiedValueExpression expr =
                UnificationHelper.createUnifiedValueExpression(getFacesContext(), filterEnteredEditMode);
                targetComponent.setUnifiedValueExpression("filterEnteredEditMode",  expr);
            } else {
                //cast to string and pass it to target.
                targetComponent.setFilterEnteredEditMode((String)filterEnteredEditMode);
            }
        }                                                         
        
        if (filterExitingEditMode != null) {
            if (isValueExpression(filterExitingEditMode)) {
                UnifiedValueExpression expr =
                UnificationHelper.createUnifiedValueExpression(getFacesContext(), filterExitingEditMode);
                targetComponent.setUnifiedValueExpression("filterExitingEditMode",  expr);
            } else {
                //cast to string and pass it to target.
                targetComponent.setFilterExitingEditMode((String)filterExitingEditMode);
            }
        }
        
        if (filterExitedEditMode != null) {
            if (isValueExpression(filterExitedEditMode)) {
                UnifiedValueExpression expr =
                UnificationHelper.createUnifiedValueExpression(getFacesContext(), filterExitedEditMode);
                targetComponent.setUnifiedValueExpression("filterExitedEditMode",  expr);
            } else {
                //cast to string and pass it to target.
                targetComponent.setFilterExitedEditMode((String)filterExitedEditMode);
            }
        }                                                         
        
        //#endregion Filtering Mode        
        
             
      
            
        
        //#region Virtualization and Paging Mode
        
        if (moreRowsRequesting != null) {
            // The same rule applies to the virtualization handlers: null skips, an expression is
            // stored by name, and any other value must be a String.
            if (isValueExpression(moreRowsRequesting)) {
                UnifiedValueExpression expr =
                UnificationHelper.createUnifiedValueExpression(getFacesContext(), moreRowsRequesting);
                targetComponent.setUnifiedValueExpression("moreRowsRequesting",  expr);
            } else {
                //cast to string and pass it to target.
                targetComponent.setMoreRowsRequesting((String)moreRowsRequesting);
            }
        }                                       
        
        if (moreRowsReceived!= null) {
            if (isValueExpression(moreRowsReceived)) {
                UnifiedValueExpression expr =
                UnificationHelper.createUnifiedValueExpression(getFacesContext(), moreRowsReceived);
                targetComponent.setUnifiedValueExpression("moreRowsReceived",  expr);
            } else {
                //cast to string and pass it to target.
                targetComponent.setMoreRowsReceived((String)moreRowsReceived);
            }
        }                                       
        
        
                    //#endregion Virtualization and Paging Mode
    }
    
    //#endregion Apply Properties     

        
    //#region Private Fields
    
    //ActiveCell
    private Object activeCellChanged;
    //ActiveCell
    private Object activeCellChanging;
    
    //EditMode
    private Object enteredEditMode;
    //EditMode
    private Object enteringEditMode;
    //EditMode
    private Object exitedEditMode;
    //EditMode
    private Object exitingEditMode;
    
    //Ajax
    private Object ajaxRequesting;
    //Ajax
    private Object ajaxResponseCompleted;
    
    //Action
    private Object cellClicked;
    //Action
    private Object cellUpdated;
    //Action
    private Object cellUpdating;
    
    //Action and Layout
    private Object columnFixed;
    //Action and Layout
    private Object columnFixing;    
    
    //Layout
    private Object columnMoved;
    //Layout
    private Object columnMoving;
            
    //Other
    private Object columnSorted;
    //Other
    private Object columnSorting;
    
    //Other
    private Object initialize;
    
    
    
    //Paging Mode
    private Object pageChanged;
    //Paging Mode
    private Object pageChanging;
    
    //Layout
    private Object rowExpanded;
    //Layout
    private Object rowExpanding;
    
    //Layout
    private Object rowCollapsed;
    //Layout
    private Object rowCollapsing;
    
    //SelectionMode
    private Object rowSelectionChanged;
    //SelectionMode
    private Object rowSelectionChanging;
    
    //Filtering Mode
    private Object dataFiltering;
    //Filtering Mode
    private Object dataFiltered;
    
    //Filtering Mode
    private Object columnFilterAdded;
    //Filtering Mode
    private Object filterDropdownDisplaying;
    //Filtering Mode
    private Object filterDropdownDisplayed;   
    //Filtering Mode
    private Object filterDropdownHiding;  
    //Filtering Mode
    private Object filterDropdownHidden;   
    
    //Filtering Mode
    private Object filterEnteringEditMode;
    //Filtering Mode
    private Object filterEnteredEditMode;   
    //Filtering Mode
    private Object filterExitingEditMode;  
    //Filtering Mode
    private Object filterExitedEditMode;   
    
    //Virtualization and Paging Mode
    private Object moreRowsRequesting;
    //Virtualization and Paging Mode
    private Object moreRowsReceived;
    
    //#endregion Private Fields

    private static final String DEFAULT_TAG_NAME = "gridClientEvents";

}
