/*
 * Shows either the set-pay-password entry or the reset entry, depending on the server's answer to
 * queryPyaPassword. The same query runs in initView and again in onRestart, so the screen switches
 * to the reset entry after the user returns from setting a password. Clicks open
 * InitialSetPayActivity or ModifyPaymentActivity, or close the screen.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrovio.base.BaseActivity;
import com.belrovio.basebean.BaseRequestBean;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.ref.responsebean.IsSetPayPassword;

import butterknife.BindView;
import butterknife.OnClick;

public class SetPaymentActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.reset_pay_password)
    LinearLayout resetPayPassword;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.set_pay_password)
    LinearLayout setPayPassword;
    @BindView(R.id.annual_date)
    TextView annualDate;

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_payment;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle("支付密码设置");
        // The two rows are toggled together, so exactly one is visible after a successful answer;
        // until the answer arrives, the layout's own visibility applies.
        ApiRef.getDefault().queryPyaPassword(CommonUtil.getRequestBody(new BaseRequestBean()))
                .compose(RxSchedulers.<IsSetPayPassword>io_main())
                .subscribe(new RxSubscriber<IsSetPayPassword>(mContext) {
                    @Override
                    protected void _onNext(IsSetPayPassword isSetPayPassword) {
                        if (isSetPayPassword.isData()) {
                            setPayPassword.setVisibility(View.GONE);
                            resetPayPassword.setVisibility(View.VISIBLE);
                        } else {
                            setPayPassword.setVisibility(View.VISIBLE);
                            resetPayPassword.setVisibility(View.GONE);
                        }
                    }

                    // On error neither row is changed, so the screen keeps whatever it showed
                    // before.
                    @Override
                    protected void _onError(String message) {

                    }
                });

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        ApiRef.getDefault().queryPyaPassword(CommonUtil.getRequestBody(new BaseRequestBean()))
                .compose(RxSchedulers.<IsSetPayPassword>io_main())
                .subscribe(new RxSubscriber<IsSetPayPassword>(mContext) {
                    @Override
                    protected void _onNext(IsSetPayPassword isSetPayPassword) {
                        if (isSetPayPassword.isData()) {
                            setPayPassword.setVisibility(View.GONE);
                            resetPayPassword.setVisibility(View.VISIBLE);
                        } else {
                            setPayPassword.setVisibility(View.VISIBLE);
                            resetPayPassword.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    @OnClick({R.id.iv_back, R.id.set_pay_password, R.id.reset_pay_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.set_pay_password:
                // Reachable only while the set row is visible, that is, when the server reports
                // that no pay password exists.
                startActivity(InitialSetPayActivity.class);
                break;
            case R.id.reset_pay_password:
                // Reachable only while the reset row is visible, after the server reports that a
                // pay password exists.
                startActivity(ModifyPaymentActivity.class);
                break;
        }
    }
}
