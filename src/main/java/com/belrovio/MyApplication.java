package com.belrovio;

import com.belrovio.baseapp.BaseApplication;
import com.belrovio.util.InitSDKUtils;
import com.tencent.mmkv.MMKV;

/**
 * The app's Application. Settings (SPUtils) live in MMKV, so MMKV is opened before the SDKs start.
 */
public class MyApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        MMKV.initialize(this);
        InitSDKUtils.initSDK();
    }
}
