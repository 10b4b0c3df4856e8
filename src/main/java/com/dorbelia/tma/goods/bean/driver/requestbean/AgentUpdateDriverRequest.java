/*
 * Carries a status value for the driver named by driverId. The constructor takes status first,
 * sets both fields, and no setters follow.
 */
package com.dorbelia.tma.goods.bean.driver.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class AgentUpdateDriverRequest extends BaseRequestBean {

    private String status;
    private String driverId;

    public AgentUpdateDriverRequest(String status, String driverId) {
        this.status = status;
        this.driverId = driverId;
    }
}
