// Stand-in for the Ping An KYB bank SDK (com.pingan.bank.kyb_sdk.KybSdk), which no registry here
// serves: the bank's SDK is not available here, so init answers onFailed on the main thread.
package com.pingan.bank.kyb_sdk;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.pingan.extend.KybInitListener;

public class KybSdk {
    public static void init(Application application, String env, String wxAppId, String packageName,
                            String signature, final KybInitListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onFailed("Ping An KYB SDK not available here");
            }
        });
    }
}
