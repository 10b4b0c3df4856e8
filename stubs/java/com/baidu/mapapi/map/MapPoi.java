// Stand-in for the Baidu Map SDK clicked map point (com.baidu.mapapi.map.MapPoi), which no registry
// here serves. No map is drawn, so none is ever clicked.
package com.baidu.mapapi.map;

public class MapPoi {
}
