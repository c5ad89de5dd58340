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

	private RunBot runBot;

	private RunBot styleBot;

	private DropDownButton button;
	private boolean autoPostBack;	
	private DropDownItem selectedItem;

	private DropDownItemCollection items;
    private Collection templateItems;

	private String textField;
	private String valueField;

	/**
	 * Paging starts at page 0. The value is saved in state slot 7 as the Integer itself.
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
		// A null renderer type means the component encodes itself through its own encode methods
		// rather than through a separate renderer.
		setRendererType(DropDown.RENDERER_TYPE);
		runBot = new RunBot();

		styleBot = new RunBot();

		items = new DropDownItemCollection();
		
		this.templateItems = new ArrayList();
	}

	public String getFamily()
	{
		return COMPONENT_FAMILY;
	}

	public void restoreState( FacesContext context, Object state )
	{
		Object[] values = (Object[]) state;
		// The slots are read back in the same order saveState wrote them, starting with slot 0 for
		// the superclass state. A shorter or reordered array from an older saveState will fail on
		// a cast or an index.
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
        
        runBot.setValue( DropDownProps.AUTO_FILTER_SORT_ORDER.ordinal(), values[8] );
        runBot.setValue( DropDownProps.DISPLAY_MODE.ordinal(), values[9] );
        runBot.setValue( DropDownProps.CURRENT_VALUE.ordinal(), values[10] );
        runBot.setValue( DropDownProps.SELECTED_ITEM_INDEX.ordinal(), values[11] );
        runBot.setValue( DropDownProps.SHOW_DROP_DOWN_BUTTON.ordinal(), values[12] );
        runBot.setValue( DropDownProps.VALUE_LIST_MAX_HEIGHT.ordinal(), values[13] );
        runBot.setValue( DropDownProps.OFFSET_X.ordinal(), values[14] );
        runBot.setValue( DropDownProps.OFFSET_Y.ordinal(), values[15] );
        runBot.setValue( DropDownProps.ENABLE_PAGING.ordinal(), values[16] );
        runBot.setValue( DropDownProps.PAGE_SIZE.ordinal(), values[17] );
        runBot.setValue( DropDownProps.ENABLE_MULTIPLE_SELECTION.ordinal(), values[18] );
        runBot.setValue( DropDownProps.CLOSE_DROPDOWN_ON_SELECT.ordinal(), values[19] );
        this.setItems( ( DropDownItemCollection ) restoreAttachedState( context,
				values[20] ) );
        runBot.setValue( DropDownProps.MULTI_SELECT_VALUE_DELIMITER.ordinal(), values[21] );
        runBot.setValue( DropDownProps.PERSIST_CUSTOM_VALUES.ordinal(), values[22] );
        runBot.setValue( DropDownProps.DROP_DOWN_VALUE_DISPLAY_TYPE.ordinal(), values[23] );
        runBot.setValue( DropDownProps.ENABLE_CUSTOM_VALUE_SELECTION.ordinal(), values[24] );
        runBot.setValue( DropDownProps.ENABLE_AUTO_FILTERING.ordinal(), values[25] );
        runBot.setValue( DropDownProps.AUTO_FILTER_RESULT_SIZE.ordinal(), values[26] );
        runBot.setValue( DropDownProps.AUTO_FILTER_QUERY_TYPE.ordinal(), values[27] );
        runBot.setValue( DropDownProps.ENABLE_AUTO_COMPLETE_FIRST_MATCH.ordinal(), values[28] );
        runBot.setValue( DropDownProps.ENABLE_LOAD_ON_DEMAND.ordinal(), values[29] );
        this.setTextField( ( String ) values[30] );
        this.setValueField( ( String ) values[31] );
        runBot.setValue( DropDownProps.DROPDOWN_ANIMATION_DURATION.ordinal(), values[32] );
        runBot.setValue( DropDownProps.DROPDOWN_ORIENTATION.ordinal(), values[33] );
        runBot.setValue( DropDownProps.DROP_DOWN_CONTAINER_WIDTH.ordinal(), values[34] );
        runBot.setValue( DropDownProps.DROP_DOWN_CONTAINER_HEIGHT.ordinal(), values[35] );
        runBot.setValue( DropDownProps.ENABLE_CASE_SENSITIVITY.ordinal(), values[36] );
        runBot.setValue( DropDownProps.ENABLE_CLIENT_FILTERING_ONLY.ordinal(), values[37] );
        // A null slot 38 leaves dataSource null here, which makes getDataSource use the value
        // expression again.
        this.dataSource = DataBindingHelper.getDataModel( values[38] );
        this.dataBindingRequired = (Boolean)values[39];
        this.dataBoundListener = (UnifiedMethodExpression) restoreAttachedState( context, values[40] );
        this.itemsRequestedListener = (UnifiedMethodExpression) restoreAttachedState( context, values[41] );
        this.selectionChangedListener = (UnifiedMethodExpression) restoreAttachedState( context, values[42] );
        this.valueChangedListener = (UnifiedMethodExpression) restoreAttachedState( context, values[43] );
        this.itemAddedListener = (UnifiedMethodExpression) restoreAttachedState( context, values[44] );
        this.itemRemovedListener = (UnifiedMethodExpression) restoreAttachedState( context, values[45] );
        this.itemInsertedListener = (UnifiedMethodExpression) restoreAttachedState( context, values[46] );
        this.templateItems = (Collection)restoreAttachedState( context, values[47] );
        this.loadItemsText = (String) values[48];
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
		values[8] = runBot.getValue( DropDownProps.AUTO_FILTER_SORT_ORDER.ordinal() );
		values[9] = runBot.getValue( DropDownProps.DISPLAY_MODE.ordinal() );
		values[10] = runBot.getValue( DropDownProps.CURRENT_VALUE.ordinal() );
		values[11] = runBot.getValue( DropDownProps.SELECTED_ITEM_INDEX.ordinal() );
		values[12] = runBot.getValue( DropDownProps.SHOW_DROP_DOWN_BUTTON.ordinal() );
		values[13] = runBot.getValue( DropDownProps.VALUE_LIST_MAX_HEIGHT.ordinal() );
		values[14] = runBot.getValue( DropDownProps.OFFSET_X.ordinal() );
		values[15] = runBot.getValue( DropDownProps.OFFSET_Y.ordinal() );
		values[16] = runBot.getValue( DropDownProps.ENABLE_PAGING.ordinal() );
		values[17] = runBot.getValue( DropDownProps.PAGE_SIZE.ordinal() );
		values[18] = runBot.getValue( DropDownProps.ENABLE_MULTIPLE_SELECTION.ordinal() );
		values[19] = runBot.getValue( DropDownProps.CLOSE_DROPDOWN_ON_SELECT.ordinal() );
		values[20] = saveAttachedState( context, getItems() );
		values[21] = runBot.getValue( DropDownProps.MULTI_SELECT_VALUE_DELIMITER.ordinal() );
		values[22] = runBot.getValue( DropDownProps.PERSIST_CUSTOM_VALUES.ordinal() );
		values[23] = runBot.getValue( DropDownProps.DROP_DOWN_VALUE_DISPLAY_TYPE.ordinal() );
		values[24] = runBot.getValue( DropDownProps.ENABLE_CUSTOM_VALUE_SELECTION.ordinal() );
		values[25] = runBot.getValue( DropDownProps.ENABLE_AUTO_FILTERING.ordinal() );
		values[26] = runBot.getValue( DropDownProps.AUTO_FILTER_RESULT_SIZE.ordinal() );
		values[27] = runBot.getValue( DropDownProps.AUTO_FILTER_QUERY_TYPE.ordinal() );
		values[28] = runBot.getValue( DropDownProps.ENABLE_AUTO_COMPLETE_FIRST_MATCH.ordinal() );
		values[29] = runBot.getValue( DropDownProps.ENABLE_LOAD_ON_DEMAND.ordinal() );
		values[30] = this.textField;
		values[31] = this.valueField;
		values[32] = runBot.getValue( DropDownProps.DROPDOWN_ANIMATION_DURATION.ordinal() );
		values[33] = runBot.getValue( DropDownProps.DROPDOWN_ORIENTATION.ordinal() );
		values[34] = runBot.getValue( DropDownProps.DROP_DOWN_CONTAINER_WIDTH.ordinal() );
		values[35] = runBot.getValue( DropDownProps.DROP_DOWN_CONTAINER_HEIGHT.ordinal() );
		values[36] = runBot.getValue( DropDownProps.ENABLE_CASE_SENSITIVITY.ordinal() );
		values[37] = runBot.getValue( DropDownProps.ENABLE_CLIENT_FILTERING_ONLY.ordinal() );
		
		// The bound data is kept in state only when it is Serializable. Otherwise slot 38 is null,
		// and after restore getDataSource falls back to evaluating the "dataSource" expression.
		if ( this.dataSource != null && this.dataSource.getWrappedData() instanceof Serializable )
			values[38] = this.dataSource.getWrappedData();
		else
			values[38] = null;
		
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
        // The request flag is carried across requests in state slot 49.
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
    
    public Object[] getPropsJson()
    {
    	// This array is positional, so each index always carries the same property. Slots 0, 8,
    	// 13, 22 and 24 are always null. Slot 30 is sized for but never assigned, so it stays
    	// null. Unset properties mostly produce null rather than the getter's default.
    	Object[] vals = new Object[31];
    	
    	Object orientation;
        Object containerWidth;
        Object containerHeight;
        Object loadItemsText;
        
        vals[0] = null;
        
        Object dispMode = resolve( DropDownProps.DISPLAY_MODE );
        if ( dispMode == null )
			vals[1] = new Integer( DropDownDisplayMode.DROP_DOWN.ordinal() );
		else
			vals[1] = new Integer( ( ( DropDownDisplayMode ) dispMode ).ordinal() );
        
        Object maxHeight = resolve( DropDownProps.VALUE_LIST_MAX_HEIGHT );
        if ( maxHeight == null )
			vals[2] = null;
		else
			vals[2] = ( Integer ) maxHeight;
        
        Object offsetX = resolve( DropDownProps.OFFSET_X );
        if ( offsetX == null )
			vals[3] = null;
		else
			vals[3] = ( Integer ) offsetX;
        
        Object offsetY = resolve( DropDownProps.OFFSET_Y );
        if ( offsetY == null )
			vals[4] = null;
		else
			vals[4] = ( Integer ) offsetY;
        
        Object enablePaging = resolve( DropDownProps.ENABLE_PAGING );
        if ( enablePaging == null )
			vals[5] = null;
		else
			vals[5] = ( Boolean ) enablePaging;
        
        Object pageSize = resolve( DropDownProps.PAGE_SIZE );
        if ( pageSize == null )
			vals[6] = null;
		else
			vals[6] = ( Integer ) pageSize;
        
        Object selectedItemIndex = resolve( DropDownProps.SELECTED_ITEM_INDEX );
        // The default of -1 matches getSelectedItemIndex, meaning no selection.
        if ( selectedItemIndex == null )
			vals[7] = new Integer( "-1" );
		else
			vals[7] = ( Integer ) selectedItemIndex;
        
        vals[8] = null;
        
        Object multiSelectValDelimiter = resolve( DropDownProps.MULTI_SELECT_VALUE_DELIMITER );
        // The delimiter fallback " ; " applies only to this array. getMultiSelectValueDelimiter
        // itself returns null when unset.
        if ( multiSelectValDelimiter == null )
			vals[9] = " ; ";
		else
			vals[9] = ( String ) multiSelectValDelimiter;
        
        Boolean customValSel = (Boolean) resolve( DropDownProps.ENABLE_CUSTOM_VALUE_SELECTION );
        if ( customValSel != null )
			vals[10] = customValSel;
		else
			vals[10] = null;
        
        Object enableMultipleSelection = resolve( DropDownProps.ENABLE_MULTIPLE_SELECTION );
        if ( enableMultipleSelection == null )
			vals[11] = null;
		else
			vals[11] = ( Boolean ) enableMultipleSelection;
        
        Object closeDropDownOnSelect = resolve( DropDownProps.CLOSE_DROPDOWN_ON_SELECT );
        if ( closeDropDownOnSelect == null )
			vals[12] = null;
		else
			vals[12] = ( Boolean ) closeDropDownOnSelect;
        
        vals[13] = null;
        
        Object enableAutoFiltering = resolve( DropDownProps.ENABLE_AUTO_FILTERING );
        if ( enableAutoFiltering == null )
			vals[14] = null;
		else
			vals[14] = ( Boolean ) enableAutoFiltering;
        
        Object autoFilterQueryType = resolve( DropDownProps.AUTO_FILTER_QUERY_TYPE );
        if ( autoFilterQueryType == null )
			vals[15] = "startsWith";
		else
			vals[15] = ( String ) autoFilterQueryType;
        
        Object autoFilterResultSize = resolve( DropDownProps.AUTO_FILTER_RESULT_SIZE );
        if ( autoFilterResultSize == null )
			vals[16] = null;
		else
			vals[16] = ( Integer ) autoFilterResultSize;
        
        Object autoFilterSortOrder = resolve( DropDownProps.AUTO_FILTER_SORT_ORDER );
        if ( autoFilterSortOrder == null )
			vals[17] = new Integer( DropDownAutoFilterSortOrder.ASCENDING.ordinal() );
		else
			vals[17] = new Integer( ( ( DropDownAutoFilterSortOrder ) autoFilterSortOrder ).ordinal() );
        
        Object autoCompFirstMatch = resolve( DropDownProps.ENABLE_AUTO_COMPLETE_FIRST_MATCH );
        // The fallback here is the String "true", while a stored value is a Boolean, so the type
        // in slot 18 depends on whether the property was ever set.
        if ( autoCompFirstMatch == null )
			vals[18] = "true";
		else
			vals[18] = ( Boolean ) autoCompFirstMatch;
        
        Boolean loadOnDemand = (Boolean) resolve( DropDownProps.ENABLE_LOAD_ON_DEMAND );
        if ( loadOnDemand == null )
			vals[19] = null;
		else
			vals[19] = loadOnDemand;
        
        containerWidth = resolve( DropDownProps.DROP_DOWN_CONTAINER_WIDTH );
        if ( containerWidth == null )
			vals[20] = null;
		else
			vals[20] = ( String ) containerWidth;
        
        containerHeight = resolve( DropDownProps.DROP_DOWN_CONTAINER_HEIGHT );
        if ( containerHeight == null )
			vals[21] = null;
		else
			vals[21] = ( String ) containerHeight;
        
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
        {vals[23] = (String)currentValue;}
        
        vals[24] = null;
    	// Slot 25 is always the string form of SIMPLE. It does not read the stored value display
    	// type.
    	vals[25] = new StringBuffer().append( DropDownValueDisplayType.SIMPLE ).append( "" ).toString();
        
        Object enableClientFilteringOnly = resolve( DropDownProps.ENABLE_CLIENT_FILTERING_ONLY );
        if ( enableClientFilteringOnly == null )
        	vals[26] = null;
        else
        	vals[26] = ( Boolean ) enableClientFilteringOnly;
        
        Object animationDuration = resolve( DropDownProps.DROPDOWN_ANIMATION_DURATION );
        // The default of 500 matches getDropDownAnimationDuration.
        if ( animationDuration == null )
        	vals[27] = new Integer( 500 );
        else
        	vals[27] = ( Integer ) animationDuration;
        
        orientation = resolve( DropDownProps.DROPDOWN_ORIENTATION );
		if ( orientation == null )
			vals[28] = new Integer( DropDownOrientation.DEFAULT.ordinal() );
		else
			vals[28] = new Integer( ( ( DropDownOrientation ) orientation ).ordinal() );
        
        loadItemsText = this.loadItemsText;
		if ( loadItemsText == null )
			vals[29] = null;
		else
			vals[29] = ( String ) loadItemsText;

    	return vals;
    }

	/**
	 * The local value of a property, else the value of the expression stored under the property's
	 * name, coerced to the type the local value has: an enumeration, an Integer or a Boolean.
	 */
	private Object resolve( DropDownProps prop )
	{
		Object value = runBot.getValue( prop.ordinal() );
		String name = prop == DropDownProps.DROP_DOWN_VALUE_DISPLAY_TYPE ? "valueDisplayType"
				: Character.toLowerCase( prop.name().charAt( 0 ) ) + prop.name().substring( 1 );
		ValueBinding vb = getValueBinding( name );
		if ( value != null || vb == null || ( value = vb.getValue( getFacesContext() ) ) == null )
			return value;
		if ( prop == DropDownProps.DISPLAY_MODE )
			return DropDownDisplayMode.valueOf( value.toString() );
		if ( prop == DropDownProps.AUTO_FILTER_SORT_ORDER )
			return DropDownAutoFilterSortOrder.valueOf( value.toString() );
		if ( prop == DropDownProps.DROPDOWN_ORIENTATION )
			return DropDownOrientation.valueOf( value.toString() );
		if ( prop == DropDownProps.DROP_DOWN_VALUE_DISPLAY_TYPE )
			return DropDownValueDisplayType.valueOf( value.toString() );
		if ( INT_PROPS.contains( prop ) )
			return value instanceof Number ? new Integer( ( (Number) value ).intValue() ) : Integer.valueOf( value.toString().trim() );
		if ( BOOLEAN_PROPS.contains( prop ) )
			return value instanceof Boolean ? value : Boolean.valueOf( value.toString() );
		return value.toString();
	}

	private static final List INT_PROPS = Arrays.asList( new DropDownProps[] { DropDownProps.VALUE_LIST_MAX_HEIGHT,
			DropDownProps.OFFSET_X, DropDownProps.OFFSET_Y, DropDownProps.PAGE_SIZE, DropDownProps.SELECTED_ITEM_INDEX,
			DropDownProps.AUTO_FILTER_RESULT_SIZE, DropDownProps.DROPDOWN_ANIMATION_DURATION } );

	private static final List BOOLEAN_PROPS = Arrays.asList( new DropDownProps[] { DropDownProps.ENABLE_PAGING,
			DropDownProps.ENABLE_CUSTOM_VALUE_SELECTION, DropDownProps.ENABLE_MULTIPLE_SELECTION,
			DropDownProps.CLOSE_DROPDOWN_ON_SELECT, DropDownProps.PERSIST_CUSTOM_VALUES, DropDownProps.ENABLE_AUTO_FILTERING,
			DropDownProps.ENABLE_AUTO_COMPLETE_FIRST_MATCH, DropDownProps.ENABLE_LOAD_ON_DEMAND,
			DropDownProps.ENABLE_CASE_SENSITIVITY, DropDownProps.SHOW_DROP_DOWN_BUTTON,
			DropDownProps.ENABLE_CLIENT_FILTERING_ONLY } );

	public String getClientOnlyPropsJson()
	{
		// Each member is a "key": "class" pair joined by commas, with no surrounding braces and no
		// trailing comma. The caller has to wrap the result into an object or append it after an
		// existing member with its own comma.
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
		DropDownAutoFilterSortOrder filterSortOrder = (DropDownAutoFilterSortOrder)resolve( DropDownProps.AUTO_FILTER_SORT_ORDER );
		return filterSortOrder != null ? filterSortOrder.name() : null;
	}

	public void setAutoFilterSortOrder( String autoFilterSortOrder )
	{
		// A null name clears the stored order. Any other string must match a
		// DropDownAutoFilterSortOrder constant exactly, or valueOf throws
		// IllegalArgumentException.
		DropDownAutoFilterSortOrder so = autoFilterSortOrder != null ? DropDownAutoFilterSortOrder.valueOf( autoFilterSortOrder ) : null;
		runBot.setValue( DropDownProps.AUTO_FILTER_SORT_ORDER.ordinal(), so );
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
		return displayMode != null ? displayMode.name() : DropDownDisplayMode.DROP_DOWN.name();
	}

	public void setDisplayMode( String displayMode )
	{
		// The name must match a DropDownDisplayMode constant exactly. valueOf throws
		// IllegalArgumentException for an unknown name and NullPointerException for null.
		DropDownDisplayMode dmode = DropDownDisplayMode.valueOf( displayMode );
		runBot.setValue( DropDownProps.DISPLAY_MODE.ordinal(), dmode );
	}

	public String getCurrentValue()
	{
		return (String)resolve( DropDownProps.CURRENT_VALUE );
	}

	public void setCurrentValue( String currentValue )
	{
		runBot.setValue( DropDownProps.CURRENT_VALUE.ordinal(), currentValue );
	}

	public int getSelectedItemIndex()
	{
		// -1 is the "no selection" value that getSelectedItem and getPropsJson also use.
		Integer val = (Integer) resolve( DropDownProps.SELECTED_ITEM_INDEX );
		if ( val == null )
			return -1;
		return val.intValue();
	}

	public void setSelectedItemIndex( int selectedItemIndex )
	{
		runBot.setValue( DropDownProps.SELECTED_ITEM_INDEX.ordinal(), new Integer( selectedItemIndex ) );
	}

	public boolean isShowDropDownButton()
	{
		Boolean val = (Boolean) resolve( DropDownProps.SHOW_DROP_DOWN_BUTTON );
		if ( val == null )
			return true;
		return val.booleanValue();
	}

	public void setShowDropDownButton( boolean showDropDownButton )
	{
		runBot.setValue( DropDownProps.SHOW_DROP_DOWN_BUTTON.ordinal(), new Boolean( showDropDownButton ) );
	}

	public int getValueListMaxHeight()
	{
		Integer val = (Integer) resolve( DropDownProps.VALUE_LIST_MAX_HEIGHT );
		if ( val == null )
			return 0;
		return val.intValue();
	}

	public void setValueListMaxHeight( int valueListMaxHeight )
	{
		runBot.setValue( DropDownProps.VALUE_LIST_MAX_HEIGHT.ordinal(), new Integer( valueListMaxHeight ) );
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
		runBot.setValue( DropDownProps.OFFSET_X.ordinal(), new Integer( offsetX ) );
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
		runBot.setValue( DropDownProps.OFFSET_Y.ordinal(), new Integer( offsetY ) );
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
		runBot.setValue( DropDownProps.ENABLE_PAGING.ordinal(), new Boolean( enablePaging ) );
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
		runBot.setValue( DropDownProps.PAGE_SIZE.ordinal(), new Integer( pageSize ) );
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
		runBot.setValue( DropDownProps.ENABLE_MULTIPLE_SELECTION.ordinal(), new Boolean( enableMultipleSelection ) );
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
		runBot.setValue( DropDownProps.CLOSE_DROPDOWN_ON_SELECT.ordinal(), new Boolean( closeDropDownOnSelect ) );
	}

	public void setSelectedItem( DropDownItem selectedItem )
	{
		this.selectedItem = selectedItem;
	}

	public DropDownItemCollection getItems()
	{
		return items;
	}

	/**
	 * The selection comes from the stored selected index, not the selectedItem field. A negative
	 * index, or one at or past the item count (as after a remove), yields null.
	 */
	public DropDownItem getSelectedItem()
	{
		if ( getSelectedItemIndex() < 0 || getSelectedItemIndex() >= getItems().getItems().size() )
			return null;

		return ( DropDownItem ) getItems().getItems().get( getSelectedItemIndex() );
	}

	/**
	 * Returns every item flagged as selected, in collection order. The result is a new list, so
	 * changing it does not change the items.
	 */
	public List getSelectedItems()
	{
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
		return templateItems;
	}

	public void setItems( DropDownItemCollection items )
	{
		this.items = items;
	}

	public String getMultiSelectValueDelimiter()
	{
		return (String)resolve( DropDownProps.MULTI_SELECT_VALUE_DELIMITER );
	}

	public void setMultiSelectValueDelimiter( String multiSelectValueDelimiter )
	{
		runBot.setValue( DropDownProps.MULTI_SELECT_VALUE_DELIMITER.ordinal(), multiSelectValueDelimiter );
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
		runBot.setValue( DropDownProps.PERSIST_CUSTOM_VALUES.ordinal(), new Boolean( persistCustomValues ) );
	}

	public String getValueDisplayType()
	{
		DropDownValueDisplayType displayType = (DropDownValueDisplayType)resolve( DropDownProps.DROP_DOWN_VALUE_DISPLAY_TYPE );
		return displayType != null ? displayType.name() : null;
	}

	public void setValueDisplayType( String valueDisplayType )
	{
		// A null name clears the stored type. A non-null name must match a
		// DropDownValueDisplayType constant exactly.
		DropDownValueDisplayType displayType = valueDisplayType != null ? DropDownValueDisplayType.valueOf( valueDisplayType ) : null;
		runBot.setValue( DropDownProps.DROP_DOWN_VALUE_DISPLAY_TYPE.ordinal(), displayType );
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
		runBot.setValue( DropDownProps.ENABLE_CUSTOM_VALUE_SELECTION.ordinal(), new Boolean( enableCustomValueSelection ) );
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
		runBot.setValue( DropDownProps.ENABLE_AUTO_FILTERING.ordinal(), new Boolean( enableAutoFiltering ) );
	}

	public String getAutoFilterQueryType()
	{
		return (String)resolve( DropDownProps.AUTO_FILTER_QUERY_TYPE );
	}

	public void setAutoFilterQueryType( String autoFilterQueryType )
	{
		runBot.setValue( DropDownProps.AUTO_FILTER_QUERY_TYPE.ordinal(), autoFilterQueryType );
	}

	public int getAutoFilterResultSize()
	{
		Integer val = (Integer) resolve( DropDownProps.AUTO_FILTER_RESULT_SIZE );
		// When nothing is stored, the filter result size is 20.
		if ( val == null )
			return 20;
		return val.intValue();
	}

	public void setAutoFilterResultSize( int autoFilterResultSize )
	{
		runBot.setValue( DropDownProps.AUTO_FILTER_RESULT_SIZE.ordinal(), new Integer( autoFilterResultSize ) );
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
		runBot.setValue( DropDownProps.ENABLE_AUTO_COMPLETE_FIRST_MATCH.ordinal(), new Boolean( enableAutoCompleteFirstMatch ) );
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
		runBot.setValue( DropDownProps.ENABLE_LOAD_ON_DEMAND.ordinal(), new Boolean( enableLoadOnDemand ) );
	}

	public String getTextField()
	{
		return DataBindingHelper.getBoundProperty( getFacesContext(), textField, getUnifiedValueExpression( "textField" ) );
	}

	public void setTextField( String textField )
	{
		this.textField = textField;
	}

	public String getValueField()
	{
		return DataBindingHelper.getBoundProperty( getFacesContext(), valueField, getUnifiedValueExpression( "valueField" ) );
	}

	public void setValueField( String valueField )
	{
		this.valueField = valueField;
	}

	public Integer getCurrentPage()
	{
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
		runBot.setValue( DropDownProps.DROPDOWN_ANIMATION_DURATION.ordinal(), new Integer( dropDownAnimationDuration ) );
	}

	public String getDropDownOrientation() {
		DropDownOrientation orientation = (DropDownOrientation)resolve( DropDownProps.DROPDOWN_ORIENTATION );
		return orientation != null ? orientation.name() : null;
	}

	public void setDropDownOrientation( String dropDownOrientation ) {
		// A null name clears the stored orientation. A non-null name must match a
		// DropDownOrientation constant exactly.
		DropDownOrientation orientation = dropDownOrientation != null ? DropDownOrientation.valueOf( dropDownOrientation ) : null;
		runBot.setValue( DropDownProps.DROPDOWN_ORIENTATION.ordinal(), orientation );
	}

	public String getDropDownContainerWidth()
	{
		return (String)resolve( DropDownProps.DROP_DOWN_CONTAINER_WIDTH );
	}

	public void setDropDownContainerWidth( String dropDownContainerWidth )
	{
		runBot.setValue( DropDownProps.DROP_DOWN_CONTAINER_WIDTH.ordinal(), dropDownContainerWidth );
	}

	public String getDropDownContainerHeight()
	{
		return (String)resolve( DropDownProps.DROP_DOWN_CONTAINER_HEIGHT );
	}

	public void setDropDownContainerHeight( String dropDownContainerHeight )
	{
		runBot.setValue( DropDownProps.DROP_DOWN_CONTAINER_HEIGHT.ordinal(), dropDownContainerHeight );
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
		runBot.setValue( DropDownProps.ENABLE_CASE_SENSITIVITY.ordinal(), new Boolean( enableCaseSensitivity ) );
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
		runBot.setValue( DropDownProps.ENABLE_CLIENT_FILTERING_ONLY.ordinal(), new Boolean( enableClientFilteringOnly ) );
	}

	/**
	 * Returns the live property store itself, so changes made through it affect this component
	 * directly.
	 */
	public RunBot getRunBot()
	{
		return runBot;
	}

	public void processDecodes( FacesContext context )
	{
		super.processDecodes( context );
	}

	public void encodeBegin( FacesContext context ) throws IOException
	{
		DataModel dataModel = null;
		
		dataModel = getDataSource();
		// Rebinding runs only while dataBindingRequired is TRUE. setDataSource sets it back to
		// TRUE and the end of this block sets it to FALSE, so rows are copied into the items once
		// per new data source, not on every render. The flag is saved in state slot 39, so it
		// survives between requests.
		if ( dataModel != null && this.dataBindingRequired )
		{
			//Clear out the items collection
			this.getItems().clear();
			
			//Clear out templateItems collection
			this.getTemplateItems().clear();

			//Loop through each item in the DataSource model
			dataModel.setRowIndex( 0 );
			while ( dataModel.isRowAvailable() )
			{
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
					// Any other row becomes a new item, and the raw row is always kept in
					// templateItems, whether or not a template exists.
					HtmlDropDownItem item = new HtmlDropDownItem();
					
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
							// Builds the getter name from textField by upper-casing its first
							// letter, for example "name" becomes getName. An empty textField makes
							// substring(0, 1) throw StringIndexOutOfBoundsException, which none of
							// the catch blocks below handle.
							methodNameText = "get";
							propertyName = this.getTextField();
							propertyName = propertyName.substring(0, 1).toUpperCase() + 
									propertyName.substring(1, propertyName.length());
							methodNameText = methodNameText + propertyName;
							
							// The getter must take no arguments. A result that is not a String is
							// turned into text with toString.
							methodText = childDataRow.getClass().getMethod(methodNameText, null);
							
							//If the method does not exist, it will throw a NoSuchMethodException
							Object textResult = methodText.invoke(childDataRow, null);
							text = textResult == null ? null : textResult.toString();
							
							item.setText(text);
						}
						if (this.getValueField() != null)
						{
							// Same getter lookup as for the text, driven by valueField. For
							// example, "id" becomes getId.
							methodNameValue = "get";
							propertyName = this.getValueField();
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
						// Reflection failures are only printed. The item is still added below,
						// with the text and value left unset if their lookup failed.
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
				
				// The row index must advance by hand, or isRowAvailable would never turn false.
				dataModel.setRowIndex( dataModel.getRowIndex() + 1 );
			}

			// Delivered now: an event queued during Render Response is never broadcast.
			this.fireDataBoundEvent();
			this.dataBindingRequired = Boolean.FALSE;
		}

		// Binding has to finish before the superclass encode, so rendering sees the fresh items.
		super.encodeBegin( context );
	}

	public DataModel getDataSource()
	{
        // An explicitly set model wins. The expression result is not stored back into the field,
        // so each call without a set model evaluates "dataSource" again.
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
		// The component itself is passed as the single argument to the bound expression.
		Object[ ] params = new Object[ 1 ];
		params[ 0 ] = this;
        FacesContext facesContext = getFacesContext();

		Object tmp = DataBindingHelper.getParameterisedBoundProperty( facesContext, vb, params, this );
        
		return DataBindingHelper.getDataModel( tmp );
    }

	public void fireItemsRequestedEvent( ItemsRequestedEventArgs args )
	{
		// Events are queued, not run here. They reach the method-expression listeners through
		// broadcast in the phase where the queue is processed.
		ItemsRequestedEvent event = new ItemsRequestedEvent( this, args );
		queueEvent( event );
	}

	public void fireDataBoundEvent()
	{
		DataBoundEvent event = new DataBoundEvent( this );
		broadcast( event );
	}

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
	 * Listeners registered on the component run first through super.broadcast, then the matching
	 * method expression. Each event type triggers exactly one branch. Other event types get only
	 * the superclass handling.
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
		// The listener is read from the event's component, not from this. That component must be
		// an HtmlDropDown, or the cast throws ClassCastException.
		HtmlDropDown dropDown = (HtmlDropDown)event.getComponent();
		UnifiedMethodExpression mb = dropDown.getDataBoundListener();
		// A null listener skips the call. The event is passed as the only argument.
		if ( mb != null )
		{
			Object[ ] params = new Object[ 1 ];
			params[ 0 ] = event;
            FacesContext facesContext = getFacesContext();
			mb.invoke( facesContext, params );
		}
	}

	private void broadcastSelectionChangedEvent( SelectionChangedEvent event )
	{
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
		// Assigning a model forces the next encodeBegin to rebuild the items from it.
		this.dataSource = model;
		this.dataBindingRequired = Boolean.TRUE;
	}

	public DropDownClientSideEvents getClientEvents()
	{
		// Returns the first child of this type. Later children of the same type are ignored, and
		// null means none exists. The same lookup rule applies to the header, footer, template and
		// flag children below.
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

	/**
	 * encodeBegin calls this once per bound row, and each call rescans the children.
	 */
	public DropDownItemTemplate getItemTemplate()
	{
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
		return loadItemsText;
	}

	public void setLoadItemsText( String loadItemsText )
	{
		this.loadItemsText = loadItemsText;
	}

	public boolean isAikidoRequest() {
		return isAikidoRequest;
	}
	public void setAikidoRequest(boolean isAikidoRequest) {
		this.isAikidoRequest = isAikidoRequest;
	}

}
