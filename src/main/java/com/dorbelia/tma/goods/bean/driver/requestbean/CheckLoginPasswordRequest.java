/*
 * Carries one password string given to the constructor. The class has no getter, setter or other
 * access to it.
 */
package com.dorbelia.tma.goods.bean.driver.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class CheckLoginPasswordRequest extends BaseRequestBean {

    private String password;

    public CheckLoginPasswordRequest(String password) {
        this.password = password;
    }
}
