/*
 * Holds the reply shared by three operations, whose only payload is a fee status string;
 * DDisPatchContent carries a field of the same name.
 */
package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

/**
 * Response of pro/business/delivery/broker/brokerUpdateWeight, pro/business/delivery/revoke, pro/business/trans/stopFeeTransOrder.
 */
public class CeDanResponse extends BaseResposeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String feeStatus;

        public String getFeeStatus() {
            return feeStatus;
        }
    }
}
