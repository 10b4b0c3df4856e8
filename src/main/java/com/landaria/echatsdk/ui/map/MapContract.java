/*
 * Splits the map screen into three roles: model state (location, zoom, search text, keyword and
 * page number), view operations, and presenter actions. MapModel implements the model role and
 * MapPresenter the action role.
 */
package com.landaria.echatsdk.ui.map;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;

import com.amap.api.maps.model.LatLng;
import com.landaria.echatsdk.model.MapPoi;

import java.util.List;

public interface MapContract {

    interface MapModelContract {

         void setLocation(LatLng location);

         LatLng getLocation();

         int getPageNum();

         String getSearchText();

         float getZoomLevel() ;

         void setZoomLevel(float zoomLevel);

         void setKeyword(String keyword);

        void setSearchText(String searchText);

         String getKeyword();

         void setPageNum(int pageNum);

    }

    interface MapViewContract {

        void restoreState(Bundle savedInstanceState);

        void setTitle(CharSequence title);

        boolean onCreateMenu(Menu menu);

        boolean onMenuItemSelected(MenuItem item);

        void saveState(Bundle outState);

        void onLowMemory();

        /**
         * refreshPois delivers its results through appendPois, while loadNextPage uses showPois.
         */
        void appendPois(List<MapPoi> result);

        List<MapPoi> getPois();

        boolean dispatchTouchEvent(MotionEvent ev);

        /**
         * MapPresenter uses this to choose a 50000 m search radius instead of 5000 m.
         */
        boolean isWideRange();

        void showPois(List<MapPoi> items);

        void refreshView();
    }

    interface MapPresenterActions {

        void refreshPois();

        void loadNextPage();

        void cancelLoad();

    }
}
