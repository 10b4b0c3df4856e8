/*
 * Both buttons share one check: the new number typed into etPhone must pass NumberUtil.isMobileNum
 * before either request is sent. tv_verify_code posts sendCodeMessage and, once the server accepts
 * it, starts a countdown on that button. tv_commit also needs a non-empty code, then posts
 * changePhoneByDriverOrBroker. Its success handler ends the session and restarts at LoginActivity.
 * Neither subscriber overrides _onError, so failures get only RxSubscriber's default handling.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belrovio.base.BaseActivity;
import com.belrovio.baseapp.ActivityManager;
import com.belrovio.basebean.BaseResposeBean;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.belrovio.util.NumberUtil;
import com.belrovio.util.SPUtils;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.driver.requestbean.ChangePhoneRequest;
import com.dorbelia.tma.goods.bean.driver.requestbean.SendCodeMessageRequest;
import com.dorbelia.tma.goods.ui.agentui.main.activity.LoginActivity;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Changes the account's phone number: an SMS code is sent to the new number, and the number
 * with its code is saved. The login name changes with it, so the session ends and the login
 * screen opens.
 */
public class ChangePhoneCodeActivity extends BaseActivity {

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_verify_code)
    EditText etVerifyCode;
    @BindView(R.id.tv_verify_code)
    TextView tvVerifyCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_phone_code;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle("修改手机号");
        // Shows the number stored under DRIVER_MOBILE, or nothing if none is stored; the new
        // number is typed separately into etPhone.
        tvPhone.setText((String) SPUtils.get("DRIVER_MOBILE", ""));
    }

    @OnClick({R.id.tv_verify_code, R.id.tv_commit})
    public void onViewClicked(View view) {
        // Read and checked before the switch so that a malformed number such as "12345" stops both
        // the code request and the commit.
        final String phone = etPhone.getText().toString().trim();
        if (!NumberUtil.isMobileNum(phone)) {
            CommonUtil.showSingleToast("请输入正确的手机号");
            return;
        }
        switch (view.getId()) {
            case R.id.tv_verify_code:
                ApiRef.getDefault().sendCodeMessage(CommonUtil.getRequestBody(new SendCodeMessageRequest(phone, "0")))
                        .compose(RxSchedulers.<BaseResposeBean>io_main())
                        .subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
                            @Override
                            protected void _onNext(BaseResposeBean baseResposeBean) {
                                CommonUtil.showSingleToast("发送成功");
                                // Started only inside _onNext, so a failed send leaves the button
                                // usable at once instead of locking it for 60.
                                CommonUtil.startCountDownTime(60, tvVerifyCode, R.drawable.register_gry,
                                        R.drawable.register);
                            }
                        });
                break;
            case R.id.tv_commit:
                // The code is checked only on commit; a code of blank spaces trims to empty and is
                // rejected like no code.
                String code = etVerifyCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    CommonUtil.showSingleToast("请输入验证码");
                    return;
                }
                ApiRef.getDefault().changePhoneByDriverOrBroker(CommonUtil.getRequestBody(new ChangePhoneRequest(phone, code)))
                        .compose(RxSchedulers.<BaseResposeBean>io_main())
                        .subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
                            @Override
                            protected void _onNext(BaseResposeBean baseResposeBean) {
                                CommonUtil.showSingleToast("修改成功，请重新登录");
                                // Order matters: the stored session is cleared, then every open
                                // activity is closed, then LoginActivity is started. The driver
                                // must log in again with the new number, and no old screen is left
                                // on the back stack.
                                CommonUtil.logOut(mContext);
                                ActivityManager.getAppManager().finishAllActivity();
                                startActivity(LoginActivity.class);
                            }
                        });
                break;
        }
    }
}
