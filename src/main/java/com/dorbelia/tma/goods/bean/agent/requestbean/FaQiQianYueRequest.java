/*
 * BaseRequestBean with two string fields, agmFlag and driverId, each with a plain getter and
 * setter; both stay null until set.
 */
package com.dorbelia.tma.goods.bean.agent.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class FaQiQianYueRequest extends BaseRequestBean {

    private String agmFlag;
    private String driverId;

    public String getAgmFlag() {
        return agmFlag;
    }

    public void setAgmFlag(String agmFlag) {
        this.agmFlag = agmFlag;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }
}
