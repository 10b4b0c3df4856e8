/*
 * Base for handlers of upload messages, with helpers that turn a stored ChatMessage into the
 * matching LocalMsg subclass, pass an upload result to the UI layer as JSON, and refresh a chat's
 * last-message text.
 */
package com.landaria.echatsdk.sdk.pro;

import android.text.TextUtils;
import android.util.Log;

import com.landaria.echatsdk.core.EChatConstants;
import com.landaria.echatsdk.core.EChatCore;
import com.landaria.echatsdk.core.utils.GsonUtils;
import com.landaria.echatsdk.core.utils.LogUtils;
import com.landaria.echatsdk.core.utils.UiMessageUtils;
import com.landaria.echatsdk.datalib.entity.Chat;
import com.landaria.echatsdk.datalib.entity.ChatMessage;
import com.landaria.echatsdk.model.local.FileLocalMsg;
import com.landaria.echatsdk.model.local.ImageLocalMsg;
import com.landaria.echatsdk.model.local.LocalMsg;
import com.landaria.echatsdk.model.local.VideoLocalMsg;
import com.landaria.echatsdk.model.local.VoiceLocalMsg;

import java.util.HashMap;
import java.util.Map;

public abstract class MessageUploadHandler extends BaseMessageHandler {

    public static LocalMsg toLocalMsg(ChatMessage chatMessage) {

        if (chatMessage == null) {
            return null;
        }
        // A non-empty et takes precedence over mt when the subclass is picked.
        String mt = TextUtils.isEmpty(chatMessage.getEt()) ? chatMessage.getMt() : chatMessage.getEt();

        LocalMsg msg = null;

        // The data object is converted by serializing it to JSON and reading that back as the
        // chosen class; any code not listed, including an empty or null one, returns null.
        if ("161".equals(mt)) {  // image
            msg = GsonUtils.fromJson(GsonUtils.toJson(chatMessage.getData()), ImageLocalMsg.class);
        } else if ("162".equals(mt)) {  // video
            msg = GsonUtils.fromJson(GsonUtils.toJson(chatMessage.getData()), VideoLocalMsg.class);
        } else if ("163".equals(mt)) {  // voice
            msg = GsonUtils.fromJson(GsonUtils.toJson(chatMessage.getData()), VoiceLocalMsg.class);
        } else if ("642".equals(mt)) {  // file
            msg = GsonUtils.fromJson(GsonUtils.toJson(chatMessage.getData()), FileLocalMsg.class);
        } else if ("164".equals(mt)) {  // file
            msg = GsonUtils.fromJson(GsonUtils.toJson(chatMessage.getData()), FileLocalMsg.class);
        }

        return msg;
    }

    /**
     * Sends a map with functionName uploadSuccess and the message as value, as one JSON string,
     * under HANDLE_UPLOAD_SERVICE_MESSAGE.
     */
    public void sendUploadSuccess(ChatMessage data) {
        final Map<String, Object> map = new HashMap<>();
        map.put("functionName", "uploadSuccess");
        map.put("value", data);
        String jsonStr = GsonUtils.toJson(map);
        if (DebugConfig.isConnectDebug()) {
            LogUtils.iTag("EChat_CM", "mt = 86x, 转发H5数据：" + jsonStr);
        }
        UiMessageUtils.getInstance().send(EChatConstants.HANDLE_UPLOAD_SERVICE_MESSAGE, jsonStr);

    }

    public void updateChatLastMessage(Long chatId, String lastContent) {

        // An empty lastContent leaves the chat untouched; otherwise the current visitor's chat is
        // loaded, given the new text, has updateTm called, and is saved back.
        if (!TextUtils.isEmpty(lastContent)) {
            if (DebugConfig.isConnectDebug()) {
                Log.i("EChat_CM", "update last content to chat: " + lastContent);
            }
            Chat chat = EChatCore.getInstance().getChatDao().queryChat(EChatCore.getInstance().getVisitorId(), chatId);

            chat.setLastMessage(lastContent);
            chat.updateTm();

            EChatCore.getInstance().getChatDao().updateChat(chat);
        }
    }
}
