/*
 * Handles the web page's "pageReady" JavaScript call inside the chat screen and answers once the
 * websocket is usable. handleCall marks the page as waiting and, if the socket is already
 * connected, sends the native-ready parameters and the chat status at once. Otherwise the handler,
 * registered for websocket status changes in its constructor, sends them when the
 * NORMAL_NATIVE_READY status arrives. The chat status is sent from a background query.
 * HANDLE_PAGEREADY_OVER is broadcast after sending, after a cancel and after a failure alike.
 * release must be called to remove the status listener.
 */
package com.landaria.echatsdk.sdk.pro;

import android.app.Activity;

import com.landaria.echatsdk.agentweb.AgentWeb;
import com.landaria.echatsdk.connect.ConnectManager;
import com.landaria.echatsdk.connect.IConnectManager;
import com.landaria.echatsdk.core.EChatConstants;
import com.landaria.echatsdk.core.EChatCore;
import com.landaria.echatsdk.core.utils.GsonUtils;
import com.landaria.echatsdk.core.utils.LogUtils;
import com.landaria.echatsdk.core.utils.NetworkUtils;
import com.landaria.echatsdk.core.utils.ThreadUtils;
import com.landaria.echatsdk.core.utils.UiMessageUtils;
import com.landaria.echatsdk.datalib.entity.Chat;
import com.landaria.echatsdk.ui.chat.ChatActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PageReadyHandler extends JsCallHandler implements IConnectManager.WebsocketStatusCallback {

    public static final String PAGE_READY_ACTION = "pageReady";
    /**
     * True from a pageReady call until the native-ready data has been sent, so status() sends that
     * data only for a page that has asked and is still waiting.
     */
    public boolean readyPending;

    public PageReadyHandler(Activity activity, AgentWeb agentWeb) {
        super(activity, agentWeb);
        // Registering here means status changes reach the handler for its whole life until release
        // unregisters it.
        WebsocketStatusManager.getInstance().addStatusCallback(this);
    }

    @Override
    public void release() {
        super.release();
        WebsocketStatusManager.getInstance().removeStatusCallback(this);
        if (DebugConfig.isControlDebug()) {
            LogUtils.iTag("EChat_Handle", "[DEBUG] " + PAGE_READY_ACTION + " remove Websocket status listener");
        }
    }

    /**
     * The database lookup runs on an IO thread; the result reaches the page from onSuccess and is
     * never built on the UI thread.
     */
    public final void sendChatStatus() {
        ThreadUtils.executeByIo(new ThreadUtils.Task<String>() {
            @Override
            public String doInBackground() throws Throwable {
                Chat chat = EChatCore.getInstance()
                        .getChatDao()
                        .queryChat(EChatCore.getInstance().getVisitorId(), getChatId(PageReadyHandler.this));
                Map<String, Object> paramData = new HashMap<>();
                paramData.put("functionName", "forwardChatStatus");
                // With no stored chat for this visitor and company, an empty object is sent as the
                // value, so the page always receives a value field.
                if (chat == null) {
                    paramData.put("value", new Object());
                } else {
                    paramData.put("value", chat);
                }
                return GsonUtils.toJson(paramData);
            }

            @Override
            public void onSuccess(String result) {
                if (DebugConfig.isControlDebug()) {
                    LogUtils.iTag("EChat_Handle", StringUtil2.concat("[DEBUG] pageRead send chat status: ", result));
                }
                // The page-ready-over broadcast follows the send, so listeners see the chat status
                // already delivered.
                loadUrl2(result);
                finishReady(PageReadyHandler.this);
            }

            @Override
            public void onCancel() {
                // On cancel or failure the status parameter is set to null so the page gets no
                // stale value, and the ready-over broadcast is still sent so no listener waits
                // indefinitely.
                setParam("forwardChatStatus", null);
                finishReady(PageReadyHandler.this);
            }

            @Override
            public void onFail(Throwable t) {
                setParam("forwardChatStatus", null);
                finishReady(PageReadyHandler.this);
            }
        });
    }

    /**
     * The cast requires the handler to be attached to a ChatActivity; any other activity throws
     * ClassCastException here or in getChatIdValue.
     */
    public final ChatActivity getChatActivity() {
        return (ChatActivity) getActivity();
    }

    public final long getChatIdValue() {
        return getChatActivity().getCompanyId();
    }

    public final void notifyPageReadyOver() {
        UiMessageUtils.getInstance().send(EChatConstants.HANDLE_PAGEREADY_OVER);
    }

    /**
     * Builds the parameters the page expects once native code is ready; putOpt leaves out any key
     * whose value is null, so absent settings simply do not appear.
     */
    public final void sendNativeReadyData() {
        final JSONObject params = new JSONObject();
        try {
            params.putOpt("visitorId", EChatCore.getInstance().getVisitorId());
            params.putOpt("echatTag", EChatCore.getInstance().getChatParamConfig().getEchatTag());
            params.putOpt("metaData", EChatCore.getInstance().getUserMetaData());
            params.putOpt("myData", EChatCore.getInstance().getMyData());
            // fm is kept as a nested JSON object; a value that does not parse as JSON is skipped
            // without failing the rest.
            if (EChatCore.getInstance().getExtraParamConfig() != null && EChatCore.getInstance().getExtraParamConfig().getFm() != null) {
                try {
                    params.put("fm", new JSONObject(EChatCore.getInstance().getExtraParamConfig().getFm()));
                } catch (Throwable ignore) {

                }
            }
            if (EChatCore.getInstance().getChatParamConfig().getVisEvt() != null) {
                params.putOpt("visEvt", GsonUtils.toJson(EChatCore.getInstance().getChatParamConfig().getVisEvt()));
            }
            if (EChatCore.getInstance().getVisEvt() != null) {
                params.putOpt("persistVisEvt", GsonUtils.toJson(EChatCore.getInstance().getVisEvt()));
            }
            // takeVisEvt runs only after getVisEvt has been copied into persistVisEvt, so the
            // payload carries that value before the take.
            EChatCore.getInstance().takeVisEvt();
        } catch (JSONException e) {
            if (DebugConfig.isControlDebug()) {
                LogUtils.eTag("EChat_Handle", e);
            }
        }
        // setParam is called on the UI thread, whichever thread built the parameters.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setParam("nativeReady", params);
            }
        });
    }

    @Override
    public void status(int status) {
        if (DebugConfig.isControlDebug()) {
            LogUtils.iTag("EChat_Handle", "[DEBUG] " + PAGE_READY_ACTION + " status -> " + status);
        }
        // Every NORMAL_NATIVE_READY status resends the chat status, but the native-ready data goes
        // out only while a pageReady call is still pending.
        if (status == ConnectManager.WebsocketStatus.NORMAL_NATIVE_READY) {
            if (readyPending) {
                sendNativeReadyData();
                readyPending = false;
            } 
            sendChatStatus();
        }
    }

    @Override
    public String handleCall(String param) {
        if (DebugConfig.isControlDebug()) {
            LogUtils.iTag("EChat_Handle", "[DEBUG] " + PAGE_READY_ACTION);
        }
        // Set before any check, so if the socket is not yet connected the later status() callback
        // knows the page is waiting.
        readyPending = true;
        // Without a network connection the page is told networkType 0 right away, before any
        // websocket answer.
        if (!NetworkUtils.isConnected()) {
            JSONObject paramsStatus = new JSONObject();
            try {
                paramsStatus.putOpt("networkType", 0);
            } catch (JSONException ignore) {

            }
            putParam("networkChangeStatus", paramsStatus);
        }
        // When already connected, both payloads go out now and the pending flag is cleared, so a
        // later NORMAL_NATIVE_READY status does not send the native data twice.
        if (WebsocketStatusManager.getInstance().isConnected()) {
            sendNativeReadyData();
            sendChatStatus();
            readyPending = false;
        }
        return null;
    }

    @Override
    public int getBridgeType() {
        return 16;
    }

    public static long getChatId(PageReadyHandler handler) {
        return handler.getChatIdValue();
    }

    public static void finishReady(PageReadyHandler handler) {
        handler.notifyPageReadyOver();
    }
}
