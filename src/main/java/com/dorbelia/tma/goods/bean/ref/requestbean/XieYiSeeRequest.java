/*
 * Holds a broker id and a driver id, in that constructor order; both are plain strings fixed at
 * construction.
 */
package com.dorbelia.tma.goods.bean.ref.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class XieYiSeeRequest extends BaseRequestBean {

    private String brokerId;
    private String driverId;

    public XieYiSeeRequest(String brokerId, String driverId) {
        this.brokerId = brokerId;
        this.driverId = driverId;
    }
}
