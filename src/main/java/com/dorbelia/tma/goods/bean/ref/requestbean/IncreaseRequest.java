/*
 * Request bean pairing a publishShareId with a num, both Strings fixed by the constructor; num is
 * not parsed or checked here.
 */
package com.dorbelia.tma.goods.bean.ref.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class IncreaseRequest extends BaseRequestBean {

    private String publishShareId;
    private String num;

    public IncreaseRequest(String publishShareId, String num) {
        this.publishShareId = publishShareId;
        this.num = num;
    }
}
