/*
 * BaseRequestBean carrying one publishId, fixed by the constructor, with no getter or setter.
 */
package com.dorbelia.tma.goods.bean.agent.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class CheckGrabBillRequest extends BaseRequestBean {

    private String publishId;

    public CheckGrabBillRequest(String publishId) {
        this.publishId = publishId;
    }
}
