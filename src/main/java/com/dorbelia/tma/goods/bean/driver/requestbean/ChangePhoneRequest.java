package com.dorbelia.tma.goods.bean.driver.requestbean;

import com.belrovio.basebean.BaseRequestBean;

/**
 * The account's new phone number with the SMS code sent to it (changePhoneByDriverOrBroker).
 */
public class ChangePhoneRequest extends BaseRequestBean {

    private String mobile;
    private String verifyCode;

    public ChangePhoneRequest(String mobile, String verifyCode) {
        this.mobile = mobile;
        this.verifyCode = verifyCode;
    }
}
