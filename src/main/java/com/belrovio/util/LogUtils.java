package com.belrovio.util;

import android.util.Log;

import bw.commonlib.BuildConfig;

/**
 * The app's own log lines (tag "LogUtils"). Debug lines are written in debug builds only.
 */
public class LogUtils {

    private static final String TAG = "LogUtils";

    public static void logd(String message) {
        if (BuildConfig.DEBUG) {
            Log.d(TAG, message);
        }
    }

    public static void loge(String message) {
        Log.e(TAG, message);
    }
}
