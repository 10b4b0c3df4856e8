/*
 * Carries a mobile number and a type string. The constructor sets both in that order, and there
 * are no accessors.
 */
package com.dorbelia.tma.goods.bean.driver.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class SendCodeMessageRequest extends BaseRequestBean {

    private String mobile;
    private String type;

    public SendCodeMessageRequest(String mobile, String type) {
        this.mobile = mobile;
        this.type = type;
    }
}
