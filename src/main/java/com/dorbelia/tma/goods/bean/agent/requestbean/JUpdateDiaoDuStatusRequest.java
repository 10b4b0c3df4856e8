/*
 * Mutable BaseRequestBean with five string fields: deliveryId, weight, status, picUrl and
 * planCarNum. Each has a plain getter and setter and starts null.
 */
package com.dorbelia.tma.goods.bean.agent.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class JUpdateDiaoDuStatusRequest extends BaseRequestBean {

    private String deliveryId;
    /**
     * Held as text, like planCarNum; any number must be formatted by the caller, and nothing here
     * checks it.
     */
    private String weight;
    private String status;
    private String picUrl;
    private String planCarNum;

    public String getDeliveryId() {
        return deliveryId;
    }

    public void setDeliveryId(String deliveryId) {
        this.deliveryId = deliveryId;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getPlanCarNum() {
        return planCarNum;
    }

    public void setPlanCarNum(String planCarNum) {
        this.planCarNum = planCarNum;
    }
}
