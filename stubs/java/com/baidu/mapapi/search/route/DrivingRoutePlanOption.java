// Stand-in for the Baidu Map search SDK driving request (com.baidu.mapapi.search.route.DrivingRoutePlanOption),
// which no registry here serves: keeps the start and end nodes.
package com.baidu.mapapi.search.route;

public class DrivingRoutePlanOption {
    PlanNode from;
    PlanNode to;

    public DrivingRoutePlanOption from(PlanNode from) {
        this.from = from;
        return this;
    }

    public DrivingRoutePlanOption to(PlanNode to) {
        this.to = to;
        return this;
    }
}
