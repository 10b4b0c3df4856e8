package com.dorbelia.tma.goods.ui.dirverui.orderlist.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.belrovio.base.BaseActivity;
import com.belrovio.basebean.BaseResposeBean;
import com.belrovio.baserx.RxBus;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.belrovio.util.SPUtils;
import com.belrovio.util.cacheutils.DataBuriedPointBean;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.driver.requestbean.CancleDispatchRequest;
import com.dorbelia.tma.goods.bean.driver.requestbean.QueryPayBillRequest;
import com.dorbelia.tma.goods.bean.driver.requestbean.UpdateBaoFengDataRequest;
import com.dorbelia.tma.goods.bean.driver.requestbean.UpdateStatusRequest;
import com.dorbelia.tma.goods.bean.ref.requestbean.DeliveryRuleShowRequest;
import com.dorbelia.tma.goods.bean.ref.requestbean.GraBillCheckRequest;
import com.dorbelia.tma.goods.bean.ref.responsebean.DDisPatchContent;
import com.dorbelia.tma.goods.bean.ref.responsebean.DeliveryRuleShowResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.GraBillCheckResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.QueryPayBill_D_Response;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.activity.UpdateCredentialsActivity;
import com.dorbelia.tma.goods.ui.dirverui.orderlist.presenter.DDialogCheckChangeOrderStatus;
import com.dorbelia.tma.goods.utils.DataCacheUtils;
import com.dorbelia.tma.goods.utils.DateTimeDialogOnlyYMD;
import com.dorbelia.tma.goods.widget.dialog.BasicDialog;
import com.dorbelia.tma.goods.widget.dialog.SimpleDialog;

import rx.functions.Action1;

/**
 * Detail screen for one dispatch. An action first fetches the delivery rules, then opens the
 * dialog for its status, then sends the status change. On success it broadcasts list refreshes and
 * calls query().
 */
public class DispatchListDetailActivity extends BaseActivity implements DateTimeDialogOnlyYMD.MyOnDateSetListener {

    private String deliveryId;
    private DDisPatchContent mBean;
    private DeliveryRuleShowResponse mDeliveryRuleShowResponse;
    private DDialogCheckChangeOrderStatus dDialogCheckChangeOrderStatus;

    /**
     * cancelCountRest must be numeric text, because it is parsed before the dialog is built.
     */
    private void showCancelOrderDialog(String cancelCountRest) {
        BasicDialog dialog = new BasicDialog(mContext);
        // parseInt throws NumberFormatException on null or non-numeric text. Zero and above show
        // the remaining count, so "0" still asks for confirmation and shows a count of 0. Any
        // negative value shows only the blacklist warning.
        if (Integer.parseInt(cancelCountRest) >= 0) {
            dialog.setMyContent("您还有" + cancelCountRest + "次撤单机会，超过撤单次数将进入黑名单不可再次抢单，确认撤单吗？");
        } else {
            dialog.setMyContent("撤单后会被拉入黑名单");
        }
        dialog.hideTitle();
        dialog.setListener(new BasicDialog.ClickListener() {
            @Override
            public void agreeClick() {
                cancleDispatch();
            }
        });
        dialog.show();
    }

    /**
     * Cancels the dispatch identified by deliveryId. On success all four order lists are told to
     * refresh before query() runs.
     */
    private void cancleDispatch() {
        ApiRef.getDefault().cancleDispatch(CommonUtil.getRequestBody(new CancleDispatchRequest(deliveryId)))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
                    @Override
                    protected void _onNext(BaseResposeBean baseResposeBean) {
                        CommonUtil.showSingleToast("撤单成功！");
                        RxBus.getInstance().post("REFRESH_ALL_ORDER", "");
                        RxBus.getInstance().post("REFRESH_YUNSHUZHONG_ORDER", "");
                        RxBus.getInstance().post("REFRESH_YISHOUHUO_ORDER", "");
                        RxBus.getInstance().post("REFRESH_DAIZHIFU_ORDER", "");
                        // When feeFlag is "1", a refund notice follows the success toast as a
                        // second toast.
                        if("1".equals(mBean.getFeeFlag())){
                            CommonUtil.showSingleToast("撤销订单后，系统将在48小时内将服务费原路退回到您的账户！");
                        }
                        query();
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                });
    }

    /**
     * 查询用车规则后，按状态打开对应的操作弹窗
     */
    private void getDeliveryRuleShow(String dDstatus) {
        // Reads the id from mBean, so mBean must already be set when an action button is used.
        ApiRef.getDefault().getDeliveryRuleShow(CommonUtil.getRequestBody(new DeliveryRuleShowRequest(mBean.getDeliveryId())))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<DeliveryRuleShowResponse>(mContext) {
                    @Override
                    protected void _onNext(DeliveryRuleShowResponse baseResposeBean) {
                        mDeliveryRuleShowResponse = baseResposeBean;
                        // The response is stored before branching. An unknown dDstatus keeps the
                        // rules but opens no dialog. Only "qu", "zhuang" and "shou" lead to an
                        // action.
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
                        Log.e("wzy", message);
                    }
                });
    }

    /**
     * 去提货 操作
     */
    private void go2QuDan() {
        dDialogCheckChangeOrderStatus = new DDialogCheckChangeOrderStatus();
        dDialogCheckChangeOrderStatus.setClickListener(new DDialogCheckChangeOrderStatus.ClickListener() {
            @Override
            public void huiDanCW(UpdateStatusRequest mBean) {
            }

            @Override
            public void zhuangCheDan(View view) {
            }

            @Override
            public void zhongZhuanKu() {
            }

            @Override
            public void shouHuoDan(View view) {
            }

            @Override
            public void upDateStatus(UpdateStatusRequest mBean, String msg) {
                updateDispatchStatus(mBean, msg);
            }
        });
        // Pickup passes null for the rule response, while "30" and "90" pass it on. These status
        // strings must match the values that updateDispatchStatus checks.
        dDialogCheckChangeOrderStatus.handleDialog("20", mBean, null, mContext, false);
    }

    /**
     * 去装车 操作
     */
    private void go2ZhuangChe(DeliveryRuleShowResponse deliveryRuleShowResponse) {
        dDialogCheckChangeOrderStatus = new DDialogCheckChangeOrderStatus();
        dDialogCheckChangeOrderStatus.setClickListener(new DDialogCheckChangeOrderStatus.ClickListener() {
            @Override
            public void huiDanCW(UpdateStatusRequest mBean) {
            }

            @Override
            public void zhuangCheDan(View view) {
                upLoadHuiDan("4");
            }

            @Override
            public void zhongZhuanKu() {
            }

            @Override
            public void shouHuoDan(View view) {
            }

            @Override
            public void upDateStatus(UpdateStatusRequest mBean, String msg) {
                updateDispatchStatus(mBean, msg);
            }
        });
        dDialogCheckChangeOrderStatus.handleDialog("30", mBean, deliveryRuleShowResponse, mContext, false);
    }

    /**
     * 去收货 操作
     */
    private void go2ShouHuo(DeliveryRuleShowResponse deliveryRuleShowResponse) {
        dDialogCheckChangeOrderStatus = new DDialogCheckChangeOrderStatus();
        dDialogCheckChangeOrderStatus.setClickListener(new DDialogCheckChangeOrderStatus.ClickListener() {
            @Override
            public void huiDanCW(UpdateStatusRequest mBean) {
                upLoadHuiDan("1");
                // The receipt is not sent straight away. It waits for a "D_CW_SHOUHUO_Detail"
                // event and uses its string as the picture URL. Each call to huiDanCW registers
                // one more listener.
                mRxManager.on("D_CW_SHOUHUO_Detail", new Action1<String>() {
                    @Override
                    public void call(String s) {
                        // Here mBean is the UpdateStatusRequest passed into huiDanCW, which hides
                        // the activity's DDisPatchContent field. The picture URL from the event is
                        // written into that request before it is sent as the receipt.
                        mBean.setPicUrl(s);
                        updateDispatchStatus(mBean, "已确认收货!");
                    }
                });
            }

            @Override
            public void zhuangCheDan(View view) {
            }

            @Override
            public void zhongZhuanKu() {
                transitZhongzhuan();
            }

            @Override
            public void shouHuoDan(View view) {
                upLoadHuiDan("4");
            }

            @Override
            public void upDateStatus(UpdateStatusRequest mBean, String msg) {
                updateDispatchStatus(mBean, msg);
            }
        });
        dDialogCheckChangeOrderStatus.handleDialog("90", mBean, deliveryRuleShowResponse, mContext, false);
    }


    /**
     * Sends changed picture and weight data for a loading ("30") or receipt ("90") bill, then
     * refreshes the same lists as a status change.
     */
    private void updateBaoFengData(UpdateStatusRequest request, String msg) {
        UpdateBaoFengDataRequest updateBaoFengDataRequest = new UpdateBaoFengDataRequest();
        // Status "30" fills the loading picture and weight, and "90" fills the receipt picture and
        // weight. Any other status sends only the bill id and the delivery id.
        if ("30".equals(request.getStatus())) {
            // 装车单
            updateBaoFengDataRequest.setBdPicUrl(request.getPicUrl());
            updateBaoFengDataRequest.setTruckLoadingWeight(request.getWeight());
        } else if ("90".equals(request.getStatus())) {
            // 确认收货
            updateBaoFengDataRequest.setPicUrl(request.getPicUrl());
            updateBaoFengDataRequest.setTakeDeliveryWeight(request.getWeight());
        }
        // TextUtils.isEmpty treats null and "" alike, so either one falls back to the pound number
        // of the loaded dispatch.
        if (TextUtils.isEmpty(request.getLoadingBillId())) {
            updateBaoFengDataRequest.setLoadingBillId(mBean.getPoundNum());
        } else {
            updateBaoFengDataRequest.setLoadingBillId(request.getLoadingBillId());
        }
        updateBaoFengDataRequest.setDeliveryId(request.getDeliveryId());
        ApiRef.getDefault().updateBaoFengData(CommonUtil.getRequestBody(updateBaoFengDataRequest))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
                    @Override
                    protected void _onNext(BaseResposeBean baseResposeBean) {
                        CommonUtil.showSingleToast("修改成功");
                        RxBus.getInstance().post("REFRESH_ALL_ORDER", "");
                        RxBus.getInstance().post("REFRESH_YISHOUHUO_ORDER", "");
                        RxBus.getInstance().post("REFRESH_DAIZHIFU_ORDER", "");
                        RxBus.getInstance().post("REFRESH_YUNSHUZHONG_ORDER", "");
                        query();
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    /**
     * 修改用车单状态  点击确认收货  收货单  或装车单
     */
    private void updateDispatchStatus(UpdateStatusRequest request, String msg) {
        // Status "30" (loading) goes to the truckLoad endpoint. Every other status goes to
        // updateDispatchStatus, whose success handler branches again on "90" and "20".
        if (TextUtils.equals("30", request.getStatus())) {
            ApiRef.getDefault().truckLoad(CommonUtil.getRequestBody(request))
                    .compose(RxSchedulers.io_main())
                    .subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
                        @Override
                        protected void _onNext(BaseResposeBean baseResposeBean) {
                            // The tracking entry is cached before the toast. Its time is stored as
                            // milliseconds since the epoch in string form.
                            DataBuriedPointBean dataBuriedPointBean = new DataBuriedPointBean("6", "4");
                            dataBuriedPointBean.setConfirmLoadingDate(String.valueOf(System.currentTimeMillis()));
                            dataBuriedPointBean.setDeliveryNum(mBean.getDeliveryNum());
                            DataCacheUtils.setDataToList(dataBuriedPointBean);

                            CommonUtil.showSingleToast(msg);
                            RxBus.getInstance().post("REFRESH_ALL_ORDER", "");
                            RxBus.getInstance().post("REFRESH_YISHOUHUO_ORDER", "");
                            RxBus.getInstance().post("REFRESH_DAIZHIFU_ORDER", "");
                            RxBus.getInstance().post("REFRESH_YUNSHUZHONG_ORDER", "");
                            query();
                            // NET_FREIGHT_START is posted after loading succeeds and
                            // NET_FREIGHT_STOP after receipt succeeds, both keyed by the delivery
                            // id. Changing one flow should keep this pair matched.
                            RxBus.getInstance().post("NET_FREIGHT_START", mBean.getDeliveryId());
                            //判断是否需要预约
                            if (TextUtils.equals(mBean.getAppointmentFlag(), "1")) {
                                Intent intent = new Intent(mContext, ForespeakCardActivity.class);
                                intent.putExtra("deliveryId", mBean.getDeliveryId());
                                startActivity(intent);
                            }
                        }

                        @Override
                        protected void _onError(String message) {
                            Log.e("wzy", message);
                        }
                    });
        } else {
            ApiRef.getDefault().updateDispatchStatus(CommonUtil.getRequestBody(request))
                    .compose(RxSchedulers.io_main())
                    .subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
                        @Override
                        protected void _onNext(BaseResposeBean baseResposeBean) {
                            // Receipt shows the choice dialog from getDialog instead of the msg
                            // toast.
                            if ("90".equals(request.getStatus())) {
                                DataBuriedPointBean dataBuriedPointBean = new DataBuriedPointBean("6", "5");
                                dataBuriedPointBean.setConfirmReceiptDate(String.valueOf(System.currentTimeMillis()));
                                dataBuriedPointBean.setDeliveryNum(mBean.getDeliveryNum());
                                DataCacheUtils.setDataToList(dataBuriedPointBean);
                                RxBus.getInstance().post("REFRESH_ALL_ORDER", "");
                                RxBus.getInstance().post("REFRESH_YISHOUHUO_ORDER", "");
                                RxBus.getInstance().post("REFRESH_DAIZHIFU_ORDER", "");
                                RxBus.getInstance().post("REFRESH_YUNSHUZHONG_ORDER", "");
                                query();
                                getDialog();
                                RxBus.getInstance().post("NET_FREIGHT_STOP", mBean.getDeliveryId());
                            } else {
                                CommonUtil.showSingleToast(msg);
                                RxBus.getInstance().post("REFRESH_ALL_ORDER", "");
                                RxBus.getInstance().post("REFRESH_YISHOUHUO_ORDER", "");
                                RxBus.getInstance().post("REFRESH_DAIZHIFU_ORDER", "");
                                RxBus.getInstance().post("REFRESH_YUNSHUZHONG_ORDER", "");
                                query();
                                if("20".equals(request.getStatus())){
                                    DataBuriedPointBean dataBuriedPointBean = new DataBuriedPointBean("6", "3");
                                    dataBuriedPointBean.setConfirmPickingDate(String.valueOf(System.currentTimeMillis()));
                                    dataBuriedPointBean.setDeliveryNum(mBean.getDeliveryNum());
                                    DataCacheUtils.setDataToList(dataBuriedPointBean);

                                    // The credential check runs only after pickup ("20") has
                                    // succeeded, so it cannot hold back the status change.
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

    //司机确认提货，判断是否进行证照提示
    private void grabBillPostCheck(String deliveryId) {
        ApiRef.getDefault()
                .grabBillPostCheck(CommonUtil.getRequestBody(new GraBillCheckRequest(deliveryId)))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<GraBillCheckResponse>(mContext) {
                    @Override
                    protected void _onNext(GraBillCheckResponse billCheckResponse) {
                        // Only "0" triggers the prompt. Any other value, including null, shows
                        // nothing.
                        if (TextUtils.equals(billCheckResponse.getData().getDriverAndVehicleInfoPerfect(), "0")) {
                            SimpleDialog.Builder builder = new SimpleDialog.Builder(mContext);
                            builder.setContent(billCheckResponse.getData().getDriverAndVehicleInfoDescription());
                            builder.setNegativeButton("立即更换", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    Intent intent1 = new Intent(DispatchListDetailActivity.this.mContext, UpdateCredentialsActivity.class);
                                    startActivity(intent1);
                                }
                            });
                            builder.setPositiveButton("稍后再说", new DialogInterface.OnClickListener() {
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
     * Dialog shown after receipt. "关闭" only dismisses it. "查看货源" records a tracking entry,
     * switches to the resource list and closes this screen.
     */
    public void getDialog() {
        SimpleDialog.Builder builder = new SimpleDialog.Builder(mContext);
        builder.setContent("确认收货成功!您可以选择:");
        builder.setPositiveButton("关闭", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("查看货源", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // This uses the same "6", "5" pair as the receipt record, but it sets the
                // view-publish date instead of the receipt date.
                DataBuriedPointBean dataBuriedPointBean = new DataBuriedPointBean("6", "5");
                dataBuriedPointBean.setSeePublishDate(String.valueOf(System.currentTimeMillis()));
                DataCacheUtils.setDataToList(dataBuriedPointBean);
                // The channel value is saved before CHECK_TO_RESOURCE_LIST is posted. finish()
                // then closes this detail screen after the dialog is dismissed.
                SPUtils.put("GRABBILL_CHANNEL", "2");
                RxBus.getInstance().post("CHECK_TO_RESOURCE_LIST", "");
                dialog.dismiss();
                finish();
            }
        });
        builder.create().show();
    }

    /**
     * 司机查询运费信息接口
     */
    private void queryPayBill(String s) {
        // Both ids come from the loaded dispatch, so this needs mBean to be set.
        QueryPayBillRequest queryPayBillRequest = new QueryPayBillRequest();
        queryPayBillRequest.setDeliveryId(mBean.getDeliveryId());
        queryPayBillRequest.setSettleBillId(mBean.getSettleBillId());
        ApiRef.getDefault().queryPayBill_D(CommonUtil.getRequestBody(queryPayBillRequest))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<QueryPayBill_D_Response>(mContext) {
                    @Override
                    protected void _onNext(QueryPayBill_D_Response body) {
                        // Null data shows a toast and opens nothing.
                        if (body.getData() == null) {
                            CommonUtil.showSingleToast("暂无相关信息");
                        } else {
                            // "yufu".equals(s) tolerates null. Any value other than "yufu", null
                            // included, shows the freight dialog instead of the prepaid detail
                            // screen.
                            if ("yufu".equals(s)) {
                                Intent intent = new Intent(mContext, DYunFei_yufu_DetailActivity.class);
                                intent.putExtra("carrierType", mBean.getCarrierType());
                                intent.putExtra("settleStatus", mBean.getSettleStatus());
                                intent.putExtra("data", body.getData());
                                startActivity(intent);
                            } else {
                                showFreightDialog(body.getData());
                            }
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                });
    }

}
