package com.landaria.echatsdk.core.utils;

import android.content.res.Resources;

/**
 * Unit conversions.
 */
public final class ConvertUtils {

    private ConvertUtils() {
    }

    public static int dp2px(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /** The time span in the given unit of milliseconds, e.g. unit 1000 gives seconds. */
    public static long millis2TimeSpan(long millis, int unit) {
        return millis / unit;
    }

    /** The size in the given unit of bytes, e.g. unit 1048576 gives MB. */
    public static double byte2MemorySize(long byteSize, int unit) {
        if (byteSize < 0) return -1;
        return (double) byteSize / unit;
    }
}
