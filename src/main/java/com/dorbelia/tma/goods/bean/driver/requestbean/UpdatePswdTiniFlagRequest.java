/*
 * Carries one pswdTiniFlag string, set only through the constructor and not readable back.
 */
package com.dorbelia.tma.goods.bean.driver.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class UpdatePswdTiniFlagRequest extends BaseRequestBean {

    private String pswdTiniFlag;

    public UpdatePswdTiniFlagRequest(String pswdTiniFlag) {
        this.pswdTiniFlag = pswdTiniFlag;
    }
}
