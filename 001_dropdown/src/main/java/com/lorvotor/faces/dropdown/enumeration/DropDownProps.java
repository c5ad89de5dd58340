package com.lorvotor.faces.dropdown.enumeration;

import com.lorvotor.faces.shared.enumeration.Enumeration;

import java.util.ArrayList;
import java.util.Collection;

public class DropDownProps extends Enumeration
{
    /**
     * Must stay above all the constants. Static initializers run in textual order, and each
     * constructor below adds itself to this list, so a later declaration would leave it null and
     * class loading would fail with a NullPointerException. With the thirty constants declared
     * here, the list holds thirty entries once the class has loaded, in ordinal order 0 to 29,
     * DISPLAY_MODE first and COUNT last.
     */
    private static Collection values = new ArrayList();

    /**
     * Specifies the type of DropDown control that should appear. Possible values are defined as DropDownDisplayMode variations:
     */
    public static final DropDownProps DISPLAY_MODE = new DropDownProps(0, "DisplayMode");

    /**
     * Defaults to 200. Determines the vertical length of the DropDown in pixels. The DropDown is scrollable (using the mouse wheel in IE) in case the list of options exceeds the specified value for this property.
     */
    public static final DropDownProps VALUE_LIST_MAX_HEIGHT = new DropDownProps(1, "ValueListMaxHeight");

    /**
     * Signed integer value that serves as a horizontal adjustment for the menu position. Default value is undefined, meaning the position of the menu is calculated based solely on the orientation of the menu and its dimensions in relation to its parents. If this property is defined and the orientation is either left or right, a negative value moves the menu up (down otherwise) while a positive value moves the menu down (up otherwise). Given that it works on fixed pixel units, this may not always work at optimal under very different screen resolutions, since the menu's height may be such that this offset values does not properly reflect in the final calculated position on screen. For instance, a menu that is 300 pixels high may have a +20 offset and be aligned at the bottom of an element that is also 300 pixels high, resulting in a 20 pixel vertical misalignment.
     */
    public static final DropDownProps OFFSET_X = new DropDownProps(2, "OffsetX");

    /**
     * Signed integer value that serves as a vertical adjustment for the menu position. Default value is undefined, meaning the position of the menu is calculated based solely on the orientation of the menu and its dimensions in relation to its parents. If this property is defined and the orientation is either top or bottom, a negative value moves the menu right (and left, otherwise) while a positive value move the menu left (and right, otherwise). Given that it works on fixed pixel units, this may not always work at optimal under very different screen resolutions, since the menu's height may be such that this offset values does not properly reflect in the final calculated position on screen. For instance, a menu that is 300 pixels wide may have a +5 offset and be aligned centered under an element that is 295 pixels wide, resulting in a 5 pixel horizontal misalignment.
     */
    public static final DropDownProps OFFSET_Y = new DropDownProps(3, "OffsetY");

    /**
     * Default to false. If enabled, paging is supported on the client and as the user click the top or the bottom arrow, items will be added to the list. By default, the number of items to be added per page is 10. Note that this property must be accompanied by the pagingUrl property which specifies the server side resource that the client requests in order to load the latest set of items.
     */
    public static final DropDownProps ENABLE_PAGING = new DropDownProps(4, "EnablePaging");

    /**
     * Default is 10. Sets the number of items each "page" contains. Values less than 1 have the same effect as if paging was not enabled.
     */
    public static final DropDownProps PAGE_SIZE = new DropDownProps(5, "PageSize");

    /**
     * Default is -1. Gets or sets the currently selected item within the list, based on the item's value. Settings this property to a valid value will automatically deselect any previously selected item(s) and only the item specified by the passed value will remain the selected one. Also note that when the multiple value-selection feature is enabled, it is still possible to change this property which will in turn set selected the DropDownItem that matches the specified value. However, when multi-selecting, the user should use the appropriate setSelected JavaScript method, as this property will always only keep one item selected. If no item matching the value stated by this property can be found, then no item will be selected. If the property is set to a non existing value while on-demand filtering is enabled, the component will automatically set its value to the first result that matches the text field's value.
     */
    public static final DropDownProps SELECTED_ITEM_INDEX = new DropDownProps(6, "SelectedItemIndex");

    /**
     * Default is -1. Gets or sets the currently selected item within the list, based on the item's value. Settings this property to a valid value will automatically deselect any previously selected item(s) and only the item specified by the passed value will remain the selected one. Also note that when the multiple value-selection feature is enabled, it is still possible to change this property which will in turn set selected the DropDownItem that matches the specified value. However, when multi-selecting, the user should use the appropriate setSelected JavaScript method, as this property will always only keep one item selected. If no item matching the value stated by this property can be found, then no item will be selected. If the property is set to a non existing value while on-demand filtering is enabled, the component will automatically set its value to the first result that matches the text field's value.
     */
    public static final DropDownProps SELECTED_ITEM_INDICES = new DropDownProps(7, "SelectedItemIndices");

    /**
     * Defaults to ';'. Specifies the multi-select value delimiter. If this property is used, the server must be aware in advance that multiple selection is enabled in order to handle correctly the passed string value. The component splits the value string using this passed delimiter. The string is provided by using appropriate JavaScript methods and setting the value of a specific pair of hidden input elements.
     */
    public static final DropDownProps MULTI_SELECT_VALUE_DELIMITER = new DropDownProps(8, "MultiSelectValueDelimiter");

    /**
     * Defaults to false. If this property is true, the user can enter any value. The value that the end user enters into the text box is not checked against existing values from the set of choices
     */
    public static final DropDownProps ENABLE_CUSTOM_VALUE_SELECTION = new DropDownProps(9, "EnableCustomValueSelection");

    /**
     * Defaults to false. If true, the DropDown prepares all the necessary event handlers and interface elements to allow the end user to select a single item or multiple items from the list. Depending on the display mode, the component will attempt to render an hidden input and assign later to it all the selected items when the form is submitted as comma separated string of values. If this set to false, only single selection is possible.
     */
    public static final DropDownProps ENABLE_MULTIPLE_SELECTION = new DropDownProps(10, "EnableMultipleSelection");

    /**
     * Defaults to true. If true, the DropDownalways closes the DropDown menu whenever an item from the list is selected. However, if this property is set to false, the menu remains open and only a click outside the dropdown will close it. This is particularly useful when multiple-selection is enabled.
     */
    public static final DropDownProps CLOSE_DROPDOWN_ON_SELECT = new DropDownProps(11, "CloseDropDownOnSelect");

    /**
     * Defaults to false. This is meaningfull only when a custom value has been entered and selected (and thus re-displayed on the control). If after a custom value has been taken previously, then the DropDown persist it in the predefined items list as the last item if this property is set to true. The position of this item cannot be changed.
     */
    public static final DropDownProps PERSIST_CUSTOM_VALUES = new DropDownProps(12, "PersistCustomValues");

    /**
     * Defaults to false. Specifies whether on-demand auto-filtering should be enabled. Auto filtering queries a remote resource for a list of suggested items. The resource is specified with the autoFilterUrl property. As the user types a text into the edit part of the dropdown, the dropdown attempts to communicate the query sent by that to the server, unless the user types too fast for the client to send the request. Note that when auto filtering is enabled, you no longer need to actually specify items declaratively or programatically in the control cause all predefined items are cleared and then refilled as the server returns its result set. Also note that on-demand auto filtering is disabled when paging is enabled, since it is interferes with the whole filtering/paging model when both are enabled simultaneously.
     */
    public static final DropDownProps ENABLE_AUTO_FILTERING = new DropDownProps(13, "EnableAutoFiltering");

    /**
     * Defaulted to "begins with" . Specifies the type of the query sent to the server as part of the on-demand auto filtering. By default, the component queries for all items that use a "begins with" query type, meaning it returns all items which text begin with the supplied text.
     */
    public static final DropDownProps AUTO_FILTER_QUERY_TYPE = new DropDownProps(14, "AutoFilterQueryType");

    /**
     * Defaults to -1. Specifies the size of the filter result set. By default, the result set is not limited.
     */
    public static final DropDownProps AUTO_FILTER_RESULT_SIZE = new DropDownProps(15, "AutoFilterResultSize");

    /**
     * Defaults to Ascending. Specifies the order in which sorting is performed under on-demand auto filtering.
     */
    public static final DropDownProps AUTO_FILTER_SORT_ORDER = new DropDownProps(16, "AutoFilterSortOrder");

    /**
     * Defaults to false. When autocompletion is enabled, the component will attempt to autocomplete the edit part of the DropDown and then automatically select the desired value once the user stops typing. If the current text does not match the beginning of any of the standard predefined items, the Dropdown will not necessarily select or autocomplete anything and thus will not be entirely coherent with the actual index of the item it contains. Thus additional steps are necessary in order to correctly identify the indices of the selected item or items, namely calling the setCurrentValue method with the actual text box value and then doing a value list match. Most likely better practice would be to enable on-demand autofiltering or load-on demand filtering (using the callbacks). This can happen only in DropDown mode.
     */
    public static final DropDownProps ENABLE_AUTO_COMPLETE_FIRST_MATCH = new DropDownProps(17, "EnableAutoCompleteFirstMatch");

    /**
     * Defaults to false. Used for load-on-demand filtering to prevent the component from requesting too many times new values from the server. The component requires a loadOnDemandThreshold set of methods to be implemented, unless enableClientFiltering only is set. In addition, if the server finds/loads items based on a search criteria provided by the user request, it should set the searchCriteria property of the DropDownItemCollection to that search text before sending in its response, so that the Dropdown can verify and adjust its filtering results accordingly. This is necessary when predefined items do not exists. Enabling this property does not ensure that the value list prediction will be 100% correct and useful. This is especially important in the case when multiple pages are added on demand, since the predictions based on some search criteria will start- as the user narrows down the search text- from before the first page, thus not really helping the client application to filter out too much. This is caused by the fact, that the pages only get larger and larger as the user scrolls (the same way predefinitions previously existed could, but unlike autofiltering).
     */
    public static final DropDownProps ENABLE_LOAD_ON_DEMAND = new DropDownProps(18, "EnableLoadOnDemand");

    /**
     * Defaults to 0, which results in auto adjusting size. Specifies the fixed width of the value display container of the Dropdown.
     */
    public static final DropDownProps DROP_DOWN_CONTAINER_WIDTH = new DropDownProps(19, "DropDownContainerWidth");

    /**
     * Defaults to 0, which results in auto adjusting size. Specifies the fixed height of the value display container of the Dropdown.
     */
    public static final DropDownProps DROP_DOWN_CONTAINER_HEIGHT = new DropDownProps(20, "DropDownContainerHeight");

    /**
     * Defaults to false. Specifies whether during filtering the case should be taken into account when comparing the current input with the predefined dataset.
     */
    public static final DropDownProps ENABLE_CASE_SENSITIVITY = new DropDownProps(21, "EnableCaseSensitivity");

    /**
     * If defined, returns the current value of the component. However, this property is exposed mainly for API-related purposes and is not taken into for example, in form submissions, unless it is some how form related (unlike EJB/JAVA Bean binding).
     */
    public static final DropDownProps CURRENT_VALUE = new DropDownProps(22, "CurrentValue");

    /**
     * Defaults to true. Shows the drop down button. If you plan to use only API methods (down, up, value properties, etc) to control the drop down, you may want to hide the button by setting this property to false.
     */
    public static final DropDownProps SHOW_DROP_DOWN_BUTTON = new DropDownProps(23, "ShowDropDownButton");

    /**
     * Defaults to Simple. Gets or sets the current type of the edit part of the DropDown control. By default, when the property is left out, the simple type is used. But, when a WebTextEditor is required, or generally, when some advanced text editing features are preferred, a WebTextEdit is required. Changing this property, highly affects the appearance of the text filed of the DropDown control
     */
    public static final DropDownProps DROP_DOWN_VALUE_DISPLAY_TYPE = new DropDownProps(24, "DropDownValueDisplayType");

    /**
     * Defaults to false. The DropDown is build to support both client and server side filtering by attempting to default to client side filtering and only use server filtering if that is not possible. To disable the server side (auto filtering) filtering in cases where server side filtering is optional when enableClientFilterig is set, set this property to true. This is useful when you plan to load the items once (either DropDownItemsCollection = ... or JSON file), but you may always load additional items from the server.
     */
    public static final DropDownProps ENABLE_CLIENT_FILTERING_ONLY = new DropDownProps(25, "EnableClientFilteringOnly");

    /**
     * Defaults to 0. Intended for development only. Specifies the duration of the animation transition applied when opening and closing the Dropdown list.
     */
    public static final DropDownProps DROPDOWN_ANIMATION_DURATION = new DropDownProps(26, "DropDownAnimationDuration");

    /**
     * Defaults to default orientation. Intended for development only. Specifies the current orientation of the Dropdown in relation to its trigger. Setting this property at runtime may only have effect on the next time the Dropdown opens.
     */
    public static final DropDownProps DROPDOWN_ORIENTATION = new DropDownProps(27, "DropDownOrientation");

    /**
     * Defaults to "Load more items...". Intended for development only. Specifies the text of the method link used to load additional items from the server.
     */
    public static final DropDownProps LOAD_ITEMS_TEXT = new DropDownProps(28, "LoadItemsText");

    /**
     * Defaults to 0. Specifies the number of items contained by the combo.
     */
    public static final DropDownProps COUNT = new DropDownProps(29, "Count");

    /**
     * Protected, so only this class and its subclasses can create properties, and every instance
     * made this way becomes part of the lookup list. Ordinals are assigned by hand and nothing
     * here checks that they are unique or consecutive. A new property keeps list position equal to
     * ordinal only if it is declared after COUNT with ordinal 30.
     */
    protected DropDownProps(int ordinal, String string)
    {
        // The superclass receives ordinal and name before registration, so the instance is
        // complete when it is added to the list.
        super(ordinal, string);

        // values() is static and is not overridden, so this always adds to this class's list,
        // whichever subclass the instance belongs to. Because registration happens inside the
        // constructor, creating an extra instance anywhere also adds it to what valueOf searches.
        this.values().add(this);
    }

    /**
     * Returns the list itself rather than a copy. Adding or removing elements here changes the
     * result of every later valueOf call.
     */
    public static Collection values()
    {
        return values;
    }

    /**
     * Looks the string up only among the instances registered in this class's list. The cast holds
     * because nothing else is ever added to it through this class.
     */
    public static DropDownProps valueOf(String string) throws java.lang.NullPointerException, java.lang.IllegalArgumentException
    {
        return (DropDownProps)Enumeration.valueOf(string, values());
    }
}
