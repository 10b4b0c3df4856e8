/*
 * Carries the deliveryId of one delivery. Only the constructor sets it, and nothing here reads it
 * back.
 */
package com.dorbelia.tma.goods.bean.driver.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class CancleDispatchRequest extends BaseRequestBean {

    private String deliveryId;

    public CancleDispatchRequest(String deliveryId) {
        this.deliveryId = deliveryId;
    }
}
