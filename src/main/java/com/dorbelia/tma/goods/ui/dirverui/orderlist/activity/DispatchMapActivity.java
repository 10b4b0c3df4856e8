/*
 * Fetches one dispatch order and hands its three places to BaiduRoutePlanActivity as three legs,
 * with the driver's last known position as the start of the first. The screen itself only waits.
 * It finishes once the request returns, whether it opened the route, got no data or failed.
 */
package com.dorbelia.tma.goods.ui.dirverui.orderlist.activity;

import android.content.Intent;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.belrovio.base.BaseActivity;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.driver.requestbean.DispatchListDetailRequest;
import com.dorbelia.tma.goods.bean.ref.responsebean.DDisPatchContent;
import com.dorbelia.tma.goods.bean.ref.responsebean.DDisPatchDetailResponse;
import com.dorbelia.tma.goods.service.LocationService;
import com.dorbelia.tma.goods.ui.dirverui.baidu.BaiduRoutePlanActivity;

/**
 * Map of one dispatch order (extra "deliveryId"): loads the order and opens the route plan from the
 * driver's last location to the order-taking place, on to the loading place and to the
 * destination. Without a location fix yet (0, 0) the first leg starts at the order-taking place.
 */
public class DispatchMapActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_dispatch_map;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle("地图");
        String deliveryId = getIntent().getStringExtra("deliveryId");
        ApiRef.getDefault().dispatchDetail(CommonUtil.getRequestBody(new DispatchListDetailRequest(deliveryId)))
                .compose(RxSchedulers.<DDisPatchDetailResponse>io_main())
                .subscribe(new RxSubscriber<DDisPatchDetailResponse>(mContext) {
                    @Override
                    protected void _onNext(DDisPatchDetailResponse response) {
                        // With no data no route opens, but the screen still closes.
                        if (response.getData() != null) {
                            openRoute(response.getData());
                        }
                        // finish runs after startActivity, so pressing back on the route screen
                        // skips this one.
                        finish();
                    }

                    @Override
                    protected void _onError(String message) {
                        finish();
                    }
                });
    }

    private void openRoute(DDisPatchContent bean) {
        LatLng bill = new LatLng(bean.getBillPlateLat(), bean.getBillPlateLng());
        LatLng start = new LatLng(bean.getStartPlateLat(), bean.getStartPlateLng());
        LatLng end = new LatLng(bean.getEndPlateLat(), bean.getEndPlateLng());
        BDLocation location = LocationService.getLastLocation();
        // A fix of exactly 0 latitude and 0 longitude counts as no fix; the first leg then starts
        // and ends at the order-taking place.
        boolean noFix = location.getLatitude() == 0 && location.getLongitude() == 0;
        LatLng now = noFix ? bill : new LatLng(location.getLatitude(), location.getLongitude());
        Intent intent = new Intent(mContext, BaiduRoutePlanActivity.class);
        // Legs are passed in pairs: startLoc/endLoc runs from the current position to the
        // order-taking place, startLoc1/endLoc1 from there to loading, and startLoc2/endLoc2 from
        // loading to the destination.
        intent.putExtra("startLoc", now);
        intent.putExtra("endLoc", bill);
        intent.putExtra("startLoc1", bill);
        intent.putExtra("endLoc1", start);
        intent.putExtra("startLoc2", start);
        intent.putExtra("endLoc2", end);
        // Appending "" turns the distance into a string, so the route screen receives it as a
        // string extra.
        intent.putExtra("estimateKm", bean.getEstimateKm() + "");
        intent.putExtra("startLocStr", bean.getStartPlate());
        intent.putExtra("getOrderStr", bean.getBillPlate());
        intent.putExtra("destinationStr", bean.getEndPlate());
        startActivity(intent);
    }
}
