// Stand-in for the Baidu Map SDK icon handle (com.baidu.mapapi.map.BitmapDescriptor), which no
// registry here serves: it only names the drawable resource it was made from.
package com.baidu.mapapi.map;

public class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
