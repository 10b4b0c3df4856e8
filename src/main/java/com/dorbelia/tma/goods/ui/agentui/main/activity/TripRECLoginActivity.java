/*
 * Confirms or declines a login authorised by a scanned QR code, whose key arrives in the Intent
 * extra "qrCodeKey". On opening it asks the server whether the account is already bound to another
 * device and, if so, relabels the notice and buttons as a rebind prompt. Confirming sends the key
 * in a qrcodeLogin request and closes the screen on success; back and decline just close it.
 */
package com.dorbelia.tma.goods.ui.agentui.main.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrovio.base.BaseActivity;
import com.belrovio.basebean.BaseRequestBean;
import com.belrovio.basebean.BaseResposeBean;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.ref.requestbean.QrcodeLoginRequest;
import com.dorbelia.tma.goods.bean.ref.responsebean.CheckScanLoginResponse;

import butterknife.BindView;
import butterknife.OnClick;

public class TripRECLoginActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_unlogin)
    TextView tvUnlogin;
    /**
     * Null or empty when the launching Intent carries no such extra; the login click checks this
     * before any request is made.
     */
    private String qrCodeKey;

    @Override
    public int getLayoutId() {
        return R.layout.activity_triprec_login;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        qrCodeKey = getIntent().getStringExtra("qrCodeKey");
        hasLogin();
    }


    @OnClick({R.id.iv_back, R.id.tv_unlogin, R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            // Back and decline share one branch, so declining sends nothing to the server.
            case R.id.tv_unlogin:
                finish();
                break;
            case R.id.tv_login:
                if (!TextUtils.isEmpty(qrCodeKey)) {
                    loign();
                } else {
                    CommonUtil.showSingleToast("登录信息为空!");
                }

                break;
        }
    }


    private void hasLogin() {
        // Sends an empty base request; only the data field of the reply is used.
        ApiRef.getDefault().checkScan(CommonUtil.getRequestBody(new BaseRequestBean()))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<CheckScanLoginResponse>(mContext) {
                    @Override
                    protected void _onNext(CheckScanLoginResponse bean) {
                        // Only the exact string "1" switches to the rebind wording; null, empty or
                        // any other value keeps the layout's default texts. The buttons keep the
                        // same actions either way.
                        if (bean != null && !TextUtils.isEmpty(bean.getData()) && TextUtils.equals(bean.getData(), "1")) {
                            tvNotice.setText("您的账号已绑定其他设备,是否需要更换绑定到当前设备?");
                            tvLogin.setText("确定换绑");
                            tvUnlogin.setText("取消换绑");
                        }

                    }

                    @Override
                    protected void _onError(String message) {
                        // Errors fall through to the base subscriber; the screen stays usable with
                        // its default texts.
                        super._onError(message);
                    }
                });

    }

    private void loign() {
        ApiRef.getDefault().qrcodeLogin(CommonUtil.getRequestBody(new QrcodeLoginRequest(qrCodeKey)))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
                    @Override
                    protected void _onNext(BaseResposeBean bean) {
                        // Any successful reply counts as authorised; the response body is not
                        // inspected before the toast and finish.
                        String notice = "授权成功";
                        CommonUtil.showSingleToast(notice);
                        finish();
                    }

                    @Override
                    protected void _onError(String message) {
                        super._onError(message);
                    }
                });
    }
}
