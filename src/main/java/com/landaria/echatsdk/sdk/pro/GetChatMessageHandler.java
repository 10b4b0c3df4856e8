package com.landaria.echatsdk.sdk.pro;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.landaria.echatsdk.agentweb.AgentWeb;
import com.landaria.echatsdk.core.EChatConstants;
import com.landaria.echatsdk.core.EChatCore;
import com.landaria.echatsdk.core.utils.GsonUtils;
import com.landaria.echatsdk.core.utils.JsonUtils;
import com.landaria.echatsdk.core.utils.LogUtils;
import com.landaria.echatsdk.core.utils.ThreadUtils;
import com.landaria.echatsdk.core.utils.UiMessageUtils;
import com.landaria.echatsdk.datalib.entity.ChatMessage;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Bridge call from H5 that loads a page of stored chat history on an IO thread and forwards it as
 * "forwardHistoryMessage". It then marks those rows forwarded, clears the chat's unread count and
 * broadcasts the change.
 */
public class GetChatMessageHandler extends JsCallHandler {
    public static final String GET_CHAT_MESSAGE = "getChatMessage";

    public GetChatMessageHandler(Activity activity, AgentWeb agentWeb) {
        super(activity, agentWeb);
    }

    @Override
    public String handleCall(String arg) {
        if (DebugConfig.isControlDebug())
            LogUtils.iTag("EChat_Handle", StringUtil2.concat("[DEBUG] GetChatMessage: ", arg));
        // An empty argument returns before any parsing or flag change, so no
        // HANDLE_FORWARD_CHAT_MESSAGE pair is sent.
        if (TextUtils.isEmpty(arg)) {
            return null;
        }
        JSONObject jsonObject = JsonUtils.fromJson(arg);
        String visitorId = jsonObject.optString("visitorId");
        // optLong gives 0 when the key is absent, and the boxed value is never null. So the
        // companyId.longValue() call below cannot fail on unboxing.
        Long companyId = jsonObject.optLong("companyId");
        int mid = jsonObject.optInt("mid"); // 最后一条消息
        // When selectCount is absent the page size is 20, e.g. {"mid":0} queries 20 rows.
        int selectCount = jsonObject.optInt("selectCount", 20); // 查询多少条

        // Sends false before the task starts. onCancel, onFail and onSuccess each send true, so
        // every started call ends the flag.
        UiMessageUtils.getInstance().
                send(EChatConstants.HANDLE_FORWARD_CHAT_MESSAGE, false);
        ThreadUtils.executeByIo(new ThreadUtils.Task<String>() {
            @Override
            public String doInBackground() throws Throwable {
                List<ChatMessage> chatMessages = EChatCore.getInstance().getMessageDao().list(mid, visitorId, companyId, selectCount);
                // The list is reversed in place, so H5 receives it in the opposite order to the
                // query result.
                Collections.reverse(chatMessages);
                Map<String, Object> map = new HashMap<>();
                map.put("functionName", "forwardHistoryMessage");
                // Rows with show == 0 are dropped through the iterator, which allows removal
                // during iteration. If every row is hidden, "value" is an empty list rather than a
                // JSONArray.
                if (chatMessages.size() > 0) {
                    Iterator<ChatMessage> it = chatMessages.iterator();
                    while (it.hasNext()) {
                        ChatMessage chatMessage = it.next();
                        if (chatMessage.getShow() == 0) {
                            if (DebugConfig.isControlDebug()) {
                                LogUtils.iTag("EChat_Handle", "[DEBUG] GetChatMessage H5 no need this msg", GsonUtils.toJson(chatMessage));
                            }
                            it.remove();
                        }
                    }
                    map.put("value", chatMessages);
                    if (DebugConfig.isControlDebug()) {
                        LogUtils.iTag("EChat_Handle", String.format("[DEBUG] GetChatMessage 转发数据%d条", chatMessages.size()));
                    }
                    if (DebugConfig.isControlDebug()) {
                        LogUtils.iTag("EChat_Handle", String.format("[DEBUG] GetChatMessage 打印转发具体细节"));
                    }
                    for (int i = 0; i < chatMessages.size(); i++) {
                        if (DebugConfig.isControlDebug()) {
                            LogUtils.iTag("EChat_Handle", String.format("[DEBUG] GetChatMessage 转发第%d条, %s", i + 1, GsonUtils.toJson(chatMessages.get(i))));
                        }
                    }
                } else {
                    map.put("value", new JSONArray());
                }
                // The payload is serialized before isForward is updated, so first-time rows reach
                // H5 with isForward 0. Removed hidden rows are never marked forwarded.
                String data = GsonUtils.toJson(map);
                for (ChatMessage chatMessage : chatMessages) {
                    if (chatMessage.getIsForward() == 0) {
                        chatMessage.setIsForward(1);
                        EChatCore.getInstance().getMessageDao().update(chatMessage);
                    }
                }
                // 发送广播
                EChatCore.getInstance().getChatDao().clearUnread(visitorId, companyId.longValue());
                // Unread is cleared and broadcast even when no rows were found. setPackage keeps
                // the broadcast inside this app. intValue() truncates a companyId outside the int
                // range.
                Intent intent = new Intent("com.landaria.echatsdk.action.SDK_UNREAD_CHANGE");
                intent.putExtra("extra_unread_change", 0);
                intent.putExtra("extra_companyid", companyId.intValue());
                intent.putExtra("extra_unread_time", System.currentTimeMillis());
                intent.setPackage(EChatCore.getInstance().getApp().getPackageName());
                GetChatMessageHandler.this.getActivity().sendBroadcast(intent);
                return data;
            }

            @Override
            public void onCancel() {
                setParam("forwardHistoryMessage", null);
                UiMessageUtils.getInstance().send(EChatConstants.HANDLE_FORWARD_CHAT_MESSAGE, true);
            }

            @Override
            public void onFail(Throwable throwable) {
                LogUtils.iTag("EChat_Handle", throwable);
                setParam("forwardHistoryMessage", null);
                UiMessageUtils.getInstance().send(EChatConstants.HANDLE_FORWARD_CHAT_MESSAGE, true);
            }

            @Override
            public void onSuccess(String data) {
                loadUrl2(data);
                UiMessageUtils.getInstance().send(EChatConstants.HANDLE_FORWARD_CHAT_MESSAGE, true);
            }
        }, Thread.MAX_PRIORITY);
        // The result reaches H5 only through loadUrl2 in onSuccess; the synchronous return is
        // always null.
        return null;
    }

    @Override
    public int getBridgeType() {
        return 128;
    }
}
