package com.landaria.echatsdk.connect.model.receive;

import java.util.List;
import java.util.Map;

/**
 * mt 693: messages the visitor has not read yet, per company. A company's messages come inline
 * (msgList) or, when there are many, as the URL of a JSON file to fetch (msgOssUrl).
 */
public class MT693UnreadListMessage extends ReceiveMessage {

    private List<CompanyUnreadData> unreadMsgList;

    public List<CompanyUnreadData> getUnreadMsgList() {
        return unreadMsgList;
    }

    public static class CompanyUnreadData {

        private int companyId;

        private List<Map<String, Object>> msgList;

        private String msgOssUrl;

        public int getCompanyId() {
            return companyId;
        }

        public List<Map<String, Object>> getMsgList() {
            return msgList;
        }

        public String getMsgOssUrl() {
            return msgOssUrl;
        }
    }
}
