package com.belrovio.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time formatting in the device's time zone.
 */
public class TimeUtils {

    /**
     * For example "2024-03-05 14:30".
     */
    public static String getTimeString(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(millis));
    }

    /**
     * Month and day with the time, no year: for example "03-05 14:30".
     */
    public static String getTimeStringOnlyYueRi(long millis) {
        return new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date(millis));
    }

    /**
     * A span of milliseconds as {days, hours, minutes, seconds}.
     */
    public static long[] getReduceDayHourMinitusSecond(long millis) {
        long seconds = millis / 1000;
        return new long[]{seconds / 86400, seconds % 86400 / 3600, seconds % 3600 / 60, seconds % 60};
    }
}
