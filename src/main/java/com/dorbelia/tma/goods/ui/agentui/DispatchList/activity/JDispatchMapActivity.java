/*
 * Shows a dispatch order's route on a Baidu map. On start it asks the server for the driver's
 * position, then for the order detail, and uses the bill, start and end plates plus that position
 * to split the trip into two or three segments. Each segment goes to a BaiduRoutePlanUtils with an
 * event key, and initCallback collects the points sent back under that key. Once every segment has
 * points, they are joined into one blue polyline, markers are placed by order status, and the
 * camera is centred and zoomed by trip length. The "see" labels open a dialog that passes a
 * plate's coordinates to the Amap, Baidu or Tencent map app.
 */
package com.dorbelia.tma.goods.ui.agentui.DispatchList.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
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
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.ryan.rv_gallery.GalleryRecyclerView;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.driver.requestbean.DispatchListDetailRequest;
import com.dorbelia.tma.goods.bean.ref.responsebean.DriverLocationResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.JDisPatchContent;
import com.dorbelia.tma.goods.bean.ref.responsebean.JDisPatchDetailResponse;
import com.dorbelia.tma.goods.service.LocationService;
import com.dorbelia.tma.goods.utils.BaiduRoutePlanUtils;
import com.dorbelia.tma.goods.widget.dialog.AllMapDialog;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class JDispatchMapActivity extends BaseActivity implements GalleryRecyclerView.OnItemClickListener {

    /**
     * Stays null until initView looks it up; the lifecycle overrides below call it, so they rely
     * on initView having run first.
     */
    MapView mMapView = null;
    @butterknife.BindView(R.id.iv_back)
    ImageView ivBack;
    @butterknife.BindView(R.id.iv_dingwei)
    ImageView ivDingwei;
    @butterknife.BindView(R.id.iv_more)
    ImageView ivMore;
    @butterknife.BindView(R.id.tv_place_qudan)
    TextView tvPlaceQudan;
    @butterknife.BindView(R.id.tv_place_start)
    TextView tvPlaceStart;
    @butterknife.BindView(R.id.tv_place_end)
    TextView tvPlaceEnd;

    /**
     * These three labels are click targets in onViewClicked; each opens the map-app dialog for the
     * bill, start or end plate.
     */
    @butterknife.BindView(R.id.tv_place_qudan_see)
    TextView tvPlaceQudanSee;
    @butterknife.BindView(R.id.tv_place_start_see)
    TextView tvPlaceStartSee;
    @butterknife.BindView(R.id.tv_place_end_see)
    TextView tvPlaceEndSee;
    /**
     * Card holding the three plate rows; showBigMap hides it in full-screen mode and shows it
     * again on the next tap.
     */
    @butterknife.BindView(R.id.ll_position_card)
    LinearLayout llPositionCard;
    @butterknife.BindView(R.id.iv_quanping)
    ImageView iv_quanping;

    @Override
    public int getLayoutId() {
        return R.layout.activity_j_dispatch_map;
    }

    @Override
    public void initPresenter() {

    }

    //百度地图对象
    BaiduMap mBaidumap = null;
    /**
     * Sent as the request body key for both the driver-location and the dispatch-detail calls.
     */
    String deliveryId;
    String estimateKm;
    /**
     * Trip length in km; initMapData sets it and the zoom choices in mapScribing and mapScribing3
     * read it.
     */
    double lenth = 0;
    /**
     * Route points for the first, second and third segment, filled by the event handlers in
     * initCallback; mapScribing and mapScribing3 later append the other lists onto linePoints1.
     */
    List<LatLng> linePoints1, linePoints2, linePoints3;

    @Override
    public void initView() {
        // Listeners are registered before any request is sent, so no route result can arrive
        // before a handler exists for it.
        initCallback();
        mMapView = findViewById(R.id.map_view);
        mBaidumap = mMapView.getMap();
        deliveryId = getIntent().getStringExtra("deliveryId");
        linePoints1 = new ArrayList<>();
        linePoints2 = new ArrayList<>();
        linePoints3 = new ArrayList<>();
        estimateKm = getIntent().getStringExtra("estimateKm");
        getDriverPosition();
    }

    /**
     * Step one of the load chain: the driver position has to be known before query() leads to
     * initMapData, which picks the segments from currentLatLng.
     */
    private void getDriverPosition() {
        ApiRef.getDefault().findDriverLocation(
                CommonUtil.getRequestBody(new DispatchListDetailRequest(deliveryId)))
                .compose(RxSchedulers.io_main()).subscribe(new RxSubscriber<DriverLocationResponse>(mContext) {
            @Override
            protected void _onNext(DriverLocationResponse response) {
                try {
                    // get(0) throws on an empty list and a null field throws too; the empty catch
                    // swallows both, so currentLatLng keeps its earlier value.
                    DriverLocationResponse.DataBean.LocationPointVoBean location = response.getData().get(0).getLocationPointVo();
                    // A zero latitude or longitude counts as no position, so initMapData then
                    // falls back to the two-segment route.
                    if (location.getLocationLat() != 0 && location.getLocationLng() != 0) {
                        currentLatLng = new LatLng(location.getLocationLat(), location.getLocationLng());
                    }
                } catch (Exception e) {
                }
                // query() runs after both success and failure, so the order detail always loads,
                // with or without a driver position.
                query();
            }

            @Override
            protected void _onError(String message) {
                query();
            }
        });
    }

    /**
     * Copies the last fix held by LocationService into currentLatLng; a null fix leaves the field
     * unchanged.
     */
    private void getNowLocation() {
        BDLocation location = LocationService.getLastLocation();
        if (location != null) {
            currentLatLng = new LatLng(location.getLatitude(),
                    location.getLongitude());
        }
    }

    private JDisPatchContent mBean;
    private LatLng currentLatLng = null;
    private String currentAddress = null;
    private String mStatus;

    private void initCallback() {
        // Three-segment results. They may arrive in any order, so each handler appends its points
        // and draws only once all three lists hold at least one point.
        mRxManager.on("J_ROUTE_PLAN_1", new Action1<List<LatLng>>() {
            @Override
            public void call(List<LatLng> latLngs) {
                linePoints1.addAll(latLngs);
                if (linePoints1.size() > 0 && linePoints2.size() > 0 && linePoints3.size() > 0) {
                    mapScribing();
                }
            }
        });
        mRxManager.on("J_ROUTE_PLAN_2", new Action1<List<LatLng>>() {
            @Override
            public void call(List<LatLng> latLngs) {
                linePoints2.addAll(latLngs);
                if (linePoints1.size() > 0 && linePoints2.size() > 0 && linePoints3.size() > 0) {
                    mapScribing();
                }
            }
        });
        mRxManager.on("J_ROUTE_PLAN_3", new Action1<List<LatLng>>() {
            @Override
            public void call(List<LatLng> latLngs) {
                linePoints3.addAll(latLngs);
                if (linePoints1.size() > 0 && linePoints2.size() > 0 && linePoints3.size() > 0) {
                    mapScribing();
                }
            }
        });

        // Two-segment results, used by piont3Route; drawing waits until both lists hold points.
        mRxManager.on("J_ROUTE_PLAN2_1", new Action1<List<LatLng>>() {
            @Override
            public void call(List<LatLng> latLngs) {
                linePoints1.addAll(latLngs);
                if (linePoints1.size() > 0 && linePoints2.size() > 0) {
                    mapScribing3();
                }
            }
        });
        mRxManager.on("J_ROUTE_PLAN2_2", new Action1<List<LatLng>>() {
            @Override
            public void call(List<LatLng> latLngs) {
                linePoints2.addAll(latLngs);
                if (linePoints1.size() > 0 && linePoints2.size() > 0) {
                    mapScribing3();
                }
            }
        });
    }

    private void query() {
        ApiRef.getDefault().dispatchDetail_J(
                CommonUtil.getRequestBody(new DispatchListDetailRequest(deliveryId)))
                .compose(RxSchedulers.io_main()).subscribe(new RxSubscriber<JDisPatchDetailResponse>(mContext) {
            @Override
            protected void _onNext(JDisPatchDetailResponse dispatchListResponse) {
                mBean = dispatchListResponse.getData();
                initMapData();
            }

            // On failure mBean stays null, no route is planned, and the "see" buttons do nothing.
            @Override
            protected void _onError(String message) {
            }
        });
    }

    public void mapScribing() {
        // Segment endpoints are read before the lists are merged. After the addAll calls the last
        // element of linePoints1 would be segment three's end, not segment one's.
        LatLng latLng11 = linePoints1.get(0);
        LatLng latLng12 = linePoints1.get(linePoints1.size() - 1);
        LatLng latLng21 = linePoints2.get(linePoints2.size() - 1);
        LatLng latLng22 = linePoints3.get(linePoints3.size() - 1);
        // Merging into linePoints1 lets one polyline cover the whole trip; from here on
        // linePoints1 holds every segment's points.
        linePoints1.addAll(linePoints2);
        linePoints1.addAll(linePoints3);
        OverlayOptions ooPolyLine = new PolylineOptions().width(5).color(Color.BLUE).points(linePoints1);
        Polyline mPolyline = (Polyline) mBaidumap.addOverlay(ooPolyLine);

        BitmapDescriptor dingwei = BitmapDescriptorFactory.fromResource(R.drawable.map_now);
        BitmapDescriptor qudan = BitmapDescriptorFactory.fromResource(R.drawable.map_qu);
        BitmapDescriptor zhuangzai = BitmapDescriptorFactory.fromResource(R.drawable.map_zhuang);
        BitmapDescriptor xiezai = BitmapDescriptorFactory.fromResource(R.drawable.map_shou);


        Log.e("dbg1111", latLng11.latitude + "----" + latLng11.longitude + "\n"
                + latLng12.latitude + "----" + latLng12.longitude + "\n"
                + latLng21.latitude + "----" + latLng21.longitude + "\n"
                + latLng22.latitude + "----" + latLng22.longitude);
        Log.e("dbgsize", linePoints1.size() + "------" + linePoints2.size() + "------" + linePoints3.size() + "------");

        // Marker icons follow mStatus. The current-position icon marks the point that initMapData
        // set to currentLatLng. For status 20, segment one runs bill plate to driver, so latLng11
        // gets the bill icon and latLng12 the current-position icon. Any other status gets the
        // polyline but no markers.
        if ("10".equals(mStatus)) {
            OverlayOptions oo11 = new MarkerOptions().position(latLng11).icon(dingwei);
            mBaidumap.addOverlay(oo11);

            OverlayOptions oo12 = new MarkerOptions().position(latLng12).icon(qudan);
            mBaidumap.addOverlay(oo12);

            OverlayOptions oo21 = new MarkerOptions().position(latLng21).icon(zhuangzai);
            mBaidumap.addOverlay(oo21);
            OverlayOptions oo22 = new MarkerOptions().position(latLng22).icon(xiezai);
            mBaidumap.addOverlay(oo22);

        } else if ("20".equals(mStatus)) {
            OverlayOptions oo11 = new MarkerOptions().position(latLng11).icon(qudan);
            mBaidumap.addOverlay(oo11);

            OverlayOptions oo12 = new MarkerOptions().position(latLng12).icon(dingwei);
            mBaidumap.addOverlay(oo12);

            OverlayOptions oo21 = new MarkerOptions().position(latLng21).icon(zhuangzai);
            mBaidumap.addOverlay(oo21);
            OverlayOptions oo22 = new MarkerOptions().position(latLng22).icon(xiezai);
            mBaidumap.addOverlay(oo22);

        } else if ("30".equals(mStatus)) {
            OverlayOptions oo11 = new MarkerOptions().position(latLng11).icon(qudan);
            mBaidumap.addOverlay(oo11);

            OverlayOptions oo12 = new MarkerOptions().position(latLng12).icon(zhuangzai);
            mBaidumap.addOverlay(oo12);

            OverlayOptions oo21 = new MarkerOptions().position(latLng21).icon(dingwei);
            mBaidumap.addOverlay(oo21);
            OverlayOptions oo22 = new MarkerOptions().position(latLng22).icon(xiezai);
            mBaidumap.addOverlay(oo22);
        }


        int pointCount = linePoints1.size();
        int zoomLevel = 9;
        // lenth is the order's length in km, set in initMapData. A value of exactly 100, 300, 600
        // or 1000 matches no branch and keeps the default of 9.
        if (lenth < 100) {
            zoomLevel = 11;
        } else if (lenth > 100 && lenth < 300) {
            zoomLevel = 9;
        } else if (lenth > 300 && lenth < 600) {
            zoomLevel = 8;
        } else if (lenth > 600 && lenth < 1000) {
            zoomLevel = 7;
        } else if (lenth > 1000) {
            zoomLevel = 6;
        }

        // The camera centres on the middle element of the merged list, not on a geometric
        // midpoint; with 101 points it targets index 50.
        MapStatus mMapStatus = new MapStatus.Builder()
                .target(linePoints1.get(pointCount / 2))
                .zoom(zoomLevel).build();
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        mBaidumap.setMapStatus(mMapStatusUpdate);
    }


    /**
     * Two-segment drawing: the bill plate at the start of segment one, the start plate at its end,
     * and the end plate at the end of segment two. No current-position marker is placed.
     */
    public void mapScribing3() {
        LatLng latLng11 = linePoints1.get(0);
        LatLng latLng12 = linePoints1.get(linePoints1.size() - 1);
        LatLng latLng21 = linePoints2.get(linePoints2.size() - 1);
        linePoints1.addAll(linePoints2);
        OverlayOptions ooPolyLine = new PolylineOptions().width(5).color(Color.BLUE).points(linePoints1);
        Polyline mPolyline = (Polyline) mBaidumap.addOverlay(ooPolyLine);

        BitmapDescriptor dingwei = BitmapDescriptorFactory.fromResource(R.drawable.map_now);
        BitmapDescriptor qudan = BitmapDescriptorFactory.fromResource(R.drawable.map_qu);
        BitmapDescriptor zhuangzai = BitmapDescriptorFactory.fromResource(R.drawable.map_zhuang);
        BitmapDescriptor xiezai = BitmapDescriptorFactory.fromResource(R.drawable.map_shou);
        OverlayOptions oo11 = new MarkerOptions().position(latLng11).icon(qudan);
        mBaidumap.addOverlay(oo11);

        OverlayOptions oo12 = new MarkerOptions().position(latLng12).icon(zhuangzai);
        mBaidumap.addOverlay(oo12);

        OverlayOptions oo21 = new MarkerOptions().position(latLng21).icon(xiezai);
        mBaidumap.addOverlay(oo21);

        int pointCount = linePoints1.size();
        // These levels are lower, so the view is wider, than in mapScribing. For example, lenth
        // 250 gives 6. An exact 100, 300, 600 or 1000 keeps the default of 8.
        int zoomLevel = 8;
        if (lenth < 100) {
            zoomLevel = 7;
        } else if (lenth > 100 && lenth < 300) {
            zoomLevel = 6;
        } else if (lenth > 300 && lenth < 600) {
            zoomLevel = 5;
        } else if (lenth > 600 && lenth < 1000) {
            zoomLevel = 3;
        } else if (lenth > 1000) {
            zoomLevel = 3;
        }

        MapStatus mMapStatus = new MapStatus.Builder()
                .target(linePoints1.get(pointCount / 2))
                .zoom(zoomLevel).build();
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        mBaidumap.setMapStatus(mMapStatusUpdate);
    }

    /**
     * The Baidu MapView has to receive the activity's pause, resume and destroy calls, and each
     * override forwards them.
     */
    @Override
    protected void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mMapView.onResume();
        super.onResume();
    }

    /**
     * Ends of segment one (startLoc, endLoc), segment two (startLoc1, endLoc1) and segment three
     * (startLoc2, endLoc2). The two-segment route uses only the first four.
     */
    LatLng startLoc,endLoc,startLoc1,endLoc1,startLoc2,endLoc2;

    private void initMapData() {

        // mStatus has to be set here: mapScribing reads it later to choose the marker icons.
        mStatus = mBean.getValStatus();
        tvPlaceQudan.setText("取：" + mBean.getBillPlate());
        tvPlaceStart.setText("起：" + mBean.getStartPlate());
        tvPlaceEnd.setText("终：" + mBean.getEndPlate());

        LatLng start_plate_latLng = new LatLng(mBean.getStartPlateLat(), mBean.getStartPlateLng());
        LatLng end_plate_latLng = new LatLng(mBean.getEndPlateLat(), mBean.getEndPlateLng());
        LatLng bill_plate_latLng = new LatLng(mBean.getBillPlateLat(), mBean.getBillPlateLng());

        // With no driver position, the route is always bill plate to start plate to end plate,
        // whatever the status.
        if (currentLatLng == null) {//没有定位点
            startLoc = bill_plate_latLng;
            endLoc = start_plate_latLng;

            startLoc1 = start_plate_latLng;
            endLoc1 = end_plate_latLng;
            piont3Route();
        } else if ("10".equals(mStatus)) {
            startLoc = currentLatLng;
            endLoc = bill_plate_latLng;

            startLoc1 = bill_plate_latLng;
            endLoc1 = start_plate_latLng;

            startLoc2 = start_plate_latLng;
            endLoc2 = end_plate_latLng;
            piont4Route();
        } else if ("20".equals(mStatus)) {
            startLoc = bill_plate_latLng;
            endLoc = currentLatLng;

            startLoc1 = currentLatLng;
            endLoc1 = start_plate_latLng;

            startLoc2 = start_plate_latLng;
            endLoc2 = end_plate_latLng;
            piont4Route();
        } else if ("30".equals(mStatus)) {
            startLoc = bill_plate_latLng;
            endLoc = start_plate_latLng;

            startLoc1 = start_plate_latLng;
            endLoc1 = currentLatLng;

            startLoc2 = currentLatLng;
            endLoc2 = end_plate_latLng;
            piont4Route();
        }else {
            startLoc = bill_plate_latLng;
            endLoc = start_plate_latLng;

            startLoc1 = start_plate_latLng;
            endLoc1 = end_plate_latLng;
            piont3Route();
        }
        // The straight-line km from the bill plate to the start plate and on to the end plate.
        lenth = mMapRoutePlanUtils.Distance(bill_plate_latLng.latitude, bill_plate_latLng.longitude, start_plate_latLng.latitude, start_plate_latLng.longitude)
                + mMapRoutePlanUtils.Distance(start_plate_latLng.latitude, start_plate_latLng.longitude, end_plate_latLng.latitude, end_plate_latLng.longitude);
    }

    private BaiduRoutePlanUtils mMapRoutePlanUtils;

    /**
     * Each planner gets a segment's two ends and the event key that its handler in initCallback
     * listens on. The field is overwritten each time and ends up holding the third planner.
     */
    private void piont4Route() {
        mMapRoutePlanUtils = new BaiduRoutePlanUtils(startLoc, endLoc, "J_ROUTE_PLAN_1");
        mMapRoutePlanUtils.init();
        mMapRoutePlanUtils = new BaiduRoutePlanUtils(startLoc1, endLoc1, "J_ROUTE_PLAN_2");
        mMapRoutePlanUtils.init();
        mMapRoutePlanUtils = new BaiduRoutePlanUtils(startLoc2, endLoc2, "J_ROUTE_PLAN_3");
        mMapRoutePlanUtils.init();
        Log.e("dbg", startLoc + "\n"
                + endLoc + "\n"
                + startLoc1 + "\n"
                + endLoc1 + "\n"
                + startLoc2 + "\n"
                + endLoc2 + "\n"
        );
    }

    /**
     * Same as piont4Route for two segments, using the J_ROUTE_PLAN2 keys handled by mapScribing3.
     */
    private void piont3Route() {
        mMapRoutePlanUtils = new BaiduRoutePlanUtils(startLoc, endLoc, "J_ROUTE_PLAN2_1");
        mMapRoutePlanUtils.init();
        mMapRoutePlanUtils = new BaiduRoutePlanUtils(startLoc1, endLoc1, "J_ROUTE_PLAN2_2");
        mMapRoutePlanUtils.init();
        Log.e("dbg", startLoc + "\n"
                + endLoc + "\n"
                + startLoc1 + "\n"
                + endLoc1 + "\n"
        );
    }

    @butterknife.OnClick({R.id.iv_back, R.id.iv_quanping, R.id.tv_place_qudan_see, R.id.tv_place_start_see, R.id.tv_place_end_see})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.iv_quanping:
                showBigMap();
                break;
            case R.id.tv_place_qudan_see:
                // The plate coordinates come from mBean, so before the detail loads, or if it
                // fails to load, these taps do nothing.
                if (mBean == null) break;
                openMapDialog(mBean.getBillPlateLat(), mBean.getBillPlateLng(),
                        mBean.getBillPlate());
                break;
            case R.id.tv_place_start_see:
                if (mBean == null) break;
                openMapDialog(mBean.getStartPlateLat(), mBean.getStartPlateLng(),
                        mBean.getStartPlate());
                break;
            case R.id.tv_place_end_see:
                if (mBean == null) break;
                openMapDialog(mBean.getEndPlateLat(), mBean.getEndPlateLng(),
                        mBean.getEndPlate());
                break;
        }
    }

    /**
     * Starts false, so the first tap on iv_quanping hides the card and swaps the icon.
     */
    private boolean isQuanPing;

    private void showBigMap() {
        if (isQuanPing) {
            llPositionCard.setVisibility(View.VISIBLE);
            iv_quanping.setImageResource(R.drawable.transport_quanping);
            isQuanPing = false;
        } else {
            llPositionCard.setVisibility(View.GONE);
            iv_quanping.setImageResource(R.drawable.transport_suoxiao);
            isQuanPing = true;
        }
    }


    @Override
    protected void onDestroy() {
        mMapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    /**
     * Each of the dialog's three choices sends the same coordinates and name to its own map app;
     * the negative button only closes the dialog.
     */
    private void openMapDialog(double lat, double lng, String placeName) {
        AllMapDialog.Builder builder = new AllMapDialog.Builder(mContext);
        // setJ_or_d, setmStatus and setYunFei are given 0 and empty strings; the plate's position
        // reaches the dialog only through the listener closure.
        builder.setJ_or_d(0).setmStatus("").setListener(new AllMapDialog.MyItemClickListener() {
            @Override
            public void gaoDeClick() {
                goToGaodeMap(lat, lng, placeName);
            }

            @Override
            public void baiDuClick() {
                goToBaiduMap(lat, lng, placeName);
            }

            @Override
            public void tengXunClick() {
                goToTencentMap(lat, lng, placeName);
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

    private void goToGaodeMap(double slat, double slon, String dname) {
        String sourceApplication = "amap";
        StringBuffer stringBuffer = new StringBuffer("androidamap://navi?sourceApplication=").append(sourceApplication);
        stringBuffer.append("&lat=");
        stringBuffer.append(slat);
        stringBuffer.append("&lon=");
        stringBuffer.append(slon);
        // A null name is encoded as an empty string, so the query parameter is always present.
        stringBuffer.append("&keywords=" + Uri.encode(dname == null ? "" : dname));
        stringBuffer.append("&dev=");
        stringBuffer.append(0);
        stringBuffer.append("&style=");
        stringBuffer.append(2);
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(stringBuffer.toString()));
        intent.setPackage("com.autonavi.minimap");
        startActivity(intent);
    }

    /**
     * 百度地图驾车导航到目的地
     */
    private void goToBaiduMap(double dlat, double dlon, String dname) {
        Intent intent = new Intent();
        String url = "baidumap://map/direction?" +
                "destination=latlng:" + dlat + "," + dlon + "|name:" + Uri.encode(dname == null ? "" : dname) + "&mode=driving" +
                "&src=" + getPackageName();
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    /**
     * Builds a qqmap routeplan URI for driving, with tocoord as latitude then longitude and the
     * encoded name as the destination label.
     */
    private void goToTencentMap(double dlat, double dlon, String dname) {
        StringBuffer stringBuffer = new StringBuffer("qqmap://map/routeplan?type=drive")
                .append("&tocoord=").append(dlat).append(",").append(dlon).append("&to=" + Uri.encode(dname == null ? "" : dname))
                .append("&referer=YOUR_TENCENT_MAP_KEY");
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(stringBuffer.toString()));
        startActivity(intent);
    }

}
