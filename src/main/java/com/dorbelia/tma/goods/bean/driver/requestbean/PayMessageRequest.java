/*
 * Carries one cardNo string, set only by the constructor, with no getter.
 */
package com.dorbelia.tma.goods.bean.driver.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class PayMessageRequest extends BaseRequestBean {

    private String cardNo;

    public PayMessageRequest(String cardNo) {
        this.cardNo = cardNo;
    }
}
