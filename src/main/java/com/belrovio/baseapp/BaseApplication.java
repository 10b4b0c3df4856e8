package com.belrovio.baseapp;

import android.app.Application;
import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * The base library's Application: keeps the one Application instance and the WeChat API handle
 * for code that has no Context of its own.
 */
public class BaseApplication extends Application {

    public static BaseApplication baseApplication;
    private static IWXAPI wxapi;

    @Override
    public void onCreate() {
        super.onCreate();
        baseApplication = this;
    }

    public static Context getAppContext() {
        return baseApplication;
    }

    public static IWXAPI getWxapi() {
        return wxapi;
    }

    public static void setWxapi(IWXAPI api) {
        wxapi = api;
    }
}
