/*
 * Runs the password login screen. initView restores the saved login name and password, loads the
 * remembered phone and code pairs, builds the clickable agreement text, shows the app version and
 * listens for "PHONEANDCODE" events to fill both fields. onViewClicked handles every bound click.
 * A login tap passes only with a name, a password and the ticked agreement box, and an unticked
 * box opens a popup whose agree button calls login directly. On success, login passes the first
 * role to LoginEngine and, if remember is ticked, saves the credentials and updates the pair list
 * through addPhoneAndCode. Debug builds also show controls that write HOST_TYPE and two toggle
 * flags to SPUtils.
 */
package com.dorbelia.tma.goods.ui.agentui.main.fragment;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrovio.base.BaseActivity;
import com.belrovio.base.BaseFragment;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.belrovio.util.SPUtils;
import com.google.gson.Gson;
import com.dorbelia.tma.goods.BuildConfig;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.api.OilApi;
import com.dorbelia.tma.goods.bean.driver.responsebean.PhoneJsonBean;
import com.dorbelia.tma.goods.bean.ref.requestbean.LoginRequest;
import com.dorbelia.tma.goods.bean.ref.responsebean.LoginResponse;
import com.dorbelia.tma.goods.ui.agentui.main.activity.JJRRegisterActivity;
import com.dorbelia.tma.goods.ui.agentui.main.activity.PhoneChooseActivity;
import com.dorbelia.tma.goods.ui.agentui.main.activity.RegisterActivity;
import com.dorbelia.tma.goods.ui.agentui.main.activity.ResetPasswordActivity1;
import com.dorbelia.tma.goods.ui.dirverui.main.activity.HtmlActivity;
import com.dorbelia.tma.goods.utils.LoginEngine;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;

import rx.Observable;
import rx.functions.Action1;

/**
 * 密码登录
 */
public class PasswordLoginFragment extends BaseFragment {
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.et_verify_code)
    EditText etVerifyCode;
    @BindView(R.id.ck_look_password)
    CheckBox ck_look_password;
    @BindView(R.id.ck_remember_passowrd)
    CheckBox ckRememberPassowrd;
    @BindView(R.id.ll_remember_password)
    LinearLayout llRememberPassword;
    @BindView(R.id.tv_forget_the_password)
    TextView tvForgetThePassword;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    /**
     * Debug toggle, saved under NET_FREIGHT_TOGGLE and read back in initView.
     */
    @BindView(R.id.cb_toggle)
    CheckBox mCbToggle;
    /**
     * Debug toggle, saved under DATA_CACHE_TOGGLE and read back in initView.
     */
    @BindView(R.id.cb_toggle2)
    CheckBox mCbToggle2;
    @BindView(R.id.edit_ip)
    EditText mEditIp;
    @BindView(R.id.ll_check_host)
    LinearLayout llCheckHost;
    @BindView(R.id.tv_code_remind)
    TextView tv_code_remind;
    /**
     * Opens PhoneChooseActivity, whose row taps post back to the "PHONEANDCODE" listener
     * registered in initView.
     */
    @BindView(R.id.iv_more_phoneNum)
    ImageView iv_more_phoneNum;
    /**
     * Each login tap fills these from the input fields; login's request and success callback read
     * them, and addPhoneAndCode reads the fields again.
     */
    private String userName;
    private String password;
    @BindView(R.id.tv_version_code)
    TextView tvVersionCode;
    @BindView(R.id.tv_rule)
    TextView mSaleRual;

    @BindView(R.id.cb_rule)
    CheckBox mCbRule;

    /**
     * Entry that addPhoneAndCode builds from the current field values.
     */
    private PhoneJsonBean mbean;
    /**
     * Remembered pairs loaded from the "phoneAndCode" preference and saved back as JSON;
     * addPhoneAndCode keeps at most one entry per phone string.
     */
    private ArrayList<PhoneJsonBean> mList;
    /**
     * Popup view and window from showPopwindow; they are kept so that a second call while the
     * popup shows dismisses it.
     */
    private View contentView;
    private PopupWindow popupWindow;

    @Override
    protected int getLayoutResource(LayoutInflater inflater) {
        return R.layout.fragment_password_login;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // parseData replaces this empty list at once and itself returns a non-null list.
        mList = new ArrayList<>();
        // JSON array of saved pairs, with "" as the default when nothing was ever saved.
        String phoneAndCode = (String) SPUtils.get("phoneAndCode", "");
        mList = parseData(phoneAndCode);
        // The host switch panel stays hidden unless this is a debug build.
        if (BuildConfig.DEBUG) {
            llCheckHost.setVisibility(View.VISIBLE);
        }
        //初始化用户名,密码
        String loginName = (String) SPUtils.get("LOGIN_NAME", "");
        // The saved password is "" when remember was off at the last successful login, so in that
        // case only the name is filled in.
        String password = (String) SPUtils.get("PASSWORD", "");
        etPhoneNumber.setText(loginName);
        etVerifyCode.setText(password);
        if (!TextUtils.isEmpty(password)) {
            // performClick toggles the box as a tap would and also runs the ck_remember_passowrd
            // case in onViewClicked; the block below then reads the resulting state for the
            // reminder text and its colour.
            ckRememberPassowrd.performClick();
        }
        if (ckRememberPassowrd.isChecked()) {
            tv_code_remind.setText("(账号密码将自动记录)");
            tv_code_remind.setTextColor(getResources().getColor(R.color.red));
        } else {
            tv_code_remind.setText("(不记录账号密码)");
            tv_code_remind.setTextColor(getResources().getColor(R.color.black));
        }
        //初始化协议
        initXieYi();
        //初始化版本号
        initVersionCode();
        // Both debug toggles take their saved flags, which default to false.
        if ((Boolean) SPUtils.get("DATA_CACHE_TOGGLE", false)) {
            mCbToggle2.setChecked(true);
        } else {
            mCbToggle2.setChecked(false);
        }
        if ((Boolean) SPUtils.get("NET_FREIGHT_TOGGLE", false)) {
            mCbToggle.setChecked(true);
        } else {
            mCbToggle.setChecked(false);
        }

        // A row tap in the phone chooser arrives here and copies that pair into the name and
        // password fields.
        mRxManager.on("PHONEANDCODE", new Action1<PhoneJsonBean>() {
            @Override
            public void call(PhoneJsonBean dataBean) {
                etPhoneNumber.setText(dataBean.getUserPhone());
                etVerifyCode.setText(dataBean.getUserCode());
            }
        });
    }

    /**
     * Reads a JSON array and turns each element into a PhoneJsonBean with Gson. Any exception is
     * printed and the items parsed before it are returned. This covers the "" default, which
     * JSONArray rejects, and an element that is not an object, where optJSONObject returns null.
     * The result can be empty or partial but is never null.
     */
    public ArrayList<PhoneJsonBean> parseData(String result) {//Gson 解析json串
        ArrayList<PhoneJsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                PhoneJsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), PhoneJsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    /**
     * Joins three text parts into one string and gives each part a ClickableSpan, with offsets
     * taken from the part lengths so the ranges follow any change to the texts. With the current
     * lengths of 7, 10 and 4 characters, the spans cover [0,7), [7,17) and [17,21).
     */
    private void initXieYi() {
        //1.协议文本
        String agree_txt = "我已阅读并同意";
        String licence_txt = "软件许可及服务协议，";
        String privacy_txt = "隐私政策";
        String string = agree_txt + licence_txt + privacy_txt;
        //2.将string及string里面的动态文本变成可以操作后的对象
        SpannableString spannableInfo = new SpannableString(string);
        //3.设置点击范围
        spannableInfo.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#9B9B9B"));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View v) {
                // The leading span only flips the agreement box, and it is drawn grey with no
                // underline.
                if (mCbRule.isChecked()) {
                    mCbRule.setChecked(false);
                } else {
                    mCbRule.setChecked(true);
                }
            }
        }, 0, agree_txt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //协议被点击的事件
        spannableInfo.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#6495fe"));//设置颜色
                ds.setUnderlineText(false);//去掉下划线
            }

            @Override
            public void onClick(View widget) {
                // Opens HtmlActivity with the page key "rual_page"; the privacy span below passes
                // "rual_page3".
                Intent intent = new Intent();
                intent.putExtra("HTML_PAGE", "rual_page");
                intent.setClass(mContext, HtmlActivity.class);
                startActivity(intent);
            }
        }, agree_txt.length(), agree_txt.length() + licence_txt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //隐私政策被点击的事件
        spannableInfo.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#6495fe"));//设置颜色
                ds.setUnderlineText(false);//去掉下划线
            }

            @Override
            public void onClick(View widget) {
                Intent intent = new Intent();
                intent.putExtra("HTML_PAGE", "rual_page3");
                intent.setClass(mContext, HtmlActivity.class);
                startActivity(intent);
            }
        }, agree_txt.length() + licence_txt.length(), agree_txt.length() + licence_txt.length() + privacy_txt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        //去掉点击时的高亮背景
        mSaleRual.setHighlightColor(Color.TRANSPARENT);
        // append adds the spans after any text the view already has, and LinkMovementMethod is
        // needed for taps to reach the ClickableSpans.
        mSaleRual.append(spannableInfo);
        mSaleRual.setMovementMethod(LinkMovementMethod.getInstance());
    }


    /**
     * Reads versionName for the app's own package from PackageManager and shows it after the label
     * text.
     */
    private void initVersionCode() {
        PackageManager packageManager = mContext.getPackageManager();
        PackageInfo packInfo = null;
        try {
            packInfo = packageManager.getPackageInfo(mContext.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        tvVersionCode.setText("当前版本号：" + packInfo.versionName);
    }

    @OnClick({R.id.cb_rule, R.id.bt_verify, R.id.tv_forget_the_password, R.id.tv_register, R.id.tv_login, R.id.cb_toggle2, R.id.cb_toggle
            , R.id.ck_look_password, R.id.ck_remember_passowrd, R.id.bt_test, R.id.bt_formal, R.id.bt_dev, R.id.bt_dingzhi,
            R.id.tv_edit_ip, R.id.bt_edit_yufabu, R.id.ll_remember_password, R.id.iv_more_phoneNum, R.id.tv_register_jjr})
    public void onViewClicked(View view) {
        // For each checkbox case, Android has already toggled the box before the click arrives, so
        // isChecked reads the new state.
        switch (view.getId()) {
            case R.id.iv_more_phoneNum:
                startActivity(PhoneChooseActivity.class);
                break;
            case R.id.ck_remember_passowrd:
                if (ckRememberPassowrd.isChecked()) {
                    tv_code_remind.setText("(账号密码将自动记录)");
                    tv_code_remind.setTextColor(getResources().getColor(R.color.red));
                } else {
                    tv_code_remind.setText("(不记录账号密码)");
                    tv_code_remind.setTextColor(getResources().getColor(R.color.black));
                }
                break;
            // tv_edit_ip and bt_edit_yufabu save the typed host text under TYPE_LOCATION_HOST
            // along with their HOST_TYPE value. Each host button writes its own HOST_TYPE and then
            // calls clearRetrofitManager on both OilApi and ApiRef.
            case R.id.tv_edit_ip:
                SPUtils.put("HOST_TYPE", 4);
                SPUtils.put("TYPE_LOCATION_HOST", mEditIp.getText().toString());
                CommonUtil.showSingleToast(mContext, "已经切换为手动配置环境");
                OilApi.clearRetrofitManager();
                ApiRef.clearRetrofitManager();
                break;
            case R.id.bt_edit_yufabu:
                SPUtils.put("HOST_TYPE", 7);
                SPUtils.put("TYPE_LOCATION_HOST", mEditIp.getText().toString());
                CommonUtil.showSingleToast(mContext, "已经切换为生产预发布环境");
                OilApi.clearRetrofitManager();
                ApiRef.clearRetrofitManager();
                break;
            // The remaining host buttons write only HOST_TYPE, with the value 6, 5, 2, 3 or 1 as
            // listed below, followed by the same two clears.
            case R.id.bt_dingzhi:
                SPUtils.put("HOST_TYPE", 6);
                CommonUtil.showSingleToast(mContext, "已经切换为纵横环境");
                OilApi.clearRetrofitManager();
                ApiRef.clearRetrofitManager();
                break;
            case R.id.bt_dev:
                SPUtils.put("HOST_TYPE", 5);
                CommonUtil.showSingleToast(mContext, "已经切换为test2,37环境");
                OilApi.clearRetrofitManager();
                ApiRef.clearRetrofitManager();
                break;
            case R.id.bt_test:
                SPUtils.put("HOST_TYPE", 2);
                CommonUtil.showSingleToast(mContext, "已经切换为test1,60环境");
                OilApi.clearRetrofitManager();
                ApiRef.clearRetrofitManager();
                break;
            case R.id.bt_verify:
                SPUtils.put("HOST_TYPE", 3);
                CommonUtil.showSingleToast(mContext, "已经切换为UAT环境");
                OilApi.clearRetrofitManager();
                ApiRef.clearRetrofitManager();
                break;
            case R.id.bt_formal:
                SPUtils.put("HOST_TYPE", 1);
                CommonUtil.showSingleToast(mContext, "已经切换为正式环境");
                OilApi.clearRetrofitManager();
                ApiRef.clearRetrofitManager();
                break;
            // Saves the toggle's new state under DATA_CACHE_TOGGLE, which initView reads back.
            case R.id.cb_toggle2:
                if (mCbToggle2.isChecked()) {
                    mCbToggle2.setChecked(true);
                    SPUtils.put("DATA_CACHE_TOGGLE", true);
                    CommonUtil.showSingleToast(mContext, "埋点缓存开启");
                } else {
                    mCbToggle2.setChecked(false);
                    SPUtils.put("DATA_CACHE_TOGGLE", false);
                    CommonUtil.showSingleToast(mContext, "埋点缓存关闭");
                }
                break;
            // Same as above, with the flag saved under NET_FREIGHT_TOGGLE.
            case R.id.cb_toggle:
                if (mCbToggle.isChecked()) {
                    mCbToggle.setChecked(true);
                    SPUtils.put("NET_FREIGHT_TOGGLE", true);
                    CommonUtil.showSingleToast(mContext, "网络货运开启");
                } else {
                    mCbToggle.setChecked(false);
                    SPUtils.put("NET_FREIGHT_TOGGLE", false);
                    CommonUtil.showSingleToast(mContext, "网络货运关闭");
                }
                break;
            case R.id.ck_look_password:
                // Checked sets a text-class password type, which masks the input. Unchecked sets
                // only the visible-password variation.
                if (ck_look_password.isChecked()) {
                    etVerifyCode.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    etVerifyCode.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                break;
            case R.id.tv_register:
                Intent intent = new Intent(mContext, RegisterActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_register_jjr:
                startActivity(JJRRegisterActivity.class);
                break;
            case R.id.tv_forget_the_password:
                Intent intent1 = new Intent(mContext, ResetPasswordActivity1.class);
                startActivity(intent1);
                break;
            case R.id.tv_login:
                // login_type is written before the checks, so it is saved even when the checks
                // stop the login. The checks run in this order: empty name, empty password, then
                // the agreement box.
                SPUtils.put("login_type", "PASSWORD_LOGIN");
                userName = etPhoneNumber.getText().toString();
                password = etVerifyCode.getText().toString();
                if (TextUtils.isEmpty(userName)) {
                    CommonUtil.showSingleToast("请输入用户名");
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    CommonUtil.showSingleToast("请输入密码");
                    return;
                }
                // With the box unticked, the privacy popup opens instead of the login; its agree
                // button can still log in.
                if (!mCbRule.isChecked()) {
                    showPopwindow();
                    return;
                }
                login();
                break;
            // Empty case: the checkbox's own toggle is all that happens, and the tv_login case
            // reads that state.
            case R.id.cb_rule:
                break;
            case R.id.ll_remember_password:
                // performClick toggles the checkbox and sends it back through the
                // ck_remember_passowrd case, which sets the same text; the block below does it
                // again.
                ckRememberPassowrd.performClick();
                if (ckRememberPassowrd.isChecked()) {
                    tv_code_remind.setText("(账号密码将自动记录)");
                    tv_code_remind.setTextColor(getResources().getColor(R.color.red));
                } else {
                    tv_code_remind.setText("(不记录账号密码)");
                    tv_code_remind.setTextColor(getResources().getColor(R.color.black));
                }
                break;
        }
    }

    /**
     * 登录
     */
    private void login() {

        // Builds the password login request body from the userName and password fields and applies
        // the io_main scheduling from RxSchedulers before subscribing.
        Observable<LoginResponse> login = ApiRef.getDefault()
                .login(CommonUtil.getRequestBody(LoginRequest
                        .passwordlogin(userName, password)))
                .compose(RxSchedulers.io_main());
        login.subscribe(new RxSubscriber<LoginResponse>(mContext, true) {
            @Override
            protected void _onNext(LoginResponse baseResposeBean) {
                //这里只需要获取role值,后台返回一个用户有多个角色
                LoginEngine loginEngine = new LoginEngine();
                // Only the first entry of roles is passed on. The cast needs the host context to
                // be a BaseActivity.
                loginEngine.login((BaseActivity) mContext, baseResposeBean.getData().getRoles().get(0), userName);
                // With remember ticked, the name and password are saved and the pair list is
                // updated. With it unticked, the name is kept but the password is saved as "", so
                // the next initView fills only the name and does not tick remember.
                if (ckRememberPassowrd.isChecked()) {//选中则记住账号密码，未选中不记录。
                    SPUtils.put("LOGIN_NAME", userName);
                    SPUtils.put("PASSWORD", password);
                    addPhoneAndCode();
                } else {
                    SPUtils.put("LOGIN_NAME", userName);
                    SPUtils.put("PASSWORD", "");
                }
            }

            @Override
            protected void _onError(String message) {

            }
        });
    }

    /**
     * Reads both fields again and removes every entry whose phone equals the new phone. It then
     * appends the new pair at the end and saves the whole list as JSON under "phoneAndCode".
     * Example: with [A:1, B:2], logging in as A with password 3 gives [B:2, A:3].
     */
    private void addPhoneAndCode() {
        userName = etPhoneNumber.getText().toString();
        password = etVerifyCode.getText().toString();
        mbean = new PhoneJsonBean();
        mbean.setUserPhone(userName);
        mbean.setUserCode(password);
        Iterator<PhoneJsonBean> iterator = mList.iterator();
        while (iterator.hasNext()) {
            PhoneJsonBean phoneJsonBean = iterator.next();
            if (phoneJsonBean.getUserPhone().equals(mbean.getUserPhone())) {
                iterator.remove();
            }
        }
        mList.add(mbean);
        Gson gson = new Gson();
        String phoneAndCode = gson.toJson(mList);
        SPUtils.put("phoneAndCode", phoneAndCode);
    }

    /**
     * Works as a toggle. If the popup is showing, the call only dismisses it. Otherwise the call
     * inflates a new popup, shows it at the bottom and dims the activity window to alpha 0.4 until
     * it is dismissed.
     */
    private void showPopwindow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            return;
        } else {
            contentView = LayoutInflater.from(mContext).inflate(
                    R.layout.login_privacy_pop, null);

            // 设置PopupWindow的View
            popupWindow = new PopupWindow(contentView,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // 设置PopupWindow可获取焦点
            popupWindow.setFocusable(true);
            // 设置透明背景
            ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
            popupWindow.setBackgroundDrawable(dw);
            // The popup takes focus, has a background and accepts outside touches, so a tap
            // outside it dismisses it and runs the dismiss listener.
            popupWindow.setOutsideTouchable(true);
            popupWindow.setTouchable(true);
            popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
            popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
            WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
            lp.alpha = 0.4f;
            getActivity().getWindow().setAttributes(lp);

            ImageView closeView = contentView.findViewById(R.id.iv_close);
            TextView tv_xieyi = contentView.findViewById(R.id.tv_xieyi);
            TextView tv_rule = contentView.findViewById(R.id.tv_rule);
            TextView tv_privacy = contentView.findViewById(R.id.tv_privacy);
            TextView tv_agree = contentView.findViewById(R.id.tv_agree);
            TextView tv_disagree = contentView.findViewById(R.id.tv_disagree);

            // The three links open HtmlActivity with the keys "rual_page", "rual_page2" and
            // "rual_page3"; within this screen, "rual_page2" is reached only from this popup.
            tv_xieyi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("HTML_PAGE", "rual_page");
                    intent.setClass(mContext, HtmlActivity.class);
                    startActivity(intent);
                }
            });
            tv_rule.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("HTML_PAGE", "rual_page2");
                    intent.setClass(mContext, HtmlActivity.class);
                    startActivity(intent);
                }
            });
            tv_privacy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("HTML_PAGE", "rual_page3");
                    intent.setClass(mContext, HtmlActivity.class);
                    startActivity(intent);
                }
            });
            // Agree logs in without ticking mCbRule, so the next login tap shows the popup again.
            tv_agree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    login();
                }
            });
            tv_disagree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });

            // Sets the window alpha back to 1 however the popup is closed: agree, disagree, an
            // outside tap or a second showPopwindow call.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                    lp.alpha = 1f;
                    getActivity().getWindow().setAttributes(lp);
                }
            });
        }
    }
}
