/*
 * Returns the driver phone lookup result as a single string in data, null when never set.
 */
package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

/**
 * Response of pro/business/delivery/getDriverPhone.
 */
public class GetDriverPhoneRespose extends BaseResposeBean {

    private String data;

    public String getData() {
        return data;
    }
}
