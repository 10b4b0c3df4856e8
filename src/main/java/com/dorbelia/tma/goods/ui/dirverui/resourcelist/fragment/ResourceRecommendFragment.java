/*
 * Shows a refreshable list of recommended freight sources and starts the order-grab flow for a
 * tapped entry. Each load calls recommendList, copies the result into mList and hands it to the
 * adapter. Pull-to-refresh and the "REFRESH_RECOM_LIST" event both clear the UI and reload.
 * Tapping the confirm button either opens a mini program or calls verifyBaoFeng. Its response
 * checks emissions data and bank cards before infoCheck builds an Intent for
 * ResourceInfoCheckActivity. When the entry's fee flag is "1", getCarInfo runs first, then
 * pinParam fills the shared cashierDeskInfo from the entry at mPosition, which the click handler
 * sets before this chain starts.
 */
package com.dorbelia.tma.goods.ui.dirverui.resourcelist.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belrovio.base.BaseFragment;
import com.belrovio.basebean.BaseRequestBean;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.ref.requestbean.BaoFengRequest;
import com.dorbelia.tma.goods.bean.ref.requestbean.CashierDeskInfo;
import com.dorbelia.tma.goods.bean.ref.responsebean.BaoFengResponseBean;
import com.dorbelia.tma.goods.bean.ref.responsebean.FindCarByCarNumResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.RecommendRobListResponse;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.activity.VehicleEmissionsActivity;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.bank.activity.MyBankCardsActivity;
import com.dorbelia.tma.goods.ui.dirverui.resourcelist.activity.ResourceDetailActivity;
import com.dorbelia.tma.goods.ui.dirverui.resourcelist.activity.ResourceInfoCheckActivity;
import com.dorbelia.tma.goods.ui.dirverui.resourcelist.adapter.RecommendRobAdapter;
import com.dorbelia.tma.goods.utils.MiniProgramUtil;
import com.dorbelia.tma.goods.widget.BadgeHelper;
import com.dorbelia.tma.goods.widget.dialog.RobWeightDialog;
import com.dorbelia.tma.goods.widget.dialog.SimpleDialog;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import rx.functions.Action1;

/**
 * Holds the last list response, the tapped position, an optional weight and one cashier-desk
 * object that is reused from one grab to the next.
 */
public class ResourceRecommendFragment extends BaseFragment {
    @BindView(R.id.srl)
    SmartRefreshLayout mSrl;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;

    /**
     * This same list instance goes to the adapter when it is created and again on each successful
     * load, so it is cleared before every refill to keep entries from doubling.
     */
    private List<RecommendRobListResponse.DataBean> mList = new ArrayList<>();
    private RecommendRobListResponse mRecommendRobListResponse;
    private RecommendRobAdapter mRobAdapter = null;
    private FindCarByCarNumResponse mCarInfoRespose;        // 获取车辆信息
    /**
     * This is the index of the last confirm tap. infoCheck's fee-flag test and pinParam both read
     * mList at this index, not at their own position argument.
     */
    private int mPosition;
    private BadgeHelper badgeHelperF;
    /**
     * A value of 0 means no weight was entered, and pinParam then sends an empty string. Only the
     * RobWeightDialog listener in showBaoFengDialog changes it.
     */
    private Float mWeight = 0f;                     // 包分保险最后确定
    /**
     * One instance serves the whole fragment. verifyBaoFeng sets its business mode and pinParam
     * sets the rest before it is attached to the Intent.
     */
    CashierDeskInfo cashierDeskInfo = new CashierDeskInfo();

    @Override
    protected int getLayoutResource(LayoutInflater inflater) {
        return R.layout.fragment_resource_recommend;
    }

    @Override
    public void initPresenter() {
    }

    /**
     * The adapter must exist before initListener registers click handlers on it. clearUi runs
     * before the first query so the empty view shows while the request is in flight.
     */
    @Override
    protected void initView() {
        badgeHelperF = new BadgeHelper(mContext);
        mRobAdapter = new RecommendRobAdapter(mList);
        mRecyclerView.setAdapter(mRobAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        initListener();
        initCallback();
        mList.clear();
        clearUi();
        queryResourceList();
    }

    /**
     * Subscribes to the "REFRESH_RECOM_LIST" event so other screens can force the same
     * clear-and-reload as a pull-down refresh.
     */
    private void initCallback() {
        //刷新
        mRxManager.on("REFRESH_RECOM_LIST", new Action1<String>() {
            @Override
            public void call(String o) {
                mList.clear();
                clearUi();
                queryResourceList();
            }
        });

    }

    private void initListener() {
        //下拉刷新
        mSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mList.clear();
                clearUi();
                queryResourceList();
            }
        });

        // Every row comes from one request with no paging, so load-more just stops its spinner at
        // once.
        mSrl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mSrl.finishLoadMore();
            }
        });

        mRobAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The publish id is read from the adapter's own data at the tapped adapter
                // position.
                bundle.putSerializable("PUBLISHID", mRobAdapter.getData().get(position).getPublishId());
                bundle.putString("grabBillSource", "2");                        // 0：抢单大厅,1-复合抢单 2-资源推荐
                // The zero-based row index is passed as text, so the third row sends "2".
                bundle.putString("curPublishSortNum", String.valueOf(position));                        // 发布序号
                startActivity(ResourceDetailActivity.class, bundle);
            }
        });

        mRobAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_phone_dial) {
                    callNum(position);
                } else if (view.getId() == R.id.linear_confirm_robbing) {
                    // Stored here because the later async steps (getCarInfo, pinParam) get no
                    // position of their own.
                    mPosition = position;
                    // 0-非小程序,1-小程序
                    if (TextUtils.equals(mRobAdapter.getData().get(position).getInfoFeeSkipWXFlag(), "1")) {
                        // 1-货源，2-运力
                        MiniProgramUtil.openMiniProgram(mContext, "resource", mRobAdapter.getData().get(position).getPublishId(), mRobAdapter.getData().get(position).getPublishShareId(), "2");
                    } else {
                        // Entries not flagged "1" for the mini program go through the server-side
                        // pre-grab checks.
                        verifyBaoFeng(position);
                    }

                }
            }
        });
    }

    /**
     * 获取资源列表
     */
    private void queryResourceList() {
        // Sends an empty BaseRequestBean as the body. The server decides which sources are
        // recommended.
        ApiRef.getDefault().recommendList(CommonUtil.getRequestBody(new BaseRequestBean()))
                .compose(RxSchedulers.<RecommendRobListResponse>io_main())
                .subscribe(new RxSubscriber<RecommendRobListResponse>(mContext) {
                    @Override
                    protected void _onNext(RecommendRobListResponse resourceRobListResponse) {
                        mRecommendRobListResponse = resourceRobListResponse;
                        // Replaces the contents instead of appending, so repeated refreshes never
                        // show an entry twice.
                        mList.clear();
                        if (mRecommendRobListResponse.getData() != null) {
                            mList.addAll(mRecommendRobListResponse.getData());
                        }
                        mRobAdapter.setNewData(mList);
                        mSrl.finishRefresh();
                        mSrl.finishLoadMore();
                        // A null list and an empty list are treated the same: no rows, the empty
                        // layout, and load-more turned off. Otherwise the tab badge shows the
                        // count, so 5 entries give initBadge("5").
                        if (mRecommendRobListResponse.getData() != null && mRecommendRobListResponse.getData().size() == 0) {
                            mRobAdapter.setNewData(null);
                            mRobAdapter.setEmptyView(R.layout.layout_empty, mRecyclerView);
                            mSrl.setEnableLoadMore(false);
                        } else if (mRecommendRobListResponse.getData() == null) {
                            mRobAdapter.setNewData(null);
                            mRobAdapter.setEmptyView(R.layout.layout_empty, mRecyclerView);
                            mSrl.setEnableLoadMore(false);
                        } else {
                            initBadge(mList.size() + "");
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        // A failed request shows layout_invalid instead of layout_empty, so a
                        // network or server error can be told apart from "no sources".
                        mRobAdapter.setNewData(null);
                        mRobAdapter.setEmptyView(R.layout.layout_invalid, mRecyclerView);
                        mSrl.finishRefresh();
                        mSrl.finishLoadMore();

                    }
                });
    }

    /**
     * Asks the server whether this driver may grab the entry at the given position, sending its
     * owner id, publish id and source "2".
     */
    private void verifyBaoFeng(int position) {
        ApiRef.getDefault().verifyBaoFeng(CommonUtil.getRequestBody(new BaoFengRequest(mRobAdapter.getData().get(position).getOwnerId(), mRobAdapter.getData().get(position).getPublishId(), "2")))
                .compose(RxSchedulers.<BaoFengResponseBean>io_main())
                .subscribe(new RxSubscriber<BaoFengResponseBean>(mContext, true) {
                    @Override
                    protected void _onNext(BaoFengResponseBean baoFengResponseBean) {
                        // The checks run in order, and the first match wins. A missing or empty
                        // businessMode gives the error toast. lvesFlag "0" blocks the grab for
                        // missing emissions data. bankCardStatus "0" or "1" blocks it for
                        // bank-card setup. Only then does businessMode choose between "1"
                        // (insurance flow, BaoFengTag true) and "0" (streamlined flow, tag false).
                        if (baoFengResponseBean != null && baoFengResponseBean.getData() != null && baoFengResponseBean.getData().getBusinessMode() != null && !TextUtils.equals(baoFengResponseBean.getData().getBusinessMode(), "")) {
                            if (TextUtils.equals(baoFengResponseBean.getData().getLvesFlag(), "0")) {
                                // 车辆未维护排放量，不允许抢单
                                skipBankCard("车辆未维护排放量，不允许抢单！", "paifang");
                            } else {
                                if (TextUtils.equals(baoFengResponseBean.getData().getBankCardStatus(), "0")) {
                                    // 0（当前未绑定银行卡,请先去维护银行卡信息）
                                    skipBankCard("当前未绑定银行卡,请先去维护银行卡信息!", "bank");
                                } else if (TextUtils.equals(baoFengResponseBean.getData().getBankCardStatus(), "1")) {
                                    // 1（当前未设置默认收款银行卡，请先去绑定默认收款银行卡）
                                    skipBankCard("当前未设置默认收款银行卡,请先去绑定默认收款银行卡!", "bank");
                                } else {
                                    // 业务流程模式：0（精简版自动抢单流程）  1（包分保险）
                                    if (TextUtils.equals(baoFengResponseBean.getData().getBusinessMode(), "1")) {
                                        // The insurance path leaves cashierDeskInfo's business
                                        // mode as it is and only marks the Intent with BaoFengTag
                                        // true.
                                        infoCheck(position, true);
                                    }
                                    else if (TextUtils.equals(baoFengResponseBean.getData().getBusinessMode(), "0")) {
                                        cashierDeskInfo.setBusinessMode("0");
                                        infoCheck(position, false);
                                    } else {
                                        CommonUtil.showSingleToast("该货源单业务流程模式异常！请联系客服");
                                    }
                                }
                            }
                        } else {
                            CommonUtil.showSingleToast("该货源单业务流程模式异常！请联系客服");
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        // Passes errors to RxSubscriber's default handling without adding
                        // anything.
                        super._onError(message);
                    }
                });
    }

    // type = paifang 车辆维护（车辆排放量未维护）、type =bank 银行卡维护（未维护默认银行卡）
    private void skipBankCard(String str, String type) {
        // The cancel label sits on the positive button and the action label on the negative
        // button. The type decides where the action button leads. A type other than "paifang" or
        // "bank" gets a cancel button only.
        SimpleDialog.Builder builder = new SimpleDialog.Builder(mContext);
        builder.setContent(str);
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        if (TextUtils.equals(type, "paifang")) {
            builder.setNegativeButton("前去维护", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // 前去维护
                    startActivity(VehicleEmissionsActivity.class);
                    dialog.dismiss();
                }
            });
        } else if (TextUtils.equals(type, "bank")) {
            builder.setNegativeButton("确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // 前去维护
                    startActivity(MyBankCardsActivity.class);
                    dialog.dismiss();
                }
            });
        }
        builder.create().show();
    }

    // 显示包分保险dialog弹框，确认实际重量
    private void showBaoFengDialog(int position) {
        // Asks for the driver's actual weight. The agree callback stores it in mWeight for
        // pinParam and then goes on to infoCheck with the insurance tag set.
        RobWeightDialog robWeightDialog = new RobWeightDialog();
        robWeightDialog.show(mContext);
        robWeightDialog.setListener(new RobWeightDialog.AgreeClickListener() {
            @Override
            public void agreeClick(Float weight) {
                mWeight = weight;
                infoCheck(position, true);
            }
        });
    }

    /**
     * Builds the Intent for the info-check screen. When the tapped entry needs a fee, the cashier
     * data must be attached first, so the start is deferred to pinParam.
     */
    private void infoCheck(int position, boolean BaoFengTag) {
        Intent intent = new Intent(mContext, ResourceInfoCheckActivity.class);
        intent.putExtra("publishId", mList.get(position).getPublishId());
        intent.putExtra("ifTaxTransport", mList.get(position).getIfTaxTransport());
        intent.putExtra("BaoFengTag", BaoFengTag);
        intent.putExtra("grabBillSource", "2");                        // 0：抢单大厅,1-复合抢单 2-资源推荐
        // feeFlag 为 1 时需先查询车辆信息，放到请求参数中
        if (TextUtils.equals(mList.get(mPosition).getFeeFlag(), "1")) {
            // feeFlag is put on the Intent only on this path. The fee-free path starts the
            // activity without it.
            intent.putExtra("feeFlag", mList.get(position).getFeeFlag());
            // The vehicle number is fetched so pinParam can include it in the cashier data.
            getCarInfo(intent);
        } else {
            startActivity(intent);
        }
    }

    /**
     * 获取车信息
     */
    private void getCarInfo(Intent intent) {
        // Both success and error go on to pinParam, so the next screen opens even when the car
        // lookup fails. In that case the car number is left out unless an earlier lookup
        // succeeded.
        ApiRef.getDefault().getCarInfo(CommonUtil.getRequestBody(new BaseRequestBean()))
                .compose(RxSchedulers.<FindCarByCarNumResponse>io_main())
                .subscribe(new RxSubscriber<FindCarByCarNumResponse>(mContext, true) {
                    @Override
                    protected void _onNext(FindCarByCarNumResponse findCarByCarNumResponse) {
                        // The response is kept in a field because pinParam reads it from there
                        // instead of taking it as an argument.
                        mCarInfoRespose = findCarByCarNumResponse;
                        pinParam(intent);
                    }

                    @Override
                    protected void _onError(String message) {
                        pinParam(intent);
                    }
                });
    }

    private void pinParam(Intent intent) {
        // Every value comes from the entry at mPosition, so this relies on mList still matching
        // what the driver tapped.
        cashierDeskInfo.setPayMoney(mList.get(mPosition).getFeeAmount());
        cashierDeskInfo.setCatalogName(mList.get(mPosition).getCatalogName());
        cashierDeskInfo.setProdDesc(mList.get(mPosition).getProdDesc());                // 商品描述 即抢单货主的 货物品名 ： 玉米
        cashierDeskInfo.setStartPlate(mList.get(mPosition).getStartPlate());            // 出发地 省-市-区
        cashierDeskInfo.setEndPlate(mList.get(mPosition).getEndPlate());            // 目的地
        cashierDeskInfo.setValuMode(mList.get(mPosition).getValuMode());            // 计价方式：1-整车价格起运 2-整车价格到付，3-整车包含,4-计件商品重量,5-计件商品方量
        cashierDeskInfo.setDetachable(mList.get(mPosition).getDetachable());            // 是否可拆零：0-不可拆零,1-可拆零
        cashierDeskInfo.setIfHidePrice(mList.get(mPosition).getIfHidePrice());            // 是否显示价格信息：0-不显示,1-显示
        cashierDeskInfo.setPrice(mList.get(mPosition).getPrice());            // 最小单位商品价格
        cashierDeskInfo.setSingleCarWeight(mList.get(mPosition).getSingleCarWeight());            // 单车重量
        cashierDeskInfo.setWeight(mList.get(mPosition).getWeight());            // 重量
        cashierDeskInfo.setTotalPrice(mList.get(mPosition).getTotalPrice());            // 总额
        cashierDeskInfo.setWeightUnit(mList.get(mPosition).getWeightUnit());            // 货物单位
        // The car number is set only when car data is present. Otherwise whatever value the shared
        // object already held stays.
        if (mCarInfoRespose != null && mCarInfoRespose.getData() != null) {
            cashierDeskInfo.setCarNumber(mCarInfoRespose.getData().getVehicleNum());            // 车辆牌照号
        }
        cashierDeskInfo.setRemark(mList.get(mPosition).getRemark());            // 备注：如是否需要带篷子，温度多少。
        // A weight of 0 becomes "", and a weight of 12.5f becomes "12.5".
        cashierDeskInfo.setBfWeight(mWeight == 0 ? "" : mWeight.toString());            // 司机收货实际重量
        cashierDeskInfo.setDanhao(mList.get(mPosition).getPublishId());                // 发布货源ID
        cashierDeskInfo.setDanHaoType("HY");                // 单据类型 HY-货源，YL-运力
        cashierDeskInfo.setGrabBillSource("2");            // 0：抢单大厅,1-复合抢单 2-资源推荐

        intent.putExtra("cashierDeskInfo", cashierDeskInfo);
        startActivity(intent);
    }

    /**
     * 刷新清空UI
     */
    private void clearUi() {
        // Empties the adapter, shows the empty layout and stops both refresh spinners. Callers
        // then clear mList and reload.
        mRobAdapter.setNewData(null);
        mRobAdapter.setEmptyView(R.layout.layout_empty, mRecyclerView);
        mSrl.finishRefresh();
        mSrl.finishLoadMore();
    }

    /**
     * 打电话
     */
    private void callNum(int position) {
        //检查是否获得了打电话权限
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) !=
                PackageManager.PERMISSION_GRANTED) {
            //没有获得授权，申请授权
            ActivityCompat.requestPermissions((Activity) mContext,
                    new String[]{Manifest.permission.CALL_PHONE}, 1);
        } else {
            // 已经获得授权，可以打电话
            SimpleDialog.Builder builder = new SimpleDialog.Builder(mContext);
            // This branch runs only once CALL_PHONE is granted. On a tap without the permission,
            // the request is made and no dialog appears.
            builder.setContent("确定拨打电话吗？");
            builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();

                    // ACTION_DIAL opens the dialer with the sender's number filled in, using the
                    // row at the tapped adapter position.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mRobAdapter.getData().get(position).getSenderMobile()));
                    mContext.startActivity(intent);
                }
            });
            builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    }


    /**
     * The count arrives as a string. An empty string does nothing, and any other value is parsed
     * with new Integer, so callers pass mList.size() as text.
     */
    private void initBadge(String itemCount) {
        if (TextUtils.isEmpty(itemCount)) {
            return;
        }
        TabLayout tabLayout;
        tabLayout = (TabLayout) getActivity().findViewById(R.id.toolbar_tab);
        badgeHelperF
                .setBadgeType(1)
                .setBadgeCenterVertical()
                .setBadgeMargins(4, 0, 0, 15)
                .setBadgeOverlap(false);
        // The badge attaches to tab index 2 of the host activity's toolbar_tab and is restyled on
        // every call.
        badgeHelperF.bindToTargetView(tabLayout, 2);
        badgeHelperF.setBadgeEnable(true);
        badgeHelperF.setBadgeNumber(new Integer(itemCount));
    }


}
