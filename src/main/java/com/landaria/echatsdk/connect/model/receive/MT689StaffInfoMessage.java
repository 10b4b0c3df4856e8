/*
 * Carries an mt 689 reply: a list of StaffInfo entries, each holding one staff member's id,
 * nickname, info text, phone and head value as read-only strings.
 */
package com.landaria.echatsdk.connect.model.receive;

import java.util.List;

/**
 * mt 689: details of the staff members of a company.
 */
public class MT689StaffInfoMessage extends ReceiveMessage {

    /**
     * No constructor or setter here assigns it, so it stays null unless it is filled from outside
     * the class.
     */
    private List<StaffInfo> staffInfoList;

    public List<StaffInfo> getStaffInfoList() {
        return staffInfoList;
    }

    public static class StaffInfo {

        private String staffId;

        private String staffNickName;

        private String staffInfo;

        private String staffPhone;

        private String staffHead;

        public String getStaffId() {
            return staffId;
        }

        public String getStaffNickName() {
            return staffNickName;
        }

        public String getStaffInfo() {
            return staffInfo;
        }

        public String getStaffPhone() {
            return staffPhone;
        }

        public String getStaffHead() {
            return staffHead;
        }
    }
}
