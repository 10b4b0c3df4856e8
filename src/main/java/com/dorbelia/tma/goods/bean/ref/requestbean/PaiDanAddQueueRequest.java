/*
 * Request bean carrying one routeId, set only by the constructor, with no accessor to read it
 * back.
 */
package com.dorbelia.tma.goods.bean.ref.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class PaiDanAddQueueRequest extends BaseRequestBean {

    private String routeId;

    public PaiDanAddQueueRequest(String routeId) {
        this.routeId = routeId;
    }
}
