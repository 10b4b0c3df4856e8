/*
 * Resolves colour resource ids to ARGB ints through the application context, so no caller Context
 * is needed.
 */
package com.landaria.echatsdk.core.utils;

import android.support.v4.content.ContextCompat;

/**
 * Colour resources.
 */
public final class ColorUtils {

    private ColorUtils() {
    }

    public static int getColor(int colorRes) {
        return ContextCompat.getColor(Utils.getApp(), colorRes);
    }
}
