/*
 * Sends an owner id, a publish id and a grab bill source. All three are fixed in the constructor
 * in that order and have no getters.
 */
package com.dorbelia.tma.goods.bean.ref.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class BaoFengRequest extends BaseRequestBean {

    private String ownerId;
    private String publishId;
    private String grabBillSource;

    public BaoFengRequest(String ownerId, String publishId, String grabBillSource) {
        this.ownerId = ownerId;
        this.publishId = publishId;
        this.grabBillSource = grabBillSource;
    }
}
