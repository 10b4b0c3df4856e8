/*
 * Shows a fee payment screen built from the CashierDeskInfo in the launching intent, and runs the
 * payment through to the WeChat or Alipay SDK. The screen keeps three request objects whose
 * channel codes follow the checked payment box. On submit, a "HY" order is first sent to grabBill,
 * and the delivery or transport number it returns is paid; any other type pays its own danhao
 * directly. The prepay data goes to PayUtils, a payment result query follows success or error, and
 * go2DdYs posts RxBus refresh events and closes the screen.
 */
package com.dorbelia.tma.goods.ui.dirverui.resourcelist.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrovio.base.BaseActivity;
import com.belrovio.baseapp.BaseApplication;
import com.belrovio.basebean.BaseResposeBean;
import com.belrovio.baserx.RxBus;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.belrovio.util.SPUtils;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.ref.requestbean.CashierDeskInfo;
import com.dorbelia.tma.goods.bean.ref.requestbean.ForSocialPaymentRequest;
import com.dorbelia.tma.goods.bean.ref.requestbean.GraBillCheckRequest;
import com.dorbelia.tma.goods.bean.ref.requestbean.GrabBillRequest;
import com.dorbelia.tma.goods.bean.ref.requestbean.QueryPayResultRequest;
import com.dorbelia.tma.goods.bean.ref.responsebean.ForSocialPaymentResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.GraBillCheckResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.GrabillResponse;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.activity.UpdateCredentialsActivity;
import com.dorbelia.tma.goods.utils.ButtonUtils;
import com.dorbelia.tma.goods.utils.StringUtils;
import com.dorbelia.tma.goods.utils.pay.AliPayResultListener;
import com.dorbelia.tma.goods.utils.pay.PayUtils;
import com.dorbelia.tma.goods.utils.pay.WxPayResultListener;
import com.dorbelia.tma.goods.widget.dialog.SimpleDialog;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Butter Knife binds these views to R.layout.activity_cashier_desk. The two CheckBoxes act as one
 * exclusive choice only because onViewClicked clears the other box.
 */
public class CashierDeskActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.tv_goods)
    TextView tvGoods;
    @BindView(R.id.tv_start_address)
    TextView tvStartAddress;
    @BindView(R.id.tv_end_address)
    TextView tvEndAddress;
    @BindView(R.id.tv_weight_unit)
    TextView tvWeightUnit;
    @BindView(R.id.tv_weight_name)
    TextView tvWeightName;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_price_unit)
    TextView tvPriceUnit;
    @BindView(R.id.rl_price)
    RelativeLayout rlPrice;
    @BindView(R.id.tv_totalprice)
    TextView tvTotalprice;
    @BindView(R.id.tv_car_number)
    TextView tvCarNumber;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.rb_wx)
    CheckBox rbWx;
    @BindView(R.id.ll_wx)
    LinearLayout llWx;
    @BindView(R.id.rb_zfb)
    CheckBox rbZfb;
    @BindView(R.id.ll_zfb)
    LinearLayout llZfb;
    @BindView(R.id.tv_notice_pay)
    TextView tvNoticePay;
    @BindView(R.id.btn_pay_submit)
    Button btnPaySubmit;
    @BindView(R.id.tv_price_name)
    TextView tvPriceName;
    @BindView(R.id.tv_totalprice_name)
    TextView tvTotalpriceName;

    /**
     * Set once in initView and read by every later step, so every method here assumes it is
     * non-null.
     */
    private CashierDeskInfo cashierDeskInfo;
    /**
     * Written only in the grab success callback.
     */
    private GrabillResponse mGrabillResponse;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cashier_desk;
    }

    /**
     * Left empty; network calls go straight through ApiRef in this activity.
     */
    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // The caller must put a CashierDeskInfo under "CASHIERDESKINFO". With no such extra the
        // cast yields null, and the toString call on the next line throws.
        cashierDeskInfo = (CashierDeskInfo) getIntent().getSerializableExtra("CASHIERDESKINFO");
        Log.e("CashierDeskInfo--->", cashierDeskInfo.toString());
        // Must run after cashierDeskInfo is assigned, since every label is read from it.
        initData();
    }

    private void initData() {
        // The fee is prefixed with ¥. Every number on this screen passes through
        // StringUtils.strDeleteDecimalPoint with true before display.
        tvPayMoney.setText("¥" + StringUtils.strDeleteDecimalPoint(cashierDeskInfo.getPayMoney(), true));
        tvGoods.setText(cashierDeskInfo.getCatalogName());
        tvStartAddress.setText(cashierDeskInfo.getStartPlate());
        tvEndAddress.setText(cashierDeskInfo.getEndPlate());
        tvWeightUnit.setText(cashierDeskInfo.getWeightUnit());

        // valuMode "2" hides the unit price row and shows weight and total under the 包车 labels.
        // Any other value, null included, takes the else branch.
        if (TextUtils.equals(cashierDeskInfo.getValuMode(), "2")) {
            rlPrice.setVisibility(View.GONE);
            tvWeightName.setText("包车量：");
            tvWeight.setText(StringUtils.strDeleteDecimalPoint(cashierDeskInfo.getWeight(), true));
            tvTotalpriceName.setText("包车总价");
            tvTotalprice.setText(StringUtils.strDeleteDecimalPoint(cashierDeskInfo.getTotalPrice(), true));

        } else {
            // With ifHidePrice "1", the unit price shows 电议 and the total shows "-", so neither
            // number reaches the screen.
            if (TextUtils.equals(cashierDeskInfo.getIfHidePrice(), "1")) {
                tvPrice.setText("电议");
                tvTotalprice.setText("-");
            } else {
                tvPrice.setText(StringUtils.strDeleteDecimalPoint(cashierDeskInfo.getPrice(), true));
                tvTotalprice.setText(StringUtils.strDeleteDecimalPoint(cashierDeskInfo.getTotalPrice(), true));
            }
            tvPriceUnit.setText("元/" + cashierDeskInfo.getWeightUnit());
            // detachable "1" shows the single-vehicle weight under 单车量; otherwise the whole weight
            // is shown under 承运量.
            if (TextUtils.equals(cashierDeskInfo.getDetachable(), "1")) {
                tvWeightName.setText("单车量：");
                tvWeight.setText(StringUtils.strDeleteDecimalPoint(cashierDeskInfo.getSingleCarWeight(), true));
            } else {
                tvWeightName.setText("承运量：");
                tvWeight.setText(StringUtils.strDeleteDecimalPoint(cashierDeskInfo.getWeight(), true));
            }

        }
        tvCarNumber.setText(cashierDeskInfo.getCarNumber());
        tvRemark.setText(cashierDeskInfo.getRemark());
        tvNoticePay.setText("* 需收取信息费" + StringUtils.strDeleteDecimalPoint(cashierDeskInfo.getPayMoney(), true) + "元才可抢单，请确认以上信息并在下方选择支付方式进行支付");


        // A "HY" order gets the 抢单并 prefix because submitting it grabs the order before paying.
        if (TextUtils.equals(cashierDeskInfo.getDanHaoType(), "HY")) {
            btnPaySubmit.setText("抢单并微信支付" + StringUtils.strDeleteDecimalPoint(cashierDeskInfo.getPayMoney(), true) + "元");
        } else {
            btnPaySubmit.setText("微信支付" + StringUtils.strDeleteDecimalPoint(cashierDeskInfo.getPayMoney(), true) + "元");
        }

        // These defaults match the WeChat choice, and the rb_wx branch sets the same three values
        // again. The Alipay branch sets "1" here and "11" on both payment requests.
        grabBillRequest.setFeeChannel("2");//2：支付渠道为微信

        forSocialPaymentRequest.setChannelCode("10");//10:支付渠道为微信
        payResultRequest.setChannelCode("10");
    }

    /**
     * Field initializers run before initView, so these objects already exist when initData writes
     * to them. They are reused across submits, so a field set on one attempt stays set on the
     * next.
     */
    GrabBillRequest grabBillRequest = new GrabBillRequest();
    ForSocialPaymentRequest forSocialPaymentRequest = new ForSocialPaymentRequest();
    QueryPayResultRequest payResultRequest = new QueryPayResultRequest();

    /**
     * Submit starts the payment flow and back closes the screen. The remaining four ids switch the
     * channel, whether the row or the box itself is tapped.
     */
    @OnClick({R.id.iv_back, R.id.rb_wx, R.id.ll_wx, R.id.rb_zfb, R.id.ll_zfb, R.id.btn_pay_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_pay_submit:
                // The checks run in this order: a method must be chosen, WeChat must be installed
                // if it is chosen, and rapid repeat taps are dropped before any request is sent.
                if (!rbWx.isChecked() && !rbZfb.isChecked()) {
                    CommonUtil.showSingleToast("请选择支付方式!");
                    return;
                }

                if (rbWx.isChecked() && !BaseApplication.getWxapi().isWXAppInstalled()) {
                    CommonUtil.showSingleToast("请先安装微信app!!!");
                    return;
                }
                // A true result from ButtonUtils.isFastDoubleClick ends the click without sending
                // a request.
                if (ButtonUtils.isFastDoubleClick(R.id.btn_pay_submit)) {
                    return;
                }

                // Only "HY" orders are grabbed first; every other type is paid under
                // cashierDeskInfo's danhao.
                if (TextUtils.equals(cashierDeskInfo.getDanHaoType(), "HY")) {
                    grab();
                } else {
                    getPrePayInfo(cashierDeskInfo.getDanhao());
                }


                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_wx:
            case R.id.rb_wx:
                // A CheckBox toggles itself before this listener runs, so tapping a checked box
                // unchecks it and this line checks it again. A chosen method therefore cannot be
                // cleared.
                rbWx.setChecked(true);
                rbZfb.setChecked(false);
                if (TextUtils.equals(cashierDeskInfo.getDanHaoType(), "HY")) {

                    btnPaySubmit.setText("抢单并微信支付" + StringUtils.strDeleteDecimalPoint(cashierDeskInfo.getPayMoney(), true) + "元");
                } else {
                    btnPaySubmit.setText("微信支付" + StringUtils.strDeleteDecimalPoint(cashierDeskInfo.getPayMoney(), true) + "元");
                }
                grabBillRequest.setFeeChannel("2");
                //支付渠道，10微信，11支付宝
                forSocialPaymentRequest.setChannelCode("10");
                payResultRequest.setChannelCode("10");
                break;
            case R.id.ll_zfb:
            case R.id.rb_zfb:
                rbZfb.setChecked(true);
                rbWx.setChecked(false);
                if (TextUtils.equals(cashierDeskInfo.getDanHaoType(), "HY")) {

                    btnPaySubmit.setText("抢单并支付宝支付" + StringUtils.strDeleteDecimalPoint(cashierDeskInfo.getPayMoney(), true) + "元");
                } else {
                    btnPaySubmit.setText("支付宝支付" + StringUtils.strDeleteDecimalPoint(cashierDeskInfo.getPayMoney(), true) + "元");
                }
                grabBillRequest.setFeeChannel("1");
                //支付渠道，10微信，11支付宝
                forSocialPaymentRequest.setChannelCode("11");
                payResultRequest.setChannelCode("11");
                break;
        }
    }

    /**
     * Builds and sends the grab request. Payment starts only from the success callback.
     */
    private void grab() {

        // The optional ids are copied only when non-empty, so an empty value leaves whatever the
        // request already held.
        if (!TextUtils.isEmpty(cashierDeskInfo.getTblId())) {
            grabBillRequest.setDriverBankCardId(cashierDeskInfo.getTblId());
        }

        if (!TextUtils.isEmpty(cashierDeskInfo.getVehicleId())) {
            grabBillRequest.setVehicleId(cashierDeskInfo.getVehicleId());
        }
        if (!TextUtils.isEmpty(cashierDeskInfo.getDriverGrabSignPic())) {
            grabBillRequest.setDriverGrabSignPic(cashierDeskInfo.getDriverGrabSignPic());
        }

        grabBillRequest.setSpecialVersion("1");
        grabBillRequest.setIfZntsFlag("0");
        grabBillRequest.setOperateType("APP");
        // Integer.parseInt throws NumberFormatException when danhao is null or not a decimal
        // integer, so a "HY" order needs a numeric danhao.
        grabBillRequest.setPublishId(Integer.parseInt(cashierDeskInfo.getDanhao()));

        if (TextUtils.equals(cashierDeskInfo.getBusinessMode(), "1")) {
            // Runs only for businessMode "1". A null bfWeight makes Float.parseFloat throw
            // NullPointerException, and text that is not a number makes it throw
            // NumberFormatException.
            grabBillRequest.setPreloadingWeight(Float.parseFloat(cashierDeskInfo.getBfWeight()));
        }


        // takeType and assignId are sent only when takeType is "1".
        if (TextUtils.equals(cashierDeskInfo.getTakeType(), "1")) {
            grabBillRequest.setTakeType(cashierDeskInfo.getTakeType());
            grabBillRequest.setAssignId(cashierDeskInfo.getAssignId());
        }

        // The stored channel defaults to "0" and is reset to "0" after a successful grab, so a
        // stored value applies to one successful grab only.
        String chanel = (String) SPUtils.get("GRABBILL_CHANNEL", "0");
        grabBillRequest.setRecType(chanel);
        grabBillRequest.setGrabBillSource(cashierDeskInfo.getGrabBillSource());
        ApiRef.getDefault().grabBill(CommonUtil.getRequestBody(grabBillRequest))
                .compose(RxSchedulers.<GrabillResponse>io_main())
                .subscribe(new RxSubscriber<GrabillResponse>(mContext, true) {
                    @Override
                    protected void _onNext(GrabillResponse grabillResponse) {
                        mGrabillResponse = grabillResponse;

                        CommonUtil.showSingleToast("抢单成功,请尽快支付!");
                        SPUtils.put("GRABBILL_CHANNEL", "0");

                        // These events go out as soon as the grab succeeds, before any payment is
                        // attempted.
                        RxBus.getInstance().post("GRAB_SUCCESS_FINISH", "");
                        RxBus.getInstance().post("PAIDAN_SUCCESS_FINISH", null);

                        // The delivery number takes priority over the transport number. With both
                        // present, only the delivery number is paid, with type "11"; with neither,
                        // no payment starts, but the post check below still runs.
                        if (grabillResponse.getData() != null) {
                            if (!TextUtils.isEmpty(grabillResponse.getData().getDeliveryNum())) {
                                //送货单
                                forSocialPaymentRequest.setBusinessNumberType("11");
                                payResultRequest.setBusinessNumberType("11");
                                getPrePayInfo(grabillResponse.getData().getDeliveryNum());
                            } else if (!TextUtils.isEmpty(grabillResponse.getData().getTransNum())) {
                                //运输单
                                forSocialPaymentRequest.setBusinessNumberType("10");
                                payResultRequest.setBusinessNumberType("10");
                                getPrePayInfo(grabillResponse.getData().getTransNum());
                            }

                            // Sent right after the prepay request without waiting for it, so both
                            // calls are in flight at the same time.
                            grabBillPostCheck(grabillResponse.getData().getDeliveryId());
                        }
                    }
                });
    }

    /**
     * 抢单后条件审核(查看司机与车辆信息完善度)
     *
     * @param deliveryId
     */
    private void grabBillPostCheck(String deliveryId) {
        // Both dialog buttons close the dialog. Only 稍后再说 finishes the activity, while 立即更换 opens
        // UpdateCredentialsActivity on top of it.
        ApiRef.getDefault().grabBillPostCheck(CommonUtil.getRequestBody(new GraBillCheckRequest(deliveryId)))
                .compose(RxSchedulers.<GraBillCheckResponse>io_main()).subscribe(new RxSubscriber<GraBillCheckResponse>(mContext) {
            @Override
            protected void _onNext(GraBillCheckResponse billCheckResponse) {
                // The isFinishing check skips the dialog when the activity is already closing,
                // which go2DdYs may have started by the time this result arrives.
                if (TextUtils.equals(billCheckResponse.getData().getDriverAndVehicleInfoPerfect(), "0")
                        && !CashierDeskActivity.this.isFinishing()) {
                    SimpleDialog.Builder builder = new SimpleDialog.Builder(mContext);
                    builder.setContent(billCheckResponse.getData().getDriverAndVehicleInfoDescription());
                    builder.setNegativeButton("立即更换", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            Intent intent = new Intent(mContext, UpdateCredentialsActivity.class);
                            startActivity(intent);
                        }
                    });
                    builder.setPositiveButton("稍后再说", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    });
                    builder.create().show();
                }
            }

            // Overrides RxSubscriber's error handling with nothing, so a failed check is silent.
            // The other subscribers call super instead.
            @Override
            protected void _onError(String message) {
            }
        });

    }

    /**
     * The same business number goes on both the prepay request and the later result query, so the
     * query refers to the order being paid.
     */
    private void getPrePayInfo(String danhao) {

        forSocialPaymentRequest.setBusinessNumber(danhao);


        payResultRequest.setBusinessNumber(danhao);

        // "YS" maps to "10" and "DD" to "11". Any other type, such as "HY", keeps the type set in
        // grab.
        if (TextUtils.equals(cashierDeskInfo.getDanHaoType(), "YS")) {
            forSocialPaymentRequest.setBusinessNumberType("10");
            payResultRequest.setBusinessNumberType("10");
        } else if (TextUtils.equals(cashierDeskInfo.getDanHaoType(), "DD")) {
            forSocialPaymentRequest.setBusinessNumberType("11");
            payResultRequest.setBusinessNumberType("11");
        }
        // platType "0" is also set on the result query in queryPayResult.
        forSocialPaymentRequest.setPlatType("0");

        ApiRef.getDefault().forSocialPayment(CommonUtil.getRequestBody(forSocialPaymentRequest))
                .compose(RxSchedulers.<ForSocialPaymentResponse>io_main())
                .subscribe(new RxSubscriber<ForSocialPaymentResponse>(mContext, true) {
                    @Override
                    protected void _onNext(ForSocialPaymentResponse bean) {
                        // A null body or null data skips the SDK entirely and leaves through
                        // go2DdYs.
                        if (bean != null && bean.getData() != null) {
                            go2Pay(bean);
                        } else {
                            CommonUtil.showSingleToast("支付数据异常,请稍后再试!!");
                            go2DdYs();
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        // super keeps RxSubscriber's default error handling before leaving the
                        // screen.
                        super._onError(message);
                        go2DdYs();
                    }
                });
    }

    private void go2Pay(ForSocialPaymentResponse bean) {
        // submit requires one box to be checked, so one of the two branches is taken.
        if (rbWx.isChecked()) {
            wxPay(bean);
        } else if (rbZfb.isChecked()) {
            aliPay(bean);

        }
    }

    private void wxPay(ForSocialPaymentResponse bean) {
        // All seven WeChat fields must be non-empty. If any one is missing, the SDK is never
        // called.
        if (TextUtils.isEmpty(bean.getData().getAppid()) || TextUtils.isEmpty(bean.getData().getPartnerid())
                || TextUtils.isEmpty(bean.getData().getPrepayId()) || TextUtils.isEmpty(bean.getData().getPackageName())
                || TextUtils.isEmpty(bean.getData().getNonceStr()) || TextUtils.isEmpty(bean.getData().getTimeStamp())
                || TextUtils.isEmpty(bean.getData().getPaySign())) {
            CommonUtil.showSingleToast("微信支付数据异常,请稍后再试!!");
            go2DdYs();
        } else {
            PayUtils.getInstance(mContext).toWXPay(bean, new WxPayResultListener() {
                @Override
                public void onPaySuccess(String succeessMsg) {
                    Log.i("wx_onPaySuccess", succeessMsg);
                    // The result query is sent after success or error, but not after cancel.
                    // go2DdYs then closes the screen at once, and the query's response body is
                    // ignored.
                    queryPayResult();
                    go2DdYs();
                }

                @Override
                public void onPayError(String errorMsg) {
                    Log.i("wx_onPayError", errorMsg);
                    queryPayResult();
                    go2DdYs();
                }

                @Override
                public void onPayCancel(String cancelMsg) {
                    Log.i("wx_onPayCancel", cancelMsg);
                    go2DdYs();
                }
            });
        }
    }

    private void aliPay(ForSocialPaymentResponse bean) {
        // Only orderInfo is needed by the Alipay path.
        if (TextUtils.isEmpty(bean.getData().getOrderInfo())) {
            CommonUtil.showSingleToast("支付宝支付数据异常,请稍后再试!!");
            go2DdYs();
        } else {
            PayUtils.getInstance(mContext).toAliPay(bean.getData().getOrderInfo(), new AliPayResultListener() {
                @Override
                public void onPaySuccess(String succeessMsg) {
                    Log.i("zfb_onPaySuccess", succeessMsg);
                    // Same sequence as WeChat: query the result after success or error, then
                    // close.
                    queryPayResult();
                    go2DdYs();
                }

                @Override
                public void onPayError(String errorMsg) {
                    Log.i("zfb_onPayError", errorMsg);
                    queryPayResult();
                    go2DdYs();
                }

                @Override
                public void onPayCancel(String cancelMsg) {
                    Log.i("zfb_onPayCancel", cancelMsg);
                    go2DdYs();
                }
            });
        }

    }

    /**
     * 查询支付结果
     */
    private void queryPayResult() {
        // platType must match the "0" sent with the prepay request.
        payResultRequest.setPlatType("0");
        ApiRef.getDefault().queryPaymentResult(CommonUtil.getRequestBody(payResultRequest))
                .compose(RxSchedulers.<BaseResposeBean>io_main())
                .subscribe(new RxSubscriber<BaseResposeBean>(mContext, true) {
                    @Override
                    protected void _onNext(BaseResposeBean bean) {
                    }
                });
    }

    /**
     * Every exit from the payment flow ends here. The refresh events sent depend on the stored
     * user type.
     */
    private void go2DdYs() {
        String userType = (String) SPUtils.get("USER_TYPE", "");
        // "GR" and "JJR" post different event sets, and any other value posts none. Every path
        // still reaches finish.
        if (TextUtils.equals(userType, "GR")) {
            RxBus.getInstance().post("REFRESH_ROB_LIST", null);
            RxBus.getInstance().post("REFRESH_RECOM_LIST", null);
            //特色专区
            RxBus.getInstance().post("REFRESH_SPECIAL_AREA", null);
            //扫码
            RxBus.getInstance().post("REFRESH_SCAN_LIST", null);
            RxBus.getInstance().post("GRAB_SUCCESS_FINISH", null);
            RxBus.getInstance().post("PAIDAN_SUCCESS_FINISH", null);
            RxBus.getInstance().post("CHECK_TO_DISPATCH_LIST", "");
            RxBus.getInstance().post("D_REFRESH_DIAODUDAN_DETAIL", "");

        } else if (TextUtils.equals(userType, "JJR")) {
            RxBus.getInstance().post("REFRESH_ROB_LIST", null);

            RxBus.getInstance().post("REFRESH_SCAN_LIST", null);
            RxBus.getInstance().post("GRAB_SUCCESS_FINISH", null);
            RxBus.getInstance().post("CLICK_HOME_PAGE_DAIDIAODU", "");
            RxBus.getInstance().post("DIANDUSUCCESS_FINISH_TRANSPORTDETAIL", "");
            RxBus.getInstance().post("REFRESH_HOME_PAGE", "");


        }
        // Closes the screen even when no payment was made, as on a data error or a cancel.
        finish();
    }
}
