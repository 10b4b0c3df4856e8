// Stand-in for the Baidu Map SDK camera change factory (com.baidu.mapapi.map.MapStatusUpdateFactory),
// which no registry here serves.
package com.baidu.mapapi.map;

public class MapStatusUpdateFactory {
    public static MapStatusUpdate newMapStatus(MapStatus status) {
        return new MapStatusUpdate(status);
    }
}
