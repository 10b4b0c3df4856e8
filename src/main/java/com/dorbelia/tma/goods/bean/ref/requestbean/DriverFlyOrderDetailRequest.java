/*
 * Request bean carrying one flyOrderId, set only by the constructor, with no accessor to read it
 * back.
 */
package com.dorbelia.tma.goods.bean.ref.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class DriverFlyOrderDetailRequest extends BaseRequestBean {

    private String flyOrderId;

    public DriverFlyOrderDetailRequest(String flyOrderId) {
        this.flyOrderId = flyOrderId;
    }
}
