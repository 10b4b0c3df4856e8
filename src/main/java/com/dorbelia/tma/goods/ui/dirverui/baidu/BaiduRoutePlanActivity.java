/*
 * Shows a three-leg driving route on a Baidu map and lets the user open each leg's end point in an
 * external navigation app. initView reads the addresses and coordinates from the launching Intent
 * and registers three listeners on mRxManager. It then starts one BaiduRoutePlanUtils per leg,
 * each with a tag matching one listener. Each listener appends its points to its own list, and
 * once all three lists hold points, mapScribing joins them into one blue polyline, adds four
 * markers and centres the map at a zoom chosen from lenth. Taps arrive through onViewClicked and
 * go to recentring, the full-screen toggle or the app-choice dialog.
 */
package com.dorbelia.tma.goods.ui.dirverui.baidu;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.belrovio.base.BaseActivity;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.mapapi.overlayutil.DrivingRouteOverlay;
import com.dorbelia.tma.goods.utils.BaiduRoutePlanUtils;
import com.dorbelia.tma.goods.widget.ZoomControlsView;
import com.dorbelia.tma.goods.widget.dialog.AllMapDialog;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class BaiduRoutePlanActivity extends BaseActivity {

    ImageView mIvDingwei;
    ImageView mIvQuanping;
    MapView mMapView = null;
    /**
     * Straight-line distance of leg one plus estimateKm, computed at the end of initView;
     * mapScribing uses it only to pick the zoom level.
     */
    double lenth = 0;
    BaiduMap mBaidumap = null;
    TextView mTvPlaceQudan;
    TextView mTvPlaceQudanSee;
    TextView mTvPlaceStart;
    TextView mTvPlaceStartSee;
    TextView mTvPlaceEnd;
    TextView mTvPlaceEndSee;
    LinearLayout mLlPositionCard;
    ProgressBar mBaiduMapProgressBar;//进度条
    String estimateKm;
    RelativeLayout mBaiduMapHintLayout;

    private boolean isQuanPing = false;//是否是全屏

    private ZoomControlsView zcvZomm;
    private String startLocStr;
    private String getOrderStr;
    private String destinationStr;
    /**
     * Reassigned once per leg, so after initView it holds the third leg's planner, and that is the
     * instance whose Distance is called.
     */
    private BaiduRoutePlanUtils mMapRoutePlanUtils;
    /**
     * Route points for legs one, two and three. mapScribing appends the other two lists onto
     * linePoints1, so after drawing it holds the whole route.
     */
    List<LatLng> linePoints1;
    List<LatLng> linePoints2;
    List<LatLng> linePoints3;
    /**
     * Ends of leg one (startLoc to endLoc), leg two (startLoc1 to endLoc1) and leg three
     * (startLoc2 to endLoc2), read from the Intent extras of the same names.
     */
    LatLng startLoc;
    LatLng endLoc;
    LatLng startLoc1;
    LatLng endLoc1;
    LatLng startLoc2;
    LatLng endLoc2;


    @Override
    public int getLayoutId() {
        return R.layout.activity_baidu_route_plan;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // The listeners are registered before the planners below are created and started; those
        // planners are given the same tag strings.
        initCallback();
        setTitle("线路规划");
        mMapView = findViewById(R.id.map_view);
        mBaidumap = mMapView.getMap();
        mMapView.showZoomControls(false);
        zcvZomm = findViewById(R.id.zcv_zoom);
        zcvZomm.setMapView(mMapView);
        linePoints1 = new ArrayList<>();
        linePoints2 = new ArrayList<>();
        linePoints3 = new ArrayList<>();
        startLocStr = getIntent().getStringExtra("startLocStr");
        getOrderStr = getIntent().getStringExtra("getOrderStr");
        destinationStr = getIntent().getStringExtra("destinationStr");

        mTvPlaceQudan.setText("取：" + getOrderStr);
        mTvPlaceStart.setText("起：" + startLocStr);
        mTvPlaceEnd.setText("终：" + destinationStr);

        estimateKm = getIntent().getStringExtra("estimateKm");
        // startLoc and endLoc must be present in the Intent, because getParcelableExtra returns
        // null for a missing key and their coordinates are dereferenced when lenth is computed.
        startLoc = getIntent().getParcelableExtra("startLoc");
        endLoc = getIntent().getParcelableExtra("endLoc");
        mMapRoutePlanUtils = new BaiduRoutePlanUtils(startLoc, endLoc,"MY_ROUTE_PLAN_START");
        mMapRoutePlanUtils.init();

        startLoc1 = getIntent().getParcelableExtra("startLoc1");
        endLoc1 = getIntent().getParcelableExtra("endLoc1");
        mMapRoutePlanUtils = new BaiduRoutePlanUtils(startLoc1, endLoc1,"MY_ROUTE_PLAN_TAKE");
        mMapRoutePlanUtils.init();

        startLoc2 = getIntent().getParcelableExtra("startLoc2");
        endLoc2 = getIntent().getParcelableExtra("endLoc2");
        mMapRoutePlanUtils = new BaiduRoutePlanUtils(startLoc2, endLoc2,"MY_ROUTE_PLAN_COLLECT");
        mMapRoutePlanUtils.init();

         // With a Distance of 40 and estimateKm "25.5", lenth becomes 65.5. A missing estimateKm
         // makes parseDouble throw NullPointerException, and a non-numeric one throws
         // NumberFormatException.
         lenth = mMapRoutePlanUtils.Distance(startLoc.latitude, startLoc.longitude,endLoc.latitude, endLoc.longitude);
         double km = Double.parseDouble(estimateKm);
         lenth = lenth +km;
    }

    private void initCallback() {
        // Each listener appends its leg and draws only when all three lists are non-empty, so
        // whichever leg arrives last triggers mapScribing. A leg delivered as an empty list leaves
        // drawing pending.
        mRxManager.on("MY_ROUTE_PLAN_START", new Action1<List<LatLng>>() {
            @Override
            public void call(List<LatLng> list) {
                linePoints1.addAll(list);
                if (linePoints1.size() > 0 && linePoints2.size() > 0
                        && linePoints3.size() > 0) {
                    mapScribing();
                }
            }
        });
        mRxManager.on("MY_ROUTE_PLAN_TAKE", new Action1<List<LatLng>>() {
            @Override
            public void call(List<LatLng> list) {
                linePoints2.addAll(list);
                if (linePoints1.size() > 0 && linePoints2.size() > 0
                        && linePoints3.size() > 0) {
                    mapScribing();
                }
            }
        });
        mRxManager.on("MY_ROUTE_PLAN_COLLECT", new Action1<List<LatLng>>() {
            @Override
            public void call(List<LatLng> list) {
                linePoints3.addAll(list);
                if (linePoints1.size() > 0 && linePoints2.size() > 0
                        && linePoints3.size() > 0) {
                    mapScribing();
                }
            }
        });
    }

    /**
     * Each "see" button opens the end of a leg, named with the address its line shows: the pick-up
     * line uses endLoc (leg one), the start line endLoc1 (leg two) and the end line endLoc2 (leg
     * three).
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_dingwei:
                dingwei();
                break;
            case R.id.iv_quanping:
                showBigMap();
                break;
            case R.id.tv_place_end_see:
                openMapDialog(endLoc2.latitude, endLoc2.longitude, destinationStr);
                break;
            case R.id.tv_place_qudan_see:
                openMapDialog(endLoc.latitude, endLoc.longitude, getOrderStr);
                break;
            case R.id.tv_place_start_see:
                openMapDialog(endLoc1.latitude, endLoc1.longitude, startLocStr);
                break;
        }
    }

    /**
     * The arguments are final so the anonymous listener can capture them. Each of the dialog's
     * three choices hands the same point and name to one launcher, and the negative button only
     * dismisses.
     */
    private void openMapDialog(final double lat, final double lon, final String place) {
        AllMapDialog.Builder builder = new AllMapDialog.Builder(mContext);
        builder.setJ_or_d(0).setmStatus("").setListener(new AllMapDialog.MyItemClickListener() {
            @Override
            public void gaoDeClick() {
                goToGaodeMap(lat, lon, place);
            }
            @Override
            public void baiDuClick() {
                goToBaiduMap(lat, lon, place);
            }
            @Override
            public void tengXunClick() {
                goToTencentMap(lat, lon, place);
            }
        }).setYunFei("");
        builder.setNegativeButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }


    /**
     * Requires all three lists to be non-empty, which the listeners check, since get(0) and
     * get(size - 1) throw on an empty list.
     */
    public void mapScribing() {

        // Marker positions are read before concatenation: the start and end of leg one, then the
        // ends of legs two and three. After the addAll calls, the last element of linePoints1
        // would be leg three's end instead.
        LatLng latLng1 = linePoints1.get(0);

        LatLng latLng2 = linePoints1.get(linePoints1.size() - 1);

        LatLng latLng3 = linePoints2.get(linePoints2.size() - 1);

        LatLng latLng4 = linePoints3.get(linePoints3.size() - 1);

        // Concatenation changes linePoints1 itself, so the single polyline runs through leg one,
        // then leg two, then leg three.
        linePoints1.addAll(linePoints2);
        linePoints1.addAll(linePoints3);
        OverlayOptions ooPolyLine = new PolylineOptions().width(5).color(Color.BLUE).points(linePoints1);
        Polyline mPolyline = (Polyline) mBaidumap.addOverlay(ooPolyLine);

        BitmapDescriptor ic1 = BitmapDescriptorFactory.fromResource(R.drawable.map_now);
        BitmapDescriptor ic2 = BitmapDescriptorFactory.fromResource(R.drawable.map_qu);
        BitmapDescriptor ic3 = BitmapDescriptorFactory.fromResource(R.drawable.map_zhuang);
        BitmapDescriptor ic4 = BitmapDescriptorFactory.fromResource(R.drawable.map_shou);

        OverlayOptions option1 = new MarkerOptions().position(latLng1).icon(ic1);
        OverlayOptions option2 = new MarkerOptions().position(latLng2).icon(ic2);
        OverlayOptions option3 = new MarkerOptions().position(latLng3).icon(ic3);
        OverlayOptions option4 = new MarkerOptions().position(latLng4).icon(ic4);

        mBaidumap.addOverlay(option1);
        mBaidumap.addOverlay(option2);
        mBaidumap.addOverlay(option3);
        mBaidumap.addOverlay(option4);

        // The hint layout is hidden only here, so it stays visible until all three legs have been
        // drawn.
        mBaiduMapHintLayout.setVisibility(View.GONE);
        int size = linePoints1.size();
        // The zoom is 11 below 100, 9 up to 300, 8 up to 600, 7 up to 1000 and 6 beyond; a lenth
        // of 450 gives 8. A value of exactly 100, 300, 600 or 1000 matches no branch and keeps the
        // default of 9.
        int zoomInt = 9;
        //把瞄点移动到线路中间点
        if (lenth<100){
            zoomInt = 11;
        }else if (lenth>100&&lenth<300){
            zoomInt = 9;
        }else if (lenth>300&&lenth<600){
            zoomInt = 8;
        }else if (lenth>600&&lenth<1000){
            zoomInt = 7;
        }else if (lenth>1000){
            zoomInt = 6;
        }
        // Centres on the middle element of the joined list by index, not by distance: with 7
        // points it targets index 3.
        MapStatus mMapStatus = new MapStatus.Builder()
                .target(linePoints1.get(size / 2))
                .zoom(zoomInt)
                .build();
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        mBaidumap.setMapStatus(mMapStatusUpdate);

    }

    /**
     * 自定义驾车图标路径规划
     */
    private class MyDrivingRouteOverlay extends DrivingRouteOverlay {

        public MyDrivingRouteOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public BitmapDescriptor getStartMarker() {
            return BitmapDescriptorFactory.fromResource(R.drawable.icon_st);//设置起始点
        }

        @Override
        public BitmapDescriptor getTerminalMarker() {
            return BitmapDescriptorFactory.fromResource(R.drawable.icon_en);//设置终点点
        }
    }

    @Override
    protected void onPause() {
        // Forwards the activity's pause, resume and destroy to mMapView, as the map SDK expects,
        // and tears the map view down in onDestroy.
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mMapView.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        mMapView.onDestroy();

        super.onDestroy();
    }

    /**
     * Centres on the first route point at zoom 15, or on startLoc, where leg one begins, while no
     * route has arrived.
     */
    private void dingwei() {
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(linePoints1.isEmpty() ? startLoc : linePoints1.get(0)).zoom(15.0f);
        mBaidumap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    private void showBigMap() {
        // The first tap hides the address card and swaps the icon, and the next tap restores both;
        // isQuanPing tracks which state is showing.
        if (isQuanPing) {
            mLlPositionCard.setVisibility(View.VISIBLE);
            mIvQuanping.setImageResource(R.drawable.transport_quanping);
            isQuanPing = false;
        } else {
            mLlPositionCard.setVisibility(View.GONE);
            mIvQuanping.setImageResource(R.drawable.transport_suoxiao);
            isQuanPing = true;
        }
    }



    private void goToGaodeMap(double lat, double lon, String place) {
        // Builds a navi URI that takes lat and lon straight from the double values and URL-encodes
        // the keyword so spaces and Chinese text survive in the query. dev=0 and style=2 are
        // passed unchanged.
        StringBuffer stringBuffer = new StringBuffer("androidamap://navi?sourceApplication=")
                .append("amap");

        stringBuffer.append("&lat=")
                .append(lat)
                .append("&lon=")
                .append(lon)
                .append("&keywords="+Uri.encode(place))
                .append("&dev=")
                .append(0)
                .append("&style=")
                .append(2);

        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(stringBuffer.toString()));
        // setPackage limits resolution to that one package, so if it is not installed
        // startActivity throws ActivityNotFoundException instead of offering another app.
        intent.setPackage("com.autonavi.minimap");
        startActivity(intent);
    }

    private void goToBaiduMap(double lat, double lon, String place) {
        Intent intent = new Intent();
        // Writes the destination as latlng:lat,lon|name: followed by the encoded place, requests
        // driving mode and sends this app's package name as src.
        intent.setData(Uri.parse("baidumap://map/direction?destination=latlng:"
                + lat + "," + lon + "|name:"+Uri.encode(place)+"&mode=driving&src="
                +getPackageName()));
        startActivity(intent); //启动调用
    }

    private void goToTencentMap(double lat, double lon, String place) {
        // Puts the coordinate pair into tocoord as lat,lon and the encoded place into to. No
        // package is set here, so any app handling the scheme may respond.
        StringBuffer stringBuffer  = new StringBuffer("qqmap://map/routeplan?type=drive")
                .append("&tocoord=")
                .append(lat)
                .append(",")
                .append(lon)
                .append("&to="+Uri.encode(place))
                .append("&referer=YOUR_TENCENT_MAP_KEY");
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(stringBuffer.toString()));
        startActivity(intent);
    }
}
