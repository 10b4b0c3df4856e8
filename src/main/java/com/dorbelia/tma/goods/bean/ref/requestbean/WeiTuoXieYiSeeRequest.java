/*
 * Same shape as WeiTuoXieYiQianYueRequest: one broker id string, fixed at construction, with no
 * accessor.
 */
package com.dorbelia.tma.goods.bean.ref.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class WeiTuoXieYiSeeRequest extends BaseRequestBean {

    private String brokerId;

    public WeiTuoXieYiSeeRequest(String brokerId) {
        this.brokerId = brokerId;
    }
}
