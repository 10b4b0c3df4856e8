/*
 * Gives the absolute paths of the app's internal and external cache and files directories and of
 * external storage, taken from the app context that Utils returns.
 */
package com.landaria.echatsdk.core.utils;

import android.os.Environment;

import java.io.File;

/**
 * The app's directories; "" when one is not available.
 */
public final class PathUtils {

    private PathUtils() {
    }

    public static String getInternalAppCachePath() {
        return path(Utils.getApp().getCacheDir());
    }

    public static String getInternalAppFilesPath() {
        return path(Utils.getApp().getFilesDir());
    }

    public static String getExternalAppCachePath() {
        // Checks the mounted state first, so an unmounted card gives "" without asking the system
        // for the directory.
        if (!SDCardUtils.isSDCardEnableByEnvironment()) return "";
        return path(Utils.getApp().getExternalCacheDir());
    }

    public static String getExternalStoragePath() {
        if (!SDCardUtils.isSDCardEnableByEnvironment()) return "";
        return path(Environment.getExternalStorageDirectory());
    }

    /**
     * Turns a missing directory into the empty string, so callers test one value instead of null.
     */
    private static String path(File file) {
        return file == null ? "" : file.getAbsolutePath();
    }
}
