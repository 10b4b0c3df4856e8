package com.dorbelia.tma.goods.utils;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.belrovio.baserx.RxBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Plans one driving leg and posts its points on the RxBus under the tag given to the
 * constructor, as a List&lt;LatLng&gt;. The points are those of the first route line found, step
 * by step. A failed search, or a leg with a missing end, posts an empty list.
 */
public class BaiduRoutePlanUtils implements OnGetRoutePlanResultListener {
    /**
     * Earth radius in kilometres.
     */
    private static final double EARTH_RADIUS_KM = 6378.137;

    private final LatLng startLoc;
    private final LatLng endLoc;
    private final String tag;
    private RoutePlanSearch mSearch;

    public BaiduRoutePlanUtils(LatLng startLoc, LatLng endLoc, String tag) {
        this.startLoc = startLoc;
        this.endLoc = endLoc;
        this.tag = tag;
    }

    /**
     * Starts the driving search. The result arrives in onGetDrivingRouteResult.
     */
    public void init() {
        if (startLoc == null || endLoc == null) {
            RxBus.getInstance().post(tag, new ArrayList<LatLng>());
            return;
        }
        mSearch = RoutePlanSearch.newInstance();
        mSearch.setOnGetRoutePlanResultListener(this);
        mSearch.drivingSearch(new DrivingRoutePlanOption()
                .from(PlanNode.withLocation(startLoc))
                .to(PlanNode.withLocation(endLoc)));
    }

    /**
     * Straight-line distance in kilometres between two points given as latitude, longitude.
     */
    public double Distance(double lat1, double lng1, double lat2, double lng2) {
        double radLat1 = Math.toRadians(lat1);
        double radLat2 = Math.toRadians(lat2);
        double dLat = radLat1 - radLat2;
        double dLng = Math.toRadians(lng1) - Math.toRadians(lng2);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * EARTH_RADIUS_KM * Math.asin(Math.min(1.0, Math.sqrt(h)));
    }

    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult result) {
        List<LatLng> points = new ArrayList<>();
        if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR && result.getRouteLines() != null) {
            for (DrivingRouteLine line : result.getRouteLines()) {
                if (line == null || line.getAllStep() == null) {
                    continue;
                }
                for (DrivingRouteLine.DrivingStep step : line.getAllStep()) {
                    if (step != null && step.getWayPoints() != null) {
                        points.addAll(step.getWayPoints());
                    }
                }
                break;
            }
        }
        RxBus.getInstance().post(tag, points);
        if (mSearch != null) {
            mSearch.destroy();
            mSearch = null;
        }
    }

    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult result) {
    }

    @Override
    public void onGetTransitRouteResult(TransitRouteResult result) {
    }

    @Override
    public void onGetMassTransitRouteResult(MassTransitRouteResult result) {
    }

    @Override
    public void onGetIndoorRouteResult(IndoorRouteResult result) {
    }

    @Override
    public void onGetBikingRouteResult(BikingRouteResult result) {
    }
}
