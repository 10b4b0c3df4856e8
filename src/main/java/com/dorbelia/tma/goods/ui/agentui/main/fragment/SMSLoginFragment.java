/*
 * Logs in with a mobile number and a one-time code in two user actions: the code button sends a
 * code to the number, and the login button sends number and code. The field phone is refreshed
 * from the input on every click and read later by login's callback, which passes the first role of
 * the response and the number to LoginEngine. The number field is prefilled from the stored
 * LOGIN_NAME when it is a valid mobile number, and the agreement box must be ticked before login.
 */
package com.dorbelia.tma.goods.ui.agentui.main.fragment;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrovio.base.BaseActivity;
import com.belrovio.base.BaseFragment;
import com.belrovio.basebean.BaseResposeBean;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.belrovio.util.NumberUtil;
import com.belrovio.util.SPUtils;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.ref.requestbean.GetCodeRequest;
import com.dorbelia.tma.goods.bean.ref.requestbean.LoginRequest;
import com.dorbelia.tma.goods.bean.ref.responsebean.LoginResponse;
import com.dorbelia.tma.goods.ui.dirverui.main.activity.HtmlActivity;
import com.dorbelia.tma.goods.utils.LoginEngine;

/**
 * 验证码登录: the second tab of LoginActivity. The code is sent by sendMessage/loginCode to the
 * mobile number, and the number with the code logs in; the first role returned goes to
 * LoginEngine, like the password tab.
 */
public class SMSLoginFragment extends BaseFragment {
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.et_verify_code)
    EditText etVerifyCode;
    @BindView(R.id.tv_verify_code)
    TextView tvVerifyCode;
    @BindView(R.id.cb_rule)
    CheckBox mCbRule;
    @BindView(R.id.tv_rule)
    TextView mTvRule;
    @BindView(R.id.tv_version_code)
    TextView tvVersionCode;

    /**
     * Set on every click in onViewClicked; login and its callback read it, so it always holds the
     * number of the latest click.
     */
    private String phone;

    @Override
    protected int getLayoutResource(LayoutInflater inflater) {
        return R.layout.fragment_sms_login;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        // RegisterActivity writes LOGIN_NAME after a register; a stored value that fails
        // isMobileNum is not shown, leaving the field empty.
        String loginName = (String) SPUtils.get("LOGIN_NAME", "");
        if (NumberUtil.isMobileNum(loginName)) {
            etPhoneNumber.setText(loginName);
        }
        initXieYi();
        try {
            // Goes through mContext, the fragment's host, to read this package's version name; a
            // lookup failure is only logged.
            PackageInfo packInfo = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
            tvVersionCode.setText("当前版本号：" + packInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * The same two agreements as the password tab, each opening its page in HtmlActivity.
     */
    private void initXieYi() {
        String agree = "我已阅读并同意";
        String licence = "软件许可及服务协议，";
        String privacy = "隐私政策";
        SpannableString text = new SpannableString(agree + licence + privacy);
        // Same ranges as the password tab: 7 characters of lead text, so the licence link covers 7
        // to 17 and the privacy link 17 to 21.
        text.setSpan(pageSpan("rual_page"), agree.length(), agree.length() + licence.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(pageSpan("rual_page3"), agree.length() + licence.length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvRule.setHighlightColor(Color.TRANSPARENT);
        mTvRule.setText(text);
        // LinkMovementMethod makes the spans clickable; the transparent highlight set just before
        // hides the tap background.
        mTvRule.setMovementMethod(LinkMovementMethod.getInstance());
    }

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

    @OnClick({R.id.tv_verify_code, R.id.tv_login})
    public void onViewClicked(View view) {
        phone = etPhoneNumber.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_verify_code:
                // Only the code button checks the mobile format; the login button checks only that
                // the number is not empty.
                if (!NumberUtil.isMobileNum(phone)) {
                    CommonUtil.showSingleToast("请输入正确的手机号！！");
                    return;
                }
                ApiRef.getDefault().loginCode(CommonUtil.getRequestBody(new GetCodeRequest(phone)))
                        .compose(RxSchedulers.io_main())
                        .subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
                            @Override
                            protected void _onNext(BaseResposeBean baseResposeBean) {
                                CommonUtil.showSingleToast("验证码发送成功");
                                // Starts a 60-second countdown on the code button with its grey
                                // and normal drawables.
                                CommonUtil.startCountDownTime(60L, tvVerifyCode, R.drawable.register_gry, R.drawable.register);
                            }
                        });
                break;
            case R.id.tv_login:
                // Stored as soon as the button is tapped, before the checks below, so it is saved
                // even when one of them stops the login.
                SPUtils.put("login_type", "SMS_LOGIN");
                String code = etVerifyCode.getText().toString().trim();
                // Number, code and agreement are checked in this order; only the first failure
                // shows its toast.
                if (TextUtils.isEmpty(phone)) {
                    CommonUtil.showSingleToast("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    CommonUtil.showSingleToast("请输入验证码");
                    return;
                }
                if (!mCbRule.isChecked()) {
                    CommonUtil.showSingleToast("请同意并勾选协议和隐私政策");
                    return;
                }
                login(code);
                break;
        }
    }

    private void login(String code) {
        // LoginRequest.smslogin builds the body from phone and the code passed in from the click.
        ApiRef.getDefault().login(CommonUtil.getRequestBody(LoginRequest.smslogin(phone, code)))
                .compose(RxSchedulers.<LoginResponse>io_main())
                .subscribe(new RxSubscriber<LoginResponse>(mContext, true) {
                    @Override
                    protected void _onNext(LoginResponse loginResponse) {
                        // No password is kept for a code login.
                        SPUtils.put("PASSWORD", "");
                        // Only the first role of the response goes to LoginEngine, with the
                        // number; the cast requires the host context to be a BaseActivity.
                        new LoginEngine().login((BaseActivity) mContext, loginResponse.getData().getRoles().get(0), phone);
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }
}
