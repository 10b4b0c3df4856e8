/*
 * Wraps a single code string, set once by the constructor and with no getter.
 */
package com.dorbelia.tma.goods.bean.ref.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class BindWechatRequest extends BaseRequestBean {

    private String code;

    public BindWechatRequest(String code) {
        this.code = code;
    }
}
