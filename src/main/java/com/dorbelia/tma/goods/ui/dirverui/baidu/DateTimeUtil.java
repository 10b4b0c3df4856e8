/*
 * Converts between Date and text in four fixed patterns, each parse method paired with a format
 * method of the same pattern. Two format-only helpers add "MM-dd HH:mm:ss" and "HH:mm". Every call
 * builds its own SimpleDateFormat, so no formatter with mutable state is shared, and each uses the
 * default locale and time zone.
 */
package com.dorbelia.tma.goods.ui.dirverui.baidu;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateTimeUtil {

    private final static String MONTH_FORMAT = "yyyy-MM";

    private final static String DATE_FORMAT = "yyyy/MM/dd";

    private final static String DATETIME_FORMAT = "yyyy-MM-dd HH:mm";

    private final static String HOUR_MINUTE = "HH:mm";

    private final static String DATESEC_FORMAT = "yyyy-MM-dd HH:mm:ss";
    
    private final static String NEXT_STEP_HINT_FORMART = "MM-dd HH:mm:ss";

    /**
     * Null or empty input returns null. Any other text that does not fit the pattern, including
     * whitespace only, throws ParseException.
     */
    public static Date parseMonth(String monthStr) throws ParseException {
        if (monthStr != null && monthStr.length() > 0) return (new SimpleDateFormat(MONTH_FORMAT)).parse(monthStr);
        return null;
    }

    /**
     * Null returns null rather than an empty string, so callers must handle null.
     */
    public static String formatMonth(Date month) {
        if (month == null) return null;
        return (new SimpleDateFormat(MONTH_FORMAT)).format(month);
    }

    /**
     * Parsing is lenient by default, so an out-of-range month such as 13 rolls into the following
     * year instead of throwing.
     */
    public static Date parseDate(String dateStr) throws ParseException {
        if (dateStr != null && dateStr.length() > 0) return (new SimpleDateFormat(DATE_FORMAT)).parse(dateStr);
        return null;
    }

    public static String formatDate(Date date) {
        if (date == null) return null;
        return (new SimpleDateFormat(DATE_FORMAT)).format(date);
    }

    public static Date parseMinute(String timeStr) throws ParseException {
        if (timeStr != null && timeStr.length() > 0) return (new SimpleDateFormat(DATETIME_FORMAT)).parse(timeStr);
        return null;
    }

    public static String formatMinute(Date time) {
        if (time == null) return null;
        return (new SimpleDateFormat(DATETIME_FORMAT)).format(time);
    }

    public static Date parseSecond(String timeStr) throws ParseException {
        if (timeStr != null && timeStr.length() > 0) return (new SimpleDateFormat(DATESEC_FORMAT)).parse(timeStr);
        return null;
    }

    public static String formatSecond(Date time) {
        if (time == null) return null;
        return (new SimpleDateFormat(DATESEC_FORMAT)).format(time);
    }

    public static String formatHintDate(Date time) {
        if (time == null) return null;
        return (new SimpleDateFormat(NEXT_STEP_HINT_FORMART)).format(time);
    }

    /**
     * Uses the 24-hour clock, so half past two in the afternoon gives "14:30".
     */
    public static String Hours(Date time) {
        if (time == null) return null;
        return (new SimpleDateFormat(HOUR_MINUTE)).format(time);
    }

}
