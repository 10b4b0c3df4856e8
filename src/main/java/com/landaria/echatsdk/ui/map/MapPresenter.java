/*
 * Runs AMap POI searches on an IO thread through ThreadUtils and hands the results to MapUIView.
 * Each search reads location, search text, keyword and page number from MapModel. refreshPois
 * restarts at page 1 and appends results. loadNextPage advances the page and shows its results
 * after dropping a repeat of the single item already shown. Only the refresh task is stored in
 * loadTask, so cancelLoad reaches that task and not a next-page load.
 */
package com.landaria.echatsdk.ui.map;

import android.text.TextUtils;
import android.util.Log;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.landaria.echatsdk.core.base.mvp.BasePresenter;
import com.landaria.echatsdk.core.utils.LogUtils;
import com.landaria.echatsdk.core.utils.ThreadUtils;
import com.landaria.echatsdk.model.MapPoi;

import java.util.ArrayList;
import java.util.List;

public class MapPresenter extends BasePresenter<MapUIView> implements MapContract.MapPresenterActions {

    public ThreadUtils.Task loadTask;
    public boolean searching;

    @Override
    public void onBindView() {

    }

    public void refreshPois() {
        MapModel mapModel = getModel(MapModel.class);
        // The page is reset before the task starts, so getCurrentPois reads page 1 in the
        // background.
        mapModel.setPageNum(1);
        // An earlier refresh that is still running is cancelled before loadTask is overwritten;
        // otherwise the reference would be lost and cancelLoad could no longer reach it.
        if (loadTask != null && !loadTask.isCanceled() && !loadTask.isDone()) {
            ThreadUtils.cancel(loadTask);
        }
        loadTask = new ThreadUtils.Task<List<MapPoi>>() {

            @Override
            public List<MapPoi> doInBackground() throws Throwable {
                return getCurrentPois();
            }

            @Override
            public void onFail(Throwable throwable) {
                // Clearing loadTask on failure or cancel means a later refresh or cancelLoad finds
                // nothing left to cancel.
                loadTask = null;
                LogUtils.eTag("EChat_MVP", throwable);
            }

            @Override
            public void onCancel() {
                loadTask = null;
            }

            @Override
            public void onSuccess(List<MapPoi> result) {
                getView().appendPois(result);
                getView().refreshView();
            }
        };
        // searchPois blocks on the network, hence the IO executor rather than the calling thread.
        ThreadUtils.executeByIo(loadTask);


    }

    @Override
    public void cancelLoad() {
        if (loadTask != null) {
            ThreadUtils.cancel(loadTask);
        }
    }

    /**
     * The model page is 1-based, as AMap's query page is.
     */
    public final List<MapPoi> getCurrentPois() {
        MapModel mapModel = getModel(MapModel.class);
        return searchPois(mapModel.getPageNum());
    }

    public void loadNextPage() {
        MapModel mapModel = getModel(MapModel.class);
        // Example: after a refresh the page is 1, and this call sets it to 2 before searching. On
        // failure it stays at 2, so the next call asks for page 3.
        mapModel.setPageNum(mapModel.getPageNum() + 1);

        ThreadUtils.executeByIo(new ThreadUtils.Task<List<MapPoi>>() {
            @Override
            public List<MapPoi> doInBackground() throws Throwable {
                return getCurrentPois();
            }

            @Override
            public void onSuccess(List<MapPoi> result) {
                // When the view holds exactly one POI and the new page begins with a POI of the
                // same non-empty title, that first result is dropped. For example, shown ["Park"]
                // and results ["Park","Cafe"] leave ["Cafe"].
                if (getView().getPois().size() == 1) {
                    if (result.size() > 0) {
                        if (!TextUtils.isEmpty(getView().getPois().get(0).title)) {
                            if (getView().getPois().get(0).title.equals(result.get(0).title)) {
                                result.remove(result.get(0));
                            }
                        }
                    }
                }
                getView().showPois(result);
                getView().refreshView();
            }

            @Override
            public void onFail(Throwable throwable) {
                LogUtils.eTag("EChat_MVP", throwable);
                // The view is refreshed even on failure, with no new items.
                getView().refreshView();
            }

            @Override
            public void onCancel() {

            }
        });

    }

    public final List<MapPoi> searchPois(int pageNum) {
        MapModel mapModel = getModel(MapModel.class);
        ArrayList<MapPoi> list = new ArrayList<MapPoi>();
        // Built from the model's search text, the fixed type-code list as given, and the model's
        // keyword; results come 20 per page.
        PoiSearch.Query query = new PoiSearch.Query(mapModel.getSearchText(), "01|02|03|04|05|06|07|08|09|10|11|12|13|14|1600|1604|1605|1606|17|20", mapModel.getKeyword());
        query.setPageSize(20);
        query.setPageNum(pageNum);

        LatLng locationLl = mapModel.getLocation();
        LatLonPoint searchLatlonPoint = toLatLonPoint(locationLl);
        if (searchLatlonPoint != null) {
            PoiSearch poiSearch = new PoiSearch(getView().getActivity(), query);
            // The radius is in metres: 5000 normally and 50000 when the view reports a wide range.
            // The true argument asks AMap to sort results by distance.
            if (!getView().isWideRange()) {
                poiSearch.setBound(new PoiSearch.SearchBound(searchLatlonPoint, 5000, true));
            } else {
                poiSearch.setBound(new PoiSearch.SearchBound(searchLatlonPoint, 50000, true));
            }
            try {
                // searchPOI is AMap's synchronous call, which is why this method is run only from
                // background tasks.
                PoiResult poiResult = poiSearch.searchPOI();
                // A result without a query adds nothing, and an AMapException from searchPOI is
                // only logged. Both cases return an empty list, which callers treat as a success.
                if (null != poiResult.getQuery()) {  // 搜索poi的结果
                    poiResult.getSearchSuggestionCitys();
                    for (PoiItem poiItem : poiResult.getPois()) {
                        MapPoi mapPoi = new MapPoi();
                        mapPoi.title = poiItem.getTitle();
                        mapPoi.address = poiItem.getSnippet();
                        mapPoi.category = poiItem.getTypeDes();
                        mapPoi.tel = poiItem.getTel();
                        mapPoi.provinceName = poiItem.getProvinceName();
                        mapPoi.adName = poiItem.getAdName();
                        mapPoi.cityName = poiItem.getCityName();
                        mapPoi.businessArea = poiItem.getBusinessArea();
                        mapPoi.latitude = poiItem.getLatLonPoint().getLatitude();
                        mapPoi.longitude = poiItem.getLatLonPoint().getLongitude();
                        list.add(mapPoi);
                    }
                }
            } catch (AMapException e) {
                Log.e("EChat_MVP", "doSearchQuery: ", e);
            }
        }
        return list;
    }

    /**
     * Copies latitude and longitude from the maps LatLng into the search API's LatLonPoint.
     */
    public static LatLonPoint toLatLonPoint(LatLng latLng) {
        return new LatLonPoint(latLng.latitude, latLng.longitude);
    }
}
