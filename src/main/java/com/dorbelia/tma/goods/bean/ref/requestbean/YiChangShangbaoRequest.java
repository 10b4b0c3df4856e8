/*
 * Mutable request body linking warning detail text to a delivery id and a vehicle number. All
 * three start null, are set separately through setters, and are stored without trimming or checks.
 */
package com.dorbelia.tma.goods.bean.ref.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class YiChangShangbaoRequest extends BaseRequestBean {

    private String warnDetail;
    private String deliveryId;
    /**
     * Nothing here checks that deliveryId and vehicleNum belong together.
     */
    private String vehicleNum;

    public String getWarnDetail() {
        return warnDetail;
    }

    public void setWarnDetail(String warnDetail) {
        this.warnDetail = warnDetail;
    }

    public String getDeliveryId() {
        return deliveryId;
    }

    public void setDeliveryId(String deliveryId) {
        this.deliveryId = deliveryId;
    }

    public String getVehicleNum() {
        return vehicleNum;
    }

    public void setVehicleNum(String vehicleNum) {
        this.vehicleNum = vehicleNum;
    }
}
