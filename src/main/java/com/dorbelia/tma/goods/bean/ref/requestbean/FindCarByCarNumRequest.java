/*
 * Request bean carrying one vehicleNum, set only through the constructor and never exposed by an
 * accessor.
 */
package com.dorbelia.tma.goods.bean.ref.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class FindCarByCarNumRequest extends BaseRequestBean {

    private String vehicleNum;

    public FindCarByCarNumRequest(String vehicleNum) {
        this.vehicleNum = vehicleNum;
    }
}
