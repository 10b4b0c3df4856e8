package com.dorbelia.tma.goods.bean.ref.requestbean;

import com.belrovio.basebean.BaseRequestBean;

/**
 * Body of register/registerUser (driver sign-up): the mobile number is the login name. type is
 * always "1" (driver), as RegisterJJRRequest sends "2" for a broker.
 */
public class RegisterUserRequest extends BaseRequestBean {
    private String mobile;
    private String password;
    private String type;
    private String verifyCode;

    public RegisterUserRequest(String mobile, String password, String verifyCode) {
        this.mobile = mobile;
        this.password = password;
        this.type = "1";
        this.verifyCode = verifyCode;
    }
}
