package com.dorbelia.tma.goods.bean.driver.responsebean;

import com.belrovio.basebean.BaseResposeBean;

/**
 * Response of recharge/list.
 */
public class RointCardEnterResponse extends BaseResposeBean {

    public static class DataBean {

        public static class ContentBean {

            private String deliveryId;
            private long createTime;
            private String points;
            private String innerInvoiceFlag;

            public String getDeliveryId() {
                return deliveryId;
            }

            public long getCreateTime() {
                return createTime;
            }

            public String getPoints() {
                return points;
            }

            public String getInnerInvoiceFlag() {
                return innerInvoiceFlag;
            }
        }
    }
}
