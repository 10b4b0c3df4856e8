/*
 * Carries agmFlag, liveId, one brokerId and one driverId. All four are plain strings with getters
 * and setters.
 */
package com.dorbelia.tma.goods.bean.driver.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class DFaQiQianYueRequest extends BaseRequestBean {

    /**
     * agmFlag is a string, so its values are matched as text by whoever reads it. Nothing
     * restricts them here.
     */
    private String agmFlag;
    private String brokerId;
    private String driverId;
    private String liveId;

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public String getAgmFlag() {
        return agmFlag;
    }

    public void setAgmFlag(String agmFlag) {
        this.agmFlag = agmFlag;
    }

    public String getBrokerId() {
        return brokerId;
    }

    public void setBrokerId(String brokerId) {
        this.brokerId = brokerId;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

}
