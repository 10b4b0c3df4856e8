/*
 * Request bean pairing a publishShareId with a deliveryId, both set once by the constructor and
 * not exposed by accessors.
 */
package com.dorbelia.tma.goods.bean.ref.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class FlyOrderRequest extends BaseRequestBean {

    private String publishShareId;
    private String deliveryId;

    public FlyOrderRequest(String publishShareId, String deliveryId) {
        this.publishShareId = publishShareId;
        this.deliveryId = deliveryId;
    }
}
