/*
 * Holds the two optional identifiers of a transport detail lookup, each null until its setter is
 * called.
 */
package com.dorbelia.tma.goods.bean.ref.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class TransportDetailRequest extends BaseRequestBean {
    private String transId;
    private String transferId;

    public String getTransId() {
        return transId;
    }

    public void setTransId(String transId) {
        this.transId = transId;
    }

    public String getTransferId() {
        return transferId;
    }

    public void setTransferId(String transferId) {
        this.transferId = transferId;
    }
}
