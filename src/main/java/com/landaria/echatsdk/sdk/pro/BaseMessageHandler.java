/*
 * Routes the chat link's incoming data maps into local storage and records qualifying outgoing
 * publishes, and gives subclasses a set of tolerant value converters. The Message form of
 * onMessage unwraps map data into the Map form, which reads mt, companyId and mst and then calls
 * saveConfig and/or saveChatMessage. Both store methods are final, so subclasses change behaviour
 * through onMessage, send and getIdentityKey. All storage goes through EChatCore's DAOs, using the
 * visitor id current at call time. The converters accept numbers and text alike and return 0 or
 * null instead of throwing on unparsable input.
 */
package com.landaria.echatsdk.sdk.pro;

import android.content.Intent;
import android.text.TextUtils;

import com.landaria.echatsdk.connect.ConnectManager;
import com.landaria.echatsdk.connect.IDataStream;
import com.landaria.echatsdk.connect.IDataStreamFactory;
import com.landaria.echatsdk.connect.model.BaseMessage;
import com.landaria.echatsdk.core.EChatCore;
import com.landaria.echatsdk.core.utils.GsonUtils;
import com.landaria.echatsdk.core.utils.LogUtils;
import com.landaria.echatsdk.datalib.entity.Chat;
import com.landaria.echatsdk.datalib.entity.ChatMessage;
import com.landaria.echatsdk.datalib.entity.ConfigMessage;
import com.landaria.echatsdk.utils.privacy.I18nRulesUtils;
import com.landaria.echatsdk.utils.pub.notification.EChatNotificationManager;

import org.cometd.bayeux.Message;
import org.cometd.bayeux.client.ClientSession;
import org.cometd.bayeux.client.ClientSessionChannel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Default handling of the chat link's data, which the mt and et specific handlers extend and call
 * last.
 * Incoming: the data map is kept according to its mst mask (BaseMessage *_MSG_TYPE):
 * config messages are stored once per visitor, company and mt; chat messages are stored as not
 * yet forwarded, which makes the chat page's LiveData forward them, and they update the chat's
 * last message and unread count. A message without mst but with a mid is a chat message.
 * Outgoing: a publish whose data asks for it (isSave 1, not a resend) is stored as sending, so the
 * server's reply can mark it sent (SendResultHandler).
 */
public abstract class BaseMessageHandler implements IDataStream {

    public static final String TAG = "EChat_CM";

    @Override
    public void onMessage(ClientSessionChannel channel, Message message) {
        Object data = message.getData();
        // Data that isn't a map, such as a string or list, is ignored.
        if (data instanceof Map) {
            onMessage(channel, message.getDataAsMap());
        }
    }

    @Override
    public void onMessage(ClientSessionChannel channel, Map<String, Object> data) {
        if (data == null) {
            return;
        }
        // A whole-valued Double mt such as 3.0 becomes "3", as toStringValue shows.
        String mt = toStringValue(data.get("mt"));
        int companyId = toInt(data.get("companyId"));
        int mst = toInt(data.get("mst"));
        // Example: {mt:"x", companyId:5, mid:12} with no mst is handled as mst = CHAT_MSG_TYPE and
        // stored as a chat message.
        if (mst == 0 && data.get("mid") != null) {
            mst = BaseMessage.CHAT_MSG_TYPE;
        }
        // Both stores key on mt and companyId, so data lacking either is dropped entirely.
        if (TextUtils.isEmpty(mt) || companyId == 0) {
            return;
        }
        String visitorId = EChatCore.getInstance().getVisitorId();
        // mst is a bit mask: a value carrying both bits is stored both as config and as a chat
        // message.
        if ((mst & BaseMessage.CONFIG_MSG_TYPE) != 0) {
            saveConfig(visitorId, companyId, mt, data);
        }
        if ((mst & BaseMessage.CHAT_MSG_TYPE) != 0) {
            saveChatMessage(visitorId, companyId, mt, data);
        }
    }

    public final void saveConfig(String visitorId, int companyId, String mt, Map<String, Object> data) {
        // Only the first stored row for this visitor, company and mt is updated, with isForward
        // reset to 0 so the new data counts as not yet forwarded; any further rows stay as they
        // are.
        List<ConfigMessage> stored = EChatCore.getInstance().getSessionDao().findConfigMessages(visitorId, companyId, mt);
        if (stored != null && !stored.isEmpty()) {
            ConfigMessage config = stored.get(0);
            config.setData(data);
            config.setIsForward(0);
            config.updateTm();
            EChatCore.getInstance().getSessionDao().update(config);
        } else {
            ConfigMessage config = new ConfigMessage(visitorId, companyId, data, mt);
            config.updateTm();
            EChatCore.getInstance().getSessionDao().save(config);
        }
    }

    public final void saveChatMessage(String visitorId, int companyId, String mt, Map<String, Object> data) {
        long tm = toLong(data.get("tm"));
        // Missing, zero, negative or unparsable tm all give a value of 0 or less; the current
        // local time is then used as the creation time.
        if (tm <= 0) {
            tm = System.currentTimeMillis();
        }
        ChatMessage chatMessage = new ChatMessage();
        chatMessage.setVisitorId(visitorId);
        chatMessage.setCompanyId(companyId);
        chatMessage.setMt(mt);
        // mid is set only when present, so a message without one keeps ChatMessage's default mid.
        if (data.get("mid") != null) {
            chatMessage.setMid(toInt(data.get("mid")));
        }
        chatMessage.setIdentityKey(getIdentityKey());
        chatMessage.setData(data);
        chatMessage.setShow(1);
        chatMessage.setIsForward(0);
        // Incoming rows get sendStatus 1 and isForward 0, while rows written by send get 2 and 1.
        chatMessage.setSendStatus(1);
        chatMessage.setCreateTime(tm);
        chatMessage.setUpdateTime(System.currentTimeMillis());
        EChatCore.getInstance().getMessageDao().insert(chatMessage);

        // The chat's preview and unread count; a chat page open on this company reads it at once.
        boolean reading = EChatCore.getInstance().isChatActivityVisible()
                && EChatCore.getInstance().getCurrentCompanyId() == companyId;
        // A first message for this visitor and company finds no chat row and inserts a new one;
        // later messages update it.
        Chat chat = EChatCore.getInstance().getChatDao().queryChat(visitorId, companyId);
        boolean isNew = chat == null;
        if (isNew) {
            chat = new Chat();
            chat.setVisitorId(visitorId);
            chat.setCompanyId((long) companyId);
            chat.setCreateTime(System.currentTimeMillis());
        }
        String preview = null;
        // A failure while rendering the preview is logged, and the chat keeps its previous last
        // message; the message row above is already inserted either way.
        try {
            preview = I18nRulesUtils.getInstance(EChatCore.getInstance().getApp()).renderRule(data, true);
        } catch (Exception e) {
            LogUtils.eTag(TAG, e);
        }
        if (!TextUtils.isEmpty(preview)) {
            chat.setLastMessage(preview);
        }
        // Unread rises by one only when no chat page is showing this company.
        if (!reading) {
            chat.setUnreadCount(chat.getUnreadCount() + 1);
        }
        // A new message makes a hidden chat visible again.
        chat.setHide(0);
        chat.updateTm();
        if (isNew) {
            EChatCore.getInstance().getChatDao().insertChat(chat);
        } else {
            EChatCore.getInstance().getChatDao().updateChat(chat);
        }
        // The broadcast is limited to the app's own package; it carries a delta of 1, the company
        // and the message time, and is skipped while the chat is being read.
        if (!reading) {
            Intent intent = new Intent("com.landaria.echatsdk.action.SDK_UNREAD_CHANGE");
            intent.putExtra("extra_unread_change", 1);
            intent.putExtra("extra_companyid", companyId);
            intent.putExtra("extra_unread_time", tm);
            intent.setPackage(EChatCore.getInstance().getApp().getPackageName());
            EChatCore.getInstance().getApp().sendBroadcast(intent);
            if (!EChatCore.getInstance().isNotificationDisabled()) {
                EChatNotificationManager.getInstance(companyId).notifyNewMessage(chat.getTitle(), preview);
            }
        }
    }

    @Override
    public void send(ClientSession session, String et, Message.Mutable message) {
        Object data = message.getData();
        Map<String, Object> map;
        if (data instanceof Map) {
            map = message.getDataAsMap();
        } else if (data != null) {
            // Data that isn't a map is turned into one by a JSON round-trip; null data stores
            // nothing.
            map = GsonUtils.fromJson(GsonUtils.toJson(data), GsonUtils.getMapType(String.class, Object.class));
        } else {
            return;
        }
        // Only publishes with isSave 1 are stored, and a resend (isResend 1) is never stored again
        // here.
        if (toInt(map.get("isSave")) != 1 || toInt(map.get("isResend")) == 1) {
            return;
        }
        String bridgeMsgId = toStringValue(map.get("bridgeMsgId"));
        int companyId = toInt(map.get("companyId"));
        // Without a bridgeMsgId or a companyId nothing is stored, since the reply can't be matched
        // to the row.
        if (TextUtils.isEmpty(bridgeMsgId) || companyId == 0) {
            return;
        }
        String visitorId = EChatCore.getInstance().getVisitorId();
        // A shallow copy, so removing the flags leaves the map being published unchanged.
        Map<String, Object> stored = new HashMap<>(map);
        stored.remove("isSave");
        stored.remove("isResend");
        ChatMessage chatMessage = new ChatMessage();
        chatMessage.setVisitorId(visitorId);
        chatMessage.setCompanyId(companyId);
        chatMessage.setEt(et);
        chatMessage.setBridgeMsgId(bridgeMsgId);
        chatMessage.setData(stored);
        chatMessage.setShow(1);
        chatMessage.setIsForward(1);
        chatMessage.setSendStatus(2);
        // A local mid as for other locally stored messages; the reply replaces it (SendResultHandler).
        chatMessage.setMid(EChatCore.getInstance().getMessageDao().maxMid(visitorId));
        chatMessage.createTm();
        chatMessage.setUpdateTime(System.currentTimeMillis());
        EChatCore.getInstance().getMessageDao().insert(chatMessage);
        if (DebugConfig.isConnectDebug()) {
            LogUtils.iTag(TAG, "et = " + et + " saved as sending, bridgeMsgId: " + bridgeMsgId);
        }
    }

    /**
     * Both callbacks do nothing by default; subclasses override what they need.
     */
    @Override
    public void sendFailed(Object data) {
    }

    @Override
    public void sendStatusCallback(String bridgeMsgId, Long companyId, Message.Mutable message) {
    }

    /**
     * The file identity a stored chat message gets; handlers of file messages return theirs.
     */
    public String getIdentityKey() {
        return null;
    }

    public ConnectManager getConnectManager() {
        return ConnectManager.getInstance();
    }

    /**
     * Returns the same ConnectManager singleton as getConnectManager.
     */
    public ConnectManager getWebsocketStatusListener() {
        return ConnectManager.getInstance();
    }

    public IDataStreamFactory getDataStreamProvider() {
        return ConnectManager.getInstance().dataStreamFactory;
    }

    public Object getDataValue(Message message, String key) {
        Map<String, Object> data = message.getDataAsMap();
        // A null data map reads as null for every key.
        return data == null ? null : data.get(key);
    }

    /**
     * Same result as getDataValue.
     */
    public Object getMessageValue(Message message, String key) {
        return getDataValue(message, key);
    }

    /**
     * The value as text, or null when the key is missing or null.
     */
    public String getValue(Map map, String key) {
        Object value = map == null ? null : map.get(key);
        return value == null ? null : toStringValue(value);
    }

    public String toStringValue(Object value) {
        if (value == null) {
            return null;
        }
        // Whole-valued Doubles print without the fraction: 12.0 becomes "12", while 12.5 stays
        // "12.5".
        if (value instanceof Double && (Double) value == Math.rint((Double) value)) {
            return String.valueOf(((Double) value).longValue());
        }
        return String.valueOf(value);
    }

    public String asString(Object value) {
        return toStringValue(value);
    }

    public String toStr(Object value) {
        return toStringValue(value);
    }

    /**
     * null for a missing value, the text otherwise.
     */
    public String toText(String value) {
        // The literal text "null" counts as missing, just like empty text.
        return TextUtils.isEmpty(value) || "null".equals(value) ? null : value;
    }

    public long toLong(Object value) {
        // Numbers are truncated: 12.9 gives 12.
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value == null) {
            return 0;
        }
        // Text is trimmed and parsed as a long first, then as a double truncated toward zero
        // ("3.7" gives 3); anything else, such as "abc", gives 0.
        try {
            return Long.parseLong(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            try {
                return (long) Double.parseDouble(String.valueOf(value).trim());
            } catch (NumberFormatException e1) {
                return 0;
            }
        }
    }

    public int toInt(Object value) {
        // A narrowing cast: a long beyond int range wraps, e.g. 4294967297 becomes 1.
        return (int) toLong(value);
    }

    /**
     * This and the aliases below return exactly what toLong or toInt return.
     */
    public long toLongValue(Object value) {
        return toLong(value);
    }

    public int toIntValue(Object value) {
        return toInt(value);
    }

    public long parseLong(Object value) {
        return toLong(value);
    }

    public int parseInt(Object value) {
        return toInt(value);
    }
}
