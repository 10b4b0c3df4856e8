/*
 * Request bean pairing a publishShareId with a status, both Strings set once by the constructor;
 * status values are not checked here.
 */
package com.dorbelia.tma.goods.bean.ref.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class OperateRequest extends BaseRequestBean {

    private String publishShareId;
    private String status;

    public OperateRequest(String publishShareId, String status) {
        this.publishShareId = publishShareId;
        this.status = status;
    }
}
