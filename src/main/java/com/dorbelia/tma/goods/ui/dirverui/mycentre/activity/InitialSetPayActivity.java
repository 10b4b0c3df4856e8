/*
 * Sets a six-digit payment password in two passes through one input. The first complete entry is
 * stored, the field is cleared and the prompt asks for confirmation. A matching second entry opens
 * the bank safety verification screen with the password and a "modfyt" value of "1". A mismatch
 * resets both passes. The screen stays open until a "PAYMENT_MODIFY" event arrives on the Rx
 * manager, which closes it.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrovio.base.BaseActivity;
import com.belrovio.util.CommonUtil;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.bank.activity.BankSafetyVerifyActivity;
import com.dorbelia.tma.goods.widget.VerifyEditView;

import butterknife.BindView;
import butterknife.OnClick;
import rx.functions.Action1;

public class InitialSetPayActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.resetTxtVerify)
    VerifyEditView resetTxtVerify;
    @BindView(R.id.btn_next_step)
    Button btnNextStep;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    /**
     * Null means the first entry is still pending. Otherwise it holds the first entry awaiting
     * confirmation.
     */
    String password = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_initial_set_pay;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle("支付密码设置");
        initCallback();
        resetTxtVerify.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Acts only at exactly six characters. Clearing the field re-enters this watcher
                // with length 0, which does nothing.
                if (resetTxtVerify.getText().toString().length() == 6) {
                    if (password == null) {
                        password = resetTxtVerify.getText().toString();
                        resetTxtVerify.setText("");
                        tvPhone.setText("请输入确认密码");
                    } else {
                        String rePassword = resetTxtVerify.getText().toString();
                        if (password.equals(rePassword)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("modfyt", "1");
                            bundle.putString("password", rePassword);
                            // The password is kept after a match. A later complete entry would be
                            // compared against it again.
                            startActivity(BankSafetyVerifyActivity.class, bundle);
                        } else {
                            CommonUtil.showSingleToast("两次密码不一致");
                            password = null;
                            resetTxtVerify.setText("");
                            tvPhone.setText("请输入密码");
                        }
                    }
                }
            }
        });
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    private void initCallback() {
        // Registered in initView, so a finish signal sent by a later screen closes this one.
        mRxManager.on("PAYMENT_MODIFY", new Action1<String>() {
            @Override
            public void call(String s) {
                finish();
            }
        });
    }
}
