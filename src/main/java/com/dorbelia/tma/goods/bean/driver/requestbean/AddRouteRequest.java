package com.dorbelia.tma.goods.bean.driver.requestbean;

import com.belrovio.basebean.BaseRequestBean;

/**
 * A frequently run route of the driver (driverRoute/c): start, destination and the company it
 * belongs to (optional).
 */
public class AddRouteRequest extends BaseRequestBean {

    private String startPlace;
    private String endPlace;
    private String companyId;
    private String companyName;

    public AddRouteRequest(String startPlace, String endPlace, String companyId, String companyName) {
        this.startPlace = startPlace;
        this.endPlace = endPlace;
        this.companyId = companyId;
        this.companyName = companyName;
    }
}
