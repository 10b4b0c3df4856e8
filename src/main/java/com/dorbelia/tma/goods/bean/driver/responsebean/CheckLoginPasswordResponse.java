/*
 * Wraps one boolean result in data. isData returns false when it was never set.
 */
package com.dorbelia.tma.goods.bean.driver.responsebean;

import com.belrovio.basebean.BaseResposeBean;

/**
 * Response of checkLoginPassword.
 */
public class CheckLoginPasswordResponse extends BaseResposeBean {

    private boolean data;

    public boolean isData() {
        return data;
    }
}
