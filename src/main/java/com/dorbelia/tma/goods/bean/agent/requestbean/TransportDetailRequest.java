/*
 * BaseRequestBean carrying one transId, fixed by the constructor, with no getter or setter.
 */
package com.dorbelia.tma.goods.bean.agent.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class TransportDetailRequest extends BaseRequestBean {

    private String transId;

    public TransportDetailRequest(String transId) {
        this.transId = transId;
    }
}
