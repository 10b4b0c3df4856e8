/*
 * Shows a paged list of goods listings from carrierPreferredList, 20 rows per page, inside a
 * pull-to-refresh layout, and routes taps on a row to its detail screen, a phone call or the grab
 * flow. initView, a pull-to-refresh and the REFRESH_RECOM_LIST event all clear the list and reload
 * page 0, while load-more advances the shared page field. The grab flow runs confirm tap, then
 * either the mini program or verifyBaoFeng, then infoCheck, an optional getCarInfo, pinParam and
 * finally ResourceInfoCheckActivity. mPosition, set on each child click, is read later by the
 * asynchronous steps, and timing events are queued through DataCacheUtils.
 */
package com.dorbelia.tma.goods.ui.dirverui.resourcelist.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belrovio.base.BaseFragment;
import com.belrovio.basebean.BaseRequestBean;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.belrovio.util.cacheutils.DataBuriedPointBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.ref.requestbean.BaoFengRequest;
import com.dorbelia.tma.goods.bean.ref.requestbean.CashierDeskInfo;
import com.dorbelia.tma.goods.bean.ref.requestbean.ResourceRobListRequest;
import com.dorbelia.tma.goods.bean.ref.responsebean.BaoFengResponseBean;
import com.dorbelia.tma.goods.bean.ref.responsebean.FindCarByCarNumResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.OwnerSysResposeBean;
import com.dorbelia.tma.goods.bean.ref.responsebean.ResourceRobListResponse;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.activity.VehicleEmissionsActivity;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.bank.activity.MyBankCardsActivity;
import com.dorbelia.tma.goods.ui.dirverui.resourcelist.activity.ResourceDetailActivity;
import com.dorbelia.tma.goods.ui.dirverui.resourcelist.activity.ResourceInfoCheckActivity;
import com.dorbelia.tma.goods.ui.dirverui.resourcelist.adapter.RobAdapter;
import com.dorbelia.tma.goods.utils.DataCacheUtils;
import com.dorbelia.tma.goods.utils.MiniProgramUtil;
import com.dorbelia.tma.goods.widget.BadgeHelper;
import com.dorbelia.tma.goods.widget.dialog.RobWeightDialog;
import com.dorbelia.tma.goods.widget.dialog.SimpleDialog;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * initView dereferences mSrl and mRecyclerView, so both views must already be set when it runs.
 */
public class ResourcePreferredFragment extends BaseFragment {

    SmartRefreshLayout mSrl;
    RecyclerView mRecyclerView;
    private BadgeHelper badgeHelperF;
    /**
     * Backing list handed to RobAdapter; infoCheck and pinParam read rows from it by index, while
     * the click handlers read rows from mRobAdapter.getData().
     */
    private List<ResourceRobListResponse.DataBean.ContentBean> mList = new ArrayList<>();
    private RobAdapter mRobAdapter = null;
    /**
     * Zero-based index of the page last requested; load-more increments it before the request, and
     * the error handler may roll it back by one.
     */
    private int page = 0;
    /**
     * Most recent list response, null until the first request succeeds; load-more reads its isLast
     * flag to decide whether to ask for another page.
     */
    private ResourceRobListResponse mResourceRobListResponse;

    /**
     * Weight entered in RobWeightDialog; pinParam sends an empty string while it is still 0.
     */
    private Float mWeight = 0f;

    //货源列表查询的请求
    private ResourceRobListRequest resourceRobListRequest;
    /**
     * Row index of the last child click; getOwnerSysPhone, the fee check in infoCheck and pinParam
     * read this field instead of taking a position argument.
     */
    private int mPosition;
    /**
     * One instance reused for every grab; setBusinessMode is only ever called with "0" and
     * setCarNumber only when car data exists, so values from an earlier grab remain unless they
     * are overwritten.
     */
    CashierDeskInfo cashierDeskInfo = new CashierDeskInfo();
    /**
     * Last car lookup result; a failed later lookup does not clear it, so pinParam can still use
     * the previous vehicle number.
     */
    private FindCarByCarNumResponse mCarInfoRespose;

    @Override
    public void initPresenter() {
    }

    @Override
    protected int getLayoutResource(LayoutInflater inflater) {
        return R.layout.fragment_preferred_rob;
    }
    /**
     * Millisecond timestamp as a string, set in onResume and read in onPause to bound one visit.
     */
    private String enterPageTime;

    @Override
    public void onResume() {
        super.onResume();
        enterPageTime = String.valueOf(System.currentTimeMillis());

    }

    @Override
    public void onPause() {
        super.onPause();

        // 页面停留时间--数据埋点
        DataBuriedPointBean pointBean = new DataBuriedPointBean("4", "2");
        pointBean.setEntryPageSource("2");
        pointBean.setEnterPageTime(enterPageTime);
        pointBean.setExitPageTime(String.valueOf(System.currentTimeMillis()));

        // Each pause queues one record whose enter and exit times span the visit, e.g. resumed at
        // 1000 and paused at 6000 gives a 5000 ms stay.
        DataCacheUtils.setDataToList(pointBean);

    }

    @Override
    protected void initView() {
        badgeHelperF = new BadgeHelper(mContext);
        // The adapter must exist before initListener, which registers click listeners on
        // mRobAdapter, and before clearUi, which resets it.
        mRobAdapter = new RobAdapter(mList);
        mRecyclerView.setAdapter(mRobAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The request object is created once and reused, so queryResourceList only overwrites its
        // page fields on each call.
        if (resourceRobListRequest == null) {
            resourceRobListRequest = new ResourceRobListRequest();
        }
        initListener();
        initCallback();

        mList.clear();
        clearUi();
        page = 0;
        queryResourceList(0);
    }

    private void initCallback() {
        // Performs the same reset as a pull-to-refresh; the string payload is ignored.
        mRxManager.on("REFRESH_RECOM_LIST", new Action1<String>() {
            @Override
            public void call(String logoutType) {
                mList.clear();
                clearUi();
                page = 0;
                queryResourceList(0);
            }
        });

    }

    private void initListener() {
        // 刷新回调
        mSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mList.clear();
                clearUi();
                page = 0;
                queryResourceList(0);
            }
        });
        // 加载回调
        mSrl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

                // No response has arrived yet, so the spinner is stopped and page is left
                // unchanged.
                if (mResourceRobListResponse == null) {
                    mSrl.finishLoadMore();
                    return;

                }
                // The page is advanced before the isLast check, so on the last page it goes from n
                // to n+1 and is then reset to 0; a later load-more repeats this against the same
                // stored response.
                page++;

                if (mResourceRobListResponse.getData() != null) {
                    if (mResourceRobListResponse.getData().isLast()) {
                        page = 0;
                        mSrl.finishLoadMore();
                        CommonUtil.showSingleToast("已无更多数据!");

                    } else {
                        queryResourceList(page);
                    }

                } else {
                    // A response without a data object gives no isLast flag, so the next page is
                    // requested anyway.
                    queryResourceList(page);
                }
            }
        });
        // 货源点击
        mRobAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("PUBLISHID", mRobAdapter.getData().get(position).getPublishId());
                bundle.putString("grabBillSource", "2");
                // The zero-based row index travels as a string, e.g. the third row sends "2".
                bundle.putString("curPublishSortNum", String.valueOf(position));
                startActivity(ResourceDetailActivity.class, bundle);
            }
        });
        // 子控件点击
        mRobAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Stored before branching because the phone and grab paths finish asynchronously
                // and read mPosition later.
                mPosition = position;
                // 平台保障提示
                if (view.getId() == R.id.ll_pt_notice) {
                    showTrustDialog();
                }
                // 线上平台客服电话
                else if (view.getId() == R.id.ll_pt_phone) {
                    getOwnerSysPhone();
                }
                //点击电话
                else if (view.getId() == R.id.iv_phone_dial) {

                    // 拨打电话点击事件--数据埋点
                    DataBuriedPointBean dataBuriedPointBean = new DataBuriedPointBean("4", "2");
                    dataBuriedPointBean.setEntryPageSource("2");
                    dataBuriedPointBean.setPublishNum(mRobAdapter.getData().get(position).getPublishNum());
                    dataBuriedPointBean.setCallPhoneDate(String.valueOf(System.currentTimeMillis()));
                    DataCacheUtils.setDataToList(dataBuriedPointBean);

                    callNum(mRobAdapter.getData().get(position).getSenderMobile());
                }
                //确认抢单
                else if (view.getId() == R.id.linear_confirm_robbing) {

                    //确认抢单点击事件--数据埋点
                    DataBuriedPointBean dataBuriedPointBean = new DataBuriedPointBean("4", "2");
                    dataBuriedPointBean.setEntryPageSource("2");
                    dataBuriedPointBean.setClickSnatchOrdersDate(String.valueOf(System.currentTimeMillis()));
                    DataCacheUtils.setDataToList(dataBuriedPointBean);

                    // A flag of "1" hands the grab to the mini program with the publish and share
                    // ids; any other value goes through the server checks in verifyBaoFeng.
                    if (android.text.TextUtils.equals(mRobAdapter.getData().get(position).getInfoFeeSkipWXFlag(), "1")) {
                        //小程序抢单页面
                        MiniProgramUtil.openMiniProgram(mContext, "resource", mRobAdapter.getData().get(position).getPublishId(),
                                mRobAdapter.getData().get(position).getPublishShareId(), "2");
                    } else {
                        verifyBaoFeng(position);
                    }
                }
            }
        });
    }

    private void showTrustDialog() {
        SimpleDialog.Builder builder = new SimpleDialog.Builder(mContext);
        builder.setContent("提示\n\n" + "平台保障货源,确保抢单即可承运,若有疑问可以直接拨打平台联系电话咨询!");

        builder.setNegativeButton("拨打电话", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                getOwnerSysPhone();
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


    private void getOwnerSysPhone() {
        // 拨打电话点击事件--数据埋点
        DataBuriedPointBean dataBuriedPointBean = new DataBuriedPointBean("4", "2");
        dataBuriedPointBean.setEntryPageSource("2");
        dataBuriedPointBean.setCallGuaranteePhoneDate(String.valueOf(System.currentTimeMillis()));
        DataCacheUtils.setDataToList(dataBuriedPointBean);

        // The owner id comes from the row at mPosition, which from the trust dialog path is the
        // row whose notice was tapped.
        ApiRef.getDefault().findOwnerSysPhone(mRobAdapter.getData().get(mPosition).getOwnerId())
                .compose(RxSchedulers.<OwnerSysResposeBean>io_main())
                .subscribe(new RxSubscriber<OwnerSysResposeBean>(mContext) {


                    @Override
                    protected void _onNext(OwnerSysResposeBean ownerSysResposeBean) {

                        // Without a data object nothing is dialed and nothing is shown.
                        if (ownerSysResposeBean != null && ownerSysResposeBean.getData() != null) {
                            callNum(ownerSysResposeBean.getData().getUserPhone());
                        }
                    }


                });
    }


    private void queryResourceList(int page) {

        // Page size is fixed at 20; page 2 therefore requests rows 40 to 59 if the server counts
        // rows from zero.
        resourceRobListRequest.setSizePerPage(20);
        resourceRobListRequest.setPage(page);
        ApiRef.getDefault().carrierPreferredList(CommonUtil.getRequestBody(resourceRobListRequest))
                .compose(RxSchedulers.<ResourceRobListResponse>io_main())

                .subscribe(new RxSubscriber<ResourceRobListResponse>(mContext) {
                    @Override
                    protected void _onNext(ResourceRobListResponse resourceRobListResponse) {


                        // Stored before any checks, so load-more also sees responses whose content
                        // is empty.
                        mResourceRobListResponse = resourceRobListResponse;

                        if (mResourceRobListResponse.getData() != null) {
                            if (!(mResourceRobListResponse.getData().getContent() == null) && mResourceRobListResponse.getData().getContent().size() > 0) {
                                // Later pages are appended to mList; page 0 replaces it, so two
                                // overlapping reloads do not duplicate rows.
                                if (page == 0) {
                                    mList.clear();
                                }
                                mList.addAll(mResourceRobListResponse.getData().getContent());
                                // The whole accumulated list is set again each time, e.g. after
                                // two full pages the adapter shows 40 rows.
                                mRobAdapter.setNewData(mList);
                                mSrl.setEnableLoadMore(true);
                                //初始化badge
                                initBadge("" + mList.size());
                            } else {
                                // Empty content turns load-more off; on page 0 the empty layout is
                                // shown, and on a later page only a toast appears while the rows
                                // already loaded stay.
                                mSrl.setEnableLoadMore(false);
                                if (page == 0) {
                                    mRobAdapter.setNewData(null);
                                    mRobAdapter.setEmptyView(R.layout.layout_empty, mRecyclerView);
                                } else {
                                    CommonUtil.showSingleToast("已无更多数据!");
                                    Log.e("加载更多：", "last非true,但content无数据");
                                }
                            }

                        }
                        // Both spinners are stopped on every successful reply, including one with
                        // no data object.
                        mSrl.finishRefresh();
                        mSrl.finishLoadMore();
                    }

                    @Override
                    protected void _onError(String message) {
                        //连接服务器失败
                        if (page > 0 && ResourcePreferredFragment.this.page == page) {
                            ResourcePreferredFragment.this.page = page - 1;
                        }
                        // Any failure, even on a later page, clears the rows and shows the invalid
                        // layout.
                        mRobAdapter.setNewData(null);
                        mRobAdapter.setEmptyView(R.layout.layout_invalid, mRecyclerView);
                        mSrl.finishRefresh();
                        mSrl.finishLoadMore();
                    }
                });
    }


    /**
     * 抢单前校验排放量、银行卡和业务模式
     */
    private void verifyBaoFeng(final int position) {
        // The check is keyed on the row's owner id and publish id, plus the fixed source "2".
        ApiRef.getDefault().verifyBaoFeng(CommonUtil.getRequestBody(new BaoFengRequest(mRobAdapter.getData().get(position).getOwnerId(), mRobAdapter.getData().get(position).getPublishId(), "2")))
                .compose(RxSchedulers.<BaoFengResponseBean>io_main())
                .subscribe(new RxSubscriber<BaoFengResponseBean>(mContext, true) {
                    @Override
                    protected void _onNext(BaoFengResponseBean baoFengResponseBean) {


                        // A missing or empty businessMode stops the flow with a toast before any
                        // other flag is looked at.
                        if (baoFengResponseBean != null && baoFengResponseBean.getData() != null && baoFengResponseBean.getData().getBusinessMode() != null && !TextUtils.equals(baoFengResponseBean.getData().getBusinessMode(), "")) {

                           // Checks run in a fixed order: the emission flag first, then bank card
                           // status "0" or "1", and only then the business mode.
                           if (TextUtils.equals(baoFengResponseBean.getData().getLvesFlag(), "0")) {
                                skipBankCard("车辆未维护排放量，不允许抢单！", "paifang");
                            } else {
                                if (TextUtils.equals(baoFengResponseBean.getData().getBankCardStatus(), "0")) {
                                    //银行卡未绑定
                                    skipBankCard("当前未绑定银行卡,请先去维护银行卡信息!", "bank");
                                } else if (TextUtils.equals(baoFengResponseBean.getData().getBankCardStatus(), "1")) {
                                    //未设置默认收款银行卡
                                    skipBankCard("当前未设置默认收款银行卡,请先去绑定默认收款银行卡!", "bank");
                                } else {
                                    // Mode "1" opens the check screen with BaoFengTag true; mode
                                    // "0" also records the mode in cashierDeskInfo and passes
                                    // false; any other value only shows a toast.
                                    if (TextUtils.equals(baoFengResponseBean.getData().getBusinessMode(), "1")) {
                                        infoCheck(position, true);
                                    } else if (TextUtils.equals(baoFengResponseBean.getData().getBusinessMode(), "0")) {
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
                        // Only the default RxSubscriber error handling runs; the grab flow simply
                        // stops.
                        super._onError(message);
                    }
                });
    }

    private void skipBankCard(String content, final String flag) {
        SimpleDialog.Builder builder = new SimpleDialog.Builder(mContext);
        builder.setContent(content);
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // The flag picks the second button: "paifang" opens the emissions screen, "bank" opens the
        // bank cards screen, and any other value leaves just the cancel button.
        if (android.text.TextUtils.equals(flag, "paifang")) {
            builder.setNegativeButton("前去维护", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    startActivity(VehicleEmissionsActivity.class);
                    dialog.dismiss();
                }
            });
        } else if (android.text.TextUtils.equals(flag, "bank")) {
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

    private void showBaoFengDialog(final int position) {

        RobWeightDialog dialog = new RobWeightDialog();

        dialog.show(mContext);

        dialog.setListener(new RobWeightDialog.AgreeClickListener() {
            @Override
            public void agreeClick(Float weight) {
                mWeight = weight;
                infoCheck(position, true);
            }
        });

    }

    private void infoCheck(final int position, final boolean BaoFengTag) {

        // Publish id, tax flag and BaoFengTag come from the row at position, while the fee check
        // below reads the row at mPosition.
        Intent intent = new Intent(mContext, ResourceInfoCheckActivity.class);
        intent.putExtra("publishId", mList.get(position).getPublishId());
        intent.putExtra("ifTaxTransport", mList.get(position).getIfTaxTransport());
        intent.putExtra("BaoFengTag", BaoFengTag);
        intent.putExtra("grabBillSource", "2");
        if (android.text.TextUtils.equals(mList.get(mPosition).getFeeFlag(), "1")) {
            //先查询车辆信息，再带收银台参数跳转
            intent.putExtra("feeFlag", mList.get(position).getFeeFlag());
            // With feeFlag "1" the screen opens only after the car lookup returns, via pinParam,
            // which attaches the cashier data.
            getCarInfo(intent);
        } else {
            //直接跳转信息确认页面
            startActivity(intent);
        }

    }

    private void getCarInfo(final Intent intent) {
        // Sends an empty base request; success and failure both continue to pinParam, so a failed
        // lookup only leaves the car number unset or unchanged.
        ApiRef.getDefault().getCarInfo(CommonUtil.getRequestBody(new BaseRequestBean())).compose(RxSchedulers.<FindCarByCarNumResponse>io_main())
                .subscribe(new RxSubscriber<FindCarByCarNumResponse>(mContext, true) {
                    @Override
                    protected void _onNext(FindCarByCarNumResponse carInfoRespose) {

                        mCarInfoRespose = carInfoRespose;
                        pinParam(intent);

                    }

                    @Override
                    protected void _onError(String message) {
                        pinParam(intent);

                    }
                });
    }


    private void pinParam(Intent intent) {
        //参数封装
        cashierDeskInfo.setPayMoney(mList.get(mPosition).getFeeAmount());
        cashierDeskInfo.setCatalogName(mList.get(mPosition).getCatalogName());
        cashierDeskInfo.setProdDesc(mList.get(mPosition).getProdDesc());
        cashierDeskInfo.setStartPlate(mList.get(mPosition).getStartPlate());
        cashierDeskInfo.setEndPlate(mList.get(mPosition).getEndPlate());
        cashierDeskInfo.setValuMode(mList.get(mPosition).getValuMode());
        cashierDeskInfo.setDetachable(mList.get(mPosition).getDetachable());
        cashierDeskInfo.setIfHidePrice(mList.get(mPosition).getIfHidePrice());
        cashierDeskInfo.setPrice(mList.get(mPosition).getPrice());
        cashierDeskInfo.setSingleCarWeight(mList.get(mPosition).getSingleCarWeight());
        cashierDeskInfo.setWeight(mList.get(mPosition).getWeight());
        cashierDeskInfo.setTotalPrice(mList.get(mPosition).getTotalPrice());
        cashierDeskInfo.setWeightUnit(mList.get(mPosition).getWeightUnit());
        if (mCarInfoRespose != null && mCarInfoRespose.getData() != null) {
            cashierDeskInfo.setCarNumber(mCarInfoRespose.getData().getVehicleNum());
        }
        cashierDeskInfo.setRemark(mList.get(mPosition).getRemark());
        // A weight of 0 becomes an empty string; 12.5 becomes "12.5".
        cashierDeskInfo.setBfWeight(mWeight == 0 ? "" : mWeight.toString());
        cashierDeskInfo.setDanhao(mList.get(mPosition).getPublishId());
        cashierDeskInfo.setDanHaoType("HY");
        cashierDeskInfo.setGrabBillSource("2");
        // The shared cashierDeskInfo object is attached after all of its fields are filled in,
        // just before the screen starts.
        intent.putExtra("cashierDeskInfo", cashierDeskInfo);
        startActivity(intent);

    }

    /**
     * 清空显示
     */
    private void clearUi() {
        // Also stops both spinners, so every reload path can call it before requesting page 0.
        mRobAdapter.setNewData(null);
        mRobAdapter.setEmptyView(R.layout.layout_empty, mRecyclerView);
        mSrl.finishRefresh();
        mSrl.finishLoadMore();
    }

    private void callNum(final String TelNum) {
        // Without the permission it only raises the system request with code 1 and dials nothing
        // on this tap, so the user has to tap again.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) mContext,
                    new String[]{Manifest.permission.CALL_PHONE},
                    1);
        } else {


            SimpleDialog.Builder builder = new SimpleDialog.Builder(mContext);
            builder.setContent("确定拨打电话吗？");

            builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog1, int which) {
                    dialog1.dismiss();
                    //将电话号码表示为一个uri
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+ TelNum));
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

    private void initBadge(String welCount) {
        // Callers pass mList.size() as a string, so this early return only matters for other
        // input.
        if (TextUtils.isEmpty(welCount)) {
            return;
        }
        // The TabLayout belongs to the host activity, so this needs the fragment to be attached.
        TabLayout tab = (TabLayout) getActivity().findViewById(R.id.toolbar_tab);

        badgeHelperF
                .setBadgeType(1)
                .setBadgeCenterVertical()
                .setBadgeMargins(4, 0, 0, 15)
                .setBadgeOverlap(false);
        // The badge is drawn on tab index 2 of that TabLayout.
        badgeHelperF.bindToTargetView(tab, 2);

        badgeHelperF.setBadgeEnable(true);
        // The count string is parsed back to an integer, e.g. "40" shows 40.
        badgeHelperF.setBadgeNumber(new Integer(welCount));

    }
}
