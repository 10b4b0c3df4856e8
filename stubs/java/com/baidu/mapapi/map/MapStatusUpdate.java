// Stand-in for the Baidu Map SDK camera change (com.baidu.mapapi.map.MapStatusUpdate), which no
// registry here serves: carries the MapStatus to apply.
package com.baidu.mapapi.map;

public class MapStatusUpdate {
    final MapStatus mapStatus;

    MapStatusUpdate(MapStatus mapStatus) {
        this.mapStatus = mapStatus;
    }
}
