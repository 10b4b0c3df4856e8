package com.dorbelia.tma.goods.bean.ref.requestbean;

import com.belrovio.basebean.BaseRequestBean;

/**
 * Login body. passwordlogin fills loginName and password; shanyanlogin (one-key login) fills token only;
 * smslogin fills loginName (the mobile number) and the SMS verifyCode.
 */
public class LoginRequest extends BaseRequestBean {

    private String loginName;
    private String password;
    private String token;
    private String verifyCode;

    public static LoginRequest passwordlogin(String loginName, String password) {
        LoginRequest request = new LoginRequest();
        request.loginName = loginName;
        request.password = password;
        return request;
    }

    public static LoginRequest smslogin(String mobile, String verifyCode) {
        LoginRequest request = new LoginRequest();
        request.loginName = mobile;
        request.verifyCode = verifyCode;
        return request;
    }

    public static LoginRequest shanyanlogin(String token) {
        LoginRequest request = new LoginRequest();
        request.token = token;
        return request;
    }
}
