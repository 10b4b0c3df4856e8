/*
 * Drives the Fujian real-name live-detection flow for the activity passed to getInstance.
 * startLive opens FuJianLiveWebActivity with an HTML path and remembers that path. The result
 * methods each swap a fragment into R.id.fl_content. The stop, scan-failure and
 * authentication-failure fragments retry by calling startLive again with the remembered path, so
 * startLive must already have run on this instance for a retry to carry a path. Success is handed
 * to the caller's callback instead.
 */
package com.dorbelia.tma.goods.utils;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.activity.FuJianLiveWebActivity;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.fragment.AuthenticationFailFragment;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.fragment.AuthenticationSuccessFragment;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.fragment.CheckFailFragment;
import com.dorbelia.tma.goods.ui.dirverui.mycentre.fragment.CheckStopFragment;

/**
 * FileDescription：福建实名认证
 */
public class FuJianLiveWidgetUtils {
    private static Context mContext;
    private static FragmentActivity mActivity;
    private static FuJianLiveWidgetUtils instance;
    private String mHtmlPath;

    /**
     * The singleton is shared, but the static context and activity are replaced on every call. The
     * context is cast to FragmentActivity, so any other kind of Context throws ClassCastException
     * here.
     */
    public static FuJianLiveWidgetUtils getInstance(Context context) {
        if (instance == null) {
            instance = new FuJianLiveWidgetUtils();
        }
        mContext = context;
        mActivity = (FragmentActivity) context;
        return instance;
    }

    /**
     * 实名认证过程中状态提示回调
     */
    public interface SuccessCallback {
        /**
         * 认证成功
         */
        void onSuccessCallback();
    }

    /**
     * 跳转到活体检测离的
     */
    public void startLive(String htmlPath) {
        // Stored so the retry callbacks below can relaunch with the same page.
        mHtmlPath = htmlPath;
        Intent intent = new Intent(mContext, FuJianLiveWebActivity.class);
        intent.putExtra("htmlPath", htmlPath);
        mActivity.startActivity(intent);
    }

    /**
     * 人脸库扫描停止
     */
    public void checkStop() {
        CheckStopFragment checkStopFragment = CheckStopFragment.newInstance(new CheckStopFragment.StopCallback() {
            @Override
            public void onStopCallback() {
                startLive(mHtmlPath);
            }
        });
        replace(checkStopFragment);
    }

    /**
     * 人脸库扫描失败
     */
    public void checkFail() {
        CheckFailFragment checkFailFragment = CheckFailFragment.newInstance(new CheckFailFragment.FailCallback() {
            @Override
            public void onFailCallback() {
                startLive(mHtmlPath);
            }
        });
        replace(checkFailFragment);
    }

    public void AuthenticationSuccess(String msg, SuccessCallback successCallback) {
        AuthenticationSuccessFragment authenticationSuccessFragment = AuthenticationSuccessFragment.newInstance(msg, new AuthenticationSuccessFragment.SuccessCallback() {
            @Override
            public void onSuccessCallback() {
                // Forwards the fragment's success signal to the caller's callback, which is
                // captured from the method parameter.
                successCallback.onSuccessCallback();
            }
        });
        replace(authenticationSuccessFragment);
    }

    /**
     * 认证失败
     *
     * @param errorMsg
     */
    public void AuthenticationFail(String errorMsg) {
        AuthenticationFailFragment authenticationFailFragment = AuthenticationFailFragment.newInstance(errorMsg, new AuthenticationFailFragment.FailCallback() {
            @Override
            public void onFailCallback() {
                startLive(mHtmlPath);
            }
        });
        replace(authenticationFailFragment);
    }

    /**
     * The fragment replaces whatever currently occupies R.id.fl_content in the most recently
     * registered activity.
     */
    private void replace(Fragment fragment) {
        mActivity.getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, fragment).commit();
    }
}
