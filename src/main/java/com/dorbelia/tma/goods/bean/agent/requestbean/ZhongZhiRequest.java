/*
 * Request holding a single String transId on top of BaseRequestBean; if it is never set, it stays
 * null.
 */
package com.dorbelia.tma.goods.bean.agent.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class ZhongZhiRequest extends BaseRequestBean {

    private String transId;

    public String getTransId() {
        return transId;
    }

    public void setTransId(String transId) {
        this.transId = transId;
    }
}
