// Stand-in for the Baidu Map search SDK driving result (com.baidu.mapapi.search.route.DrivingRouteResult),
// which no registry here serves: RoutePlanSearch answers with one that has no route lines and the
// error RESULT_NOT_FOUND.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class DrivingRouteResult extends SearchResult {
    private final List<DrivingRouteLine> routeLines = new ArrayList<>();

    public List<DrivingRouteLine> getRouteLines() {
        return routeLines;
    }
}
