/*
 * BaseRequestBean subclass with one deliveryId string, null until setDeliveryId is called.
 */
package com.dorbelia.tma.goods.bean.agent.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class CeXiaoDiaoDuRequest extends BaseRequestBean {

    private String deliveryId;

    public String getDeliveryId() {
        return deliveryId;
    }

    public void setDeliveryId(String deliveryId) {
        this.deliveryId = deliveryId;
    }
}
