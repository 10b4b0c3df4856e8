package com.dorbelia.tma.goods.mapapi.overlayutil;

import android.graphics.Color;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.DrivingRouteLine;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a driving route found by the Baidu route search on a BaiduMap: the way points of all its
 * steps as one blue line, with markers on its first and last point when getStartMarker /
 * getTerminalMarker give an icon (subclasses override them). zoomToSpan centres the map on the route at a zoom
 * level that fits it.
 */
public class DrivingRouteOverlay {
    private final BaiduMap mBaiduMap;
    private DrivingRouteLine mRouteLine;

    public DrivingRouteOverlay(BaiduMap baiduMap) {
        mBaiduMap = baiduMap;
    }

    public void setData(DrivingRouteLine routeLine) {
        mRouteLine = routeLine;
    }

    public BitmapDescriptor getStartMarker() {
        return null;
    }

    public BitmapDescriptor getTerminalMarker() {
        return null;
    }

    private List<LatLng> points() {
        List<LatLng> points = new ArrayList<>();
        if (mRouteLine == null || mRouteLine.getAllStep() == null) {
            return points;
        }
        for (DrivingRouteLine.DrivingStep step : mRouteLine.getAllStep()) {
            if (step != null && step.getWayPoints() != null) {
                points.addAll(step.getWayPoints());
            }
        }
        return points;
    }

    public void addToMap() {
        if (mBaiduMap == null || mRouteLine == null) {
            return;
        }
        List<LatLng> points = points();
        if (points.size() >= 2) {
            mBaiduMap.addOverlay(new PolylineOptions().width(10).color(Color.parseColor("#508AF0")).points(points));
        }
        if (!points.isEmpty() && getStartMarker() != null) {
            mBaiduMap.addOverlay(new MarkerOptions().position(points.get(0)).icon(getStartMarker()));
        }
        if (!points.isEmpty() && getTerminalMarker() != null) {
            mBaiduMap.addOverlay(new MarkerOptions().position(points.get(points.size() - 1)).icon(getTerminalMarker()));
        }
    }

    public void zoomToSpan() {
        List<LatLng> points = points();
        if (mBaiduMap == null || points.isEmpty()) {
            return;
        }
        double minLat = 90, maxLat = -90, minLng = 180, maxLng = -180;
        for (LatLng p : points) {
            minLat = Math.min(minLat, p.latitude);
            maxLat = Math.max(maxLat, p.latitude);
            minLng = Math.min(minLng, p.longitude);
            maxLng = Math.max(maxLng, p.longitude);
        }
        double span = Math.max(maxLat - minLat, maxLng - minLng);
        // Each zoom level halves the visible span; level 3 shows about the whole country (~45°).
        float zoom = span <= 0 ? 18f : (float) Math.max(3, Math.min(18, 3 + Math.log(45 / span) / Math.log(2)));
        MapStatus status = new MapStatus.Builder()
                .target(new LatLng((minLat + maxLat) / 2, (minLng + maxLng) / 2))
                .zoom(zoom)
                .build();
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(status));
    }
}
