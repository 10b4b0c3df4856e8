/*
 * Carries a vehicle audit id as an int, so an id beyond 2147483647 cannot be represented.
 */
package com.dorbelia.tma.goods.bean.ref.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class VehicleUndoYearDateRequest extends BaseRequestBean {

    private int vehicleAuditId;

    public VehicleUndoYearDateRequest(int vehicleAuditId) {
        this.vehicleAuditId = vehicleAuditId;
    }
}
