/*
 * Request bean carrying one publishId as a String, fixed by the constructor, with no accessors.
 */
package com.dorbelia.tma.goods.bean.ref.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class GrabConfirmInfoRequest extends BaseRequestBean {

    private String publishId;

    public GrabConfirmInfoRequest(String publishId) {
        this.publishId = publishId;
    }
}
