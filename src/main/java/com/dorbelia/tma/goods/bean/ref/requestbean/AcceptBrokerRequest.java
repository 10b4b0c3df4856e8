/*
 * Sends a broker id together with a status string. Both are set once in the constructor and have
 * no getters.
 */
package com.dorbelia.tma.goods.bean.ref.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class AcceptBrokerRequest extends BaseRequestBean {

    private String brokerId;
    private String status;

    public AcceptBrokerRequest(String brokerId, String status) {
        this.brokerId = brokerId;
        this.status = status;
    }
}
