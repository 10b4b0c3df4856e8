/*
 * Single process-wide receiver that fans out logout broadcasts to registered listeners. Listener
 * adds and removes are posted through ThreadUtils.runOnUiThread. Registration with the app context
 * follows the set size: the receiver is registered when the first listener arrives and
 * unregistered when the last one leaves. sendLogoutBroadcast builds an intent with the same action
 * and extra keys that onReceive reads, limited to the app's own package.
 */
package com.landaria.echatsdk.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;

import com.landaria.echatsdk.core.ICore;
import com.landaria.echatsdk.core.utils.ThreadUtils;
import com.landaria.echatsdk.core.utils.Utils;

import java.util.HashSet;
import java.util.Set;

/**
 * Describes - 接收用户状态改变的广播
 */

public class UserStatusReceiver extends BroadcastReceiver {

    /**
     * 对应 Context.RECEIVER_NOT_EXPORTED（API 33）
     */
    private static final int FLAG_RECEIVER_NOT_EXPORTED = 0x4;

    /**
     * API level compared against SDK_INT to decide whether the not-exported flag can be passed.
     */
    private static final int SDK_TIRAMISU = 33;

    /**
     * 监听器列表
     */
    public Set<ICore.OnUserStatusChangedListener> listeners = new HashSet<>();

    @Override
    public void onReceive(Context context, final Intent intent) {

        String action = intent.getAction();

        if (!"com.landaria.sdk.action_user_change".equals(action)) {
            return;
        }
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only logout broadcasts are handled; an intent without a true logout extra is
                // ignored.
                boolean logOut = intent.getBooleanExtra("logout", false);

                if (logOut) {
                    //退出登录
                    String companyToken = intent.getStringExtra("uid");
                    String metaData = intent.getStringExtra("metaData");
                    String logoutMsg = intent.getStringExtra("msg");

                    // Both uid and metaData must be non-empty before any listener is notified; the
                    // message may be null.
                    if (TextUtils.isEmpty(companyToken) || TextUtils.isEmpty(metaData)) {
                        return;
                    }

                    for (ICore.OnUserStatusChangedListener l : listeners) {
                        l.logout(companyToken, metaData, logoutMsg);
                    }
                }
            }
        });

    }

    /**
     * 注册监听器
     */
    public void registerListener(final ICore.OnUserStatusChangedListener listener) {
        if (listener == null) {
            return;
        }

        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int count = listeners.size();
                listeners.add(listener);
                // 注册广播
                if (count == 0 && listeners.size() == 1) {
                    IntentFilter filter = new IntentFilter(
                            "com.landaria.sdk.action_user_change");
                    if (Build.VERSION.SDK_INT >= SDK_TIRAMISU) {
                        Utils.getApp().registerReceiver(UserStatusReceiver.getInstance(), filter,
                                FLAG_RECEIVER_NOT_EXPORTED);
                    } else {
                        Utils.getApp().registerReceiver(UserStatusReceiver.getInstance(), filter);
                    }
                }
            }
        });
    }

    /**
     * 注销监听器
     */
    public void unregisterListener(final ICore.OnUserStatusChangedListener listener) {
        if (listener == null) {
            return;
        }
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int count = listeners.size();
                listeners.remove(listener);
                // 注销广播
                if (count == 1 && listeners.size() == 0) {
                    Utils.getApp().unregisterReceiver(UserStatusReceiver.getInstance());
                }
            }
        });
    }

    /**
     * 获取单例
     */
    public static UserStatusReceiver getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * 监听器是否在监听列表
     */
    public boolean isListenerRegistered(ICore.OnUserStatusChangedListener listener) {
        // Reads the set on the calling thread, while registerListener and unregisterListener apply
        // their changes inside posted runnables.
        if (listener == null) {
            return false;
        }
        return listeners.contains(listener);
    }

    /**
     * 发送用户状态改变广播
     */
    public static void sendLogoutBroadcast(String id, String metaData, String logoutMsg) {

        Intent intent = new Intent("com.landaria.sdk.action_user_change");

        intent.putExtra("logout", true);
        intent.putExtra("uid", id);
        intent.putExtra("metaData", metaData);
        intent.putExtra("msg", logoutMsg);

        // Restricts delivery to this app's package, matching the not-exported registration on API
        // 33 and above.
        intent.setPackage(Utils.getApp().getPackageName());
        Utils.getApp().sendBroadcast(intent);
    }

    /**
     * Holds the shared instance that registerListener and unregisterListener register with the app
     * context.
     */
    public static class InstanceHolder {
        public static final UserStatusReceiver INSTANCE = new UserStatusReceiver();

        public static UserStatusReceiver getInstance() {
            return INSTANCE;
        }
    }
}
