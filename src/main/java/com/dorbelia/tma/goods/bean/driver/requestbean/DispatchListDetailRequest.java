/*
 * Carries the deliveryId of one delivery. The constructor is the only place that sets it, and
 * nothing here reads it back.
 */
package com.dorbelia.tma.goods.bean.driver.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class DispatchListDetailRequest extends BaseRequestBean {

    private String deliveryId;

    public DispatchListDetailRequest(String deliveryId) {
        this.deliveryId = deliveryId;
    }
}
