/*
 * Reports whether external storage is mounted for reading and writing; a read-only mount counts as
 * not available.
 */
package com.landaria.echatsdk.core.utils;

import android.os.Environment;

/**
 * External storage.
 */
public final class SDCardUtils {

    private SDCardUtils() {
    }

    public static boolean isSDCardEnableByEnvironment() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
