/*
 * Pairs a type string with a mobile number, both fixed by the constructor; the type value is
 * passed through unchecked.
 */
package com.dorbelia.tma.goods.bean.ref.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class UpdateCodeRequest extends BaseRequestBean {

    private String type;
    private String mobile;

    public UpdateCodeRequest(String type, String mobile) {
        this.type = type;
        this.mobile = mobile;
    }
}
