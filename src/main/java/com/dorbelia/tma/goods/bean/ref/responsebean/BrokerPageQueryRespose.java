/*
 * Holds a page of brokers, each with an id, name and phone number kept as text.
 */
package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

import java.util.List;

/**
 * Response of pro/user/broker/pageQuery.
 */
public class BrokerPageQueryRespose extends BaseResposeBean {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        /**
         * Unlike the other paged replies here, Data has no last flag, so this class alone cannot
         * tell whether more pages follow.
         */
        private List<Content> content;

        public List<Content> getContent() {
            return content;
        }

        public static class Content {

            private String brokerId;
            private String brokerName;
            private String phone;

            public String getBrokerId() {
                return brokerId;
            }

            public String getBrokerName() {
                return brokerName;
            }

            public String getPhone() {
                return phone;
            }
        }
    }
}
