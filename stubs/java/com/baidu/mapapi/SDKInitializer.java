// Stand-in for the Baidu Map SDK initializer (com.baidu.mapapi), which no registry here serves.
// There is no map engine to start: it only keeps the privacy consent and the fact that it ran.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static boolean agreePrivacy;
    private static boolean initialized;

    public static void setAgreePrivacy(Context context, boolean agree) {
        agreePrivacy = agree;
    }

    public static void initialize(Context context) {
        initialized = agreePrivacy;
    }
}
