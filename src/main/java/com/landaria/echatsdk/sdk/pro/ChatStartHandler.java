/*
 * Handles a chat-start push message by mapping its data map into an MT604ChatStartMessage. When
 * the company id is positive, it loads or creates the visitor's Chat for that company, sets status
 * 2, talk type 1 and the message's talk id, then saves or updates the record. If the message
 * carries staff details, the Staff for that company and staff id is loaded or created, refreshed
 * and written through the staff repository. The base handler's onMessage runs only after both
 * stores are updated.
 */
package com.landaria.echatsdk.sdk.pro;

import com.landaria.echatsdk.connect.model.receive.MT604ChatStartMessage;
import com.landaria.echatsdk.core.EChatCore;
import com.landaria.echatsdk.core.utils.GsonUtils;
import com.landaria.echatsdk.core.utils.LogUtils;
import com.landaria.echatsdk.datalib.entity.Chat;
import com.landaria.echatsdk.datalib.entity.Staff;

import org.cometd.bayeux.Message;
import org.cometd.bayeux.client.ClientSessionChannel;

public class ChatStartHandler extends BaseMessageHandler {
	@Override
	public void onMessage(ClientSessionChannel channel, Message message) {
		MT604ChatStartMessage startMessage = GsonUtils.toBean(message.getDataAsMap(), MT604ChatStartMessage.class);
		boolean isNew;
		int staffId = startMessage.getStaffId();
		long companyId = startMessage.getCompanyId();
		String talkId = startMessage.getTalkId();
		// A zero or negative company id skips the chat record, but staff details below are still
		// stored under that same company id.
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
			// A staff id of 0 keeps whatever staff id the stored chat already had.
			if (staffId != 0) {
				chat.setStaffId(staffId);
			}
			chat.setChatStatus(2);
			chat.setTalkId(talkId);
			chat.setTalkType(1);
			// isNew chooses insert or update, so a chat found by queryChat is updated in place
			// rather than saved a second time.
			if (isNew) {
				EChatCore.getInstance().getChatDao().saveChat(chat);
			} else {
				EChatCore.getInstance().getChatDao().updateChat(chat);
			}
			LogUtils.iTag("EChat_CM", "mt = 604 update chat status");
		}

		if (startMessage.getStaffDetailInfo() != null) {
			Staff staff;
			MT604ChatStartMessage.StaffInfo staffDetailInfo = startMessage.getStaffDetailInfo();
			// The repository is keyed by the staff id as text, so 12 is looked up as "12".
			staff = EChatCore.getInstance().getStaffsRepository().getStaff(companyId, startMessage.getStaffId() + "");
			if (staff == null) {
				staff = new Staff();
				staff.setCompanyId(startMessage.getCompanyId());
				staff.setStaffId(startMessage.getStaffId() + "");
			}
			staff.setStaffHead(staffDetailInfo.getStaffHead());
			staff.setStaffInfo(staffDetailInfo.getStaffInfo());
			// The nickname comes from the top-level message, while head, info and phone come from
			// the staff detail object.
			staff.setStaffNickName(startMessage.getStaffNickName());
			staff.setStaffPhone(staffDetailInfo.getStaffPhone());
			EChatCore.getInstance().getStaffsRepository().insert(staff);
			LogUtils.iTag("EChat_CM", "mt = 604 update staff info");

		}
		super.onMessage(channel, message);
	}
}
