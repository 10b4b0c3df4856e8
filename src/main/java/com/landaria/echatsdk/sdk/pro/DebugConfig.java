/*
 * Keeps the SDK's debug switches as static fields and mirrors each change into the
 * SharedPreferences file named EChatSPDebug through SPUtils. init reads every stored switch back
 * into the fields and logs them, so it must run before the getters can report saved values; until
 * then each field holds its declared default. Setters only update a field and its stored value.
 * Logging picks the values up when applyDebugSettings pushes them into the LogUtils config.
 */
package com.landaria.echatsdk.sdk.pro;

import android.util.Log;

import com.landaria.echatsdk.core.EChatSDK;
import com.landaria.echatsdk.core.utils.LogUtils;
import com.landaria.echatsdk.core.utils.SPUtils;

public class DebugConfig {
    public static final String KEY_CONTROL_DEBUG = "CONTROL_DEBUG";
    public static final String KEY_FILE_DEBUG = "CONTROL_FILE_DEBUG";
    public static final String KEY_BROADCAST_DEBUG = "CONTROL_BROADCAST_DEBUG";
    public static final String KEY_CONNECT_DEBUG = "CONTROL_CONNECTDEBUG_DEBUG";
    public static final String KEY_WEBSOCKET_DEBUG = "CONTROL_WEBSOCKET_DEBUG";
    public static final String KEY_HTTP_DEBUG = "CONTROL_HTTP_DEBUG";

    public static final String KEY_HTTP_BODY_TYPE = "HTTP_BODY_TYPE";
    public static final String KEY_SHOW_LOG_HEAD = "SHOW_LOG_HEAD";

    /**
     * Declared defaults hold until init runs. fileDebug differs: its init default is true when
     * nothing is stored.
     */
    public static boolean controlDebug = false;
    public static boolean fileDebug = false;
    /**
     * Holds the websocket debug switch: setWebsocketDebug, isWebsocketDebug and init all read or
     * write it under KEY_WEBSOCKET_DEBUG.
     */
    public static boolean forceUpdate = false;
    public static boolean connectDebug = false;
    public static boolean broadcastDebug = false;
    public static boolean httpDebug = false;
    public static boolean showLogHead = false;
    /**
     * Stored and logged by init but not passed to LogUtils in applyDebugSettings; it is read
     * through getHttpBodyType.
     */
    public static int httpBodyType = 0;

    public static void setBroadcastDebug(boolean bool) {
        DebugConfig.broadcastDebug = bool;
        DebugConfig.getPreferences().put(KEY_BROADCAST_DEBUG, bool);
    }

    public static void setConnectDebug(boolean bool) {
        DebugConfig.connectDebug = bool;
        DebugConfig.getPreferences().put(KEY_CONNECT_DEBUG, bool);
    }

    public static void setControlDebug(boolean bool) {
        DebugConfig.controlDebug = bool;
        // written with commit instead of apply
        DebugConfig.getPreferences().put(DebugConfig.KEY_CONTROL_DEBUG, bool, true);
    }

    public static void setFileDebug(boolean bool) {
        DebugConfig.fileDebug = bool;
        DebugConfig.getPreferences().put(KEY_FILE_DEBUG, bool);
    }

    public static void setHttpDebug(boolean bool) {
        DebugConfig.httpDebug = bool;
        DebugConfig.getPreferences().put(KEY_HTTP_DEBUG, bool);
    }

    public static void setShowLogHead(boolean bool) {
        DebugConfig.showLogHead = bool;
        DebugConfig.getPreferences().put(KEY_SHOW_LOG_HEAD, bool);
    }

    public static void setWebsocketDebug(boolean bool) {
        DebugConfig.forceUpdate = bool;
        DebugConfig.getPreferences().put(KEY_WEBSOCKET_DEBUG, bool);
    }

    public static boolean isWebsocketDebug() {
        return DebugConfig.forceUpdate;
    }

    public static void init() {
        // Each read falls back to the given default when the key has never been written. For
        // example, a fresh install yields controlDebug false but fileDebug true.
        DebugConfig.controlDebug = DebugConfig.getPreferences().getBoolean(DebugConfig.KEY_CONTROL_DEBUG, false);
        DebugConfig.fileDebug = DebugConfig.getPreferences().getBoolean(DebugConfig.KEY_FILE_DEBUG, true);
        DebugConfig.connectDebug = DebugConfig.getPreferences().getBoolean(DebugConfig.KEY_CONNECT_DEBUG, false);
        DebugConfig.forceUpdate = DebugConfig.getPreferences().getBoolean(DebugConfig.KEY_WEBSOCKET_DEBUG, false);
        DebugConfig.broadcastDebug = DebugConfig.getPreferences().getBoolean(DebugConfig.KEY_BROADCAST_DEBUG, false);
        DebugConfig.httpDebug = DebugConfig.getPreferences().getBoolean(DebugConfig.KEY_HTTP_DEBUG, false);
        DebugConfig.httpBodyType = DebugConfig.getPreferences().getInt(DebugConfig.KEY_HTTP_BODY_TYPE, 0);
        DebugConfig.showLogHead = DebugConfig.getPreferences().getBoolean(DebugConfig.KEY_SHOW_LOG_HEAD, false);
        Log.i(DebugConfig.KEY_CONTROL_DEBUG, "\n----------------------------------------" + "\n| controlDebug: " + DebugConfig.controlDebug
                + "\n| fileDebug: " + DebugConfig.fileDebug
                + "\n| connectDebug: " + DebugConfig.connectDebug
                + "\n| websocketDebug: " + DebugConfig.forceUpdate
                + "\n| broadcastDebug: " + DebugConfig.broadcastDebug
                + "\n| httpDebug: " + DebugConfig.httpDebug
                + "\n| httpBodyType: " + DebugConfig.httpBodyType
                + "\n| showLogHead: " + DebugConfig.showLogHead
                + "\n| " + "\n----------------------------------------");
    }

    /**
     * True if either the SDK-level debug flag or the persisted controlDebug switch is on. For
     * example, an SDK not in debug mode but with controlDebug set still reports debug.
     */
    public static boolean isDebug() {
        return EChatSDK.isDebug() || DebugConfig.controlDebug;
    }

    public static boolean isShowLogHead() {
        return DebugConfig.showLogHead;
    }

    /**
     * Only sets the SDK update flag through EChatSDK.setUpdate(true); it does not call
     * applyDebugSettings itself.
     */
    public static void applyDebugSettingsAndReconnect() {
        EChatSDK.setUpdate(true);
    }

    public static void applyDebugSettings() {
        // Both the log switch and the console switch follow isDebug, while the file, broadcast and
        // head switches follow their own fields. The resulting config is logged through LogUtils
        // after the switches are applied.
        LogUtils.i(LogUtils.getConfig().setLogSwitch(DebugConfig.isDebug()).setConsoleSwitch(DebugConfig.isDebug()).setLog2FileSwitch(DebugConfig.fileDebug).setLog2BroadcastSwitch(DebugConfig.broadcastDebug).setLogHeadSwitch(DebugConfig.showLogHead).toString());
    }

    /**
     * type is unboxed into the int field, so a null throws a NullPointerException and nothing is
     * stored.
     */
    public static void setHttpBodyType(Integer type) {
        DebugConfig.httpBodyType = type;
        DebugConfig.getPreferences().put(KEY_HTTP_BODY_TYPE, type.intValue());
    }

    public static boolean isConnectDebug() {
        return DebugConfig.connectDebug;
    }

    public static boolean isControlDebug() {
        return DebugConfig.controlDebug;
    }

    public static boolean isFileDebug() {
        return DebugConfig.fileDebug;
    }

    public static int getHttpBodyType() {
        return DebugConfig.httpBodyType;
    }

    public static boolean isHttpDebug() {
        return DebugConfig.httpDebug;
    }

    /**
     * Returns the SPUtils instance for the EChatSPDebug file on each call; every setter and init
     * go through it.
     */
    public static SPUtils getPreferences() {
        return SPUtils.getInstance("EChatSPDebug");
    }

    public static boolean isBroadcastDebug() {
        return DebugConfig.broadcastDebug;
    }
}
