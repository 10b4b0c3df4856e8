/*
 * Fixes four package-private strings through its only constructor and offers no getters or
 * setters. Values stay as constructed unless same-package code writes the fields directly.
 */
package com.dorbelia.tma.goods.bean.driver.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class PayRequest extends BaseRequestBean {

    String consumeIdentify;
    String userId;
    String paymentKey;
    String scanTime;

    public PayRequest(String consumeIdentify, String userId, String paymentKey, String scanTime) {
        this.consumeIdentify = consumeIdentify;
        this.userId = userId;
        this.paymentKey = paymentKey;
        this.scanTime = scanTime;

    }

}
