/*
 * Shows the timed grab-order list for one catalog and takes a driver from a row to the info-check
 * screen. initView reads the intent extras and starts a countdown whose end reloads the list.
 * getList fills the shared mList from the server, and pull-to-refresh, the countdown and a bus
 * event all reload by clearing mList, resetting the adapter and calling getList. Tapping grab
 * saves the row index in mPosition and, unless the row goes to a mini program, runs verifyBaoFeng,
 * which checks emissions and bank card state before infoCheck. For rows with a fee, getCarInfo and
 * pinParam fill the shared cashierDeskInfo from the row at mPosition before the check screen
 * opens.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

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
import com.dorbelia.tma.goods.bean.ref.requestbean.DQResoureListDetailRequest;
import com.dorbelia.tma.goods.bean.ref.responsebean.BaoFengResponseBean;
import com.dorbelia.tma.goods.bean.ref.responsebean.DQResoureListDetailResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.FindCarByCarNumResponse;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.activity.VehicleEmissionsActivity;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.bank.activity.MyBankCardsActivity;
import com.dorbelia.tma.goods.ui.dirverui.resourcelist.adapter.ResourcesSpeciaAdapter;
import com.dorbelia.tma.goods.utils.DataCacheUtils;
import com.dorbelia.tma.goods.utils.MiniProgramUtil;
import com.dorbelia.tma.goods.widget.dialog.RobWeightDialog;
import com.dorbelia.tma.goods.widget.dialog.SimpleDialog;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class ResourcesSpecialAreaActivity extends BaseActivity {

    TextView tvTitle;
    ImageView ivBack;
    SmartRefreshLayout mSrl;
    RecyclerView mRecyclerView;

    /**
     * Rows shown by the adapter; each reload clears it before getList appends, so it holds only
     * the latest response.
     */
    private List<DQResoureListDetailResponse.DataBean> mList;
    private ResourcesSpeciaAdapter mAdapter;
    private DQResoureListDetailResponse mDqResoureListDetailResponse;
    CountdownView cvTime;
    LinearLayout linearTips;
    /**
     * Intent flag; "N" shows the tips bar until the countdown ends.
     */
    private String robbing = "N";
    private String catalogId = "";
    /**
     * Raw seconds extra; parsed into second in initView.
     */
    private String secondStr = "0";
    /**
     * Stays 0 when the extra cannot be parsed, so the countdown then starts at zero.
     */
    private long second;
    /**
     * Weight from RobWeightDialog; 0 means none, and pinParam then sends it as an empty string.
     */
    private Float mWeight = 0F;
    /**
     * Shared across grab attempts: values set on one attempt, such as business mode "0" or the car
     * number, stay until overwritten.
     */
    CashierDeskInfo cashierDeskInfo = new CashierDeskInfo();
    /**
     * Row index of the last grab tap; pinParam and the fee check in infoCheck read this row rather
     * than the position passed in.
     */
    private int mPosition;
    /**
     * Last car info fetched; null until getCarInfo succeeds.
     */
    private FindCarByCarNumResponse mCarInfoRespose;

    @Override
    public int getLayoutId() {
        return R.layout.activity_resources_special_area;
    }

    @Override
    public void initView() {
        setTitle("定时抢单");
        mList = new ArrayList<>();
        robbing = getIntent().getStringExtra("robbing");
        catalogId = getIntent().getStringExtra("catalogId");
        secondStr = getIntent().getStringExtra("second");
        if ("N".equals(robbing)) {
            linearTips.setVisibility(View.VISIBLE);
        }
        // A missing or non-numeric extra throws here (Long.parseLong rejects null), and the
        // exception is swallowed, leaving second at 0 on a fresh screen.
        try {
            second = Long.parseLong(secondStr);
        } catch (Exception e) {
        }
        // Subscribes to bus events before the first load.
        initCallback();
        // CountdownView takes milliseconds, so a "90" extra becomes a 90000 ms countdown.
        cvTime.start(second * 1000);
        mAdapter = new ResourcesSpeciaAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        initListener();
        // When the open time is reached the tips are hidden and the list is cleared and fetched
        // again from the server.
        cvTime.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                linearTips.setVisibility(View.GONE);
                mList.clear();
                clearUi();
                getList();
            }
        });
        // Initial load; it runs while the countdown is still going.
        getList();
    }

    private void initCallback() {
        // Another screen can post this event to force the same clear-then-load cycle as
        // pull-to-refresh.
        mRxManager.on("REFRESH_SPECIAL_AREA", new Action1<Bundle>() {
            @Override
            public void call(Bundle bundle) {
                //刷新数据
                mList.clear();
                clearUi();
                getList();
            }
        });

        // Closes this screen once a grab is reported complete through the bus.
        mRxManager.on("GRAB_SUCCESS_FINISH", new Action1<Bundle>() {
            @Override
            public void call(Bundle bundle) {
                ResourcesSpecialAreaActivity.this.finish();
            }
        });
    }

    private void initListener() {
        mSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mList.clear();
                clearUi();
                getList();
            }
        });

        // The list is not paged: load-more only stops the indicator, and getList turns it off when
        // the result is empty.
        mSrl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                mSrl.finishLoadMore();
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Logs a call event tagged with source "8" and the row's publish number into the
                // local data cache, then goes to the dial confirmation.
                if (view.getId() == R.id.iv_phone_dial) {//拨打电话
                    DataBuriedPointBean buriedPointBean = new DataBuriedPointBean("3", "2");
                    buriedPointBean.setEntryPageSource("8");
                    buriedPointBean.setPublishNum(mAdapter.getData().get(position).getPublishNum());
                    buriedPointBean.setCallPhoneDate(String.valueOf(System.currentTimeMillis()));
                    DataCacheUtils.setDataToList(buriedPointBean);
                    callNum(position);
                } else if (view.getId() == R.id.linear_noconfirm_robbing) {
                    CommonUtil.showSingleToast("该专区单据还未到开放时间！");
                } else if (view.getId() == R.id.linear_confirm_robbing) {
                    DataBuriedPointBean buriedPointBean = new DataBuriedPointBean("3", "2");
                    buriedPointBean.setEntryPageSource("8");
                    buriedPointBean.setClickSnatchOrdersDate(String.valueOf(System.currentTimeMillis()));
                    DataCacheUtils.setDataToList(buriedPointBean);
                    // Saved before either branch, so later steps (infoCheck, pinParam) read this
                    // row.
                    mPosition = position;
                    // A flag of "1" hands the grab to the mini program with source "8" instead of
                    // the in-app checks.
                    if (TextUtils.equals(mAdapter.getData().get(position).getInfoFeeSkipWXFlag(), "1")) {
                        MiniProgramUtil.openMiniProgram(mContext, "resource", mAdapter.getData().get(position).getPublishId(), mAdapter.getData().get(position).getPublishShareId(), "8");
                    } else {
                        verifyBaoFeng(position);
                    }
                }
            }
        });

        // 条目的点击事件
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The detail screen gets the publish id, grab source "8" and the row index as a
                // string, e.g. "3" for the fourth row.
                Bundle bundle = new Bundle();
                bundle.putSerializable("PUBLISHID", mAdapter.getData().get(position).getPublishId());
                bundle.putString("grabBillSource", "8");
                bundle.putString("curPublishSortNum", String.valueOf(position));
                startActivity(ResourceDetailActivity.class, bundle);
            }
        });
    }

    /**
     * Appends the response to mList, so callers clear mList first or rows would repeat. Null or
     * empty data both switch to the empty layout and turn off load-more; a request failure shows
     * the invalid layout instead.
     */
    private void getList() {
        ApiRef.getDefault().dQResoureListDetail(CommonUtil.getRequestBody(new DQResoureListDetailRequest(catalogId)))
                .compose(RxSchedulers.<DQResoureListDetailResponse>io_main())
                .subscribe(new RxSubscriber<DQResoureListDetailResponse>(mContext) {
                    @Override
                    protected void _onNext(DQResoureListDetailResponse dqResoureListDetailResponse) {
                        mDqResoureListDetailResponse = dqResoureListDetailResponse;
                        if (mDqResoureListDetailResponse.getData() != null) {
                            mList.addAll(mDqResoureListDetailResponse.getData());
                        }
                        mAdapter.setNewData(mList);
                        mSrl.finishRefresh();
                        mSrl.finishLoadMore();
                        // An empty list and a null list are handled alike: the adapter is cleared
                        // and the empty layout shown.
                        if (mDqResoureListDetailResponse.getData() != null && mDqResoureListDetailResponse.getData().size() == 0) {
                            mAdapter.setNewData(null);
                            mAdapter.setEmptyView(R.layout.layout_empty, mRecyclerView);
                            mSrl.setEnableLoadMore(false);
                        } else if (mDqResoureListDetailResponse.getData() == null) {
                            mAdapter.setNewData(null);
                            mAdapter.setEmptyView(R.layout.layout_empty, mRecyclerView);
                            mSrl.setEnableLoadMore(false);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        // On failure the invalid layout is shown rather than the empty one, so a
                        // failed request looks different from a catalog with no rows.
                        mAdapter.setNewData(null);
                        mAdapter.setEmptyView(R.layout.layout_invalid, mRecyclerView);
                        mSrl.finishRefresh();
                        mSrl.finishLoadMore();
                    }
                });
    }

    /**
     * Asks the server, with owner id, publish id and source "8", whether this grab may go on.
     * Checks run in order: a missing or empty business mode shows an error toast, lvesFlag "0"
     * sends the driver to emissions setup, and bank card status "0" or "1" sends them to bank
     * cards. Otherwise business mode "1" or "0" opens the check screen with BaoFengTag true or
     * false.
     */
    private void verifyBaoFeng(int position) {
        ApiRef.getDefault().verifyBaoFeng(CommonUtil.getRequestBody(new BaoFengRequest(mAdapter.getData().get(position).getOwnerId(),
                mAdapter.getData().get(position).getPublishId(), "8")))
                .compose(RxSchedulers.<BaoFengResponseBean>io_main())
                .subscribe(new RxSubscriber<BaoFengResponseBean>(mContext, true) {
                    @Override
                    protected void _onNext(BaoFengResponseBean baoFengResponseBean) {
                        if (baoFengResponseBean != null && baoFengResponseBean.getData() != null
                                && baoFengResponseBean.getData().getBusinessMode() != null
                                && !TextUtils.equals(baoFengResponseBean.getData().getBusinessMode(), "")
                        ) {
                            if (TextUtils.equals(baoFengResponseBean.getData().getLvesFlag(), "0")) {
                                skipBankCard("车辆未维护排放量，不允许抢单！", "paifang");
                            } else {
                                if (TextUtils.equals(baoFengResponseBean.getData().getBankCardStatus(), "0")) {
                                    skipBankCard("当前未绑定银行卡,请先去维护银行卡信息!", "bank");
                                } else if (TextUtils.equals(baoFengResponseBean.getData().getBankCardStatus(), "1")) {
                                    skipBankCard("当前未设置默认收款银行卡,请先去绑定默认收款银行卡!", "bank");
                                } else {
                                    if (TextUtils.equals(baoFengResponseBean.getData().getBusinessMode(), "1")) {
                                        infoCheck(position, true);
                                    } else if (TextUtils.equals(baoFengResponseBean.getData().getBusinessMode(), "0")) {
                                        // Only mode "0" writes the business mode into
                                        // cashierDeskInfo; mode "1" leaves any earlier value in
                                        // place.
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
                        // Errors fall back to the base subscriber's handling.
                        super._onError(message);
                    }
                });
    }

    /**
     * Builds the dialog: the positive button always just dismisses, and the negative one opens the
     * emissions or bank card screen according to flag. Any other flag leaves only the dismiss
     * button.
     */
    private void skipBankCard(String tips, String flag) {
        SimpleDialog.Builder builder = new SimpleDialog.Builder(mContext);
        builder.setContent(tips);
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        if (TextUtils.equals(flag, "paifang")) {
            builder.setNegativeButton("前去维护", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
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

    private void showBaoFengDialog(int position) {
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

    /**
     * Opens the info-check screen with the publish id and tax flag of the row at position. The fee
     * test reads the row at mPosition; with fee flag "1" the intent waits for getCarInfo,
     * otherwise it starts at once.
     */
    private void infoCheck(int position, boolean BaoFengTag) {
        final Intent intent = new Intent(mContext, ResourceInfoCheckActivity.class);
        intent.putExtra("publishId", mList.get(position).getPublishId());
        intent.putExtra("ifTaxTransport", mList.get(position).getIfTaxTransport());
        intent.putExtra("BaoFengTag", BaoFengTag);
        intent.putExtra("grabBillSource", "8");
        if (TextUtils.equals(mList.get(mPosition).getFeeFlag(), "1")) {//是否收费
            intent.putExtra("feeFlag", mList.get(position).getFeeFlag());
            getCarInfo(intent);
        } else {
            startActivity(intent);
        }
    }

    /**
     * Whether the request succeeds or fails, pinParam runs and the screen still opens. On failure
     * mCarInfoRespose keeps its earlier value, so the car number may be absent or come from an
     * earlier fetch.
     */
    private void getCarInfo(final Intent intent) {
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

    /**
     * Copies the selected row's price, route, weight and remark fields into the shared
     * cashierDeskInfo and attaches it to the intent under "cashierDeskInfo".
     */
    private void pinParam(Intent intent) {
        cashierDeskInfo.setPayMoney(mList.get(mPosition).getFeeAmount());
        cashierDeskInfo.setCatalogName(mList.get(mPosition).getCatalogName());//目录名称
        cashierDeskInfo.setProdDesc(mList.get(mPosition).getProdDesc());//产品描述
        cashierDeskInfo.setStartPlate(mList.get(mPosition).getStartPlate());//出发地
        cashierDeskInfo.setEndPlate(mList.get(mPosition).getEndPlate());//目的地
        cashierDeskInfo.setValuMode(mList.get(mPosition).getValuMode());//计价方式
        cashierDeskInfo.setDetachable(mList.get(mPosition).getDetachable());
        cashierDeskInfo.setIfHidePrice(mList.get(mPosition).getIfHidePrice());//是否隐藏价格
        cashierDeskInfo.setPrice(mList.get(mPosition).getPrice());//运费价格
        cashierDeskInfo.setSingleCarWeight(mList.get(mPosition).getSingleCarWeight());
        cashierDeskInfo.setWeight(mList.get(mPosition).getWeight());
        cashierDeskInfo.setTotalPrice(mList.get(mPosition).getTotalPrice());//总运费
        cashierDeskInfo.setWeightUnit(mList.get(mPosition).getWeightUnit());//重量单位
        // The car number is set only when car data was fetched; otherwise any earlier number in
        // cashierDeskInfo remains.
        if (mCarInfoRespose != null && mCarInfoRespose.getData() != null) {
            cashierDeskInfo.setCarNumber(mCarInfoRespose.getData().getVehicleNum());//车牌号
        }
        cashierDeskInfo.setRemark(mList.get(mPosition).getRemark());
        // A weight of 0 becomes ""; a weight of 12.5 becomes "12.5".
        cashierDeskInfo.setBfWeight(mWeight == 0 ? "" : mWeight.toString());
        cashierDeskInfo.setDanhao(mList.get(mPosition).getPublishId());
        // Marks the document as type "HY", with the publish id as its number.
        cashierDeskInfo.setDanHaoType("HY");
        cashierDeskInfo.setGrabBillSource("8");
        intent.putExtra("cashierDeskInfo", cashierDeskInfo);
        startActivity(intent);
    }

    /**
     * Resets the list to the empty layout and stops both indicators before a reload, so old rows
     * are not shown while getList is in flight.
     */
    private void clearUi() {
        mAdapter.setNewData(null);
        mAdapter.setEmptyView(R.layout.layout_empty, mRecyclerView);
        mSrl.finishRefresh();
        mSrl.finishLoadMore();
    }

    @Override
    public void initPresenter() {

    }


    /**
     * Without CALL_PHONE permission this only requests it, with request code 1, and shows no
     * dialog. With permission, a confirm dialog opens the dialer (ACTION_DIAL) with the row's
     * sender mobile filled in; ACTION_DIAL does not place the call itself.
     */
    private void callNum(final int position) {
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.CALL_PHONE}, 1);
        } else {
            SimpleDialog.Builder builder = new SimpleDialog.Builder(mContext);
            builder.setContent("确定拨打电话吗？");
            builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    Intent intent = new Intent(Intent.ACTION_DIAL,
                            Uri.parse("tel:" + mAdapter.getData().get(position).getSenderMobile()));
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
