/*
 * Models a response whose data holds a list of content records, each describing a virtual account
 * by number, name, card type and default flag, with created and updated names and times. No setter
 * or constructor assigns any field, so values can only arrive from outside these classes' methods;
 * until then data and content are null, and callers should check both before iterating.
 */
package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

/**
 * Response of pro/user/brokerVirtual/query.
 */
public class AccountManageResponse extends BaseResposeBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * Written with the fully qualified java.util.List instead of an import; the list may be
         * null as well as empty, since nothing here initializes it.
         */
        private java.util.List<Content> content;

        public java.util.List<Content> getContent() {
            return content;
        }

        public static class Content {

            private String virtualAccountNo;
            private String virtualAccountName;
            /**
             * cardType and defaultFlag are strings here, while AgentBankAccountManagementResponse
             * models cardType as an int.
             */
            private String cardType;
            private String defaultFlag;
            private String createdName;
            private String updatedName;
            /**
             * Times are raw strings; nothing here parses them into dates or orders them.
             */
            private String createdTime;
            private String updatedTime;

            public String getVirtualAccountNo() {
                return virtualAccountNo;
            }

            public String getVirtualAccountName() {
                return virtualAccountName;
            }

            public String getCardType() {
                return cardType;
            }

            public String getDefaultFlag() {
                return defaultFlag;
            }

            public String getCreatedName() {
                return createdName;
            }

            public String getUpdatedName() {
                return updatedName;
            }

            public String getCreatedTime() {
                return createdTime;
            }

            public String getUpdatedTime() {
                return updatedTime;
            }
        }
    }
}
