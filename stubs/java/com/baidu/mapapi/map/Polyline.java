// Stand-in for the Baidu Map SDK polyline (com.baidu.mapapi.map.Polyline), which no registry here
// serves: keeps the points, width and colour it was made with.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class Polyline extends Overlay {
    private final List<LatLng> points;
    private final int width;
    private final int color;

    Polyline(List<LatLng> points, int width, int color) {
        this.points = new ArrayList<>(points);
        this.width = width;
        this.color = color;
    }
}
