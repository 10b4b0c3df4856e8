/*
 * Request bean pairing a merchantProductTypeId with a userId, both Strings set once by the
 * constructor and not exposed by accessors.
 */
package com.dorbelia.tma.goods.bean.ref.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class PayCodePayRequest extends BaseRequestBean {

    private String merchantProductTypeId;
    private String userId;

    public PayCodePayRequest(String merchantProductTypeId, String userId) {
        this.merchantProductTypeId = merchantProductTypeId;
        this.userId = userId;
    }
}
