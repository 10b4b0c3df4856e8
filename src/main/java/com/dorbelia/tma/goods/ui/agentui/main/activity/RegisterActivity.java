/*
 * Registers a driver account in three server calls: a verification code is requested for the
 * mobile number, registerUser sends the number, password and code, and on success the same number
 * and password log in at once. The number and password are copied into mPhoneNumber and mPassword
 * when buttons are clicked, and register and login read them later from their callbacks, so both
 * must be set before register runs. The password is screened twice: when its field loses focus
 * (not equal to the number, plus a server check) and again, with checkbox, number, code and
 * repeat, on the register click. After login the credentials and user type go to SPUtils and the
 * first wizard step opens.
 */
package com.dorbelia.tma.goods.ui.agentui.main.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrovio.base.BaseActivity;
import com.belrovio.basebean.BaseResposeBean;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.belrovio.util.NumberUtil;
import com.belrovio.util.SPUtils;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.driver.requestbean.CheckLoginPasswordRequest;
import com.dorbelia.tma.goods.bean.driver.responsebean.CheckLoginPasswordResponse;
import com.dorbelia.tma.goods.bean.ref.requestbean.GetCodeRequest;
import com.dorbelia.tma.goods.bean.ref.requestbean.LoginRequest;
import com.dorbelia.tma.goods.bean.ref.requestbean.RegisterUserRequest;
import com.dorbelia.tma.goods.bean.ref.responsebean.LoginResponse;
import com.dorbelia.tma.goods.ui.agentui.main.activity.authentication.driver.DriverCompleteInfoActvity1;
import com.dorbelia.tma.goods.ui.dirverui.main.activity.HtmlActivity;

/**
 * 司机注册: the driver's sibling of JJRRegisterActivity. The mobile number is the login name. After
 * register/registerUser the new account logs in and the onboarding wizard
 * (DriverCompleteInfoActvity1...) starts; its last step logs in automatically.
 */
public class RegisterActivity extends BaseActivity {
    @BindView(R.id.et_phone_number)
    EditText mEtPhoneNumber;
    @BindView(R.id.et_verify_code)
    EditText mEtVerifyCode;
    @BindView(R.id.tv_verify_code)
    TextView mTvVerifyCode;
    @BindView(R.id.et_password1)
    EditText mEtPassword;
    @BindView(R.id.et_password2)
    EditText mEtPassword2;
    @BindView(R.id.cb_rule)
    CheckBox mCbRule;
    @BindView(R.id.sale_rual)
    TextView mSaleRual;
    @BindView(R.id.tv_version_code)
    TextView mTvVersionCode;

    /**
     * Trimmed number, refreshed from the input on every click in onClick; register sends it, and
     * login sends it and stores it as the login name.
     */
    private String mPhoneNumber;
    /**
     * Set only on the register click and, unlike the number, not trimmed; login reuses it so the
     * account logs in with exactly what was registered.
     */
    private String mPassword;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle("司机注册");
        try {
            // The version name comes from this package's own PackageInfo; NameNotFoundException is
            // only logged, and the label then keeps its layout text.
            PackageInfo packInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            mTvVersionCode.setText("当前版本号：" + packInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        initXieYi();
        // Called once before the watcher is attached so the button starts in the right state, e.g.
        // grey and not clickable for an empty field.
        enableCodeBtn();
        mEtPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Re-evaluated on every edit, so deleting one digit from an 11-character number
                // greys the button again.
                enableCodeBtn();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mEtPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String password = mEtPassword.getText().toString().trim();
                // Runs only when the field loses focus while holding text; gaining focus or an
                // empty field does nothing.
                if (hasFocus || TextUtils.isEmpty(password)) {
                    return;
                }
                // Compares with the number as typed now, not with mPhoneNumber, which is refreshed
                // only on a click.
                if (TextUtils.equals(mEtPhoneNumber.getText().toString().trim(), password)) {
                    CommonUtil.showSingleToast("密码不可与登录名相同!");
                    mEtPassword.setText("");
                    return;
                }
                // Shorter passwords are not sent to the server here; the length rule is enforced
                // by the register click instead.
                if (password.length() >= 6) {
                    ApiRef.getDefault().checkLoginPassword(CommonUtil.getRequestBody(new CheckLoginPasswordRequest(password)))
                            .compose(RxSchedulers.io_main())
                            .subscribe(new RxSubscriber<CheckLoginPasswordResponse>(mContext) {
                                @Override
                                protected void _onNext(CheckLoginPasswordResponse response) {
                                    // A false data flag means the server rejected the password;
                                    // clearing the field makes the register click fail its length
                                    // check until a new one is typed.
                                    if (!response.isData()) {
                                        CommonUtil.showSingleToast("密码请不要输入六位相同或连续数字!");
                                        mEtPassword.setText("");
                                    }
                                }
                            });
                }
            }
        });
    }

    private void initXieYi() {
        String str1 = "我已阅读并同意";
        String str2 = "软件许可及服务协议，";
        String str3 = "隐私政策";
        // The spans are placed by string length: the first text has 7 characters and the second
        // 10, so the licence link covers 7 to 17 (its trailing comma included) and the privacy
        // link 17 to 21.
        SpannableString spannableInfo = new SpannableString(str1 + str2 + str3);
        spannableInfo.setSpan(pageSpan("rual_page"), str1.length(), str1.length() + str2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableInfo.setSpan(pageSpan("rual_page3"), str1.length() + str2.length(), spannableInfo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A transparent highlight keeps a tapped link from leaving a coloured background.
        mSaleRual.setHighlightColor(Color.TRANSPARENT);
        mSaleRual.setText(spannableInfo);
        // Without LinkMovementMethod the ClickableSpans would be drawn but would not react to
        // taps.
        mSaleRual.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Each span opens HtmlActivity with its page key as the extra "HTML_PAGE" and draws in a fixed
     * link colour without underline.
     */
    private ClickableSpan pageSpan(final String page) {
        return new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#6495fe"));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(mContext, HtmlActivity.class);
                intent.putExtra("HTML_PAGE", page);
                startActivity(intent);
            }
        };
    }

    /**
     * The code button takes clicks only for an 11-digit number.
     */
    private void enableCodeBtn() {
        // Only the length is checked, so any 11 or more characters enable the button; the real
        // mobile check is NumberUtil.isMobileNum on click.
        boolean ready = mEtPhoneNumber.getText().toString().trim().length() >= 11;
        mTvVerifyCode.setClickable(ready);
        mTvVerifyCode.setBackgroundResource(ready ? R.drawable.register : R.drawable.register_gry);
        mTvVerifyCode.setTextColor(getResources().getColor(ready ? R.color.main_blue : R.color.color_999));
    }

    @OnClick({R.id.tv_verify_code, R.id.tv_register, R.id.tv_to_login})
    public void onClick(View view) {
        // Read before the switch, so every branch, even tv_to_login, refreshes mPhoneNumber.
        mPhoneNumber = mEtPhoneNumber.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_to_login:
                // Closes this screen and returns to the one below it in the back stack.
                finish();
                break;
            case R.id.tv_verify_code:
                if (!NumberUtil.isMobileNum(mPhoneNumber)) {
                    CommonUtil.showSingleToast("请输入正确的手机号！！");
                    return;
                }
                ApiRef.getDefault().registerCode(CommonUtil.getRequestBody(new GetCodeRequest(mPhoneNumber)))
                        .compose(RxSchedulers.io_main())
                        .subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
                            @Override
                            protected void _onNext(BaseResposeBean baseResposeBean) {
                                CommonUtil.showSingleToast("验证码发送成功");
                                // Starts a 30-second countdown on the code button, passing the
                                // grey and the normal drawable for the two states.
                                CommonUtil.startCountDownTime(30L, mTvVerifyCode, R.drawable.register_gry, R.drawable.register);
                            }
                        });
                break;
            case R.id.tv_register:
                String code = mEtVerifyCode.getText().toString().trim();
                mPassword = mEtPassword.getText().toString();
                String password2 = mEtPassword2.getText().toString();
                // Checks run in this order and only the first failure shows a toast; e.g. an
                // unticked box is reported even when every field is empty.
                if (!mCbRule.isChecked()) {
                    CommonUtil.showSingleToast("请同意并勾选协议和隐私政策");
                } else if (!NumberUtil.isMobileNum(mPhoneNumber)) {
                    CommonUtil.showSingleToast("请输入正确的手机号！！");
                } else if (TextUtils.isEmpty(code)) {
                    CommonUtil.showSingleToast("验证码不能为空！");
                } else if (mPassword.length() <= 5) {
                    CommonUtil.showSingleToast("密码的长度至少6位");
                } else if (!mPassword.equals(password2)) {
                    CommonUtil.showSingleToast("两次密码输入不一致");
                } else {
                    register(code);
                }
                break;
        }
    }

    private void register(String code) {
        // login is called only from _onNext, so a failed registration never logs in.
        ApiRef.getDefault().registerUser(CommonUtil.getRequestBody(new RegisterUserRequest(mPhoneNumber, mPassword, code)))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
                    @Override
                    protected void _onNext(BaseResposeBean baseResposeBean) {
                        login();
                    }
                });
    }

    private void login() {
        ApiRef.getDefault().login(CommonUtil.getRequestBody(LoginRequest.passwordlogin(mPhoneNumber, mPassword)))
                .compose(RxSchedulers.<LoginResponse>io_main())
                .subscribe(new RxSubscriber<LoginResponse>(mContext, true) {
                    @Override
                    protected void _onNext(LoginResponse loginResponse) {
                        // Stored before the wizard opens; SMSLoginFragment later prefills its
                        // number from LOGIN_NAME.
                        SPUtils.put("LOGIN_NAME", mPhoneNumber);
                        SPUtils.put("PASSWORD", mPassword);
                        SPUtils.put("USER_TYPE", "GR");
                        SPUtils.put("firstRegister", true);
                        startActivity(DriverCompleteInfoActvity1.class);
                        // Finishing means Back from the wizard does not return to the filled-in
                        // register form.
                        finish();
                    }
                });
    }
}
