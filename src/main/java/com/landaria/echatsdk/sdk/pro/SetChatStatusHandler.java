/*
 * Lets the web page set the chat status of a visitor's chat with a company. The JSON request
 * supplies visitorId, companyId and chatStatus. When an encrypted visitor id exists, the call is
 * rejected unless it names the local visitor and a non-zero company. Otherwise an IO task writes
 * the status through the chat DAO. The page gets no reply; the result and any error are only
 * logged.
 */
package com.landaria.echatsdk.sdk.pro;

import android.app.Activity;
import android.text.TextUtils;

import com.landaria.echatsdk.agentweb.AgentWeb;
import com.landaria.echatsdk.core.EChatCore;
import com.landaria.echatsdk.core.utils.JsonUtils;
import com.landaria.echatsdk.core.utils.LogUtils;
import com.landaria.echatsdk.core.utils.ThreadUtils;

import org.json.JSONObject;

/**
 * 设置chatStatus
 */
public class SetChatStatusHandler extends JsCallHandler {

    public final static String METHOD_NAME = "setChatStatus";

    public SetChatStatusHandler(Activity activity, AgentWeb agentWeb) {
        super(activity, agentWeb);
    }

    @Override
    public String handleCall(String data) {
        if (DebugConfig.isControlDebug()) {
            LogUtils.iTag("EChat_Handle", "[DEBUG] SetChatStatus: " + data);
        }
        // Empty input is dropped, after the debug log above has still recorded it.
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        JSONObject jsonObject = JsonUtils.fromJson(data);
        final String visitorId = jsonObject.optString("visitorId");
        // A missing companyId reads as 0, which the guard below rejects whenever an encrypted
        // visitor id is set.
        final long companyId = jsonObject.optLong("companyId");
        // with an encrypted visitor id, only accept calls for the local visitor and a known company
        if (!TextUtils.isEmpty(EChatCore.getInstance().getEncryptVId())
                && (TextUtils.isEmpty(visitorId) || !visitorId.equals(EChatCore.getInstance().getVisitorId()) || companyId == 0L)) {
            // For example, with an encrypted id set, an empty visitorId, a visitorId that differs
            // from the local one, or companyId 0 ends the call here. With no encrypted id, every
            // request gets past the guard.
            if (DebugConfig.isControlDebug()) {
                LogUtils.iTag("EChat_Handle",
                        String.format("[DEBUG] SetChatStatus 拒绝处理 visitorId: %s, local: %s, companyId: %d",
                                visitorId, EChatCore.getInstance().getVisitorId(), companyId));
            }
            return null;
        }
        // A missing chatStatus reads as 0 and is written as 0.
        final int chatStatus = jsonObject.optInt("chatStatus");
        ThreadUtils.executeByIo(new ThreadUtils.Task<String>() {
            @Override
            public String doInBackground() throws Throwable {
                // The write runs on an IO thread; the "ok" result only feeds the debug log in
                // onSuccess.
                EChatCore.getInstance().getChatDao().updateChatStatus(visitorId, companyId, chatStatus);
                return "ok";
            }

            @Override
            public void onSuccess(String result) {
                if (DebugConfig.isControlDebug()) {
                    LogUtils.iTag("EChat_Handle", "[DEBUG] SetChatStatus: result -> " + result);
                }
            }

            @Override
            public void onFail(Throwable t) {
                LogUtils.eTag("EChat_Handle", "SetChatStatus error", t);
            }

            @Override
            public void onCancel() {

            }
        });
        // Returns null at once, before the status update has run.
        return null;
    }

    @Override
    public int getBridgeType() {
        return 0;
    }
}
