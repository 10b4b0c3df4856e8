/*
 * Holds a reply whose data is a single string, returned unchanged by getData.
 */
package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

/**
 * Response of pro/business/publish/carrier/checkGrabBill.
 */
public class CheckGrabBillResponse extends BaseResposeBean {

    private String data;

    public String getData() {
        return data;
    }
}
