/*
 * Request bean carrying one deliveryId, set only by the constructor, with no accessor to read or
 * change it.
 */
package com.dorbelia.tma.goods.bean.ref.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class DDDBankCardListRequest extends BaseRequestBean {

    private String deliveryId;

    public DDDBankCardListRequest(String deliveryId) {
        this.deliveryId = deliveryId;
    }
}
