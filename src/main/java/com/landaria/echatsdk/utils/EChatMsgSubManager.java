/*
 * Delivers SDK messages to registered callbacks through an app-internal broadcast, filtered by a
 * bitmask of subscribed message types. sendBroadcastSubscribeMsg wraps an SDKMessage in an intent
 * limited to the app's own package. Each registered callback gets its own receiver, which checks
 * the package extra and passes the message to handleCallback. That method invokes only the
 * callback paired with the receiving receiver, and only if the message type shares a bit with the
 * mask set by subscribe. The singleton's mask and entry list are shared by all callers; register
 * and unregister lock on the class object.
 */
package com.landaria.echatsdk.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.Log;

import com.landaria.echatsdk.core.model.SDKMessage;
import com.landaria.echatsdk.core.utils.LogUtils;

import java.util.LinkedList;

public class EChatMsgSubManager {
    public static final String TAG = "EChat_Sub";
    //订阅文本消息
    public static final int TEXT_MSG = 0x01;
    //订阅图文消息
    public static final int NEWS_MSG = 0x01 << 1;
    //订阅网址消息
    public static final int PUSH_URL_MSG = 0x01 << 2;
    //订阅文件消息
    public static final int FILE_MSG = 0x01 << 3;
    //订阅图片消息
    public static final int IMAGE_MSG = 0x01 << 4;
    //订阅视频消息
    public static final int VIDEO_MSG = 0x01 << 5;
    //订阅语音消息
    public static final int VOICE_MSG = 0x01 << 6;
    //订阅等待消息
    public static final int WAIT_MSG = 0x01 << 7;
    //订阅系统消息
    public static final int SYSTEM_MSG = 0x01 << 8;
    //订阅位置消息
    public static final int LOCATION_MSG = 0x01 << 9;


    /**
     * Bitmask of the *_MSG flags, e.g. TEXT_MSG | IMAGE_MSG = 0x01 | 0x10 = 0x11; the initial zero
     * matches no type, so nothing is delivered until subscribe is called.
     */
    private int msgTypes;

    /**
     * Replaces the whole mask rather than adding to it, and the one mask applies to every
     * registered callback.
     */
    public void subscribe(int msgTypes) {
        this.msgTypes = msgTypes;
    }


    private boolean isSubscribe(int msgType) {
        // Any shared bit counts; e.g. mask 0x11 with IMAGE_MSG 0x10 gives 0x10 > 0, while
        // VIDEO_MSG 0x20 gives 0.
        return (msgTypes & msgType) > 0;
    }


    private static volatile EChatMsgSubManager instance;

    private EChatMsgSubManager() {
    }

    public static EChatMsgSubManager getInstance() {
        // Double-checked locking: the volatile field lets this unlocked check see only a fully
        // built instance, and the locked re-check stops two threads from each creating one.
        if (instance == null) {
            synchronized (EChatMsgSubManager.class) {
                if (instance == null) {
                    instance = new EChatMsgSubManager();
                }
            }
        }
        return instance;
    }

    /**
     * Every registered receiver gets each broadcast, so matching by receiver identity runs each
     * entry's callback once per broadcast. An exception from a callback, or a null message, is
     * logged and ends the loop.
     */
    private void handleCallback(SDKMessage message, UIListenerReceiver receiver) {
        try {
            if (managerList != null) {
                for (Manager manager : managerList) {
                    if (manager.receiver == receiver && isSubscribe(message.getMsgType())) {
                        manager.callback.onMessage(message);
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.eTag(TAG, e);
        }
    }

    /**
     * Entries pair a callback with its receiver; they are added and removed only while holding the
     * class lock.
     */
    private final LinkedList<Manager> managerList = new LinkedList<>();

    /**
     * Each registration gets its own receiver. The same callback registered twice receives every
     * message twice. If receiver registration fails, the error is logged and no entry is added.
     */
    public EChatMsgSubManager registerListener(Context context, OnSubscribeCallback callback) {
        synchronized (EChatMsgSubManager.class) {
            Log.i(TAG, "registerListener content hashCode: " + context.hashCode());
            if (callback != null) {
                Manager manager = new Manager();
                manager.callback = callback;
                manager.receiver = new UIListenerReceiver();
                try {
                    IntentFilter intentFilter = new IntentFilter("com.landaria.echatsdk.action.SUBSCRIPTION_MESSAGE");
                    // From Android 13 the not-exported flag is passed, so the receiver accepts
                    // broadcasts only from this app; older versions use the two-argument form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        context.registerReceiver(manager.receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
                    } else {
                        context.registerReceiver(manager.receiver, intentFilter);
                    }
                    managerList.add(manager);
                } catch (Exception e) {
                    LogUtils.eTag(TAG, e);
                }
            }
        }
        return this;
    }

    public EChatMsgSubManager unregisterListener(Context context, OnSubscribeCallback callback) {
        synchronized (EChatMsgSubManager.class) {
            Log.i(TAG, "unregisterListener content hashCode: " + context.hashCode());
            if (callback != null) {
                // remove(i--) steps the index back so the element shifted into slot i is checked
                // too; e.g. [A, A] removes index 0, i returns to 0, and the second A is removed.
                for (int i = 0; i < managerList.size(); i++) {
                    Manager manager = managerList.get(i);
                    if (manager.callback == callback) {
                        // An error from unregisterReceiver, such as a receiver not registered with
                        // this context, is ignored, and the entry is still dropped.
                        try {
                            context.unregisterReceiver(manager.receiver);
                        } catch (Exception e) {
                        }
                        manager.receiver = null;
                        managerList.remove(i--);
                    }
                }
            }
        }
        return this;
    }

    /**
     * setPackage limits delivery to this app, and the same package name goes into an extra that
     * each receiver compares against its own.
     */
    public static void sendBroadcastSubscribeMsg(Context context, SDKMessage message) {
        Intent intent = new Intent("com.landaria.echatsdk.action.SUBSCRIPTION_MESSAGE");
        intent.putExtra("extra_subscription_message", message);
        String pkName = context.getPackageName();
        intent.putExtra("extra_sdk_package_name", pkName);
        intent.setPackage(pkName);
        context.sendBroadcast(intent);
    }


    class UIListenerReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String pkName = intent.getStringExtra("extra_sdk_package_name");
            // An intent without the package extra also fails this check and is dropped.
            if (!context.getPackageName().equals(pkName)) {
                Log.w(TAG, "PackageName different, not work");
                return;
            }
            String action = intent.getAction();
            if ("com.landaria.echatsdk.action.SUBSCRIPTION_MESSAGE".equals(action)) {
                SDKMessage sdkMessage = intent.getParcelableExtra("extra_subscription_message");
                handleCallback(sdkMessage, this);
            }
        }
    }

    /**
     * Holds one callback and the receiver registered for it; unregisterListener clears the
     * receiver before removing the entry.
     */
    class Manager {
        private OnSubscribeCallback callback;
        private UIListenerReceiver receiver;

        public OnSubscribeCallback getCallback() {
            return callback;
        }

        public void setCallback(OnSubscribeCallback callback) {
            this.callback = callback;
        }

        public UIListenerReceiver getReceiver() {
            return receiver;
        }

        public void setReceiver(UIListenerReceiver receiver) {
            this.receiver = receiver;
        }
    }

    public interface OnSubscribeCallback {
        void onMessage(SDKMessage message);
    }
}
