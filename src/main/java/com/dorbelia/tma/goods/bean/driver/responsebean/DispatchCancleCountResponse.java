/*
 * Wraps its result as a String in data, so any numeric use needs parsing first, for example with
 * Integer.parseInt.
 */
package com.dorbelia.tma.goods.bean.driver.responsebean;

import com.belrovio.basebean.BaseResposeBean;

/**
 * Response of pro/business/delivery/revokeCount.
 */
public class DispatchCancleCountResponse extends BaseResposeBean {

    private String data;

    public String getData() {
        return data;
    }
}
