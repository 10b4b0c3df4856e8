/*
 * Request bean carrying one deliveryId, set only by the constructor and never exposed by an
 * accessor.
 */
package com.dorbelia.tma.goods.bean.ref.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class IfShowBankCardRequest extends BaseRequestBean {

    private String deliveryId;

    public IfShowBankCardRequest(String deliveryId) {
        this.deliveryId = deliveryId;
    }
}
