/*
 * Bundles the sign-up details for one broker account, all filled in by the single constructor.
 */
package com.dorbelia.tma.goods.bean.ref.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class RegisterJJRRequest extends BaseRequestBean {
    String platSource;
    String brokerName;
    String loginName;
    String mobile;
    String password;
    String type;
    String verifyCode;

    public RegisterJJRRequest(String brokerName, String loginName, String mobile, String password, String verifyCode) {
        this.brokerName = brokerName;
        this.loginName = loginName;
        this.mobile = mobile;
        this.password = password;
        // The type is fixed to "2" for every instance, whatever the arguments are, and no setter
        // can change it afterwards.
        this.type = "2";
        this.verifyCode = verifyCode;
    }
}
