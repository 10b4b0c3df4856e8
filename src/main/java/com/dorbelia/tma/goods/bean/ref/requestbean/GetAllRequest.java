/*
 * Request bean carrying one userId, set by the constructor and never exposed afterwards.
 */
package com.dorbelia.tma.goods.bean.ref.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class GetAllRequest extends BaseRequestBean {

    private String userId;

    public GetAllRequest(String userId) {
        this.userId = userId;
    }
}
