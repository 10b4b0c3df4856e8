/*
 * Lets the user set a new login password after a reset, using the phone number and code handed
 * over in the launching Intent. initView reads those extras, shows the installed version name and
 * attaches a focus listener that checks the first password field as soon as it loses focus, asking
 * the server whether the password is acceptable. The commit click checks that both fields are
 * filled and match, then sends phone number, password and code in one request and moves on to
 * LoginActivity on success.
 */
package com.dorbelia.tma.goods.ui.agentui.main.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belrovio.base.BaseActivity;
import com.belrovio.baseapp.ActivityManager;
import com.belrovio.basebean.BaseResposeBean;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.driver.requestbean.CheckLoginPasswordRequest;
import com.dorbelia.tma.goods.bean.driver.responsebean.CheckLoginPasswordResponse;
import com.dorbelia.tma.goods.bean.ref.requestbean.ResetPasswordRequest;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 设置新密码
 */
public class ResetPasswordActivity2 extends BaseActivity {

    @BindView(R.id.et_password1)
    EditText etPassword1;
    @BindView(R.id.et_password2)
    EditText etPassword2;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_version_code)
    TextView tvVersionCode;
    /**
     * Both values are read from the Intent extras "phoneNumber" and "code" in initView and are
     * only compared or sent back, never changed here.
     */
    private String phoneNumber;
    private String code;

    @Override
    public int getLayoutId() {
        return R.layout.activity_rest_password2;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle("设置密码");
        //接受传参
        code = getIntent().getStringExtra("code");
        phoneNumber = getIntent().getStringExtra("phoneNumber");
        initVersionCode();
        initFocusChangeListener();
    }

    private void initVersionCode() {
        // Reads versionName of this app's own package to label the screen, shown after the
        // "当前版本号：" prefix.
        PackageManager packageManager = mContext.getPackageManager();
        PackageInfo packInfo = null;
        try {
            packInfo = packageManager.getPackageInfo(mContext.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        tvVersionCode.setText("当前版本号：" + packInfo.versionName);

    }

    /**
     * 输入新密码获取焦点监听
     */
    private void initFocusChangeListener() {
        etPassword1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Checks run only when focus leaves the first field, so typing itself is never
                // interrupted; the second field has no such listener.
                if (!hasFocus) {
                    if (TextUtils.isEmpty(etPassword1.getText().toString().trim())) {
                        CommonUtil.showSingleToast("密码不能为空");
                    } else {
                        // The comparison uses the trimmed text, so the phone number with
                        // surrounding spaces is also rejected and the field is cleared.
                        if (TextUtils.equals(phoneNumber, etPassword1.getText().toString().trim())) {
                            CommonUtil.showSingleToast("密码不可与登录名相同!");
                            etPassword1.setText("");
                            return;
                        }
                        // Length is measured on the untrimmed text; inputs shorter than 6
                        // characters, such as "12345", skip the server check entirely and stay in
                        // the field.
                        if (etPassword1.getText().toString().length() >= 6) {
                            ApiRef.getDefault().checkLoginPassword(
                                    CommonUtil.getRequestBody(new CheckLoginPasswordRequest(etPassword1.getText().toString())))
                                    .compose(RxSchedulers.io_main())
                                    .subscribe(new RxSubscriber<CheckLoginPasswordResponse>(mContext) {
                                        @Override
                                        protected void _onNext(CheckLoginPasswordResponse checkLoginPasswordResponse) {
                                            // The server answers with a boolean in data; false
                                            // clears the field. The reply arrives asynchronously,
                                            // so the user may already be typing in the second
                                            // field when it is cleared.
                                            if (!checkLoginPasswordResponse.isData()) {
                                                CommonUtil.showSingleToast("密码请不要输入六位相同或连续数字!");
                                                etPassword1.setText("");
                                            }
                                        }
                                    });
                        }
                    }

                }
            }
        });
    }

    @OnClick({R.id.tv_commit})
    public void onViewClicked() {
        String password1 = etPassword1.getText().toString();
        String password2 = etPassword2.getText().toString();
        // The non-short-circuit | evaluates both emptiness checks, and either empty field stops
        // here. No trimming is applied, so spaces count as content.
        if (TextUtils.isEmpty(password1) | TextUtils.isEmpty(password2)) {
            CommonUtil.showSingleToast("请输入密码");
            return;
        }
        // Only exact equality passes; this path does not repeat the phone-number or server checks
        // from the focus listener.
        if (!password1.equals(password2)) {
            CommonUtil.showSingleToast("您输入的两次密码不一致");
            return;
        }

        ApiRef.getDefault()
                .setPassword(CommonUtil.getRequestBody(new ResetPasswordRequest(phoneNumber, password1, code)))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
                    @Override
                    protected void _onNext(BaseResposeBean baseResposeBean) {
                        CommonUtil.showSingleToast("密码设置成功，请用新密码登录");
                        // On success the app's activity manager is asked to finish an activity,
                        // then LoginActivity is started so the user signs in with the new
                        // password.
                        ActivityManager.getAppManager().finishActivity();
                        Intent intent = new Intent(ResetPasswordActivity2.this.mContext, LoginActivity.class);
                        startActivity(intent);
                    }
                });


    }
}
