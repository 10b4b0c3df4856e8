/*
 * Carries a status value for the vehicle named by vehicleId. The constructor takes status before
 * vehicleId, the reverse of the field order, so swapped arguments still compile. Only status can
 * be read or replaced later.
 */
package com.dorbelia.tma.goods.bean.driver.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class AngentVehicleStatusRequest extends BaseRequestBean {

    private String vehicleId;
    private String status;

    public AngentVehicleStatusRequest(String status, String vehicleId) {
        this.status = status;
        this.vehicleId = vehicleId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
