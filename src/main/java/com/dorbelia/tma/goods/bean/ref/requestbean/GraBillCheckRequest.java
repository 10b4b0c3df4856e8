/*
 * Request bean carrying one deliveryId, fixed by the constructor, with no getter or setter.
 */
package com.dorbelia.tma.goods.bean.ref.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class GraBillCheckRequest extends BaseRequestBean {

    private String deliveryId;

    public GraBillCheckRequest(String deliveryId) {
        this.deliveryId = deliveryId;
    }
}
