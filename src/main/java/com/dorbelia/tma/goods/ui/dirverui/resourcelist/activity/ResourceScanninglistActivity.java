/*
 * Shows the goods found by a scan and leads the driver from that list toward grabbing an order.
 * initView reads the scanned publish id and list type from the launching intent and loads the
 * list. Pull-to-refresh and the REFRESH_SCAN_LIST event reload it, each clearing mList first.
 * Tapping a row opens its detail page. Tapping the grab button either opens a mini program or runs
 * a server check that can send the driver to the emissions or bank-card screens. When the checks
 * pass, infoCheck opens the confirmation page, filling the shared cashierDeskInfo through pinParam
 * first when the row carries a fee.
 */
package com.dorbelia.tma.goods.ui.dirverui.resourcelist.activity;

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
import com.dorbelia.tma.goods.bean.ref.requestbean.ResourceRobListDetailRequest;
import com.dorbelia.tma.goods.bean.ref.responsebean.BaoFengResponseBean;
import com.dorbelia.tma.goods.bean.ref.responsebean.FindCarByCarNumResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.ScanRobListResponse;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.activity.VehicleEmissionsActivity;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.bank.activity.MyBankCardsActivity;
import com.dorbelia.tma.goods.ui.dirverui.resourcelist.adapter.ScanRobAdapter;
import com.dorbelia.tma.goods.utils.DataCacheUtils;
import com.dorbelia.tma.goods.utils.MiniProgramUtil;
import com.dorbelia.tma.goods.widget.dialog.RobWeightDialog;
import com.dorbelia.tma.goods.widget.dialog.SimpleDialog;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class ResourceScanninglistActivity extends BaseActivity {

    SmartRefreshLayout mSrl;
    RecyclerView mRecyclerView;

    /**
     * Backing list given to the adapter by querySuccess; every reload path clears it first because
     * querySuccess appends rather than replaces.
     */
    private List<ScanRobListResponse.DataBean> mList = new ArrayList<>();
    private ScanRobListResponse mScanRobListResponse;
    private ScanRobAdapter mRobAdapter = null;
    /**
     * Scanned publish id from the goodOrderId extra; an empty value skips the query and leaves the
     * empty view.
     */
    private String publishId = "";
    //用来判断扫一扫后查询列表的类型
    private String scanlistType = "";
    private FindCarByCarNumResponse mCarInfoRespose;
    /**
     * Weight entered in the weight dialog; it stays 0 until that dialog is confirmed, and pinParam
     * then sends it as an empty string.
     */
    private Float mWeight = 0f;
    /**
     * Entry source from the intent, passed to detail pages, tracking records, the mini program and
     * the precondition request.
     */
    private String grabBillSource;
    /**
     * Kept for the activity's lifetime: pinParam overwrites its row fields on each grab, while
     * verifyBaoFeng sets businessMode only in mode "0".
     */
    CashierDeskInfo cashierDeskInfo = new CashierDeskInfo();
    /**
     * Row of the last grab-button tap; infoCheck and pinParam read mList at this index.
     */
    private int mPosition;

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_resource_scanninglist;
    }

    @Override
    public void initView() {
        setTitle("为您找到以下货源");
        mRobAdapter = new ScanRobAdapter(mList);
        mRecyclerView.setAdapter(mRobAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        initListener();
        initCallback();
        mList.clear();
        clearUi();
        // scanlistType is read before the query because queryResourceList picks its endpoint from
        // it.
        publishId = getIntent().getStringExtra("goodOrderId");
        scanlistType = getIntent().getStringExtra("ScanlistType");
        if (!TextUtils.equals(publishId, "")) {
            queryResourceList(publishId);
        }
        grabBillSource = getIntent().getStringExtra("grabBillSource");
    }

    private void initCallback() {
        // Lets other screens ask this list to reload, using the same clear-then-query sequence as
        // pull-to-refresh.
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

        // Closes the list when a grab reports success; the Bundle payload is ignored.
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

        // There is no paging: load-more only stops its own indicator, and querySuccess disables it
        // when the result is empty.
        mSrl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mSrl.finishLoadMore();
            }
        });

        // Opens the detail page for the row; curPublishSortNum is the row index as a string, so
        // the third row sends "2".
        mRobAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("PUBLISHID", ((ScanRobListResponse.DataBean) mRobAdapter.getData().get(position)).getPublishId());
                bundle.putSerializable("grabBillSource", grabBillSource);
                bundle.putString("curPublishSortNum",String.valueOf(position));
                startActivity(ResourceDetailActivity.class, bundle);
            }
        });

        mRobAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_phone_dial) {
                    // The tracking record, stamped with the tap time in milliseconds, is stored
                    // before the permission check, so it is kept even if no call follows.
                    DataBuriedPointBean dataBuriedPointBean = new DataBuriedPointBean("3", "2");
                    dataBuriedPointBean.setEntryPageSource(grabBillSource);
                    dataBuriedPointBean.setPublishNum(((ScanRobListResponse.DataBean) mRobAdapter.getData().get(position)).getPublishNum());
                    dataBuriedPointBean.setCallPhoneDate(String.valueOf(System.currentTimeMillis()));
                    DataCacheUtils.setDataToList(dataBuriedPointBean);
                    //点击拨号，先检查拨号权限
                    callNum(position);
                } else if (view.getId() == R.id.linear_confirm_robbing) {

                    // The click is recorded before the grab path branches, so both the
                    // mini-program path and the in-app path are tracked.
                    DataBuriedPointBean dataBuriedPointBean = new DataBuriedPointBean("3", "2");
                    dataBuriedPointBean.setEntryPageSource(grabBillSource);
                    dataBuriedPointBean.setClickSnatchOrdersDate(String.valueOf(System.currentTimeMillis()));
                    DataCacheUtils.setDataToList(dataBuriedPointBean);
                    // Must be stored before verifyBaoFeng, whose later steps read mList at
                    // mPosition.
                    mPosition = position;
                    //true 拉取小程序
                    if (TextUtils.equals(((ScanRobListResponse.DataBean) mRobAdapter.getData().get(position)).getInfoFeeSkipWXFlag(),"1")) {
                        MiniProgramUtil.openMiniProgram(mContext, "resource",
                                ((ScanRobListResponse.DataBean) mRobAdapter.getData().get(position)).getPublishId(),
                                ((ScanRobListResponse.DataBean) mRobAdapter.getData().get(position)).getPublishShareId(),
                                grabBillSource);
                    } else {
                        verifyBaoFeng(position);
                    }
                }
            }
        });
    }

    //查询扫码得到的货源列表
    private void queryResourceList(String publishId) {

        // Both endpoints share querySuccess and queryError. publishId must be a decimal integer
        // string, because new Integer throws NumberFormatException before any request is sent.
        if (TextUtils.equals(scanlistType, "changhong")) {
            ApiRef.getDefault()
                    .resoureListScanCh(CommonUtil.getRequestBody(new ResourceRobListDetailRequest(new Integer(publishId))))
                    .compose(RxSchedulers.<ScanRobListResponse>io_main())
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
            ApiRef.getDefault()
                    .resoureListScan(CommonUtil.getRequestBody(new ResourceRobListDetailRequest(new Integer(publishId))))
                    .compose(RxSchedulers.<ScanRobListResponse>io_main())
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

    private void queryError() {
        // Shows the invalid-state layout and stops both indicators so neither spinner is left
        // running.
        mRobAdapter.setNewData(null);
        mRobAdapter.setEmptyView(R.layout.layout_invalid, mRecyclerView);
        mSrl.finishRefresh();
        mSrl.finishLoadMore();
    }

    private void querySuccess(final ScanRobListResponse scanRobListResponse) {
        this.mScanRobListResponse = scanRobListResponse;
        // Appends to mList, so a caller that skipped mList.clear() would show duplicate rows.
        if (scanRobListResponse.getData() != null) {
            mList.addAll(mScanRobListResponse.getData());
        }
        mRobAdapter.setNewData(mList);
        mSrl.finishRefresh();
        mSrl.finishLoadMore();

        // Null data and empty data both end in the empty layout with load-more disabled; for an
        // empty list the adapter is first given mList and then reset to null.
        if (mScanRobListResponse.getData() != null&&mScanRobListResponse.getData().size() == 0) {
            mRobAdapter.setNewData(null);
            mRobAdapter.setEmptyView(R.layout.layout_empty, mRecyclerView);
            mSrl.setEnableLoadMore(false);
        } else if (mScanRobListResponse.getData() == null) {
            mRobAdapter.setNewData(null);
            mRobAdapter.setEmptyView(R.layout.layout_empty, mRecyclerView);
            mSrl.setEnableLoadMore(false);
        }
    }

    //判断抢单前置条件
    private void verifyBaoFeng(final int position) {
        // Sends the owner id, publish id and grabBillSource; the reply is checked in order:
        // emissions, then bank card, then business mode.
        ApiRef.getDefault().verifyBaoFeng(CommonUtil.getRequestBody(new BaoFengRequest(((ScanRobListResponse.DataBean) mRobAdapter.getData().get(position)).getOwnerId(), ((ScanRobListResponse.DataBean) mRobAdapter.getData().get(position)).getPublishId(), grabBillSource))).compose(RxSchedulers.<BaoFengResponseBean>io_main()).subscribe(new RxSubscriber<BaoFengResponseBean>(mContext, true) {
            protected void _onNext(BaoFengResponseBean baoFengResponseBean) {
                //根据业务流程模式决定抢单流程
                if (baoFengResponseBean != null && baoFengResponseBean.getData() != null && baoFengResponseBean.getData().getBusinessMode() != null && !TextUtils.equals(baoFengResponseBean.getData().getBusinessMode(), "")) {

                    // lvesFlag "0" blocks the grab whatever the bank-card status or mode.
                    if (TextUtils.equals(baoFengResponseBean.getData().getLvesFlag(), "0")) {
                        skipBankCard("车辆未维护排放量，不允许抢单！", "paifang");
                    } else {

                        // bankCardStatus "0" means no card and "1" means no default card; any
                        // other value passes.
                        if (TextUtils.equals(baoFengResponseBean.getData().getBankCardStatus(), "0")) {
                            skipBankCard("当前未绑定银行卡,请先去维护银行卡信息!", "bank");
                        } else if (TextUtils.equals(baoFengResponseBean.getData().getBankCardStatus(), "1")) {
                            skipBankCard("当前未设置默认收款银行卡,请先去绑定默认收款银行卡!", "bank");
                        } else {

                            // Mode "1" opens confirmation with BaoFengTag true; mode "0" also
                            // records the mode in cashierDeskInfo and passes false.
                            if (TextUtils.equals(baoFengResponseBean.getData().getBusinessMode(), "1")) {
                                infoCheck(position, true);
                            } else if (TextUtils.equals(baoFengResponseBean.getData().getBusinessMode(), "0")) {
                                //走传统服务费流程
                                cashierDeskInfo.setBusinessMode(baoFengResponseBean.getData().getBusinessMode());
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

            // Leaves the error to the base subscriber; no local state changes, so the driver can
            // tap grab again.
            protected void _onError(String message) {
                super._onError(message);
            }
        });
    }

    //没有排放量或者未设置默认银行卡,提示
    private void skipBankCard(String hintInfo, final String flag) {

        // The positive button cancels and the negative button navigates; a flag other than
        // "paifang" or "bank" leaves only the cancel button.
        SimpleDialog.Builder builder = new SimpleDialog.Builder(mContext);
        builder.setContent(hintInfo);
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        if (TextUtils.equals(flag, "paifang")) {
            builder.setNegativeButton("前去维护", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    //车辆排放量
                    startActivity(VehicleEmissionsActivity.class);
                    dialog.dismiss();
                }
            });
        } else if (TextUtils.equals(flag, "bank")) {
            builder.setNegativeButton("确认", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    startActivity(MyBankCardsActivity.class);
                    dialog.dismiss();
                }
            });
        }
        builder.create().show();

    }

    //宝丰抢单，输入重量弹框
    private void showBaoFengDialog(final int position) {
        // The confirmed weight is stored in mWeight, which pinParam writes as bfWeight, and the
        // flow continues with BaoFengTag true.
        RobWeightDialog dialog = new RobWeightDialog();
        dialog.show(mContext);
        dialog.setListener(new RobWeightDialog.AgreeClickListener() {
            @Override
            public void agreeClick(Float weight) {
                mWeight = weight;
                infoCheck(position,true);
            }
        });
    }

    //判断税票能不能录入,并进入货源信息确认界面
    private void infoCheck(final int position,boolean BaoFengTag) {
        // publishId and ifTaxTransport come from position while the fee check reads mPosition; on
        // the grab-click path both point to the same row.
        Intent intent = new Intent(mContext, ResourceInfoCheckActivity.class);
        intent.putExtra("publishId", mList.get(position).getPublishId());
        intent.putExtra("ifTaxTransport", mList.get(position).getIfTaxTransport());
        intent.putExtra("BaoFengTag", BaoFengTag);
        intent.putExtra("grabBillSource", grabBillSource);


        // Rows with feeFlag "1" need car info for the cashier desk, so starting the page waits for
        // getCarInfo; other rows open at once without cashierDeskInfo.
        if (TextUtils.equals(mList.get(mPosition).getFeeFlag(), "1")) {
            //需要拿车辆信息传到收银台
            intent.putExtra("feeFlag", mList.get(position).getFeeFlag());
            getCarInfo(intent);
        } else {
            startActivity(intent);
        }
    }

    private void getCarInfo(final Intent intent) {
        // Success and failure both call pinParam, so a failed car lookup still opens the
        // confirmation page; on failure mCarInfoRespose keeps its earlier value, which may be
        // null.
        ApiRef.getDefault().getCarInfo(CommonUtil.getRequestBody(new BaseRequestBean())).compose(RxSchedulers.<FindCarByCarNumResponse>io_main()).subscribe(new RxSubscriber<FindCarByCarNumResponse>(mContext, true) {
            protected void _onNext(FindCarByCarNumResponse carInfoRespose) {
                mCarInfoRespose = carInfoRespose;

                pinParam(intent);

            }

            protected void _onError(String message) {
                pinParam(intent);
            }
        });
    }

    private void pinParam(Intent intent) {

        // Copies the grabbed row's goods, route and price fields into cashierDeskInfo before it is
        // attached to the intent.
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
        // The car number is set only when a lookup returned data; otherwise the field keeps any
        // earlier value.
        if (mCarInfoRespose != null && mCarInfoRespose.getData() != null) {
            cashierDeskInfo.setCarNumber(mCarInfoRespose.getData().getVehicleNum());
        }
        cashierDeskInfo.setRemark(mList.get(mPosition).getRemark());
        // 0 stands for no weight entered and is sent as ""; a weight of 12.5 is sent as "12.5".
        cashierDeskInfo.setBfWeight(mWeight == 0 ? "" : mWeight.toString());

        cashierDeskInfo.setDanhao(mList.get(mPosition).getPublishId());
        cashierDeskInfo.setDanHaoType("HY");
        cashierDeskInfo.setGrabBillSource(grabBillSource);
        intent.putExtra("cashierDeskInfo", cashierDeskInfo);

        startActivity(intent);
    }

    private void clearUi() {
        // Shared reset used by initView and each reload: empty adapter, empty layout, both
        // indicators stopped.
        mRobAdapter.setNewData(null);
        mRobAdapter.setEmptyView(R.layout.layout_empty, mRecyclerView);
        mSrl.finishRefresh();
        mSrl.finishLoadMore();
    }

    //拨号权限
    private void callNum(final int position) {
        // Without CALL_PHONE the method only requests it, with request code 1, and returns;
        // nothing is dialled, so the driver must tap again after granting.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            // 没有获取到权限，重新请求

            ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.CALL_PHONE}, 1);
        } else {
            SimpleDialog.Builder builder = new SimpleDialog.Builder(mContext);
            builder.setContent("确定拨打电话吗？");
            builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // ACTION_DIAL only opens the dialer with the sender's number filled in; the
                    // driver still places the call there.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + ((ScanRobListResponse.DataBean) mRobAdapter.getData().get(position)).getSenderMobile()));
                    mContext.startActivity(intent);
                }
            });
            builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    }
}
