package com.dorbelia.tma.goods.bean.driver.requestbean;

import com.belrovio.basebean.BaseRequestBean;

/**
 * Searches the ownership companies (ownershipcompany/l) by name; an empty name lists all.
 */
public class ScreenCompanyRequest extends BaseRequestBean {

    private String name;

    public ScreenCompanyRequest(String name) {
        this.name = name;
    }
}
