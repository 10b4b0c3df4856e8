// Stand-in for the Baidu Map SDK overlay options (com.baidu.mapapi.map.OverlayOptions), which no
// registry here serves: each kind of options makes the overlay that keeps its values.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    abstract Overlay createOverlay();
}
