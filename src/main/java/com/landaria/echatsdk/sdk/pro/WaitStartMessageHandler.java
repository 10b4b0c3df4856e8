/*
 * Handles the mt 697 wait notice. For a positive company id, it loads the current visitor's chat
 * with that company and creates one when none exists. It sets chat status 2, talk type 2 and the
 * notice's talk id, then inserts a new row or updates the existing one. The message is always
 * passed on to the base handler's onMessage, whatever the company id.
 */
package com.landaria.echatsdk.sdk.pro;

import android.util.Log;

import com.landaria.echatsdk.connect.model.receive.MT697WaitStartMessage;
import com.landaria.echatsdk.core.EChatCore;
import com.landaria.echatsdk.core.utils.GsonUtils;
import com.landaria.echatsdk.core.utils.LogUtils;
import com.landaria.echatsdk.datalib.entity.Chat;

import org.cometd.bayeux.Message;
import org.cometd.bayeux.client.ClientSessionChannel;

public class WaitStartMessageHandler extends BaseMessageHandler {

    @Override
    public void onMessage(ClientSessionChannel channel, Message message) {
        Log.i("EChat_CM", "mt = 697 wait ");
        MT697WaitStartMessage waitStartMessage = GsonUtils.toBean(message.getDataAsMap(),
                MT697WaitStartMessage.class);
        long companyId = waitStartMessage.getCompanyId();
        String talkId = waitStartMessage.getTalkId();
        waitStartMessage.getSendStatus();
        // A company id of 0 or less skips every chat change and goes straight to the base handler.
        if (companyId > 0) {
            Chat chat = EChatCore.getInstance().getChatDao()
                    .queryChat(EChatCore.getInstance().getVisitorId(), companyId);
            // The same flag is checked again after the shared fields are set, to choose insertChat
            // for a new chat and updateChat for an existing one.
            boolean needInsert = chat == null;
            if (needInsert) {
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
            chat.setTalkType(2);

            if (needInsert) {
                EChatCore.getInstance().getChatDao().insertChat(chat);
            } else {
                EChatCore.getInstance().getChatDao().updateChat(chat);
            }
            LogUtils.iTag("EChat_CM", "mt = 697 update chat status");
        }

        super.onMessage(channel, message);
    }

}
