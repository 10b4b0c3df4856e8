package com.pingan.pabrlib;

import android.text.TextUtils;

/**
 * SDK configuration from DetectionInitiator.initialize. Only the app credentials are kept: a
 * detection can't start without them.
 */
public class Global {

    private static String appId;
    private static String appKey;

    public static void init(String appId, String appKey, String systemId, String deviceId, String certificates,
                            boolean showHintDialog, String env, boolean enableLog, boolean logVisual, boolean showGlareVideo) {
        Global.appId = appId;
        Global.appKey = appKey;
    }

    static boolean isInitialized() {
        return !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appKey);
    }
}
