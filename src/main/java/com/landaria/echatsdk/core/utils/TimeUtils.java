/*
 * Answers time questions in the device's default time zone and locale: the current milliseconds,
 * formatting with a SimpleDateFormat pattern, and whether a moment falls on today or yesterday,
 * both measured against local midnights from startOfDay.
 */
package com.landaria.echatsdk.core.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Time helpers in the device's time zone.
 */
public final class TimeUtils {

    private TimeUtils() {
    }

    public static long getNowMills() {
        return System.currentTimeMillis();
    }

    public static Date millis2Date(long millis) {
        return new Date(millis);
    }

    public static String date2String(Date date, String pattern) {
        // A new SimpleDateFormat is made on each call because instances keep mutable state and are
        // not thread-safe.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String millis2String(long millis, String pattern) {
        return date2String(new Date(millis), pattern);
    }

    public static boolean isToday(long millis) {
        return startOfDay(0) <= millis && millis < startOfDay(1);
    }

    public static boolean isYesterDay(long millis) {
        return startOfDay(-1) <= millis && millis < startOfDay(0);
    }

    /** The first millisecond of the day dayOffset days from today. */
    private static long startOfDay(int dayOffset) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Zeroing the time before adding lets Calendar roll over months and years, e.g. an offset
        // of -1 on March 1 gives the last day of February at 00:00.
        calendar.add(Calendar.DAY_OF_MONTH, dayOffset);
        return calendar.getTimeInMillis();
    }
}
