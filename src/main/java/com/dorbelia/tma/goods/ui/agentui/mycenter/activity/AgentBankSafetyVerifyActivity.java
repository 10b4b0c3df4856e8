/*
 * Confirms a bank or payment action with an SMS code sent to the stored mobile. initView reads the
 * purpose and its extras, shows the masked number and asks the presenter for a code. When
 * returnBankVerifyCode is called, a 30-second countdown locks the resend button. Typing the fourth
 * digit triggers the action: purpose "1" passes the code and password to the presenter, while the
 * other purposes post the code on RxBus and close the screen. The timer field is shared by the
 * countdown, returnSubmissionBankInfo and onDestroy.
 */
package com.dorbelia.tma.goods.ui.agentui.mycenter.activity;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrovio.base.BaseActivity;
import com.belrovio.baserx.RxBus;
import com.belrovio.util.CommonUtil;
import com.belrovio.util.NumberUtil;
import com.belrovio.util.SPUtils;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.bean.driver.requestbean.SetPaymentPasswordRequest;
import com.dorbelia.tma.goods.ui.agentui.mycenter.contract.AngetMyBankContract;
import com.dorbelia.tma.goods.ui.agentui.mycenter.model.AngetMyBankMoedel;
import com.dorbelia.tma.goods.ui.agentui.mycenter.presenter.AngetMyBankPresenter;
import com.dorbelia.tma.goods.widget.VerifyEditView;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Sends an SMS code to the stored mobile and, once 4 digits are typed, acts according to the
 * "modfyt" purpose: "1" changes the payment password, "2" adds a card, "3" verifies a card, "4" sets
 * the default card and "5" deletes a card.
 */
public class AgentBankSafetyVerifyActivity extends BaseActivity<AngetMyBankPresenter,AngetMyBankMoedel> implements AngetMyBankContract.View{

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.reset_txt_verify)
    VerifyEditView resetTxtVerify;
    @BindView(R.id.btn_next_step)
    Button btnNextStep;

    private String mobile;
    /**
     * Value of the "modfyt" extra; it chooses which code request is sent and what a complete code
     * does.
     */
    private String purpose;
    /**
     * Filled only when purpose is "1", and sent with the code to change the payment password.
     */
    private String password;
    private String establishRegion;
    private String peoplename;
    private String number;
    private String bank;
    private String bankIdentityCard;

    /**
     * Null until returnBankVerifyCode starts a countdown, then replaced on each resend.
     */
    private CountDownTimer timer;
    @Override
    public int getLayoutId() {
        return R.layout.activity_bank_safety_verify;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this,mModel);
    }

    @Override
    public void initView() {
        setTitle("验证码");
        purpose = getIntent().getStringExtra("modfyt");
        mobile = (String) SPUtils.get("USER_MOBILE", "");
        // With no stored mobile the method returns before the text watcher is added, so no code is
        // requested and typing does nothing.
        if (TextUtils.isEmpty(mobile)) {
            CommonUtil.showSingleToast("数据异常，请联系客服");
            return;
        }
        // The code is requested only inside this check, so a stored value that fails isMobileNum
        // shows no number and sends no request.
        if (NumberUtil.isMobileNum(mobile)) {
            // Keeps the first three characters and everything from index 7, with four asterisks in
            // between; an 11-digit number shows its first 3 and last 4 digits.
            String mobileNum = mobile.substring(0, 3) + "****" + mobile.substring(7, mobile.length());
            tvPhone.setText(mobileNum);
            // Deleting a card uses its own code request. Every other purpose uses the update request.
            if ("5".equals(purpose)) {
                mPresenter.getBankDelCode();
            } else {
                mPresenter.getBankUpdataVerifyCode();
            }
        }
        if ("1".equals(purpose)) {
            password = getIntent().getStringExtra("password");
        } else if ("2".equals(purpose)) {
            establishRegion = getIntent().getStringExtra("establishRegion");
            peoplename = getIntent().getStringExtra("peoplename");
            number = getIntent().getStringExtra("number");
            bank = getIntent().getStringExtra("bank");
            bankIdentityCard = getIntent().getStringExtra("bankIdentityCard");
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
                final String verifyCode = s.toString();
                // Acts each time the text length becomes exactly 4; shorter or longer input is
                // ignored.
                if (verifyCode.length() == 4) {
                    if ("1".equals(purpose)) {
                        // Unlike the other purposes, this one does not close the screen here;
                        // closing happens in returnSubmissionBankInfo.
                        mPresenter.getModiftPayment(new SetPaymentPasswordRequest(verifyCode, password));
                    } else if ("2".equals(purpose)) {// 新增加银行卡信息
                        // For purpose "2" the code is posted only when userType is "JJR". Otherwise
                        // the screen stays open.
                        if ("JJR".equals(userType)) {
                            RxBus.getInstance().post("J_YANZHENGMA_ADDBANK", verifyCode);
                            finish();
                        }
                    } else if ("3".equals(purpose)) {// 验证银行卡信息
                        // The code is passed on under a tag for this purpose and the screen
                        // closes; the card action itself is not carried out here.
                        RxBus.getInstance().post("J_YANZHENGMA_CHECKBANK", verifyCode);
                        finish();
                    } else if ("4".equals(purpose)) {// 设置默认银行卡
                        RxBus.getInstance().post("J_YANZHENGMA_MORENCARD", verifyCode);
                        finish();
                    } else if ("5".equals(purpose)){
                        RxBus.getInstance().post("J_YANZHENGMA_BANKCARD_DELETE", verifyCode);
                        finish();
                    }
                }
            }
        });
    }

    @Override
    public void returnSubmissionBankInfo() {
        // 关闭界面
        RxBus.getInstance().post("PAYMENT_MODIFY", "");
        // SAVE_BANK_CONSIGNATION is posted only when the caller passed needSaveBank = 1; a missing
        // extra reads as 0.
        if (getIntent().getIntExtra("needSaveBank",0) == 1) {
            RxBus.getInstance().post("SAVE_BANK_CONSIGNATION", "");
        }
        // Stops the countdown before closing so it no longer updates the button.
        timer.cancel();
        finish();
    }

    @Override
    public void returnBankVerifyCode() {
        // The resend button stays locked for 30 seconds.
        startCountDownTime(30);
    }


    @OnClick(R.id.btn_next_step)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next_step:
                // Resending follows the same purpose split as the first request in initView.
                if ("5".equals(purpose)) {
                    mPresenter.getBankDelCode();
                } else {
                    mPresenter.getBankUpdataVerifyCode();
                }
                break;
        }
    }

    /**
     * time is in seconds: with 30 the timer runs 30000 ms and ticks once a second, showing the
     * remaining whole seconds on the button until onFinish restores it.
     */
    public void startCountDownTime(long time) {
        //设置不可点击
        btnNextStep.setClickable(false);
        timer = new CountDownTimer(time * 1000, 1000) {  //设置间隔时间为1000毫秒

            @Override
            public void onTick(long millisUntilFinished) {
                //每隔1s执行一次
                btnNextStep.setText(millisUntilFinished / 1000 + "秒后重发");
            }

            @Override
            public void onFinish() {
                if (btnNextStep != null) {//判断是否还在当前页面
                    btnNextStep.setClickable(true);//设置可点击
                    btnNextStep.setText("获取验证码");
                }
            }
        }.start();//开启计时器
    }

    @Override
    protected void onDestroy() {
        // Stops the ticks once the screen is destroyed.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
