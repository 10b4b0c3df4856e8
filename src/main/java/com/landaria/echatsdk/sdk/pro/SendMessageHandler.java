package com.landaria.echatsdk.sdk.pro;

import android.app.Activity;
import android.text.TextUtils;

import com.landaria.echatsdk.agentweb.AgentWeb;
import com.landaria.echatsdk.connect.ConnectManager;
import com.landaria.echatsdk.core.EChatConstants;
import com.landaria.echatsdk.core.EChatCore;
import com.landaria.echatsdk.core.utils.GsonUtils;
import com.landaria.echatsdk.core.utils.JsonUtils;
import com.landaria.echatsdk.core.utils.LogUtils;
import com.landaria.echatsdk.core.utils.ThreadUtils;
import com.landaria.echatsdk.core.utils.UiMessageUtils;
import com.landaria.echatsdk.datalib.entity.Chat;
import com.landaria.echatsdk.utils.privacy.I18nRulesUtils;

import java.util.HashMap;

import org.cometd.common.HashMapMessage;
import org.json.JSONObject;

/**
 * Bridge call from H5 that sends a chat message over the websocket. It then updates the chat's
 * last-message preview.
 */
public class SendMessageHandler extends JsCallHandler {
    public static final String SEND_MESSAGE = "sendMessage";

    public SendMessageHandler(Activity activity, AgentWeb agentWeb) {
        super(activity, agentWeb);
    }

    @Override
    public String handleCall(String arg) {
        if (DebugConfig.isControlDebug())
            LogUtils.iTag("EChat_Handle", StringUtil2.concat("[DEBUG] SendMessage发送消息: ", arg));
        if (TextUtils.isEmpty(arg)) {
            return null;
        }
        final JSONObject jsonObject = JsonUtils.fromJson(arg);
        // 默认是直接发送消息
        String visitorId = jsonObject.optString("visitorId");
        long companyId = jsonObject.optLong("companyId");
        // 如果加密过后的visitor和本地的visitor不同，需要设置不处理

        if (!TextUtils.isEmpty(EChatCore.getInstance().getEncryptVId())) {
            if (!TextUtils.isEmpty(visitorId) && visitorId.equals(EChatCore.getInstance().getVisitorId())) {
                // The empty branch lets a matching request fall through to the send below.
                if (companyId != 0) {

                } else {
                    if (DebugConfig.isControlDebug())
                        LogUtils.iTag("EChat_Handle", String.format("[DEBUG] SendMessage发送消息 拒绝处理 encryptVID: %s,visitorId: %s, local: %s, companyId: %d",
                                EChatCore.getInstance().getEncryptVId(), visitorId, EChatCore.getInstance().getVisitorId(), companyId));
                    // The rejection uses the same shape as a real send result: failed, with
                    // bridgeMsgId and companyId echoed. H5 handles it through the normal
                    // "forwardMessageCallback" path.
                    HashMapMessage hashMapMessage = new HashMapMessage();
                    hashMapMessage.setChannel("/service/visitor/event");
                    hashMapMessage.setSuccessful(false);
                    hashMapMessage.put("bridgeMsgId", jsonObject.optString("bridgeMsgId"));
                    hashMapMessage.put("companyId", String.valueOf(companyId));
                    hashMapMessage.put("errorMsg", "H5 visitorId 与 Native的visitorId:"+EChatCore.getInstance().getVisitorId()+" 不符");
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("functionName", "forwardMessageCallback");
                    map.put("value", hashMapMessage);
                    LogUtils.iTag("EChat_Handle", StringBuilderUtil.newStringBuilder("Send callback: tell h5 ->").append(GsonUtils.toJson(map)).toString());
                    UiMessageUtils.getInstance().send(EChatConstants.HANDLE_SEND_MESSAGE_CALLBACK, GsonUtils.toJson(map));
                    return null;
                }
            } else {
                if (DebugConfig.isControlDebug())
                    LogUtils.iTag("EChat_Handle", String.format("[DEBUG] SendMessage发送消息 拒绝处理 encryptVID: %s,visitorId: %s, local: %s, companyId: %d",
                            EChatCore.getInstance().getEncryptVId(), visitorId, EChatCore.getInstance().getVisitorId(), companyId));
                HashMapMessage hashMapMessage = new HashMapMessage();
                hashMapMessage.setChannel("/service/visitor/event");
                hashMapMessage.setSuccessful(false);
                hashMapMessage.put("bridgeMsgId", jsonObject.optString("bridgeMsgId"));
                hashMapMessage.put("companyId", String.valueOf(companyId));
                hashMapMessage.put("errorMsg", "H5 visitorId 与 Native的visitorId:"+EChatCore.getInstance().getVisitorId()+" 不符");
                HashMap<String, Object> map = new HashMap<>();
                map.put("functionName", "forwardMessageCallback");
                map.put("value", hashMapMessage);
                LogUtils.iTag("EChat_Handle", StringBuilderUtil.newStringBuilder("Send callback: tell h5 ->").append(GsonUtils.toJson(map)).toString());
                UiMessageUtils.getInstance().send(EChatConstants.HANDLE_SEND_MESSAGE_CALLBACK, GsonUtils.toJson(map));
                return null;
            }
        }

        ThreadUtils.executeByIo(new ThreadUtils.Task<String>() {
            @Override
            public String doInBackground() throws Throwable {
                // The send happens first. The chat row is touched only when renderRule yields a
                // non-empty preview.
                WebsocketStatusManager.getInstance().sendMessage(JsonUtils.toMap(jsonObject));
                String lastMessage = I18nRulesUtils.getInstance(getActivity()).renderRule(jsonObject);
                if(!TextUtils.isEmpty(lastMessage)) {
                    if (DebugConfig.isControlDebug())
                        LogUtils.iTag("EChat_Handle", StringUtil2.concat("[DEBUG] SendMessage发送消息 发送更新最后一条消息：", lastMessage));
                    // The chat is looked up by the local visitorId, not the one from H5.
                    Chat chat = EChatCore.getInstance().getChatDao().queryChat(EChatCore.getInstance().getVisitorId(), companyId);
                    chat.setLastMessage(lastMessage);
                    // A new message clears hide, so the chat is listed again.
                    chat.setHide(0);
                    chat.updateTm();
                    EChatCore.getInstance().getChatDao().saveChat(chat);
                }
                return null;
            }

            @Override
            public void onFail(Throwable throwable) {
                if (DebugConfig.isControlDebug()) {
                    LogUtils.eTag("EChat_Handle", "[DEBUG] SendMessage发送消息", throwable);
                    ConnectManager.getInstance().printDebug();
                }
            }

            @Override
            public void onSuccess(String data) {
                if (DebugConfig.isControlDebug())
                    LogUtils.iTag("EChat_Handle", "[DEBUG] SendMessage发送消息: 发送成功 ");
            }

            @Override
            public void onCancel() {
            }
        }, Thread.MAX_PRIORITY);
        return null;
    }

    @Override
    public int getBridgeType() {
        return 32;
    }
}
