package com.dorbelia.tma.goods.ui.dirverui.mycentre.activity;

import com.belrovio.basebean.BaseRequestBean;

/**
 * The pay password entered on the oil payment and point-card sale screens, for passwordCheck
 * (payPassword/verify).
 */
public class CheckPasswordRequest extends BaseRequestBean {

    private String password;

    public CheckPasswordRequest(String password) {
        this.password = password;
    }
}
