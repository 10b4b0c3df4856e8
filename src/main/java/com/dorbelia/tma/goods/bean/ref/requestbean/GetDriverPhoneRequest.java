/*
 * Mutable request bean holding a single deliveryId, written and read through its setter and
 * getter; it is null until set.
 */
package com.dorbelia.tma.goods.bean.ref.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class GetDriverPhoneRequest extends BaseRequestBean {

    private String deliveryId;

    public String getDeliveryId() {
        return deliveryId;
    }

    public void setDeliveryId(String deliveryId) {
        this.deliveryId = deliveryId;
    }
}
