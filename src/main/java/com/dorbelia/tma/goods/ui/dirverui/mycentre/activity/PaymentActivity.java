/*
 * Runs a scan-to-pay oil purchase. initView binds the views and at once launches CaptureActivity
 * for a result; the scanned code becomes cardNo, and when it is not 20 characters long
 * consumeStatus fills in price, unit price, quantity, merchant and product. The confirm button
 * first checks that a pay password exists, then shows a password dialog; the entered password goes
 * to passwordCheck, and the string in its reply is passed to consume along with cardNo and the
 * stored oil user id. On success the screen opens the consumption record list and closes itself.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.belrovio.base.BaseActivity;
import com.belrovio.basebean.BaseRequestBean;
import com.belrovio.basebean.BaseResposeBean;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.belrovio.util.SPUtils;
import com.dorbelia.tma.goods.OilRxSubscriber;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.api.OilApi;
import com.dorbelia.tma.goods.bean.driver.requestbean.PayMessageRequest;
import com.dorbelia.tma.goods.bean.driver.requestbean.PayRequest;
import com.dorbelia.tma.goods.bean.driver.responsebean.CheckPasswordResponse;
import com.dorbelia.tma.goods.bean.driver.responsebean.PayMessageResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.IsSetPayPassword;
import com.dorbelia.tma.goods.utils.StringUtils;
import com.dorbelia.tma.goods.widget.PayPasswordView;
import com.dorbelia.tma.goods.widget.dialog.DialogWidget;

import butterknife.BindView;

public class PaymentActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code that matches the scan result to its handling in onActivityResult.
     */
    private static final int SCANNIN_GREQUEST_CODE = 1;//二维码
    private static final int CHOICE_SERVER_CODE = 2; //选择服务商

    private TextView commodity;
    private TextView prices;
    private TextView operatorname;
    private TextView numberView;
    private Button notarize;
    private String cardNo;
    /**
     * Set from the consumeStatus reply and handed to the password dialog; it stays null until that
     * lookup succeeds.
     */
    private String totalPrice;

    private String IfPayFlag;

    int businesstypeIds;
    int cardIds;
    int settleTypes;
    int userIds;

    @BindView(R.id.goods_name)
    TextView goodsName;

    /**
     * Non-null only while the password dialog is on screen; both dialog callbacks dismiss it and
     * clear it.
     */
    private DialogWidget mDialogWidget;

    @Override
    public int getLayoutId() {
        return R.layout.activity_payment;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {

        this.commodity = findViewById(R.id.commodity);
        this.prices = findViewById(R.id.price);
        this.operatorname = findViewById(R.id.operatorname);
        this.numberView = findViewById(R.id.number);

        this.notarize = findViewById(R.id.notarize);
        this.notarize.setOnClickListener(this);

        initIntent();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case SCANNIN_GREQUEST_CODE:
                // A cancelled scan closes the screen, since there is nothing to pay.
                if (resultCode == RESULT_OK) {
                    // With RESULT_OK the returned intent is expected to carry the scanned code
                    // under "msg".
                    Bundle bundle = data.getExtras();
                    cardNo = null;
                    cardNo = bundle.getString("msg");
                    // A code exactly 20 characters long skips the lookup and leaves the order
                    // fields blank.
                    if (cardNo.length() != 20) {
                        // Without a stored oil user id no lookup or payment is possible, so a
                        // toast is shown and the screen closes.
                        String oilUserId = (String) SPUtils.get("OIL_USER_ID", "");
                        if (TextUtils.isEmpty(oilUserId)) {
                            CommonUtil.showSingleToast(this, "您暂无油卡充值记录，无法使用该功能");
                            finish();
                            return;
                        }
                        OilApi
                                .getDefault()
                                .consumeStatus(CommonUtil.getRequestBody(new PayMessageRequest(cardNo)))
                                .compose(RxSchedulers.io_main())
                                .subscribe(new OilRxSubscriber<PayMessageResponse>(this, true) {
                                    @Override
                                    protected void _onNext(PayMessageResponse payMessageResponse) {
                                        // The total is kept as a string for the password dialog as
                                        // well as shown formatted.
                                        totalPrice = payMessageResponse.getData().getTotalPrice() + "";
                                        prices.setText(StringUtils.strDeleteDecimalPoint(payMessageResponse.getData().getTotalPrice(), true));
                                        commodity.setText(StringUtils.strDeleteDecimalPoint(payMessageResponse.getData().getUnitPrice(), true) + "点");
                                        numberView.setText(StringUtils.strDeleteDecimalPoint(payMessageResponse.getData().getNumber(), false));
                                        operatorname.setText(payMessageResponse.getData().getMerchantName());
                                        goodsName.setText(payMessageResponse.getData().getProductName());
                                    }

                                    @Override
                                    protected void _onError(String message) {
                                    }
                                });
                    }

                } else {
                    PaymentActivity.this.finish();
                }
                break;
        }
    }

    private void initIntent() {
        // The scanner gets "type" set to "postmarket", and FLAG_ACTIVITY_CLEAR_TOP clears any
        // activities above an existing CaptureActivity instance.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("type", "postmarket");
        intent.putExtras(bundle);
        intent.setClass(PaymentActivity.this, CaptureActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(intent, SCANNIN_GREQUEST_CODE);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.notarize: {
                // No dialog appears unless the server reports that a pay password is set;
                // otherwise only a toast explains why.
                ApiRef
                        .getDefault()
                        .queryPyaPassword(CommonUtil.getRequestBody(new BaseRequestBean()))
                        .compose(RxSchedulers.io_main())
                        .subscribe(new RxSubscriber<IsSetPayPassword>(mContext, true) {
                            @Override
                            protected void _onNext(IsSetPayPassword isSetPayPassword) {
                                if (isSetPayPassword.isData()) {
                                    mDialogWidget = new DialogWidget(PaymentActivity.this, getDecorViewDialog());
                                    mDialogWidget.show();
                                } else {
                                    CommonUtil.showSingleToast(PaymentActivity.this, "您暂未设置支付密码，为保证您的账户安全，请前往个人中心设置支付密码");
                                }
                            }

                            @Override
                            protected void _onError(String message) {

                            }
                        });
                break;
            }
        }
    }

    /**
     * code is the value returned by passwordCheck; the request also carries cardNo, the stored oil
     * user id and the current time in milliseconds as a string.
     */
    private void pay(String code) {
        OilApi
                .getDefault()
                .consume(CommonUtil.getRequestBody(new PayRequest(cardNo, (String) SPUtils.get("OIL_USER_ID", ""), code, System.currentTimeMillis() + "")))
                .compose(RxSchedulers.io_main())
                .subscribe(new OilRxSubscriber<BaseResposeBean>(PaymentActivity.this, false) {
                    @Override
                    protected void _onNext(BaseResposeBean payResponse) {
                        CommonUtil.showSingleToast(PaymentActivity.this, "支付成功");
                        Bundle bundle = new Bundle();
                        bundle.putString("OIL_POINT_CARD_CALLBACK_LIST", "0");
                        // The record list opens and this screen finishes, so Back does not return
                        // to a completed payment.
                        startActivity(OizdetitleActivity.class, bundle);
                        finish();
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                });
    }

    private void getPayment(String password) {
        // The password is sent for checking, and its reply's data string is what authorises the
        // consume call in pay.
        ApiRef.getDefault().passwordCheck(CommonUtil.getRequestBody(new CheckPasswordRequest(password)))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<CheckPasswordResponse>(mContext, true) {
                    @Override
                    protected void _onNext(CheckPasswordResponse baseResposeBean) {
                        String data = baseResposeBean.getData();
                        pay(data);
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                });
    }

    /**
     * Builds the dialog's content from totalPrice. Confirming dismisses the dialog before the
     * password check starts; cancelling dismisses it and shows a toast, so no request is sent.
     */
    protected View getDecorViewDialog() {
        return PayPasswordView.getInstance(totalPrice, this,
                new PayPasswordView.OnPayListener() {
                    @Override
                    public void onSurePay(String pass) {
                        mDialogWidget.dismiss();
                        mDialogWidget = null;
                        getPayment(pass);
                    }

                    @Override
                    public void onCancelPay() {
                        mDialogWidget.dismiss();
                        mDialogWidget = null;
                        Toast.makeText(getApplicationContext(), "交易已取消", Toast.LENGTH_SHORT).show();
                    }
                }
        ).getView();
    }

}
