/*
 * Mutable request bean for a deliveryId with a truckLoadingWeight, a takeDeliveryWeight and a
 * planCarNum. Each is a String set through its setter, and unset ones stay null.
 */
package com.dorbelia.tma.goods.bean.ref.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class JDDDDDetailChangeWeightRequest extends BaseRequestBean {

    private String deliveryId;
    /**
     * Both weights are independent text fields; nothing here compares them or checks that they are
     * numeric.
     */
    private String truckLoadingWeight;
    private String takeDeliveryWeight;
    private String planCarNum;

    public String getDeliveryId() {
        return deliveryId;
    }

    public void setDeliveryId(String deliveryId) {
        this.deliveryId = deliveryId;
    }

    public String getTruckLoadingWeight() {
        return truckLoadingWeight;
    }

    public void setTruckLoadingWeight(String truckLoadingWeight) {
        this.truckLoadingWeight = truckLoadingWeight;
    }

    public String getTakeDeliveryWeight() {
        return takeDeliveryWeight;
    }

    public void setTakeDeliveryWeight(String takeDeliveryWeight) {
        this.takeDeliveryWeight = takeDeliveryWeight;
    }

    public String getPlanCarNum() {
        return planCarNum;
    }

    public void setPlanCarNum(String planCarNum) {
        this.planCarNum = planCarNum;
    }
}
