/*
 * Carries one consumeIdentify value, given to the constructor and not exposed by any accessor.
 */
package com.dorbelia.tma.goods.bean.driver.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class QueryPayDetailRequest extends BaseRequestBean {

    private String consumeIdentify;

    public QueryPayDetailRequest(String consumeIdentify) {
        this.consumeIdentify = consumeIdentify;
    }
}
