/*
 * initView reads the product and station from the intent and fills in the labels. It then asks
 * queryRemain for the balance of that product for OIL_USER_ID. A commit with a positive amount
 * opens the pay-password dialog. The entered password goes to checkPassword, which calls
 * passwordCheck, and the data returned there is passed to pay as the payment key for uniteCardPay.
 * On success pay opens OizdetitleActivity and finishes this screen. Each step starts only from the
 * previous step's _onNext, so a failure anywhere stops the chain.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belrovio.base.BaseActivity;
import com.belrovio.basebean.BaseResposeBean;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.belrovio.util.SPUtils;
import com.dorbelia.tma.goods.OilRxSubscriber;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.api.OilApi;
import com.dorbelia.tma.goods.bean.driver.responsebean.CheckPasswordResponse;
import com.dorbelia.tma.goods.bean.driver.responsebean.QueryRemainResponse;
import com.dorbelia.tma.goods.bean.ref.requestbean.PayCodePayRequest;
import com.dorbelia.tma.goods.bean.ref.requestbean.UniteCardPayRequest;
import com.dorbelia.tma.goods.bean.ref.responsebean.StationInfoResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.UniteCardPayResponse;
import com.dorbelia.tma.goods.utils.DecimalInputTextWatcher;
import com.dorbelia.tma.goods.widget.PayPasswordView;
import com.dorbelia.tma.goods.widget.dialog.DialogWidget;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Pays at a station of a partner oil brand (payType 2) with the co-branded card: the amount is
 * typed in, the pay password is checked, and the amount is charged with uniteCardPay. The
 * product and station come from the station detail ("productTypeInfoListBean",
 * "stationInfoResponse").
 */
public class CoBrandedCardActivity extends BaseActivity {

    @BindView(R.id.tv_jiayou_name)
    TextView tvJiayouName;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.tv_unit_price)
    TextView tvUnitPrice;
    @BindView(R.id.tv_remain)
    TextView tvRemain;
    @BindView(R.id.et_money)
    EditText etMoney;

    /**
     * Must be present in the intent: initView and pay dereference it without a null check. Its
     * merchant product type id keys both the balance query and the payment.
     */
    private StationInfoResponse.DataBean.ProductTypeInfoListBean productTypeInfoListBean;
    /**
     * Kept as a field so the dialog's own listener can dismiss it; it is set to null after either
     * button is pressed.
     */
    private DialogWidget mDialogWidget;
    /**
     * Read once in initView, with an empty string if nothing is stored. The same value goes into
     * queryRemain and uniteCardPay.
     */
    private String oilUserId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_co_branded_card;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle("联名卡支付");
        oilUserId = (String) SPUtils.get("OIL_USER_ID", "");
        productTypeInfoListBean = (StationInfoResponse.DataBean.ProductTypeInfoListBean) getIntent().getSerializableExtra("productTypeInfoListBean");
        StationInfoResponse stationInfoResponse = (StationInfoResponse) getIntent().getSerializableExtra("stationInfoResponse");
        // The station is optional; without it the station name keeps whatever the layout shows.
        if (stationInfoResponse != null && stationInfoResponse.getData() != null) {
            tvJiayouName.setText(stationInfoResponse.getData().getStationName());
        }
        tvProductName.setText(productTypeInfoListBean.getProductTypeName());
        tvUnitPrice.setText(productTypeInfoListBean.getUnitPrice());
        etMoney.addTextChangedListener(new DecimalInputTextWatcher(etMoney, 7, 2));
        // Reuses PayCodePayRequest to carry the product type id and user id for the balance query.
        OilApi.getDefault()
                .queryRemain(CommonUtil.getRequestBody(new PayCodePayRequest(productTypeInfoListBean.getMerchantProductTypeId(), oilUserId)))
                .compose(RxSchedulers.<QueryRemainResponse>io_main())
                .subscribe(new OilRxSubscriber<QueryRemainResponse>(mContext) {
                    @Override
                    protected void _onNext(QueryRemainResponse qr) {
                        // An empty balance from the server is shown as "0" rather than a blank
                        // field.
                        tvRemain.setText(TextUtils.isEmpty(qr.getData()) ? "0" : qr.getData());
                    }

                    // A failed balance query leaves tvRemain unchanged and does not block paying.
                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    @OnClick(R.id.tv_commit)
    public void onViewClicked(View view) {
        final String amount = etMoney.getText().toString().trim();
        // An empty field is caught before parsing. A value such as "0" or "0.00" parses to 0 and
        // is also rejected.
        if (TextUtils.isEmpty(amount) || Double.parseDouble(amount) <= 0) {
            CommonUtil.showSingleToast("请输入支付金额");
            return;
        }
        // amount is final so the password callback can pass the same value, as shown in the
        // dialog, on to checkPassword.
        mDialogWidget = new DialogWidget(this, PayPasswordView.getInstance(amount, this, new PayPasswordView.OnPayListener() {
            @Override
            public void onSurePay(String pass) {
                // The dialog is closed before the network calls, so a second confirm cannot start
                // another check.
                mDialogWidget.dismiss();
                mDialogWidget = null;
                checkPassword(pass, amount);
            }

            @Override
            public void onCancelPay() {
                mDialogWidget.dismiss();
                mDialogWidget = null;
                CommonUtil.showSingleToast("交易已取消");
            }
        }).getView());
        mDialogWidget.show();
    }

    /**
     * The response's data is not checked here; whatever passwordCheck returns becomes the payment
     * key for uniteCardPay.
     */
    private void checkPassword(String password, final String amount) {
        ApiRef.getDefault().passwordCheck(CommonUtil.getRequestBody(new CheckPasswordRequest(password)))
                .compose(RxSchedulers.<CheckPasswordResponse>io_main())
                .subscribe(new RxSubscriber<CheckPasswordResponse>(mContext, true) {
                    @Override
                    protected void _onNext(CheckPasswordResponse response) {
                        pay(amount, response.getData());
                    }

                    // Empty on purpose: pay is called only from _onNext, so a rejected password
                    // charges nothing.
                    @Override
                    protected void _onError(String message) {
                    }
                });
    }

    /**
     * Charges amount, as typed, for the product type of productTypeInfoListBean on behalf of
     * oilUserId, authorised by paymentKey.
     */
    private void pay(String amount, String paymentKey) {
        OilApi.getDefault()
                .uniteCardPay(CommonUtil.getRequestBody(new UniteCardPayRequest(oilUserId,
                        productTypeInfoListBean.getMerchantProductTypeId(), amount, paymentKey)))
                .compose(RxSchedulers.<UniteCardPayResponse>io_main())
                .subscribe(new OilRxSubscriber<UniteCardPayResponse>(mContext, true) {
                    @Override
                    protected void _onNext(UniteCardPayResponse response) {
                        CommonUtil.showSingleToast("支付成功");
                        Bundle bundle = new Bundle();
                        // OizdetitleActivity receives "0" under OIL_POINT_CARD_CALLBACK_LIST.
                        // finish() then removes this screen, so Back does not return to a
                        // completed payment.
                        bundle.putString("OIL_POINT_CARD_CALLBACK_LIST", "0");
                        startActivity(OizdetitleActivity.class, bundle);
                        finish();
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                });
    }
}
