/*
 * Request bean carrying one businessParam string, fixed by the constructor, with no accessors to
 * read or change it.
 */
package com.dorbelia.tma.goods.bean.ref.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class LiveChannelRequest extends BaseRequestBean {

    private String businessParam;

    public LiveChannelRequest(String businessParam) {
        this.businessParam = businessParam;
    }
}
