package com.landaria.echatsdk.sdk.pro;

import android.text.TextUtils;

import com.landaria.echatsdk.connect.model.send.SendMessage;
import com.landaria.echatsdk.core.EChatConstants;
import com.landaria.echatsdk.core.EChatCore;
import com.landaria.echatsdk.core.utils.GsonUtils;
import com.landaria.echatsdk.core.utils.JsonUtils;
import com.landaria.echatsdk.core.utils.LogUtils;
import com.landaria.echatsdk.core.utils.UiMessageUtils;
import com.landaria.echatsdk.datalib.entity.ChatMessage;

import java.util.HashMap;
import java.util.Map;

import org.cometd.bayeux.Message;
import org.json.JSONObject;

/**
 * Turns send results into local database state and into the "forwardMessageCallback" sent to H5.
 */
public class SendResultHandler extends BaseMessageHandler {

    @Override
    public void sendFailed(Object data) {
        ChatMessage chatMessage = new ChatMessage();
        chatMessage.setVisitorId(EChatCore.getInstance().getVisitorId());
        boolean isSave;
        boolean isResend;
        try {
            if (DebugConfig.isConnectDebug())
                LogUtils.iTag("EChat_CM", "data type = " + data.getClass().getSimpleName());
            if (data instanceof SendMessage) {
                if (DebugConfig.isConnectDebug())
                    LogUtils.iTag("EChat_CM", "[sendFailed] data is SendMessage to save");
                isSave = ((SendMessage) data).isSave == 1;
                isResend = ((SendMessage) data).isResend == 1;
                chatMessage.setCompanyId(toInt(((SendMessage) data).companyId));
                chatMessage.setEt(((SendMessage) data).et);
                chatMessage.setBridgeMsgId(((SendMessage) data).bridgeMsgId);
                ((SendMessage) data).bridgeMsgId = null;
                ((SendMessage) data).isSave = null;
                ((SendMessage) data).isResend = null;
            } else if (data instanceof Map) {
                if (DebugConfig.isConnectDebug())
                    LogUtils.iTag("EChat_CM", "[sendFailed] data is map to save");
                isSave = toInt(getValue((Map) data, "isSave")) == 1;
                isResend = toInt(getValue((Map) data, "isResend")) == 1;
                chatMessage.setCompanyId(toInt(getValue((Map) data, "companyId")));
                chatMessage.setBridgeMsgId(toStringValue(getValue((Map) data, "bridgeMsgId")));
                chatMessage.setEt(toStringValue(getValue((Map) data, "et")));
                try {
                    ((Map) data).remove("bridgeMsgId");
                    ((Map) data).remove("isResend");
                    ((Map) data).remove("isSave");
                } catch (Exception e) {
                    LogUtils.eTag("EChat_CM", e);
                }
            } else {
                // Any other payload type is treated as a new message to save.
                isSave = true;
                isResend = false;
            }
        } catch (Exception e) {
            // A failure in the cast path falls back to a JSON round trip. Removals done before the
            // throw stay in effect.
            String dataStr = GsonUtils.toJson(data);
            JSONObject jsonObject = JsonUtils.fromJson(dataStr);
            isSave = toInt(Integer.valueOf(JsonUtils.getInt(jsonObject, "isSave"))) == 1;
            isResend = toInt(Integer.valueOf(JsonUtils.getInt(jsonObject, "isResend"))) == 1;
            chatMessage.setCompanyId(JsonUtils.getInt(jsonObject, "companyId"));
            chatMessage.setBridgeMsgId(JsonUtils.getString(jsonObject, "bridgeMsgId"));
            chatMessage.setEt(JsonUtils.getString(jsonObject, "et"));
            if (DebugConfig.isConnectDebug())
                LogUtils.iTag("EChat_CM", "[sendFailed] use to json get companyId");
        }
        // isSave false means nothing is written.
        if (!isSave) {
            if (DebugConfig.isConnectDebug())
                LogUtils.iTag("EChat_CM", "[sendFailed]  This message decided not to save in db");
            return;
        }
        // Only non-resend messages get a new row. It gets the next mid and the last stored create
        // time instead of the current time, and is marked shown and forwarded. A resend adds no
        // row here.
        if (!isResend) {
            int nextMid = EChatCore.getInstance().getMessageDao().maxMid(chatMessage.getVisitorId());
            Long lastCreatTime = EChatCore.getInstance().getMessageDao().maxTime(chatMessage.getVisitorId());
            chatMessage.setData((Map<String, Object>) GsonUtils.fromJson(GsonUtils.toJson(data), GsonUtils.getMapType(String.class, Object.class)));
            chatMessage.setIsForward(1);
            chatMessage.setMid(nextMid);
            chatMessage.setShow(1);
            chatMessage.setCreateTime(lastCreatTime);
            EChatCore.getInstance().getMessageDao().insert(chatMessage);
            if (DebugConfig.isConnectDebug())
                LogUtils.iTag("EChat_CM", "[sendFailed] This message save in db is successful");
        }
    }

    @Override
    public void sendStatusCallback(String bridgeMsgId, Long companyId, Message.Mutable data) {
        // 1 for a successful reply, 0 otherwise.
        int sendStatus = data.isSuccessful() ? 1 : 0;
        // 根据bridgeMessageId，改变发送状态
        if (TextUtils.isEmpty(bridgeMsgId) || companyId == 0) {
            if (DebugConfig.isConnectDebug())
                LogUtils.iTag("EChat_CM", "Send callback no to change status, bridgeMsgId/companyId == null");
            return;
        }
        String visitorId = EChatCore.getInstance().getVisitorId();
        if (DebugConfig.isConnectDebug())
            LogUtils.iTag("EChat_CM", String.format("Send Callback: companyId %d, visitorId: %s, bridgeMsgId: %s", companyId, visitorId, bridgeMsgId));
        // 查询数据库；判断是发送成功
        ChatMessage chatMessage = EChatCore.getInstance().getMessageDao().findByBridgeMsgId(visitorId, companyId, bridgeMsgId);
        if (DebugConfig.isConnectDebug())
            LogUtils.iTag("EChat_CM", StringBuilderUtil.newStringBuilder("Send callback: query message:").append(GsonUtils.toJson(chatMessage)).toString());
        if (chatMessage != null) {
            chatMessage.setIsForward(1);
            chatMessage.setSendStatus(sendStatus);// 发送状态
            // A missing or 0 mid keeps the locally assigned one.
            if (data.containsKey("mid")) {// 消息Id
                int mid = toInt(data.get("mid"));
                if (mid != 0) {
                    chatMessage.setMid(mid);
                }
            }
            chatMessage.updateTm();
            EChatCore.getInstance().getMessageDao().update(chatMessage);
            // 添加bridgeMsgId
            data.put("bridgeMsgId", bridgeMsgId);
            data.put("echatId", chatMessage.getEchatId());
        } else {
            if (DebugConfig.isConnectDebug())
                LogUtils.wTag("EChat_CM", "Not found sent message data in db");
        }
        if (DebugConfig.isConnectDebug())
            LogUtils.iTag("EChat_CM", StringBuilderUtil.newStringBuilder("Send callback: ready tell h5: ").append(GsonUtils.toJson(data)).toString());
        // bridgeMsgId and companyId (as a string) are always added, even when no row matched. This
        // mutates the caller's message.
        data.put("bridgeMsgId", bridgeMsgId);
        data.put("companyId", String.valueOf(companyId));
        HashMap<String, Object> map = new HashMap<>();
        map.put("functionName", "forwardMessageCallback");
        map.put("value", data);
        if (DebugConfig.isConnectDebug())
            LogUtils.iTag("EChat_CM", StringBuilderUtil.newStringBuilder("Send callback: tell h5 ->").append(GsonUtils.toJson(map)).toString());
        UiMessageUtils.getInstance().send(EChatConstants.HANDLE_SEND_MESSAGE_CALLBACK,GsonUtils.toJson(map));
    }
}
