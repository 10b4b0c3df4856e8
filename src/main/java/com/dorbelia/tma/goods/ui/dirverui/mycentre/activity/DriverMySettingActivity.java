/*
 * Drives the driver's settings screen, which reads cached values such as the phone number and the
 * auto-assign status from SPUtils and the WeChat binding state from the launching Intent. initView
 * registers two RxBus-style callbacks, fills the views and asks the server whether the payment
 * entry should show. Click handling in onViewClicked goes to other screens or to server calls.
 * Account closure takes a confirm dialog, a server pre-check, a code screen and then the
 * "closeAccount" event. The auto-assign toggle always re-reads the server's value after the switch
 * request, so the checkbox shows what the server holds, not what was tapped.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrovio.base.BaseActivity;
import com.belrovio.baseapp.ActivityManager;
import com.belrovio.baseapp.BaseApplication;
import com.belrovio.basebean.BaseRequestBean;
import com.belrovio.basebean.BaseResposeBean;
import com.belrovio.baserx.RxBus;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.belrovio.util.SPUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiHostFact;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.agent.requestbean.ZhuXiaoZhangHaoRequest;
import com.dorbelia.tma.goods.bean.driver.requestbean.AssignSwitchRequest;
import com.dorbelia.tma.goods.bean.ref.requestbean.BindWechatRequest;
import com.dorbelia.tma.goods.bean.ref.responsebean.IsSetPayPassword;
import com.dorbelia.tma.goods.bean.ref.responsebean.UserInfoResponse;
import com.dorbelia.tma.goods.ui.agentui.main.activity.LoginActivity;
import com.dorbelia.tma.goods.ui.agentui.main.activity.ResetPasswordActivity1;
import com.dorbelia.tma.goods.ui.dirverui.main.activity.HtmlActivity;
import com.dorbelia.tma.goods.utils.UpdateUtils;
import com.dorbelia.tma.goods.widget.dialog.BasicDialog;

import butterknife.BindView;
import butterknife.OnClick;
import rx.functions.Action1;

public class DriverMySettingActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.linear_psd_setup)
    LinearLayout linear_psd_setup;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_bind_status)
    TextView tv_bind_status;
    @BindView(R.id.cb_toggle)
    CheckBox cb_toggle;
    @BindView(R.id.cb_recommend)
    CheckBox cb_recommend;
    @BindView(R.id.layout_testing)
    LinearLayout layoutTesting;
    @BindView(R.id.linear_payment_setup)
    LinearLayout linearPaymentSetup;
    @BindView(R.id.btn_exit_application)
    Button btnExitApplication;
    /**
     * Read from SPUtils key "DRIVER_MOBILE" in initView; an empty default yields a blank phone
     * line.
     */
    private String phoneNumber;
    /**
     * Binding flag from the launching Intent; only the exact value "1" counts as bound, and null
     * or anything else sends the user to WeChat authorization.
     */
    private String ifBindWechat;
    /**
     * Null or empty shows the "not bound" text in place of a nickname.
     */
    private String nickName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_driver_my_setting;
    }

    @Override
    public void initPresenter() {

    }


    @Override
    public void initView() {
        setTitle("设置");
        // Registers the "AUTHCODE" and "closeAccount" handlers before anything else, so they are
        // in place before any dialog or request started from this screen.
        initCallback();
        phoneNumber = (String) SPUtils.get("DRIVER_MOBILE", "");
        tv_phone.setText("" + phoneNumber);

        ifBindWechat = getIntent().getStringExtra("ifBindWechat");
        nickName = getIntent().getStringExtra("nickName");
        tv_bind_status.setText(TextUtils.isEmpty(nickName) ? "尚未绑定" : nickName);

        // Picks the title by comparing the driver host string exactly; any host not listed falls
        // to the manual-configuration label.
        if (ApiHostFact.getHost(ApiHostFact.ApiType.DRIVER).equals("http://10.0.161.60:9980/v1/")) {
            tvTitle.setText("设置(test1,60测试环境)");
        } else if (ApiHostFact.getHost(ApiHostFact.ApiType.DRIVER).equals("http://10.0.161.37:9980/v1/")) {
            tvTitle.setText("设置(test2,37测试环境)");
        } else if (ApiHostFact.getHost(ApiHostFact.ApiType.DRIVER).equals("http://203.0.113.10:49980/v1/")) {
            tvTitle.setText("设置(UAT环境)");
        } else if (ApiHostFact.getHost(ApiHostFact.ApiType.DRIVER).equals("https://api.example/v1/")) {
            tvTitle.setText(R.string.configuratio);
        } else {
            tvTitle.setText("设置(手动配置环境)");
        }

        //是否已设置支付密码，决定支付设置入口是否显示
        ApiRef.getDefault().queryPyaPassword(CommonUtil.getRequestBody(new BaseRequestBean())).compose(RxSchedulers.<IsSetPayPassword>io_main()).subscribe(new RxSubscriber<IsSetPayPassword>(mContext) {
            @Override
            protected void _onNext(IsSetPayPassword isSetPayPassword) {
                // Any non-zero code hides the payment settings row, and only code 0 shows it; on
                // error the row keeps its layout visibility.
                if (isSetPayPassword.getCode() != 0) {
                    linearPaymentSetup.setVisibility(View.GONE);
                } else {
                    linearPaymentSetup.setVisibility(View.VISIBLE);
                }
            }

            @Override
            protected void _onError(String message) {

            }
        });

        // Sets the auto-assign checkbox from the cached status, not the server, so it may be stale
        // until a toggle triggers refreshPaiDanStatus.
        checkIsPaiDan();


        // Only unchecks when the stored flag is false or missing; a stored true leaves the
        // layout's default check state as it is.
        if (!(boolean) SPUtils.get("cb_recommend", false)) {
            cb_recommend.setChecked(false);
        }

    }

    private void checkIsPaiDan() {
        String paiDanStatus = (String) SPUtils.get("PAIDANSTATUS", "");
        // Checked unless the cached status is exactly "0", so an empty or missing value shows as
        // on; for example "1" or "" gives checked and "0" gives unchecked.
        cb_toggle.setChecked(!TextUtils.equals(paiDanStatus, "0"));
    }

    private void initCallback() {
        // Handles the authorization code delivered under "AUTHCODE" by sending it to the server
        // bind call; the code is logged as it arrives.
        mRxManager.on("AUTHCODE", new Action1<String>() {
            @Override
            public void call(String s) {
                Log.e("微信授权成功code=", s);
                bindWechat(s);
            }
        });
        // The payload of "closeAccount" is used as the verification code for the final closure
        // request.
        mRxManager.on("closeAccount", new Action1<String>() {
            @Override
            public void call(String verifyCode) {
                closeAccount(verifyCode);
            }
        });
    }

    //注销账号
    private void closeAccount(String verifyCode) {
        // Only the verification code is set on the request; the server decides whether closure
        // succeeds.
        ZhuXiaoZhangHaoRequest zhuXiaoZhangHaoRequest=new ZhuXiaoZhangHaoRequest();
        zhuXiaoZhangHaoRequest.setVerifyCode(verifyCode);
        ApiRef.getDefault().closeAccount(CommonUtil.getRequestBody(zhuXiaoZhangHaoRequest)).compose(RxSchedulers.io_main()).subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
            @Override
            protected void _onNext(BaseResposeBean baseResposeBean) {
                BasicDialog dialog=new BasicDialog(mContext);
                dialog.setMyContent("该账号已注销");
                // The dialog has no cancel button and cannot be dismissed by back or outside taps,
                // so the user must go through agreeClick and the logout.
                dialog.noCancle();
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.setListener(new BasicDialog.ClickListener() {
                    @Override
                    public void agreeClick() {
                        // Login is started before logging out and finishing every activity, so a
                        // screen remains to land on once the stack is cleared.
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        mContext.startActivity(intent);
                        CommonUtil.logOut(mContext);
                        ActivityManager.getAppManager().finishAllActivity();
                    }
                });
                dialog.show();
            }

            @Override
            protected void _onError(String message) {
                CommonUtil.showSingleToast(message);
            }
        });
    }


    @OnClick({R.id.iv_back, R.id.linear_psd_setup, R.id.linear_payment_setup, R.id.btn_exit_application, R.id.layout_updata, R.id.cb_recommend, R.id.LL_privacy, R.id.LL_privacy_policy, R.id.ll_change_phone, R.id.ll_bind_status, R.id.ll_paidan_toggle, R.id.ll_zhuxiao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.LL_privacy:
                startActivity(PrivacySettingActivity.class);
                break;
            case R.id.ll_zhuxiao:
                showZhuXiaoDialog();
                break;
            case R.id.ll_paidan_toggle:
                changeStatus();
                break;
            case R.id.LL_privacy_policy:
                Intent intent2 = new Intent();
                intent2.putExtra("HTML_PAGE", "rual_page3");
                intent2.setClass(mContext, HtmlActivity.class);
                startActivity(intent2);
                break;
            case R.id.ll_bind_status:
                // Checks that WeChat is installed before either the unbind or the bind path;
                // without it the click only shows a toast.
                if (!BaseApplication.getWxapi().isWXAppInstalled()) {
                    CommonUtil.showSingleToast("请先安装微信app!!!");
                    return;
                }
                if (TextUtils.equals(ifBindWechat, "1")) {
                    showUnbindDialog();
                } else {
                    // Sends an authorization request to WeChat; the reply is expected later as an
                    // "AUTHCODE" event, which goes into bindWechat.
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_auth_demo";
                    BaseApplication.getWxapi().sendReq(req);
                }
                break;
            case R.id.ll_change_phone:
                Intent intent1 = new Intent(mContext, ChangePhoneCodeActivity.class);
                startActivity(intent1);
                break;

            case R.id.iv_back:
                finish();
                break;
            case R.id.linear_psd_setup:
                Intent intent = new Intent(mContext, ResetPasswordActivity1.class);
                intent.putExtra("flag", "UpdatePsd");
                startActivity(intent);
                break;
            case R.id.layout_updata:
                UpdateUtils.checkUpdateManually(mContext);
                break;
            case R.id.cb_recommend:
                // The checkbox has already flipped when the click arrives, so its new state is
                // what gets stored under "cb_recommend".
                SPUtils.put("cb_recommend", cb_recommend.isChecked());
                break;
            case R.id.linear_payment_setup:
                startActivity(SetPaymentActivity.class);
                break;
            case R.id.btn_exit_application:
                // Removes the push alias, clears the login through CommonUtil.logOut, finishes all
                // activities and then opens login. The alias callback only logs, and the logout
                // does not wait for it.
                PushAgent mPushAgent = PushAgent.getInstance(this);
                //友盟退出应用取消别名
                mPushAgent.deleteAlias("1#" + userId, "Driver", new UTrack.ICallBack() {
                    @Override
                    public void onMessage(boolean b, String s) {
                        Log.e("别名", s);
                    }
                });
                CommonUtil.logOut(mContext);
                ActivityManager.getAppManager().finishAllActivity();
                startActivity(LoginActivity.class);
                break;
            default:
                break;
        }
    }

    private void showUnbindDialog() {
        final BasicDialog dialog = new BasicDialog(mContext);
        // Confirming here calls unBindWechat; cancelling just closes the dialog with no request.
        dialog.setMyContent("提示", "解除绑定后,您将无法使用此微信账号作为收款账户!", "解除绑定", "取消");
        dialog.setListener(new BasicDialog.ClickListener() {
            @Override
            public void agreeClick() {
                unBindWechat();
            }
        });
        dialog.show();
    }

    //绑定微信
    private void bindWechat(String code) {
        // The authorization code is wrapped in a BindWechatRequest. On success the screen
        // finishes, so the binding state passed in by Intent is not refreshed here.
        ApiRef.getDefault().bindWechat(CommonUtil.getRequestBody(new BindWechatRequest(code))).compose(RxSchedulers.<BaseResposeBean>io_main()).subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
            @Override
            protected void _onNext(BaseResposeBean baseResposeBean) {
                CommonUtil.showSingleToast("绑定成功！");
                finish();
            }

            @Override
            protected void _onError(String message) {
                CommonUtil.showSingleToast(message);
            }
        });
    }

    //解绑微信
    private void unBindWechat() {
        // Sends an empty base request. On success the screen closes after a toast, and an error
        // does nothing visible here.
        ApiRef.getDefault().unBindWechat(CommonUtil.getRequestBody(new BaseRequestBean())).compose(RxSchedulers.<BaseResposeBean>io_main()).subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
            @Override
            protected void _onNext(BaseResposeBean baseResposeBean) {
                CommonUtil.showSingleToast("解绑成功！");
                finish();
            }

            @Override
            protected void _onError(String message) {

            }
        });
    }

    //弹出dialog
    private void showZhuXiaoDialog() {
        final BasicDialog dialog = new BasicDialog(mContext);
        // Confirming only starts the server pre-check in canZhuXiao, so nothing is closed at this
        // step.
        dialog.setMyContent("注销账号后,账号将被作废不可在登录,您确定要注销账号?");
        dialog.setListener(new BasicDialog.ClickListener() {
            @Override
            public void agreeClick() {
                canZhuXiao();
            }
        });
        dialog.show();
    }

    //能否注销
    private void canZhuXiao() {
        // Opens the code-verification screen only when the server pre-check succeeds; on error the
        // flow stops quietly here.
        ApiRef.getDefault().closeAccountCheck(CommonUtil.getRequestBody(new BaseRequestBean())).compose(RxSchedulers.<BaseResposeBean>io_main()).subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
            @Override
            protected void _onNext(BaseResposeBean baseResposeBean) {
                Intent intent1 = new Intent(mContext, ZhuXiaoZhangHaoPhoneCodeActivity.class);
                startActivity(intent1);
            }

            @Override
            protected void _onError(String message) {

            }
        });
    }

    //切换自动派单开关，之后刷新状态
    private void changeStatus() {
        // The click is on the row, not the checkbox, so the box still shows the current state:
        // checked (on) sends "0" to turn off, and unchecked sends "1" to turn on.
        String status = "1";
        if (cb_toggle.isChecked()) {
            status = "0";
        }
        // Success and error both call refreshPaiDanStatus, so a failed switch still resets the
        // checkbox to the server's current value.
        ApiRef.getDefault().driverAssignSwitch(CommonUtil.getRequestBody(new AssignSwitchRequest(status))).compose(RxSchedulers.<BaseResposeBean>io_main()).subscribe(new RxSubscriber<BaseResposeBean>(mContext) {
            @Override
            protected void _onError(String message) {
                super._onError(message);
                refreshPaiDanStatus();
            }

            @Override
            protected void _onNext(BaseResposeBean baseResposeBean) {
                refreshPaiDanStatus();
            }
        });
    }

    /**
     * Pulls the server's auto-assign value and is the only place in this class that updates the
     * cached "PAIDANSTATUS".
     */
    private void refreshPaiDanStatus() {
        ApiRef.getDefault().getUserInfo(CommonUtil.getRequestBody(new BaseRequestBean())).compose(RxSchedulers.<UserInfoResponse>io_main()).subscribe(new RxSubscriber<UserInfoResponse>(mContext) {
            @Override
            protected void _onError(String message) {
                super._onError(message);
            }

            @Override
            protected void _onNext(UserInfoResponse userInfoResponse) {
                // Cache first, then broadcast "PAIDAN_REFRESH", then redraw the checkbox from the
                // cache, so listeners and this screen both read the newly stored value.
                SPUtils.put("PAIDANSTATUS", userInfoResponse.getData().getAutoAssignSwitch());
                RxBus.getInstance().post("PAIDAN_REFRESH", "");
                checkIsPaiDan();
            }
        });
    }


}
