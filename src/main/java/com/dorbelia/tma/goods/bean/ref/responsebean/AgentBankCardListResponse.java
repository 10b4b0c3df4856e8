/*
 * Models a paged list of bank cards: data holds the content rows and a last flag, and each row
 * gives a bank name, bank number, an int valStatus, and created and updated names and times, all
 * read through getters.
 */
package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

import java.util.List;

/**
 * Response of pro/user/brokerVirtualAccount/queryBankInfo.
 */
public class AgentBankCardListResponse extends BaseResposeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<DataBean.ContentBean> content;
        /**
         * A primitive boolean, so it reads false when never filled; a paging loop waiting for true
         * would not see an end.
         */
        private boolean last;

        public List<DataBean.ContentBean> getContent() {
            return content;
        }

        public boolean isLast() {
            return last;
        }

        public static class ContentBean {

            private String bankName;
            private String bankNum;
            /**
             * valStatus is an int here, while AgentOwnerInfoResponse keeps valStatus as a String,
             * so the two cannot be compared without conversion.
             */
            private int valStatus;
            private String createdTime;
            private String updatedTime;
            private String createdName;
            private String updatedName;

            public String getBankName() {
                return bankName;
            }

            public String getBankNum() {
                return bankNum;
            }

            public int getValStatus() {
                return valStatus;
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
        }
    }
}
