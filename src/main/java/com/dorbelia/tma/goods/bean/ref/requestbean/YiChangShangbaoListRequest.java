/*
 * Mutable request body with one warnFrom string; it stays null until setWarnFrom is called, and
 * any value is accepted.
 */
package com.dorbelia.tma.goods.bean.ref.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class YiChangShangbaoListRequest extends BaseRequestBean {

    private String warnFrom;

    public String getWarnFrom() {
        return warnFrom;
    }

    public void setWarnFrom(String warnFrom) {
        this.warnFrom = warnFrom;
    }
}
