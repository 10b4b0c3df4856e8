/*
 * Shows the driver's in-transport waybills as a horizontally paging gallery and moves each waybill
 * to its next step according to its status value. A list query fills mList. The card the gallery
 * settles on becomes mBean, the current waybill that every request, dialog and screen launch
 * reads, and selecting a card also fetches its queue info. Button callbacks from the adapter route
 * by fee state and status to the cashier screen, a status dialog, the loading screen or a weighing
 * screen; the "shou" path can first check the saved position against the destination district.
 * Successful status updates reload the list and post RxBus events, while events from other screens
 * feed picture paths and transit choices back into the current dialog. Coordinates come from the
 * last cached fix or from a Baidu LocationClient started on demand.
 */
package com.dorbelia.tma.goods.ui.dirverui.orderlist.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.belrovio.base.BaseFragment;
import com.belrovio.basebean.BaseResposeBean;
import com.belrovio.baserx.RxBus;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.belrovio.util.SPUtils;
import com.belrovio.util.cacheutils.DataBuriedPointBean;
import com.google.gson.Gson;
import com.ryan.rv_gallery.GalleryRecyclerView;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.driver.requestbean.DispatchListDetailRequest;
import com.dorbelia.tma.goods.bean.driver.requestbean.LocationMessage;
import com.dorbelia.tma.goods.bean.driver.requestbean.UpdateStatusRequest;
import com.dorbelia.tma.goods.bean.ref.requestbean.CashierDeskInfo;
import com.dorbelia.tma.goods.bean.ref.requestbean.DeliveryRuleShowRequest;
import com.dorbelia.tma.goods.bean.ref.requestbean.DispatchListRequest2;
import com.dorbelia.tma.goods.bean.ref.requestbean.GraBillCheckRequest;
import com.dorbelia.tma.goods.bean.ref.requestbean.PaiDuiQuHaoRequest;
import com.dorbelia.tma.goods.bean.ref.requestbean.QuXiaoPaiDuiRequest;
import com.dorbelia.tma.goods.bean.ref.responsebean.DDisPatchContent;
import com.dorbelia.tma.goods.bean.ref.responsebean.DeliveryRuleShowResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.DispatchListResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.GraBillCheckResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.PaiDuiQuHaoResponse;
import com.dorbelia.tma.goods.service.LocationService;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.activity.PartiActivity;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.activity.UpdateCredentialsActivity;
import com.dorbelia.tma.goods.ui.dirverui.orderlist.activity.ConfirmLoadingActivity;
import com.dorbelia.tma.goods.ui.dirverui.orderlist.activity.DispatchListDetailActivity;
import com.dorbelia.tma.goods.ui.dirverui.orderlist.activity.ForespeakCardActivity;
import com.dorbelia.tma.goods.ui.dirverui.orderlist.activity.ScaleActivity;
import com.dorbelia.tma.goods.ui.dirverui.orderlist.activity.ShangChuanHuiDaiActivity;
import com.dorbelia.tma.goods.ui.dirverui.orderlist.activity.TransitChooseActivity;
import com.dorbelia.tma.goods.ui.dirverui.orderlist.adapter.IsTransportAdapter;
import com.dorbelia.tma.goods.ui.dirverui.orderlist.presenter.DDialogCheckChangeOrderStatus;
import com.dorbelia.tma.goods.ui.dirverui.resourcelist.activity.CashierDeskActivity;
import com.dorbelia.tma.goods.utils.DataCacheUtils;
import com.dorbelia.tma.goods.utils.PermissionUtil;
import com.dorbelia.tma.goods.utils.photoUtils.PhotoAlbumFactory;
import com.dorbelia.tma.goods.widget.dialog.BasicDialog;
import com.dorbelia.tma.goods.widget.dialog.SimpleDialog;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * Implements the gallery's item click listener only so setOnItemClickListener can take this
 * fragment; card actions arrive through the adapter's MyItemClick callbacks instead.
 */
public class IsTransportDetailFragment extends BaseFragment implements GalleryRecyclerView.OnItemClickListener {

    /**
     * Horizontal paging gallery of waybill cards; it must be non-null by initView, because
     * initGallary configures it straight away.
     */
    GalleryRecyclerView mRecyclerView;

    private IsTransportAdapter adapter;

    /**
     * Shared by reference with the adapter, so it is only changed in place (clear, addAll,
     * setTabIndex) and followed by notifyDataSetChanged; replacing the list would leave the
     * adapter on the old one.
     */
    private List<DDisPatchContent> mList;
    /**
     * The waybill the next action applies to. It is reassigned on scroll idle, by the queRenClick,
     * paiDuiQuHao and quXiaoPaiDui callbacks, and to the first item after each list load. Network
     * callbacks read it when they complete, so they see whichever card is current at that moment.
     */
    private DDisPatchContent mBean;
    /**
     * Row window for dispatchList. Neither value is changed in this class, so every query asks for
     * rows 0 to 10, and because fromRow is 0 the list is replaced rather than appended to.
     */
    private int fromRow = 0;
    private int toRow = 10;
    /**
     * Index the gallery last settled on, read from getScrolledPosition when scrolling goes idle.
     */
    private int position = 0;
    /**
     * Pairs the startActivityForResult in transitZhongzhuan with the check in onActivityResult.
     */
    private static final int TRANSIT_REQUEST_CODE = 1000;
    /**
     * A fresh instance is made for each flow (queRenLingQu, go2QuDan, go2ZhuangChe, go2ShouHuo).
     * The picture and transit RxBus handlers write into whichever instance is current, so one of
     * these flows must have run first.
     */
    private DDialogCheckChangeOrderStatus dDialogCheckChangeOrderStatus;
    /**
     * Controls whether onDestroyView posts TO_DISPATCH__YUNSHUZHONG_LIST. It is cleared when the
     * list is empty or fails to load, because those paths already post that event with "2" before
     * finishing.
     */
    private boolean isToYunShuZhong = true;
    /**
     * Last delivery-rule response, stored by getDeliveryRuleShow and passed to the status dialogs
     * and the upload screen; null until the first rule request succeeds.
     */
    private DeliveryRuleShowResponse mDeliveryRuleShowResponse;
    /**
     * Current tab index as a numeric string from IS_TRANSPORT_ACTIVITY_TAB, reapplied to every
     * item after each reload; it must parse with Integer.parseInt.
     */
    private String index = "0";
    /**
     * Request code for the location permission asked through PermissionUtil, matched in
     * onRequestPermissionsResult.
     */
    private int GPS_CODE = 8;
    /**
     * Set to 1 when the queue-info response has no valStatus and to 2 otherwise, then handed to
     * the adapter together with the response.
     */
    private int paiDuiStatus = 1;
    /**
     * Data of the last queue-info response; canclePaiDui reads its nodeId, so it must have loaded
     * before a cancel is confirmed.
     */
    private PaiDuiQuHaoResponse.DataBean mPaiDuiQuHaoResponse;
    private PhotoAlbumFactory albumFactory;

    private BaiduMap mBaiduMap;
    private MapView mMapView;
    /**
     * Coordinates sent with a queue request; set from the cached last fix in getNowLocation, or by
     * the first Baidu callback when that cached fix was null.
     */
    private LatLng currentLatLng = null;
    /**
     * Last fix from LocationService; getNowLocation overwrites it and may set it to null.
     */
    public BDLocation location = new BDLocation();
    /**
     * Non-null while a client is running. startLocation uses this to avoid a second client, and
     * onDestroyView stops it and clears it.
     */
    LocationClient mLocClient;
    /**
     * One-shot flags: isFirstLoc lets the listener set currentLatLng once, and isFirstunfold lets
     * it center the map once.
     */
    boolean isFirstLoc = true;
    boolean isFirstunfold = true;
    /**
     * Filled by getLocation from the "location" preference, not from a live fix.
     */
    private LocationMessage locationMessage;
    /**
     * cwRequest holds the request from the latest huiDanCW click; cwRegistered keeps the
     * D_CW_SHOUHUO_HOMEPAGE handler to one registration, and that handler reads cwRequest when the
     * event arrives, so it always submits the most recent request.
     */
    private UpdateStatusRequest cwRequest;
    private boolean cwRegistered = false;

    @Override
    protected int getLayoutResource(LayoutInflater inflater) {
        return R.layout.fragment_is_transport_detail;
    }

    /**
     * No presenter is used; every request is made directly through ApiRef in this fragment.
     */
    @Override
    public void initPresenter() {

    }

    /**
     * Builds the list and gallery first, because initGallary also starts the first query; the
     * RxBus handlers below are registered before that query's asynchronous result arrives.
     */
    @Override
    protected void initView() {
        albumFactory = new PhotoAlbumFactory();
        mList = new ArrayList<>();
        initGallary();

        // Other screens request a reload through this event; the payload is ignored.
        mRxManager.on("REFRESH_IS_TRANSPORT", new Action1<String>() {
            @Override
            public void call(String s) {
                query(fromRow, toRow);
            }
        });
        //切换标签时更新每条运单的标签下标
        mRxManager.on("IS_TRANSPORT_ACTIVITY_TAB", new Action1<String>() {
            @Override
            public void call(String s) {
                // The payload must be a numeric string, since each item's tab index is parsed from
                // it with Integer.parseInt, which throws NumberFormatException otherwise.
                index = s;
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).setTabIndex(Integer.parseInt(s));
                }
                adapter.notifyDataSetChanged();
            }
        });

        //当在要装货界面被通知到上传业务司机回单
        mRxManager.on("D_PIC_HOMEPAGE", new Action1<String>() {
            @Override
            public void call(String path) {
                // Passes an uploaded picture path to the status dialog that is currently open.
                dDialogCheckChangeOrderStatus.setDialogPic(path);
            }
        });

        // Another screen asks for a return to the dispatch list; closing the hosting activity also
        // runs onDestroyView and its list events.
        mRxManager.on("CHECK_TO_DISPATCH_LIST", new Action1<String>() {
            @Override
            public void call(String path) {
                getActivity().finish();
            }
        });


        // Transit name and id arrive as two separate events, posted in that order from
        // onActivityResult, and each is written into the current dialog.
        mRxManager.on("D_TRANSIT", new Action1<String>() {
            @Override
            public void call(String path) {
                dDialogCheckChangeOrderStatus.setDialogTransit(path);
            }
        });
        mRxManager.on("D_TRANSITID", new Action1<String>() {
            @Override
            public void call(String path) {
                dDialogCheckChangeOrderStatus.setDialogTransitId(path);
            }
        });

    }

    /**
     * Fetches queue info for mBean, stores it and pushes it with paiDuiStatus to the adapter. It
     * runs after every card selection, list load, queue request and queue cancel, so the adapter's
     * queue state follows the current card. An error changes nothing.
     */
    private void getPaiDuiInfo() {
        DispatchListDetailRequest request = new DispatchListDetailRequest(mBean.getDeliveryId());
        ApiRef.getDefault().getPaiDuiInfo(CommonUtil.getRequestBody(request))
                .compose(RxSchedulers.<PaiDuiQuHaoResponse>io_main())
                .subscribe(new RxSubscriber<PaiDuiQuHaoResponse>(mContext) {
                    @Override
                    protected void _onNext(PaiDuiQuHaoResponse bean) {
                        mPaiDuiQuHaoResponse = bean.getData();
                        // With no valStatus, a location read is started ahead of time so
                        // currentLatLng can be ready before getPaiDuiQuHao needs it.
                        if (bean.getData().getValStatus() == null) {
                            getNowLocation();
                            paiDuiStatus = 1;
                        } else {
                            paiDuiStatus = 2;
                        }

                        adapter.setPaiDuiStatus(paiDuiStatus, bean.getData());
                        adapter.notifyDataSetChanged();

                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    /**
     * Configures the gallery and its adapter, listens for the settled card, wires the adapter's
     * button callbacks, and then requests the first page.
     */
    private void initGallary() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        adapter = new IsTransportAdapter(mContext, mList);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.initFlingSpeed(9000)
                .initPageParams(-5, 40)
                .setAnimFactor(0.15f)
                .setAnimType(0)
                .setOnItemClickListener(this)
                .initPosition(0)
                .setUp();

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    // Only the idle state is handled: once scrolling stops, the settled card
                    // becomes mBean and its queue info is fetched.
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // Any exception here, such as a settled index outside mList after the list
                        // shrank, closes the hosting activity.
                        try {
                            position = mRecyclerView.getScrolledPosition();
                            DDisPatchContent content = mList.get(position);
                            mBean = mList.get(position);
                            getPaiDuiInfo();
                        } catch (Exception e) {
                            getActivity().finish();
                        }
                        break;
                }
            }
        });
        adapter.setMyItemClick(new IsTransportAdapter.MyItemClick() {

            // Routes a card's main button. An unpaid fee (feeFlag "1" and feeStatus not "1")
            // always goes to the cashier first. Otherwise valStatus picks the step: "08" opens a
            // dialog at once, "10" and "30" fetch delivery rules first, and "20" opens the loading
            // screen. Any other value does nothing.
            @Override
            public void queRenClick(int position) {
                DDisPatchContent content = mList.get(position);
                mBean = mList.get(position);
                if ("1".equals(mBean.getFeeFlag()) && !"1".equals(mBean.getFeeStatus())) {
                    startShouYinTai();
                } else {
                    if ("08".equals(mList.get(position).getValStatus())) {
                        queRenLingQu();
                    } else if ("10".equals(mList.get(position).getValStatus())) {
                        getDeliveryRuleShow("qu");
                    } else if ("20".equals(mList.get(position).getValStatus())) {
                        toConfirmLoadingActivity();
                    } else if ("30".equals(mList.get(position).getValStatus())) {
                        // With recognizePoundFlag "1", status "30" opens the weighing screen and
                        // skips both the location check and the rule request.
                        if (TextUtils.equals(mBean.getRecognizePoundFlag(), "1")) {
                            Intent intent2 = new Intent(mContext, ScaleActivity.class);
                            intent2.putExtra("mBean", mBean);
                            startActivity(intent2);
                        }else {
                            //非防串货，进法正常流程，防串货需要校验位置
                            if ("1".equals(mBean.getAntiCrossingGoodsFlag())){
                                // checkGpsIsOn(1) shows its own dialog when GPS is off, so
                                // returning here is all that is needed.
                                boolean b = checkGpsIsOn(1);
                                if (!b){
                                    return;
                                }
                                // Without the permission, only the request is made and the flow
                                // stops. Request code 1 does not match GPS_CODE, so
                                // onRequestPermissionsResult does nothing for it and the driver
                                // has to press the button again.
                                if (!CommonUtil.jurisductionGps((Activity) mContext)) {
                                    ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
                                } else {
                                    //获取当前位置
                                    getLocation();
                                    // The check uses the position saved in preferences by
                                    // getLocation. A latitude or longitude of exactly 0 counts as
                                    // no position, so a blocking dialog is shown and nothing is
                                    // sent.
                                    if (locationMessage.getLocationLat() == 0 || locationMessage.getLocationLng() == 0) {
                                        //当前经纬度无法获取
                                        BasicDialog dialog = new BasicDialog(mContext);
                                        dialog.setMyContent("\u672a\u80fd\u83b7\u53d6\u5230\u60a8\u5f53\u524d\u4f4d\u7f6e\uff0c\u8bf7\u68c0\u67e5\u624b\u673a\u4f4d\u7f6e\u662f\u5426\u6b63\u5e38\u8fd0\u884c\u518d\u8fdb\u884c\u786e\u8ba4\u6536\u8d27\uff01\uff01");
                                        dialog.noCancle();
                                        dialog.show();
                                        return;
                                    }else if(!mBean.getEndPlateCountry().equals(locationMessage.getDistrict())){
                                        //当前位置与收货地区县不一致
                                        BasicDialog dialog = new BasicDialog(mContext);
                                        // When province, city and district are all empty, the
                                        // generic no-position message is used; otherwise the
                                        // message names the saved province, city and district.
                                        if (TextUtils.isEmpty(locationMessage.getProvince()) && TextUtils.isEmpty(locationMessage.getCity()) && TextUtils.isEmpty(locationMessage.getDistrict())) {
                                            dialog.setMyContent("\u672a\u80fd\u83b7\u53d6\u5230\u60a8\u5f53\u524d\u4f4d\u7f6e\uff0c\u8bf7\u68c0\u67e5\u624b\u673a\u4f4d\u7f6e\u662f\u5426\u6b63\u5e38\u8fd0\u884c\u518d\u8fdb\u884c\u786e\u8ba4\u6536\u8d27\uff01\uff01");
                                        } else {
                                            dialog.setMyContent("\u60a8\u5f53\u524d\u7684\u4f4d\u7f6e\u5728[" + locationMessage.getProvince() + locationMessage.getCity() + locationMessage.getDistrict() + "]\uff0c\u4e0e\u6536\u8d27\u5730\u4e0d\u5339\u914d\uff0c\u8bf7\u5230\u5b9e\u9645\u6536\u8d27\u5730\u540e\u518d\u8fdb\u884c\u786e\u8ba4\u6536\u8d27\uff01");
                                        }
                                        dialog.noCancle();
                                        dialog.show();
                                        return;
                                    }else {
                                        // Rules for the "shou" flow are fetched only after the
                                        // district matches here, or directly when the flag is not
                                        // "1".
                                        getDeliveryRuleShow("shou");
                                    }
                                }
                            }else {
                                getDeliveryRuleShow("shou");
                            }
                        }


                    }
                }
            }

            // Opens the detail screen by the tapped card's deliveryId and leaves mBean unchanged.
            @Override
            public void itemClick(int position) {
                Intent intent = new Intent(mContext, DispatchListDetailActivity.class);
                intent.putExtra("deliveryId", mList.get(position).getDeliveryId());
                startActivity(intent);
            }

            // Makes the tapped card current before asking for a queue number, because
            // getPaiDuiQuHao reads mBean.
            @Override
            public void paiDuiQuHao(int position) {
                DDisPatchContent content = mList.get(position);
                mBean = mList.get(position);
                getPaiDuiQuHao();
            }

            // Makes the tapped card current; the cancel itself uses the nodeId of the last loaded
            // queue info.
            @Override
            public void quXiaoPaiDui(int position) {
                DDisPatchContent content = mList.get(position);
                mBean = mList.get(position);
                canclePaiDui();
            }

            // Takes the navigation URL from mBean, the current card, not from the tapped position.
            @Override
            public void toinPlantNavigate(int position) {
                Intent intent = new Intent(mContext, PartiActivity.class);
                intent.putExtra("title", "\u5382\u5185\u5bfc\u822a");
                intent.putExtra("inPlantNavigateUrl", mBean.getInPlantNavigateUrl());
                startActivity(intent);
            }
        });
        // First load; on success it selects the first item and fetches its queue info.
        query(fromRow, toRow);
    }

    /**
     * Status "08" flow: only upDateStatus does anything. The dialog gets whatever rule response
     * was last stored, or null, since this path makes no rule request.
     */
    private void queRenLingQu() {
        dDialogCheckChangeOrderStatus = new DDialogCheckChangeOrderStatus();
        dDialogCheckChangeOrderStatus.setClickListener(new DDialogCheckChangeOrderStatus.ClickListener() {
            @Override
            public void upDateStatus(UpdateStatusRequest request, String message) {
                updateDispatchStatus(request, message);
            }

            @Override
            public void huiDanCW(UpdateStatusRequest request) {

            }

            @Override
            public void zhuangCheDan(View v) {

            }

            @Override
            public void zhongZhuanKu() {

            }

            @Override
            public void shouHuoDan(View v) {

            }
        });
        dDialogCheckChangeOrderStatus.handleDialog("08", mBean, mDeliveryRuleShowResponse, mContext, false);
    }

    /**
     * 收银台结算
     */
    private void startShouYinTai() {
        // Copies the current waybill's fee, goods, route, price, weight, vehicle and remark fields
        // into a CashierDeskInfo and opens the cashier screen with it in a Bundle under
        // CASHIERDESKINFO. Values that are not strings become text by appending an empty string,
        // and the weight fills both singleCarWeight and weight.
        CashierDeskInfo cashierDeskInfo = new CashierDeskInfo();
        cashierDeskInfo.setPayMoney(mBean.getFeeAmount());
        cashierDeskInfo.setCatalogName(mBean.getCatalogName());
        cashierDeskInfo.setProdDesc(mBean.getProdDesc());
        cashierDeskInfo.setStartPlate(mBean.getStartPlate());
        cashierDeskInfo.setEndPlate(mBean.getEndPlate());
        cashierDeskInfo.setValuMode(mBean.getValuMode());
        cashierDeskInfo.setPrice(mBean.getPrice() + "");
        cashierDeskInfo.setSingleCarWeight(mBean.getWeight() + "");
        cashierDeskInfo.setWeight(mBean.getWeight() + "");
        cashierDeskInfo.setTotalPrice(mBean.getPayAmount());
        cashierDeskInfo.setWeightUnit(mBean.getWeightUnit());
        cashierDeskInfo.setCarNumber(mBean.getVehicleNum());
        cashierDeskInfo.setRemark(mBean.getGoodsOwnerPs());
        cashierDeskInfo.setDanhao(mBean.getDeliveryNum() + "");
        cashierDeskInfo.setDanHaoType("DD");
        Bundle bundle = new Bundle();
        bundle.putSerializable("CASHIERDESKINFO", cashierDeskInfo);
        startActivity(CashierDeskActivity.class, bundle);
    }

    /**
     * 取消派队
     */
    private void canclePaiDui() {
        // The cancel request is sent only from agreeClick; on success queue info is reloaded so
        // the adapter shows the new state.
        BasicDialog dialog = new BasicDialog(mContext);
        dialog.hideTitle();
        dialog.setMyContent("\u786e\u5b9a\u8981\u53d6\u6d88\u6392\u961f\u5417\uff1f");
        dialog.show();
        dialog.setListener(new BasicDialog.ClickListener() {
            @Override
            public void agreeClick() {
                QuXiaoPaiDuiRequest request = new QuXiaoPaiDuiRequest();
                request.setNodeId(mPaiDuiQuHaoResponse.getNodeId());
                ApiRef.getDefault().quXiaoPaiDui(CommonUtil.getRequestBody(request))
                        .compose(RxSchedulers.<BaseResposeBean>io_main())
                        .subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
                            @Override
                            protected void _onNext(BaseResposeBean body) {
                                getPaiDuiInfo();
                            }

                            @Override
                            protected void _onError(String message) {

                            }
                        });
            }
        });

    }

    /**
     * 派队取号
     */
    private void getPaiDuiQuHao() {
        // Requests a queue number for mBean. The GPS dialog and permission request do not stop the
        // method, and any location read it starts is asynchronous, so only a position already
        // known from the cached fix or an earlier callback can be used now. With none, a toast is
        // shown and nothing is sent.
        checkGpsIsOn(0);
        checkPersissionGps();
        getNowLocation();
        if (currentLatLng == null) {
            CommonUtil.showSingleToast("\u6ca1\u6709\u83b7\u53d6\u5230\u4f4d\u7f6e");
            return;
        }
        PaiDuiQuHaoRequest request = new PaiDuiQuHaoRequest();
        request.setDeliveryId(mBean.getDeliveryId());
        //目的地纬度
        request.setEndPlateLat(currentLatLng.latitude);
        //目的地经度
        request.setEndPlateLng(currentLatLng.longitude);
        ApiRef.getDefault().paiDuiQuHao(CommonUtil.getRequestBody(request))
                .compose(RxSchedulers.<PaiDuiQuHaoResponse>io_main())
                .subscribe(new RxSubscriber<PaiDuiQuHaoResponse>(mContext) {
                    @Override
                    protected void _onNext(PaiDuiQuHaoResponse body) {
                        // On success queue info is reloaded so the adapter shows the new queue
                        // state.
                        getPaiDuiInfo();
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    /**
     * Loads rows fromRow to toRow with the fixed filter "1". With fromRow 0 the list is cleared
     * first, so each reload replaces it. An empty result or an error posts
     * TO_DISPATCH__YUNSHUZHONG_LIST with "2" and closes the activity.
     */
    private void query(final int fromRow, int toRow) {
        ApiRef.getDefault().dispatchList(CommonUtil.getRequestBody(new DispatchListRequest2(fromRow, toRow, "1")))
                .compose(RxSchedulers.<DispatchListResponse>io_main())
                .subscribe(new RxSubscriber<DispatchListResponse>(mContext) {
                    @Override
                    protected void _onNext(DispatchListResponse body) {
                        if (fromRow == 0) {
                            mList.clear();
                        }
                        mList.addAll(body.getData().getContent());
                        // Every item gets the current tab index again, since the reloaded items
                        // come from the server without it.
                        for (int i = 0; i < mList.size(); i++) {
                            mList.get(i).setTabIndex(Integer.parseInt(index));
                        }
                        adapter.notifyDataSetChanged();
                        // On an empty list, isToYunShuZhong is cleared so onDestroyView does not
                        // post the same event a second time with an empty payload.
                        if (mList.size() == 0) {
                            isToYunShuZhong = false;
                            RxBus.getInstance().post("TO_DISPATCH__YUNSHUZHONG_LIST", "2");
                            getActivity().finish();
                            return;
                        }
                        // After any reload mBean is reset to the first item, even if another card
                        // was selected before.
                        mBean = mList.get(0);
                        getPaiDuiInfo();
                    }

                    @Override
                    protected void _onError(String message) {
                        isToYunShuZhong = false;
                        RxBus.getInstance().post("TO_DISPATCH__YUNSHUZHONG_LIST", "2");
                        getActivity().finish();
                    }
                });
    }

    /**
     * Fetches delivery rules for mBean, stores them, and then opens the flow named by dDstatus:
     * "qu", "zhuang" or "shou". Any other value only stores the response. On error the message is
     * only logged.
     */
    private void getDeliveryRuleShow(final String dDstatus) {
        ApiRef.getDefault().getDeliveryRuleShow(CommonUtil.getRequestBody(new DeliveryRuleShowRequest(mBean.getDeliveryId())))
                .compose(RxSchedulers.<DeliveryRuleShowResponse>io_main())
                .subscribe(new RxSubscriber<DeliveryRuleShowResponse>(mContext) {
                    @Override
                    protected void _onNext(DeliveryRuleShowResponse baseResposeBean) {
                        mDeliveryRuleShowResponse = baseResposeBean;
                        if (TextUtils.equals(dDstatus, "qu")) {
                            go2QuDan();
                        } else if (TextUtils.equals(dDstatus, "zhuang")) {
                            go2ZhuangChe(baseResposeBean);
                        } else if (TextUtils.equals(dDstatus, "shou")) {
                            go2ShouHuo(baseResposeBean);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        Log.e("TransportDetail", message);
                    }
                });
    }

    /**
     * 确认装货
     */
    private void toConfirmLoadingActivity() {
        // Weights and vehicle number are passed only when publishType is not "1"; otherwise the
        // loading screen gets just the deliveryId.
        Intent intent = new Intent(mContext, ConfirmLoadingActivity.class);
        intent.putExtra("deliveryId", mBean.getDeliveryId());
        if (!TextUtils.equals(mBean.getPublishType(), "1")) {
            intent.putExtra("grossWeight", mBean.getGrossWeight());
            intent.putExtra("carWeight", mBean.getCarWeight());
            intent.putExtra("weight", mBean.getTruckLoadingWeight());
            intent.putExtra("vehicleNum", mBean.getVehicleNum());
        }
        startActivity(intent);
    }

    /**
     * Opens the dialog at status "20" without rule data; only upDateStatus is wired to an action.
     */
    private void go2QuDan() {
        dDialogCheckChangeOrderStatus = new DDialogCheckChangeOrderStatus();
        dDialogCheckChangeOrderStatus.handleDialog("20", mBean, null, mContext, false);
        dDialogCheckChangeOrderStatus.setClickListener(new DDialogCheckChangeOrderStatus.ClickListener() {
            @Override
            public void upDateStatus(UpdateStatusRequest request, String message) {
                updateDispatchStatus(request, message);
            }

            @Override
            public void huiDanCW(UpdateStatusRequest request) {

            }

            @Override
            public void zhuangCheDan(View v) {

            }

            @Override
            public void zhongZhuanKu() {

            }

            @Override
            public void shouHuoDan(View v) {

            }
        });
    }

    /**
     * Status "30" dialog with the fresh rule response; besides status updates, the zhuangCheDan
     * button opens the upload screen with cWFirst "6".
     */
    private void go2ZhuangChe(DeliveryRuleShowResponse baseResposeBean) {
        dDialogCheckChangeOrderStatus = new DDialogCheckChangeOrderStatus();

        dDialogCheckChangeOrderStatus.handleDialog("30", mBean, baseResposeBean, mContext, false);

        dDialogCheckChangeOrderStatus.setClickListener(new DDialogCheckChangeOrderStatus.ClickListener() {
            @Override
            public void upDateStatus(UpdateStatusRequest request, String message) {
                updateDispatchStatus(request, message);
            }

            @Override
            public void huiDanCW(UpdateStatusRequest request) {

            }

            @Override
            public void zhuangCheDan(View v) {

                upLoadHuiDan("6");
            }

            @Override
            public void zhongZhuanKu() {

            }

            @Override
            public void shouHuoDan(View v) {

            }
        });
    }

    /**
     * Status "90" dialog. Besides status updates, huiDanCW opens the upload screen with "3" and
     * waits for the picture URL, shouHuoDan opens it with "6", and zhongZhuanKu opens transit
     * selection.
     */
    private void go2ShouHuo(DeliveryRuleShowResponse baseResposeBean) {
        dDialogCheckChangeOrderStatus = new DDialogCheckChangeOrderStatus();
        dDialogCheckChangeOrderStatus.setClickListener(new DDialogCheckChangeOrderStatus.ClickListener() {
            @Override
            public void upDateStatus(UpdateStatusRequest request, String message) {
                updateDispatchStatus(request, message);
            }

            @Override
            public void huiDanCW(final UpdateStatusRequest request1) {
                // The upload screen opens first; its picture URL comes back later as a
                // D_CW_SHOUHUO_HOMEPAGE event.
                upLoadHuiDan("3");
                cwRequest = request1;
                // The handler is registered at most once; later clicks only replace cwRequest,
                // which the existing handler reads when the event arrives.
                if (cwRegistered) {
                    return;
                }
                cwRegistered = true;
                mRxManager.on("D_CW_SHOUHUO_HOMEPAGE", new Action1<String>() {
                    @Override
                    public void call(String s) {
                        // The uploaded picture URL is set on the saved request before it is
                        // submitted as the status update.
                        cwRequest.setPicUrl(s);
                        updateDispatchStatus(cwRequest, "\u5df2\u786e\u8ba4\u6536\u8d27!");
                    }
                });
            }

            @Override
            public void zhuangCheDan(View v) {

            }

            @Override
            public void zhongZhuanKu() {
                transitZhongzhuan();
            }

            @Override
            public void shouHuoDan(View v) {
                upLoadHuiDan("6");
            }
        });
        dDialogCheckChangeOrderStatus.handleDialog("90", mBean, baseResposeBean, mContext, false);
    }

    /**
     * 修改运单状态
     */
    private void updateDispatchStatus(final UpdateStatusRequest request, final String message) {
        // Status "30" goes to truckLoad and every other status to updateDispatchStatus. Each
        // success records a tracking entry for its step except plain updates that are neither "20"
        // nor "90", which only toast and reload. Errors show nothing, and the truckLoad error is
        // logged.
        if (TextUtils.equals("30", request.getStatus())) {
            ApiRef.getDefault().truckLoad(CommonUtil.getRequestBody(request))
                    .compose(RxSchedulers.<BaseResposeBean>io_main())
                    .subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
                        @Override
                        protected void _onNext(BaseResposeBean baseResposeBean) {
                            //保存确认装货埋点数据
                            DataBuriedPointBean dataBuriedPoint = new DataBuriedPointBean("7", "4");
                            dataBuriedPoint.setConfirmLoadingDate(String.valueOf(System.currentTimeMillis()));
                            dataBuriedPoint.setDeliveryNum(mBean.getDeliveryNum());
                            DataCacheUtils.setDataToList(dataBuriedPoint);
                            CommonUtil.showSingleToast(message);
                            query(fromRow, toRow);
                            // mBean is still the waybill that was updated here, because the query
                            // started just before is asynchronous and resets mBean only when its
                            // result arrives.
                            RxBus.getInstance().post("NET_FREIGHT_START", mBean.getDeliveryId());
                            // With appointmentFlag "1", the appointment card screen opens for this
                            // waybill after loading is confirmed.
                            if (TextUtils.equals(mBean.getAppointmentFlag(), "1")) {
                                Intent intent = new Intent(mContext, ForespeakCardActivity.class);
                                intent.putExtra("deliveryId", mBean.getDeliveryId());
                                startActivity(intent);
                            }
                        }

                        @Override
                        protected void _onError(String message) {
                            Log.e("TransportDetail", message);
                        }
                    });
        } else {
            ApiRef.getDefault().updateDispatchStatus(CommonUtil.getRequestBody(request))
                    .compose(RxSchedulers.<BaseResposeBean>io_main())
                    .subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
                        @Override
                        protected void _onNext(BaseResposeBean baseResposeBean) {
                            // Status "90" skips the toast and immediate reload; the close button
                            // in getDialog does the reload instead, and NET_FREIGHT_STOP is
                            // posted.
                            if ("90".equals(request.getStatus())) {
                                //保存确认收货埋点数据
                                DataBuriedPointBean dataBuriedPoint = new DataBuriedPointBean("7", "5");
                                dataBuriedPoint.setConfirmReceiptDate(String.valueOf(System.currentTimeMillis()));
                                dataBuriedPoint.setDeliveryNum(mBean.getDeliveryNum());
                                DataCacheUtils.setDataToList(dataBuriedPoint);
                                getDialog();
                                RxBus.getInstance().post("NET_FREIGHT_STOP", mBean.getDeliveryId());
                            } else {
                                // Any status other than "90" toasts the server message and
                                // reloads; "20" also records pickup time and runs the post-grab
                                // check.
                                CommonUtil.showSingleToast(message);
                                query(fromRow, toRow);
                                if ("20".equals(request.getStatus())) {
                                    //保存确认提货埋点数据
                                    DataBuriedPointBean dataBuriedPoint = new DataBuriedPointBean("7", "3");
                                    dataBuriedPoint.setConfirmPickingDate(String.valueOf(System.currentTimeMillis()));
                                    dataBuriedPoint.setDeliveryNum(mBean.getDeliveryNum());
                                    DataCacheUtils.setDataToList(dataBuriedPoint);
                                    grabBillPostCheck(mBean.getDeliveryId());
                                }
                            }
                        }

                        @Override
                        protected void _onError(String message) {

                        }
                    });
        }
    }

    /**
     * 抢单后置检查
     */
    private void grabBillPostCheck(String deliveryId) {
        // When the server reports driverAndVehicleInfoPerfect "0", shows its description with one
        // button that opens the credentials screen and one that only dismisses. Any other value,
        // or an error, shows nothing.
        ApiRef.getDefault().grabBillPostCheck(CommonUtil.getRequestBody(new GraBillCheckRequest(deliveryId)))
                .compose(RxSchedulers.<GraBillCheckResponse>io_main())
                .subscribe(new RxSubscriber<GraBillCheckResponse>(mContext) {
                    @Override
                    protected void _onNext(GraBillCheckResponse billCheckResponse) {
                        if (TextUtils.equals(billCheckResponse.getData().getDriverAndVehicleInfoPerfect(), "0")) {
                            SimpleDialog.Builder builder = new SimpleDialog.Builder(mContext);
                            builder.setContent(billCheckResponse.getData().getDriverAndVehicleInfoDescription());
                            builder.setNegativeButton("\u7acb\u5373\u66f4\u6362", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    Intent intent = new Intent(mContext, UpdateCredentialsActivity.class);
                                    startActivity(intent);
                                }
                            });
                            builder.setPositiveButton("\u7a0d\u540e\u518d\u8bf4", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.create().show();
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    /**
     * Follow-up after receipt. Close reloads the list. The other button records a tracking entry,
     * sets GRABBILL_CHANNEL to "2" and closes the activity, which makes onDestroyView post
     * CHECK_TO_RESOURCE_LIST instead of the dispatch-list event.
     */
    public void getDialog() {
        SimpleDialog.Builder builder = new SimpleDialog.Builder(mContext);
        builder.setContent("\u786e\u8ba4\u6536\u8d27\u6210\u529f!\u60a8\u53ef\u4ee5\u9009\u62e9:");
        builder.setPositiveButton("\u5173\u95ed", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                query(fromRow, toRow);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("\u67e5\u770b\u8d27\u6e90", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                //保存查看货源埋点数据
                DataBuriedPointBean dataBuriedPoint = new DataBuriedPointBean("7", "5");
                dataBuriedPoint.setSeePublishDate(String.valueOf(System.currentTimeMillis()));
                DataCacheUtils.setDataToList(dataBuriedPoint);
                SPUtils.put("GRABBILL_CHANNEL", "2");
                dialog.dismiss();
                getActivity().finish();
            }
        });
        builder.create().show();
    }


    /**
     * title is "1" when mBean already has picture URLs and "0" when that list is empty, so
     * getPicUrlList must be non-null. cWFirst is passed through unchanged ("3" or "6" from the
     * dialogs). Without camera permission only the request is made and nothing opens.
     */
    private void upLoadHuiDan(String cWFirst) {
        String title = "";
        if (mBean.getPicUrlList().size() > 0) {
            title = "1";
        } else {
            title = "0";
        }

        if (!CommonUtil.jurisductionCamera((Activity) mContext)) {
            ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.CAMERA}, 1);
        } else {
            Intent intent = new Intent(mContext, ShangChuanHuiDaiActivity.class);
            intent.putExtra("deliveryId", mBean.getDeliveryId() + "");
            intent.putExtra("title", title);
            intent.putExtra("mBean", mBean);
            intent.putExtra("cWFirst", cWFirst);
            intent.putExtra("mDeliveryRuleShowResponse", mDeliveryRuleShowResponse);
            startActivity(intent);
        }
    }

    /**
     * 运单中的中转路由点
     */
    private void transitZhongzhuan() {
        // Opens transit selection for the current waybill; the choice comes back in
        // onActivityResult.
        Intent intent = new Intent(mContext, TransitChooseActivity.class);
        intent.putExtra("deliveryId", mBean.getDeliveryId());
        startActivityForResult(intent, TRANSIT_REQUEST_CODE);
    }

    /**
     * Only a successful transit pick is handled, and data must be non-null then. A non-empty short
     * name is toasted, then name and id are posted as D_TRANSIT and D_TRANSITID, which initView's
     * handlers write into the current dialog.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == TRANSIT_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            String addrId = data.getStringExtra("addrid");
            if (!TextUtils.isEmpty(data.getStringExtra("shortName"))) {
                CommonUtil.showSingleToast(data.getStringExtra("shortName"));
            }
            postTransitName(data.getStringExtra("shortName"));
            postTransitId(data.getStringExtra("addrid"));
        }
    }

    private void postTransitName(String name) {
        RxBus.getInstance().post("D_TRANSIT", name);
    }

    private void postTransitId(String id) {
        RxBus.getInstance().post("D_TRANSITID", id);
    }

    /**
     * Releases the gallery and stops the location client, then tells the list screen where to go:
     * CHECK_TO_RESOURCE_LIST when GRABBILL_CHANNEL is "2", otherwise TO_DISPATCH__YUNSHUZHONG_LIST
     * with an empty payload unless isToYunShuZhong was cleared.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mRecyclerView != null) {
            mRecyclerView.release();
        }
        if (mLocClient != null) {
            mLocClient.stop();
            // Clearing the field lets startLocation create a new client if location is needed
            // again.
            mLocClient = null;
        }
        if (TextUtils.equals((String) SPUtils.get("GRABBILL_CHANNEL", "0"), "2")) {
            RxBus.getInstance().post("CHECK_TO_RESOURCE_LIST", "");
        } else {
            if (isToYunShuZhong) {
                RxBus.getInstance().post("TO_DISPATCH__YUNSHUZHONG_LIST", "");
            }
        }

    }

    /**
     * Adapter cleanup runs on detach, which Android calls after onDestroyView.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        if (adapter != null) {
            adapter.onDestory();
        }
    }

    /**
     * Required by GalleryRecyclerView.OnItemClickListener; gallery item clicks do nothing here.
     */
    @Override
    public void onItemClick(View view, int position) {

    }

    /**
     * Asks for location permission through PermissionUtil with GPS_CODE, so the answer reaches the
     * GPS_CODE branch of onRequestPermissionsResult.
     */
    private void checkPersissionGps() {
        PermissionUtil permissionUtil = new PermissionUtil(mContext);
        permissionUtil.requestLocationPermission(GPS_CODE);
    }

    /**
     * 获取当前位置
     */
    private void getNowLocation() {
        // Sets currentLatLng from LocationService's last fix at once. A fix without an address
        // string, or no fix, starts the Baidu client. A null result also leaves location null,
        // which lets MyLocationListenner fill currentLatLng on its first callback.
        location = LocationService.getLastLocation();
        if (location != null) {

            LatLng latLng = new LatLng(location.getLatitude(),
                    location.getLongitude());
            currentLatLng = latLng;
            if (location.getAddrStr() != null && !location.getAddrStr().equals("")) {
                String addr = location.getAddrStr().toString();
            } else {
                startLocation();
            }
        } else {
            startLocation();
        }
    }

    /**
     * At most one client runs at a time. Privacy consent is set before the client is built, and
     * the options ask for address data, GPS and bd09ll coordinates. The client keeps reporting
     * until onDestroyView stops it.
     */
    private void startLocation() {
        if (mLocClient != null) {
            return;
        }
        try {
            LocationClient.setAgreePrivacy(true);
            mLocClient = new LocationClient(mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }

        mLocClient.registerLocationListener(new MyLocationListenner());
        LocationClientOption option = new LocationClientOption();
        //地理编码
        option.setIsNeedAddress(true);
        //打开GPS
        option.setOpenGps(true);
        //坐标类型
        option.setCoorType("bd09ll");
        //定位间隔1000毫秒
        option.setScanSpan(1000);
        mLocClient.setLocOption(option);
        mLocClient.start();
    }

    //type==0时,是派队取号获取坐标时验证GPS
    private boolean checkGpsIsOn(int type) {
        // Checks only the GPS provider. When it is off, shows a dialog whose text depends on type
        // and whose confirm button opens the location settings. The return value is the state at
        // call time, because the dialog does not wait for the user.
        boolean isOpen;
        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        //gps定位
        isOpen = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!isOpen) {
            BasicDialog dialog = new BasicDialog(mContext);
            dialog.hideTitle();
            if (type == 0) {
                dialog.setMyContent("GPS\u4f4d\u7f6e\u672a\u5f00\u542f\uff0c\u524d\u53bb\u5f00\u542f");
            } else {
                dialog.setMyContent("\u672a\u80fd\u83b7\u53d6\u5230\u60a8\u7684\u4f4d\u7f6e\u4e0d\u80fd\u6536\u8d27\uff0c\u8bf7\u68c0\u67e5\u624b\u673a\u5b9a\u4f4d\u662f\u5426\u6253\u5f00");
            }
            dialog.setListener(new BasicDialog.ClickListener() {
                @Override
                public void agreeClick() {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException ex) {
                        intent.setAction(Settings.ACTION_SETTINGS);
                        try {
                            startActivity(intent);
                        } catch (Exception e) {
                        }
                    }
                }
            });
            dialog.show();
        }
        return isOpen;
    }


    /**
     * Only GPS_CODE is handled; grantResults[0] is the answer for the single location permission
     * that PermissionUtil asked for. Other request codes reach only the base class.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == GPS_CODE) {
            // A grant triggers a fresh location read.
            if (grantResults[0] == PackageManager.PERMISSION_DENIED) {//失败
                CommonUtil.showSingleToast("\u4f60\u7981\u6b62\u4e86GSP");
            } else {
                //获取当前位置
                getNowLocation();
            }
        }

    }

    /**
     * 获取当前位置
     */
    private void getLocation() {
        // Reads a LocationMessage stored as JSON under the "location" preference, so its values
        // are only as fresh as the last save. An empty preference gives a new, empty
        // LocationMessage.
        String mes = (String) SPUtils.get("location", "");
        if (!TextUtils.isEmpty(mes)) {
            Gson gson = new Gson();
            locationMessage = gson.fromJson(mes, LocationMessage.class);
        } else {
            locationMessage = new LocationMessage();
        }
    }

    /**
     * Receives fixes from the client that startLocation runs, at its 1000 ms scan span.
     */
    public class MyLocationListenner implements BDLocationListener {

        /**
         * Null fixes are ignored. Each fix updates the map marker when a map is attached;
         * currentLatLng and the map center are each set at most once.
         */
        @Override
        public void onReceiveLocation(BDLocation li) {
            // 位置为空时不处理
            if (li == null) {
                return;
            }
            String addr = li.getAddrStr();
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(li.getRadius())
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(100).latitude(li.getLatitude())
                    .longitude(li.getLongitude()).build();
            if (mBaiduMap != null) {
                mBaiduMap.setMyLocationData(locData);
            }
            // currentLatLng is taken from a callback only once, and only when the cached fix was
            // null; otherwise getNowLocation has already set it from that fix.
            if (location == null && isFirstLoc) {
                isFirstLoc = false;
                currentLatLng = new LatLng(li.getLatitude(), li.getLongitude());
            }
            // Centers the map on currentLatLng at zoom 15 on the first callback that finds a map
            // attached.
            if (isFirstunfold && mBaiduMap != null) {
                isFirstunfold = false;
                MapStatus.Builder builder1 = new MapStatus.Builder();
                builder1.target(currentLatLng).zoom(15);
                //给地图设置状态
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory
                        .newMapStatus(builder1.build()));

            }
        }
    }


}
