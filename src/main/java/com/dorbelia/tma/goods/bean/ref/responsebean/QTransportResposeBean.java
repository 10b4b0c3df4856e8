/*
 * Returns one string, deliveryId, inside DataBean; both data and deliveryId are null until filled
 * from outside, so check each before use.
 */
package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

/**
 * Response of pro/business/trans/grabBillTrans.
 */
public class QTransportResposeBean extends BaseResposeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String deliveryId;

        public String getDeliveryId() {
            return deliveryId;
        }
    }
}
