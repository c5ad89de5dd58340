/*
 * Renders a date chooser as a div holding a text input and a trigger input, which is an image when
 * one is set and a button otherwise. The calendar settings the client script needs are written as
 * short custom attributes on that div. encodeBegin drives the whole output and calls the other
 * methods. The list helpers turn the component's locale into comma-joined weekday and month names
 * through DateFormatSymbols, and the getCssClass_ helpers pass a user style class and a default to
 * getCssClass. The getFormattedDate overloads turn the value and the date limits into yyyyMMdd
 * strings, and the text input's id and name come from getSubmittedName.
 */
package com.lorvotor.faces.input.renderkit.html;

import com.lorvotor.faces.input.component.html.HtmlDateChooserClientEvents;
import com.lorvotor.faces.input.converter.DateTimeConverter;
import com.lorvotor.faces.shared.helpers.UIComponentHelper;
import com.lorvotor.faces.shared.renderkit.html.BaseHtmlInputRenderer;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

/**
 * 
 * DateChooserRenderer renders a text input together with a button or image
 * that opens the calendar popup. Month and day names, styles and date limits
 * are written as attributes for the client script.
 * Dates are sent in the format of &lt;year&gt;&lt;month&gt;&lt;day&gt; (yyyyMMdd).
 *
 */
public class DateChooserRenderer extends BaseHtmlInputRenderer
{

	/**
	 * Default CSS class names, handed to getCssClass together with any style class the component
	 * gives. The disabled-day class is also written on its own as a fixed value.
	 */
	protected static final String CALENDAR_DAY_HEADER = "igCalendarDayHeader";
	protected static final String CALENDAR_POPUP_ID = "igCalendarPopup";
	protected static final String DEFAULT_CSSCLASS_CALENDAR_POPUP = "igCalendar";
	protected static final String DEFAULT_CSSCLASS_DAY_HEADER = "igCalendarDayHeader";
	protected static final String DEFAULT_CSSCLASS_DAY_DEFAULT = "igCalendarDay";
	protected static final String DEFAULT_CSSCLASS_DAY_DISABLED = "igCalendarDisabledDay";
	protected static final String DEFAULT_CSSCLASS_DAY_HOVER = "igCalendarDayHover";
	protected static final String DEFAULT_CSSCLASS_DAY_SELECTED = "igCalendarDaySelected";
	protected static final String DEFAULT_CSSCLASS_HEADER = "igCalendarHeader";
	protected static final String DEFAULT_CSSCLASS_NOT_CURRENT_MONTH = "igCalendarDayNotCurrentMonth";
	/**
	 * Names of the short custom attributes written on the outer div, from which the client script
	 * reads its settings, so changing any value here changes the markup that script receives.
	 */
	protected static final String PROPERTY_DAY_HEADER_CLASS = "ocssdh";
	protected static final String PROPERTY_DAY_LIST = "odl";
	protected static final String PROPERTY_DISABLED_DATE_CLASS = "odscCalendarDate";
	protected static final String PROPERTY_EDIT_MASKS = "odem";
	protected static final String PROPERTY_EDIT_MASKS_SEPARATOR = "odems";
	protected static final String PROPERTY_FIRST_DAY_OF_WEEK = "ofdow";
	protected static final String PROPERTY_HEADER_CLASS = "ocssh";
	protected static final String PROPERTY_ICON_NEXT_YEAR = "oiny";
	protected static final String PROPERTY_ICON_PREVIOUS_YEAR = "oipy";
	protected static final String PROPERTY_LONG_DAY_LIST = "oldl";
	protected static final String PROPERTY_MAX_DATE = "omxd";
	protected static final String PROPERTY_MIN_DATE = "omnd";
	protected static final String PROPERTY_MONTH_LIST = "oml";
	protected static final String PROPERTY_NOT_CURRENT_MONTH = "odcncm";
	protected static final String PROPERTY_SHORT_DAY_LIST = "osdl";
	protected static final String PROPERTY_SHORT_MONTH_LIST = "osml";
	protected static final String PROPERTY_SHOW_DAY_HEADER = "osdh";
	protected static final String PROPERTY_SHOW_HEADER = "osh";
	protected static final String PROPERTY_IMAGE = "oi";
	protected static final String PROPERTY_IMAGE_STYLE = "ois";
	protected static final String PROPERTY_IMAGE_STYLE_CLASS = "oisc";
	/**
	 * Names of component attributes; ATTRIBUTE_BUTTON_VALUE goes as the last writeAttribute
	 * argument for the text input's value.
	 */
	protected static final String ATTRIBUTE_DAY_HOVER_STYLE = "dayHoverStyle";
	protected static final String ATTRIBUTE_DAY_SELECTED_STYLE = "daySelectedStyle";
	protected static final String ATTRIBUTE_DAY_STYLE = "dayStyle";
	protected static final String ATTRIBUTE_BUTTON_VALUE = "value";
	protected static final String ATTRIBUTE_POPUP_STYLE = "popupStyle";
	/**
	 * Type name passed to writeJsUiComponent when the outer div is opened.
	 */
	protected static final String TYPE_DATE_CHOOSER = "DateChooser";

    /*
     * (non-Javadoc)
     *
     * @see
     * javax.faces.render.Renderer#encodeBegin(javax.faces.context.FacesContext,
     *      javax.faces.component.UIComponent)
     */
    public void encodeBegin(FacesContext context, UIComponent component)
        throws IOException
    {

        // Rendering stops with no output for a null context or component, an unrendered component,
        // or any component that is not an HtmlDateChooser, since every later step casts to that
        // type.
        if (context == null || component == null || !component.isRendered()
            || !(component instanceof com.lorvotor.faces.input.component.html.HtmlDateChooser)) {
            return;
        }

        ResponseWriter writer = context.getResponseWriter();
        com.lorvotor.faces.input.component.html.HtmlDateChooser dateChooser =
            (com.lorvotor.faces.input.component.html.HtmlDateChooser) component;
        checkLicense(context, "WebInput");

        // The bootstrap output is written before the div opens, so it comes ahead of this
        // component's markup.
        writeIgfBootstrap(context, writer);
        
        // Every attribute from here up to the first input belongs to the div, because a
        // ResponseWriter takes attributes for an element only until its next child element starts.
        writer.startElement("div", component);
        writeJsUiComponent(writer, context, component, TYPE_DATE_CHOOSER);
        writeAttribute(writer, "style", getCurrentCssStyle(component), "style");
        writeAttribute(writer, "class", getCurrentCssClass(component), "styleClass");

        // odsbld appears only for a disabled component; an enabled one carries no such attribute
        // at all.
        if (dateChooser.isDisabled()) {
            writeAttribute(writer, "odsbld", "true", null);
        }

        // additional styles
        writeAttribute(writer, "odcCalendarPopup", getCssClass_popup(dateChooser), null);
        writeAttribute(writer, "odcCalendarDay", getCssClass_day(dateChooser), null);
        writeAttribute(writer, "ohcCalendarDay", getCssClass_dayHover(dateChooser), null);
        // No component property feeds the not-current-month, header and day-header classes;
        // getCssClass gets null with only the default for them.
        writeAttribute(writer, PROPERTY_NOT_CURRENT_MONTH, getCssClass(dateChooser, null, DEFAULT_CSSCLASS_NOT_CURRENT_MONTH), null);
        writeAttribute(writer, "oscCalendarDay", getCssClass_daySelected(dateChooser), null);
        // The disabled-day class is the fixed default and does not go through getCssClass.
        writeAttribute(writer, "odscCalendarDate", DEFAULT_CSSCLASS_DAY_DISABLED, null);
        writeAttribute(writer, PROPERTY_HEADER_CLASS, getCssClass_header(dateChooser), null);
        writeAttribute(writer, PROPERTY_DAY_HEADER_CLASS, getCssClass_dayHeader(dateChooser), null);

        // The selected date is written only for a non-null value whose string form is not empty; a
        // value that cannot be converted to a Date still reaches writeAttribute, as null.
        if (dateChooser.getValue() != null && dateChooser.getValue().toString().length()>0) {
            writeAttribute(writer, "osd", getFormattedDate(context, dateChooser,
                dateChooser.getValue()), null);
        }

        // localization info
        writeAttribute(writer, PROPERTY_FIRST_DAY_OF_WEEK, Integer.toString(dateChooser
            .getFirstDayOfWeek()), null);

        // The limits skip the converter and are formatted straight from their Date, in the same
        // yyyyMMdd form as osd.
        if (dateChooser.getMinimumDate() != null) {
            writeAttribute(writer, PROPERTY_MIN_DATE, getFormattedDate(dateChooser.getMinimumDate()),
                null);
        }
        if (dateChooser.getMaximumDate() != null) {
            writeAttribute(writer, PROPERTY_MAX_DATE, getFormattedDate(dateChooser.getMaximumDate()),
                null);
        }

        // The edit masks are written as one string, unchanged from the component.
        writeAttribute(writer, PROPERTY_EDIT_MASKS, dateChooser.getEditMasks(), null);

        // write the separator for the editMasks
        writeAttribute(writer, PROPERTY_EDIT_MASKS_SEPARATOR, DateTimeConverter.EDIT_MASKS_SEPARATOR,
            null);

        // Each weekday list holds seven names starting with Sunday whatever the first day of week,
        // which goes out separately as ofdow. For an English locale oldl reads
        // "Sunday,Monday,...,Saturday", and odl with the "short" header format reads
        // "S,M,T,W,T,F,S".
        writeAttribute(writer, PROPERTY_DAY_LIST, getDayList(dateChooser), null);
        writeAttribute(writer, PROPERTY_LONG_DAY_LIST, getLongDayList(dateChooser),
            null);
        writeAttribute(writer, PROPERTY_MONTH_LIST, getMonthList(dateChooser), null);
        writeAttribute(writer, PROPERTY_SHORT_DAY_LIST, getShortDayList(dateChooser),
            null);
        writeAttribute(writer, PROPERTY_SHORT_MONTH_LIST, getShortMonthList(dateChooser),
            null);
        
        // Boolean.toString gives "true" or "false", so both flags are written on every render.
        writeAttribute(writer, PROPERTY_SHOW_HEADER, Boolean.toString(dateChooser.getShowHeader()),
            null);
        writeAttribute(writer, PROPERTY_SHOW_DAY_HEADER, Boolean.toString(dateChooser
            .getShowDayHeader()), null);

        // The visible text field, nested inside the still open div.
        writer.startElement("input", component);
        writeAttribute(writer, "type", "text", null);
        // id and name share one value from getSubmittedName, so client id "form:dc" gives
        // "form:dc_v", and the typed text is posted under that key.
        writeAttribute(writer, "id", getSubmittedName(context, component), null);
        writeAttribute(writer, "name", getSubmittedName(context, component), null);
        // The field's text comes from getDisplayedValue, not from the yyyyMMdd string written as
        // osd.
        String value = getDisplayedValue(context, component);
        writeAttribute(writer, "value", value, ATTRIBUTE_BUTTON_VALUE);
        writeCommonInputAttributes(context, writer, dateChooser.isDisabled(), dateChooser
            .isReadOnly(), dateChooser.getShortcut(), dateChooser.getTooltip());

        // Each handler passes the component's client id, not the text input's own id, so for
        // client id "form:dc" onfocus becomes ig.input.raiseCalendarClientEvent('form:dc',
        // 'onFocus', event); onblur and onchange follow the same pattern.
        String jsCodeOnFocus =
            "ig.input.raiseCalendarClientEvent('" + component.getClientId(context)
                + "', 'onFocus', event);";
        writeAttribute(writer, "onfocus", jsCodeOnFocus, "onfocus");

        String jsCodeOnBlur =
            "ig.input.raiseCalendarClientEvent('" + component.getClientId(context)
                + "', 'onBlur', event);";
        writeAttribute(writer, "onblur", jsCodeOnBlur, "onblur");

        String jsCodeOnChange =
            "ig.input.raiseCalendarClientEvent('" + component.getClientId(context)
                + "', 'onChange', event);";
        writeAttribute(writer, "onchange", jsCodeOnChange, "onchange");

        writer.endElement("input");

        writer.startElement("input", component);
        // The image form is chosen only for a non-null, non-empty img; either null or "" gives a
        // plain button.
        if(dateChooser.getImg() != null && !"".equals(dateChooser.getImg()))
        {
            writeAttribute(writer, "type", "image", null);
            // The request context path is prepended with no separator added, so context path
            // "/shop" and img "/images/cal.gif" give src "/shop/images/cal.gif"; an img without a
            // leading slash would be glued onto the path.
            String imgUrl = context.getExternalContext().getRequestContextPath();
            imgUrl  += dateChooser.getImg();
            writeAttribute(writer, "src", imgUrl, "");
            // An image input submits its form when clicked; returning false from onclick cancels
            // that default action.
            writeAttribute(writer, "onclick", "return false;", null);
            
            // default inline styling, used only when no image style or style class is given
            String initalStyle = "display:inline;vertical-align:middle;";
            // Setting either imgStyle or imgStyleClass drops the inline default entirely, and the
            // one left unset is then passed as null.
            if(dateChooser.getImgStyle() == null && dateChooser.getImgStyleClass() == null)
            {
                writeAttribute(writer, "style", initalStyle, "style");
            }
            else
            {
                // leave the styling to the developer
                writeAttribute(writer, "style", dateChooser.getImgStyle(), null);
                writeAttribute(writer, "class", dateChooser.getImgStyleClass(), null);
            }
        }
        else
        {
            // For a button the label is taken from buttonText.
            writeAttribute(writer, "type", "button", null);
            writeAttribute(writer, "value", dateChooser.getButtonText(), null);
        }
        // Both forms of the trigger carry the same fixed oflg marker.
        writeAttribute(writer, "oflg", "owidcb", null);
        
        //dont allow the icon in focus when it's disabled or readonly
        writeCommonInputAttributes(context, writer, dateChooser.isDisabled() || dateChooser
            .isReadOnly(), dateChooser.isReadOnly(), null, dateChooser.getTooltip());
        writer.endElement("input");

        // The div is closed before the script is written, so the script follows the complete
        // markup.
        writer.endElement("div");
        
        // embed an initialization statement for the client events

        Object childObj = UIComponentHelper.getChildFromClass(component,
            HtmlDateChooserClientEvents.class);

        // With no HtmlDateChooserClientEvents child, no init script is written.
        if (childObj != null)
        {
            HtmlDateChooserClientEvents clEvents = (HtmlDateChooserClientEvents) childObj;

            // For client id "form:dc" this reads ig.input.initDateChooser("form:dc", [...]); with
            // the text from getEventsAsList placed between the brackets as it stands.
            String jsCode =
                "ig.input.initDateChooser(\"" + component.getClientId(context) + "\", ["
                    + clEvents.getEventsAsList() + "]);";

            writeJavascriptEmbededOnLoad(context, writer, jsCode);
        }
    }

    /**
     * Return the cssclass for the Day item.
     *
     * @param dateChooser com.lorvotor.faces.input.component.html.HtmlDateChooser
     * component
     * @return String
     */
    protected String getCssClass_day(
        com.lorvotor.faces.input.component.html.HtmlDateChooser dateChooser)
    {

        return getCssClass(dateChooser, dateChooser.getDayStyleClass(),
            DEFAULT_CSSCLASS_DAY_DEFAULT);
    }

    /**
     * Chooses the class for one day cell: a null dateChooser, curDate or selectedDate gives null,
     * and otherwise the checks run as min, max, selected, default, with the first match kept. A
     * day equal to minDate or maxDate stays enabled, since only strictly earlier or later days
     * fail. With minDate the 10th, the 9th gets igCalendarDisabledDay. Date.compareTo compares
     * full timestamps, so a curDate whose time of day differs from selectedDate's is not treated
     * as selected.
     */
    protected String getCssClass_day(
        com.lorvotor.faces.input.component.html.HtmlDateChooser dateChooser, Date curDate,
        Date selectedDate, Date minDate, Date maxDate)
    {
        String result = null;
        if(dateChooser == null || curDate == null || selectedDate == null)
        {
            return result;
        }
        
        // days before the minimum date are disabled
        if(minDate != null && minDate.compareTo(curDate) > 0)
        {
            result = DEFAULT_CSSCLASS_DAY_DISABLED; 
        }

        // days after the maximum date are disabled
        if(result == null && maxDate != null && maxDate.compareTo(curDate) < 0)
        {
            result = DEFAULT_CSSCLASS_DAY_DISABLED; 
        }

        // The selected check comes after the limit checks, so a selected day outside the range
        // still gets the disabled class.
        if(result == null && selectedDate.compareTo(curDate) == 0)
        {
            result = getCssClass_daySelected(dateChooser); 
        }
        
        if(result == null)
        {
            result = getCssClass_day(dateChooser);
        }
        
        return result;
    }

    /**
     * Return the cssclass for the Day Header item.
     *
     * @param dateChooser com.lorvotor.faces.input.component.html.HtmlDateChooser
     * component
     * @return String
     */
    protected String getCssClass_dayHeader(
        com.lorvotor.faces.input.component.html.HtmlDateChooser dateChooser)
    {

        return getCssClass(dateChooser, null, DEFAULT_CSSCLASS_DAY_HEADER);
    }

    /**
     * Return the cssclass for the DayHover item.
     *
     * @param dateChooser com.lorvotor.faces.input.component.html.HtmlDateChooser
     * component
     * @return String
     */
    protected String getCssClass_dayHover(
        com.lorvotor.faces.input.component.html.HtmlDateChooser dateChooser)
    {

        return getCssClass(dateChooser, dateChooser.getDayHoverStyleClass(),
            DEFAULT_CSSCLASS_DAY_HOVER);
    }

    /**
     * Return the cssclass for the Selected item.
     *
     * @param dateChooser com.lorvotor.faces.input.component.html.HtmlDateChooser
     * component
     * @return String
     */
    protected String getCssClass_daySelected(
        com.lorvotor.faces.input.component.html.HtmlDateChooser dateChooser)
    {

        return getCssClass(dateChooser, dateChooser.getDaySelectedStyleClass(),
            DEFAULT_CSSCLASS_DAY_SELECTED);
    }

    /**
     * Return the cssclass for the Header item.
     *
     * @param dateChooser com.lorvotor.faces.input.component.html.HtmlDateChooser
     * component
     * @return String
     */
    protected String getCssClass_header(
        com.lorvotor.faces.input.component.html.HtmlDateChooser dateChooser)
    {

        return getCssClass(dateChooser, null, DEFAULT_CSSCLASS_HEADER);
    }

    /**
     * Return the cssclass for the Popup item.
     *
     * @param dateChooser com.lorvotor.faces.input.component.html.HtmlDateChooser
     * component
     * @return String
     */
    protected String getCssClass_popup(
        com.lorvotor.faces.input.component.html.HtmlDateChooser dateChooser)
    {

        return getCssClass(dateChooser, dateChooser.getPopupStyleClass(),
            DEFAULT_CSSCLASS_CALENDAR_POPUP);
    }

    /**
     * Joins the seven header names with commas; a null array, which comes only from a null
     * dateChooser, gives null rather than an empty string.
     */
    private String getDayList(
        com.lorvotor.faces.input.component.html.HtmlDateChooser dateChooser)
    {
        String result = null;
        String[] dayList = this.getDayListArray(dateChooser);

        if (dayList != null) {
            result =
                dayList[0] + "," + dayList[1] + "," + dayList[2] + "," + dayList[3] + ","
                    + dayList[4] + "," + dayList[5] + "," + dayList[6];
        }
        return result;
    }

    /**
     * Returns a String array containing the 7 days of the week, formatted
     * according to the day header format (short, medium or long).
     *
     * @param dateChooser the current dateChooser
     * @return String[] Weekday names
     */
    private String[] getDayListArray(
        com.lorvotor.faces.input.component.html.HtmlDateChooser dateChooser)
    {

        // Only the values "short", "medium" and "long" are recognized, ignoring case. "medium"
        // uses the locale's short names and "long" the full names; any other value uses the short
        // names too.
        String[] dayList = null;
        
        if (dateChooser != null) {

            String[] weekdays = null;
            java.text.DateFormatSymbols dfs =
                new java.text.DateFormatSymbols(dateChooser.getLocale());

            // Under "short", a short weekday such as "Mon" is cut to its first character, "M".
            if ("short".equalsIgnoreCase(dateChooser.getDayHeaderFormat())) {
                weekdays = dfs.getShortWeekdays();

                for (int i = 0; i < weekdays.length; i++) {
                    String day = weekdays[i];
                    // The length check skips the empty entry at index 0, where substring(0,1)
                    // would throw.
                    if(day.length() > 0)
                    {
                        day = day.substring(0,1);
                    }
                    weekdays[i] = day;
                }
            } else if ("medium".equalsIgnoreCase(dateChooser.getDayHeaderFormat())) {
                weekdays = dfs.getShortWeekdays();
            } else if ("long".equalsIgnoreCase(dateChooser.getDayHeaderFormat())) {
                weekdays = dfs.getWeekdays();
            } else {
                weekdays = dfs.getShortWeekdays();
            }

            // the weekday arrays are indexed from 1 (Sunday) to 7 (Saturday);
            // skip the unused first entry
            dayList =
                new String[] { weekdays[1], weekdays[2], weekdays[3], weekdays[4], weekdays[5], weekdays[6], weekdays[7] };
        }
        return dayList;
    }

    /**
     * Formats the date as yyyyMMdd.
     * 
     * @param date the date to format
     * @return the formatted date
     */
    private String getFormattedDate(Date date)
    {
        // A new SimpleDateFormat is built on every call, so no formatter instance is shared
        // between calls; it uses the default time zone. Month 3, day 5 of year yyyy formats as
        // yyyy0305.
        SimpleDateFormat finalDate = new SimpleDateFormat("yyyyMMdd");
        return finalDate.format(date);
    }
    
    /**
     * Converts the value to a Date and formats it as yyyyMMdd.
     *
     * @param context
     * @param component
     * @param date the value to convert
     * @return the formatted date, or null if the value is not converted to a Date
     */
    private String getFormattedDate(FacesContext context, UIComponent component, Object date)
    {
        String result = null;
        try
        {
            // getConvertedValue comes from the base renderer; only a Date result is formatted, so
            // a null or a value of any other type leaves the result null.
            Object cv = getConvertedValue(context, component, date);
            if(cv instanceof Date)
            {
                Date d = (Date)cv;
                result = getFormattedDate(d);
            }
        }catch(Exception ex)
        {
            // ignore the exception, the result stays null
        }
        return result;
    }

    /**
     * Get long day list string.
     *
     * @param dateChooser com.lorvotor.faces.input.component.html.HtmlDateChooser
     * @return
     */
    private String getLongDayList(
        com.lorvotor.faces.input.component.html.HtmlDateChooser dateChooser)
    {
        // Same comma join as getDayList, but over full weekday names; it is null only when
        // dateChooser is null.
        String result = null;
        String[] longDayList = this.getLongDayListArray(dateChooser);

        if (longDayList != null) {
            result =
                longDayList[0] + "," + longDayList[1] + "," + longDayList[2] + ","
                    + longDayList[3] + "," + longDayList[4] + "," + longDayList[5] + ","
                    + longDayList[6];
        }
        return result;
    }

    /**
     * Unlike getDayListArray, this always uses the full weekday names and ignores dayHeaderFormat.
     */
    private String[] getLongDayListArray(
        com.lorvotor.faces.input.component.html.HtmlDateChooser dateChooser)
    {
        String[] longDayList = null;
        String[] weekdays = null;

        if (dateChooser != null) {

            java.text.DateFormatSymbols dfs =
                new java.text.DateFormatSymbols(dateChooser.getLocale());

            weekdays = dfs.getWeekdays();
        }

        if (weekdays != null) {
            // skip the unused first entry of the weekday array
            longDayList =
                new String[] { weekdays[1], weekdays[2], weekdays[3], weekdays[4], weekdays[5], weekdays[6], weekdays[7] };
        }

        return longDayList;
    }

    /**
     * Get month list.
     *
     * @param dateChooser com.lorvotor.faces.input.component.html.HtmlDateChooser
     * @return
     */
    private String getMonthList(
        com.lorvotor.faces.input.component.html.HtmlDateChooser dateChooser)
    {

        // Unlike the weekday joins, the month joins start from "" and so give an empty string
        // rather than null when dateChooser is null.
        String result = "";

        String[] monthList = this.getMonthListArray(dateChooser);

        if (monthList != null) {

            // Only the first 12 entries are joined; DateFormatSymbols month arrays have a 13th
            // entry that is empty for the Gregorian calendar. English gives
            // "January,February,...,December".
            for (int i = 0; i < 12; i++) {
                result += monthList[i];
                if (i < 11) {
                    result += ",";
                }
            }
        }
        return result;
    }

    /**
     * Get month list array.
     *
     * @param dateChooser com.lorvotor.faces.input.component.html.HtmlDateChooser
     * @return
     */
    private String[] getMonthListArray(
        com.lorvotor.faces.input.component.html.HtmlDateChooser dateChooser)
    {

        String[] monthList = null;
        if (dateChooser != null) {
            java.text.DateFormatSymbols dfs =
                new java.text.DateFormatSymbols(dateChooser.getLocale());
            monthList = dfs.getMonths();
        }
        return monthList;
    }

    /**
     * Get short day list.
     *
     * @param dateChooser com.lorvotor.faces.input.component.html.HtmlDateChooser
     * @return
     */
    private String getShortDayList(
        com.lorvotor.faces.input.component.html.HtmlDateChooser dateChooser)
    {
        String result = null;
        String[] shortDayList = this.getShortDayListArray(dateChooser);

        if (shortDayList != null) {
            result =
                shortDayList[0] + "," + shortDayList[1] + "," + shortDayList[2] + ","
                    + shortDayList[3] + "," + shortDayList[4] + "," + shortDayList[5] + ","
                    + shortDayList[6];
        }
        return result;
    }

    /**
     * Always uses the locale's short weekday names, untouched, whatever dayHeaderFormat is.
     */
    private String[] getShortDayListArray(
        com.lorvotor.faces.input.component.html.HtmlDateChooser dateChooser)
    {
        String[] shortDayList = null;
        String[] weekdays = null;

        if (dateChooser != null) {
            java.text.DateFormatSymbols dfs =
                new java.text.DateFormatSymbols(dateChooser.getLocale());
            weekdays = dfs.getShortWeekdays();
        }

        if (weekdays != null) {
            // skip the unused first entry of the weekday array
            shortDayList =
                new String[] { weekdays[1], weekdays[2], weekdays[3], weekdays[4], weekdays[5], weekdays[6], weekdays[7] };
        }

        return shortDayList;
    }

    /**
     * Get short month list.
     *
     * @param dateChooser com.lorvotor.faces.input.component.html.HtmlDateChooser
     * @return
     */
    private String getShortMonthList(
        com.lorvotor.faces.input.component.html.HtmlDateChooser dateChooser)
    {

        String result = "";

        String[] shortMonthList = this.getShortMonthListArray(dateChooser);

        if (shortMonthList != null) {

            // Same 12-entry join as getMonthList over short month names, such as "Jan,Feb,...,Dec"
            // for English.
            for (int i = 0; i < 12; i++) {
                result += shortMonthList[i];
                if (i < 11) {
                    result += ",";
                }
            }
        }
        return result;
    }

    private String[] getShortMonthListArray(
        com.lorvotor.faces.input.component.html.HtmlDateChooser dateChooser)
    {
        String[] shortMonthList = null;
        if (dateChooser != null) {
            java.text.DateFormatSymbols dfs =
                new java.text.DateFormatSymbols(dateChooser.getLocale());
            shortMonthList = dfs.getShortMonths();
        }
        return shortMonthList;
    }

    /**
     * Gives the name used for both the id and the name of the text input, the client id plus "_v";
     * a null context or component gives null.
     */
    protected String getSubmittedName(FacesContext context, UIComponent component)
    {
        String result = null;
        if (context != null && component != null) {
            result = component.getClientId(context) + "_v";
        }
        return result;
    }

}
