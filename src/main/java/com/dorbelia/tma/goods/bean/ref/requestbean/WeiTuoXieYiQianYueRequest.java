/*
 * Holds a single broker id string, supplied to the constructor and not exposed by any accessor.
 */
package com.dorbelia.tma.goods.bean.ref.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class WeiTuoXieYiQianYueRequest extends BaseRequestBean {

    private String brokerId;

    public WeiTuoXieYiQianYueRequest(String brokerId) {
        this.brokerId = brokerId;
    }
}
