/*
 * Wraps a Baidu MapView inflated from a layout and draws a driving route between two coordinates
 * on it. createView must run first, because it sets mBaidumap, which routePlan uses. routePlan
 * then starts an asynchronous driving search with this object as the listener.
 * onGetDrivingRouteResult draws the first non-null route line through a DrivingRouteOverlay and
 * zooms to it. While the route loads, a hint panel with a progress bar is shown and later hidden
 * through sendSetHintMsg, the SET_HINT handler and setHint.
 */
package com.dorbelia.tma.goods.widget;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.belrovio.util.CommonUtil;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.mapapi.overlayutil.DrivingRouteOverlay;

public class BaiduRoutePlanLayout implements BaiduMap.OnMapClickListener, OnGetRoutePlanResultListener, BaiduMap.OnMarkerClickListener {
    /**
     * Message code that the handler recognises as a hint update.
     */
    private final static int SET_HINT = 13021;
    private Context mContext;
    public MapView mMapView = null;    // 地图View
    public BaiduMap mBaidumap = null;
    /**
     * Last route line drawn; routePlan resets it to null.
     */
    private RouteLine route = null;
    private RoutePlanSearch mSearch = null; // 搜索模块
    private TextView mapHintTextView; // 地图显示提示框
    private RelativeLayout baiduMapHintLayout; // 地图提示整体布局
    private ProgressBar bdMapProgressBar; // 地图等待框
    private LatLng startLoc;  // 出发地经纬度
    private LatLng endLoc;  // 目的地经纬度
    private String driverName;

    private PlanNode stNode;
    private PlanNode enNode;


    /**
     * Only the context is stored; the coordinates and place names are passed again to routePlan.
     */
    public BaiduRoutePlanLayout(Context context, LatLng sLoc, LatLng eLoc, String sLocStr, String eLocStr) {
        mContext = context;
    }

    /**
     * Inflates the map layout without attaching it to container, looks up the map and hint views,
     * and registers this object for map and marker clicks. The caller must add the returned view
     * itself.
     */
    public View createView(ViewGroup container) {
        LayoutInflater factory = LayoutInflater.from(mContext);
        View contentView = factory.inflate(R.layout.activity_baidu_map, container, false);


        // 初始化地图
        mMapView = contentView.findViewById(R.id.baidu_map_View);
        mapHintTextView = contentView.findViewById(R.id.baidu_map_hint);
        baiduMapHintLayout = contentView.findViewById(R.id.baidu_map_hint_layout);
        bdMapProgressBar = contentView.findViewById(R.id.baidu_map_progress_bar);
        mBaidumap = mMapView.getMap();

        mBaidumap.setOnMapClickListener(this);
        mBaidumap.setOnMarkerClickListener(this);

        return contentView;
    }

    /**
     * Clears the map and the previous route, destroys any earlier search before creating a new
     * one, and starts a driving search. The result arrives later in onGetDrivingRouteResult.
     */
    public void routePlan(LatLng sLoc, LatLng eLoc, String sLocStr, String eLocStr) {
        route = null;
        mBaidumap.clear();
        startLoc = sLoc;
        endLoc = eLoc;
        stNode = PlanNode.withLocation(sLoc);
        enNode = PlanNode.withLocation(endLoc);

        if (mSearch != null) {
            mSearch.destroy();
        }
        mSearch = RoutePlanSearch.newInstance();
        mSearch.setOnGetRoutePlanResultListener(this);
        stNode = PlanNode.withLocation(startLoc);
        enNode = PlanNode.withLocation(endLoc);

        mSearch.drivingSearch((new DrivingRoutePlanOption()).from(stNode).to(enNode));
    }


    @Override
    public void onMapClick(LatLng latLng) {
        mBaidumap.hideInfoWindow();
    }

    @Override
    public void onMapPoiClick(MapPoi mapPoi) {

    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {

    }

    @Override
    public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

    }

    @Override
    public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

    }

    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult result) {
        Log.i("BaiduMapLog", "drivingSearchListener: start");

        // A null result, or any error other than NO_ERROR and AMBIGUOUS_ROURE_ADDR, shows the
        // failure toast. The next check gives the ambiguous-address case the same toast, so only
        // NO_ERROR draws anything.
        if (result == null || !(result.error == SearchResult.ERRORNO.NO_ERROR || result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR)) {
            CommonUtil.showSingleToast("规划路径失败。");
            return;
        }

        if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
            CommonUtil.showSingleToast("规划路径失败。");
            return;
        }

        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            Log.i("BaiduMapLog", "drivingSearchListener: NO_ERROR");
            // One overlay is built per result. The status-0 hint sent next stays visible if
            // getRouteLines is null or holds only nulls, because only a drawn line sends status 1.
            MyDrivingRouteOverlay overlay = new MyDrivingRouteOverlay(mBaidumap);
            mBaidumap.setOnMarkerClickListener(this);

            //** 1.显示“加载规划数据”
            sendSetHintMsg("加载规划数据...", 0);

            //** 2.加载路径数据
            if (result.getRouteLines() != null) {
                Log.i("BaiduMapLog", "drivingSearchListener: RouteLines: " + result.getRouteLines().size());

                // Only the first non-null line is stored in route, drawn, zoomed to, and followed
                // by a status-1 message that hides the hint; the break skips the remaining lines.
                for (DrivingRouteLine dr : result.getRouteLines()) {
                    if (dr != null) {
                        route = dr;
                        overlay.setData(dr);
                        overlay.addToMap();
                        overlay.zoomToSpan();
                        sendSetHintMsg("", 1);

                        Log.i("BaiduMapLog", "drivingSearchListener: RouteLines: add done");
                        break;
                    }
                }
            }
        }

    }


    @Override
    public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

    }

    @Override
    public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

    }

    // 自定义路径覆盖物
    private class MyDrivingRouteOverlay extends DrivingRouteOverlay {

        public MyDrivingRouteOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

    }

    /**
     * 设置百度地图的显示信息
     *
     * @param hint 显示的字符串
     */
    private void setHint(String hint, int status) {
        // Does nothing until createView has found all three views. Status 0 shows both the
        // progress bar and the panel, and status 1 hides both. A negative status hides the bar but
        // leaves the panel and its text visible.
        if (mapHintTextView == null || bdMapProgressBar == null || baiduMapHintLayout == null)
            return;

        mapHintTextView.setText(hint);
        bdMapProgressBar.setVisibility(status == 0 ? View.VISIBLE : View.GONE);
        baiduMapHintLayout.setVisibility(status > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * 发送设置消息
     *
     * @param hint 显示的文字内容
     * @param status 内容类型（0:显示提示框，1:隐藏提示框）
     */
    private void sendSetHintMsg(String hint, int status) {
        Message msg = new Message();

        Bundle b = new Bundle();

        b.putInt("status", status);
        b.putString("hint", hint);
        msg.setData(b);

        msg.what = SET_HINT;
        // mHandler.handleMessage is called directly rather than sending the message, so the hint
        // updates synchronously on the calling thread without going through a Looper queue.
        if (mHandler != null)
            mHandler.handleMessage(msg);
    }

    /**
     * 处理消息
     *
     * @param bundle 信息
     */
    private void setHint(Bundle bundle) {
        if (bundle == null)
            return;

        String hint = bundle.getString("hint");
        // getInt returns 0 when the key is missing, which setHint treats as showing the panel.
        Integer status = bundle.getInt("status");

        if (status == null)
            return;

        setHint(hint, status);
    }

    /**
     * Created by a field initializer, so it runs during construction. The no-argument Handler
     * constructor needs the constructing thread to have a Looper and throws otherwise.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == SET_HINT) { // 设置提示信息
                Bundle b = msg.getData();
                if (b == null)
                    return;
                BaiduRoutePlanLayout.this.setHint(b);
            }
        }
    };



}
