/*
 * Request holding one String verifyCode on top of BaseRequestBean, stored and returned unchanged
 * with no format check.
 */
package com.dorbelia.tma.goods.bean.agent.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class ZhuXiaoZhangHaoRequest extends BaseRequestBean {

    private String verifyCode;

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
