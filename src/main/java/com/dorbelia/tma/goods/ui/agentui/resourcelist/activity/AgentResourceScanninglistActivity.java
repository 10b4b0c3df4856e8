/*
 * Lists the items the server returns for one goods order id (received from the launching Intent)
 * and lets the user open, share, call about or grab each one. Loading runs from initView,
 * pull-to-refresh or a "REFRESH_SCAN_LIST" bus event: each clears the list, then queryResourceList
 * fills the adapter through querySuccess or queryError. Grabbing starts from a row's confirm
 * button: either MiniProgramUtil, or checkGrabBill, then showGrabConfirmDialog, then optionally
 * showPiccDialog, and finally pinParam (cashier screen) or grab. The tapped row index is kept in
 * mPosition, which the later asynchronous dialog callbacks read.
 */
package com.dorbelia.tma.goods.ui.agentui.resourcelist.activity;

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
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belrovio.base.BaseActivity;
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
import com.dorbelia.tma.goods.bean.ref.requestbean.ResourceRobListDetailRequest;
import com.dorbelia.tma.goods.bean.ref.responsebean.CheckGrabBillResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.GrabillResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.ScanRobListResponse;
import com.dorbelia.tma.goods.ui.agentui.resourcelist.adapter.AgentScanRobAdapter;
import com.dorbelia.tma.goods.ui.dirverui.resourcelist.activity.CashierDeskActivity;
import com.dorbelia.tma.goods.utils.MiniProgramUtil;
import com.dorbelia.tma.goods.widget.dialog.SimpleDialog;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * Has no presenter; every network call is made directly through ApiRef and delivered on the main
 * thread via RxSchedulers.io_main().
 */
public class AgentResourceScanninglistActivity extends BaseActivity {

    @butterknife.BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @butterknife.BindView(R.id.srl)
    SmartRefreshLayout mSrl;
    /**
     * Backing list handed to the adapter by querySuccess; callers clear it before every reload so
     * results do not pile up. The grab dialogs and pinParam read the row at mPosition from it.
     */
    private List<ScanRobListResponse.DataBean> mList = new ArrayList<>();//适配器数据
    private AgentScanRobAdapter mRobAdapter = null;
    /**
     * Holds the most recent list response; querySuccess reads its data from here.
     */
    private ScanRobListResponse mScanRobListResponse;
    /**
     * Order id from the "goodOrderId" extra, set to "" when absent; an empty value means no query
     * is ever sent.
     */
    private String publishId = "";
    /**
     * Row index of the last tapped grab button, stored before checkGrabBill so the dialog
     * callbacks that run after the network reply know which row they refer to.
     */
    private int mPosition;
    /**
     * Chooses the list endpoint in queryResourceList; if the extra is missing this is null, which
     * never equals "changhong", so the default endpoint is used.
     */
    private String scanlistType = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_resource_scanninglist;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {

        setTitle("为您找到以下货源");

        // The adapter must exist before initListener runs, because that method registers click
        // listeners on mRobAdapter.
        mRobAdapter = new AgentScanRobAdapter(mList);

        mRecyclerView.setAdapter(mRobAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        initListener();

        initCallback();

        // Resets the list and shows the empty layout before the first query, so the screen is not
        // blank while the request is in flight.
        mList.clear();
        clearUi();
        publishId = getIntent().getStringExtra("goodOrderId");
        if (publishId == null) {
            publishId = "";
        }
        scanlistType = getIntent().getStringExtra("ScanlistType");

        // Without an order id the screen stays on the empty layout and no request is made.
        if (!TextUtils.equals(publishId, "")) {
            queryResourceList(publishId);
        }

    }

    private void initCallback() {
        // Another screen can post this event to force the same clear-and-reload that
        // pull-to-refresh performs.
        mRxManager.on("REFRESH_SCAN_LIST", new Action1<String>() {
            @Override
            public void call(String s) {
                mList.clear();
                clearUi();
                if (!TextUtils.equals(publishId, "")) {
                    queryResourceList(publishId);
                }
            }
        });

        // Posted elsewhere after a grab completes, so this screen closes itself rather than
        // showing a stale list.
        mRxManager.on("GRAB_SUCCESS_FINISH", new Action1<Bundle>() {
            @Override
            public void call(Bundle bundle) {
                finish();
            }
        });
    }

    private void initListener() {
        mSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mList.clear();
                clearUi();
                if (!TextUtils.equals(publishId, "")) {
                    queryResourceList(publishId);
                }
            }
        });

        // The whole list arrives in one response with no paging, so load-more just stops its
        // spinner at once.
        mSrl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mSrl.finishLoadMore();
            }
        });

        // Tapping a row opens the detail screen, passing the row's publish id under "PUBLISHID".
        mRobAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("PUBLISHID", mRobAdapter.getData().get(position).getPublishId());
                startActivity(ResourceAgentDetailActivity.class, bundle);
            }
        });

        mRobAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Three child views are handled: the phone icon, the grab button and the share
                // button; taps on other child views do nothing.
                if (view.getId() == R.id.iv_phone_dial) {
                    callNum(position);
                } else if (view.getId() == R.id.linear_confirm_robbing) {
                    // Saved here because the grab flow finishes in dialog callbacks that no longer
                    // have the position argument.
                    mPosition = position;
                    // Flag "1" hands the publish id and share id to MiniProgramUtil and skips the
                    // server check; any other value, including null, goes through checkGrabBill.
                    if (TextUtils.equals(mRobAdapter.getData().get(position).getInfoFeeSkipWXFlag(), "1")) {
                        // 信息费走小程序支付
                        MiniProgramUtil.openMiniProgram(mContext, "resource",
                                mRobAdapter.getData().get(position).getPublishId(),
                                mRobAdapter.getData().get(position).getPublishShareId(), "");
                    } else {
                        checkGrabBill(position);
                    }
                } else if (view.getId() == R.id.linear_confirm_share) {
                    // Copies the row's display fields into the bundle for the share screen, one
                    // key per field.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("PUBLISHID", mRobAdapter.getData().get(position).getPublishId());
                    bundle.putSerializable("publishNum", mRobAdapter.getData().get(position).getPublishNum());
                    bundle.putSerializable("ownerName", mRobAdapter.getData().get(position).getOwnerName());
                    bundle.putSerializable("endPlate", mRobAdapter.getData().get(position).getEndPlate());
                    bundle.putSerializable("startPlate", mRobAdapter.getData().get(position).getStartPlate());
                    bundle.putSerializable("catalogName", mRobAdapter.getData().get(position).getCatalogName());
                    bundle.putSerializable("prodDesc", mRobAdapter.getData().get(position).getProdDesc());
                    startActivity(PromoteAgentResourceActivity.class, bundle);
                }
            }
        });
    }

    /**
     * Both branches send the same request and use the same callbacks; they differ only in the
     * endpoint. publishId must be decimal integer text, otherwise the Integer constructor throws
     * NumberFormatException before any request is made.
     */
    private void queryResourceList(String publishId) {

        if (TextUtils.equals(scanlistType, "changhong")) {

            ApiRef.getDefault().resoureListScanCh(CommonUtil.getRequestBody(new ResourceRobListDetailRequest(new Integer(publishId))))
                    .compose(RxSchedulers.io_main())
                    .subscribe(new RxSubscriber<ScanRobListResponse>(mContext) {
                        @Override
                        protected void _onNext(ScanRobListResponse scanRobListResponse) {
                            querySuccess(scanRobListResponse);
                        }

                        @Override
                        protected void _onError(String message) {
                            queryError();
                        }
                    });
        } else {
            ApiRef.getDefault().resoureListScan(CommonUtil.getRequestBody(new ResourceRobListDetailRequest(new Integer(publishId))))
                    .compose(RxSchedulers.io_main())
                    .subscribe(new RxSubscriber<ScanRobListResponse>(mContext) {
                        @Override
                        protected void _onNext(ScanRobListResponse scanRobListResponse) {
                            querySuccess(scanRobListResponse);
                        }

                        @Override
                        protected void _onError(String message) {
                            queryError();
                        }
                    });
        }
    }

    /**
     * On failure the list is emptied and the invalid layout replaces the empty one; both spinners
     * are stopped so a pull that failed does not keep spinning.
     */
    private void queryError() {
        mRobAdapter.setNewData(null);
        mRobAdapter.setEmptyView(R.layout.layout_invalid, mRecyclerView);
        mSrl.finishRefresh();
        mSrl.finishLoadMore();
    }

    /**
     * Appends the returned rows to mList, which the caller cleared, then shows it. A null or
     * zero-size data list swaps in the empty layout and turns off load-more; for example, three
     * returned rows leave three rows shown with load-more still enabled.
     */
    private void querySuccess(ScanRobListResponse scanRobListResponse) {
        mScanRobListResponse = scanRobListResponse;

        if (mScanRobListResponse.getData() != null) {
            mList.addAll(mScanRobListResponse.getData());
        }
        mRobAdapter.setNewData(mList);
        mSrl.finishRefresh();
        mSrl.finishLoadMore();
        if(mScanRobListResponse.getData() != null) {
            if (mScanRobListResponse.getData().size() == 0) {
                mRobAdapter.setNewData(null);
                mRobAdapter.setEmptyView(R.layout.layout_empty, mRecyclerView);
                mSrl.setEnableLoadMore(false); //没有更多数据
            }
        } else {
            mRobAdapter.setNewData(null);
            mRobAdapter.setEmptyView(R.layout.layout_empty, mRecyclerView);
            mSrl.setEnableLoadMore(false); //没有更多数据
        }
    }

    /**
     * Asks the server whether this row can be grabbed. Only the success path is handled here, and
     * its data string is added to the confirmation dialog as a tip.
     */
    private void checkGrabBill(int position) {
        ApiRef.getDefault().checkGrabBill(CommonUtil.getRequestBody(new CheckGrabBillRequest(mRobAdapter.getData().get(position).getPublishId())))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<CheckGrabBillResponse>(mContext, true) {
                    @Override
                    protected void _onNext(CheckGrabBillResponse bean) {
                        showGrabConfirmDialog(bean.getData());
                    }
                });
    }

    /**
     * Builds the message from up to four parts, each separated by a blank line: the base question,
     * a whole-order notice when robDeliveryFlag is "3", the owner's remark if non-empty, and the
     * server tip if non-empty. For example, flag "3", an empty remark and tip "X" give three
     * parts.
     */
    private void showGrabConfirmDialog(String data) {
        SimpleDialog.Builder builder = new SimpleDialog.Builder(mContext);
        String mesg = "是否确认抢单?";
        if (TextUtils.equals(mList.get(mPosition).getRobDeliveryFlag(), "3")) {
            mesg = mesg + "\n\n此单为整单货源，抢单则抢全部量。对于未调度的量货主会根据市场情况变动价格。请您选择是否抢单？";
        }
        if (!TextUtils.isEmpty(mRobAdapter.getData().get(mPosition).getRemark())) {
            mesg = mesg + "\n\n货主备注：" + mRobAdapter.getData().get(mPosition).getRemark();
        }
        if (!TextUtils.isEmpty(data)) { //提示信息
            mesg = mesg + "\n\n" + data;
        }
        builder.setContent(mesg);
        // The negative button is labelled as the confirm action and carries the grab flow; the
        // positive button only dismisses.
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                // Routing order: an insurance flag of "1" with payer type "2" shows the
                // service-fee dialog first; otherwise a fee flag of "1" goes to payment; otherwise
                // the grab request is sent directly.
                if (TextUtils.equals(mList.get(mPosition).getGoodsInsuranceFlag(), "1") && TextUtils.equals(mList.get(mPosition).getGoodsInsurancePayerType(), "2")) {  // 货物保险
                    showPiccDialog();
                } else if (TextUtils.equals(mList.get(mPosition).getFeeFlag(), "1")) { //去支付
                    pinParam();
                } else {
                    grab(mPosition);
                }
            }
        });
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.create().show();

    }

    /**
     * Tells the user how much service fee will be deducted from the freight. Orders with
     * robDeliveryFlag "3" list the vehicle count, the per-vehicle amount and the total; all other
     * orders show only the total.
     */
    private void showPiccDialog() {
        SimpleDialog.Builder builder = new SimpleDialog.Builder(mContext);
        String mesg = "";
        if (TextUtils.equals(mList.get(mPosition).getRobDeliveryFlag(), "3")) {
            mesg = "当前货源单为平台派单货源单，货源单运输结束支付运费时，会从运费中扣除一定费用作本次订单安心运服务费（总共" + mList.get(mPosition).getGoodsInsuranceVehicleNum() + "车，单车安心运服务费"
                    + mList.get(mPosition).getGoodsInsuranceVehicleAmount() + "元，共计" + mList.get(mPosition).getGoodsInsuranceAmount() + "元），确认要抢单吗？";
        } else {
            mesg = "当前货源单运输结束支付运费时，会从运费中扣除" + mList.get(mPosition).getGoodsInsuranceAmount() + "元作为本次订单安心运服务费，确认要抢单吗？";
        }

        builder.setContent(mesg);
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                // After accepting the service fee, the same fee check as in the first dialog
                // decides between payment and a direct grab.
                if (TextUtils.equals(mList.get(mPosition).getFeeFlag(), "1")) { // 去支付
                    pinParam();
                } else {
                    grab(mPosition);
                }
            }
        });
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.create().show();

    }

    /**
     * Reused across pinParam calls; each call overwrites every field it sets before the object is
     * put into the bundle.
     */
    CashierDeskInfo cashierDeskInfo = new CashierDeskInfo();

    /**
     * Copies the selected row's price, cargo and route fields into the cashier info. It marks the
     * document type as "HY" with the publish id as its number, then opens CashierDeskActivity
     * under the "CASHIERDESKINFO" key. No grab request is sent from this path.
     */
    private void pinParam() {
        cashierDeskInfo.setPayMoney(mList.get(mPosition).getFeeAmount()); // 金额
        cashierDeskInfo.setCatalogName(mList.get(mPosition).getCatalogName()); // 商品名称
        cashierDeskInfo.setProdDesc(mList.get(mPosition).getProdDesc()); // 货物描述
        cashierDeskInfo.setStartPlate(mList.get(mPosition).getStartPlate()); // 始发地
        cashierDeskInfo.setEndPlate(mList.get(mPosition).getEndPlate()); // 目的地
        cashierDeskInfo.setValuMode(mList.get(mPosition).getValuMode()); // 考核方式
        cashierDeskInfo.setDetachable(mList.get(mPosition).getDetachable()); // 可否拼货
        cashierDeskInfo.setIfHidePrice(mList.get(mPosition).getIfHidePrice()); // 是否隐藏价格
        cashierDeskInfo.setPrice(mList.get(mPosition).getPrice()); // 预估运费
        cashierDeskInfo.setSingleCarWeight(mList.get(mPosition).getSingleCarWeight()); // 单车载重
        cashierDeskInfo.setWeight(mList.get(mPosition).getWeight()); // 预估吨数
        cashierDeskInfo.setTotalPrice(mList.get(mPosition).getTotalPrice()); // 预估运费合计
        cashierDeskInfo.setWeightUnit(mList.get(mPosition).getWeightUnit()); // 重量单位
        cashierDeskInfo.setRemark(mList.get(mPosition).getRemark()); // 备注
        cashierDeskInfo.setDanhao(mList.get(mPosition).getPublishId()); // 货源单号
        cashierDeskInfo.setDanHaoType("HY"); // 货源
        Bundle bundle = new Bundle();
        bundle.putSerializable("CASHIERDESKINFO", cashierDeskInfo);
        startActivity(CashierDeskActivity.class, bundle);

    }

    /**
     * Sends the grab request with fixed flag values and the row's publish id. Integer.parseInt
     * throws NumberFormatException if the id is not integer text.
     */
    private void grab(int position) {
        // 抢单
        GrabBillRequest grabBillRequest = new GrabBillRequest();
        grabBillRequest.setSpecialVersion("1");
        grabBillRequest.setIfZntsFlag("0");
        grabBillRequest.setOperateType("APP");
        grabBillRequest.setPublishId(Integer.parseInt(mRobAdapter.getData().get(position).getPublishId()));
        ApiRef.getDefault().grabBill(CommonUtil.getRequestBody(grabBillRequest))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<GrabillResponse>(mContext, true) {
                    @Override
                    protected void _onNext(GrabillResponse bean) {
                        // On success it notifies other screens through two bus events and then
                        // closes this one.
                        CommonUtil.showSingleToast("抢单成功");
                        RxBus.getInstance().post("REFRESH_ROB_LIST", null);
                        RxBus.getInstance().post("CLICK_HOME_PAGE_DAIDIAODU", "");
                        finish();
                    }
                });
    }

    /**
     * Shared reset used before every reload: it empties the adapter, shows the empty layout and
     * stops both spinners.
     */
    private void clearUi() {
        mRobAdapter.setNewData(null);
        mRobAdapter.setEmptyView(R.layout.layout_empty, mRecyclerView);
        mSrl.finishRefresh();
        mSrl.finishLoadMore();
    }

    /**
     * Without CALL_PHONE permission this only requests it, with request code 1, and shows no
     * dialog, so the user has to tap again once permission is granted. With permission, confirming
     * opens the dialer (ACTION_DIAL) prefilled with the row's mobile number.
     */
    private void callNum(final int position) {
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            //先判断有没有权限
            ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.CALL_PHONE}, 1);
        } else {
            SimpleDialog.Builder builder = new SimpleDialog.Builder(mContext);
            builder.setContent("确定拨打电话吗？");
            builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mRobAdapter.getData().get(position).getClienterMobile()));
                    mContext.startActivity(intent);
                }
            });
            builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            builder.create().show();
        }
    }

}
