/*
 * Carries the routeId of one route, set once by the constructor, with no accessors.
 */
package com.dorbelia.tma.goods.bean.driver.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class RouteUpdateRequest extends BaseRequestBean {

    private String routeId;

    public RouteUpdateRequest(String routeId) {
        this.routeId = routeId;
    }
}
