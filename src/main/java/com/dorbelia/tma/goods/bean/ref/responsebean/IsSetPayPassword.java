/*
 * Adds one boolean, data, to the common response fields.
 */
package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

/**
 * Response of pro/user/driver/payPassword/check.
 */
public class IsSetPayPassword extends BaseResposeBean {

    /**
     * A primitive, so it reads false unless assigned and is never null.
     */
    private boolean data;

    public boolean isData() {
        return data;
    }
}
