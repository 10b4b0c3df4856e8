package com.landaria.echatsdk.core.utils;

import android.provider.Settings;

/**
 * The device.
 */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    /** The ANDROID_ID, or "" when the system gives none. */
    public static String getAndroidID() {
        String id = Settings.Secure.getString(Utils.getApp().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
