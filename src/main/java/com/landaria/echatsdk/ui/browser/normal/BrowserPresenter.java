/*
 * Drives the page's JavaScript side for BrowserView. Once bound, it exposes a
 * NoChatJavaScriptBridge to the page and registers a receiver for forwarded-content broadcasts,
 * and it sends calls into the page through AgentWeb's JS entry point. callJs and callJsConnect
 * wrap a function name and optional value as JSON, while callJsFunction and the receiver pass a
 * ready-made string straight to the page. The receiver registered in onBindView is unregistered in
 * onDestroy, so those two calls work as a pair.
 */
package com.landaria.echatsdk.ui.browser.normal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.landaria.echatsdk.core.EChatConstants;
import com.landaria.echatsdk.core.base.mvp.BasePresenter;
import com.landaria.echatsdk.sdk.pro.DebugConfig;
import com.landaria.echatsdk.ui.common.NoChatJavaScriptBridge;

import org.json.JSONObject;

public class BrowserPresenter extends BasePresenter<BrowserView> implements BrowserContract.BrowserPresenterApi {

    public static final String TAG = "EChat_BR";
    public ForwardReceiver receiver;
    public NoChatJavaScriptBridge jsBridge;

    @Override
    public void callJs(String functionName, Object object) {
        // Any failure while building the JSON or calling into the page is logged, not thrown.
        try {
            // For example callJs("close", null) sends the string {"functionName":"close"} to the
            // page function callEchatJs; a non-null object adds a "value" key.
            JSONObject json = new JSONObject();
            json.put("functionName", functionName);
            if (object != null) {
                json.put("value", object);
            }
            if (getView().getAgentWeb() != null) {
                getView().getAgentWeb().getJsAccessEntrace().quickCallJs("callEchatJs", json.toString());
            }
        } catch (Exception e) {
            Log.e(TAG, "callJs failed: " + functionName, e);
        }
    }

    @Override
    public void callJsConnect(String functionName, Object object) {
        try {
            JSONObject json = new JSONObject();
            json.put("functionName", functionName);
            if (object != null) {
                json.put("value", object);
            }
            if (getView().getAgentWeb() != null) {
                // Same envelope as callJs but sent to callEchatJsConnect, the page function that
                // callJsFunction also calls with an unwrapped string.
                getView().getAgentWeb().getJsAccessEntrace().quickCallJs("callEchatJsConnect", json.toString());
            }
        } catch (Exception e) {
            Log.e(TAG, "callJsConnect failed: " + functionName, e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (jsBridge != null) {
            jsBridge.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBindView() {
        // Needs the view's AgentWeb to exist already; the bridge observes the activity lifecycle
        // and is reachable from page scripts as EchatJsBridge.
        jsBridge = new NoChatJavaScriptBridge(getView().getActivity(), getView().getAgentWeb());
        getView().getActivity().getLifecycle().addObserver(jsBridge);
        getView().getAgentWeb().getJsInterfaceHolder().addJavaObject("EchatJsBridge", jsBridge);

        receiver = new ForwardReceiver();
        IntentFilter filter = new IntentFilter("com.landaria.echatsdk.action.FORWARD_OTHER_CONTENT");
        // From API 33 the flag keeps the receiver unexported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getView().getActivity().registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            // Below Android 13 only senders holding this signature permission (this app) reach it.
            getView().getActivity().registerReceiver(receiver, filter,
                    getView().getActivity().getPackageName() + EChatConstants.RECEIVER_PERMISSION_SUFFIX, null);
        }

    }

    public class ForwardReceiver extends BroadcastReceiver {
        /**
         * 收到本应用包名的转发广播后，将其中的消息传给H5
         */
        @Override
        public void onReceive(Context context, Intent intent) {

            String packageName = intent.getStringExtra("extra_sdk_package_name");
            String currentPkgName = context.getPackageName();
            // A missing package extra also fails this check, so only broadcasts naming this app's
            // own package get through.
            if (!currentPkgName.equals(packageName)) {
                if (DebugConfig.isControlDebug()) {
                    Log.w(TAG, "PackageName different, not work");
                }
                return;
            }

            String action = intent.getAction();
            if ("com.landaria.echatsdk.action.FORWARD_OTHER_CONTENT".equals(action)) {
                String strMsg = intent.getStringExtra("extra_subscription_message");
                // An empty message is dropped; anything else reaches the page unchanged.
                if (!TextUtils.isEmpty(strMsg)) {
                    callJsFunction(strMsg);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onBindView.
        getView().getActivity().unregisterReceiver(receiver);
    }

    /**
     * 调用H5的方法
     *
     * @param msg 调用H5方法的msgContent的字符串
     */
    @Override
    public void callJsFunction(String msg) {
        if (DebugConfig.isControlDebug()) {
            Log.i(TAG, "callJSFunction: " + msg);
        }
        if (getView().getAgentWeb() != null) {
            // Unlike callJsConnect, msg is not wrapped in JSON; the caller must supply the full
            // argument string.
            getView().getAgentWeb().getJsAccessEntrace().quickCallJs("callEchatJsConnect", msg);
        }
    }

}
