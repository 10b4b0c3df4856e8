/*
 * Holds a reply whose data is one string, returned unchanged by getData.
 */
package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

/**
 * Response of qrcode/login/check.
 */
public class CheckScanLoginResponse extends BaseResposeBean {

    private String data;

    public String getData() {
        return data;
    }
}
