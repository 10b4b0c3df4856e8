/*
 * Sends one type string, fixed at construction and not readable through any getter.
 */
package com.dorbelia.tma.goods.bean.ref.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class AllBrokerMenuRequest extends BaseRequestBean {

    private String type;

    public AllBrokerMenuRequest(String type) {
        this.type = type;
    }
}
