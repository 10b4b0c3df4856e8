/*
 * Checks a mobile number by SMS code before a password change. Both buttons share one guard: the
 * trimmed number must pass NumberUtil.isMobileNum, otherwise neither the send nor the check
 * request starts. Sending the code and checking it are separate server calls, and only a
 * successful check opens the next step.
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
import com.belrovio.basebean.BaseResposeBean;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.belrovio.util.NumberUtil;
import com.belrovio.util.SPUtils;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.ref.requestbean.GetCodeRequest;
import com.dorbelia.tma.goods.bean.ref.requestbean.ResetPasswordRequest;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 找回密码, step 1: the mobile number gets a code (sendMessage/findPwdCode); once the server accepts
 * the code (sendMessage/checkFindPwdCode) ResetPasswordActivity2 sets the new password with the
 * extras "phoneNumber" and "code". Opened with the extra flag "UpdatePsd" (the driver's prompt to
 * change the password) it is titled 修改密码 and starts with the signed-in driver's mobile.
 */
public class ResetPasswordActivity1 extends BaseActivity {

    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.et_verify_code)
    EditText etVerifyCode;
    @BindView(R.id.tv_verify_code)
    TextView tvVerifyCode;
    @BindView(R.id.tv_version_code)
    TextView tvVersionCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_rest_password1;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // TextUtils.equals treats a missing extra (null) as not equal, so the default title is
        // 找回密码.
        if (TextUtils.equals(getIntent().getStringExtra("flag"), "UpdatePsd")) {
            setTitle("修改密码");
            // Prefilled from the stored DRIVER_MOBILE, or an empty string when none is stored; the
            // field stays editable.
            etPhoneNumber.setText((String) SPUtils.get("DRIVER_MOBILE", ""));
        } else {
            setTitle("找回密码");
        }
        try {
            PackageInfo packInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            tvVersionCode.setText("当前版本号：" + packInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.tv_verify_code, R.id.tv_next})
    public void onViewClicked(View view) {
        // Final because the request callbacks below read it.
        final String phone = etPhoneNumber.getText().toString().trim();
        // Checked before the switch, so the next button also needs a valid number before any code
        // check.
        if (!NumberUtil.isMobileNum(phone)) {
            CommonUtil.showSingleToast("请输入正确的手机号！！");
            return;
        }
        switch (view.getId()) {
            case R.id.tv_verify_code:
                ApiRef.getDefault().resetPasswordCode(CommonUtil.getRequestBody(new GetCodeRequest(phone)))
                        .compose(RxSchedulers.io_main())
                        .subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
                            @Override
                            protected void _onNext(BaseResposeBean baseResposeBean) {
                                CommonUtil.showSingleToast("验证码发送成功");
                                // Starts a 60-second countdown on the code button, switching
                                // between the grey and the normal drawable.
                                CommonUtil.startCountDownTime(60L, tvVerifyCode, R.drawable.register_gry, R.drawable.register);
                            }
                        });
                break;
            case R.id.tv_next:
                final String code = etVerifyCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    CommonUtil.showSingleToast("验证码不能为空！");
                    return;
                }
                // The password slot is null because only number and code are verified at this
                // step; the new password is set in step 2.
                ApiRef.getDefault().checkFindPwdCode(CommonUtil.getRequestBody(new ResetPasswordRequest(phone, null, code)))
                        .compose(RxSchedulers.io_main())
                        .subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
                            @Override
                            protected void _onNext(BaseResposeBean baseResposeBean) {
                                Intent intent = new Intent(mContext, ResetPasswordActivity2.class);
                                intent.putExtra("phoneNumber", phone);
                                intent.putExtra("code", code);
                                startActivity(intent);
                                // Finishing means Back from step 2 skips this screen.
                                finish();
                            }
                        });
                break;
        }
    }
}
