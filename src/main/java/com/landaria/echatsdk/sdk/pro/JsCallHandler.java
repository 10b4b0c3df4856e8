/*
 * Base for page bridge handlers that talk to the chat web page through AgentWeb's JavaScript
 * entry. Outgoing calls wrap a function name and an optional value in a JSON envelope and pass it
 * to one of two page functions, callEchatJs or callEchatJsConnect. Errors go out as an
 * errorCallback envelope posted on the UI thread. Helpers coerce loosely typed map values into
 * ints and strings, and the activity is held weakly so the handler does not keep it alive.
 */
package com.landaria.echatsdk.sdk.pro;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.landaria.echatsdk.agentweb.AgentWeb;
import com.landaria.echatsdk.core.utils.LogUtils;
import com.landaria.echatsdk.core.utils.ObjectUtils;
import com.landaria.echatsdk.core.utils.PermissionUtils;
import com.landaria.echatsdk.core.utils.ThreadUtils;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsCallHandler implements WebBridge {

    /**
     * Single-bit values from 1 to 256, meant to be combined with | and tested with &.
     */
    public static final int FLAG_1 = 1;
    public static final int FLAG_2 = 2;
    public static final int FLAG_4 = 4;
    public static final int FLAG_8 = 8;
    public static final int FLAG_16 = 16;
    public static final int FLAG_32 = 32;
    public static final int FLAG_64 = 64;
    public static final int FLAG_128 = 128;
    public static final int FLAG_256 = 256;
    public static final String TAG = "EChat_Handle";
    public AgentWeb agentWeb;
    public WeakReference<Activity> activityRef = null;


    public JsCallHandler(Activity activity, AgentWeb agentWeb) {
        this.activityRef = new WeakReference<>(activity);
        this.agentWeb = agentWeb;
    }

    // 调用前端 callEchatJs 函数
    @Override
    public void putParam(String function, Object value) {
        // Builds {"functionName": function, "value": value} and leaves out "value" when it is
        // null; e.g. putParam("x", 3) passes '{"functionName":"x","value":3}'. JSON errors are
        // swallowed, and nothing is sent when agentWeb is null.
        try {
            JSONObject paramObj = new JSONObject();
            paramObj.put("functionName", function);
            if (value != null) {
                paramObj.put("value", value);
            }
            if (agentWeb != null) {
                agentWeb.getJsAccessEntrace().quickCallJs("callEchatJs", paramObj.toString());
            }
        } catch (Exception e) {
        }
    }


    @Override
    public Activity getActivity() {
        if (activityRef == null) {
            return null;
        }
        return activityRef.get();
    }


    // 调用前端 callEchatJsConnect 函数
    @Override
    public void setParam(String function, Object value) {
        // Uses the same envelope as putParam but sends it to the other page function; the outgoing
        // call is logged only when control debug is on.
        if (DebugConfig.isControlDebug()) {
            LogUtils.iTag(TAG, "[DEBUG]发送 functionName:" + function + ",Value: " + value);
        }
        try {
            JSONObject paramObj = new JSONObject();
            paramObj.put("functionName", function);
            if (value != null) {
                paramObj.put("value", value);
            }
            if (agentWeb != null) {
                agentWeb.getJsAccessEntrace().quickCallJs("callEchatJsConnect", paramObj.toString());
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void loadUrl2(String url) {
        // The url is passed as the raw argument, not wrapped in the JSON envelope.
        if (agentWeb != null) {
            agentWeb.getJsAccessEntrace().quickCallJs("callEchatJsConnect", url);
        }
    }

    public boolean hasStoragePermission() {
        return PermissionUtils.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Fails fast on a null map; returns null both when the key is absent and when it maps to null.
     */
    public Object getFromMap(Map map, String key) {
        ObjectUtils.requireNonNull(map);
        if (map.containsKey(key)) {
            return map.get(key);
        } else {
            return null;
        }
    }

    /**
     * Integers are unboxed and anything else is parsed from its text, so "12" gives 12, while 3.5,
     * "abc" and null all log the parse error and give 0.
     */
    public int toInt(Object val) {
        if (val instanceof Integer) {
            return (int) val;
        } else {
            try {
                return Integer.parseInt(String.valueOf(val));
            } catch (NumberFormatException e) {
                LogUtils.eTag(TAG, e);
            }
            return 0;
        }
    }

    /**
     * Non-strings go through String.valueOf, so a null value comes back as the text "null" rather
     * than null.
     */
    public String toStr(Object val) {
        if (val instanceof String) {
            return (String) val;
        } else {
            try {
                return String.valueOf(val);
            } catch (Exception e) {
                LogUtils.eTag(TAG, e);
            }
            return null;
        }
    }

    /**
     * Calls the page function the page named as its callback, with the data as its argument.
     */
    public void callbackToJs(String callback, String data) {
        if (agentWeb != null && !TextUtils.isEmpty(callback)) {
            agentWeb.getJsAccessEntrace().quickCallJs(callback, data);
        }
    }

    /**
     * Returns null by default, which putOpt leaves out of the error payload; an override puts a
     * function name there.
     */
    public String getErrorFunctionName() {
        return null;
    }

    public void reportError(int errorType) {
        reportErrorWithReason(errorType, null);
    }

    /**
     * Sends
     * {"functionName":"errorCallback","value":{"errorFunctionName":…,"type":errorType,"reason":…}}
     * to callEchatJs and drops reason when it is empty. The call is posted to the UI thread
     * because WebView methods must run there, so callers may report from any thread.
     */
    public void reportErrorWithReason(int errorType, String reason) {
        try {
            JSONObject root = new JSONObject();
            JSONObject value = new JSONObject();
            value.putOpt("errorFunctionName", getErrorFunctionName());
            value.putOpt("type", errorType);
            if (!TextUtils.isEmpty(reason)) {
                value.putOpt("reason", reason);
            }
            root.putOpt("functionName", "errorCallback");
            root.putOpt("value", value);

            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    agentWeb.getJsAccessEntrace().quickCallJs("callEchatJs", root.toString());
                }

            });
        } catch (JSONException e) {
            LogUtils.eTag(TAG, e);
        }
    }


    @Override
    public void release() {
    }
}
