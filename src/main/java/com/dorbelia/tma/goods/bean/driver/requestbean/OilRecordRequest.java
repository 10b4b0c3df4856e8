/*
 * Carries a userId and an int type code. The constructor sets both, and there are no accessors
 * here.
 */
package com.dorbelia.tma.goods.bean.driver.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class OilRecordRequest extends BaseRequestBean {

    private String userId;
    private int type;

    public OilRecordRequest(String userId, int type) {
        this.userId = userId;
        this.type = type;
    }
}
