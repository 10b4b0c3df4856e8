package com.dorbelia.tma.goods.ui.dirverui.orderlist.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.belrovio.base.BaseActivity;
import com.belrovio.basebean.BaseRequestBean;
import com.belrovio.basebean.BaseResposeBean;
import com.belrovio.baserx.RxBus;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.driver.requestbean.LocationMessage;
import com.dorbelia.tma.goods.bean.driver.requestbean.UpdateStatusRequest;
import com.dorbelia.tma.goods.bean.driver.responsebean.DispatchCancleCountResponse;
import com.dorbelia.tma.goods.bean.ref.requestbean.DDDDDetailChangeWeightRequest;
import com.dorbelia.tma.goods.bean.ref.requestbean.IfShowBankCardRequest;
import com.dorbelia.tma.goods.bean.ref.responsebean.CheckBlackUserResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.DDisPatchContent;
import com.dorbelia.tma.goods.bean.ref.responsebean.DeliveryRuleShowResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.IfShowBankCardResponse;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.activity.PartiActivity;
import com.dorbelia.tma.goods.ui.dirverui.orderlist.presenter.DDialogCheckChangeOrderStatus;
import com.dorbelia.tma.goods.utils.DateTimeDialogOnlyYMD;
import com.dorbelia.tma.goods.widget.dialog.BasicDialog;

/**
 * Detail screen for one dispatch order. Most actions branch on mBean flags, and businessMode "1"
 * routes edits through DDialogCheckChangeOrderStatus instead of inline editing.
 */
public class DispatchListDetailActivity extends BaseActivity implements DateTimeDialogOnlyYMD.MyOnDateSetListener {
    private String deliveryId;
    private LocationMessage locationMessage;
    private DDialogCheckChangeOrderStatus dDialogCheckChangeOrderStatus;
    private boolean canChangeFlag;
    private DDisPatchContent mBean;
    private DeliveryRuleShowResponse mDeliveryRuleShowResponse;
    EditText et_weight_shouhuo;
    EditText et_weight_zhuangche;
    TextView tv_weight_change_shouhuo;
    TextView tv_weight_change_zhuangche;

    private void toYunShuXieYiActivity() {
        Intent intent = new Intent(mContext, YunShuXieYiActivity.class);
        intent.putExtra("deliveryId", deliveryId);
        startActivity(intent);
    }


    //修改收货重量
    private void changeShouHuoWeight() {
        // With businessMode "1", a weight change goes through the status dialog. canChangeFlag
        // false stops it with a toast; in the other mode the same flag stops it silently.
        if ("1".equals(mBean.getBusinessMode())) {
            if (!canChangeFlag) {
                CommonUtil.showSingleToast("示例企业已将订单签收，您不可修改");
                return;
            }
            dDialogCheckChangeOrderStatus = new DDialogCheckChangeOrderStatus();
            dDialogCheckChangeOrderStatus.setClickListener(new DDialogCheckChangeOrderStatus.ClickListener() {

                @Override
                public void shouHuoDan(View view) {
                    upLoadHuiDan("4");
                }

                @Override
                public void zhuangCheDan(View view) {

                }

                @Override
                public void upDateStatus(UpdateStatusRequest request, String message) {
                    updateBaoFengData(request, message);
                }

                @Override
                public void zhongZhuanKu() {

                }

                @Override
                public void huiDanCW(UpdateStatusRequest request) {

                }
            });
            // Code "90" and true are passed as is. In this listener only the receipt-sheet
            // callback acts, uploading with "4", and status updates go to updateBaoFengData.
            dDialogCheckChangeOrderStatus.handleDialog("90", mBean, mDeliveryRuleShowResponse, mContext, true);
        } else {
            if (!canChangeFlag) {
                return;
            }
            // The button label doubles as the mode. When it reads 确定 the typed weight is
            // submitted; otherwise the tap only focuses the field.
            if ("确定".equals(tv_weight_change_shouhuo.getText().toString())) {
                if (TextUtils.isEmpty(et_weight_shouhuo.getText().toString())) {
                    CommonUtil.showSingleToast("请输入收货量");
                    return;
                }
                // The button stays disabled while the request runs so repeated taps send no
                // duplicates. Only the error path enables it again; success refreshes through
                // query().
                tv_weight_change_shouhuo.setClickable(false);
                DDDDDetailChangeWeightRequest mDDDDDetailChangeWeightRequest = new DDDDDetailChangeWeightRequest();
                mDDDDDetailChangeWeightRequest.setDeliveryId(deliveryId);
                // The receiving-weight path sends type "2" plus planCarNum. The loading path sends
                // type "1" without it.
                mDDDDDetailChangeWeightRequest.setType("2");
                mDDDDDetailChangeWeightRequest.setPlanCarNum(mBean.getPlanCarNum());
                mDDDDDetailChangeWeightRequest.setWeight(et_weight_shouhuo.getText().toString());
                ApiRef.getDefault()
                        .changeWeight(CommonUtil.getRequestBody(mDDDDDetailChangeWeightRequest))
                        .compose(RxSchedulers.<BaseResposeBean>io_main())
                        .subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
                            @Override
                            protected void _onNext(BaseResposeBean baseResposeBean) {
                                CommonUtil.showSingleToast("修改成功");
                                query();
                            }

                            @Override
                            protected void _onError(String message) {
                                CommonUtil.showSingleToast("修改失败");
                                tv_weight_change_shouhuo.setClickable(true);
                            }
                        });
            } else {
                et_weight_shouhuo.requestFocus();
                if (!TextUtils.isEmpty(et_weight_shouhuo.getText().toString())) {
                    // Moving the cursor to the text length puts it after the last character. An
                    // empty field is skipped.
                    et_weight_shouhuo.setSelection(et_weight_shouhuo.getText().toString().length());
                }
            }
        }
    }

    //修改装车重量
    private void changeZhuangCheWeight() {
        if ("1".equals(mBean.getBusinessMode())) {
            if (!canChangeFlag) {
                CommonUtil.showSingleToast("示例企业已将订单签收，您不可修改");
                return;
            }
            dDialogCheckChangeOrderStatus = new DDialogCheckChangeOrderStatus();
            dDialogCheckChangeOrderStatus.setClickListener(new DDialogCheckChangeOrderStatus.ClickListener() {

                @Override
                public void shouHuoDan(View view) {

                }

                @Override
                public void zhuangCheDan(View view) {
                    upLoadHuiDan("4");
                }

                @Override
                public void upDateStatus(UpdateStatusRequest request, String message) {
                    updateBaoFengData(request, message);
                }

                @Override
                public void zhongZhuanKu() {

                }

                @Override
                public void huiDanCW(UpdateStatusRequest request) {

                }
            });
            // Same flow as the receiving edit, but with code "30", and only the loading-sheet
            // callback uploads.
            dDialogCheckChangeOrderStatus.handleDialog("30", mBean, mDeliveryRuleShowResponse, mContext, true);
        } else {
            if (!canChangeFlag) {
                return;
            }
            if ("确定".equals(tv_weight_change_zhuangche.getText().toString())) {
                if (TextUtils.isEmpty(et_weight_zhuangche.getText().toString())) {
                    CommonUtil.showSingleToast("请输入装车量");
                    return;
                }
                // Disabled until the request ends, and re-enabled only on error, as in the
                // receiving path.
                tv_weight_change_zhuangche.setClickable(false);
                DDDDDetailChangeWeightRequest mDDDDDetailChangeWeightRequest = new DDDDDetailChangeWeightRequest();
                mDDDDDetailChangeWeightRequest.setDeliveryId(deliveryId);
                mDDDDDetailChangeWeightRequest.setType("1");
                mDDDDDetailChangeWeightRequest.setWeight(et_weight_zhuangche.getText().toString());
                ApiRef.getDefault()
                        .changeWeight(CommonUtil.getRequestBody(mDDDDDetailChangeWeightRequest))
                        .compose(RxSchedulers.<BaseResposeBean>io_main())
                        .subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
                            @Override
                            protected void _onNext(BaseResposeBean baseResposeBean) {
                                CommonUtil.showSingleToast("修改成功");
                                query();
                            }

                            @Override
                            protected void _onError(String message) {
                                CommonUtil.showSingleToast("修改失败");
                                tv_weight_change_zhuangche.setClickable(true);
                            }
                        });

            } else {
                et_weight_zhuangche.requestFocus();
                if (!TextUtils.isEmpty(et_weight_zhuangche.getText().toString())) {
                    et_weight_zhuangche.setSelection(et_weight_zhuangche.getText().toString().length());
                }
            }
        }
    }


    //确认领取
    private void queRenLingQu() {
        dDialogCheckChangeOrderStatus = new DDialogCheckChangeOrderStatus();
        dDialogCheckChangeOrderStatus.setClickListener(new DDialogCheckChangeOrderStatus.ClickListener() {
            @Override
            public void upDateStatus(UpdateStatusRequest request, String message) {
                updateDispatchStatus(request, message);
            }

            @Override
            public void shouHuoDan(View view) {

            }

            @Override
            public void zhuangCheDan(View view) {

            }

            @Override
            public void zhongZhuanKu() {

            }

            @Override
            public void huiDanCW(UpdateStatusRequest request) {

            }
        });
        // Confirm-pickup uses code "08" with false. Only status updates are handled, and they go
        // to updateDispatchStatus, not updateBaoFengData.
        dDialogCheckChangeOrderStatus.handleDialog("08", mBean, mDeliveryRuleShowResponse, mContext, false);
    }


    //查询是否已有银行卡
    private void ifShowBankCard(final String status) {
        // Gate before loading or receiving. Without a bank card only the bank dialog is shown. A
        // status other than "zhuang" or "shou" does nothing. Errors are ignored, so a failed
        // lookup leaves the action unstarted.
        IfShowBankCardRequest mIfShowBankCardRequest = new IfShowBankCardRequest(mBean.getDeliveryId());
        ApiRef.getDefault()
                .ifShowBankCard(CommonUtil.getRequestBody(mIfShowBankCardRequest))
                .compose(RxSchedulers.<IfShowBankCardResponse>io_main())
                .subscribe(new RxSubscriber<IfShowBankCardResponse>(mContext) {
                    @Override
                    protected void _onNext(IfShowBankCardResponse showBankCardResponse) {
                        if (!showBankCardResponse.isData()) {//无银行卡信息
                            showBankDialog();
                        } else {
                            //装货
                            if (TextUtils.equals(status, "zhuang")) {
                                zhuangHuo();
                                return;
                            }
                            if (TextUtils.equals(status, "shou")) {
                                // recognizePoundFlag "1" opens the photo weighing page instead of
                                // the normal receive flow.
                                if(TextUtils.equals(mBean.getRecognizePoundFlag(),"1")){
                                    //开启识别过磅  打开 拍照过磅页面
                                    Intent intent = new Intent(mContext,ScaleActivity.class);
                                    intent.putExtra("mBean",mBean);
                                    startActivity(intent);
                                }else{
                                    shouHuo();
                                }
                                return;
                            }
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    /**
     * 取单
     */
    private void quDan() {
        getDeliveryRuleShow("qu");
    }

    /**
     * 装货
     */
    private void zhuangHuo() {
        getDeliveryRuleShow("zhuang");
    }


    //确认收货
    private void shouHuo() {

        // Location checks run only when antiCrossingGoodsFlag is "1". The order matters: GPS must
        // be on, then permission must be held, and only then is the location read.
        if ("1".equals(mBean.getAntiCrossingGoodsFlag())){
            if (!checkGpsIsOn(1)) {  //判断GPS是否开启
                return;
            }

            if (!CommonUtil.jurisductionGps((Activity) mContext)) {
                // Asking for permission ends this tap. Receiving is not resumed here, so the
                // driver has to tap again.
                ActivityCompat.requestPermissions(((Activity) mContext), new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 1);
                return;
            } else {
                getLocation();
                // A latitude or longitude of exactly 0.0 is treated as "no fix", and confirming is
                // blocked.
                if(locationMessage.getLocationLat()==0.0||locationMessage.getLocationLng()==0.0){
                    com.dorbelia.tma.goods.widget.dialog.BasicDialog dialog=new com.dorbelia.tma.goods.widget.dialog.BasicDialog(mContext);
                    dialog.setMyContent("未能获取到您当前位置，请检查手机位置是否正常运行再进行确认收货！！");
                    dialog.noCancle();
                    dialog.show();
                    return;
                }
                // The current district must equal the order's endPlateCountry. If all three
                // location parts are empty, the message says the location is unknown instead of
                // quoting an empty place.
                if(!mBean.getEndPlateCountry().equals(locationMessage.getDistrict())){//防套单
                    com.dorbelia.tma.goods.widget.dialog.BasicDialog  dialog=new com.dorbelia.tma.goods.widget.dialog.BasicDialog(mContext);
                    if(TextUtils.isEmpty(locationMessage.getProvince())&&TextUtils.isEmpty(locationMessage.getCity())&&TextUtils.isEmpty(locationMessage.getDistrict())){
                        dialog.setMyContent("未能获取到您当前位置，请检查手机位置是否正常运行再进行确认收货！！");
                    }else{
                        dialog.setMyContent("您当前的位置在["+locationMessage.getProvince()
                                +locationMessage.getCity()
                                +locationMessage.getDistrict()
                                +"]，与收货地不匹配，请到实际收货地后再进行确认收货！");
                    }
                    dialog.noCancle();
                    dialog.show();
                    return;
                }
            }
        }


        // Reached when the flag is not "1", or when every location check passed.
        getDeliveryRuleShow("shou");
    }


    private void toViewDetailsActivity() {
        Intent intent = new Intent(mContext, ViewDetailsActivity.class);
        intent.putExtra("deliveryId", mBean.getDeliveryId());
        startActivity(intent);
    }


    private void toinPlantNavigate() {
        Intent intent = new Intent(mContext, PartiActivity.class);
        intent.putExtra("title", "厂内导航");
        intent.putExtra("inPlantNavigateUrl", mBean.getInPlantNavigateUrl());
        startActivity(intent);
    }

    private void toChangeConfirmLoadingActivity() {
        Intent intent = new Intent(mContext, ChangeConfirmLoadingActivity.class);
        intent.putExtra("deliveryId", mBean.getDeliveryId());
        // Car weight, unload way and gross weight are sent only for publishType "2". The loading
        // weight and picType "1" are always sent.
        if (TextUtils.equals(mBean.getPublishType(), "2")) {
            intent.putExtra("carWeight", mBean.getCarWeight());
            intent.putExtra("unloadWay", mBean.getUnloadWay());
            intent.putExtra("grossWeight", mBean.getGrossWeight());
        }
        intent.putExtra("weight", mBean.getTruckLoadingWeight());
        // Only the first picture is passed, and only when the list is non-empty.
        if (mBean.getBdPicUrlList() != null && mBean.getBdPicUrlList().size() > 0) {
            intent.putExtra("picUrl", mBean.getBdPicUrlList().get(0));
        }
        intent.putExtra("picType", "1");
        startActivity(intent);
    }

    private void toConfirmLoadingActivity() {
        Intent intent = new Intent(mContext, ConfirmLoadingActivity.class);
        intent.putExtra("deliveryId", mBean.getDeliveryId());
        // Anything other than publishType "1", null included, sends the weight fields.
        if (!TextUtils.equals(mBean.getPublishType(), "1")) {
            intent.putExtra("grossWeight", mBean.getGrossWeight());
            intent.putExtra("carWeight", mBean.getCarWeight());
            intent.putExtra("weight", mBean.getTruckLoadingWeight());
            intent.putExtra("vehicleNum", mBean.getVehicleNum());
        }
        startActivity(intent);
    }

    private void toDispatchMapActivity() {
        Intent intent = new Intent(mContext, DispatchMapActivity.class);
        intent.putExtra("deliveryId", deliveryId);
        startActivity(intent);
    }

    private void toJBoHuiActivity() {
        // businessMode "1" opens the BaoFeng rejection screen; every other value opens the regular
        // one.
        if ("1".equals(mBean.getBusinessMode())) {
            Intent intent = new Intent(mContext, DBaoFengBoHuiActivity.class);
            intent.putExtra("mBean", mBean);
            startActivity(intent);
        } else {
            Intent intent = new Intent(mContext, DBoHuiActivity.class);
            intent.putExtra("mBean", mBean);
            startActivity(intent);
        }
    }

    private void upLoadHuiDan(String cWFirst) {
        String title = "";
        // title is "1" when pictures already exist and "0" otherwise.
        if (mBean.getPicUrlList().size() > 0) {
            title = "1";
        } else {
            title = "0";
        }
        // Without camera permission this only requests it, and the upload screen does not open on
        // this tap.
        if (!CommonUtil.jurisductionCamera((Activity) mContext)) {
            ActivityCompat.requestPermissions(((Activity) mContext), new String[]{"android.permission.CAMERA"}, 1);
        } else {
            Intent intent = new Intent(mContext, ShangChuanHuiDaiActivity.class);
            // Concatenation turns a null deliveryId into the text "null" instead of leaving the
            // extra null.
            intent.putExtra("deliveryId", deliveryId + "");
            intent.putExtra("title", title);
            intent.putExtra("mBean", mBean);
            intent.putExtra("cWFirst", cWFirst);
            intent.putExtra("mDeliveryRuleShowResponse", mDeliveryRuleShowResponse);
            startActivity(intent);
        }
    }


    //中转选择
    private void transitZhongzhuan() {
        Intent intent = new Intent(mContext, TransitChooseActivity.class);
        intent.putExtra("deliveryId", deliveryId);
        // Request code 1000 must match the check in onActivityResult.
        startActivityForResult(intent, 1000);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            TextUtils.isEmpty(data.getStringExtra("addrid"));
            // The toast shows only for a non-empty name.
            if (!TextUtils.isEmpty(data.getStringExtra("shortName"))) {
                CommonUtil.showSingleToast(data.getStringExtra("shortName"));
            }
            // Both values are posted even when null or empty: the name goes to "D_TRANSIT" first,
            // then the id to "D_TRANSITID".
            uploadFile(data.getStringExtra("shortName"));
            uploadidFile(data.getStringExtra("addrid"));
        }
    }


    private void uploadFile(String name) {
        RxBus.getInstance().post("D_TRANSIT", name);
    }

    private void uploadidFile(String id) {
        RxBus.getInstance().post("D_TRANSITID", id);
    }


    //查询账号及车辆的黑名单状态
    private void checkBlackUser() {
        // The account blacklist is checked before the vehicle blacklist, so only the account
        // message shows when both are "Y". The cancel count is queried only when neither is "Y".
        // Errors are ignored.
        BaseRequestBean requestBeanTemp = new BaseRequestBean();
        ApiRef.getDefault()
                .checkBlackUser(CommonUtil.getRequestBody(requestBeanTemp))
                .compose(RxSchedulers.<CheckBlackUserResponse>io_main())
                .subscribe(new RxSubscriber<CheckBlackUserResponse>(mContext, false) {
                    @Override
                    protected void _onNext(CheckBlackUserResponse checkBlackUserResponse) {
                        if (checkBlackUserResponse.getData().getBlackFlag().equals("Y")) {
                            CommonUtil.showSingleToast("您的账号已被列为黑名单");
                        } else if (checkBlackUserResponse.getData().getVehicleFlag().equals("Y")) {
                            CommonUtil.showSingleToast("您的车辆已被列为黑名单");
                        } else {
                            queryCancelNumber();
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    private void queryCancelNumber() {
        ApiRef.getDefault()
                .cancleCount(CommonUtil.getRequestBody(new BaseRequestBean()))
                .compose(RxSchedulers.<DispatchCancleCountResponse>io_main())
                .subscribe(new RxSubscriber<DispatchCancleCountResponse>(mContext) {
                    @Override
                    protected void _onNext(DispatchCancleCountResponse body) {
                        // An empty count string shows no dialog.
                        if (!TextUtils.isEmpty(body.getData())) {
                            showCancelOrderDialog(body.getData());
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }
}
