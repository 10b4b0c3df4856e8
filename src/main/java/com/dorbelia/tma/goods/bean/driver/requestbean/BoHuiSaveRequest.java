/*
 * Carries a save request for one delivery: its id, two picture URLs (picUrl and bdPicUrl), and two
 * weights. Every field is a string with plain accessors, and nothing here compares or parses the
 * weights.
 */
package com.dorbelia.tma.goods.bean.driver.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class BoHuiSaveRequest extends BaseRequestBean {
    private String deliveryId;
    private String picUrl;
    private String bdPicUrl;
    /**
     * Both weights are text. A caller that compares or subtracts them must parse first and handle
     * null or non-numeric values.
     */
    private String takeDeliveryWeight;
    private String truckLoadingWeight;

    public String getDeliveryId() {
        return deliveryId;
    }

    public void setDeliveryId(String deliveryId) {
        this.deliveryId = deliveryId;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getBdPicUrl() {
        return bdPicUrl;
    }

    public void setBdPicUrl(String bdPicUrl) {
        this.bdPicUrl = bdPicUrl;
    }

    public String getTakeDeliveryWeight() {
        return takeDeliveryWeight;
    }

    public void setTakeDeliveryWeight(String takeDeliveryWeight) {
        this.takeDeliveryWeight = takeDeliveryWeight;
    }

    public String getTruckLoadingWeight() {
        return truckLoadingWeight;
    }

    public void setTruckLoadingWeight(String truckLoadingWeight) {
        this.truckLoadingWeight = truckLoadingWeight;
    }
}
