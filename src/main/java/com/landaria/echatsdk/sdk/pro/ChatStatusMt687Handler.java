/*
 * Upserts the current visitor's Chat row for the companyId carried in the message. Messages
 * without a positive companyId skip storage but still reach the base handler. A missing row is
 * built with creation time, visitor id and company id. Any row then gets updateTm, chat status 2,
 * the message's talkId and talk type 5. It is then inserted or updated through the core's chat
 * DAO.
 */
package com.landaria.echatsdk.sdk.pro;

import com.landaria.echatsdk.core.EChatCore;
import com.landaria.echatsdk.core.utils.LogUtils;
import com.landaria.echatsdk.datalib.entity.Chat;

import org.cometd.bayeux.Message;
import org.cometd.bayeux.client.ClientSessionChannel;

public class ChatStatusMt687Handler extends BaseMessageHandler {

    @Override
    public void onMessage(ClientSessionChannel channel, Message message) {
        long companyId = parseLong(getMessageValue(message, "companyId"));
        String talkId = toStringValue(getMessageValue(message, "talkId"));
        if (companyId > 0) {
            Chat chat = EChatCore.getInstance().getChatDao().queryChat(EChatCore.getInstance().getVisitorId(), companyId);
            boolean isNew = false;
            if (chat == null) {
                isNew = true;
            }
            if (isNew) {
                chat = new Chat();
                chat.setCreateTime(System.currentTimeMillis());
                chat.updateTm();
                chat.setVisitorId(EChatCore.getInstance().getVisitorId());
                chat.setCompanyId(companyId);
            } else {
                chat.updateTm();
            }
            chat.setChatStatus(2);
            chat.setTalkId(talkId);
            chat.setTalkType(5);
            // The same isNew flag chooses insert or update, so an existing row is never inserted a
            // second time here.
            if (isNew) {
                EChatCore.getInstance().getChatDao().insertChat(chat);
            } else {
                EChatCore.getInstance().getChatDao().updateChat(chat);
            }
            LogUtils.iTag("EChat_CM", "mt = 687 update chat status");
        }
        super.onMessage(channel, message);
    }
}
