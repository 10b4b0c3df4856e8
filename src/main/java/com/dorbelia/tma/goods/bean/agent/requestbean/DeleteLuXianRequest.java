/*
 * BaseRequestBean carrying one routeId, fixed by the constructor, with no getter or setter.
 */
package com.dorbelia.tma.goods.bean.agent.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class DeleteLuXianRequest extends BaseRequestBean {

    private String routeId;

    public DeleteLuXianRequest(String routeId) {
        this.routeId = routeId;
    }
}
