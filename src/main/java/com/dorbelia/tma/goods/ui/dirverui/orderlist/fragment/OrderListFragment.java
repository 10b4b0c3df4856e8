/*
 * Shows the driver's dispatch orders as a paged list under status tabs and carries out the row
 * buttons. All loading goes through query, which sends an offset, the page size and the selected
 * tab's status filter. On answer, query resets or extends mList, the list the adapter was built
 * with. Row buttons reach the fragment through OrderAdapter2.ItemChildClick with a position into
 * mList. Status steps fetch the order's delivery rules and then hand control to a
 * DDialogCheckChangeOrderStatus, whose ClickListener callbacks return here to send the request.
 * mBean, isChange and the dialog field hold the step last opened, and the callbacks and the
 * picture and transit handlers act on it.
 */
package com.dorbelia.tma.goods.ui.dirverui.orderlist.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.belrovio.base.BaseFragment;
import com.belrovio.basebean.BaseRequestBean;
import com.belrovio.basebean.BaseResposeBean;
import com.belrovio.baserx.RxBus;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.belrovio.util.SPUtils;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiHostFact;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.driver.requestbean.CancleDispatchRequest;
import com.dorbelia.tma.goods.bean.driver.requestbean.LocationMessage;
import com.dorbelia.tma.goods.bean.driver.requestbean.QueryPayBillRequest;
import com.dorbelia.tma.goods.bean.driver.requestbean.UpdateBaoFengDataRequest;
import com.dorbelia.tma.goods.bean.driver.requestbean.UpdateStatusRequest;
import com.dorbelia.tma.goods.bean.driver.responsebean.DispatchCancleCountResponse;
import com.dorbelia.tma.goods.bean.ref.requestbean.CashierDeskInfo;
import com.dorbelia.tma.goods.bean.ref.requestbean.DeliveryRuleShowRequest;
import com.dorbelia.tma.goods.bean.ref.requestbean.DispatchListRequest2;
import com.dorbelia.tma.goods.bean.ref.requestbean.PausePayRequest;
import com.dorbelia.tma.goods.bean.ref.responsebean.CheckBlackUserResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.DDisPatchContent;
import com.dorbelia.tma.goods.bean.ref.responsebean.DeliveryRuleShowResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.DispatchListResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.QueryPayBill_D_Response;
import com.dorbelia.tma.goods.ui.dirverui.orderlist.activity.DBaoFengBoHuiActivity;
import com.dorbelia.tma.goods.ui.dirverui.orderlist.activity.DBoHuiActivity;
import com.dorbelia.tma.goods.ui.dirverui.orderlist.activity.DYunFeiDetailActivity;
import com.dorbelia.tma.goods.ui.dirverui.orderlist.activity.DispatchListDetailActivity;
import com.dorbelia.tma.goods.ui.dirverui.orderlist.activity.ScaleActivity;
import com.dorbelia.tma.goods.ui.dirverui.orderlist.activity.ShangChuanHuiDaiActivity;
import com.dorbelia.tma.goods.ui.dirverui.orderlist.activity.TransitChooseActivity;
import com.dorbelia.tma.goods.ui.dirverui.orderlist.adapter.OrderAdapter2;
import com.dorbelia.tma.goods.ui.dirverui.orderlist.presenter.DDialogCheckChangeOrderStatus;
import com.dorbelia.tma.goods.ui.dirverui.resourcelist.activity.CashierDeskActivity;
import com.dorbelia.tma.goods.widget.dialog.BasicDialog;
import com.dorbelia.tma.goods.widget.dialog.PausePayDialog;
import com.dorbelia.tma.goods.widget.dialog.YunFei_D_Dialog;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import cc.shinichi.library.ImagePreview;
import rx.Observable;
import rx.functions.Action1;

/**
 * The driver's second tab (调度单): the dispatch orders (pro/business/delivery/search) by delivery
 * status, one tab each: 全部, 运输中 ("1", as MainActivity asks for the orders in transport),
 * 已收货, 待支付. Ten rows a page. Each tab reloads on its refresh event (REFRESH_ALL_ORDER,
 * REFRESH_YUNSHUZHONG_ORDER, REFRESH_YISHOUHUO_ORDER, REFRESH_DAIZHIFU_ORDER) when shown;
 * TO_YUNSHUZHONG shows 运输中. A row's actions carry out the action on its order as the order's
 * detail does (the status steps through DDialogCheckChangeOrderStatus); 查看详情 opens the detail.
 */
public class OrderListFragment extends BaseFragment implements OrderAdapter2.ItemChildClick, DDialogCheckChangeOrderStatus.ClickListener {
    /**
     * TITLES, STATUS and EVENTS are parallel by tab position. For example, tab 2 is titled 已收货,
     * filters on "2" and reloads on REFRESH_YISHOUHUO_ORDER, so a new tab needs an entry in all
     * three.
     */
    private static final String[] TITLES = {"全部", "运输中", "已收货", "待支付"};
    private static final String[] STATUS = {"", "1", "2", "3"};
    private static final String[] EVENTS = {"REFRESH_ALL_ORDER", "REFRESH_YUNSHUZHONG_ORDER", "REFRESH_YISHOUHUO_ORDER", "REFRESH_DAIZHIFU_ORDER"};
    /**
     * This is both the size asked for and the end test. A page shorter than this turns load-more
     * off.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * onActivityResult uses this to pick out the transit choice opened by zhongZhuanKu.
     */
    private static final int TRANSIT_REQUEST_CODE = 1000;

    /** The context the waybill location reports (NetFreightService) are sent with. */
    public static Context context;

    @BindView(R.id.toolbar_tab)
    TabLayout mToolbarTab;
    @BindView(R.id.srl)
    SmartRefreshLayout mSrl;
    @BindView(R.id.rv)
    RecyclerView mRv;

    /**
     * The list handed to OrderAdapter2 at creation. query clears or extends this same object and
     * then calls notifyDataSetChanged, and every row action indexes it by the position the adapter
     * reports.
     */
    private List<DDisPatchContent> mList = new ArrayList<>();
    private OrderAdapter2 mAdapter;
    /**
     * The selected tab's index into STATUS and EVENTS. Only the tab listener changes it.
     */
    private int tab = 0;
    /**
     * The offset of the last page accepted for the current tab. Load-more asks for fromRow +
     * PAGE_SIZE, giving 0, then 10, then 20. It moves only when an answer is accepted, so after a
     * failed load-more the same offset is asked again.
     */
    private int fromRow = 0;
    /** The order of the status step on show, and whether it is the 提货单号 change. */
    private DDisPatchContent mBean;
    private boolean isChange;
    /**
     * Replaced on every status step. The D_PIC_Detail and transit-result handlers write into it;
     * both are reached only after a dialog of the current step has called back.
     */
    private DDialogCheckChangeOrderStatus dDialogCheckChangeOrderStatus;
    /** The detail screen waits for D_PIC_Detail too; only a slip this list asked for goes to its dialog. */
    private boolean waitsForPic;

    @Override
    protected int getLayoutResource(LayoutInflater inflater) {
        return R.layout.fragment_order_list;
    }

    /**
     * There is no presenter: every request is made directly through ApiRef.
     */
    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        // The static field is overwritten on each initView, so it holds the context of the
        // fragment created last.
        context = mContext;
        mAdapter = new OrderAdapter2(mContext, mList);
        mAdapter.setItemChildClick(this);
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        mRv.setAdapter(mAdapter);
        for (String title : TITLES) {
            mToolbarTab.addTab(mToolbarTab.newTab().setText(title));
        }
        // Switching tabs asks for row 0. mList is cleared only when that answer arrives, so the
        // previous tab's rows stay visible until then.
        mToolbarTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab t) {
                tab = t.getPosition();
                query(0);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab t) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab t) {
                // Tapping the tab that is already selected reloads it from the first row.
                query(0);
            }
        });
        mSrl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Requests the page after the last accepted one (see fromRow).
                query(fromRow + PAGE_SIZE);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                query(0);
            }
        });
        // index is a final copy of i for the listener. Each event reloads only when its own tab is
        // selected; other tabs are not touched until they are selected, which reloads them anyway.
        for (int i = 0; i < EVENTS.length; i++) {
            final int index = i;
            mRxManager.on(EVENTS[i], new Action1<String>() {
                @Override
                public void call(String s) {
                    if (tab == index) {
                        query(0);
                    }
                }
            });
        }
        // The receipt screen also serves the detail page. Only a picture this list asked for is
        // handed on, and waitsForPic is cleared on that first use.
        mRxManager.on("D_PIC_Detail", new Action1<String>() {
            @Override
            public void call(String path) {
                if (waitsForPic) {
                    waitsForPic = false;
                    dDialogCheckChangeOrderStatus.setDialogPic(path);
                }
            }
        });
        // An uploaded receipt turns the row's 上传回单 into 查看回单.
        mRxManager.on("D_REFRESH_DIAODUDAN_DETAIL", new Action1<String>() {
            @Override
            public void call(String s) {
                query(0);
            }
        });
        // Tab 1 is 运输中.
        mRxManager.on("TO_YUNSHUZHONG", new Action1<String>() {
            @Override
            public void call(String s) {
                TabLayout.Tab t = mToolbarTab.getTabAt(1);
                // An unselected tab is selected, and onTabSelected does the load. An already
                // selected tab is loaded directly here.
                if (t.isSelected()) {
                    query(0);
                } else {
                    t.select();
                }
            }
        });
        // The tab listener is attached after the tabs are added, so the first load is started
        // here.
        query(0);
    }

    /**
     * Loads one page for the tab selected at call time. row is the offset, and it is sent with
     * PAGE_SIZE and that tab's STATUS value. Row 0 replaces the list and re-enables load-more; any
     * other row appends.
     */
    private void query(final int row) {
        // Captured so the answer can be checked against the tab shown when it arrives.
        final int queryTab = tab;
        ApiRef.getDefault().dispatchList(CommonUtil.getRequestBody(new DispatchListRequest2(row, PAGE_SIZE, STATUS[queryTab])))
                .compose(RxSchedulers.<DispatchListResponse>io_main())
                .subscribe(new RxSubscriber<DispatchListResponse>(mContext, false) {
                    @Override
                    protected void _onNext(DispatchListResponse response) {
                        // The refresh and load-more indicators are stopped before the tab check,
                        // so a dropped answer still ends the animation.
                        mSrl.finishRefresh();
                        mSrl.finishLoadMore();
                        // An answer for a tab that is no longer shown is dropped.
                        if (queryTab != tab) {
                            return;
                        }
                        // Only an accepted answer moves fromRow.
                        fromRow = row;
                        if (row == 0) {
                            mList.clear();
                            mSrl.resetNoMoreData();
                        }
                        // Missing data or content is treated as an empty page: nothing is added
                        // and load-more ends.
                        List<DDisPatchContent> content = response.getData() == null ? null : response.getData().getContent();
                        if (content != null) {
                            mList.addAll(content);
                        }
                        // Example: offset 20 returning 7 rows ends load-more, so offset 30 is
                        // never asked. Exactly 10 rows leaves load-more on, and an empty next page
                        // then ends it.
                        if (content == null || content.size() < PAGE_SIZE) {
                            mSrl.finishLoadMoreWithNoMoreData();
                        }
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void _onError(String message) {
                        // On failure, mList and fromRow keep their values; only the indicators are
                        // stopped.
                        mSrl.finishRefresh();
                        mSrl.finishLoadMore();
                    }
                });
    }

    private void openDetail(int pos) {
        Intent intent = new Intent(mContext, DispatchListDetailActivity.class);
        intent.putExtra("deliveryId", mList.get(pos).getDeliveryId());
        startActivity(intent);
    }

    /**
     * Sends a change of an order; on success shows message and has the order tabs reload, as the
     * order detail does.
     */
    private <T extends BaseResposeBean> void send(Observable<T> request, final String message) {
        // On success every tab's refresh event is posted. Each listener reloads only for its own
        // selected tab, so only the visible list reloads at once.
        request.compose(RxSchedulers.<T>io_main())
                .subscribe(new RxSubscriber<T>(mContext) {
                    @Override
                    protected void _onNext(T t) {
                        CommonUtil.showSingleToast(message);
                        for (String event : EVENTS) {
                            RxBus.getInstance().post(event, "");
                        }
                    }
                });
    }

    /**
     * Runs a status step of the row's order ("08", "20", "30", "90") through the dialogs of
     * DDialogCheckChangeOrderStatus with the order's delivery rules, as the order detail does.
     * change is the detail's 提货单号 change, which is sent as BaoFeng data.
     */
    private void changeStatus(int pos, final String status, final boolean change) {
        // The row's order is taken before the rules request. mBean and isChange are set only when
        // the rules arrive, so a failed request leaves the previous step's state in place.
        final DDisPatchContent bean = mList.get(pos);
        ApiRef.getDefault().getDeliveryRuleShow(CommonUtil.getRequestBody(new DeliveryRuleShowRequest(bean.getDeliveryId())))
                .compose(RxSchedulers.<DeliveryRuleShowResponse>io_main())
                .subscribe(new RxSubscriber<DeliveryRuleShowResponse>(mContext) {
                    @Override
                    protected void _onNext(DeliveryRuleShowResponse rules) {
                        mBean = bean;
                        isChange = change;
                        // A new dialog presenter is made per step, and this fragment is registered
                        // as its listener. Later callbacks and the picture and transit handlers
                        // therefore reach this step's dialogs.
                        dDialogCheckChangeOrderStatus = new DDialogCheckChangeOrderStatus();
                        dDialogCheckChangeOrderStatus.setClickListener(OrderListFragment.this);
                        // Only the 提货单号 change prefills the dialog with the order's loading bill
                        // id.
                        if (change) {
                            dDialogCheckChangeOrderStatus.setTiDanHao(bean.getLoadingBillId());
                        }
                        dDialogCheckChangeOrderStatus.handleDialog(status, bean, rules, mContext, change);
                    }
                });
    }

    /**
     * Picks the endpoint for the dialog's request. The 提货单号 change goes to updateBaoFengData
     * whatever the status, status "30" goes to truckLoad, and every other status goes to
     * updateDispatchStatus.
     */
    @Override
    public void upDateStatus(UpdateStatusRequest request, String message) {
        if (isChange) {
            UpdateBaoFengDataRequest baoFeng = new UpdateBaoFengDataRequest();
            // When the dialog's bill id is null or empty, the order's pound number from mBean is
            // sent instead.
            baoFeng.setLoadingBillId(TextUtils.isEmpty(request.getLoadingBillId()) ? mBean.getPoundNum() : request.getLoadingBillId());
            baoFeng.setDeliveryId(request.getDeliveryId());
            send(ApiRef.getDefault().updateBaoFengData(CommonUtil.getRequestBody(baoFeng)), "修改成功");
        } else if ("30".equals(request.getStatus())) {
            send(ApiRef.getDefault().truckLoad(CommonUtil.getRequestBody(request)), message);
        } else {
            send(ApiRef.getDefault().updateDispatchStatus(CommonUtil.getRequestBody(request)), message);
        }
    }

    /** The load dialog's slip: uploaded on the receipt screen, which hands it back as D_PIC_Detail. */
    @Override
    public void zhuangCheDan(View v) {
        // Set before the upload screen opens, so the D_PIC_Detail that comes back is routed to
        // this step's dialog. The title is "1" when the order already has pictures, otherwise "0",
        // and cWFirst is "4".
        waitsForPic = true;
        upLoadHuiDan(mBean, mBean.getPicUrlList().size() > 0 ? "1" : "0", "4");
    }

    @Override
    public void shouHuoDan(View v) {
        // The receiving slip takes the same path as the load slip, including the D_PIC_Detail
        // hand-back.
        zhuangCheDan(v);
    }

    @Override
    public void zhongZhuanKu() {
        Intent intent = new Intent(mContext, TransitChooseActivity.class);
        intent.putExtra("deliveryId", mBean.getDeliveryId());
        // The choice comes back in onActivityResult under TRANSIT_REQUEST_CODE.
        startActivityForResult(intent, TRANSIT_REQUEST_CODE);
    }

    /** Never called: the presenter's check for a receipt before receiving is not used. */
    @Override
    public void huiDanCW(UpdateStatusRequest request) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for the transit request fills the dialog. A cancelled choice leaves its
        // transit text and id as they were. shortName goes to the transit text and addrid to the
        // transit id.
        if (requestCode == TRANSIT_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            dDialogCheckChangeOrderStatus.setDialogTransit(data.getStringExtra("shortName"));
            dDialogCheckChangeOrderStatus.setDialogTransitId(data.getStringExtra("addrid"));
        }
    }

    private void upLoadHuiDan(DDisPatchContent bean, String title, String cWFirst) {
        // Without camera permission, permission is requested with code 1 and the upload screen is
        // not opened; the action has to be tapped again.
        if (!CommonUtil.jurisductionCamera((Activity) mContext)) {
            ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.CAMERA}, 1);
            return;
        }
        Intent intent = new Intent(mContext, ShangChuanHuiDaiActivity.class);
        intent.putExtra("deliveryId", bean.getDeliveryId() + "");
        intent.putExtra("title", title);
        intent.putExtra("mBean", bean);
        // cWFirst is "0" from a row's upload button and "4" from the status dialogs' slips.
        intent.putExtra("cWFirst", cWFirst);
        startActivity(intent);
    }

    /**
     * 撤单 and 信息费撤销 cancel the order as the order detail's 撤销订单 does: after the
     * blacklist check, the cancels left are asked and shown for confirmation.
     */
    private void cancel(int pos) {
        final DDisPatchContent bean = mList.get(pos);
        ApiRef.getDefault().checkBlackUser(CommonUtil.getRequestBody(new BaseRequestBean()))
                .compose(RxSchedulers.<CheckBlackUserResponse>io_main())
                .subscribe(new RxSubscriber<CheckBlackUserResponse>(mContext, false) {
                    @Override
                    protected void _onNext(CheckBlackUserResponse response) {
                        // The account flag is checked before the vehicle flag. Either flag ends
                        // the cancel with a toast, and only when neither is "Y" is the count
                        // asked.
                        if ("Y".equals(response.getData().getBlackFlag())) {
                            CommonUtil.showSingleToast("您的账号已被列为黑名单");
                        } else if ("Y".equals(response.getData().getVehicleFlag())) {
                            CommonUtil.showSingleToast("您的车辆已被列为黑名单");
                        } else {
                            confirmCancel(bean);
                        }
                    }
                });
    }

    private void confirmCancel(final DDisPatchContent bean) {
        ApiRef.getDefault().cancleCount(CommonUtil.getRequestBody(new BaseRequestBean()))
                .compose(RxSchedulers.<DispatchCancleCountResponse>io_main())
                .subscribe(new RxSubscriber<DispatchCancleCountResponse>(mContext) {
                    @Override
                    protected void _onNext(DispatchCancleCountResponse body) {
                        // An empty count ends the cancel without showing a dialog.
                        if (TextUtils.isEmpty(body.getData())) {
                            return;
                        }
                        BasicDialog dialog = new BasicDialog(mContext);
                        // A count of 0 or more is shown as the cancels left, so "2" gives
                        // 您还有2次撤单机会…. A negative count shows the blacklist warning instead.
                        dialog.setMyContent(Integer.parseInt(body.getData()) >= 0
                                ? "您还有" + body.getData() + "次撤单机会，超过撤单次数将进入黑名单不可再次抢单，确认撤单吗？" : "撤单后会被拉入黑名单");
                        dialog.hideTitle();
                        dialog.setListener(new BasicDialog.ClickListener() {
                            @Override
                            public void agreeClick() {
                                // With a service fee the refund notice, which the detail toasts after the success, is what stays.
                                send(ApiRef.getDefault().cancleDispatch(CommonUtil.getRequestBody(new CancleDispatchRequest(bean.getDeliveryId()))),
                                        "1".equals(bean.getFeeFlag()) ? "撤销订单后，系统将在48小时内将服务费原路退回到您的账户！" : "撤单成功！");
                            }
                        });
                        // The cancel request is sent only from the dialog's agree button. Its
                        // success reloads the tabs through send.
                        dialog.show();
                    }
                });
    }

    @Override
    public void ceDan(int pos) {
        cancel(pos);
    }

    /** The cashier desk with the order's fee, as the in-transport page opens it. */
    @Override
    public void xinXiFei(int pos) {
        // Copies the row's order into the cashier desk's info. getWeight fills both
        // setSingleCarWeight and setWeight, and numeric values are turned into strings by
        // concatenation.
        DDisPatchContent bean = mList.get(pos);
        CashierDeskInfo cashierDeskInfo = new CashierDeskInfo();
        cashierDeskInfo.setPayMoney(bean.getFeeAmount());
        cashierDeskInfo.setCatalogName(bean.getCatalogName());
        cashierDeskInfo.setProdDesc(bean.getProdDesc());
        cashierDeskInfo.setStartPlate(bean.getStartPlate());
        cashierDeskInfo.setEndPlate(bean.getEndPlate());
        cashierDeskInfo.setValuMode(bean.getValuMode());
        cashierDeskInfo.setPrice(bean.getPrice() + "");
        cashierDeskInfo.setSingleCarWeight(bean.getWeight() + "");
        cashierDeskInfo.setWeight(bean.getWeight() + "");
        cashierDeskInfo.setTotalPrice(bean.getPayAmount());
        cashierDeskInfo.setWeightUnit(bean.getWeightUnit());
        cashierDeskInfo.setCarNumber(bean.getVehicleNum());
        cashierDeskInfo.setRemark(bean.getGoodsOwnerPs());
        cashierDeskInfo.setDanhao(bean.getDeliveryNum() + "");
        cashierDeskInfo.setDanHaoType("DD");
        Bundle bundle = new Bundle();
        bundle.putSerializable("CASHIERDESKINFO", cashierDeskInfo);
        startActivity(CashierDeskActivity.class, bundle);
    }

    @Override
    public void xinXiFeiCeXiao(int pos) {
        cancel(pos);
    }

    @Override
    public void queRenZhuangHuo(int pos) {
        // Status "30" is the step that upDateStatus sends to truckLoad.
        changeStatus(pos, "30", false);
    }

    @Override
    public void queRenShouHuo(int pos) {
        // Checks run in order. Recognised weighing leaves for ScaleActivity without a status step.
        // For anti-crossing orders, GPS must be on, location permission held and the stored
        // district must match, before step "90" runs.
        DDisPatchContent bean = mList.get(pos);
        // recognised weighing (recognizePoundFlag "1") receives on the photo weighing screen
        if (TextUtils.equals(bean.getRecognizePoundFlag(), "1")) {
            Intent intent = new Intent(mContext, ScaleActivity.class);
            intent.putExtra("mBean", bean);
            startActivity(intent);
            return;
        }
        // 防串货 (antiCrossingGoodsFlag "1"): received only in the receiving district, as the order detail checks it
        if ("1".equals(bean.getAntiCrossingGoodsFlag())) {
            LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
            // With GPS off, the dialog's agree button opens the system location settings and no
            // step starts.
            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                BasicDialog dialog = new BasicDialog(mContext);
                dialog.hideTitle();
                dialog.setMyContent("未能获取到您的位置不能收货，请检查手机定位是否打开");
                dialog.setListener(new BasicDialog.ClickListener() {
                    @Override
                    public void agreeClick() {
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                });
                dialog.show();
                return;
            }
            if (!CommonUtil.jurisductionGps((Activity) mContext)) {
                // Without fine-location permission, it is requested with code 1 and the action has
                // to be repeated.
                ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
                return;
            }
            // The last location is stored as JSON under "location". When none is stored, a new
            // LocationMessage is built and judged by the same coordinate test.
            String mes = (String) SPUtils.get("location", "");
            LocationMessage location = TextUtils.isEmpty(mes) ? new LocationMessage() : new Gson().fromJson(mes, LocationMessage.class);
            // A latitude or longitude of exactly 0 counts as no fix.
            boolean noFix = location.getLocationLat() == 0 || location.getLocationLng() == 0;
            // The district must equal getEndPlateCountry exactly as strings; any difference in
            // spelling blocks receiving.
            if (noFix || !bean.getEndPlateCountry().equals(location.getDistrict())) {
                BasicDialog dialog = new BasicDialog(mContext);
                // && binds tighter than ||, so the no-location text is chosen when there is no fix
                // or when province, city and district are all empty. Otherwise the current place
                // is named against the destination.
                dialog.setMyContent(noFix || TextUtils.isEmpty(location.getProvince())
                        && TextUtils.isEmpty(location.getCity()) && TextUtils.isEmpty(location.getDistrict())
                        ? "未能获取到您当前位置，请检查手机位置是否正常运行再进行确认收货！！"
                        : "您当前的位置在[" + location.getProvince() + location.getCity() + location.getDistrict() + "]，与收货地不匹配，请到实际收货地后再进行确认收货！");
                dialog.noCancle();
                dialog.show();
                return;
            }
        }
        // Reached when recognised weighing is off and, for anti-crossing orders, the location
        // check has passed.
        changeStatus(pos, "90", false);
    }

    @Override
    public void queRenLingQu(int pos) {
        // Status "08" runs through the same rules-and-dialog path, and upDateStatus sends it to
        // updateDispatchStatus.
        changeStatus(pos, "08", false);
    }

    @Override
    public void querenqudan(int pos) {
        // Status "20" without the change flag goes to updateDispatchStatus; the same status with
        // the flag is used by tiDanJiaoYan.
        changeStatus(pos, "20", false);
    }

    /** The bill's freight (driverBillInfo) in the freight dialog, as the order detail's 运费 shows it. */
    @Override
    public void chakanyunfei(int pos) {
        // The bill is asked by delivery id and settle bill id.
        final DDisPatchContent bean = mList.get(pos);
        QueryPayBillRequest request = new QueryPayBillRequest();
        request.setDeliveryId(bean.getDeliveryId());
        request.setSettleBillId(bean.getSettleBillId());
        ApiRef.getDefault().queryPayBill_D(CommonUtil.getRequestBody(request))
                .compose(RxSchedulers.<QueryPayBill_D_Response>io_main())
                .subscribe(new RxSubscriber<QueryPayBill_D_Response>(mContext) {
                    @Override
                    protected void _onNext(final QueryPayBill_D_Response body) {
                        // Null data shows 暂无相关信息, and no freight dialog is built.
                        if (body.getData() == null) {
                            CommonUtil.showSingleToast("暂无相关信息");
                            return;
                        }
                        // The detail button opens the bill with the order's carrierType. The pause
                        // button collects a reason and sends deliveryPausePay through send, so its
                        // success also reloads the tabs.
                        new YunFei_D_Dialog.Builder(mContext).setmBean(body.getData()).setListener(new YunFei_D_Dialog.MyItemClickListener() {
                            @Override
                            public void yunFeiXaingQing() {
                                Intent intent = new Intent(mContext, DYunFeiDetailActivity.class);
                                intent.putExtra("carrierType", bean.getCarrierType());
                                intent.putExtra("data", body.getData());
                                startActivity(intent);
                            }

                            @Override
                            public void pausePay() {
                                PausePayDialog dialog = new PausePayDialog();
                                dialog.show(mContext);
                                dialog.setListener(new PausePayDialog.AgreeClickListener() {
                                    @Override
                                    public void agreeClick(String reason) {
                                        send(ApiRef.getDefault().deliveryPausePay(CommonUtil.getRequestBody(new PausePayRequest(bean.getDeliveryId(), reason))), "暂不支付申请提交成功!");
                                    }
                                });
                            }
                        }).setNegativeButton(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create().show();
                    }
                });
    }

    @Override
    public void shangchuanhuidan(int pos, String after) {
        // after is passed on unchanged as the upload screen's title.
        upLoadHuiDan(mList.get(pos), after, "0");
    }

    @Override
    public void chakanXiangQing(int pos) {
        openDetail(pos);
    }

    @Override
    public void chaKanhuidan(int pos) {
        // Each stored picture path is prefixed with the PICTPURE host before preview.
        ArrayList<String> picUrl = new ArrayList<>();
        for (String url : mList.get(pos).getPicUrlList()) {
            picUrl.add(ApiHostFact.getHost(ApiHostFact.ApiType.PICTPURE) + url);
        }
        // Preview shows a close button and allows drag-to-close, with the download button hidden.
        ImagePreview.getInstance().setContext(mContext).setShowCloseButton(true).setEnableDragClose(true)
                .setShowDownButton(false).setImageList(picUrl).start();
    }

    /** A rejected order is corrected on the rejection screen of its business mode. */
    @Override
    public void xiuGaiXinXi(int pos) {
        // businessMode "1" opens DBaoFengBoHuiActivity and any other value opens DBoHuiActivity.
        // The order goes along as the extra mBean.
        Intent intent = new Intent(mContext, "1".equals(mList.get(pos).getBusinessMode()) ? DBaoFengBoHuiActivity.class : DBoHuiActivity.class);
        intent.putExtra("mBean", mList.get(pos));
        startActivity(intent);
    }

    /** 提单交验: the order's 提货单号 is entered and sent as the order detail's 提货单号 change does. */
    @Override
    public void tiDanJiaoYan(int pos) {
        // Step "20" with change true, so the dialog is prefilled with the loading bill id and
        // upDateStatus sends the result to updateBaoFengData with the message 修改成功.
        changeStatus(pos, "20", true);
    }
}
