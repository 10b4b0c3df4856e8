/*
 * Tells whether the device is from Huawei or Honor and builds a cached RomInfo with the maker's
 * name and a system version. For Huawei the version comes from a system property read by
 * reflection.
 */
package com.landaria.echatsdk.core.utils;

import android.os.Build;

import java.lang.reflect.Method;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Which maker's system the device runs.
 */
public final class RomUtils {

    private static RomInfo romInfo;

    private RomUtils() {
    }

    public static boolean isHuawei() {
        String maker = (Build.MANUFACTURER + " " + Build.BRAND).toLowerCase();
        return maker.contains("huawei") || maker.contains("honor");
    }

    public static synchronized RomInfo getRomInfo() {
        // Built on the first call under the class lock; every later call returns the same object.
        if (romInfo == null) {
            RomInfo info = new RomInfo();
            info.name = isHuawei() ? "huawei" : Build.MANUFACTURER.toLowerCase();
            String version = isHuawei() ? systemProperty("ro.build.version.emui") : "";
            // e.g. "EmotionUI_10.1.0" gives "10.1.0"
            Matcher matcher = Pattern.compile("\\d+(\\.\\d+)*").matcher(version);
            // A text without digits is kept as it is. An empty one, as on every non-Huawei device,
            // falls back to Build.VERSION.INCREMENTAL.
            info.version = matcher.find() ? matcher.group() : (version.isEmpty() ? Build.VERSION.INCREMENTAL : version);
            romInfo = info;
        }
        return romInfo;
    }

    private static String systemProperty(String key) {
        try {
            // SystemProperties is hidden from the public SDK, so it is reached by reflection, and
            // any failure gives the empty string.
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class, String.class);
            return (String) get.invoke(null, key, "");
        } catch (Exception e) {
            return "";
        }
    }

    public static final class RomInfo {
        private String name;
        private String version;

        public String getVersion() {
            return version == null ? "" : version;
        }

        @Override
        public String toString() {
            return "RomInfo{name=" + name + ", version=" + version + "}";
        }
    }
}
