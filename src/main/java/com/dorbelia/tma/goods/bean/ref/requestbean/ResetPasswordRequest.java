/*
 * Bundles mobile number, new password and verification code in constructor order; the password is
 * stored exactly as passed, and no field can be read back or changed later.
 */
package com.dorbelia.tma.goods.bean.ref.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class ResetPasswordRequest extends BaseRequestBean {

    private String mobile;
    private String password;
    private String verifyCode;

    public ResetPasswordRequest(String mobile, String password, String verifyCode) {
        this.mobile = mobile;
        this.password = password;
        this.verifyCode = verifyCode;
    }
}
