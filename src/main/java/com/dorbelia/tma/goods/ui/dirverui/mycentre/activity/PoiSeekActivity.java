/*
 * initView uses the "flag" extra as both the title and the search keyword. The search centre is
 * the last known location, or (0,0) without one. PoiAdapter shares poiList and is given the
 * centre. The nearby-search listener replaces poiList's contents and notifies the adapter, and
 * tvEmpty shows whenever the list is empty. A tap builds a geo: URI for the chosen place.
 * onDestroy releases the search.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.belrovio.base.BaseActivity;
import com.belrovio.util.CommonUtil;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.service.LocationService;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.adapter.PoiAdapter;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * Places of one kind near the driver (the "flag" extra: 物流园区, 餐馆, 服务区, 银行, 超市, 停车场,
 * 汽车修理), found by the map's nearby search around the last known location, with name, city,
 * address and distance. Tapping a place hands it to a map app.
 */
public class PoiSeekActivity extends BaseActivity {

    @BindView(R.id.lv_poi)
    ListView lvPoi;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    private PoiSearch poiSearch;
    /**
     * Shared with poiAdapter and the item-click handler; each search result replaces its contents.
     */
    private List<PoiInfo> poiList = new ArrayList<>();
    private PoiAdapter poiAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_poi_seek;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        String flag = getIntent().getStringExtra("flag");
        setTitle(flag);
        BDLocation location = LocationService.getLastLocation();
        // With no location fix the search runs around (0,0), and the adapter gets that same point
        // as its centre.
        LatLng center = location == null ? new LatLng(0, 0) : new LatLng(location.getLatitude(), location.getLongitude());
        poiAdapter = new PoiAdapter(mContext, poiList, center);
        lvPoi.setAdapter(poiAdapter);
        lvPoi.setEmptyView(tvEmpty);
        lvPoi.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openMap(poiList.get(position));
            }
        });
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult result) {
                poiList.clear();
                // A null result, a search error or no places leaves the list empty, so tvEmpty
                // appears.
                if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR && result.getAllPoi() != null) {
                    poiList.addAll(result.getAllPoi());
                }
                poiAdapter.notifyDataSetChanged();
            }
        });
        // Searches within 10000 metres and asks for the first page only; no later page is
        // requested.
        poiSearch.searchNearby(new PoiNearbySearchOption().keyword(flag).location(center).radius(10000).pageNum(0));
    }

    private void openMap(PoiInfo poi) {
        // A place without coordinates is ignored, as no geo: URI can be built for it.
        if (poi.location == null) {
            return;
        }
        // For a place at 31.2, 121.4 named "A B", this gives geo:31.2,121.4?q=A%20B. The name is
        // encoded so spaces or "&" do not break the query.
        Uri uri = Uri.parse("geo:" + poi.location.latitude + "," + poi.location.longitude + "?q=" + Uri.encode(poi.name));
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            CommonUtil.showSingleToast("未安装地图应用");
        }
    }

    @Override
    protected void onDestroy() {
        // poiSearch is created in initView, so this relies on initView having run; the search is
        // released before super.onDestroy.
        poiSearch.destroy();
        super.onDestroy();
    }
}
