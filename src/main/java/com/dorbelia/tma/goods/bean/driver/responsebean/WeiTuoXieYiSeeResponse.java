/*
 * Carries a reply whose entire payload is one string, which getData hands back unchanged.
 */
package com.dorbelia.tma.goods.bean.driver.responsebean;

import com.belrovio.basebean.BaseResposeBean;

/**
 * Response of pro/user/collBroker/collAgreement.
 */
public class WeiTuoXieYiSeeResponse extends BaseResposeBean {

    private String data;

    public String getData() {
        return data;
    }
}
