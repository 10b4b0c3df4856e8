/*
 * Answers the page's network check call and pushes network status back to it as a "networkStatus"
 * param, always on the UI thread. With neither pingIp nor url it starts the shared 204 check. A
 * url starts a 204 check against that url. A valid IP is pinged and the result is posted from the
 * ping callback. Status reports that arrive through the callback registered in the constructor are
 * mapped to 0, 1 or 2 by sendStatus, and release unregisters that callback from the shared
 * checker.
 */
package com.landaria.echatsdk.sdk.pro;

import android.app.Activity;
import android.text.TextUtils;

import com.landaria.echatsdk.agentweb.AgentWeb;
import com.landaria.echatsdk.core.utils.JsonUtils;
import com.landaria.echatsdk.core.utils.LogUtils;
import com.landaria.echatsdk.core.utils.Network204CheckUtils;
import com.landaria.echatsdk.core.utils.NetworkUtils;
import com.landaria.echatsdk.core.utils.RegexUtils;
import com.landaria.echatsdk.core.utils.ThreadUtils;
import com.landaria.echatsdk.core.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkCheckHandler extends JsCallHandler {

    public static final String FUNCTION_NAME = "checkNetworkStatus";

    /**
     * Bridges the shared checker to this handler. It is held in a field so that the same object
     * can be unregistered in release.
     */
    public Network204CheckUtils.OnNetworkCallback networkCallback = new Network204CheckUtils.OnNetworkCallback() {

        @Override
        public void status(int status) {
            notifyStatus(NetworkCheckHandler.this, status);
        }
    };

    public NetworkCheckHandler(Activity activity, AgentWeb agentWeb) {
        super(activity, agentWeb);

        Network204CheckUtils.getInstance().registerCallback(networkCallback);
    }

    @Override
    public String handleCall(String param) {

        JSONObject jsonObject;
        // A null or empty param is treated as an empty JSON object, so the optString lookups below
        // fall back to null.
        if (TextUtils.isEmpty(param)) {
            jsonObject = new JSONObject();
        } else {
            jsonObject = JsonUtils.fromJson(param);
        }
        String pingIp = jsonObject.optString("pingIp", null);
        String canaryBaseUrl204 = jsonObject.optString("url", null);

        final JSONObject result = new JSONObject();
        try {
            if (NetworkUtils.isConnected()) {
                // A url takes priority over pingIp when both are given.
                if (TextUtils.isEmpty(pingIp) && TextUtils.isEmpty(canaryBaseUrl204)) {
                    Network204CheckUtils.getInstance().checkAysn();
                } else if (!TextUtils.isEmpty(canaryBaseUrl204)) {
                    // Neither this branch nor the one above posts a result directly; the page
                    // hears back only through networkCallback.
                    Network204CheckUtils.getInstance().isAvailableBy204(canaryBaseUrl204);
                } else {
                    if (RegexUtils.isIP(pingIp)) {
                        NetworkUtils.isAvailableByPingAsync(pingIp, new Utils.Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean b) {
                                try {
                                    // A reachable ping maps to 2 and an unreachable one to 1,
                                    // matching the codes that sendStatus uses.
                                    if (b) {
                                        result.putOpt("isConnected", 2);
                                    } else {
                                        result.putOpt("isConnected", 1);
                                    }
                                    sendResult(NetworkCheckHandler.this, result);
                                } catch (JSONException e) {
                                    // On a JSON error nothing is sent to the page.
                                    return;
                                }
                            }
                        });
                    } else {
                        // A pingIp that is not an IP address is answered with error 1 and no
                        // isConnected field.
                        result.putOpt("error", 1);
                        callJs(result);
                    }

                }
            } else {
                result.putOpt("isConnected", 0);
                callJs(result);
            }
        } catch (JSONException e) {

        }
        // Results always reach the page asynchronously through callJs; handleCall itself returns
        // no value.
        return null;
    }

    @Override
    public void release() {
        super.release();
        LogUtils.iTag("EChat_Handle", "Network 204 callback unregeister!");
        Network204CheckUtils.getInstance().unregisterCallback(networkCallback);
    }

    @Override
    public int getBridgeType() {
        return 0;
    }

    public static void sendResult(NetworkCheckHandler handler, JSONObject result) {
        handler.callJs(result);
    }

    public static void notifyStatus(NetworkCheckHandler handler, int status) {
        handler.sendStatus(status);
    }

    public final void callJs(JSONObject result) {
        // Posted to the UI thread so that putParam always runs there, whichever thread produced
        // the result.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                putParam("networkStatus", result);
            }
        });

    }

    public final void sendStatus(int status) {
        JSONObject result = new JSONObject();
        // 0: 网络不可用 1: 外网不可用 2: 所有网络可用
        int isConnected = (status == Network204CheckUtils.NO_NETWORK) ? 0
                : ((status == Network204CheckUtils.NETWORK_CONNECT_NO_ONLINE) ? 1 : 2);
        try {
            result.putOpt("isConnected", isConnected);
            callJs(result);
        } catch (JSONException e) {

        }
    }

}
