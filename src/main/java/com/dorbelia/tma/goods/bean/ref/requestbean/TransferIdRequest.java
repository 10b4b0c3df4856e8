/*
 * Carries one transfer id string, set by the constructor and not readable or changeable through
 * this class.
 */
package com.dorbelia.tma.goods.bean.ref.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class TransferIdRequest extends BaseRequestBean {

    private String transferId;

    public TransferIdRequest(String transferId) {
        this.transferId = transferId;
    }
}
