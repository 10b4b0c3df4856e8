// Stand-in for the Baidu Map POI search callback
// (com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener), which no registry here serves.
package com.baidu.mapapi.search.poi;

public interface OnGetPoiSearchResultListener {
    void onGetPoiResult(PoiResult result);
}
