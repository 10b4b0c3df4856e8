// Stand-in for the Chuanglan (Shanyan) one-key login SDK (com.chuanglan.shanyan_sdk.OneKeyLoginManager),
// a carrier sign-in service no registry here serves. One-key login is not available here: init and
// openLoginAuth answer, on the main thread, with code NOT_AVAILABLE (-1, never the SDK's success
// code 1000); no token is ever issued, so password / SMS login stays the way in.
package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

public class OneKeyLoginManager {
    public static final int NOT_AVAILABLE = -1;
    private static final String NOT_AVAILABLE_MSG = "one-key login is not available here";

    private static OneKeyLoginManager instance;
    private boolean debug;
    private ShanYanUIConfig themeConfig;

    public static synchronized OneKeyLoginManager getInstance() {
        if (instance == null) {
            instance = new OneKeyLoginManager();
        }
        return instance;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void init(Context context, String appId, final InitListener listener) {
        if (listener == null) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                listener.getInitStatus(NOT_AVAILABLE, NOT_AVAILABLE_MSG);
            }
        });
    }

    public void setAuthThemeConfig(ShanYanUIConfig config) {
        this.themeConfig = config;
    }

    public void openLoginAuth(boolean finishOnLogin, final OpenLoginAuthListener openListener,
                              OneKeyLoginListener loginListener) {
        if (openListener == null) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                openListener.getOpenLoginAuthStatus(NOT_AVAILABLE, NOT_AVAILABLE_MSG);
            }
        });
    }

    public void setLoadingVisibility(boolean visible) {
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
