/*
 * Sends one type string, fixed at construction and with no getter.
 */
package com.dorbelia.tma.goods.bean.ref.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class CargoTypeRequest extends BaseRequestBean {

    private String type;

    public CargoTypeRequest(String type) {
        this.type = type;
    }
}
