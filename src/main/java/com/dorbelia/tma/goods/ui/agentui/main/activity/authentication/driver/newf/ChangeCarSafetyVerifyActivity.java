/*
 * Checks the logged-in user's phone with an SMS code and opens ChangeCarInfoActivity when the
 * server accepts it. initView masks the number and sends a code right away if the login name is a
 * mobile number. Typing four characters submits the code, and the button requests a new one. The
 * shared timer keeps that button unclickable for 30 seconds after each send or submission and
 * shows the seconds left.
 */
package com.dorbelia.tma.goods.ui.agentui.main.activity.authentication.driver.newf;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrovio.base.BaseActivity;
import com.belrovio.basebean.BaseResposeBean;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.belrovio.util.NumberUtil;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.driver.requestbean.SendCodeMessageRequest;
import com.dorbelia.tma.goods.bean.driver.requestbean.VerifyCodeRequest;
import com.dorbelia.tma.goods.bean.driver.responsebean.VerifyCodeResponse;
import com.dorbelia.tma.goods.widget.VerifyEditView;

public class ChangeCarSafetyVerifyActivity extends BaseActivity {

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.reset_txt_verify)
    VerifyEditView resetTxtVerify;
    @BindView(R.id.btn_next_step)
    Button btnNextStep;

    /**
     * Only the latest timer runs: a new countdown cancels the one before, and onDestroy cancels
     * the last.
     */
    private CountDownTimer timer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bank_safety_verify;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        setTitle("验证码");

        // Masks the login name by keeping the first three characters and everything from index 7,
        // so "13812345678" shows as "138****5678". Any other login name sends no code and leaves
        // the number blank.
        if (NumberUtil.isMobileNum(getLoginName())) {
            String string = getLoginName();
            String substring = string.substring(0, 3) + "****" + string.substring(7, string.length());
            tvPhone.setText(substring);
            getCodeMessage();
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
                // Only a length of exactly 4 submits, and every edit that lands on four characters
                // submits again. Each submission also restarts the 30-second resend lock.
                if (verify.length() == 4) {
                    startCountDownTime(30);
                    ApiRef.getDefault().verifyCode(CommonUtil.getRequestBody(new VerifyCodeRequest(getLoginName(), "0", verify)))
                            .compose(RxSchedulers.io_main())
                            .subscribe(new RxSubscriber<VerifyCodeResponse>(mContext) {
                                @Override
                                protected void _onNext(VerifyCodeResponse baseResposeBean) {
                                    // A true result opens the car info screen and false shows a
                                    // retry toast; a null response does nothing.
                                    if (baseResposeBean != null) {
                                        if (baseResposeBean.getData()) {
                                            Intent intent = new Intent(mContext, ChangeCarInfoActivity.class);
                                            startActivity(intent);
                                        } else {
                                            CommonUtil.showSingleToast("验证码有误，请重新输入");
                                        }

                                    }
                                }
                            });
                }
            }
        });
    }

    // 发送验证码
    private void getCodeMessage() {
        ApiRef.getDefault().sendCodeMessage(CommonUtil.getRequestBody(new SendCodeMessageRequest(getLoginName(), "0")))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
                    @Override
                    protected void _onNext(BaseResposeBean baseResposeBean) {
                        CommonUtil.showSingleToast("短信发送成功");
                        // The resend lock starts only after the server confirms the SMS was sent.
                        startCountDownTime(30);
                    }
                });
    }

    @OnClick(R.id.btn_next_step)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next_step:
                getCodeMessage();
                break;
        }
    }

    /**
     * The time is in seconds and is turned into milliseconds with one-second ticks. The null
     * checks stop a late tick from touching a view that has already been released.
     */
    public void startCountDownTime(long time) {
        btnNextStep.setClickable(false);
        if (timer != null) {
            timer.cancel();
        }

        timer = new CountDownTimer(time * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (btnNextStep != null)
                    btnNextStep.setText(millisUntilFinished / 1000 + "秒后重发");
            }

            @Override
            public void onFinish() {
                if (btnNextStep != null) {
                    btnNextStep.setClickable(true);
                    btnNextStep.setText("获取验证码");
                }
            }
        };
        timer.start();
    }

    /**
     * Cancelling first stops ticks from arriving after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
