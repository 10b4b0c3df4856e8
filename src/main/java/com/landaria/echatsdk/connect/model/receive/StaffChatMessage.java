package com.landaria.echatsdk.connect.model.receive;

/**
 * A message in a chat that a staff member (or the server on the staff's behalf) sent.
 */
public class StaffChatMessage extends ReceiveMessage {

    protected long staffId;

    protected String staffNickName;

    public long getStaffId() {
        return staffId;
    }

    public String getStaffNickName() {
        return staffNickName;
    }
}
