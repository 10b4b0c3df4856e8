/*
 * Carries a reply whose whole payload is one string, which getData returns as is.
 */
package com.dorbelia.tma.goods.bean.driver.responsebean;

import com.belrovio.basebean.BaseResposeBean;

/**
 * Response of wjy/queryRemain.
 */
public class QueryRemainResponse extends BaseResposeBean {

    private String data;

    public String getData() {
        return data;
    }
}
