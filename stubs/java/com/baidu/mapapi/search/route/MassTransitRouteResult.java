// Stand-in for the Baidu Map search SDK result type (com.baidu.mapapi.search.route.MassTransitRouteResult),
// which no registry here serves. RoutePlanSearch here never answers with one.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class MassTransitRouteResult extends SearchResult {
}
