/*
 * Returns the identifiers produced by a grab: a delivery id, a delivery number and a transport
 * number, all as strings.
 */
package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

/**
 * Response of pro/business/publish/carrier/grabBill.
 */
public class GrabillResponse extends BaseResposeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The id and the number are separate fields, so code needing one must not take the other.
         */
        private String deliveryId;
        private String deliveryNum;
        private String transNum;

        public String getDeliveryId() {
            return deliveryId;
        }

        public String getDeliveryNum() {
            return deliveryNum;
        }

        public String getTransNum() {
            return transNum;
        }
    }
}
