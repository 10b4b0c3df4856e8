/*
 * Carries agmFlag, liveId and two id strings, brokerIdS and driverIdS. All four are plain strings
 * with getters and setters.
 */
package com.dorbelia.tma.goods.bean.driver.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class DFaQiQianYueMoreRequest extends BaseRequestBean {

    private String agmFlag;
    /**
     * Each id field is one string. This class does no splitting or joining, so any list format is
     * set by the code that fills and reads it.
     */
    private String brokerIdS;
    private String driverIdS;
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

    public String getBrokerIdS() {
        return brokerIdS;
    }

    public void setBrokerIdS(String brokerIdS) {
        this.brokerIdS = brokerIdS;
    }

    public String getDriverIdS() {
        return driverIdS;
    }

    public void setDriverIdS(String driverIdS) {
        this.driverIdS = driverIdS;
    }

}
