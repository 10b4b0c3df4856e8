/*
 * Answers the card-setting check with a bare boolean in data, false when unset.
 */
package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

/**
 * Response of pro/business/delivery/setcard/check.
 */
public class IfShowBankCardResponse extends BaseResposeBean {

    private boolean data;

    public boolean isData() {
        return data;
    }
}
