/*
 * Sends a close-account verification code for the phone number stored locally, then hands the code
 * the user types to another screen through RxBus. The send request depends on userType: "GR" uses
 * the driver endpoint and any other value uses the broker one. Both share the same success
 * handling. Submitting does not check the code and closes this screen at once, so the account is
 * closed by whatever subscribes to the "closeAccount" event.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrovio.base.BaseActivity;
import com.belrovio.basebean.BaseRequestBean;
import com.belrovio.basebean.BaseResposeBean;
import com.belrovio.baserx.RxBus;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.belrovio.util.NumberUtil;
import com.belrovio.util.SPUtils;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;

public class ZhuXiaoZhangHaoPhoneCodeActivity extends BaseActivity {

  @BindView(R.id.et_verify_code)
  EditText etVerifyCode;
  @BindView(R.id.tv_verify_code)
  TextView tvVerifyCode;
  @BindView(R.id.tv_phone)
  TextView tv_phone;

  private String phoneNumber;

  @Override
  public int getLayoutId() {
    return R.layout.activity_zhuxiaozhanghao_phone_code;
  }

  @Override
  public void initPresenter() {

  }

  @Override
  public void initView() {
    setTitle("注销账号");
    // Falls back to an empty string when DRIVER_MOBILE was never saved. That fails the
    // mobile-number check below, so tapping send then only shows a toast.
    phoneNumber = (String) SPUtils.get("DRIVER_MOBILE", "");
    tv_phone.setText("" + phoneNumber);
  }


  @OnClick({R.id.tv_verify_code, R.id.tv_commit})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_verify_code:
        // The number is only checked here on the device. The request body is a fresh
        // BaseRequestBean with nothing set on it in this screen.
        if (NumberUtil.isMobileNum(phoneNumber)) {
          if ("GR".equals(userType)) {


            ApiRef.getDefault().senddriverCloseAccountCode(CommonUtil.getRequestBody(new BaseRequestBean())).compose(RxSchedulers.io_main()).subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
              @Override
              protected void _onNext(BaseResposeBean baseResposeBean) {
                CommonUtil.showSingleToast("发送成功");
                // Only on success does the 60 countdown start on tvVerifyCode, using the two
                // drawables passed in.
                CommonUtil.startCountDownTime(60, tvVerifyCode, R.drawable.register_gry,
                    R.drawable.register);
              }
            });

          } else {

            ApiRef.getDefault().brokerCloseAccountCode(CommonUtil.getRequestBody(new BaseRequestBean())).compose(RxSchedulers.io_main()).subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
              @Override
              protected void _onNext(BaseResposeBean baseResposeBean) {
                CommonUtil.showSingleToast("发送成功");
                CommonUtil.startCountDownTime(60, tvVerifyCode, R.drawable.register_gry,
                    R.drawable.register);
              }
            });
          }

        } else {
          CommonUtil.showSingleToast("请输入正确的手机号");
        }

        break;
      case R.id.tv_commit:
        String code = etVerifyCode.getText().toString();
        // The code may be empty; it is posted as typed, and the screen finishes without waiting
        // for any result.
        RxBus.getInstance().post("closeAccount", code);
        finish();
        break;
    }
  }


}
