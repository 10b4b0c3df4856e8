package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

/**
 * Response of pro/business/deliveryFlyOrder/driverFlyOrderList.
 */
public class DriverFlyOrderListResponse extends BaseResposeBean {

    public static class Data {

        public static class Content {

            private String deliveryNum;
            private String deliveryNumNew;
            private String brokerName;
            private String valStatus;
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
