/*
 * Stores staff details from an incoming message. GsonUtils converts the message data map into an
 * MT689StaffInfoMessage. Each listed entry is merged into the staff repository under the message's
 * company id. An existing staff row, looked up by company id and staff id, is updated in place,
 * and a missing one is created with those two ids. All entries are written in one insertAll call,
 * and a null or empty list writes nothing.
 */
package com.landaria.echatsdk.sdk.pro;

import com.landaria.echatsdk.connect.model.receive.MT689StaffInfoMessage;
import com.landaria.echatsdk.core.EChatCore;
import com.landaria.echatsdk.core.utils.GsonUtils;
import com.landaria.echatsdk.core.utils.LogUtils;
import com.landaria.echatsdk.datalib.entity.Staff;

import java.util.ArrayList;
import java.util.List;

import org.cometd.bayeux.Message;
import org.cometd.bayeux.client.ClientSessionChannel;

public class StaffInfoMt689Handler extends BaseMessageHandler {

    @Override
    public void onMessage(ClientSessionChannel channel, Message message) {
        LogUtils.iTag("EChat_CM", "DataStream mt = 689 save in staffs");
        MT689StaffInfoMessage mt689StaffInfoMessage = GsonUtils.toBean(message.getDataAsMap(), MT689StaffInfoMessage.class);
        List<MT689StaffInfoMessage.StaffInfo> staffInfos = mt689StaffInfoMessage.getStaffInfoList();
        if (staffInfos != null && !staffInfos.isEmpty()) {
            ArrayList<Staff> staffList = new ArrayList<>();
            for (MT689StaffInfoMessage.StaffInfo staffInfo : staffInfos) {
                Staff staff = EChatCore.getInstance().getStaffsRepository().getStaff(mt689StaffInfoMessage.getCompanyId(), staffInfo.getStaffId());
                if (staff == null) {
                    staff = new Staff();
                    staff.setCompanyId(mt689StaffInfoMessage.getCompanyId());
                    staff.setStaffId(staffInfo.getStaffId());
                }
                // Head, info, nickname and phone are copied from the message for new and existing
                // rows alike, replacing what the stored row held.
                staff.setStaffHead(staffInfo.getStaffHead());
                staff.setStaffInfo(staffInfo.getStaffInfo());
                staff.setStaffNickName(staffInfo.getStaffNickName());
                staff.setStaffPhone(staffInfo.getStaffPhone());
                staffList.add(staff);
            }
            EChatCore.getInstance().getStaffsRepository().insertAll(staffList);
        }
    }
}
