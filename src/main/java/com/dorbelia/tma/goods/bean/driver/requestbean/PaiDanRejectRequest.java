/*
 * Carries the assignId of one assignment. The constructor sets it, and nothing in the class reads
 * it back.
 */
package com.dorbelia.tma.goods.bean.driver.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class PaiDanRejectRequest extends BaseRequestBean {

    private String assignId;

    public PaiDanRejectRequest(String assignId) {
        this.assignId = assignId;
    }
}
