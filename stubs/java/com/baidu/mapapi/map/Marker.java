// Stand-in for the Baidu Map SDK marker (com.baidu.mapapi.map.Marker), which no registry here
// serves: keeps the position and icon it was made with.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class Marker extends Overlay {
    private final LatLng position;
    private final BitmapDescriptor icon;

    Marker(LatLng position, BitmapDescriptor icon) {
        this.position = position;
        this.icon = icon;
    }
}
