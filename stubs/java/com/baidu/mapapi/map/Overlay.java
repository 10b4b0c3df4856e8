// Stand-in for the Baidu Map SDK overlay base (com.baidu.mapapi.map.Overlay), which no registry here
// serves: an item kept on a BaiduMap, never drawn.
package com.baidu.mapapi.map;

public abstract class Overlay {
}
