/*
 * Syncs the current visitor's stored Chat rows with an incoming chat status message. If the
 * message's list of current chats is missing or empty, chatStatus is reset to 0 on each chat that
 * queryChatsByKey finds for the visitor id. Otherwise each listed company's chat is created or
 * updated with status 2 and the message's talk id and type, and the growing list of company ids is
 * passed to markChatsAlive. The message then goes on to the parent listener.
 */
package com.landaria.echatsdk.sdk.pro;

import com.landaria.echatsdk.connect.model.receive.MT690ChatStatusMessage;
import com.landaria.echatsdk.core.EChatCore;
import com.landaria.echatsdk.core.utils.GsonUtils;
import com.landaria.echatsdk.core.utils.LogUtils;
import com.landaria.echatsdk.datalib.entity.Chat;

import java.util.ArrayList;
import java.util.List;

import org.cometd.bayeux.Message;
import org.cometd.bayeux.client.ClientSessionChannel;

public class ChatStatusMessageHandler extends ChannelMessageListener {

    @Override
    public void onMessage(ClientSessionChannel channel, Message message) {
        if (DebugConfig.isConnectDebug()) {
            LogUtils.iTag("EChat_CM", "mt = 690 handle ChatStatus", GsonUtils.toJson(message));
        }

        // The data map is converted to the typed message by way of GsonUtils.
        MT690ChatStatusMessage chatStatusMessage = GsonUtils.toBean(message.getDataAsMap(), MT690ChatStatusMessage.class);

        String visitorId = EChatCore.getInstance().getVisitorId();

        // Collects the company ids touched by either branch. In the reset branch it is only logged
        // and never passed to the DAO.
        List<Long> companyIds = new ArrayList<>();

        if (chatStatusMessage.getCurrentChatInfoList() == null || chatStatusMessage.getCurrentChatInfoList().size() == 0) {
            if (DebugConfig.isConnectDebug()) {
                LogUtils.iTag("EChat_CM", "mt = 690 handle ChatStatus: No Chat opened and reset chat status");
            }

            List<Chat> chats = EChatCore.getInstance().getChatDao().queryChatsByKey(EChatCore.getInstance().getVisitorId());
            for (Chat chat : chats) {
                companyIds.add(chat.getCompanyId());
                chat.setChatStatus(0);
                EChatCore.getInstance().getChatDao().updateChat(chat);
            }

            if (DebugConfig.isConnectDebug()) {
                LogUtils.iTag("EChat_CM", "mt = 690 after foreach list:", chats);
            }
        }
        // This condition is the exact opposite of the one above, so exactly one of the two
        // branches runs per message.
        if (chatStatusMessage.getCurrentChatInfoList() != null && chatStatusMessage.getCurrentChatInfoList().size() > 0) {

            for (MT690ChatStatusMessage.ChatInfo chatInfo : chatStatusMessage.getCurrentChatInfoList()) {

                Chat chat = EChatCore.getInstance().getChatDao().queryChat(visitorId, chatInfo.getCompanyId());
                boolean isNew = chat == null;

                // A new chat gets its creation time, visitor id and company id before the fields
                // common to both cases are set.
                if (isNew) {
                    chat = new Chat();
                    chat.setCreateTime(System.currentTimeMillis());
                    chat.updateTm();
                    chat.setVisitorId(EChatCore.getInstance().getVisitorId());
                    chat.setCompanyId(chatInfo.getCompanyId());
                } else {
                    chat.updateTm();
                }
                chat.setChatStatus(2);
                chat.setTalkId(chatInfo.getTalkId());
                chat.setTalkType(chatInfo.getTalkType());
                // The isNew flag from the lookup decides between insert and update, so each
                // company ends with one row for this visitor.
                if (isNew) {
                    EChatCore.getInstance().getChatDao().insertChat(chat);
                } else {
                    EChatCore.getInstance().getChatDao().updateChat(chat);
                }
                companyIds.add(chatInfo.getCompanyId());

                // Called once per listed chat with the list so far, so for companies A then B it
                // receives [A] and then [A, B].
                EChatCore.getInstance().getChatDao().markChatsAlive(visitorId, companyIds);
            }
        }

        if (DebugConfig.isConnectDebug()) {
            LogUtils.iTag("EChat_CM", "mt = 690 handle all alive chat", companyIds);
        }

        // Forwarded only after all the DAO writes above have run on this thread.
        super.onMessage(channel, message);
    }
}
