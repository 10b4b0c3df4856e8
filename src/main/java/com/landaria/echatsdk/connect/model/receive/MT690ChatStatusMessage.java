package com.landaria.echatsdk.connect.model.receive;

import java.util.List;

/**
 * mt 690: the chats of the visitor that are open on the server right now.
 */
public class MT690ChatStatusMessage extends ReceiveMessage {

    private List<ChatInfo> currentChatInfoList;

    public List<ChatInfo> getCurrentChatInfoList() {
        return currentChatInfoList;
    }

    public static class ChatInfo {

        private long companyId;

        private String talkId;

        private int talkType;

        public long getCompanyId() {
            return companyId;
        }

        public String getTalkId() {
            return talkId;
        }

        public int getTalkType() {
            return talkType;
        }
    }
}
