/*
 * Implements a server-side dropdown input component whose settings live in a property bag indexed
 * by DropDownProps ordinals. Each getter reads its setting through resolve, which falls back to an
 * expression for that setting and coerces the result. saveState and restoreState carry all state
 * in one positional array of 50 slots, including the items, listeners and bound data. encodeBegin
 * rebuilds the items from the data source while binding is pending, reading row properties by
 * reflection, and invokes the data-bound listener at once. The other fire methods queue events
 * that later reach broadcast, which runs registered listeners and then the matching method
 * expression.
 */
package com.lorvotor.faces.dropdown.component;

import com.lorvotor.faces.dropdown.component.html.HtmlDropDown;
import com.lorvotor.faces.dropdown.component.html.HtmlDropDownItem;
import com.lorvotor.faces.dropdown.enumeration.DropDownAutoFilterSortOrder;
import com.lorvotor.faces.dropdown.enumeration.DropDownDisplayMode;
import com.lorvotor.faces.dropdown.enumeration.DropDownOrientation;
import com.lorvotor.faces.dropdown.enumeration.DropDownProps;
import com.lorvotor.faces.dropdown.enumeration.DropDownValueDisplayType;
import com.lorvotor.faces.dropdown.event.DataBoundEvent;
import com.lorvotor.faces.dropdown.event.ItemAddedEvent;
import com.lorvotor.faces.dropdown.event.ItemAddedEventArgs;
import com.lorvotor.faces.dropdown.event.ItemInsertedEvent;
import com.lorvotor.faces.dropdown.event.ItemInsertedEventArgs;
import com.lorvotor.faces.dropdown.event.ItemRemovedEvent;
import com.lorvotor.faces.dropdown.event.ItemRemovedEventArgs;
import com.lorvotor.faces.dropdown.event.ItemsRequestedEvent;
import com.lorvotor.faces.dropdown.event.ItemsRequestedEventArgs;
import com.lorvotor.faces.dropdown.event.SelectionChangedEvent;
import com.lorvotor.faces.dropdown.event.SelectionChangedEventArgs;
import com.lorvotor.faces.dropdown.event.ValueChangedEvent;
import com.lorvotor.faces.dropdown.event.ValueChangedEventArgs;
import com.lorvotor.faces.shared.helpers.DataBindingHelper;
import com.lorvotor.faces.shared.version.UnifiedInput;
import com.lorvotor.faces.shared.version.UnifiedMethodExpression;
import com.lorvotor.faces.shared.version.UnifiedValueExpression;

import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;
import javax.faces.event.AbortProcessingException;
import javax.faces.event.FacesEvent;
import javax.faces.model.DataModel;

/**
 * <B>DropDown</B> class
 */
public class DropDown extends UnifiedInput
{
	public static String COMPONENT_FAMILY = "com.lorvotor.faces.dropdown.DropDown";

	public static String COMPONENT_TYPE = "com.lorvotor.faces.dropdown.DropDown";

	public static String RENDERER_TYPE = null;

	public static final String DATA_ROW = "DATA_ROW";

	protected static final String DATA_ROWS = "com.lorvotor.faces.DATA_ROWS";

	/**
	 * Holds the local value of each setting at the index of its DropDownProps ordinal. A null
	 * entry means the setting is not set locally, which lets resolve consult an expression
	 * instead.
	 */
	private PropertyBag propertyBag;

	private PropertyBag stylePropertyBag;

	private DropDownButton button;
	private boolean autoPostBack;	
	private DropDownItem selectedItem;

	/**
	 * The item list. encodeBegin clears and refills it when binding, and restoreState replaces the
	 * whole collection with the saved one.
	 */
	private DropDownItemCollection items;
    /**
     * Row objects for the item template, refilled alongside the items in encodeBegin. Plain data
     * rows always land here. Rows that already are HtmlDropDownItem instances are added only when
     * an item template child exists.
     */
    private Collection templateItems;

	private String textField;
	private String valueField;

	/**
	 * Starts at page 0 and is kept in state slot 7. In this class only setCurrentPage and
	 * restoreState change it.
	 */
	private Integer currentPage = new Integer(0);

	/**
	 * Used by the page developer to declaratively indicate the DataKeyField
	 * property or to retrieve this value if it was specified by the UI.
	 */
	private String dataKeyName = null;

	/**
	 * Used by the page developer to declaratively indicate the DataKeyValue
	 * property value or to retrieve this value if it was specified by the UI.
	 */
	protected static final String ATTRIBUTE_DATA_KEY_VALUE = "com_lorvotor_shared_DATA_KEY_VALUE";
	
	/**
	 * Determines the ItemIndex within the DataSource which is to be used to
	 * determine the value of the DropDownItems property
	 */
	protected static final String ATTRIBUTE_ROW_INDEX = "com_lorvotor_shared_ROW_INDEX";

	/**
	 * A temporary store for the current item object instance
	 */
	private HtmlDropDownItem currentItem = null;

	/**
	 * Used for faster access to the user defined DataSource rather than
	 * continuous value binding calls
	 */
	private DataModel dataSource = null;

	/**
	 * A flag indicating whether the dropdown should attempt data binding of the
	 * DataSource or not
	 */
	private Boolean dataBindingRequired = Boolean.TRUE;
	
	/**
	 * The member that indicates a flag called by the Aikido that the request was an Aikido request.
	 */
	private boolean isAikidoRequest= false;

	/**
	 * * @advInput.attribute type="MethodExpression"
	 */
	private UnifiedMethodExpression dataBoundListener = null;

	/**
	 * * @advInput.attribute type="MethodExpression"
	 */
	private UnifiedMethodExpression itemsRequestedListener = null;

	/**
	 * * @advInput.attribute type="MethodExpression"
	 */
	private UnifiedMethodExpression selectionChangedListener = null;

	/**
	 * * @advInput.attribute type="MethodExpression"
	 */
	private UnifiedMethodExpression valueChangedListener = null;

	/**
	 * * @advInput.attribute type="MethodExpression"
	 */
	private UnifiedMethodExpression itemAddedListener = null;

	/**
	 * * @advInput.attribute type="MethodExpression"
	 */
	private UnifiedMethodExpression itemRemovedListener = null;

	/**
	 * * @advInput.attribute type="MethodExpression"
	 */
	private UnifiedMethodExpression itemInsertedListener = null;

	/**
	 * After value has changed what is the text of the loading items indicator that will be displayed
	 * * @advInput.attribute
	 */
	private String loadItemsText = null;

	public DropDown()
	{
		super();
		// With a null renderer type the framework looks up no Renderer, so output rests on the
		// encode methods of the component class itself.
		setRendererType(DropDown.RENDERER_TYPE);
		propertyBag = new PropertyBag();

		stylePropertyBag = new PropertyBag();

		items = new DropDownItemCollection();
		
		// Starts as an empty list so that encodeBegin can clear it and add to it before any state
		// has been restored.
		this.templateItems = new ArrayList();
	}

	public String getFamily()
	{
		return COMPONENT_FAMILY;
	}

	/**
	 * Reads the array built by saveState slot by slot. The casts assume the exact type saveState
	 * wrote at each index, so a reordered or shorter array fails with ClassCastException or
	 * ArrayIndexOutOfBoundsException.
	 */
	public void restoreState( FacesContext context, Object state )
	{
		Object[] values = (Object[]) state;
		// The superclass state in slot 0 is applied first, before any field of this class is set.
		super.restoreState( context, values[0] );
		
		//restore button
		setButton( ( DropDownButton ) restoreAttachedState( context,
				values[1] ) );
		//restore autoPostBack
		setAutoPostBack( ( (Boolean) values[2] ).booleanValue() );
		//restore selected item
		setSelectedItem( ( DropDownItem ) restoreAttachedState( context,
				values[3] ) );
		//restore items collection
		setItems( ( DropDownItemCollection ) restoreAttachedState( context,
				values[4] ) );
        
        //restore text field
        this.setTextField((String)values[5]);
        //restore value field
        this.setValueField((String)values[6]);
        
        //restore currentPage field
        this.currentPage = (Integer) values[7];
        
        propertyBag.setValue( DropDownProps.AUTO_FILTER_SORT_ORDER.ordinal(), values[8] );
        propertyBag.setValue( DropDownProps.DISPLAY_MODE.ordinal(), values[9] );
        propertyBag.setValue( DropDownProps.CURRENT_VALUE.ordinal(), values[10] );
        propertyBag.setValue( DropDownProps.SELECTED_ITEM_INDEX.ordinal(), values[11] );
        propertyBag.setValue( DropDownProps.SHOW_DROP_DOWN_BUTTON.ordinal(), values[12] );
        propertyBag.setValue( DropDownProps.VALUE_LIST_MAX_HEIGHT.ordinal(), values[13] );
        propertyBag.setValue( DropDownProps.OFFSET_X.ordinal(), values[14] );
        propertyBag.setValue( DropDownProps.OFFSET_Y.ordinal(), values[15] );
        propertyBag.setValue( DropDownProps.ENABLE_PAGING.ordinal(), values[16] );
        propertyBag.setValue( DropDownProps.PAGE_SIZE.ordinal(), values[17] );
        propertyBag.setValue( DropDownProps.ENABLE_MULTIPLE_SELECTION.ordinal(), values[18] );
        propertyBag.setValue( DropDownProps.CLOSE_DROPDOWN_ON_SELECT.ordinal(), values[19] );
        this.setItems( ( DropDownItemCollection ) restoreAttachedState( context,
				values[20] ) );
        propertyBag.setValue( DropDownProps.MULTI_SELECT_VALUE_DELIMITER.ordinal(), values[21] );
        propertyBag.setValue( DropDownProps.PERSIST_CUSTOM_VALUES.ordinal(), values[22] );
        propertyBag.setValue( DropDownProps.DROP_DOWN_VALUE_DISPLAY_TYPE.ordinal(), values[23] );
        propertyBag.setValue( DropDownProps.ENABLE_CUSTOM_VALUE_SELECTION.ordinal(), values[24] );
        propertyBag.setValue( DropDownProps.ENABLE_AUTO_FILTERING.ordinal(), values[25] );
        propertyBag.setValue( DropDownProps.AUTO_FILTER_RESULT_SIZE.ordinal(), values[26] );
        propertyBag.setValue( DropDownProps.AUTO_FILTER_QUERY_TYPE.ordinal(), values[27] );
        propertyBag.setValue( DropDownProps.ENABLE_AUTO_COMPLETE_FIRST_MATCH.ordinal(), values[28] );
        propertyBag.setValue( DropDownProps.ENABLE_LOAD_ON_DEMAND.ordinal(), values[29] );
        this.setTextField( ( String ) values[30] );
        this.setValueField( ( String ) values[31] );
        propertyBag.setValue( DropDownProps.DROPDOWN_ANIMATION_DURATION.ordinal(), values[32] );
        propertyBag.setValue( DropDownProps.DROPDOWN_ORIENTATION.ordinal(), values[33] );
        propertyBag.setValue( DropDownProps.DROP_DOWN_CONTAINER_WIDTH.ordinal(), values[34] );
        propertyBag.setValue( DropDownProps.DROP_DOWN_CONTAINER_HEIGHT.ordinal(), values[35] );
        propertyBag.setValue( DropDownProps.ENABLE_CASE_SENSITIVITY.ordinal(), values[36] );
        propertyBag.setValue( DropDownProps.ENABLE_CLIENT_FILTERING_ONLY.ordinal(), values[37] );
        // The helper rebuilds a DataModel from the raw data saved in slot 38.
        this.dataSource = DataBindingHelper.getDataModel( values[38] );
        // Restoring this flag is what stops encodeBegin from rebinding on later requests. Once a
        // bind has run, the flag was saved as FALSE, and the items come from the saved item slots
        // instead.
        this.dataBindingRequired = (Boolean)values[39];
        this.dataBoundListener = (UnifiedMethodExpression) restoreAttachedState( context, values[40] );
        this.itemsRequestedListener = (UnifiedMethodExpression) restoreAttachedState( context, values[41] );
        this.selectionChangedListener = (UnifiedMethodExpression) restoreAttachedState( context, values[42] );
        this.valueChangedListener = (UnifiedMethodExpression) restoreAttachedState( context, values[43] );
        this.itemAddedListener = (UnifiedMethodExpression) restoreAttachedState( context, values[44] );
        this.itemRemovedListener = (UnifiedMethodExpression) restoreAttachedState( context, values[45] );
        this.itemInsertedListener = (UnifiedMethodExpression) restoreAttachedState( context, values[46] );
        // The template rows come back through restoreAttachedState, so they are still there in
        // requests where no binding runs.
        this.templateItems = (Collection)restoreAttachedState( context, values[47] );
        this.loadItemsText = (String) values[48];
        // Slots 2 and 49 are unboxed directly. saveState always writes a non-null Boolean to both.
        this.isAikidoRequest = ((Boolean) values[49]).booleanValue();
        
	}

	public Object saveState( FacesContext context )
	{
		// This is a fixed-position state array. Each index here must match the same index in
		// restoreState, so adding or moving a slot means changing both methods together. Slots 4
		// and 20 both hold the items, and slots 5/6 and 30/31 both hold the text and value fields.
		// On restore, the later slot is applied last. Properties are saved as their local values,
		// null included, so that an expression is evaluated anew after a restore.
		Object[] values = new Object[50];
		values[0] = super.saveState( context );
		values[1] = saveAttachedState( context, getButton() );
		values[2] = new Boolean( autoPostBack );
		values[3] = saveAttachedState( context, getSelectedItem() );
		values[4] = saveAttachedState( context, getItems() );
		values[5] = this.textField;
		values[6] = this.valueField;
		values[7] = this.currentPage;
		values[8] = propertyBag.getValue( DropDownProps.AUTO_FILTER_SORT_ORDER.ordinal() );
		values[9] = propertyBag.getValue( DropDownProps.DISPLAY_MODE.ordinal() );
		values[10] = propertyBag.getValue( DropDownProps.CURRENT_VALUE.ordinal() );
		values[11] = propertyBag.getValue( DropDownProps.SELECTED_ITEM_INDEX.ordinal() );
		values[12] = propertyBag.getValue( DropDownProps.SHOW_DROP_DOWN_BUTTON.ordinal() );
		values[13] = propertyBag.getValue( DropDownProps.VALUE_LIST_MAX_HEIGHT.ordinal() );
		values[14] = propertyBag.getValue( DropDownProps.OFFSET_X.ordinal() );
		values[15] = propertyBag.getValue( DropDownProps.OFFSET_Y.ordinal() );
		values[16] = propertyBag.getValue( DropDownProps.ENABLE_PAGING.ordinal() );
		values[17] = propertyBag.getValue( DropDownProps.PAGE_SIZE.ordinal() );
		values[18] = propertyBag.getValue( DropDownProps.ENABLE_MULTIPLE_SELECTION.ordinal() );
		values[19] = propertyBag.getValue( DropDownProps.CLOSE_DROPDOWN_ON_SELECT.ordinal() );
		values[20] = saveAttachedState( context, getItems() );
		values[21] = propertyBag.getValue( DropDownProps.MULTI_SELECT_VALUE_DELIMITER.ordinal() );
		values[22] = propertyBag.getValue( DropDownProps.PERSIST_CUSTOM_VALUES.ordinal() );
		values[23] = propertyBag.getValue( DropDownProps.DROP_DOWN_VALUE_DISPLAY_TYPE.ordinal() );
		values[24] = propertyBag.getValue( DropDownProps.ENABLE_CUSTOM_VALUE_SELECTION.ordinal() );
		values[25] = propertyBag.getValue( DropDownProps.ENABLE_AUTO_FILTERING.ordinal() );
		values[26] = propertyBag.getValue( DropDownProps.AUTO_FILTER_RESULT_SIZE.ordinal() );
		values[27] = propertyBag.getValue( DropDownProps.AUTO_FILTER_QUERY_TYPE.ordinal() );
		values[28] = propertyBag.getValue( DropDownProps.ENABLE_AUTO_COMPLETE_FIRST_MATCH.ordinal() );
		values[29] = propertyBag.getValue( DropDownProps.ENABLE_LOAD_ON_DEMAND.ordinal() );
		values[30] = this.textField;
		values[31] = this.valueField;
		values[32] = propertyBag.getValue( DropDownProps.DROPDOWN_ANIMATION_DURATION.ordinal() );
		values[33] = propertyBag.getValue( DropDownProps.DROPDOWN_ORIENTATION.ordinal() );
		values[34] = propertyBag.getValue( DropDownProps.DROP_DOWN_CONTAINER_WIDTH.ordinal() );
		values[35] = propertyBag.getValue( DropDownProps.DROP_DOWN_CONTAINER_HEIGHT.ordinal() );
		values[36] = propertyBag.getValue( DropDownProps.ENABLE_CASE_SENSITIVITY.ordinal() );
		values[37] = propertyBag.getValue( DropDownProps.ENABLE_CLIENT_FILTERING_ONLY.ordinal() );
		
		// Only the data wrapped by the field is kept, and only when that data is Serializable;
		// otherwise slot 38 is null. A model that getDataSource gets from the expression is never
		// stored in the field, so this slot does not cover it.
		if ( this.dataSource != null && this.dataSource.getWrappedData() instanceof Serializable )
			values[38] = this.dataSource.getWrappedData();
		else
			values[38] = null;
		
		// Saved as the current Boolean object. After a completed bind this is FALSE.
		values[39] = this.dataBindingRequired;
        values[40] = saveAttachedState( context, dataBoundListener );
        values[41] = saveAttachedState( context, itemsRequestedListener );
        values[42] = saveAttachedState( context, selectionChangedListener );
        values[43] = saveAttachedState( context, valueChangedListener );
        values[44] = saveAttachedState( context, itemAddedListener );
        values[45] = saveAttachedState( context, itemRemovedListener );
        values[46] = saveAttachedState( context, itemInsertedListener );
        values[47] = saveAttachedState(context, this.templateItems);
        values[48] = this.loadItemsText;
        values[49] = Boolean.valueOf(this.isAikidoRequest);
		return values;
	}

	public void setDataBoundListener( UnifiedMethodExpression mb )
	{
		dataBoundListener = mb;
	}

	public void setSelectionChangedListener( UnifiedMethodExpression mb )
	{
		selectionChangedListener = mb;
	}
    
	public void setValueChangedListener(UnifiedMethodExpression mb)
	{
		valueChangedListener = mb;
	}

	public void setItemsRequestedListener( UnifiedMethodExpression mb )
	{
		itemsRequestedListener = mb;
	}
    
    public void setItemAddedListener(UnifiedMethodExpression mb)
    {
        this.itemAddedListener = mb;
    }
    
    public void setItemRemovedListener(UnifiedMethodExpression mb)
    {
        this.itemRemovedListener = mb;
    }
    
    public void setItemInsertedListener(UnifiedMethodExpression mb)
    {
        this.itemInsertedListener = mb;
    }
    
	public UnifiedMethodExpression getDataBoundListener()
	{
		return dataBoundListener;
	}

	public UnifiedMethodExpression getItemsRequestedListener()
	{
		return itemsRequestedListener;
	}
    
   public UnifiedMethodExpression getSelectionChangedListener()
	{
		return selectionChangedListener;
	}
    
    public UnifiedMethodExpression getValueChangedListener()
    {
        return valueChangedListener;
    }
    
    public UnifiedMethodExpression getItemAddedListener()
    {
        return this.itemAddedListener;
    }
    
    public UnifiedMethodExpression getItemRemovedListener()
    {
        return this.itemRemovedListener;
    }
    
    public UnifiedMethodExpression getItemInsertedListener()
    {
        return this.itemInsertedListener;
    }
    
    /**
     * Builds a positional array of 31 entries. Each index is fixed, so whatever reads this array
     * depends on the slot order, just as restoreState depends on the order in saveState. A setting
     * that is unset and has no fallback below is passed as null.
     */
    public Object[] getPropsJson()
    {
    	Object[] vals = new Object[31];
    	
        vals[0] = null;
        
        // Enumerations go out as their ordinal Integer, not their name. With nothing set, slot 1
        // holds the ordinal of DROP_DOWN.
        Object dispMode = resolve( DropDownProps.DISPLAY_MODE );
        if ( dispMode == null )
			vals[1] = new Integer( DropDownDisplayMode.DROP_DOWN.ordinal() );
		else
			vals[1] = new Integer( ( ( DropDownDisplayMode ) dispMode ).ordinal() );
        
        // Slots 2 through 6 pass the resolved value straight through. An unset setting therefore
        // arrives here as null, while getters such as getPageSize or isEnablePaging report 0 or
        // false for the same case.
        vals[2] = resolve( DropDownProps.VALUE_LIST_MAX_HEIGHT );
        
        vals[3] = resolve( DropDownProps.OFFSET_X );
        
        vals[4] = resolve( DropDownProps.OFFSET_Y );
        
        vals[5] = resolve( DropDownProps.ENABLE_PAGING );
        
        vals[6] = resolve( DropDownProps.PAGE_SIZE );
        
        // Slot 7 uses -1 for no selection, the same default that getSelectedItemIndex uses.
        Object selectedItemIndex = resolve( DropDownProps.SELECTED_ITEM_INDEX );
        if ( selectedItemIndex == null )
			vals[7] = new Integer( -1 );
		else
			vals[7] = selectedItemIndex;
        
        vals[8] = null;
        
        // The " ; " default applies only in this array. getMultiSelectValueDelimiter returns null
        // when nothing is set.
        Object multiSelectValDelimiter = resolve( DropDownProps.MULTI_SELECT_VALUE_DELIMITER );
        if ( multiSelectValDelimiter == null )
			vals[9] = " ; ";
		else
			vals[9] = multiSelectValDelimiter;
        
        vals[10] = resolve( DropDownProps.ENABLE_CUSTOM_VALUE_SELECTION );
        
        vals[11] = resolve( DropDownProps.ENABLE_MULTIPLE_SELECTION );
        
        vals[12] = resolve( DropDownProps.CLOSE_DROPDOWN_ON_SELECT );
        
        vals[13] = null;
        
        vals[14] = resolve( DropDownProps.ENABLE_AUTO_FILTERING );
        
        // Likewise "startsWith" is a default only here. getAutoFilterQueryType returns null when
        // the setting is unset.
        Object autoFilterQueryType = resolve( DropDownProps.AUTO_FILTER_QUERY_TYPE );
        if ( autoFilterQueryType == null )
			vals[15] = "startsWith";
		else
			vals[15] = autoFilterQueryType;
        
        vals[16] = resolve( DropDownProps.AUTO_FILTER_RESULT_SIZE );
        
        // With nothing set, slot 17 holds the ordinal of ASCENDING, while getAutoFilterSortOrder
        // returns null.
        Object autoFilterSortOrder = resolve( DropDownProps.AUTO_FILTER_SORT_ORDER );
        if ( autoFilterSortOrder == null )
			vals[17] = new Integer( DropDownAutoFilterSortOrder.ASCENDING.ordinal() );
		else
			vals[17] = new Integer( ( ( DropDownAutoFilterSortOrder ) autoFilterSortOrder ).ordinal() );
        
        // The fallback is the String "true", whereas a stored or coerced value is a Boolean, so a
        // reader of slot 18 may see either type.
        Object autoCompFirstMatch = resolve( DropDownProps.ENABLE_AUTO_COMPLETE_FIRST_MATCH );
        if ( autoCompFirstMatch == null )
			vals[18] = "true";
		else
			vals[18] = autoCompFirstMatch;
        
        vals[19] = resolve( DropDownProps.ENABLE_LOAD_ON_DEMAND );
        
        vals[20] = resolve( DropDownProps.DROP_DOWN_CONTAINER_WIDTH );
        
        vals[21] = resolve( DropDownProps.DROP_DOWN_CONTAINER_HEIGHT );
        
        vals[22] = null;
        
        Object currentValue = resolve( DropDownProps.CURRENT_VALUE );
        // With no stored current value, slot 23 takes the text of the first item, or "" when
        // there is none. The first item must be an HtmlDropDownItem for the cast to hold.
        if(currentValue == null)
        {
            HtmlDropDownItem item = getItems().count() > 0 ? getItems().itemAt(0) : null;
            if(item != null)
            {vals[23] = item.getText();}
            else
            {vals[23] = "";}
        }
        else
        {vals[23] = currentValue;}
        
        vals[24] = null;
    	// Slot 25 is always the string form of SIMPLE. The stored value display type is not read
    	// here.
    	vals[25] = DropDownValueDisplayType.SIMPLE.toString();
        
        vals[26] = resolve( DropDownProps.ENABLE_CLIENT_FILTERING_ONLY );
        
        // The 500 fallback matches the default of getDropDownAnimationDuration.
        Object animationDuration = resolve( DropDownProps.DROPDOWN_ANIMATION_DURATION );
        if ( animationDuration == null )
        	vals[27] = new Integer( 500 );
        else
        	vals[27] = animationDuration;
        
        // Uses the same ordinal treatment as slot 1, with DEFAULT as the fallback.
        Object orientation = resolve( DropDownProps.DROPDOWN_ORIENTATION );
		if ( orientation == null )
			vals[28] = new Integer( DropDownOrientation.DEFAULT.ordinal() );
		else
			vals[28] = new Integer( ( ( DropDownOrientation ) orientation ).ordinal() );
        
        // Takes the raw field with no expression fallback, so it is null when never set.
        vals[29] = this.loadItemsText;

    	return vals;
    }

	/**
	 * The local value of a property, else the value of the expression stored under the property's
	 * name, coerced to the type the local value has: an enumeration, an Integer or a Boolean.
	 */
	private Object resolve( DropDownProps prop )
	{
		Object value = propertyBag.getValue( prop.ordinal() );
		// The expression key is the enum constant name with its first letter lowered. The one
		// exception is the value display type, which uses the key valueDisplayType.
		String name = prop == DropDownProps.DROP_DOWN_VALUE_DISPLAY_TYPE ? "valueDisplayType"
				: Character.toLowerCase( prop.name().charAt( 0 ) ) + prop.name().substring( 1 );
		ValueBinding vb = getValueBinding( name );
		// The condition returns early in three cases: a local value exists, no expression is
		// registered under the key, or the expression yields null. In the last case value has just
		// been assigned null, so null is returned. Only a non-null expression result reaches the
		// coercions below.
		if ( value != null || vb == null || ( value = vb.getValue( getFacesContext() ) ) == null )
			return value;
		// An expression gives an enumeration setting as text, which is matched against the
		// constant names. valueOf throws IllegalArgumentException when the text matches no
		// constant.
		if ( prop == DropDownProps.DISPLAY_MODE )
			return DropDownDisplayMode.valueOf( value.toString() );
		if ( prop == DropDownProps.AUTO_FILTER_SORT_ORDER )
			return DropDownAutoFilterSortOrder.valueOf( value.toString() );
		if ( prop == DropDownProps.DROPDOWN_ORIENTATION )
			return DropDownOrientation.valueOf( value.toString() );
		if ( prop == DropDownProps.DROP_DOWN_VALUE_DISPLAY_TYPE )
			return DropDownValueDisplayType.valueOf( value.toString() );
		// Numbers are narrowed with intValue and other values are parsed after trimming. For
		// example, a Long 25 and the text " 25 " both become Integer 25, while "abc" throws
		// NumberFormatException.
		if ( INT_PROPS.contains( prop ) )
			return value instanceof Number ? new Integer( ( (Number) value ).intValue() ) : Integer.valueOf( value.toString().trim() );
		// Text becomes true only when it equals "true" ignoring case, so "yes" or "1" yield false.
		if ( BOOLEAN_PROPS.contains( prop ) )
			return value instanceof Boolean ? value : Boolean.valueOf( value.toString() );
		// Any other setting, such as the current value or a container size, is returned as its
		// string form. The String casts in the matching getters rely on this.
		return value.toString();
	}

	/**
	 * Membership in this list or in BOOLEAN_PROPS decides how resolve coerces an expression
	 * result. The getters for these settings cast the result to Integer, so a setting missing from
	 * this list would come back as a String and fail that cast.
	 */
	private static final List INT_PROPS = Arrays.asList( new DropDownProps[] { DropDownProps.VALUE_LIST_MAX_HEIGHT,
			DropDownProps.OFFSET_X, DropDownProps.OFFSET_Y, DropDownProps.PAGE_SIZE, DropDownProps.SELECTED_ITEM_INDEX,
			DropDownProps.AUTO_FILTER_RESULT_SIZE, DropDownProps.DROPDOWN_ANIMATION_DURATION } );

	/**
	 * The settings coerced to Boolean. Each boolean getter casts the result of resolve, so a
	 * setting missing here would fail in the same way.
	 */
	private static final List BOOLEAN_PROPS = Arrays.asList( new DropDownProps[] { DropDownProps.ENABLE_PAGING,
			DropDownProps.ENABLE_CUSTOM_VALUE_SELECTION, DropDownProps.ENABLE_MULTIPLE_SELECTION,
			DropDownProps.CLOSE_DROPDOWN_ON_SELECT, DropDownProps.PERSIST_CUSTOM_VALUES, DropDownProps.ENABLE_AUTO_FILTERING,
			DropDownProps.ENABLE_AUTO_COMPLETE_FIRST_MATCH, DropDownProps.ENABLE_LOAD_ON_DEMAND,
			DropDownProps.ENABLE_CASE_SENSITIVITY, DropDownProps.SHOW_DROP_DOWN_BUTTON,
			DropDownProps.ENABLE_CLIENT_FILTERING_ONLY } );

	/**
	 * Returns a fixed run of 14 JSON name and value pairs, joined by commas with no enclosing
	 * braces, so the caller has to place it inside an object literal. The class names are
	 * constants, and no component state is read.
	 */
	public String getClientOnlyPropsJson()
	{
		StringBuffer props = new StringBuffer();
		
		props.append( "\"dropDownItemHover\": \"igdd_ListItemHover\" " );
		props.append( "," );
		props.append( "\"dropDownItemSelected\": \"igdd_ListItemSelected\" " );
		props.append( "," );
		props.append( "\"dropDownItemDisabled\": \"igdd_ListItemDisabled\" " );
		props.append( "," );
		props.append( "\"dropDownItemClass\": \"igdd_ListItem\" ");
		props.append( "," );
		props.append( "\"dropDownInputClass\": \"igdd_ValueDisplay\" " );
		props.append( "," );
		props.append( "\"dropDownInputFocusClass\": \"igdd_ValueDisplayFocus\" " );
		props.append( "," );
		props.append( "\"dropDownInputHoverClass\": \"igdd_ValueDisplayHover\" " );
		props.append( "," );
		props.append( "\"dropDownButtonClass\": \"igdd_DropDownButton\" " );
		props.append( "," );
		props.append( "\"dropDownButtonFocusClass\": \"igdd_DropDownButtonFocus\" " );
		props.append( "," );
		props.append( "\"controlAreaFocusClass\": \"igdd_ControlAreaFocus\" " );
		props.append( "," );
		props.append( "\"controlAreaHoverClass\": \"igdd_ControlAreaHover\" " );
		props.append( "," );
		props.append( "\"controlAreaClass\": \"igdd_ControlArea\" " );
		props.append( "," );
		props.append( "\"dropDownHoverClass\": \"igdd_ControlHover\" " );
		props.append( "," );
		props.append( "\"dropDownFocusClass\": \"igdd_ControlFocus\" " );

		return props.toString();
	}

	public String getAutoFilterSortOrder()
	{
		// resolve has already turned an expression's text into the enumeration, so the cast holds
		// for local and bound values alike. An unset setting gives null.
		DropDownAutoFilterSortOrder filterSortOrder = (DropDownAutoFilterSortOrder)resolve( DropDownProps.AUTO_FILTER_SORT_ORDER );
		return filterSortOrder != null ? filterSortOrder.name() : null;
	}

	public void setAutoFilterSortOrder( String autoFilterSortOrder )
	{
		// Null clears the local value so that an expression can apply again. Any other text must
		// be an exact constant name, or valueOf throws IllegalArgumentException.
		DropDownAutoFilterSortOrder so = autoFilterSortOrder != null ? DropDownAutoFilterSortOrder.valueOf( autoFilterSortOrder ) : null;
		propertyBag.setValue( DropDownProps.AUTO_FILTER_SORT_ORDER.ordinal(), so );
	}

	/**
	 * @aggregate Button Button
	 */
	public DropDownButton getButton()
	{
		return button;
	}

	public void setButton( DropDownButton button )
	{
		this.button = button;
	}

	public boolean isAutoPostBack()
	{
		return autoPostBack;
	}

	public void setAutoPostBack( boolean autoPostBack )
	{
		this.autoPostBack = autoPostBack;
	}

	public String getDisplayMode()
	{
		DropDownDisplayMode displayMode = (DropDownDisplayMode)resolve( DropDownProps.DISPLAY_MODE );
		// Unlike the sort order, an unset mode reports DROP_DOWN rather than null.
		return displayMode != null ? displayMode.name() : DropDownDisplayMode.DROP_DOWN.name();
	}

	public void setDisplayMode( String displayMode )
	{
		// There is no null branch here. valueOf needs a constant name, so null throws
		// NullPointerException and unknown text throws IllegalArgumentException. A local mode,
		// once stored, cannot be cleared through this setter.
		DropDownDisplayMode dmode = DropDownDisplayMode.valueOf( displayMode );
		propertyBag.setValue( DropDownProps.DISPLAY_MODE.ordinal(), dmode );
	}

	public String getCurrentValue()
	{
		// Returns either the local string or the string form of the expression result, and null
		// when neither exists.
		return (String)resolve( DropDownProps.CURRENT_VALUE );
	}

	public void setCurrentValue( String currentValue )
	{
		// Null clears the local value and lets an expression supply it again. getPropsJson then
		// falls back to the first item's text.
		propertyBag.setValue( DropDownProps.CURRENT_VALUE.ordinal(), currentValue );
	}

	public int getSelectedItemIndex()
	{
		Integer val = (Integer) resolve( DropDownProps.SELECTED_ITEM_INDEX );
		// -1 stands for no selection, and getSelectedItem treats it as out of range.
		if ( val == null )
			return -1;
		return val.intValue();
	}

	public void setSelectedItemIndex( int selectedItemIndex )
	{
		// The primitive setters always store a non-null value. From then on resolve returns that
		// value and never evaluates the expression under the same key.
		propertyBag.setValue( DropDownProps.SELECTED_ITEM_INDEX.ordinal(), new Integer( selectedItemIndex ) );
	}

	public boolean isShowDropDownButton()
	{
		// Defaults to true when unset, as do close-on-select, auto filtering and auto-complete
		// first match. The other boolean getters report false when unset.
		Boolean val = (Boolean) resolve( DropDownProps.SHOW_DROP_DOWN_BUTTON );
		if ( val == null )
			return true;
		return val.booleanValue();
	}

	public void setShowDropDownButton( boolean showDropDownButton )
	{
		propertyBag.setValue( DropDownProps.SHOW_DROP_DOWN_BUTTON.ordinal(), new Boolean( showDropDownButton ) );
	}

	public int getValueListMaxHeight()
	{
		// Zero stands for unset here, as it does in the offsets and the page size, so a caller
		// cannot tell an unset setting from an explicit 0.
		Integer val = (Integer) resolve( DropDownProps.VALUE_LIST_MAX_HEIGHT );
		if ( val == null )
			return 0;
		return val.intValue();
	}

	public void setValueListMaxHeight( int valueListMaxHeight )
	{
		propertyBag.setValue( DropDownProps.VALUE_LIST_MAX_HEIGHT.ordinal(), new Integer( valueListMaxHeight ) );
	}

	public int getOffsetX()
	{
		Integer val = (Integer) resolve( DropDownProps.OFFSET_X );
		if ( val == null )
			return 0;
		return val.intValue();
	}

	public void setOffsetX( int offsetX )
	{
		propertyBag.setValue( DropDownProps.OFFSET_X.ordinal(), new Integer( offsetX ) );
	}

	public int getOffsetY()
	{
		Integer val = (Integer) resolve( DropDownProps.OFFSET_Y );
		if ( val == null )
			return 0;
		return val.intValue();
	}

	public void setOffsetY( int offsetY )
	{
		propertyBag.setValue( DropDownProps.OFFSET_Y.ordinal(), new Integer( offsetY ) );
	}

	public boolean isEnablePaging()
	{
		Boolean val = (Boolean) resolve( DropDownProps.ENABLE_PAGING );
		if ( val == null )
			return false;
		return val.booleanValue();
	}

	public void setEnablePaging( boolean enablePaging )
	{
		propertyBag.setValue( DropDownProps.ENABLE_PAGING.ordinal(), new Boolean( enablePaging ) );
	}

	public int getPageSize()
	{
		Integer val = (Integer) resolve( DropDownProps.PAGE_SIZE );
		if ( val == null )
			return 0;
		return val.intValue();
	}

	public void setPageSize( int pageSize )
	{
		propertyBag.setValue( DropDownProps.PAGE_SIZE.ordinal(), new Integer( pageSize ) );
	}

	public boolean isEnableMultipleSelection()
	{
		Boolean val = (Boolean) resolve( DropDownProps.ENABLE_MULTIPLE_SELECTION );
		if ( val == null )
			return false;
		return val.booleanValue();
	}

	public void setEnableMultipleSelection( boolean enableMultipleSelection )
	{
		propertyBag.setValue( DropDownProps.ENABLE_MULTIPLE_SELECTION.ordinal(), new Boolean( enableMultipleSelection ) );
	}

	public boolean isCloseDropDownOnSelect()
	{
		Boolean val = (Boolean) resolve( DropDownProps.CLOSE_DROPDOWN_ON_SELECT );
		if ( val == null )
			return true;
		return val.booleanValue();
	}

	public void setCloseDropDownOnSelect( boolean closeDropDownOnSelect )
	{
		propertyBag.setValue( DropDownProps.CLOSE_DROPDOWN_ON_SELECT.ordinal(), new Boolean( closeDropDownOnSelect ) );
	}

	public void setSelectedItem( DropDownItem selectedItem )
	{
		this.selectedItem = selectedItem;
	}

	public DropDownItemCollection getItems()
	{
		// Returns the live collection, so changes a caller makes show in the next render and are
		// saved with the state.
		return items;
	}

	/**
	 * The selection comes from the stored selected index, not the selectedItem field. A negative
	 * index, or one at or past the item count (as after a remove), yields null.
	 */
	public DropDownItem getSelectedItem()
	{
		// Each test calls getSelectedItemIndex again, which may evaluate the expression each time.
		// For example, with three items, index 2 returns the third item and index 3 returns null.
		if ( getSelectedItemIndex() < 0 || getSelectedItemIndex() >= getItems().getItems().size() )
			return null;

		return ( DropDownItem ) getItems().getItems().get( getSelectedItemIndex() );
	}

	public List getSelectedItems()
	{
		// Independent of the selected index: every item whose own selected flag is set is
		// collected, in list order. The result is a new list, empty when no item is marked, and
		// each element must be a DropDownItem for the cast.
		List selectedItems = new ArrayList();
		Iterator itemsIter = getItems().iterator();
		while ( itemsIter.hasNext() )
		{
			DropDownItem item = ( DropDownItem ) itemsIter.next();
			if ( item.isSelected() )
				selectedItems.add( item );
		}
		return selectedItems;
	}

	public Collection getTemplateItems()
	{
		// The live collection that encodeBegin fills, not a copy.
		return templateItems;
	}

	public void setItems( DropDownItemCollection items )
	{
		// Replaces the collection reference. The previous collection is no longer read by this
		// component.
		this.items = items;
	}

	public String getMultiSelectValueDelimiter()
	{
		// There is no default here. getPropsJson supplies " ; " when this returns null.
		return (String)resolve( DropDownProps.MULTI_SELECT_VALUE_DELIMITER );
	}

	public void setMultiSelectValueDelimiter( String multiSelectValueDelimiter )
	{
		propertyBag.setValue( DropDownProps.MULTI_SELECT_VALUE_DELIMITER.ordinal(), multiSelectValueDelimiter );
	}

	public boolean isPersistCustomValues()
	{
		Boolean val = (Boolean) resolve( DropDownProps.PERSIST_CUSTOM_VALUES );
		if ( val == null )
			return false;
		return val.booleanValue();
	}

	public void setPersistCustomValues( boolean persistCustomValues )
	{
		propertyBag.setValue( DropDownProps.PERSIST_CUSTOM_VALUES.ordinal(), new Boolean( persistCustomValues ) );
	}

	public String getValueDisplayType()
	{
		// Returns null when unset and the constant name otherwise.
		DropDownValueDisplayType displayType = (DropDownValueDisplayType)resolve( DropDownProps.DROP_DOWN_VALUE_DISPLAY_TYPE );
		return displayType != null ? displayType.name() : null;
	}

	public void setValueDisplayType( String valueDisplayType )
	{
		DropDownValueDisplayType displayType = valueDisplayType != null ? DropDownValueDisplayType.valueOf( valueDisplayType ) : null;
		propertyBag.setValue( DropDownProps.DROP_DOWN_VALUE_DISPLAY_TYPE.ordinal(), displayType );
	}

	public boolean isEnableCustomValueSelection()
	{
		Boolean val = (Boolean) resolve( DropDownProps.ENABLE_CUSTOM_VALUE_SELECTION );
		if ( val == null )
			return false;
		return val.booleanValue();
	}

	public void setEnableCustomValueSelection( boolean enableCustomValueSelection )
	{
		propertyBag.setValue( DropDownProps.ENABLE_CUSTOM_VALUE_SELECTION.ordinal(), new Boolean( enableCustomValueSelection ) );
	}
	
	public boolean isEnableAutoFiltering()
	{
		Boolean val = (Boolean) resolve( DropDownProps.ENABLE_AUTO_FILTERING );
		//Defaulting to true
		if ( val == null )
			return true;
		return val.booleanValue();
	}

	public void setEnableAutoFiltering( boolean enableAutoFiltering )
	{
		propertyBag.setValue( DropDownProps.ENABLE_AUTO_FILTERING.ordinal(), new Boolean( enableAutoFiltering ) );
	}

	public String getAutoFilterQueryType()
	{
		return (String)resolve( DropDownProps.AUTO_FILTER_QUERY_TYPE );
	}

	public void setAutoFilterQueryType( String autoFilterQueryType )
	{
		propertyBag.setValue( DropDownProps.AUTO_FILTER_QUERY_TYPE.ordinal(), autoFilterQueryType );
	}

	public int getAutoFilterResultSize()
	{
		Integer val = (Integer) resolve( DropDownProps.AUTO_FILTER_RESULT_SIZE );
		// 20 is the default result size here, while getPropsJson passes null in slot 16 when the
		// setting is unset.
		if ( val == null )
			return 20;
		return val.intValue();
	}

	public void setAutoFilterResultSize( int autoFilterResultSize )
	{
		propertyBag.setValue( DropDownProps.AUTO_FILTER_RESULT_SIZE.ordinal(), new Integer( autoFilterResultSize ) );
	}

	public boolean isEnableAutoCompleteFirstMatch()
	{
		Boolean val = (Boolean) resolve( DropDownProps.ENABLE_AUTO_COMPLETE_FIRST_MATCH );
		//Defaulting to true
		if ( val == null )
			return true;
		return val.booleanValue();
	}

	public void setEnableAutoCompleteFirstMatch( boolean enableAutoCompleteFirstMatch )
	{
		propertyBag.setValue( DropDownProps.ENABLE_AUTO_COMPLETE_FIRST_MATCH.ordinal(), new Boolean( enableAutoCompleteFirstMatch ) );
	}

	public boolean isEnableLoadOnDemand()
	{
		Boolean val = (Boolean) resolve( DropDownProps.ENABLE_LOAD_ON_DEMAND );
		if ( val == null )
			return false;
		return val.booleanValue();
	}

	public void setEnableLoadOnDemand( boolean enableLoadOnDemand )
	{
		propertyBag.setValue( DropDownProps.ENABLE_LOAD_ON_DEMAND.ordinal(), new Boolean( enableLoadOnDemand ) );
	}

	public String getTextField()
	{
		// The helper combines the local field with any textField expression. encodeBegin reads
		// this once per plain data row to build the name of the getter it calls.
		return DataBindingHelper.getBoundProperty( getFacesContext(), textField, getUnifiedValueExpression( "textField" ) );
	}

	public void setTextField( String textField )
	{
		this.textField = textField;
	}

	public String getValueField()
	{
		// Works the same way as getTextField, using the valueField expression.
		return DataBindingHelper.getBoundProperty( getFacesContext(), valueField, getUnifiedValueExpression( "valueField" ) );
	}

	public void setValueField( String valueField )
	{
		this.valueField = valueField;
	}

	public Integer getCurrentPage()
	{
		// Returns the Integer object itself, which may be null after setCurrentPage(null).
		return currentPage;
	}

	public void setCurrentPage( Integer currentPage )
	{
		this.currentPage = currentPage;
	}
    
	public int getDropDownAnimationDuration()
	{
		Integer val = (Integer) resolve( DropDownProps.DROPDOWN_ANIMATION_DURATION );
		if ( val == null )
			return 500;
		return val.intValue();
	}

	public void setDropDownAnimationDuration( int dropDownAnimationDuration )
	{
		propertyBag.setValue( DropDownProps.DROPDOWN_ANIMATION_DURATION.ordinal(), new Integer( dropDownAnimationDuration ) );
	}

	public String getDropDownOrientation() {
		DropDownOrientation orientation = (DropDownOrientation)resolve( DropDownProps.DROPDOWN_ORIENTATION );
		// Returns null when unset, and getPropsJson uses DEFAULT in that case.
		return orientation != null ? orientation.name() : null;
	}

	public void setDropDownOrientation( String dropDownOrientation ) {
		DropDownOrientation orientation = dropDownOrientation != null ? DropDownOrientation.valueOf( dropDownOrientation ) : null;
		propertyBag.setValue( DropDownProps.DROPDOWN_ORIENTATION.ordinal(), orientation );
	}

	public String getDropDownContainerWidth()
	{
		// Width and height are carried as text, so resolve turns a bound number into its string
		// form.
		return (String)resolve( DropDownProps.DROP_DOWN_CONTAINER_WIDTH );
	}

	public void setDropDownContainerWidth( String dropDownContainerWidth )
	{
		propertyBag.setValue( DropDownProps.DROP_DOWN_CONTAINER_WIDTH.ordinal(), dropDownContainerWidth );
	}

	public String getDropDownContainerHeight()
	{
		return (String)resolve( DropDownProps.DROP_DOWN_CONTAINER_HEIGHT );
	}

	public void setDropDownContainerHeight( String dropDownContainerHeight )
	{
		propertyBag.setValue( DropDownProps.DROP_DOWN_CONTAINER_HEIGHT.ordinal(), dropDownContainerHeight );
	}

	public boolean isEnableCaseSensitivity()
	{
		//Not supported; always false regardless of the stored value.
		return false;
	}

	public void setEnableCaseSensitivity( boolean enableCaseSensitivity )
	{
		// The value is stored, and kept in state slot 36, but isEnableCaseSensitivity never reads
		// it.
		propertyBag.setValue( DropDownProps.ENABLE_CASE_SENSITIVITY.ordinal(), new Boolean( enableCaseSensitivity ) );
	}
	
	public boolean isEnableClientFilteringOnly()
	{
		Boolean val = (Boolean) resolve( DropDownProps.ENABLE_CLIENT_FILTERING_ONLY );
		if ( val == null )
			return false;
		return val.booleanValue();
	}

	public void setEnableClientFilteringOnly( boolean enableClientFilteringOnly )
	{
		propertyBag.setValue( DropDownProps.ENABLE_CLIENT_FILTERING_ONLY.ordinal(), new Boolean( enableClientFilteringOnly ) );
	}

	public PropertyBag getPropertyBag()
	{
		// Returns the live bag. Values put here directly skip the conversions that the setters do,
		// and the getters cast by setting, so a value of the wrong type surfaces as
		// ClassCastException in the getter.
		return propertyBag;
	}

	public void processDecodes( FacesContext context )
	{
		super.processDecodes( context );
	}

	/**
	 * Rebinds the items before rendering when a data source exists and binding is still pending,
	 * then hands off to the superclass.
	 */
	public void encodeBegin( FacesContext context ) throws IOException
	{
		DataModel dataModel = getDataSource();
		// Both item lists are emptied first, so the result holds only the current rows. When
		// binding is not pending, the items restored from state are rendered unchanged.
		if ( dataModel != null && this.dataBindingRequired )
		{
			//Clear out the items collection
			this.getItems().clear();
			
			//Clear out templateItems collection
			this.getTemplateItems().clear();

			//Loop through each item in the DataSource model
			dataModel.setRowIndex( 0 );
			// Rows are walked from index 0 until the model reports no row. An empty model leaves
			// both lists empty but still fires the data-bound event below.
			while ( dataModel.isRowAvailable() )
			{
				// Each row is checked on its own, so one source can mix ready-made items with
				// plain objects.
				Object childDataRow = dataModel.getRowData();
				
				//If child data row is of type DropDownItem, then use that as the dropdown item.
				if (childDataRow instanceof HtmlDropDownItem)
				{
					//Add the item to the Items collection
					this.getItems().add((HtmlDropDownItem) childDataRow);
					
					//If the dropdown has an item template, add the row to templateItems collection
					//to be displayed when rendering.
					if (this.getItemTemplate() != null)
                    {this.getTemplateItems().add(childDataRow);}
				}
				else
				{
					// A new item is made for each plain row. Any field not set below keeps
					// whatever a new HtmlDropDownItem starts with.
					HtmlDropDownItem item = new HtmlDropDownItem();
					
					// Plain rows go into the template list even when no item template child
					// exists.
					this.getTemplateItems().add(childDataRow);
					
					//Reflection
					Method methodText = null;
					Method methodValue = null;
					String text = null;
					String value = null;
					String methodNameText = null;
					String methodNameValue = null;
					String propertyName = null;
					
					try
					{
						//Populate the DropDownItem
						if (this.getTextField() != null)
						{
							methodNameText = "get";
							propertyName = this.getTextField();
							// Only the first letter is raised: a text field of "name" gives
							// getName, and "ID" gives getID. An empty field name makes substring
							// throw StringIndexOutOfBoundsException, which none of the catches
							// below covers.
							propertyName = propertyName.substring(0, 1).toUpperCase() + 
									propertyName.substring(1, propertyName.length());
							// getMethod finds public methods only, inherited ones included, and a
							// null parameter-types array means a method with no parameters.
							methodNameText = methodNameText + propertyName;
							
							// The getter must take no arguments. A result that is not a String is
							// turned into text with toString.
							methodText = childDataRow.getClass().getMethod(methodNameText, null);
							
							//If the method does not exist, it will throw a NoSuchMethodException
							Object textResult = methodText.invoke(childDataRow, null);
							// For example, a getter returning Integer 42 gives the text "42", and
							// a null result leaves the text null.
							text = textResult == null ? null : textResult.toString();
							
							item.setText(text);
						}
						// The value is read independently of the text, so a row can end up with
						// text but no value, or the reverse.
						if (this.getValueField() != null)
						{
							methodNameValue = "get";
							propertyName = this.getValueField();
							propertyName = propertyName.substring(0, 1).toUpperCase() + 
									propertyName.substring(1, propertyName.length());
							methodNameValue = methodNameValue + propertyName;
							methodValue = childDataRow.getClass().getMethod(methodNameValue, null);
							
							//If the method does not exist, it will throw a NoSuchMethodException
							Object valueResult = methodValue.invoke(childDataRow, null);
							value = valueResult == null ? null : valueResult.toString();
							
							item.setValue(value);
						}
					}
					catch (SecurityException e)
					{
						// Each failure is printed and then passed over: the item keeps whatever
						// was set before the failure and is still added below. For example, with
						// getName present and the value getter missing, the item has its text and
						// no value.
						e.printStackTrace();
					}
					catch (IllegalArgumentException e)
					{
						e.printStackTrace();
					}
					catch (NoSuchMethodException e)
					{
						e.printStackTrace();
					}
					catch (IllegalAccessException e)
					{
						e.printStackTrace();
					}
					catch (InvocationTargetException e)
					{
						e.printStackTrace();
					}
					
					//Add the item to the dropdowns collection
					this.getItems().add(item);
				}
				
				// Advances one row from the current index. The model decides when isRowAvailable
				// turns false.
				dataModel.setRowIndex( dataModel.getRowIndex() + 1 );
			}

			// Delivered now: an event queued during Render Response is never broadcast.
			this.fireDataBoundEvent();
			// The flag is cleared only after the whole walk and the listener call. An exception
			// from either leaves binding pending for the next render.
			this.dataBindingRequired = Boolean.FALSE;
		}

		// Runs whether or not binding happened, so the superclass always encodes with the final
		// item list.
		super.encodeBegin( context );
	}

	public DataModel getDataSource()
	{
        // The field wins when it is set. Otherwise the dataSource expression is evaluated on every
        // call, and its result is not kept in the field.
        DataModel result = this.dataSource; 
        if ( result == null )
        {
            UnifiedValueExpression vb = this.getUnifiedValueExpression( "dataSource" );
            if ( vb != null )
                result = getDataSourceValueBinding( vb );
        }

        return result;
	}
    
    private DataModel getDataSourceValueBinding( UnifiedValueExpression vb )
    {
		Object[ ] params = new Object[ 1 ];
		params[ 0 ] = this;
        FacesContext facesContext = getFacesContext();

		// This component is passed as the only parameter, so the bound method receives the
		// dropdown that is asking for data. The helper then wraps the bound value as a DataModel.
		Object boundValue = DataBindingHelper.getParameterisedBoundProperty( facesContext, vb, params, this );
        
		return DataBindingHelper.getDataModel( boundValue );
    }

	/**
	 * The event is queued rather than delivered now. The view root broadcasts it later in the
	 * lifecycle, and broadcast below then hands it to the items-requested expression.
	 */
	public void fireItemsRequestedEvent( ItemsRequestedEventArgs args )
	{
		ItemsRequestedEvent event = new ItemsRequestedEvent( this, args );
		queueEvent( event );
	}

	public void fireDataBoundEvent()
	{
		DataBoundEvent event = new DataBoundEvent( this );
		// Calls broadcast on this component directly, so registered listeners and the data-bound
		// expression run inside encodeBegin, before the superclass encodes.
		broadcast( event );
	}

	/**
	 * This and the fire methods below follow one pattern: each wraps its arguments in an event
	 * whose source is this component and queues it.
	 */
	public void fireSelectionChangedEvent( SelectionChangedEventArgs args )
	{
		SelectionChangedEvent event = new SelectionChangedEvent( this, args );
		queueEvent( event );
	}
    
	public void fireValueChangedEvent(ValueChangedEventArgs args)
	{
		ValueChangedEvent event = new ValueChangedEvent( this, args );
		queueEvent( event );
	}

    
    public void fireItemAddedEvent(ItemAddedEventArgs args)
    {
        ItemAddedEvent event = new ItemAddedEvent(this, args);
        queueEvent(event);
    }
    
    public void fireItemRemovedEvent(ItemRemovedEventArgs args)
    {
        ItemRemovedEvent event = new ItemRemovedEvent(this, args);
        queueEvent(event);
    }
    
    public void fireItemInsertedEvent(ItemInsertedEventArgs args)
    {
        ItemInsertedEvent event = new ItemInsertedEvent(this, args);
        queueEvent(event);
    }
    
	/**
	 * Registered listeners run before the method expression, and only one branch runs per event.
	 * An event type not listed here reaches only the registered listeners.
	 */
	public void broadcast( FacesEvent event ) throws AbortProcessingException
	{
		// invoke registered FacesListeners
		super.broadcast( event );
		
		if ( event instanceof ItemsRequestedEvent )
			broadcastItemsRequestedEvent( ( ItemsRequestedEvent ) event );
		else if (event instanceof DataBoundEvent)
		{
			broadcastDataBoundEvent((DataBoundEvent) event);
		}
		else if ( event instanceof SelectionChangedEvent )
		{
			broadcastSelectionChangedEvent( ( SelectionChangedEvent ) event );
		}
        else if (event instanceof ValueChangedEvent)
        {
            broadcastValueChangedEvent((ValueChangedEvent) event);
        }
        else if (event instanceof ItemAddedEvent)
        {
            broadcastItemAddedEvent((ItemAddedEvent) event);
        }
        else if (event instanceof ItemRemovedEvent)
        {
            broadcastItemRemovedEvent((ItemRemovedEvent) event);
        }
        else if (event instanceof ItemInsertedEvent)
        {
            broadcastItemInsertedEvent((ItemInsertedEvent) event);
        }
	}

	private void broadcastDataBoundEvent( DataBoundEvent event )
	{
		// The event's source must be an HtmlDropDown for this cast. The listener expression is
		// read from that source rather than from this instance, and for events built by the fire
		// methods the two are the same object.
		HtmlDropDown dropDown = (HtmlDropDown)event.getComponent();
		UnifiedMethodExpression mb = dropDown.getDataBoundListener();
		if ( mb != null )
		{
			Object[ ] params = new Object[ 1 ];
			params[ 0 ] = event;
            FacesContext facesContext = getFacesContext();
			// The expression receives the event as its single argument. With no expression set,
			// nothing more happens after the registered listeners have seen the event.
			mb.invoke( facesContext, params );
		}
	}

	private void broadcastSelectionChangedEvent( SelectionChangedEvent event )
	{
		// Same shape as broadcastDataBoundEvent, using the selection-changed expression. The item
		// and value broadcasts below repeat it with their own expressions.
		HtmlDropDown dropDown = (HtmlDropDown)event.getComponent();
		UnifiedMethodExpression mb = dropDown.getSelectionChangedListener();
		if ( mb != null )
		{
			Object[ ] params = new Object[ 1 ];
			params[ 0 ] = event;
            FacesContext facesContext = getFacesContext();
			mb.invoke( facesContext, params );
		}
	}
    
	private void broadcastValueChangedEvent(ValueChangedEvent event)
	{
		HtmlDropDown dropDown = (HtmlDropDown)event.getComponent();
		UnifiedMethodExpression mb = dropDown.getValueChangedListener();
		if ( mb != null )
		{
			Object[ ] params = new Object[ 1 ];
			params[ 0 ] = event;
            FacesContext facesContext = getFacesContext();
			mb.invoke( facesContext, params );
		}
	}
    
   private void broadcastItemAddedEvent(ItemAddedEvent event)
   {
       HtmlDropDown dropDown = (HtmlDropDown)event.getComponent();
       UnifiedMethodExpression mb = dropDown.getItemAddedListener();
       if ( mb != null )
       {
           Object[ ] params = new Object[ 1 ];
           params[ 0 ] = event;
           FacesContext facesContext = getFacesContext();
           mb.invoke( facesContext, params );
       }
   }
   
   private void broadcastItemRemovedEvent(ItemRemovedEvent event)
   {
       HtmlDropDown dropDown = (HtmlDropDown)event.getComponent();
       UnifiedMethodExpression mb = dropDown.getItemRemovedListener();
       if ( mb != null )
       {
           Object[ ] params = new Object[ 1 ];
           params[ 0 ] = event;
           FacesContext facesContext = getFacesContext();
           mb.invoke( facesContext, params );
       }
   }
   
   private void broadcastItemInsertedEvent(ItemInsertedEvent event)
   {
       HtmlDropDown dropDown = (HtmlDropDown)event.getComponent();
       UnifiedMethodExpression mb = dropDown.getItemInsertedListener();
       if ( mb != null )
       {
           Object[ ] params = new Object[ 1 ];
           params[ 0 ] = event;
           FacesContext facesContext = getFacesContext();
           mb.invoke( facesContext, params );
       }
   }

	private void broadcastItemsRequestedEvent( ItemsRequestedEvent event )
	{
		// Same shape again, using the items-requested expression, which receives the
		// ItemsRequestedEvent and its arguments.
		HtmlDropDown dropDown = (HtmlDropDown)event.getComponent();
		UnifiedMethodExpression mb = dropDown.getItemsRequestedListener();
		if ( mb != null )
		{
			Object[ ] params = new Object[ 1 ];
			params[ 0 ] = event;
            FacesContext facesContext = getFacesContext();
			mb.invoke( facesContext, params );
		}
	}

	public void setDataSource( DataModel model )
	{
		// Setting a model, even the same one, marks binding as pending, so the next encodeBegin
		// clears and rebuilds the items. A null model makes getDataSource use the expression
		// instead.
		this.dataSource = model;
		this.dataBindingRequired = Boolean.TRUE;
	}

	public DropDownClientSideEvents getClientEvents()
	{
		// Scans the children in order and returns the first one of the type, or null if there is
		// none. The child lookups below work the same way, so a second child of one type is never
		// returned.
		List list = getChildren();
		for ( int i = 0; i < list.size(); i++ )
		{
			Object obj = list.get( i );
			if ( obj instanceof DropDownClientSideEvents )
				return ( DropDownClientSideEvents ) obj;
		}
		return null;
	}

	public DropDownAutoPostBackFlags getAutoPostBackFlags()
	{
		List list = getChildren();
		for ( int i = 0; i < list.size(); i++ )
		{
			Object obj = list.get( i );
			if ( obj instanceof DropDownAutoPostBackFlags )
				return ( DropDownAutoPostBackFlags ) obj;
		}
		return null;
	}

	public DropDownItemTemplate getItemTemplate()
	{
		// Binding also calls this once for each ready-made item row, and every call repeats the
		// scan.
		List list = getChildren();
		for ( int i = 0; i < list.size(); i++ )
		{
			Object obj = list.get( i );
			if ( obj instanceof DropDownItemTemplate )
				return ( DropDownItemTemplate ) obj;
		}
		return null;		
	}

	public DropDownHeader getHeader()
	{
		List list = getChildren();
		for ( int i = 0; i < list.size(); i++ )
		{
			Object obj = list.get( i );
			if ( obj instanceof DropDownHeader )
				return ( DropDownHeader ) obj;
		}
		return null;
	}

	public DropDownFooter getFooter()
	{
		List list = getChildren();
		for ( int i = 0; i < list.size(); i++ )
		{
			Object obj = list.get( i );
			if ( obj instanceof DropDownFooter )
				return ( DropDownFooter ) obj;
		}
		return null;
	}
    
	public void processValidators( FacesContext context )
	{
		super.processValidators( context );
	}

	public String getLoadItemsText()
	{
		// Passed to the client settings as slot 29 of getPropsJson and kept in state slot 48.
		return loadItemsText;
	}

	public void setLoadItemsText( String loadItemsText )
	{
		this.loadItemsText = loadItemsText;
	}

	public boolean isAikidoRequest() {
		// Kept in state slot 49, so a value set during one request is restored on the next
		// postback.
		return isAikidoRequest;
	}
	public void setAikidoRequest(boolean isAikidoRequest) {
		this.isAikidoRequest = isAikidoRequest;
	}

}
