package com.landaria.echatsdk.agentweb;

import android.os.Build;
import android.webkit.WebView;

/**
 * Global switches of the web container.
 */
public final class AgentWebConfig {

    private static volatile boolean debug;

    private AgentWebConfig() {
    }

    /**
     * Turns debug mode on: stricter checks and remote debugging of the app's WebViews.
     */
    public static void debug() {
        debug = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
    }

    public static boolean isDebug() {
        return debug;
    }
}
