/*
 * Carries a mobile, a type and a verifyCode, all strings set by the constructor in that order. No
 * accessors exist.
 */
package com.dorbelia.tma.goods.bean.driver.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class VerifyCodeRequest extends BaseRequestBean {

    private String mobile;
    private String type;
    private String verifyCode;

    public VerifyCodeRequest(String mobile, String type, String verifyCode) {
        this.mobile = mobile;
        this.type = type;
        this.verifyCode = verifyCode;
    }
}
