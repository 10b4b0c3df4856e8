package com.landaria.echatsdk.core.utils;

import android.content.pm.PackageManager;

/**
 * Facts about the app the SDK runs in.
 */
public final class AppUtils {

    private AppUtils() {
    }

    /**
     * The app's versionName, or "" when it has none.
     */
    public static String getAppVersionName() {
        try {
            String name = Utils.getApp().getPackageManager()
                    .getPackageInfo(Utils.getApp().getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
