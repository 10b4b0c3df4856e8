// Stand-in for the Baidu Map SDK icon factory (com.baidu.mapapi.map.BitmapDescriptorFactory), which
// no registry here serves: wraps a drawable resource id; nothing is decoded.
package com.baidu.mapapi.map;

public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
