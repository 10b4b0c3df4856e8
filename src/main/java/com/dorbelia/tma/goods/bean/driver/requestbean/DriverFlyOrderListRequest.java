package com.dorbelia.tma.goods.bean.driver.requestbean;

import com.belrovio.basebean.BaseRequestBean;

/**
 * One page of the driver's fly orders: valType "0" those waiting for the driver, "1" those
 * already accepted or void.
 */
public class DriverFlyOrderListRequest extends BaseRequestBean {

    private String valType;
    private int page;
    private int sizePerPage;

    public DriverFlyOrderListRequest(String valType, int page, int sizePerPage) {
        this.valType = valType;
        this.page = page;
        this.sizePerPage = sizePerPage;
    }
}
