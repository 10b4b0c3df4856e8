/*
 * Receives JSON-encoded calls from web page JavaScript through two @JavascriptInterface entry
 * points. For each call it looks up a WebBridge handler by the call's function name in the shared
 * handlers map, and returns that handler's string result if the handler's bridge type is enabled.
 * The constructor fills the map with handlers common to every page, and subclasses add their own
 * entries after super returns. The activity is held weakly and read through ChatStats for the
 * enabled-flag mask, video mode and company id. Lifecycle destroy and activity results are passed
 * on to every registered handler.
 */
package com.landaria.echatsdk.ui.common;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Intent;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.landaria.echatsdk.agentweb.AgentWeb;
import com.landaria.echatsdk.core.utils.JsonUtils;
import com.landaria.echatsdk.core.utils.LogUtils;
import com.landaria.echatsdk.sdk.pro.ActivityResultListener;
import com.landaria.echatsdk.sdk.pro.ChatStats;
import com.landaria.echatsdk.sdk.pro.CloseBtnHandler;
import com.landaria.echatsdk.sdk.pro.CloseUrlViewHandler;
import com.landaria.echatsdk.sdk.pro.GetVisitorIdHandler;
import com.landaria.echatsdk.sdk.pro.JumpUrlHandler;
import com.landaria.echatsdk.sdk.pro.OpenFileHandler;
import com.landaria.echatsdk.sdk.pro.PreviewImageHandler;
import com.landaria.echatsdk.sdk.pro.SdkWebviewFlagBridge;
import com.landaria.echatsdk.sdk.pro.VideoHandler;
import com.landaria.echatsdk.sdk.pro.VoiceHandler;
import com.landaria.echatsdk.sdk.pro.WebBridge;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Routes JavaScript calls from the page to native handlers, keyed by function name. The hosting
 * activity supplies the enabled-type mask and the company id through ChatStats.
 */
public abstract class AbstractJavaScriptBridge implements LifecycleObserver, ActivityResultListener, ChatStats {
    public final AgentWeb agentWeb;
    /**
     * Held weakly so the bridge does not keep a finished activity alive; once it is cleared,
     * getActivity returns null and the ChatStats getters fall back to 0.
     */
    public WeakReference<Activity> activityRef = null;
    /**
     * Maps function name to handler; a put replaces any earlier handler under the same key, so a
     * subclass could override a base entry by reusing its name.
     */
    public ArrayMap<String, WebBridge> handlers = null;

    public AbstractJavaScriptBridge(Activity activity, AgentWeb agentWeb) {
        // The activity must implement ChatStats because getJsFlags and getVideoMode cast it to that
        // type. Any other activity is rejected here rather than later with a ClassCastException.
        if (!(activity instanceof ChatStats)) {
            throw new UnsupportedOperationException("must implements JavaScriptModeCallback");
        }
        this.activityRef = new WeakReference<>(activity);
        this.agentWeb = agentWeb;

        // Created before any put so that subclass constructors, which run after this one returns,
        // can add to it.
        handlers = new ArrayMap<>();

        handlers.put("closeUrlView", new CloseUrlViewHandler(activity, agentWeb));
        handlers.put("isSDKWebview", new SdkWebviewFlagBridge(activity, agentWeb));
        handlers.put("getVisitorId", new GetVisitorIdHandler(activity, agentWeb));
        handlers.put("changeCloseBtnStatus", new CloseBtnHandler(activity, agentWeb));
        handlers.put("jumpToUrl", new JumpUrlHandler(activity, agentWeb));
        handlers.put("previewImage", new PreviewImageHandler(activity, agentWeb));
        // getVideoMode is read once, during construction, and passed as an int. Later changes on
        // the activity do not reach this handler.
        handlers.put("video", new VideoHandler(activity, agentWeb, getVideoMode()));
        handlers.put("voice", new VoiceHandler(activity, agentWeb));
        handlers.put("openFile", new OpenFileHandler(activity, agentWeb));
    }

    public abstract String getLogTag();

    /**
     * A bridge type of 0 is always enabled; any other type needs at least one bit in common with
     * the activity's flags. For example, type 4 with flags 6 gives 4 & 6 = 4, so it is enabled,
     * while flags 2 gives 0, so it is disabled. With the activity gone the flags read 0, so only
     * type-0 handlers still run.
     */
    public final boolean isModeEnabled(int fun) {
        return fun == 0 || (fun & getJsFlags()) != 0;
    }

    public final Activity getActivity() {
        if (activityRef == null) {
            return null;
        }
        return activityRef.get();
    }

    /**
     * Entry point called from page JavaScript. The argument is a JSON object with functionName,
     * callback and value; missing keys read as empty strings through optString.
     */
    @JavascriptInterface
    public String callEchatNative(String jsonStr) {
        LogUtils.iTag(getLogTag(), "callEchatNative: " + jsonStr);
        JSONObject json = JsonUtils.fromJson(jsonStr);

        String functionName = json.optString("functionName");
        String callback = json.optString("callback");
        String value = json.optString("value");
        // When a callback is named, the handler receives a JSON object holding only that callback
        // and the original value is discarded. For example,
        // {"functionName":"getVisitorId","callback":"cb1","value":"x"} passes {"callback":"cb1"}
        // to the handler.
        if (!TextUtils.isEmpty(callback)) {
            JSONObject jo = new JSONObject();
            try {
                jo.putOpt("callback", callback);
            } catch (JSONException ignored) {
            }
            value = jo.toString();
        }
        // An unknown function name, or a handler whose type is not enabled, makes the call return
        // null to JavaScript.
        if (handlers.containsKey(functionName)) {
            WebBridge handler = handlers.get(functionName);
            int type = handler.getBridgeType();
            if (isModeEnabled(type)) {
                return handler.handleCall(value);
            }
        }
        return null;
    }

    /**
     * Same parsing, callback rewrite and dispatch as callEchatNative, exposed under a second name
     * so the page can call either one.
     */
    @JavascriptInterface
    public String callEchatNativeConnect(String jsonStr) {
        LogUtils.iTag(getLogTag(), "callEchatNativeConnect: " + jsonStr);
        JSONObject json = JsonUtils.fromJson(jsonStr);

        String functionName = json.optString("functionName");
        String callback = json.optString("callback");
        String value = json.optString("value");
        if (!TextUtils.isEmpty(callback)) {
            JSONObject jo = new JSONObject();
            try {
                jo.putOpt("callback", callback);
            } catch (JSONException ignored) {
            }
            value = jo.toString();
        }
        if (handlers.containsKey(functionName)) {
            WebBridge handler = handlers.get(functionName);
            int type = handler.getBridgeType();
            if (isModeEnabled(type)) {
                return handler.handleCall(value);
            }
        }
        return null;
    }

    /**
     * Delegates to the activity's mask; the constructor's instanceof check guarantees the cast
     * while the activity is still reachable.
     */
    @Override
    public int getJsFlags() {
        if (getActivity() == null) {
            return 0;
        }
        return ((ChatStats) getActivity()).getJsFlags();
    }

    @Override
    public int getVideoMode() {
        if (getActivity() == null) {
            return 0;
        }
        return ((ChatStats) getActivity()).getVideoMode();
    }

    @Override
    public long getCompanyId() {
        // instanceof is also false for a null activity, so this returns 0 once the activity is
        // gone.
        if (getActivity() instanceof ChatStats) {
            return ((ChatStats) getActivity()).getCompanyId();
        }
        return 0L;
    }

    /**
     * Runs when the lifecycle this observer is registered with reaches ON_DESTROY, and calls
     * release on every handler in the map.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (handlers != null) {
            for (WebBridge handler : handlers.values()) {
                handler.release();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // There is no request-code filtering here: every handler receives every result and decides
        // for itself.
        for (Map.Entry<String, WebBridge> entry : handlers.entrySet()) {
            entry.getValue().onActivityResult(requestCode, resultCode, data);
        }
    }
}
