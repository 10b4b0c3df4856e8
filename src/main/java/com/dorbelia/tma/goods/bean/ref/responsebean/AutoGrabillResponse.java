package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

/**
 * Response of pro/business/delivery/getAutoDeliveryList.
 */
public class AutoGrabillResponse extends BaseResposeBean {

    public static class Data {

        public static class Content {

            private String deliveryNum;
            private String valStatus;
            private String deliveryTime;
            private String finishTime;

            public String getDeliveryNum() {
                return deliveryNum;
            }

            public String getValStatus() {
                return valStatus;
            }

            public String getDeliveryTime() {
                return deliveryTime;
            }

            public String getFinishTime() {
                return finishTime;
            }
        }
    }
}
