/*
 * Models a paged list of virtual account records: data holds the content rows and a last flag.
 * Each row gives card type and open status as ints, a card holder name, bank number, open
 * description, account id, and created and updated names and times. Only getters exist, so none of
 * these values can be set through these classes.
 */
package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

import java.io.Serializable;
import java.util.List;

/**
 * Response of pro/user/brokerVirtualAccount/query.
 */
public class AgentBankAccountManagementResponse extends BaseResposeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<DataBean.ContentBean> content;
        private boolean last;

        public List<DataBean.ContentBean> getContent() {
            return content;
        }

        public boolean isLast() {
            return last;
        }

        /**
         * Only the row class implements Serializable, so a single row can be passed where a
         * Serializable is required, while DataBean and the outer response cannot; a row's fields
         * are strings and ints, which serialize as well.
         */
        public static class ContentBean implements Serializable {

            /**
             * cardType is an int here but a String in AccountManageResponse; a value never filled
             * reads as 0.
             */
            private int cardType;
            private int openStatus;
            private String cardHolderName;
            private String bankNum;
            private String openDesc;
            private String createdTime;
            private String updatedTime;
            private String createdName;
            private String updatedName;
            private String virtualAccountId;

            public int getCardType() {
                return cardType;
            }

            public int getOpenStatus() {
                return openStatus;
            }

            public String getCardHolderName() {
                return cardHolderName;
            }

            public String getBankNum() {
                return bankNum;
            }

            public String getOpenDesc() {
                return openDesc;
            }

            public String getCreatedTime() {
                return createdTime;
            }

            public String getUpdatedTime() {
                return updatedTime;
            }

            public String getCreatedName() {
                return createdName;
            }

            public String getUpdatedName() {
                return updatedName;
            }

            public String getVirtualAccountId() {
                return virtualAccountId;
            }
        }
    }
}
