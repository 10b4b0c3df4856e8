/*
 * Lists fly orders under data.content as short summaries, plus a last flag for the list. Each
 * summary has a fly order id, deliveryNum and deliveryNumNew, a broker name, a status and a
 * creation time.
 */
package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

import java.util.List;

/**
 * Response of pro/business/deliveryFlyOrder/driverFlyOrderList.
 */
public class DriverFlyOrderListResponse extends BaseResposeBean {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private List<Content> content;
        /**
         * last is a boxed Boolean, so it is null when never set and unboxing it in a condition
         * such as if (getLast()) throws NullPointerException; comparing with Boolean.TRUE avoids
         * that.
         */
        private Boolean last;

        public List<Content> getContent() {
            return content;
        }

        public Boolean getLast() {
            return last;
        }

        public static class Content {

            private String flyOrderId;

            public String getFlyOrderId() {
                return flyOrderId;
            }

            private String deliveryNum;
            private String deliveryNumNew;
            private String brokerName;
            private String valStatus;
            /**
             * createdTime is kept as text; sorting or comparing times needs parsing first.
             */
            private String createdTime;

            public String getDeliveryNum() {
                return deliveryNum;
            }

            public String getDeliveryNumNew() {
                return deliveryNumNew;
            }

            public String getBrokerName() {
                return brokerName;
            }

            public String getValStatus() {
                return valStatus;
            }

            public String getCreatedTime() {
                return createdTime;
            }
        }
    }
}
