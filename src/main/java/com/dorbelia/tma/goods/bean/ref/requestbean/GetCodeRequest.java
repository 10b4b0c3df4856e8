/*
 * Request bean carrying one mobile number, fixed at construction, with no accessors.
 */
package com.dorbelia.tma.goods.bean.ref.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class GetCodeRequest extends BaseRequestBean {

    private String mobile;

    public GetCodeRequest(String mobile) {
        this.mobile = mobile;
    }
}
