/*
 * Pairs an annual date string with a picture URL string, both set in the constructor, with neither
 * format validated.
 */
package com.dorbelia.tma.goods.bean.ref.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class VehicleDateToApplyForRequest extends BaseRequestBean {

    private String annualDate;
    private String picUrl;

    public VehicleDateToApplyForRequest(String annualDate, String picUrl) {
        this.annualDate = annualDate;
        this.picUrl = picUrl;
    }
}
