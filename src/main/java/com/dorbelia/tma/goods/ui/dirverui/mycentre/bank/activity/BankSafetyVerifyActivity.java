/*
 * Collects a four-digit verification code and routes it by the "modfyt" intent extra. On start it
 * masks the login phone number and, when the login name is a mobile number, asks the presenter for
 * a code; it also reads extras for flags "1" and "2". When four characters are entered, flag "1"
 * submits a payment-password change through the presenter, while flags "2" to "5" post the code on
 * RxBus under a per-flag tag and close. The returnBankVerifyCode callback starts a 30-second
 * resend countdown on the button, and returnSubmissionBankInfo posts events and closes the screen.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.bank.activity;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrovio.base.BaseActivity;
import com.belrovio.baserx.RxBus;
import com.belrovio.util.NumberUtil;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.bean.driver.requestbean.SetPaymentPasswordRequest;
import com.dorbelia.tma.goods.bean.ref.requestbean.UpdateCodeRequest;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.bank.contract.MyBankContract;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.bank.model.MyBankMoedel;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.bank.presenter.MyBankPresenter;
import com.dorbelia.tma.goods.widget.VerifyEditView;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Function:绑定银行卡验证
 */
public class BankSafetyVerifyActivity extends BaseActivity<MyBankPresenter, MyBankMoedel>
        implements MyBankContract.View {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.resetTxtVerify)
    VerifyEditView resetTxtVerify;
    @BindView(R.id.btn_next_step)
    Button btnNextStep;

    /**
     * Read from the "modfyt" extra. The code branches on "1" to "5"; any other value, including
     * null, requests the bank-update code and ignores entered codes.
     */
    private String flag;//1.修改支付密码 2.绑定银行卡

    /**
     * Set only for flag "1" and sent together with the entered code in SetPaymentPasswordRequest.
     */
    private String password;

    /**
     * This field and the three below are filled from extras only when flag is "2".
     */
    private String establishRegion;//开户地区
    private String peoplename;//户主姓名
    private String number;//银行卡号
    private String bank;//银行
    /**
     * Kept so returnSubmissionBankInfo and onDestroy can cancel a running countdown; each call to
     * startCountDownTime replaces it.
     */
    private CountDownTimer timer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bank_safety_verify;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        setTitle("验证码");
        flag = getIntent().getStringExtra("modfyt");

        if (NumberUtil.isMobileNum(getLoginName())) {
            String phone = getLoginName();
            // Keeps the first three characters and everything from index 7 on, so "13812345678"
            // becomes "138****5678".
            String phones = phone.substring(0, 3) + "****" + phone.substring(7, phone.length());
            tvPhone.setText(phones);
            // No code is requested at start if the login name fails the mobile check, and the user
            // must tap the button instead.
            if ("1".equals(flag)){
                mPresenter.getModiftVerifyCode(new UpdateCodeRequest("", getLoginName()));
            }else if ("5".equals(flag)){
                mPresenter.getBankDelCode();
            }else {
                mPresenter.getBankUpdataVerifyCode();
            }
        }
        // The extras are read whether or not the phone check passed.
        if ("1".equals(flag)) {
            password = getIntent().getStringExtra("password");
        } else if ("2".equals(flag)) {
            establishRegion = getIntent().getStringExtra("establishRegion");
            peoplename = getIntent().getStringExtra("peoplename");
            number = getIntent().getStringExtra("number");
            bank = getIntent().getStringExtra("bank");
        }

        resetTxtVerify.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String verify = s.toString();
                // This runs on every edit but acts only at exactly 4 characters, so typing a fifth
                // does nothing, and deleting back to four fires again.
                if (verify.length() == 4) {
                    if ("1".equals(flag)) {
                        // Flag "1" stays open and waits for returnSubmissionBankInfo to close it.
                        mPresenter.getModiftPayment(new SetPaymentPasswordRequest(verify, password));
                    } else if("2".equals(flag)){
                        // Flags "2" to "5" hand the code to whatever subscribes to the tag and
                        // close without any server check here.
                        RxBus.getInstance().post("YANZHENGMA_ADDBANK", verify);
                        finish();
                    }else if("3".equals(flag)){
                        RxBus.getInstance().post("YANZHENGMA_CHECKBANK", verify);
                        finish();
                    }else if("4".equals(flag)){
                        RxBus.getInstance().post("YANZHENGMA_MORENCARD", verify);
                        finish();
                    }else if("5".equals(flag)){
                        RxBus.getInstance().post("YANZHENGMA_BANKCARD_DELETE", verify);
                        finish();
                    }

                }
            }
        });
    }

    //修改支付密码成功的回调
    @Override
    public void returnSubmissionBankInfo() {
        RxBus.getInstance().post("PAYMENT_MODIFY","");
        // Defaults to 0 when the extra is absent, so SAVE_BANK_CONSIGNATION is posted only when
        // the caller passed 1.
        int saveBank = getIntent().getIntExtra("needSaveBank", 0);
        if (saveBank == 1){//需要保留银行卡号
            RxBus.getInstance().post("SAVE_BANK_CONSIGNATION","");
        }
        // The countdown is cancelled before finishing so that its ticks stop touching the button.
        if (timer != null) {
            timer.cancel();
        }
        finish();
    }


    @Override
    public void returnBankVerifyCode() {
        startCountDownTime(30);
    }


    @OnClick(R.id.btn_next_step)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next_step:
                // Mirrors the branching in initView, so a resend asks for the same kind of code as
                // the first request.
                if ("1".equals(flag)){
                    mPresenter.getModiftVerifyCode(new UpdateCodeRequest("", getLoginName()));
                }else if ("5".equals(flag)){
                    mPresenter.getBankDelCode();
                }else {
                    mPresenter.getBankUpdataVerifyCode();
                }
                break;

        }
    }

    /**
     * 再次获取验证按钮倒计时
     *
     * @param second 倒计时的时间，单位为秒
     */

    public void startCountDownTime(long second) {
        // Clicks stay blocked until onFinish restores them.
        btnNextStep.setClickable(false);
         // For 30 the timer runs 30000 ms with one tick per 1000 ms.
         timer = new CountDownTimer(second * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division rounds down, so 29500 ms left shows as 29.
                btnNextStep.setText((millisUntilFinished / 1000) + "秒后重发");
            }

            @Override
            public void onFinish() {
                // Guards against the button being gone when the timer ends.
                if (btnNextStep != null) {
                    btnNextStep.setClickable(true);
                    btnNextStep.setText("获取验证码");
                }
            }
        };
        timer.start();

    }

    @Override
    protected void onDestroy() {
        // Stops the ticks once the screen is destroyed.
        if (timer!=null){
            timer.cancel();
        }
        super.onDestroy();
    }
}
