/*
 * Request bean pairing a recordReason with a socialBillDId, both fixed by the constructor with no
 * getters or setters; either may be null.
 */
package com.dorbelia.tma.goods.bean.ref.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class DriverRefundRequest extends BaseRequestBean {

    private String recordReason;
    private String socialBillDId;

    public DriverRefundRequest(String recordReason, String socialBillDId) {
        this.recordReason = recordReason;
        this.socialBillDId = socialBillDId;
    }
}
