/*
 * Carries a delivery id, an expected time and a reason, set once in the constructor; the time is a
 * String, so its format is not checked here.
 */
package com.dorbelia.tma.goods.bean.ref.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class UpdateReportRequestBean extends BaseRequestBean {

    private String deliveryId;
    private String expectedTime;
    private String reason;

    public UpdateReportRequestBean(String deliveryId, String expectedTime, String reason) {
        this.deliveryId = deliveryId;
        this.expectedTime = expectedTime;
        this.reason = reason;
    }
}
