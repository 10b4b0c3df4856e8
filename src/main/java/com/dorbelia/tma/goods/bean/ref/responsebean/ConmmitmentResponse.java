/*
 * Holds a reply whose data is one string, which getData returns as is with no parsing or escaping.
 */
package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

/**
 * Response of user/sysSettleSelfFeeConfig/findCommitmentByOwnerId.
 */
public class ConmmitmentResponse extends BaseResposeBean {
    /** The document's HTML. */
    private String data;

    public String getData() {
        return data;
    }
}
