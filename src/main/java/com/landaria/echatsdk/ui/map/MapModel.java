/*
 * Plain state holder for the map search. MapPresenter reads the location, search text, keyword and
 * page number from it to build each POI query, and advances or resets the page number. Until set,
 * location and keyword are null, and page and zoom are 0.
 */
package com.landaria.echatsdk.ui.map;

import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;
import com.landaria.echatsdk.core.base.mvp.BaseModel;

public class MapModel extends BaseModel implements MapContract.MapModelContract {

    public LatLng location;
    public float zoomLevel;
    public String keyword;
    public String searchText = "";
    public int pageNum;

    @Override
    public void onCreate() {

    }

    @Override
    public void setLocation(LatLng location) {
        this.location = location;
    }

    @Override
    public LatLng getLocation() {
        return location;
    }

    @Override
    public int getPageNum() {
        return pageNum;
    }

    @Override
    public String getSearchText() {
        return searchText;
    }

    @Override
    public float getZoomLevel() {
        return zoomLevel;
    }

    @Override
    public void setZoomLevel(float zoomLevel) {
        this.zoomLevel = zoomLevel;
    }

    @Override
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void setSearchText(String searchText) {
        // Null and empty text both become "", so getSearchText never returns null, matching the
        // field's initial value.
        if (TextUtils.isEmpty(searchText)) {
            this.searchText = "";
        } else {
            this.searchText = searchText;
        }
    }

    @Override
    public String getKeyword() {
        return this.keyword;
    }

    @Override
    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }
}
