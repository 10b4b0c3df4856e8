/*
 * Returns a single string as data, with no wrapper object, beside the base response fields.
 */
package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

/**
 * Response of pro/business/publishShare/doShare.
 */
public class DoShareResponse extends BaseResposeBean {

    private String data;

    public String getData() {
        return data;
    }
}
