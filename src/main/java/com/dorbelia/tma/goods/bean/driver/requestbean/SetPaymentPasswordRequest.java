/*
 * Pairs a verifyCode with a password. The constructor takes the code first, and neither value has
 * an accessor afterwards.
 */
package com.dorbelia.tma.goods.bean.driver.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class SetPaymentPasswordRequest extends BaseRequestBean {

    private String verifyCode;
    private String password;

    public SetPaymentPasswordRequest(String verifyCode, String password) {
        this.verifyCode = verifyCode;
        this.password = password;
    }
}
