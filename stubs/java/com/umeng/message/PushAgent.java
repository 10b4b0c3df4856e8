// Stand-in for the Umeng push SDK (com.umeng.message.PushAgent), which no registry here serves in the
// form the code calls. There is no push service here: register answers onFailure and every alias
// call answers onMessage(false, ...), each on the main thread, with "push service not available here".
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.message.api.UPushRegisterCallback;

public class PushAgent {
    public static final String NOT_AVAILABLE = "push service not available here";

    private static PushAgent instance;

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void register(final UPushRegisterCallback callback) {
        if (callback == null) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure("-1", NOT_AVAILABLE);
            }
        });
    }

    public void setAlias(String alias, String type, UTrack.ICallBack callback) {
        refuse(callback);
    }

    public void deleteAlias(String alias, String type, UTrack.ICallBack callback) {
        refuse(callback);
    }

    private static void refuse(final UTrack.ICallBack callback) {
        if (callback == null) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                callback.onMessage(false, NOT_AVAILABLE);
            }
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
