/*
 * BaseRequestBean with string fields transId and opType, each with a plain getter and setter and
 * null until set.
 */
package com.dorbelia.tma.goods.bean.agent.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class PrivilegeUpdateRequest extends BaseRequestBean {

    private String transId;
    private String opType;

    public String getTransId() {
        return transId;
    }

    public void setTransId(String transId) {
        this.transId = transId;
    }

    public String getOpType() {
        return opType;
    }

    public void setOpType(String opType) {
        this.opType = opType;
    }
}
