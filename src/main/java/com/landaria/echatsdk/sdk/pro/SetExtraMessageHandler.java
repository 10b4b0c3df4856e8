/*
 * Lets the web page attach an h5Extra map to one stored chat message. It applies the same visitor
 * and company guard used when an encrypted visitor id exists. An IO task then finds the message by
 * rowId, or by bridgeMsgId when rowId is 0. It parses the h5Extra JSON into a map, sets it on the
 * message and saves the row with the message DAO's update. Nothing is sent back to the page;
 * outcomes only reach the log.
 */
package com.landaria.echatsdk.sdk.pro;

import android.app.Activity;
import android.text.TextUtils;

import com.landaria.echatsdk.agentweb.AgentWeb;
import com.landaria.echatsdk.core.EChatCore;
import com.landaria.echatsdk.core.utils.GsonUtils;
import com.landaria.echatsdk.core.utils.JsonUtils;
import com.landaria.echatsdk.core.utils.LogUtils;
import com.landaria.echatsdk.core.utils.ThreadUtils;
import com.landaria.echatsdk.datalib.entity.ChatMessage;

import java.util.Map;

import org.json.JSONObject;

/**
 * 设置chatMessage的h5Extra
 * <p>
 * h5Extra作为chatMessage的一个扩展字段
 */
public class SetExtraMessageHandler extends JsCallHandler {

    public final static String METHOD_NAME = "setExtraMessage";

    public SetExtraMessageHandler(Activity activity, AgentWeb agentWeb) {
        super(activity, agentWeb);
    }

    @Override
    public String handleCall(String data) {
        if (DebugConfig.isControlDebug()) {
            LogUtils.iTag("EChat_Handle", "[DEBUG] SetExtraMessage: " + data);
        }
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
            // With an encrypted id set, the call ends here for an empty visitorId, a visitorId
            // that differs from the local one, or companyId 0.
            if (DebugConfig.isControlDebug()) {
                LogUtils.iTag("EChat_Handle",
                        String.format("[DEBUG] SetExtraMessage 拒绝处理 visitorId: %s, local: %s, companyId: %d",
                                visitorId, EChatCore.getInstance().getVisitorId(), companyId));
            }
            return null;
        }
        // rowId 0, including a missing rowId, switches the lookup to bridgeMsgId. A non-zero rowId
        // is used even when a bridgeMsgId is also given.
        final int rowId = jsonObject.optInt("rowId");
        final String bridgeMsgId = jsonObject.optString("bridgeMsgId");

        final String h5Extra = jsonObject.optString("h5Extra");
        ThreadUtils.executeByIo(new ThreadUtils.Task<String>() {
            @Override
            public String doInBackground() throws Throwable {
                ChatMessage dbMessage;
                if (rowId != 0) {
                    dbMessage = EChatCore.getInstance().getMessageDao()
                            .findByEchatId(visitorId, companyId, rowId);
                } else {
                    // With neither a rowId nor a bridgeMsgId there is no key to search by, so the
                    // task ends with a null result.
                    if (TextUtils.isEmpty(bridgeMsgId)) {
                        return null;
                    }
                    dbMessage = EChatCore.getInstance().getMessageDao()
                            .findByBridgeMsgId(visitorId, companyId, bridgeMsgId);
                }
                // When no message matches, nothing is written and the result is null.
                if (dbMessage == null) {
                    return null;
                }
                Map<String, Object> map = null;
                // A parse failure is logged and ends the task before anything is written, so the
                // stored message is left unchanged.
                try {
                    map = GsonUtils.fromJson(
                            h5Extra,
                            GsonUtils.getMapType(String.class, Object.class)
                    );
                } catch (Exception e) {
                    LogUtils.eTag("EChat_Handle", "SetExtraMessage convert map error", e);
                    return null;
                }
                dbMessage.setH5Extra(map);

                // The change is persisted only through this update call on the row that was found.
                EChatCore.getInstance().getMessageDao().update(dbMessage);
                return "ok";
            }

            @Override
            public void onSuccess(String result) {
                if (DebugConfig.isControlDebug()) {
                    LogUtils.iTag("EChat_Handle", "[DEBUG] SetExtraMessage: result -> " + result);
                }
            }

            @Override
            public void onFail(Throwable t) {
                LogUtils.eTag("EChat_Handle", "SetExtraMessage error", t);
            }

            @Override
            public void onCancel() {

            }
        }, Thread.MAX_PRIORITY);
        // The page receives null at once; the lookup and update happen later on the IO thread.
        return null;
    }

    @Override
    public int getBridgeType() {
        return 256;
    }
}
