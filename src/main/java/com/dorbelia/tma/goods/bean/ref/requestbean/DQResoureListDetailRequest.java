/*
 * Request bean carrying one catalogId, fixed by the constructor; the class exposes no getter or
 * setter for it.
 */
package com.dorbelia.tma.goods.bean.ref.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class DQResoureListDetailRequest extends BaseRequestBean {

    private String catalogId;

    public DQResoureListDetailRequest(String catalogId) {
        this.catalogId = catalogId;
    }
}
