/*
 * First step of changing the payment password. The user enters a new six-character code, which is
 * checked and then passed to BankSafetyVerifyActivity for verification. initView registers a
 * listener for the "PAYMENT_MODIFY" event, and receiving that event finishes this screen, so it
 * closes once a later step reports completion.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.activity;

import android.os.Bundle;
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

/*
   修改支付密码 step1
 */
public class ModifyPaymentActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.reset_txt_verify)
    VerifyEditView resetTxtVerify;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    private String password;

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_payment;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle("修改支付密码");
        initCallback();
    }




    @OnClick({R.id.btn_confirm,R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                password = resetTxtVerify.getText().toString();
                // An empty entry is rejected before the length test. The length counts characters,
                // so "12345" and "1234567" both fail with the six-digit toast.
                if ("".equals(password)) {
                    CommonUtil.showSingleToast("请输入修改密码!");
                    return;
                }
                if(password.length()!=6){
                    CommonUtil.showSingleToast("密码长度必须是6位!");
                    return;
                }
                Bundle bundle = new Bundle();
                // "modfyt" set to "1" and the entered password are carried in the bundle to the
                // verification screen.
                bundle.putString("modfyt", "1");
                bundle.putString("password", password);
                startActivity(BankSafetyVerifyActivity.class, bundle);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }
    private void initCallback() {
        // Registered in initView, so the listener exists before the verification screen can send
        // the event.
        mRxManager.on("PAYMENT_MODIFY", new Action1<String>() {
            @Override
            public void call(String s) {
                ModifyPaymentActivity.this.finish();
            }
        });
    }
}
