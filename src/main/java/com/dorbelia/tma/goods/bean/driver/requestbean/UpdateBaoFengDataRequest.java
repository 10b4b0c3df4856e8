/*
 * Mutable holder for six strings tied to a delivery: bdPicUrl and picUrl, the weights
 * truckLoadingWeight and takeDeliveryWeight, a loadingBillId and a deliveryId, each with a getter
 * and a setter.
 */
package com.dorbelia.tma.goods.bean.driver.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class UpdateBaoFengDataRequest extends BaseRequestBean {

    private String bdPicUrl;
    /**
     * The weights are held as strings, so this class does no numeric parsing and keeps whatever
     * format the caller sets.
     */
    private String truckLoadingWeight;
    private String picUrl;
    private String takeDeliveryWeight;
    private String loadingBillId;
    /**
     * Like every field here, deliveryId is null until its setter runs. The class declares no
     * constructor, so the fields are filled one at a time through setters.
     */
    private String deliveryId;

    public String getBdPicUrl() {
        return bdPicUrl;
    }

    public void setBdPicUrl(String bdPicUrl) {
        this.bdPicUrl = bdPicUrl;
    }

    public String getTruckLoadingWeight() {
        return truckLoadingWeight;
    }

    public void setTruckLoadingWeight(String truckLoadingWeight) {
        this.truckLoadingWeight = truckLoadingWeight;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getTakeDeliveryWeight() {
        return takeDeliveryWeight;
    }

    public void setTakeDeliveryWeight(String takeDeliveryWeight) {
        this.takeDeliveryWeight = takeDeliveryWeight;
    }

    public String getLoadingBillId() {
        return loadingBillId;
    }

    public void setLoadingBillId(String loadingBillId) {
        this.loadingBillId = loadingBillId;
    }

    public String getDeliveryId() {
        return deliveryId;
    }

    public void setDeliveryId(String deliveryId) {
        this.deliveryId = deliveryId;
    }
}
