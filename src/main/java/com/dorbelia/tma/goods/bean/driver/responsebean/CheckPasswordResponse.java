/*
 * Wraps the result as a plain String in data, unlike CheckLoginPasswordResponse's boolean, so its
 * meaning lies in the text.
 */
package com.dorbelia.tma.goods.bean.driver.responsebean;

import com.belrovio.basebean.BaseResposeBean;

/**
 * Response of pro/user/driver/payPassword/verify.
 */
public class CheckPasswordResponse extends BaseResposeBean {

    private String data;

    public String getData() {
        return data;
    }
}
