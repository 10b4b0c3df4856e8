/*
 * Shows a paged list of resource rows that an agent can grab, loading 20 rows per server request
 * with pull-to-refresh and load-more. Every reload path (initView, the REFRESH_ROB_LIST and
 * AGENT_SCREEN_SUCCESS_GRAB bus events, and pull-to-refresh) clears mList, resets page to 0 and
 * calls queryResourceList, which appends each page to mList and hands it to the adapter. A grab
 * tap stores the row index in mPosition and then either opens a mini program or runs a server
 * check, a confirm dialog, an optional service-fee dialog, and finally the cashier screen or the
 * grab call. A successful grab posts REFRESH_ROB_LIST, which reloads this same list.
 */
package com.dorbelia.tma.goods.ui.agentui.resourcelist.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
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
import com.belrovio.baserx.RxBus;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.agent.requestbean.CheckGrabBillRequest;
import com.dorbelia.tma.goods.bean.ref.requestbean.CashierDeskInfo;
import com.dorbelia.tma.goods.bean.ref.requestbean.GrabBillRequest;
import com.dorbelia.tma.goods.bean.ref.requestbean.ResourceRobListRequest;
import com.dorbelia.tma.goods.bean.ref.responsebean.CheckGrabBillResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.GrabillResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.ResourceRobListResponse;
import com.dorbelia.tma.goods.ui.agentui.resourcelist.activity.PromoteAgentResourceActivity;
import com.dorbelia.tma.goods.ui.agentui.resourcelist.activity.ResourceAgentDetailActivity;
import com.dorbelia.tma.goods.ui.agentui.resourcelist.adapter.AgentResourceAdapter;
import com.dorbelia.tma.goods.ui.dirverui.resourcelist.activity.CashierDeskActivity;
import com.dorbelia.tma.goods.utils.MiniProgramUtil;
import com.dorbelia.tma.goods.widget.dialog.SimpleDialog;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import rx.functions.Action1;

public class ResourceAgentRobFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.smarl_refreshLayout)
    SmartRefreshLayout mSrl;

    /**
     * Rows gathered across all loaded pages; emptied before each page-0 request and appended to on
     * each non-empty response, so after pages of 20 and 5 rows it holds 25.
     */
    private List<ResourceRobListResponse.DataBean.ContentBean> mList = new ArrayList<>();
    private AgentResourceAdapter mRobAdapter = null;
    /**
     * Latest list response; load-more reads its isLast flag, and while it is still null (no
     * response yet) load-more only stops the spinner.
     */
    private ResourceRobListResponse mResourceRobListResponse;
    /**
     * Zero-based index of the page most recently asked for; load-more increments it and a failed
     * later page steps it back.
     */
    private int page = 0;
    /**
     * Reused for every page request, so filter values set by applyFilter stay in force across
     * refreshes and load-more until the next filter event replaces them.
     */
    private ResourceRobListRequest resourceRobListRequest;
    /**
     * One shared payment object; pinParam overwrites its fields for the chosen row each time
     * before opening the cashier screen.
     */
    CashierDeskInfo cashierDeskInfo = new CashierDeskInfo();
    /**
     * Index of the row whose grab button was tapped last; the dialogs and pinParam read the row
     * through it after the asynchronous check returns.
     */
    private int mPosition;

    @Override
    protected int getLayoutResource(LayoutInflater inflater) {
        return R.layout.fragment_agent_rob;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initView() {
        // The adapter is built over mList, and the listeners set up later need this adapter to
        // exist.
        mRobAdapter = new AgentResourceAdapter(mList);
        mRecyclerView.setAdapter(mRobAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        // Created only when absent, so filters already set on the request are kept if initView
        // runs again for the same fragment instance.
        if(resourceRobListRequest == null){
            resourceRobListRequest = new ResourceRobListRequest();
        }

        // Same reset as every other reload path: drop old rows, show the empty layout and stop
        // spinners, then ask for page 0.
        mList.clear();
        clearUi();
        page = 0;
        queryResourceList(page);
        initListener();
        initCallback();
    }

    private void initCallback() {
        // Reload from page 0 with the current filters; the string payload is ignored, which lets
        // grab() post this event with a null payload.
        mRxManager.on("REFRESH_ROB_LIST", new Action1<String>() {
            @Override
            public void call(String distanse) {
                mList.clear();
                clearUi();
                page = 0;
                queryResourceList(page);
            }
        });
        // The bundle first replaces all filter fields on the shared request, then the list is
        // reloaded from page 0 so results match the new filter.
        mRxManager.on("AGENT_SCREEN_SUCCESS_GRAB", new Action1<Bundle>() {
            @Override
            public void call(Bundle bundle) {
                applyFilter(resourceRobListRequest, bundle);
                mList.clear();
                clearUi();
                page = 0;
                queryResourceList(page);
            }
        });
    }

    /**
     * Puts the filter screen's values (the bundle the hall posts to both tabs) into request; every
     * filter field is replaced.
     */
    static void applyFilter(ResourceRobListRequest request, Bundle bundle) {
        request.setStartPlate(bundle.getString("startPlate"));
        request.setCatalogId(bundle.getString("prodDescId"));
        request.setClienter(bundle.getString("emitCargonName"));
        request.setEndPlate(bundle.getString("endPlate"));
        request.setOwnershipId(bundle.getString("ownershipId"));
        request.setParentCatalogId(bundle.getString("catlogId"));
        request.setProdDesc(bundle.getString("huopinmiaoshu"));
        // An empty order id is passed on unchanged; any other value gets the "HY" prefix, so "123"
        // is sent as "HY123".
        if (TextUtils.equals(bundle.getString("goodOrderId"), "")) {
            request.setPublishNum(bundle.getString("goodOrderId"));
        } else {
            request.setPublishNum("HY" + bundle.getString("goodOrderId"));
        }
        request.setPublishId(bundle.getString("publishId"));
        request.setDependNum(bundle.getString("dependNum"));
        request.setBillPlate(bundle.getString("getOrderPlate"));
        request.setShipsName(bundle.getString("shipsName"));
        request.setPublishType(bundle.getString("publishType"));
    }

    private void initListener() {
        mSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mList.clear();
                clearUi();
                page = 0;
                queryResourceList(page);
            }
        });
        // Page is incremented before isLast is checked: after page 2 with isLast false, page 3 is
        // requested; with isLast true, page goes back to 0, a toast is shown and no request is
        // sent.
        mSrl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if(mResourceRobListResponse == null){
                    mSrl.finishLoadMore();
                    return;
                }
                page += 1;
                if(mResourceRobListResponse.getData() != null){
                    if(mResourceRobListResponse.getData().isLast()){
                        page = 0;
                        mSrl.finishLoadMore();
                        CommonUtil.showSingleToast("已无更多数据!");
                    }else{
                        queryResourceList(page);
                    }
                }else{
                    queryResourceList(page);
                }
            }
        });
        // A row tap opens the detail screen, passing only the row's publish id under the key
        // "PUBLISHID".
        mRobAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("PUBLISHID", mRobAdapter.getData().get(position).getPublishId());
                startActivity(ResourceAgentDetailActivity.class, bundle);
            }
        });
        // Child clicks are told apart by view id: the phone icon dials, the grab button starts the
        // grab flow and the share button opens the promote screen.
        mRobAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_phone_dial) {
                    callNum(position);
                }else if(view.getId() == R.id.linear_confirm_robbing){
                    mPosition = position;
                    // Rows with this flag set to "1" leave the in-app flow and open the mini
                    // program with the row's publish id and share id.
                    if(TextUtils.equals(mRobAdapter.getData().get(position).getInfoFeeSkipWXFlag(), "1")){
                        MiniProgramUtil.openMiniProgram(mContext, "resource", mRobAdapter.getData().get(position).getPublishId(), mRobAdapter.getData().get(position).getPublishShareId(), "");
                    }else{
                        checkGrabBill(position);
                    }
                }else if(view.getId() == R.id.linear_confirm_share){
                    // The promote screen gets the row's id, number, owner, route, catalog and
                    // description, each under its own key.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("PUBLISHID", mRobAdapter.getData().get(position).getPublishId());
                    bundle.putSerializable("publishNum",mRobAdapter.getData().get(position).getPublishNum());
                    bundle.putSerializable("ownerName",mRobAdapter.getData().get(position).getOwnerName());
                    bundle.putSerializable("endPlate",mRobAdapter.getData().get(position).getEndPlate());
                    bundle.putSerializable("startPlate",mRobAdapter.getData().get(position).getStartPlate());
                    bundle.putSerializable("catalogName",mRobAdapter.getData().get(position).getCatalogName());
                    bundle.putSerializable("prodDesc",mRobAdapter.getData().get(position).getProdDesc());
                    startActivity(PromoteAgentResourceActivity.class, bundle);
                }
            }
        });
    }

    //请求货源大厅列表数据
    private void queryResourceList(final int mPage) {
        // The page size is fixed at 20, and the page is written into the shared request just
        // before sending.
        resourceRobListRequest.setSizePerPage(20);
        resourceRobListRequest.setPage(mPage);
        // mPage is captured as final, so the callbacks know which page this response belongs to
        // even if the page field has changed since.
        ApiRef.getDefault().resoureList(CommonUtil.getRequestBody(resourceRobListRequest))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<ResourceRobListResponse>(mContext) {
                    @Override
                    protected void _onNext(ResourceRobListResponse resourceRobListResponse) {
                        mResourceRobListResponse = resourceRobListResponse;
                        if(mResourceRobListResponse.getData() != null){
                            // Content that is empty or null turns load-more off; on page 0 the
                            // list shows the empty layout, while on a later page only a toast is
                            // shown and loaded rows stay.
                            if(mResourceRobListResponse.getData().getContent()== null || mResourceRobListResponse.getData().getContent().size() <= 0){
                                mSrl.setEnableLoadMore(false);
                                if (mPage == 0){
                                    mRobAdapter.setNewData(null);
                                    mRobAdapter.setEmptyView(R.layout.layout_empty, mRecyclerView);
                                }else {
                                    CommonUtil.showSingleToast("已无更多数据!");
                                    Log.e("加载更多：","last非true,但content无数据");
                                }
                            }else{
                                // Rows are appended, not replaced, and load-more is turned back on
                                // so the next page can be fetched.
                                mList.addAll(mResourceRobListResponse.getData().getContent());
                                mRobAdapter.setNewData(mList);
                                mSrl.setEnableLoadMore(true);
                            }
                        }
                        // Both spinners are stopped because either refresh or load-more may have
                        // started this request.
                        mSrl.finishRefresh();
                        mSrl.finishLoadMore();
                    }

                    @Override
                    protected void _onError(String message) {
                        // A failed later page keeps the rows already loaded and steps the page
                        // back, so the same page is requested again on the next load-more.
                        if (mPage > 0) {
                            // The step back happens only if page still equals this request's page;
                            // a refresh that reset page to 0 before this failure arrived is not
                            // undone, while a failed page 3 with page still 3 becomes 2, so the
                            // next load-more asks for 3 again.
                            if (page == mPage) {
                                page = mPage - 1;
                            }
                        } else {
                            // A failed first page shows the invalid layout instead of the empty
                            // one.
                            mRobAdapter.setNewData(null);
                            mRobAdapter.setEmptyView(R.layout.layout_invalid, mRecyclerView);
                        }
                        mSrl.finishRefresh();
                        mSrl.finishLoadMore();
                    }
                });
    }

    /**
     * Empties the visible list and shows the empty layout while the new page 0 loads, and stops
     * any running spinner.
     */
    private void clearUi() {
        mRobAdapter.setNewData(null);
        mRobAdapter.setEmptyView(R.layout.layout_empty, mRecyclerView);
        mSrl.finishRefresh();
        mSrl.finishLoadMore();
    }

    //抢单前校验
    private void checkGrabBill(int position) {
        // Only the row's publish id is sent; the text the server returns in data is appended to
        // the confirm dialog's message.
        CheckGrabBillRequest request = new CheckGrabBillRequest(mRobAdapter.getData().get(position).getPublishId());
        ApiRef.getDefault().checkGrabBill(CommonUtil.getRequestBody(request))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<CheckGrabBillResponse>(mContext, true) {
                    @Override
                    protected void _onNext(CheckGrabBillResponse bean) {
                        showGrabConfirmDialog(bean.getData());
                    }
                });
    }

    //弹出提示的Dialog确认抢单
    private void showGrabConfirmDialog(String data) {
        SimpleDialog.Builder builder = new SimpleDialog.Builder(mContext);
        // The message is built from sections separated by blank lines: a whole-order notice when
        // RobDeliveryFlag is "3", the shipper's remark when not empty, then the server's check
        // text when not empty.
        String mesg = "是否确认抢单?";
        if(TextUtils.equals(mList.get(mPosition).getRobDeliveryFlag(),"3")){
            mesg=mesg+"\n\n此单为整单货源，抢单则抢全部量。对于未调度的量货主会根据市场情况变动价格。请您选择是否抢单？";
        }
        if(!TextUtils.isEmpty(mRobAdapter.getData().get(mPosition).getRemark())){
            mesg = mesg + "\n\n货主备注："+ mRobAdapter.getData().get(mPosition).getRemark();
        }
        if (!TextUtils.isEmpty(data)) {
            mesg = mesg + "\n\n" + data;
        }
        builder.setContent(mesg);
        // The negative-button slot holds the action that carries on with the grab and the positive
        // slot only dismisses, so the button order depends on how SimpleDialog lays them out.
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Order of the next step: insurance flag "1" with payer type "2" shows the
                // service-fee dialog first; otherwise fee flag "1" goes to the cashier screen;
                // otherwise the grab is sent at once.
                if(TextUtils.equals(mList.get(mPosition).getGoodsInsuranceFlag(),"1") && TextUtils.equals(mList.get(mPosition).getGoodsInsurancePayerType(),"2")){
                    showPiccDialog();
                }else if(TextUtils.equals(mList.get(mPosition).getFeeFlag(),"1")){
                    pinParam();
                }else {
                    grab(mPosition);
                }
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

    //安心运服务费提示
    private void showPiccDialog() {
        SimpleDialog.Builder builder = new SimpleDialog.Builder(mContext);
        String mesg;
        // For RobDeliveryFlag "3" the message lists vehicle count, per-vehicle amount and total;
        // otherwise it gives only the total insurance amount.
        if(TextUtils.equals(mList.get(mPosition).getRobDeliveryFlag(),"3")){
            mesg="当前货源单为平台派单货源单，货源单运输结束支付运费时，会从运费中扣除一定费用作本次订单安心运服务费（总共"+mList.get(mPosition).getGoodsInsuranceVehicleNum()+"车，单车安心运服务费"+mList.get(mPosition).getGoodsInsuranceVehicleAmount()+"元，共计"+mList.get(mPosition).getGoodsInsuranceAmount()+"元），确认要抢单吗？";
        }else {
            mesg="当前货源单运输结束支付运费时，会从运费中扣除"+mList.get(mPosition).getGoodsInsuranceAmount()+"元作为本次订单安心运服务费，确认要抢单吗？";
        }
        builder.setContent(mesg);
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // After the fee notice is confirmed, the same fee-flag check as in the confirm
                // dialog decides between the cashier screen and a direct grab.
                if(TextUtils.equals(mList.get(mPosition).getFeeFlag(),"1")){
                    pinParam();
                }else {
                    grab(mPosition);
                }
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

    //进支付界面
    private void pinParam() {
        // The amount to pay is the row's fee amount; the other fields copy route, goods and price
        // details for display on the cashier screen.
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
        cashierDeskInfo.setRemark(mList.get(mPosition).getRemark());
        cashierDeskInfo.setDanhao(mList.get(mPosition).getPublishId());
        // The order type is fixed to "HY" and the publish id is the order number; this method
        // opens the cashier screen and does not call grab itself.
        cashierDeskInfo.setDanHaoType("HY");
        Bundle bundle = new Bundle();
        bundle.putSerializable("CASHIERDESKINFO", cashierDeskInfo);
        startActivity(CashierDeskActivity.class, bundle);
    }

    //抢单
    private void grab(int position) {
        // The specialVersion, ifZntsFlag and operateType values are fixed for every grab sent from
        // this screen.
        GrabBillRequest grabBillRequest = new GrabBillRequest();
        grabBillRequest.setSpecialVersion("1");
        grabBillRequest.setIfZntsFlag("0");
        grabBillRequest.setOperateType("APP");
        // Integer.parseInt requires the row's publish id string to be a decimal integer within int
        // range.
        grabBillRequest.setPublishId(Integer.parseInt(mRobAdapter.getData().get(position).getPublishId()));
        ApiRef.getDefault().grabBill(CommonUtil.getRequestBody(grabBillRequest))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<GrabillResponse>(mContext, true) {
                    @Override
                    protected void _onNext(GrabillResponse bean) {
                        CommonUtil.showSingleToast("抢单成功");
                        // This fragment's own REFRESH_ROB_LIST subscription reloads the list from
                        // page 0; the second event is posted with an empty string payload.
                        RxBus.getInstance().post("REFRESH_ROB_LIST", null);
                        RxBus.getInstance().post("CLICK_HOME_PAGE_DAIDIAODU", "");
                    }
                });
    }

    //打电话
    private void callNum(final int position) {
        // Without the phone permission the runtime request is made with request code 1 and nothing
        // is dialed, so the user has to tap again once it is granted; mContext is cast to Activity
        // for this request.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) mContext, new String[]{android.Manifest.permission.CALL_PHONE}, 1);
        } else {
            SimpleDialog.Builder builder = new SimpleDialog.Builder(mContext);
            builder.setContent("确定拨打电话吗？");
            builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // ACTION_DIAL opens the dialer with the shipper's number filled in rather than
                    // placing the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mRobAdapter.getData().get(position).getClienterMobile()));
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

}
