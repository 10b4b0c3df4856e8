/*
 * Request bean pairing a deliveryId with a reason, both fixed by the constructor; the reason text
 * is stored as given.
 */
package com.dorbelia.tma.goods.bean.ref.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class PausePayRequest extends BaseRequestBean {

    private String deliveryId;
    private String reason;

    public PausePayRequest(String deliveryId, String reason) {
        this.deliveryId = deliveryId;
        this.reason = reason;
    }
}
