// Stand-in for the Baidu Map search SDK route end point (com.baidu.mapapi.search.route.PlanNode),
// which no registry here serves: keeps the location.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;

public class PlanNode {
    final LatLng location;

    private PlanNode(LatLng location) {
        this.location = location;
    }

    public static PlanNode withLocation(LatLng location) {
        return new PlanNode(location);
    }
}
