// Stand-in for the Baidu Map search SDK point of interest (com.baidu.mapapi.search.core.PoiInfo),
// which no registry here serves: a plain holder of name, address, city and location.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
    public String name;
    public String address;
    public String city;
    public LatLng location;
}
