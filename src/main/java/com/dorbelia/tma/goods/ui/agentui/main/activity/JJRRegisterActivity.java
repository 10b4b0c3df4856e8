/*
 * Runs the screen where an agent (JJR) creates an account. The user enters a phone number, an SMS
 * code, the password twice, a login name and an agent name. On a register tap the form is copied
 * into fields and validated, then sent with registerJJR. On success the same login name and
 * password are used to log in, the credentials are saved to SPUtils, and AgentMainActivity opens.
 * Along the way, the code button is enabled only once the phone field is long enough, and the
 * first password is checked when it loses focus.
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
import android.widget.ImageView;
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
import com.dorbelia.tma.goods.bean.ref.requestbean.RegisterJJRRequest;
import com.dorbelia.tma.goods.bean.ref.responsebean.LoginResponse;
import com.dorbelia.tma.goods.ui.agentui.AgentMainActivity;
import com.dorbelia.tma.goods.ui.dirverui.main.activity.HtmlActivity;

import rx.Observable;

/**
 * Its view fields are assigned by the JJRRegisterActivity_ViewBinding constructor and set back to
 * null by its unbind.
 */
public class JJRRegisterActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_phone_number)
    EditText mEtPhoneNumber;
    @BindView(R.id.et_verify_code)
    EditText mEtVerifyCode;
    @BindView(R.id.tv_verify_code)
    TextView mTvVerifyCode;
    @BindView(R.id.et_password1)
    EditText mEtPassword;

    @BindView(R.id.et_password2)
    EditText et_password2;
    @BindView(R.id.et_jjr_name)
    EditText et_jjr_name;
    @BindView(R.id.et_jjr_login_name)
    EditText et_jjr_login_name;

    @BindView(R.id.cb_rule)
    CheckBox mCbRule;
    @BindView(R.id.sale_rual)
    TextView mSaleRual;
    @BindView(R.id.tv_version_code)
    TextView mTvVersionCode;
    /**
     * Snapshots of the form text, taken untrimmed in onClick; queryRegister and login read these
     * copies, so edits made after the register tap do not reach either request.
     */
    private String mCode;
    private String mPassword;
    private String mPhoneNumber;
    /**
     * Placeholder that initView replaces with the installed package's versionName before it is
     * shown.
     */
    private String verName = "1.0.1";


    private String jjr_name;
    private String jjr_login_name;
    private String mPassword2;


    @Override
    public int getLayoutId() {
        return R.layout.activity_register_jjr;
    }

    @Override
    public void initPresenter() {

    }

    /**
     * enableCodeBtn runs once here as well as from the text watcher, so the code button starts
     * grey while the phone field is still empty.
     */
    @Override
    public void initView() {
        mTvTitle.setText("经纪人创建账号");
        PackageManager packageManager = getPackageManager();
        PackageInfo packInfo = null;
        try {
            packInfo = packageManager.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        verName = packInfo.versionName;

        initXieYi();
        mTvVersionCode.setText("当前版本号：" + verName);
        enableCodeBtn();
        initTextChangeListener();
        initFocusChangeListener();

    }

    /**
     * Builds one SpannableString from four pieces and gives each piece its own ClickableSpan; each
     * range is found by adding up the lengths before it. With the current text the pieces are 7,
     * 18, 5 and 6 characters long, so the spans cover [0,7), [7,25), [25,30) and [30,36); changing
     * one string moves the later ranges with it.
     */
    private void initXieYi() {

        String str1 = "我已阅读并同意";
        String str2 = "《云帆物流平台软件许可及服务协议》，";
        String str3 = "隐私政策，";
        String str4 = "经纪人承诺函";

        SpannableString spannableInfo = new SpannableString(str1 + str2 + str3 + str4);

        // Grey lead-in span that flips the checkbox, so a tap on the words works like a tap on the
        // box.
        ClickableSpan spanStr1 = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#9B9B9B"));
                ds.setUnderlineText(false); //去掉下划线
            }

            @Override
            public void onClick(View view) {
                if (mCbRule.isChecked()) {
                    mCbRule.setChecked(false);
                } else {
                    mCbRule.setChecked(true);
                }
            }
        };
        spannableInfo.setSpan(spanStr1, 0, str1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        // Each blue span opens HtmlActivity, and the HTML_PAGE extra picks the page it shows.
        ClickableSpan spanStr2 = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#6495fe"));
                ds.setUnderlineText(false); //去掉下划线
            }

            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("HTML_PAGE", "rual_page");
                intent.setClass(mContext, HtmlActivity.class);
                startActivity(intent);
            }
        };
        spannableInfo.setSpan(spanStr2, str1.length(), str1.length() + str2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan spanStr3 = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#6495fe"));
                ds.setUnderlineText(false); //去掉下划线
            }

            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("HTML_PAGE", "rual_page3");
                intent.setClass(mContext, HtmlActivity.class);
                startActivity(intent);
            }
        };
        spannableInfo.setSpan(spanStr3, str1.length() + str2.length(), str1.length() + str2.length() + str3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan spanStr4 = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#6495fe"));
                ds.setUnderlineText(false); //去掉下划线
            }

            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("HTML_PAGE", "rual_page7");
                intent.setClass(mContext, HtmlActivity.class);
                startActivity(intent);
            }
        };
        spannableInfo.setSpan(spanStr4, str1.length() + str2.length() + str3.length(), str1.length() + str2.length() + str3.length() + str4.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Transparent highlight hides the press tint, append adds after any text the layout
        // already has, and LinkMovementMethod is required for ClickableSpan.onClick to fire at
        // all.
        mSaleRual.setHighlightColor(Color.TRANSPARENT);
        mSaleRual.append(spannableInfo);
        mSaleRual.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Only the phone field is watched; the button state is worked out again on every text change.
     */
    private void initTextChangeListener() {
        mEtPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                enableCodeBtn();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Looks only at the trimmed length. Empty or under 11 characters makes the button grey and not
     * clickable; 11 or more turns it blue and clickable. For example, "1380013800" (10 characters)
     * stays disabled and one more digit enables it. The number's format is checked later in
     * onClick with NumberUtil.isMobileNum.
     */
    private void enableCodeBtn() {
        String phone = mEtPhoneNumber.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            mTvVerifyCode.setClickable(false);
            mTvVerifyCode.setBackgroundResource(R.drawable.register_gry);
            mTvVerifyCode.setTextColor(mContext.getResources().getColor(R.color.color_999));
        } else {
            if (phone.length() < 11) {
                mTvVerifyCode.setClickable(false);
                mTvVerifyCode.setBackgroundResource(R.drawable.register_gry);
                mTvVerifyCode.setTextColor(mContext.getResources().getColor(R.color.color_999));
            } else {
                mTvVerifyCode.setClickable(true);
                mTvVerifyCode.setBackgroundResource(R.drawable.register);
                mTvVerifyCode.setTextColor(mContext.getResources().getColor(R.color.main_blue));
            }
        }
    }


    /**
     * Runs only when the first password field loses focus. An empty field just shows a toast. A
     * password equal to the trimmed login name is cleared. Six characters or more are sent to
     * checkLoginPassword. Shorter input gets no server check, and conforInfo rejects it at submit
     * time.
     */
    private void initFocusChangeListener() {
        mEtPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (TextUtils.isEmpty(mEtPassword.getText().toString().trim())) {
                        CommonUtil.showSingleToast("密码不能为空");
                    } else {
                        if (TextUtils.equals(et_jjr_login_name.getText().toString().trim(), mEtPassword.getText().toString().trim())) {
                            CommonUtil.showSingleToast("密码不可与登录名相同!");
                            mEtPassword.setText("");
                            return;
                        }
                        if (mEtPassword.getText().toString().length() >= 6) {
                            // The untrimmed text is sent. The reply comes back on the main thread,
                            // possibly after the user has moved on. When isData() is false the
                            // field is cleared, whatever has been typed since.
                            ApiRef.getDefault().checkLoginPassword(CommonUtil.getRequestBody(new CheckLoginPasswordRequest(mEtPassword.getText().toString()))).compose(RxSchedulers.io_main())
                                    .subscribe(new RxSubscriber<CheckLoginPasswordResponse>(mContext) {
                                        @Override
                                        protected void _onNext(CheckLoginPasswordResponse checkLoginPasswordResponse) {
                                            if (!checkLoginPasswordResponse.isData()) {
                                                CommonUtil.showSingleToast("密码请不要输入六位相同或连续数字!");
                                                mEtPassword.setText("");
                                            }

                                        }
                                    });
                        }
                    }
                }
            }
        });

    }

    /**
     * All four bound views share this handler and are told apart by view id; back and "to login"
     * both just finish the activity.
     */
    @OnClick({R.id.iv_back, R.id.tv_verify_code, R.id.tv_register, R.id.tv_to_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_to_login:
                finish();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_register:
                // The fields must be copied before conforInfo, because validation and both
                // requests read the copies, not the EditTexts.
                mPhoneNumber = mEtPhoneNumber.getText().toString();
                mCode = mEtVerifyCode.getText().toString();
                mPassword = mEtPassword.getText().toString();
                mPassword2 = et_password2.getText().toString();
                jjr_name = et_jjr_name.getText().toString();
                jjr_login_name = et_jjr_login_name.getText().toString();
                if (conforInfo()) {
                    queryRegister();
                }
                break;
            case R.id.tv_verify_code:
                // The format check runs here, when the code is asked for; the length check alone
                // only enables the button.
                mPhoneNumber = mEtPhoneNumber.getText().toString();
                boolean numLegal = NumberUtil.isMobileNum(mPhoneNumber);
                if (numLegal) {
                    queryVerfyCode();
                } else {
                    CommonUtil.showSingleToast("请输入正确的手机号！！");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sets the device platform to 1 before sending. Login runs only from _onNext, so a failed
     * registration stays on this screen with the form as it was.
     */
    private void queryRegister() {
        RegisterJJRRequest registerUserRequest = new RegisterJJRRequest(jjr_name,jjr_login_name, mPhoneNumber, mPassword, mCode);
        registerUserRequest.getDeviceInfo().setPlatform(1);
        ApiRef.getDefault().registerJJR(CommonUtil.getRequestBody(registerUserRequest)).compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
                    @Override
                    protected void _onNext(BaseResposeBean baseResposeBean) {

                        login();
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    /**
     * Logs in with the login name, not the phone number, and with the password captured at the
     * register tap.
     */
    private void login() {
        Observable<LoginResponse> login = ApiRef.getDefault().login(CommonUtil.getRequestBody(LoginRequest.passwordlogin(jjr_login_name, mPassword)))
                .compose(RxSchedulers.<LoginResponse>io_main());

        login.subscribe(new RxSubscriber<LoginResponse>(mContext, true) {

            @Override
            protected void _onNext(LoginResponse baseResposeBean) {
                // Saves the login name, the password, the user type "JJR" and the firstRegister
                // flag before starting AgentMainActivity. finish() then takes this screen off the
                // back stack.
                SPUtils.put("LOGIN_NAME", jjr_login_name);
                SPUtils.put("PASSWORD", mPassword);
                SPUtils.put("USER_TYPE", "JJR");
                Intent intent = new Intent(mContext, AgentMainActivity.class);
                SPUtils.put("firstRegister",true);
                startActivity(intent);
                finish();
            }

            @Override
            protected void _onError(String message) {

            }
        });
    }

    /**
     * Checks run in a fixed order and stop at the first failure, which shows one toast and returns
     * false. The order is: rule checkbox, phone not empty, code not empty, both passwords not
     * empty, each at least 6 characters (length <= 5 fails, so "12345" is rejected and "123456"
     * passes), both passwords equal, login name not empty, login name different from the password
     * after trimming, agent name not empty. Here the phone is only checked for being empty.
     */
    private boolean conforInfo() {

        if (!mCbRule.isChecked()) {
            CommonUtil.showSingleToast("请同意并勾选协议和隐私政策");
            return false;
        }

        if (TextUtils.isEmpty(mPhoneNumber)) {
            CommonUtil.showSingleToast("手机号不能为空");
            return false;
        }

        if (TextUtils.isEmpty(mCode)) {
            CommonUtil.showSingleToast("验证码不能为空！");
            return false;
        }

        if (TextUtils.isEmpty(mPassword)) {
            CommonUtil.showSingleToast("密码不能为空");
            return false;
        }

        if (TextUtils.isEmpty(mPassword2)) {
            CommonUtil.showSingleToast("密码不能为空");
            return false;
        }

        if (mPassword.length() <= 5) {
            CommonUtil.showSingleToast("密码的长度至少6位");
            return false;
        }

        if (mPassword2.length() <= 5) {
            CommonUtil.showSingleToast("密码的长度至少6位");
            return false;
        }

        if (!mPassword.equals(mPassword2)) {
            CommonUtil.showSingleToast("两次密码输入不一致");
            return false;
        }

        if (TextUtils.isEmpty(jjr_login_name)) {
            CommonUtil.showSingleToast("登录名不能为空");
            return false;
        }
        // The login name comes after the password on the form, so the focus check may have
        // seen it empty.
        if (TextUtils.equals(jjr_login_name.trim(), mPassword.trim())) {
            CommonUtil.showSingleToast("密码不可与登录名相同!");
            return false;
        }
        if (TextUtils.isEmpty(jjr_name)) {
            CommonUtil.showSingleToast("经纪人名字不能为空");
            return false;
        }
        return true;
    }

    /**
     * Sends the current mPhoneNumber. On success it shows a toast and runs a 30-second countdown
     * on the code button, using the grey and normal backgrounds that enableCodeBtn also uses.
     */
    private void queryVerfyCode() {
        ApiRef.getDefault().registerCode(CommonUtil.getRequestBody(new GetCodeRequest(mPhoneNumber))).compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
                    @Override
                    protected void _onNext(BaseResposeBean baseResposeBean) {
                        CommonUtil.showSingleToast("验证码发送成功");
                        CommonUtil.startCountDownTime(30L, mTvVerifyCode, R.drawable.register_gry, R.drawable.register);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
