package com.dorbelia.tma.goods.bean.driver.responsebean;

/**
 * A saved login: the phone number and the code typed with it.
 */
public class PhoneJsonBean {

    private String userPhone;
    private String userCode;

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
}
