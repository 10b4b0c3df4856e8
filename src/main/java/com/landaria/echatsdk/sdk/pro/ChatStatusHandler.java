/*
 * Keeps the local chat row for this visitor and a company in step with status pushes. A message
 * with a positive companyId has its status, canChatNow and chatStatus written into the stored
 * chat, which is created if none exists. The message is then handed on to the base handler.
 */
package com.landaria.echatsdk.sdk.pro;

import com.landaria.echatsdk.core.EChatCore;
import com.landaria.echatsdk.core.utils.LogUtils;
import com.landaria.echatsdk.datalib.entity.Chat;

import org.cometd.bayeux.Message;
import org.cometd.bayeux.client.ClientSessionChannel;

public class ChatStatusHandler extends BaseMessageHandler {

    @Override
    public void onMessage(ClientSessionChannel channel, Message message) {
        long companyId = toLong(getDataValue(message, "companyId"));
        // Messages with a companyId of zero or less skip the store entirely but still reach
        // super.onMessage below.
        if (companyId > 0) {
            int status = toInt(getDataValue(message, "status"));
            int canChatNow = toInt(getDataValue(message, "canChatNow"));
            int chatStatus = toInt(getDataValue(message, "chatStatus"));
            Chat chat = EChatCore.getInstance().getChatDao()
                .queryChat(EChatCore.getInstance().getVisitorId(), companyId);
            boolean newChat = false;
            if (chat == null) {
                newChat = true;
            }
            // A new row gets its creation time, visitor and company set; both new and existing
            // rows refresh their tm through updateTm before the status fields are written.
            if (newChat) {
                chat = new Chat();
                chat.setCreateTime(System.currentTimeMillis());
                chat.updateTm();
                chat.setVisitorId(EChatCore.getInstance().getVisitorId());
                chat.setCompanyId(companyId);
            } else {
                chat.updateTm();
            }
            chat.setChatStatus(chatStatus);
            chat.setStatus(status);
            chat.setCanChatNow(canChatNow);
            if (newChat) {
                EChatCore.getInstance().getChatDao().insertChat(chat);
            } else {
                EChatCore.getInstance().getChatDao().updateChat(chat);
            }
            LogUtils.iTag("EChat_CM", "mt = 610 update chat status");
        }
        super.onMessage(channel, message);
    }

}
