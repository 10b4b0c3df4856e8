/*
 * Shows the driver's current dispatch-queue state from jxAssignInfo and lets them act on it.
 * query() is the single reload path: it hides the three status panels, then shows one according to
 * subscribeStatus "1" (a list of routes to queue on), "2" (the driver's ranking in a queue) or "3"
 * (an assignment offer). It keeps the matching part of the response in mRouteInfo, mRankingInfo or
 * mAssignInfo for the click handlers. Joining a queue, cancelling and rejecting each call their
 * endpoint and re-run query on success. Accepting starts with verifyBaoFeng, which may send the
 * driver to the emission or bank-card screens; otherwise infoCheck opens
 * ResourceInfoCheckActivity, first filling cashierDeskInfo through getCarInfo and pinParam when
 * the assignment carries a fee. A PAIDAN_SUCCESS_FINISH event closes the screen.
 */
package com.dorbelia.tma.goods.ui.dirverui.resourcelist.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belrovio.base.BaseActivity;
import com.belrovio.basebean.BaseRequestBean;
import com.belrovio.basebean.BaseResposeBean;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.driver.requestbean.PaiDanRejectRequest;
import com.dorbelia.tma.goods.bean.ref.requestbean.BaoFengRequest;
import com.dorbelia.tma.goods.bean.ref.requestbean.CashierDeskInfo;
import com.dorbelia.tma.goods.bean.ref.requestbean.PaiDanAddQueueRequest;
import com.dorbelia.tma.goods.bean.ref.responsebean.BaoFengResponseBean;
import com.dorbelia.tma.goods.bean.ref.responsebean.FindCarByCarNumResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.JxAssignInfoResponse;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.activity.VehicleEmissionsActivity;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.bank.activity.MyBankCardsActivity;
import com.dorbelia.tma.goods.ui.dirverui.resourcelist.adapter.AutoPaiDanAdapter;
import com.dorbelia.tma.goods.utils.StringUtils;
import com.dorbelia.tma.goods.widget.MyScrollView;
import com.dorbelia.tma.goods.widget.dialog.RobWeightDialog2;
import com.dorbelia.tma.goods.widget.dialog.SimpleDialog2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.functions.Action1;

public class AutoPaiDanActivity extends BaseActivity {
    SmartRefreshLayout mSrl;
    RecyclerView mRecyclerView;
    LinearLayout llEmpty;
    /**
     * The three status panels are shown one at a time: query hides all of them before showing the
     * one that matches subscribeStatus.
     */
    LinearLayout llStatus1;
    LinearLayout llStatus2;
    LinearLayout llStatus3;
    MyScrollView mslContent;
    TextView tvNotice;
    TextView tvReject;
    TextView tvConfirm;
    TextView tv_weight_unit;
    TextView tvRoute;
    TextView tvSort;
    TextView tvTime;
    TextView tvCancel;
    LinearLayout ll_info_detail;

    /**
     * Price-block views that initStatus3 shows, hides and relabels according to valuation mode,
     * detachability and the hide-price flag.
     */
    TextView tv_title_price;
    LinearLayout ll_price_unit;
    TextView tv_title_shipment;
    TextView good_unit_price;
    TextView tv_price_unit;
    TextView good_type_name;
    TextView good_prod_desc;
    TextView start_place_of_loading;
    TextView end_destination;
    TextView tv_title_amount;
    TextView total_weight;
    TextView total_amount;
    LinearLayout ll_price_info;
    LinearLayout linear_offer_weight;
    TextView tv_offer_weight;


    /**
     * Formats the status-2 subscribe time, which initStatus2 reads as a millisecond timestamp.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Backing list handed to the adapter. initStatus1 appends to it, so pull-to-refresh and a
     * successful addQueue clear it before query runs again.
     */
    private List<JxAssignInfoResponse.Data.RouteInfo> mList = new ArrayList<>();
    private AutoPaiDanAdapter mRobAdapter = null;
    /**
     * Routes from the last status-1 response. addQueue indexes it by adapter position, which lines
     * up because initStatus1 copies it into mList in the same order.
     */
    private List<JxAssignInfoResponse.Data.RouteInfo> mRouteInfo;
    private JxAssignInfoResponse.Data.RankingInfo mRankingInfo;
    /**
     * Assignment from the last status-3 response. The detail, reject and accept paths and pinParam
     * all read it, so they depend on a status-3 load having happened.
     */
    private JxAssignInfoResponse.Data.AssignInfo mAssignInfo;
    /**
     * Weight reported by RobWeightDialog2. It stays 0.0f until that dialog reports a value, and
     * pinParam sends an empty bfWeight while it is 0.0f.
     */
    private Float mWeight=0.0f;
    /**
     * One instance for the life of the activity. pinParam overwrites its display fields before
     * each fee launch, but businessMode is only set on the mode-"0" branch of verifyBaoFeng.
     */
    private CashierDeskInfo cashierDeskInfo = new CashierDeskInfo();
    /**
     * Vehicle lookup result. A failed lookup leaves whatever an earlier call stored, or null, in
     * which case pinParam leaves carNumber unset.
     */
    private FindCarByCarNumResponse mCarInfoRespose;//获取车辆信息


    @Override
    public int getLayoutId() {
        return R.layout.activity_auto_paidan;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // The adapter wraps mList itself, so the later addAll followed by setNewData(mList) works
        // on the same list object.
        mRobAdapter = new AutoPaiDanAdapter(mList);
        mRecyclerView.setAdapter(mRobAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        initListener();
        initCallback();
        // query runs last, so the adapter and listeners it relies on are already attached when its
        // result arrives.
        query();
    }

    private void initListener() {
        mSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Old routes and rows are dropped before reloading; otherwise initStatus1 would
                // append the new routes after the stale ones.
                mList.clear();
                clearUi();
                query();
            }
        });

        mRobAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the tv_yuyue child of a row joins a queue; position is the row index shared
                // by mList and mRouteInfo.
                if (view.getId() == R.id.tv_yuyue) {
                    addQueue(position);
                }
            }
        });
    }

    private void initCallback() {
        // Closes this screen when an event named PAIDAN_SUCCESS_FINISH arrives on mRxManager.
        mRxManager.on("PAIDAN_SUCCESS_FINISH", new Action1<String>() {
            @Override
            public void call(String s) {
                finish();
            }
        });
    }

    private void query() {
        // The request carries only an empty base bean, so the server decides which state to
        // return.
        BaseRequestBean bean = new BaseRequestBean();

        ApiRef.getDefault().jxAssignInfo(CommonUtil.getRequestBody(bean))
                .compose(RxSchedulers.<JxAssignInfoResponse>io_main())
                .subscribe(new RxSubscriber<JxAssignInfoResponse>(mContext) {
                    @Override
                    protected void _onNext(JxAssignInfoResponse jxAssignInfoResponse) {
                        // Ends the pull-to-refresh spinner before the body is checked, so it stops
                        // even when the response has no data.
                        mSrl.finishRefresh();
                        // A null response or null data leaves the panels as they were.
                        if (jxAssignInfoResponse != null && jxAssignInfoResponse.getData() != null) {

                            // TextUtils.isEmpty treats null and "" alike, so either shows the 暂无
                            // placeholder.
                            tvNotice.setText(TextUtils.isEmpty(jxAssignInfoResponse.getData().getToolTips()) ? "暂无" : jxAssignInfoResponse.getData().getToolTips());
                            // All panels are hidden first, so after the branch exactly one is
                            // visible, or none.
                            llStatus1.setVisibility(View.GONE);
                            llStatus2.setVisibility(View.GONE);
                            llStatus3.setVisibility(View.GONE);
                            mslContent.setVisibility(View.VISIBLE);
                            if (TextUtils.equals(jxAssignInfoResponse.getData().getSubscribeStatus(), "1")) {
                                llStatus1.setVisibility(View.VISIBLE);
                                mRouteInfo = jxAssignInfoResponse.getData().getRouteInfo();
                                initStatus1(mRouteInfo);
                            } else if (TextUtils.equals(jxAssignInfoResponse.getData().getSubscribeStatus(), "2")) {
                                llStatus2.setVisibility(View.VISIBLE);
                                mRankingInfo = jxAssignInfoResponse.getData().getRankingInfo();
                                initStatus2(mRankingInfo);
                            } else if (TextUtils.equals(jxAssignInfoResponse.getData().getSubscribeStatus(), "3")) {
                                llStatus3.setVisibility(View.VISIBLE);
                                mAssignInfo = jxAssignInfoResponse.getData().getAssignInfo();
                                initStatus3(mAssignInfo);
                            } else {
                                // Any other subscribeStatus, including null, hides the whole
                                // content area.
                                mslContent.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        mSrl.finishRefresh();
                        // On failure the content is hidden and the list shows layout_invalid
                        // rather than the empty layout.
                        mslContent.setVisibility(View.GONE);
                        mRobAdapter.setNewData(null);
                        mRobAdapter.setEmptyView(R.layout.layout_invalid, mRecyclerView);
                    }
                });
    }

    private void initStatus1(List<JxAssignInfoResponse.Data.RouteInfo> routeInfo) {
        // routeInfo must be non-null because size() is called on it; an empty list swaps in
        // layout_empty instead of rows.
        if (routeInfo.size() > 0) {
            mList.addAll(routeInfo);
            // Rows are appended rather than replaced, so the caller has to clear mList first.
            mRobAdapter.setNewData(mList);
        } else {
            mRobAdapter.setNewData(null);
            mRobAdapter.setEmptyView(R.layout.layout_empty, mRecyclerView);
        }
    }

    private void initStatus2(JxAssignInfoResponse.Data.RankingInfo rankingInfo) {//mRankingInfo
        // Empty route name or ranking falls back to a -- placeholder.
        tvRoute.setText(TextUtils.isEmpty(rankingInfo.getRouteName()) ? "--" : rankingInfo.getRouteName());
        tvSort.setText(TextUtils.isEmpty(rankingInfo.getRanking()) ? "--" : rankingInfo.getRanking());
        // A non-empty subscribeTime must be a decimal millisecond timestamp, otherwise new Long
        // throws NumberFormatException. The formatted time gets the 预约 suffix, while an empty
        // value shows -:-:-- without it.
        tvTime.setText(TextUtils.isEmpty(rankingInfo.getSubscribeTime()) ? "-:-:--" : sdf.format(new Date(new Long(rankingInfo.getSubscribeTime()))) + " 预约");
    }

    private void initStatus3(JxAssignInfoResponse.Data.AssignInfo assignInfo) {//mAssignInfo
        // The same weight unit labels the quantity and the price, e.g. a unit U gives the price
        // label 元/U.
        tv_weight_unit.setText(assignInfo.getWeightUnit());
        tv_price_unit.setText("元/" + assignInfo.getWeightUnit());
        //价格方式 2：包车模式  其他：单车或经纪人模式
        if (TextUtils.equals(assignInfo.getValuMode(), "2")) {
            //包车模式  是否可拆单(是否拆单载运) 1：可拆单  0：不可拆单
            //单价隐藏，显示包车量和包车总价
            tv_title_price.setVisibility(View.GONE);//单价显示设置
            good_unit_price.setVisibility(View.GONE);//单价显示设置
            ll_price_unit.setVisibility(View.GONE);//单价以及计量单位设置
            // In valuMode "2" the unit-price row is hidden and the labels switch to the 包车
            // wording. Both detachable branches below show the full weight.
            tv_title_shipment.setText("包车量");
            tv_title_amount.setText("包车总价");
            if (TextUtils.equals(assignInfo.getDetachable(), "1")) {//可拆单
                total_weight.setText(StringUtils.strDeleteDecimalPoint(assignInfo.getWeight(), true));
            } else {//不可拆单
                total_weight.setText(StringUtils.strDeleteDecimalPoint(assignInfo.getWeight(), true));
            }
            // strDeleteDecimalPoint formats every amount in this method, each time with the flag
            // true.
            total_amount.setText(StringUtils.strDeleteDecimalPoint(assignInfo.getTotalPrice(), true));
        } else {
            /**
             *  是否隐藏价格 1：隐藏   其他：不隐藏
             */
            //单车 以及经济人模式  包车单价、包车量、包车总价  不显示
            tv_title_price.setVisibility(View.VISIBLE);//单价显示设置
            // Every other valuMode shows the unit-price row again, since an earlier mode-"2" load
            // may have hidden it on this reused view.
            good_unit_price.setVisibility(View.VISIBLE);//单价显示设置
            ll_price_unit.setVisibility(View.VISIBLE);//单价以及计量单位设置
            // Detachable "1" shows the per-car weight; any other value shows the total weight. In
            // both, ifHidePrice "1" replaces the unit price with 电议 and the total with -.
            if (TextUtils.equals(assignInfo.getDetachable(), "1")) {//可拆单
                //单价 总价显示， 车量显示
                tv_title_shipment.setText("单车量");
                tv_title_amount.setText("总价");
                if (TextUtils.equals(assignInfo.getIfHidePrice(), "1")) {//电议
                    good_unit_price.setText("电议");
                    total_amount.setText("-");
                } else {
                    good_unit_price.setText(StringUtils.strDeleteDecimalPoint(assignInfo.getPrice(), true));
                    total_amount.setText(StringUtils.strDeleteDecimalPoint(assignInfo.getTotalPrice(), true));
                }
                // Per-car weight, since a splittable load is taken one car at a time.
                total_weight.setText(StringUtils.strDeleteDecimalPoint(assignInfo.getSingleCarWeight(), true));
            } else {//不可拆单
                //单价 总价显示，总量显示
                tv_title_shipment.setText("货物总量");
                tv_title_amount.setText("总价");
                if (TextUtils.equals(assignInfo.getIfHidePrice(), "1")) {//电议
                    good_unit_price.setText("电议");
                    total_amount.setText("-");
                } else {
                    good_unit_price.setText(StringUtils.strDeleteDecimalPoint(assignInfo.getPrice(), true));
                    total_amount.setText(StringUtils.strDeleteDecimalPoint(assignInfo.getTotalPrice(), true));
                }
                // Whole-load weight for a load that cannot be split.
                total_weight.setText(StringUtils.strDeleteDecimalPoint(assignInfo.getWeight(), true));
            }
        }
        start_place_of_loading.setText(assignInfo.getStartPlate());
        end_destination.setText(assignInfo.getEndPlate());
        // The product description below is wrapped in parentheses only when present, so an empty
        // one leaves the field blank.
        good_type_name.setText(assignInfo.getCatalogName());//货物类型
        //产品描述
        good_prod_desc.setText(TextUtils.isEmpty(assignInfo.getProdDesc()) ? "" : "(" + assignInfo.getProdDesc() + ")");
    }

    /**
     * Dispatches taps by view id. Every branch except cancel reads mAssignInfo, so they belong to
     * the status-3 panel.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_info_detail:
                Bundle bundle = new Bundle();
                // The publish id goes to PaiDanDetailActivity under the PUBLISHID key.
                bundle.putSerializable("PUBLISHID", mAssignInfo.getPublishId());
                startActivity(PaiDanDetailActivity.class, bundle);
                break;
            case R.id.tv_cancel:
                cancel();
                break;
            case R.id.tv_reject:
                reject();
                break;
            case R.id.tv_confirm: //保峰点击接单
                verifyBaoFeng();
                break;
        }
    }

    private void addQueue(int position) {
        // position indexes mRouteInfo, which holds the same routes in the same order as the
        // adapter's mList.
        PaiDanAddQueueRequest bean = new PaiDanAddQueueRequest(mRouteInfo.get(position).getRouteId());
        ApiRef.getDefault().addQueue(CommonUtil.getRequestBody(bean))
                .compose(RxSchedulers.<BaseResposeBean>io_main())
                .subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
                    @Override
                    protected void _onNext(BaseResposeBean baseResposeBean) {
                        CommonUtil.showSingleToast("预约成功!");
                        // mList is cleared before query so initStatus1 does not append the routes
                        // a second time.
                        mList.clear();
                        clearUi();
                        query();
                    }
                });
    }

    private void cancel() {
        final SimpleDialog2.Builder builder = new SimpleDialog2.Builder(mContext);
        builder.setContent("确定取消预约吗？");
        // In this dialog the positive button, labelled 取消, only dismisses; the negative button,
        // labelled 确定, carries out the cancellation.
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The cancel request sends only an empty base bean; on success the screen reloads
                // through query.
                ApiRef.getDefault().cancelQueue(CommonUtil.getRequestBody(new BaseRequestBean()))
                        .compose(RxSchedulers.<BaseResposeBean>io_main())
                        .subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
                            @Override
                            protected void _onNext(BaseResposeBean baseResposeBean) {
                                CommonUtil.showSingleToast("取消预约成功!");
                                query();
                            }
                        });
                // The dialog closes right after subscribing, without waiting for the response.
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    private void reject() {
        final SimpleDialog2.Builder builder = new SimpleDialog2.Builder(mContext);
        builder.setContent("确定拒绝接单吗？");
        // As in cancel, the positive button only dismisses and the negative one performs the
        // rejection.
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Rejects by the current assignment's assignId; success only reloads the state.
                PaiDanRejectRequest bean = new PaiDanRejectRequest(mAssignInfo.getAssignId());
                ApiRef.getDefault().paiDanReject(CommonUtil.getRequestBody(bean))
                        .compose(RxSchedulers.<BaseResposeBean>io_main())
                        .subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
                            @Override
                            protected void _onNext(BaseResposeBean baseResposeBean) {
                                query();
                            }
                        });
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    private void verifyBaoFeng() {
        // Sends the owner and publish ids with source "6", the same grab-source value that
        // infoCheck and pinParam pass on.
        BaoFengRequest baoFengRequest = new BaoFengRequest(mAssignInfo.getOwnerId(), mAssignInfo.getPublishId(), "6");//是否是保峰点击
        ApiRef.getDefault().verifyBaoFeng(CommonUtil.getRequestBody(baoFengRequest))
                .compose(RxSchedulers.<BaoFengResponseBean>io_main())
                .subscribe(new RxSubscriber<BaoFengResponseBean>(mContext, true) {
                    @Override
                    protected void _onNext(BaoFengResponseBean baoFengResponseBean) {
                        // A null response or data, or a null or empty businessMode, goes straight
                        // to the error toast before any other flag is looked at.
                        if (baoFengResponseBean != null && baoFengResponseBean.getData() != null && baoFengResponseBean.getData().getBusinessMode() != null && !TextUtils.equals(baoFengResponseBean.getData().getBusinessMode(), "")) {
                            /*
                             * 是否可以排放 1：可以 0：不可以
                             */
                            if (TextUtils.equals(baoFengResponseBean.getData().getLvesFlag(), "0")) {
                                // The checks run in a fixed order and the first match wins:
                                // emission flag, bank-card status "0", status "1", then business
                                // mode. E.g. lvesFlag "0" with bankCardStatus "0" shows only the
                                // emission prompt.
                                skipBankCard("车辆未维护排放量，不允许抢单！", "paifang");
                            } else if (TextUtils.equals(baoFengResponseBean.getData().getBankCardStatus(), "0")) {
                                skipBankCard("当前未绑定银行卡,请先去维护银行卡信息!","bank");
                            } else if (TextUtils.equals(baoFengResponseBean.getData().getBankCardStatus(), "1")) {
                                skipBankCard("当前未设置默认收款银行卡,请先去绑定默认收款银行卡!","bank");
                            } else if (TextUtils.equals(baoFengResponseBean.getData().getBusinessMode(), "1")) {
                                // Mode "1" opens the check screen with BaoFengTag true. Mode "0"
                                // also records the mode on cashierDeskInfo and passes false.
                                infoCheck(true);
                            } else if (TextUtils.equals(baoFengResponseBean.getData().getBusinessMode(), "0")) {
                                cashierDeskInfo.setBusinessMode("0");
                                infoCheck(false);
                            } else {
                                CommonUtil.showSingleToast("该货源单业务流程模式异常！请联系客服");
                            }
                        } else {
                            CommonUtil.showSingleToast("该货源单业务流程模式异常！请联系客服");
                        }
                    }
                    @Override
                    protected void _onError(String message) {
                        // Leaves error handling to the base subscriber.
                        super._onError(message);
                    }
                });
    }


    /**
     *
     * @param content :弹框显示内容
     * @param flag ：paifang表示排放量 ；bank表示银行卡
     */
    private void skipBankCard(String content,String flag) {
        final SimpleDialog2.Builder builder = new SimpleDialog2.Builder(mContext);
        builder.setContent(content);
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // The content comes from the caller, but the action button depends on flag. Any flag other
        // than paifang or bank leaves only the dismiss button.
        if (TextUtils.equals(flag,"paifang")){
            builder.setNegativeButton("前去维护", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The emission screen opens before the dialog is dismissed; the same order is
                    // used for the bank-card screen below.
                    startActivity(VehicleEmissionsActivity.class);
                    dialog.dismiss();
                }
            });
        }else if (TextUtils.equals(flag,"bank")){
            builder.setNegativeButton("确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    startActivity(MyBankCardsActivity.class);
                    dialog.dismiss();
                }
            });
        }

        builder.create().show();
    }

    /**
     * 保峰点击。输入维护期保峰量
     */
    private void showBaoFengDialog() {
        // The dialog is shown before its listener is set, so a weight is only delivered through
        // agreeClick once the user confirms.
        RobWeightDialog2 dialog = new RobWeightDialog2();
        dialog.show(mContext);
        dialog.setListener(new RobWeightDialog2.AgreeClickListener() {
            @Override
            public void agreeClick(Float weight) {
                // The weight is stored before infoCheck because pinParam reads mWeight when it
                // builds bfWeight. This path always passes BaoFengTag true.
                mWeight=weight;
                infoCheck(true);
            }
        });
    }

    private void infoCheck(boolean BaoFengTag) {
        // Extras are read from mAssignInfo, so a status-3 load must have happened before this
        // runs.
        Intent intent = new Intent(mContext, ResourceInfoCheckActivity.class);
        intent.putExtra("publishId", mAssignInfo.getPublishId());
        intent.putExtra("assignId", mAssignInfo.getAssignId());
        intent.putExtra("ifTaxTransport", mAssignInfo.getIfTaxTransport());
        // TakeType "1" and grabBillSource "6" match the values pinParam writes into
        // cashierDeskInfo.
        intent.putExtra("BaoFengTag", BaoFengTag);//保峰模式
        intent.putExtra("TakeType", "1");//预约接单
        intent.putExtra("grabBillSource", "6");//保峰点击
        // Only feeFlag "1" delays the launch until getCarInfo and pinParam have attached
        // cashierDeskInfo; any other value starts the screen at once without it.
        if (TextUtils.equals(mAssignInfo.getFeeFlag(), "1")) {//收费
            intent.putExtra("feeFlag", mAssignInfo.getFeeFlag());//收费标记
            getCarInfo(intent);
        } else {
            startActivity(intent);
        }

    }

    private void getCarInfo(Intent intent) {
        // Both success and failure end in pinParam, so the fee path still launches when the
        // vehicle lookup fails, only without a car number.
        ApiRef.getDefault().getCarInfo(CommonUtil.getRequestBody(new BaseRequestBean()))
                .compose(RxSchedulers.<FindCarByCarNumResponse>io_main())
                .subscribe(new RxSubscriber<FindCarByCarNumResponse>(mContext, true) {
                    @Override
                    protected void _onNext(FindCarByCarNumResponse carInfoRespose) {
                        // Kept in the field rather than passed along, because pinParam reads
                        // mCarInfoRespose directly.
                        mCarInfoRespose = carInfoRespose;
                        pinParam(intent);
                    }

                    @Override
                    protected void _onError(String message) {
                        pinParam(intent);
                    }
                });
    }

    private void pinParam(Intent intent) {//收费传参处理
        // Copies the assignment's route, goods and pricing fields so the next screen gets them as
        // one object.
        cashierDeskInfo.setPayMoney(mAssignInfo.getFeeAmount());
        cashierDeskInfo.setCatalogName(mAssignInfo.getCatalogName());
        cashierDeskInfo.setProdDesc(mAssignInfo.getProdDesc());
        cashierDeskInfo.setStartPlate(mAssignInfo.getStartPlate());
        cashierDeskInfo.setEndPlate(mAssignInfo.getEndPlate());
        cashierDeskInfo.setValuMode(mAssignInfo.getValuMode());
        cashierDeskInfo.setDetachable(mAssignInfo.getDetachable());
        cashierDeskInfo.setIfHidePrice(mAssignInfo.getIfHidePrice());
        cashierDeskInfo.setPrice(mAssignInfo.getPrice());
        cashierDeskInfo.setSingleCarWeight(mAssignInfo.getSingleCarWeight());
        cashierDeskInfo.setWeight(mAssignInfo.getWeight());
        cashierDeskInfo.setTotalPrice(mAssignInfo.getTotalPrice());
        cashierDeskInfo.setWeightUnit(mAssignInfo.getWeightUnit());
        // carNumber is set only when a vehicle response with data is present.
        if (mCarInfoRespose != null && mCarInfoRespose.getData() != null) {
            cashierDeskInfo.setCarNumber(mCarInfoRespose.getData().getVehicleNum());
        }
        cashierDeskInfo.setRemark(mAssignInfo.getRemark());
        // mWeight 0.0f sends an empty string; otherwise Float.toString is used, e.g. 12.5f sends
        // "12.5".
        cashierDeskInfo.setBfWeight(mWeight==0.0f?"":mWeight.toString());
        cashierDeskInfo.setDanhao(mAssignInfo.getPublishId());
        cashierDeskInfo.setDanHaoType("HY");
        cashierDeskInfo.setAssignId(mAssignInfo.getAssignId());//企业提货编号
        cashierDeskInfo.setTakeType("1");//预约接单
        cashierDeskInfo.setGrabBillSource("6");//保峰点击
        // The filled object goes as the cashierDeskInfo extra on the intent that infoCheck already
        // prepared.
        intent.putExtra("cashierDeskInfo", cashierDeskInfo);
        startActivity(intent);
    }

    private void clearUi() {
        // Shows the empty layout and ends the refresh; it does not touch mList, so callers clear
        // that themselves first.
        mRobAdapter.setNewData(null);
        mRobAdapter.setEmptyView(R.layout.layout_empty, mRecyclerView);
        mSrl.finishRefresh();
    }
}
