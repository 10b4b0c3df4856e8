/*
 * Carries one userId, set by the constructor and never exposed by an accessor.
 */
package com.dorbelia.tma.goods.bean.driver.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class StatisticalRequest extends BaseRequestBean {

    private String userId;

    public StatisticalRequest(String userId) {
        this.userId = userId;
    }
}
