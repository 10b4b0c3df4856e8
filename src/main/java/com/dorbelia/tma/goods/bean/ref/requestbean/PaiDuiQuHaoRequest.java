/*
 * Mutable request bean for a deliveryId with an end point given as latitude and longitude doubles,
 * each set through its setter.
 */
package com.dorbelia.tma.goods.bean.ref.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class PaiDuiQuHaoRequest extends BaseRequestBean {

    private String deliveryId;
    /**
     * Unset coordinates read as 0.0, which is also a valid coordinate, so an unset value and a
     * real zero look the same.
     */
    private double endPlateLat;
    private double endPlateLng;

    public String getDeliveryId() {
        return deliveryId;
    }

    public void setDeliveryId(String deliveryId) {
        this.deliveryId = deliveryId;
    }

    public double getEndPlateLat() {
        return endPlateLat;
    }

    public void setEndPlateLat(double endPlateLat) {
        this.endPlateLat = endPlateLat;
    }

    public double getEndPlateLng() {
        return endPlateLng;
    }

    public void setEndPlateLng(double endPlateLng) {
        this.endPlateLng = endPlateLng;
    }
}
