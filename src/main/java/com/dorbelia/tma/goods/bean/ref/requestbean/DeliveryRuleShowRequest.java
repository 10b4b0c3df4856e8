/*
 * Request bean carrying one deliveryId, assigned once in the constructor and never exposed through
 * an accessor.
 */
package com.dorbelia.tma.goods.bean.ref.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class DeliveryRuleShowRequest extends BaseRequestBean {

    private String deliveryId;

    public DeliveryRuleShowRequest(String deliveryId) {
        this.deliveryId = deliveryId;
    }
}
