/*
 * Shows a two-tab login screen (password and SMS fragments in a ViewPager linked to a TabLayout)
 * and then opens the OneKeyLoginManager one-key auth page over it. initView clears the stored
 * cookies, builds the pager, picks the starting tab from the saved "login_type", and calls
 * requestRxPermissions last. requestRxPermissions asks for runtime permissions only while the
 * "permission" flag is true; both of its branches set the auth theme and call openLoginActivity.
 * When the SDK returns a token, it is sent to the login API and the first role in the response is
 * passed to LoginEngine.
 */
package com.dorbelia.tma.goods.ui.agentui.main.activity;

import android.Manifest;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.belrovio.base.BaseActivity;
import com.belrovio.baserx.RxSchedulers;
import com.belrovio.util.CommonUtil;
import com.belrovio.util.SPUtils;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.RxSubscriber;
import com.dorbelia.tma.goods.api.ApiRef;
import com.dorbelia.tma.goods.bean.ref.requestbean.LoginRequest;
import com.dorbelia.tma.goods.bean.ref.responsebean.LoginResponse;
import com.dorbelia.tma.goods.bean.ref.responsebean.LoginTokenBean;
import com.dorbelia.tma.goods.ui.agentui.main.fragment.PasswordLoginFragment;
import com.dorbelia.tma.goods.ui.agentui.main.fragment.SMSLoginFragment;
import com.dorbelia.tma.goods.utils.LoginEngine;
import com.dorbelia.tma.goods.utils.TabLayoutUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;

import ubortech.com.shanyan.ConfigUtils;

import butterknife.BindView;

public class LoginActivity  extends BaseActivity {
    /**
     * Requested in one call, so the subscriber gets a single Boolean for the whole group, and the
     * code goes on to the auth page whether it is true or false.
     */
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    @BindView(R.id.toolbar_tab)
    TabLayout mToolbarTab;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    private PagerAdapter mPagerAdapter;
    /**
     * Fragments are held in tab order, password at index 0 and SMS at index 1, and the
     * setCurrentItem calls in initView depend on that order.
     */
    private List<Fragment> mList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }
    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        //登录删除cookie
        SPUtils.remove("cookie");
        SPUtils.remove("cookie_oil");

        mList = new ArrayList<>();
        mList.add(new PasswordLoginFragment());
        mList.add(new SMSLoginFragment());
        mPagerAdapter = new PagerAdapter(getSupportFragmentManager(), mList);
        mViewPager.setAdapter(mPagerAdapter );
        //ViewPager滑动监听TabLayout
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mToolbarTab));
        //TabLayout选中监听viewPager
        mToolbarTab.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));
        mToolbarTab.setTabMode(TabLayout.MODE_SCROLLABLE);//设置tab模式
        TabLayoutUtil.reflex(mToolbarTab);

        //按上次登录方式选中Tab
        String login_type = (String) SPUtils.get("login_type", "");
        if (TextUtils.equals(login_type, "PASSWORD_LOGIN")) {//密码登录
            mViewPager.setCurrentItem(0);
        } else if (TextUtils.equals(login_type, "SMS_LOGIN")){
            mViewPager.setCurrentItem(1);
        }

        // This runs at the end of every initView call, so the auth page is opened each time the
        // view is set up.
        requestRxPermissions();
    }

    private void requestRxPermissions() {
        boolean privacyPolicyFlag = (boolean) SPUtils.get("permission",true);
        if (privacyPolicyFlag){
            RxPermissions rxPermissions = new RxPermissions( this );
            rxPermissions.request( PERMISSIONS ).subscribe( new Action1<Boolean>() {
                @Override
                public void call(Boolean aBoolean) {
                    // 导入配置
                    OneKeyLoginManager.getInstance().setAuthThemeConfig(ConfigUtils.getDialogUiConfig(getApplicationContext(), "登录"));
                    openLoginActivity();
                }
            } );
            // This is stored right after subscribing, not after the user answers, so the flag is
            // cleared even if the dialog is never completed.
            SPUtils.put("permission",false);
        }else{
            // 导入配置
            OneKeyLoginManager.getInstance().setAuthThemeConfig(ConfigUtils.getDialogUiConfig(getApplicationContext(), "登录"));
            openLoginActivity();
        }

    }
    private void openLoginActivity(){
        // The first listener only logs whether the auth page opened (code 1000) or not; the login
        // work happens in the second listener.
        OneKeyLoginManager.getInstance().openLoginAuth(true, new OpenLoginAuthListener() {
            @Override
            public void getOpenLoginAuthStatus(int code, String result) {
                if (1000 == code) {
                    Log.e("VVV", "拉起授权页成功： _code==" + code + "   _result==" + result);
                } else {
                    Log.e("VVV", "拉起授权页失败： _code==" + code + "   _result==" + result);
                }
            }
        }, new OneKeyLoginListener() {
            @Override
            public void getOneKeyLoginStatus(int code, String result) {

                // Backing out of the auth page is only logged, which leaves the user on the tab
                // screen underneath.
                if (1011 == code) {
                    Log.e("VVV", "用户点击授权页返回： _code==" + code + "   _result==" + result);
                } else if (1000 == code) {
                    Log.e("VVV", "用户点击登录获取token成功： _code==" + code);
                    OneKeyLoginManager.getInstance().setLoadingVisibility(false);

                    Gson gson = new Gson();
                    // The result is JSON carrying the token; malformed JSON makes Gson throw here,
                    // and this method does not catch it.
                    LoginTokenBean loginTokenBean = gson.fromJson(result, LoginTokenBean.class);
                    //一键登录
                    Observable<LoginResponse> login = ApiRef.getDefault().login( CommonUtil.getRequestBody( LoginRequest.shanyanlogin( loginTokenBean.getToken() ) ) )
                            .compose( RxSchedulers.<LoginResponse>io_main() );

                    login.subscribe(new RxSubscriber<LoginResponse>(mContext,true) {
                        @Override
                        protected void _onNext(LoginResponse baseResposeBean) {
                            LoginEngine loginengine = new LoginEngine();
                            // The response must hold at least one role, because get(0) on an empty
                            // roles list throws; any further roles are ignored.
                            loginengine.login( ( BaseActivity ) mContext,baseResposeBean.getData().getRoles().get( 0 ),"" );
                        }

                        @Override
                        protected void _onError(String message) {

                        }
                    });

                } else {
                    Log.e("VVV", "用户点击登录获取token失败： _code==" + code + "   _result==" + result);
                }
            }
        });
    }

    /**
     * This starts at 0, so the first back press always shows the toast, since the current time
     * minus 0 is far above 2000.
     */
    private long exitTime = 0;

    @Override
    public void onBackPressed() {
        // Example: a press at t=10000 shows the toast and stores 10000; a press at 11500 differs
        // by 1500, which is not above 2000, so it goes home; a press at 12500 would show the toast
        // again and reset the time.
        if (System.currentTimeMillis() - exitTime > 2000) {
            CommonUtil.showSingleToast("再按一次退出程序");
            exitTime = System.currentTimeMillis();
        } else {
            // Launching the home intent sends the app to the background instead of finishing this
            // activity.
            Intent mHomeIntent = new Intent(Intent.ACTION_MAIN);
            mHomeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mHomeIntent.addCategory(Intent.CATEGORY_HOME);
            startActivity(mHomeIntent);
        }
    }

    /**
     * Being a static nested class, it holds no reference to the activity; getItem returns the same
     * fragment instances created in initView rather than new ones.
     */
    private static class PagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> mList;

        public PagerAdapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            this.mList = list;
        }
        @Override
        public Fragment getItem(int i) {
            return mList.get(i);
        }
        @Override
        public int getCount() {
            return mList.size();
        }
    }
}
