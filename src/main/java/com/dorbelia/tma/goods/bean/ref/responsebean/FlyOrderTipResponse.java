/*
 * Holds the data object of a fly-order tip reply: an int count plus an order id and a text string,
 * all read through getters only.
 */
package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

/**
 * Response of pro/business/deliveryFlyOrder/driverFlyOrderTip.
 */
public class FlyOrderTipResponse extends BaseResposeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Primitive int, so an unset count reads as 0, the same as a real count of zero.
         */
        private int count;
        private String flyOrderId;
        private String text;

        public int getCount() {
            return count;
        }

        public String getFlyOrderId() {
            return flyOrderId;
        }

        public String getText() {
            return text;
        }
    }
}
