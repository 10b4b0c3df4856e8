/*
 * Holds a received chat-start message: the staff id, start type, talk id and nickname, plus a
 * nested StaffInfo that carries the staff's details as strings. Values arrive through JSON parsing
 * or the setters and are read back through the getters. toString renders every field for logging,
 * nesting StaffInfo's own text.
 */
package com.landaria.echatsdk.connect.model.receive;

/**
 * 接入消息
 */
public class MT604ChatStartMessage extends ReceiveMessage {

    /**
     * 员工id
     */
    private int staffId;

    /**
     * 接入类型
     */
    private int startType;

    /**
     * 会话id
     */
    private String talkId;

    /**
     * 员工昵称
     */
    private String staffNickName;

    /**
     * 员工信息
     */
    private StaffInfo staffDetailInfo;

    /**
     * Returns null when no staff detail object was set or parsed.
     */
    public StaffInfo getStaffDetailInfo() {
        return staffDetailInfo;
    }

    /**
     * The id is an int here but a String inside StaffInfo, so a missing value reads as 0 here and
     * as null there.
     */
    public int getStaffId() {
        return staffId;
    }

    public String getStaffNickName() {
        return staffNickName;
    }

    /**
     * The start type is a bare int with no constants in this class; when absent it reads as 0.
     */
    public int getStartType() {
        return startType;
    }

    public String getTalkId() {
        return talkId;
    }

    public void setStaffDetailInfo(StaffInfo staffDetailInfo) {
        this.staffDetailInfo = staffDetailInfo;
    }

    public void setStaffId(int staffId) {
        this.staffId = staffId;
    }

    public void setStaffNickName(String staffNickName) {
        this.staffNickName = staffNickName;
    }

    public void setStartType(int startType) {
        this.startType = startType;
    }

    public void setTalkId(String talkId) {
        this.talkId = talkId;
    }

    /**
     * Only this class's own fields are printed; inherited ones such as tm are left out, unlike
     * MT697WaitStartMessage.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("MT604ChatStartMessage{");
        sb.append("staffId=").append(staffId);
        sb.append(", startType=").append(startType);
        // String fields are wrapped in single quotes, so a null talkId prints as talkId='null',
        // the same as the literal text null.
        sb.append(", talkId='").append(talkId).append('\'');
        sb.append(", staffNickName='").append(staffNickName).append('\'');
        // A null detail prints as null; otherwise StaffInfo's toString is nested inside the
        // braces.
        sb.append(", staffDetailInfo=").append(staffDetailInfo);
        sb.append('}');
        return sb.toString();
    }

    /**
     * 员工信息
     */
    public static class StaffInfo {

        /**
         * 员工id
         */
        private String staffId;
        /**
         * 员工信息
         */
        private String staffInfo;
        /**
         * 员工昵称
         */
        private String staffNickName;
        /**
         * 员工手机号
         */
        private String staffPhone;
        /**
         * 员工头像
         */
        private String staffHead;

        public String getStaffHead() {
            return staffHead;
        }

        /**
         * Every StaffInfo field is a String, id and phone included, so text is kept as given and
         * an absent field stays null.
         */
        public String getStaffId() {
            return staffId;
        }

        public String getStaffInfo() {
            return staffInfo;
        }

        public String getStaffNickName() {
            return staffNickName;
        }

        public String getStaffPhone() {
            return staffPhone;
        }

        public void setStaffHead(String staffHead) {
            this.staffHead = staffHead;
        }

        public void setStaffId(String staffId) {
            this.staffId = staffId;
        }

        public void setStaffInfo(String staffInfo) {
            this.staffInfo = staffInfo;
        }

        public void setStaffNickName(String staffNickName) {
            this.staffNickName = staffNickName;
        }

        public void setStaffPhone(String staffPhone) {
            this.staffPhone = staffPhone;
        }

        @Override
        public String toString() {
            // Values are quoted the same way as in the outer toString, so an unset head shows as
            // staffHead='null'.
            final StringBuilder sb = new StringBuilder("StaffInfo{");
            sb.append("staffId='").append(staffId).append('\'');
            sb.append(", staffInfo='").append(staffInfo).append('\'');
            sb.append(", staffNickName='").append(staffNickName).append('\'');
            sb.append(", staffPhone='").append(staffPhone).append('\'');
            sb.append(", staffHead='").append(staffHead).append('\'');
            sb.append('}');
            return sb.toString();
        }
    }
}
