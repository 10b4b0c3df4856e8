/*
 * Handles a chat-stop push message by reading companyId, talkType and talkId from the message
 * through the base handler's conversion helpers. For a positive company id, it loads or creates
 * the visitor's Chat for that company, sets status 0 with the received talk id and type, and saves
 * or updates the record. The base onMessage then runs.
 */
package com.landaria.echatsdk.sdk.pro;

import com.landaria.echatsdk.core.EChatCore;
import com.landaria.echatsdk.core.utils.LogUtils;
import com.landaria.echatsdk.datalib.entity.Chat;

import org.cometd.bayeux.Message;
import org.cometd.bayeux.client.ClientSessionChannel;

public class ChatStopHandler extends BaseMessageHandler {

	@Override
	public void onMessage(ClientSessionChannel channel, Message message) {
		long companyId = toLongValue(getMessageValue(message, "companyId"));
		boolean isNew;
		int talkType = toIntValue(getMessageValue(message, "talkType"));
		String talkId = toStringValue(getMessageValue(message, "talkId"));
		if (companyId > 0) {
			Chat chat = EChatCore.getInstance().getChatDao().queryChat(EChatCore.getInstance().getVisitorId(), companyId);
			isNew = chat == null;
			if (isNew) {
				chat = new Chat();
				chat.setCreateTime(System.currentTimeMillis());
				chat.updateTm();
				chat.setVisitorId(EChatCore.getInstance().getVisitorId());
				chat.setCompanyId(companyId);
			} else {
				chat.updateTm();
			}
			// Status 0 here is the counterpart of the status 2 that the chat-start handler writes.
			chat.setChatStatus(0);
			chat.setTalkId(talkId);
			chat.setTalkType(talkType);
			if (isNew) {
				EChatCore.getInstance().getChatDao().saveChat(chat);
			} else {
				EChatCore.getInstance().getChatDao().updateChat(chat);
			}
			LogUtils.iTag("EChat_CM", "mt = 605 update chat status");
		}
		super.onMessage(channel, message);
	}
}
