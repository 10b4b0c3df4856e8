/*
 * Lets the page ask for the websocket connection to be opened. handleCall returns at once and runs
 * the check on an IO thread at maximum priority. With network present it initializes and connects
 * the client unless it is already connected. Without network it pushes the current websocketStatus
 * and a networkStatus of isConnected 0 back to the page through postToJs.
 */
package com.landaria.echatsdk.sdk.pro;

import android.app.Activity;

import com.landaria.echatsdk.agentweb.AgentWeb;
import com.landaria.echatsdk.core.utils.LogUtils;
import com.landaria.echatsdk.core.utils.NetworkUtils;
import com.landaria.echatsdk.core.utils.ThreadUtils;

import org.json.JSONObject;

public class OpenWebsocketHandler extends JsCallHandler {

    public static final String FUNCTION_NAME = "openWebsocket";

    public OpenWebsocketHandler(Activity activity, AgentWeb agentWeb) {
        super(activity, agentWeb);
    }

    public static void dispatchToJs(OpenWebsocketHandler handler, String name, JSONObject jsonObject) {
        handler.postToJs(name, jsonObject);
    }

    @Override
    public String handleCall(String  params) {
        if (DebugConfig.isControlDebug()) {
            LogUtils.iTag("EChat_Handle",
                StringUtil2.concat("[DEBUG] OpenWebsocket: ", params));
        }
        executeTask(new ThreadUtils.Task<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                // When the network is up and the socket is already connected, nothing is sent to
                // the page.
                if (NetworkUtils.isConnected()) {
                    if (!WebsocketStatusManager.getInstance().isConnected()) {
                        WebsocketStatusManager.getInstance().getClient().init().connect();
                    }
                } else {
                    int type = WebsocketStatusManager.getInstance().getStatus();
                    JSONObject obj = new JSONObject();
                    obj.putOpt("type", type);
                    dispatchToJs(OpenWebsocketHandler.this, "websocketStatus", obj);
                    obj = new JSONObject();
                    obj.putOpt("isConnected", 0);
                    dispatchToJs(OpenWebsocketHandler.this, "networkStatus", obj);
                }
                return null;
            }

            @Override
            public void onSuccess(Object o) {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFail(Throwable t) {
                LogUtils.eTag("EChat_Handle", t);
            }
        });
        return null;
    }

    /**
     * Moves to the UI thread before putParam, so the JavaScript bridge is reached from the main
     * thread whichever thread calls this.
     */
    public final void postToJs(final String name, final JSONObject jsonObject) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                putParam(name, jsonObject);
            }
        });
    }

    /**
     * Tasks passed here run on the IO pool with Thread.MAX_PRIORITY.
     */
    public final <T extends ThreadUtils.Task> void executeTask(T task) {
        ThreadUtils.executeByIo(task, Thread.MAX_PRIORITY);
    }

    @Override
    public int getBridgeType() {
        return 0;
    }
}
