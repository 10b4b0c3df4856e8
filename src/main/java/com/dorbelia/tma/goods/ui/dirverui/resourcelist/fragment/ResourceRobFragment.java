/*
 * Shows a paged list of resources a driver can grab, loaded 20 rows per page through one request
 * object that filter events can rewrite, above two small lists from a second endpoint split by
 * their robbing flag. Every full reload clears the rows, resets page to 0, then asks for page 0
 * again. A grab starts with a row child click that stores mPosition, then runs verifyBaoFeng,
 * which may open a dialog or reach infoCheck, optionally getCarInfo, then pinParam, and finally
 * ResourceInfoCheckActivity. mPosition and cashierDeskInfo are shared state that these later
 * asynchronous steps read. Analytics beans are queued on pause and on several clicks.
 */
package com.dorbelia.tma.goods.ui.dirverui.resourcelist.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import cn.iwgang.countdownview.CountdownView;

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
import com.dorbelia.tma.goods.bean.ref.responsebean.DQResoureListResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.FindCarByCarNumResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.OwnerSysResposeBean;
import com.dorbelia.tma.goods.bean.ref.responsebean.ResourceRobListResponse;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.activity.VehicleEmissionsActivity;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.bank.activity.MyBankCardsActivity;
import com.dorbelia.tma.goods.ui.dirverui.resourcelist.activity.ResourceDetailActivity;
import com.dorbelia.tma.goods.ui.dirverui.resourcelist.activity.ResourceInfoCheckActivity;
import com.dorbelia.tma.goods.ui.dirverui.resourcelist.activity.ResourcesSpecialAreaActivity;
import com.dorbelia.tma.goods.ui.dirverui.resourcelist.adapter.DoingRobAdapter;
import com.dorbelia.tma.goods.ui.dirverui.resourcelist.adapter.RobAdapter;
import com.dorbelia.tma.goods.ui.dirverui.resourcelist.adapter.WillingRobAdapter;
import com.dorbelia.tma.goods.utils.DataCacheUtils;
import com.dorbelia.tma.goods.utils.MiniProgramUtil;
import com.dorbelia.tma.goods.widget.dialog.RobWeightDialog;
import com.dorbelia.tma.goods.widget.dialog.SimpleDialog;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * Needs the views bound before initView runs, because initView reads mRecyclerView, mSrl and both
 * inner lists right away.
 */
public class ResourceRobFragment extends BaseFragment {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSrl)
    SmartRefreshLayout mSrl;

    /**
     * Backing list handed to RobAdapter. queryResourceList appends each loaded page to it, and
     * page 0 replaces it.
     */
    private List<ResourceRobListResponse.DataBean.ContentBean> mList = new ArrayList<>();
    private RobAdapter mRobAdapter = null;
    /**
     * Zero-based index of the last page asked for. Load-more raises it, a finished last page sets
     * it back to 0, and a failed later page rolls it back by one.
     */
    private int page = 0;

    /*入参*/
    private ResourceRobListRequest resourceRobListRequest;
    /**
     * Stays null until getCarInfo first succeeds. pinParam copies the vehicle number only when
     * this and its data are present.
     */
    private FindCarByCarNumResponse mCarInfoRespose;
    /**
     * Last successful list response. Load-more reads its isLast flag, and while it is null
     * load-more only stops its spinner.
     */
    private ResourceRobListResponse mResourceRobListResponse;
    /**
     * Row index set by the main adapter's child click. getOwnerSysPhone, infoCheck and pinParam
     * read it later, after their network calls return.
     */
    private int mPosition;

    @BindView(R.id.ll_doing)
    LinearLayout llDoing;
    @BindView(R.id.ll_willing)
    LinearLayout llWilling;
    @BindView(R.id.rv_inner_will)
    RecyclerView rvInnerWill;
    @BindView(R.id.rv_inner_doing)
    RecyclerView rvInnerDoing;

    /**
     * Rows whose robbing flag is "Y", filled by categoricalData and shown in the doing section.
     */
    List<DQResoureListResponse.DataBean> doingList = new ArrayList<>();
    /**
     * Rows whose robbing flag is "N", filled by categoricalData and shown in the willing section.
     */
    List<DQResoureListResponse.DataBean> willList = new ArrayList<>();
    private WillingRobAdapter willingRobAdapter;
    private DoingRobAdapter doingRobAdapter;

    /**
     * 0.0f means no weight was entered; pinParam then sends an empty string. Only the weight
     * dialog in showBaoFengDialog sets it.
     */
    private Float mWeight = 0.0f;

    /**
     * One instance reused for every grab. pinParam overwrites its row fields each time, but
     * verifyBaoFeng sets businessMode only for mode "0".
     */
    CashierDeskInfo cashierDeskInfo = new CashierDeskInfo();
    /**
     * Set in onResume and paired with the exit time in onPause, so each visible span makes one
     * analytics record.
     */
    private String enterPageTime;

    @Override
    protected int getLayoutResource(LayoutInflater inflater) {
        return R.layout.fragment_resource_rob;
    }


    @Override public void initPresenter() {

    }

    @Override
    public void onResume() {
        super.onResume();
        enterPageTime = String.valueOf(System.currentTimeMillis());
    }

    @Override
    public void onPause() {
        super.onPause();

        DataBuriedPointBean dataBuriedPointBean = new DataBuriedPointBean("3","2");
        dataBuriedPointBean.setEntryPageSource("1");
        dataBuriedPointBean.setEnterPageTime(enterPageTime);
        dataBuriedPointBean.setExitPageTime(String.valueOf(System.currentTimeMillis()));
        DataCacheUtils.setDataToList(dataBuriedPointBean);
    }

    /**
     * Order matters here: the request object must exist before queryResourceList writes paging
     * into it, and all three adapters must exist before initListener registers click listeners on
     * them.
     */
    @Override protected void initView() {
        mRobAdapter = new RobAdapter(mList);
        mRecyclerView.setAdapter(mRobAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        // The request keeps any filters already applied when the view is rebuilt on the same
        // fragment instance.
        if (resourceRobListRequest == null) {
            resourceRobListRequest = new ResourceRobListRequest();
        }
        // Resets to an empty first page before asking for page 0 and the side lists.
        mList.clear();
        clearUi();
        page = 0;
        queryResourceList(0);
        queryDingshiList();

        willingRobAdapter = new WillingRobAdapter(willList);
        rvInnerWill.setAdapter(willingRobAdapter);
        rvInnerWill.addItemDecoration(new DividerItemDecoration(mContext,DividerItemDecoration.VERTICAL));
        rvInnerWill.setLayoutManager(new LinearLayoutManager(mContext));
        doingRobAdapter = new DoingRobAdapter(doingList);
        rvInnerDoing.setAdapter(doingRobAdapter);
        rvInnerDoing.setLayoutManager(new LinearLayoutManager(mContext));
        rvInnerDoing.addItemDecoration(new DividerItemDecoration(mContext,DividerItemDecoration.VERTICAL));

        initListener();
        initCallback();
    }

    /**
     * Subscribes to three events on mRxManager: a full reload, a side-list-only reload, and a
     * filter change that reloads only the main list.
     */
    private void initCallback() {
        //更新运作中的资源接口：
        mRxManager.on("REFRESH_ROB_LIST", new Action1<String>() {
            @Override
            public void call(String s) {
                mList.clear();
                clearUi();
                page = 0;
                queryResourceList(0);
                queryDingshiList();
            }
        });

        // Reloads only the willing and doing sections; the main list and its paging stay as they
        // are.
        mRxManager.on("DING_QIANG_CALLBACK", new Action1<String>() {
            @Override
            public void call(String s) {
                queryDingshiList();
            }
        });

        // Copies each filter value from the bundle into the shared request, so later pages and
        // refreshes keep the filter until another filter event replaces it.
        mRxManager.on("SCREEN_SUCCESS_GRAB", new Action1<Bundle>() {
            @Override
            public void call(Bundle bundle) {
                resourceRobListRequest.setStartPlate(bundle.getString("startPlate"));
                resourceRobListRequest.setCatalogId(bundle.getString("prodDescId"));
                resourceRobListRequest.setClienter(bundle.getString("emitCargonName"));
                resourceRobListRequest.setEndPlate(bundle.getString("endPlate"));
                resourceRobListRequest.setOwnershipId(bundle.getString("ownershipId"));
                resourceRobListRequest.setParentCatalogId(bundle.getString("catlogId"));
                resourceRobListRequest.setProdDesc(bundle.getString("huopinmiaoshu"));
                // An empty order id is sent as it is; otherwise it gets the "HY" prefix, so "123"
                // becomes "HY123".
                if (TextUtils.equals(bundle.getString("goodOrderId"), "")) {
                    resourceRobListRequest.setPublishNum(bundle.getString("goodOrderId"));
                } else {
                    resourceRobListRequest.setPublishNum("HY" + bundle.getString("goodOrderId"));
                }
                resourceRobListRequest.setPublishId(bundle.getString("publishId"));
                resourceRobListRequest.setDependNum(bundle.getString("dependNum"));
                resourceRobListRequest.setBillPlate(bundle.getString("getOrderPlate"));

                // Only the main list restarts at page 0 here; the side lists are not requested.
                mList.clear();
                clearUi();
                page = 0;
                queryResourceList(0);
            }
        });
    }

    /**
     * Wires pull-to-refresh, load-more and clicks on all three adapters.
     */
    private void initListener() {

        mSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mList.clear();
                clearUi();
                page = 0;
                queryResourceList(0);
                queryDingshiList();
            }
        });

        mSrl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (null == mResourceRobListResponse) {//加载更多，但是上一页有响应失败
                    mSrl.finishLoadMore();
                } else {//加载更多，但是上一页有响应成功
                    // page is raised before the isLast check. For example, after page 2 came back
                    // with isLast true, the next pull raises page to 3, then sets it back to 0 and
                    // sends no request.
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
                        // With no data object there is no isLast flag to read, so the next page is
                        // requested anyway.
                        queryResourceList(page);
                    }
                }
            }
        });
        mRobAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the row's publishId and its list position, as a string, to the detail
                // screen.
                Bundle bundle = new Bundle();
                bundle.putSerializable("PUBLISHID", mRobAdapter.getData().get(position).getPublishId());
                bundle.putString("grabBillSource", "1");
                bundle.putString("curPublishSortNum", String.valueOf(position) );
                startActivity(ResourceDetailActivity.class, bundle);
            }
        });
        mRobAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Stored first because getOwnerSysPhone and the grab chain read mPosition rather
                // than the position argument.
                mPosition = position;
                if (view.getId() == R.id.ll_pt_notice) {
                    showTrustDialog();

                } else if (view.getId() == R.id.ll_pt_phone) {
                    getOwnerSysPhone();

                } else if (view.getId() == R.id.iv_phone_dial) {

                    DataBuriedPointBean dataBuriedPointBean = new DataBuriedPointBean("3","2");
                    dataBuriedPointBean.setEntryPageSource("1");
                    dataBuriedPointBean.setPublishNum(mRobAdapter.getData().get(position).getPublishNum());
                    dataBuriedPointBean.setCallPhoneDate(String.valueOf(System.currentTimeMillis()));
                    DataCacheUtils.setDataToList(dataBuriedPointBean);

                    callNum(mRobAdapter.getData().get(position).getSenderMobile());

                } else if (view.getId() == R.id.linear_confirm_robbing) {

                    DataBuriedPointBean dataBuriedPointBean = new DataBuriedPointBean("3","2");
                    dataBuriedPointBean.setEntryPageSource("1");
                    dataBuriedPointBean.setClickSnatchOrdersDate(String.valueOf(System.currentTimeMillis()));
                    DataCacheUtils.setDataToList(dataBuriedPointBean);

                    // Flag "1" sends the grab to the mini program with the publish and share ids;
                    // any other value goes through the server check in verifyBaoFeng.
                    if(TextUtils.equals(mRobAdapter.getData().get(position).getInfoFeeSkipWXFlag(),"1")){
                        MiniProgramUtil.openMiniProgram(mContext, "resource", mRobAdapter.getData().get(position).getPublishId(),
                                mRobAdapter.getData().get(position).getPublishShareId(), "1");
                    }else {
                        verifyBaoFeng(position);
                    }
                }
            }
        });
        willingRobAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the remaining time from the tapped row's countdown view and sends it as
                // whole seconds, so 90500 ms becomes "90".
                CountdownView cv_time = view.findViewById(R.id.cv_time);
                Bundle bundle = new Bundle();
                bundle.putString("catalogId", "" + willList.get(position).getCatalogId());
                bundle.putString("robbing", willList.get(position).getRobbing());
                bundle.putString("second", "" + cv_time.getRemainTime() / 1000);
                Intent intent = new Intent(mContext, ResourcesSpecialAreaActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // Doing rows have no countdown, so only the catalog id and robbing flag are passed.
        doingRobAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("catalogId", "" + doingList.get(position).getCatalogId());
                bundle.putString("robbing", doingList.get(position).getRobbing());
                Intent intent = new Intent(mContext, ResourcesSpecialAreaActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    /**
     * 平台保障提示弹窗
     */
    private void showTrustDialog() {
        // The negative button looks up and dials the platform phone through getOwnerSysPhone,
        // which uses the row stored in mPosition.
        SimpleDialog.Builder builder = new SimpleDialog.Builder(mContext);
        builder.setContent("\u63d0\u793a\n\n\u5e73\u53f0\u4fdd\u969c\u8d27\u6e90,\u786e\u4fdd\u62a2\u5355\u5373\u53ef\u627f\u8fd0,\u82e5\u6709\u7591\u95ee\u53ef\u4ee5\u76f4\u63a5\u62e8\u6253\u5e73\u53f0\u8054\u7cfb\u7535\u8bdd\u54a8\u8be2!");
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
        SimpleDialog simpleDialog = builder.create();
        simpleDialog.show();
    }

    /*获取平台联系方式*/
    private void getOwnerSysPhone() {
        // Records when the contact was requested, then fetches the phone for the owner of row
        // mPosition. callNum runs only when the response and its data are present; errors are left
        // to RxSubscriber.
        DataBuriedPointBean dataBuriedPointBean = new DataBuriedPointBean("3","2");
        dataBuriedPointBean.setEntryPageSource("1");
        dataBuriedPointBean.setCallGuaranteePhoneDate(String.valueOf(System.currentTimeMillis()));
        DataCacheUtils.setDataToList(dataBuriedPointBean);

        ApiRef.getDefault()
                .findOwnerSysPhone(mRobAdapter.getData().get(mPosition).getOwnerId())
                .compose(RxSchedulers.<OwnerSysResposeBean>io_main())
                .subscribe(new RxSubscriber<OwnerSysResposeBean>(mContext) {
                    @Override protected void _onNext(OwnerSysResposeBean ownerSysResposeBean) {
                        if (ownerSysResposeBean != null && null != ownerSysResposeBean.getData()) {
                            callNum(ownerSysResposeBean.getData().getUserPhone());
                        }
                    }
                });

    }

    /**
     * 定点抢列表接口
     */
    private void queryResourceList(int page) {
        resourceRobListRequest.setSizePerPage(20);
        resourceRobListRequest.setPage(page);

        ApiRef.getDefault()
                .resoureList(CommonUtil.getRequestBody(resourceRobListRequest))
                .compose(RxSchedulers.<ResourceRobListResponse>io_main())
                .subscribe(new RxSubscriber<ResourceRobListResponse>(mContext) {
                    @Override protected void _onNext(ResourceRobListResponse resourceRobListResponse) {
                        mResourceRobListResponse = resourceRobListResponse;
                        // When data is null the list is left as it is, but both spinners are still
                        // stopped below.
                        if (mResourceRobListResponse.getData() != null) {
                            if (mResourceRobListResponse.getData().getContent() != null && mResourceRobListResponse.getData().getContent().size() > 0) {
                                // Page 0 replaces mList, so two overlapping reloads do not
                                // duplicate rows.
                                if (page == 0) {
                                    mList.clear();
                                }
                                mList.addAll(mResourceRobListResponse.getData().getContent());
                                mRobAdapter.setNewData(mList);
                                mSrl.setEnableLoadMore(true);
                            } else {
                                //定点抢刷新中无数据
                                mSrl.setEnableLoadMore(false);
                                // An empty page 0 shows the empty layout; an empty later page only
                                // shows a toast. Either way load-more is turned off until a
                                // non-empty page arrives.
                                if (page == 0) {
                                    mRobAdapter.setNewData(null);
                                    mRobAdapter.setEmptyView(R.layout.layout_empty, mRecyclerView);
                                } else {
                                    CommonUtil.showSingleToast("已无更多数据!");
                                    Log.e("加载更多：","last非true,但content无数据");
                                }
                            }
                        }
                        mSrl.finishRefresh();
                        mSrl.finishLoadMore();
                    }

                    @Override protected void _onError(String message) {
                        //定点抢刷新失败
                        if (page > 0 && ResourceRobFragment.this.page == page) {
                            ResourceRobFragment.this.page = page - 1;
                        }
                        // Any failure, even of a later page, clears the shown rows and shows the
                        // invalid layout.
                        mRobAdapter.setNewData(null);
                        mRobAdapter.setEmptyView(R.layout.layout_invalid, mRecyclerView);
                        mSrl.finishRefresh();
                        mSrl.finishLoadMore();
                    }
                });
    }

    /**
     * Both sections are hidden and emptied before the request, so they reappear only when
     * categoricalData finds rows. An error or empty data leaves them hidden.
     */
    private void queryDingshiList() {
        willList.clear();
        doingList.clear();
        llDoing.setVisibility(View.GONE);
        llWilling.setVisibility(View.GONE);
        ApiRef.getDefault().dQResoureList(CommonUtil.getRequestBody(new BaseRequestBean())).compose(RxSchedulers.<DQResoureListResponse>io_main()).subscribe(new RxSubscriber<DQResoureListResponse>(mContext) {
            @Override protected void _onNext(DQResoureListResponse dqResoureListResponse) {
                // Cleared again on arrival so that a response adds to empty lists even if another
                // call filled them in between.
                willList.clear();
                doingList.clear();
                if (dqResoureListResponse.getData() != null && dqResoureListResponse.getData().size() > 0) {
                    categoricalData(dqResoureListResponse);
                }
            }

            @Override protected void _onError(String message) {
            }
        });
    }

    /**
     * "N" rows go to willing and "Y" rows to doing; any other flag is dropped. For example, flags
     * N, Y, X give one willing row and one doing row, and only the non-empty sections become
     * visible.
     */
    private void categoricalData(DQResoureListResponse dqResoureListResponse) {
        for (int i = 0; i < dqResoureListResponse.getData().size(); i++) {
            if (TextUtils.equals(dqResoureListResponse.getData().get(i).getRobbing(),"N")){
                willList.add(dqResoureListResponse.getData().get(i));
            }else if (TextUtils.equals(dqResoureListResponse.getData().get(i).getRobbing(),"Y")){
                doingList.add(dqResoureListResponse.getData().get(i));
            }
        }

        if (willList.size() > 0) {
            llWilling.setVisibility(View.VISIBLE);
            willingRobAdapter.setNewData(willList);
        }

        if (doingList.size() > 0) {
            llDoing.setVisibility(View.VISIBLE);
            doingRobAdapter.setNewData(doingList);
        }

    }

    /**
     * Checks run in this order: a non-empty businessMode, then lvesFlag "0", which blocks the
     * grab, then bankCardStatus "0" or "1", which opens the bank dialog, then mode "1" or "0". A
     * null response or data, an empty mode or any other mode value only shows the error toast.
     */
    private void verifyBaoFeng(int position) {
        ApiRef.getDefault()
                .verifyBaoFeng(CommonUtil.getRequestBody(new BaoFengRequest(mRobAdapter.getData().get(position).getOwnerId(), mRobAdapter.getData().get(position).getPublishId(),"1")))
                .compose(RxSchedulers.<BaoFengResponseBean>io_main())
                .subscribe(new RxSubscriber<BaoFengResponseBean>(mContext, true) {
                    @Override protected void _onNext(BaoFengResponseBean baoFengResponseBean) {
                        if (baoFengResponseBean != null) {
                            if (baoFengResponseBean.getData() != null) {
                                if (baoFengResponseBean.getData().getBusinessMode() != null && !TextUtils.equals(baoFengResponseBean.getData().getBusinessMode(),"")) {


                                    // The return stops the bank and mode checks, so only the
                                    // emissions dialog is shown.
                                    if(TextUtils.equals(baoFengResponseBean.getData().getLvesFlag(),"0")){
                                        skipBankCard("车辆未维护排放量，不允许抢单！","paifang");
                                        return;
                                    }

                                    if (TextUtils.equals(baoFengResponseBean.getData().getBankCardStatus(),"0")){
                                        skipBankCard("当前未绑定银行卡,请先去维护银行卡信息!","bank");
                                    }else if (TextUtils.equals(baoFengResponseBean.getData().getBankCardStatus(),"1")){
                                        skipBankCard("当前未设置默认收款银行卡,请先去绑定默认收款银行卡!","bank");
                                    }else{
                                        if (TextUtils.equals(baoFengResponseBean.getData().getBusinessMode(),"1")) {
                                            infoCheck(position, true);
                                        } else if (TextUtils.equals(baoFengResponseBean.getData().getBusinessMode(),"0")) {
                                            // Only mode "0" writes businessMode into the shared
                                            // cashierDeskInfo; mode "1" leaves whatever an earlier
                                            // grab stored there.
                                            cashierDeskInfo.setBusinessMode("0");
                                            infoCheck(position, false);
                                        } else {
                                            CommonUtil.showSingleToast("该货源单业务流程模式异常！请联系客服");
                                        }
                                    }
                                } else {
                                    CommonUtil.showSingleToast("该货源单业务流程模式异常！请联系客服");
                                }
                            } else {
                                CommonUtil.showSingleToast("该货源单业务流程模式异常！请联系客服");
                            }
                        } else {
                            CommonUtil.showSingleToast("该货源单业务流程模式异常！请联系客服");
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        super._onError(message);
                    }
                });
    }

    /**
     * Cancel always closes the dialog. The flag chooses the second button: "paifang" opens the
     * emissions page, "bank" opens the bank card page, and any other flag shows only cancel.
     */
    private void skipBankCard(String Content,String flag) {
        SimpleDialog.Builder builder = new SimpleDialog.Builder(mContext);
        builder.setContent(Content);
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        if (TextUtils.equals(flag, "paifang")) {
            builder.setNegativeButton("前去维护", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    startActivity(VehicleEmissionsActivity.class);
                    dialog.dismiss();
                }
            });
        }else if (TextUtils.equals(flag, "bank")){
            builder.setNegativeButton("确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    startActivity(MyBankCardsActivity.class);
                    dialog.dismiss();
                }
            });
        }
        SimpleDialog SimpleDialog = builder.create();
        SimpleDialog.show();
    }

    /**
     * The confirmed weight is kept in mWeight, which pinParam later sends as the bf weight, and
     * the flow continues like business mode "1".
     */
    private void showBaoFengDialog(int position) {
        //实际称重
        RobWeightDialog robWeightDialog = new RobWeightDialog();
        robWeightDialog.show(mContext);
        robWeightDialog.setListener(new RobWeightDialog.AgreeClickListener() {
            @Override
            public void agreeClick(Float WeightStr) {
                mWeight = WeightStr;
                infoCheck(position, true);
            }
        });
    }

    /**
     * Builds the check screen intent from the row. When the selected row's fee flag is "1", car
     * info and payment details are added through getCarInfo before the screen opens; otherwise it
     * opens right away.
     */
    private void infoCheck(int position, boolean BaoFengTag) {
        Intent intent = new Intent(mContext, ResourceInfoCheckActivity.class);
        intent.putExtra("publishId", mList.get(position).getPublishId());
        intent.putExtra("ifTaxTransport", mList.get(position).getIfTaxTransport());
        intent.putExtra("BaoFengTag", BaoFengTag);
        intent.putExtra("grabBillSource", "1");

        if (TextUtils.equals("1", mList.get(mPosition).getFeeFlag())) {
            intent.putExtra("feeFlag", mList.get(position).getFeeFlag());
            getCarInfo(intent);
        } else {
            startActivity(intent);
        }
    }

    /**
     * Both success and error go on to pinParam, so a failed car lookup does not stop the grab;
     * only success replaces mCarInfoRespose.
     */
    private void getCarInfo(Intent intent) {
        ApiRef.getDefault().getCarInfo(CommonUtil.getRequestBody(new BaseRequestBean())).compose(RxSchedulers.<FindCarByCarNumResponse>io_main()).subscribe(new RxSubscriber<FindCarByCarNumResponse>(mContext, true) {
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
        // Every row field here comes from mList at mPosition, the row stored by the child click.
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
        if (mCarInfoRespose != null) {
            if (mCarInfoRespose.getData() != null) {
                cashierDeskInfo.setCarNumber(mCarInfoRespose.getData().getVehicleNum());
            }
        }
        cashierDeskInfo.setRemark(mList.get(mPosition).getRemark());
        // 0.0f becomes an empty string, while 12.5f becomes "12.5".
        cashierDeskInfo.setBfWeight(mWeight == 0.0f ? "" : mWeight.toString());
        cashierDeskInfo.setDanhao(mList.get(mPosition).getPublishId());
        // Marks the order id as an "HY" type and the source as "1", matching the grabBillSource
        // extra set in infoCheck.
        cashierDeskInfo.setDanHaoType("HY");
        cashierDeskInfo.setGrabBillSource("1");

        intent.putExtra("cashierDeskInfo", cashierDeskInfo);
        startActivity(intent);
    }

    /**
     * Empties the main list view, shows the empty layout and stops both spinners, so a reload
     * starts from a blank state.
     */
    private void clearUi() {
        mRobAdapter.setNewData(null);
        mRobAdapter.setEmptyView(R.layout.layout_empty, mRecyclerView);
        mSrl.finishRefresh();
        mSrl.finishLoadMore();
    }

    /*拨打电话*/
    private void callNum(String num) {
        if (ContextCompat.checkSelfPermission(mContext, android.Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            //动态申请
            ActivityCompat.requestPermissions((Activity) mContext, new String[]{android.Manifest.permission.CALL_PHONE}, 1);
        } else {
            SimpleDialog.Builder builder = new SimpleDialog.Builder(mContext);
            builder.setContent("确定拨打电话吗？");
            builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    //跳转到拨号界面
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + num));
                    mContext.startActivity(intent);
                }
            });
            builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            SimpleDialog mSimpleDialog = builder.create();
            mSimpleDialog.show();
        }
    }

}
