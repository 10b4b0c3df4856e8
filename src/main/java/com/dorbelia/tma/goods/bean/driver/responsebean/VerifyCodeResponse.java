/*
 * Carries a reply whose payload is a single primitive boolean, which reads false when unassigned.
 */
package com.dorbelia.tma.goods.bean.driver.responsebean;

import com.belrovio.basebean.BaseResposeBean;

/**
 * Response of sendMessage/verifyCode.
 */
public class VerifyCodeResponse extends BaseResposeBean {

    private boolean data;

    public boolean getData() {
        return data;
    }
}
