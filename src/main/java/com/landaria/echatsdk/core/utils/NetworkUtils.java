/*
 * Reports whether the device is online and over which kind of network, and tells listeners when
 * that kind changes. One connectivity receiver is registered with the app when the first listener
 * is added and unregistered when the last one leaves. Both steps, like the receiver's callbacks,
 * run on the main thread, which is where LISTENERS and lastType are changed. A separate async ping
 * checks whether a given host answers.
 */
package com.landaria.echatsdk.core.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import java.util.HashSet;
import java.util.Set;

/**
 * The device's network: whether it is up, of which kind, and listeners told of changes.
 */
public final class NetworkUtils {

    private static final Set<OnNetworkStatusChangedListener> LISTENERS = new HashSet<>();
    /**
     * The kind last reported to listeners. It is seeded at registration, so the sticky broadcast
     * delivered on registering causes no callback, and only a real change such as Wi-Fi to 4G
     * does.
     */
    private static NetworkType lastType;
    private static final BroadcastReceiver RECEIVER = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) return;
            NetworkType type = getNetworkType();
            if (type == lastType) return;
            lastType = type;
            // Iterating over a copy lets the set change while the callbacks run.
            for (OnNetworkStatusChangedListener listener : new HashSet<>(LISTENERS)) {
                if (type == NetworkType.NETWORK_NO) {
                    listener.onDisconnected();
                } else {
                    listener.onConnected(type);
                }
            }
        }
    };

    private NetworkUtils() {
    }

    private static NetworkInfo activeInfo() {
        ConnectivityManager cm = (ConnectivityManager) Utils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isConnected() {
        NetworkInfo info = activeInfo();
        return info != null && info.isConnected();
    }

    private static NetworkType getNetworkType() {
        NetworkInfo info = activeInfo();
        // Only a connected network counts; one that is still connecting reads as NETWORK_NO.
        if (info == null || !info.isConnected()) return NetworkType.NETWORK_NO;
        if (info.getType() == ConnectivityManager.TYPE_WIFI) return NetworkType.NETWORK_WIFI;
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) return NetworkType.NETWORK_UNKNOWN;
        // NR maps to 5G and LTE or IWLAN to 4G; any other mobile subtype falls to NETWORK_UNKNOWN.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_NR:
                return NetworkType.NETWORK_5G;
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                return NetworkType.NETWORK_4G;
            default:
                return NetworkType.NETWORK_UNKNOWN;
        }
    }

    /**
     * Listeners hear onConnected(type) / onDisconnected() on the main thread when the network
     * changes.
     */
    public static void registerNetworkStatusChangedListener(OnNetworkStatusChangedListener listener) {
        if (listener == null) return;
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The receiver is registered only when the set was empty, so adding a listener
                // that is already present registers nothing twice.
                boolean first = LISTENERS.isEmpty();
                LISTENERS.add(listener);
                if (first) {
                    lastType = getNetworkType();
                    Utils.getApp().registerReceiver(RECEIVER, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
                }
            }
        });
    }

    public static void unregisterNetworkStatusChangedListener(OnNetworkStatusChangedListener listener) {
        if (listener == null) return;
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The receiver is dropped only when a listener actually left and none remain. The
                // catch covers a receiver that is not registered.
                if (LISTENERS.remove(listener) && LISTENERS.isEmpty()) {
                    try {
                        Utils.getApp().unregisterReceiver(RECEIVER);
                    } catch (IllegalArgumentException ignored) {
                    }
                }
            }
        });
    }

    /**
     * Pings the host once (up to 2 s) off the main thread; the consumer gets the answer on the
     * main thread.
     */
    public static void isAvailableByPingAsync(final String ip, final Utils.Consumer<Boolean> consumer) {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public Boolean doInBackground() throws Throwable {
                // Sends one packet with a 2 second deadline and merges stderr into stdout. Exit
                // code 0 means a reply came back, and destroy in finally ends the process even if
                // waitFor is interrupted.
                Process process = new ProcessBuilder("ping", "-c", "1", "-w", "2", ip).redirectErrorStream(true).start();
                try {
                    return process.waitFor() == 0;
                } finally {
                    process.destroy();
                }
            }

            @Override
            public void onSuccess(Boolean result) {
                if (consumer != null) consumer.accept(result);
            }

            @Override
            public void onFail(Throwable t) {
                // A failure to start or wait for ping is logged and reported to the consumer as
                // false.
                LogUtils.eTag("NetworkUtils", t);
                if (consumer != null) consumer.accept(false);
            }
        });
    }

    public enum NetworkType {
        NETWORK_WIFI,
        NETWORK_5G,
        NETWORK_4G,
        /** Connected some other way (2G/3G, ethernet, ...). */
        NETWORK_UNKNOWN,
        NETWORK_NO
    }

    /**
     * Called on the main thread only when the network kind differs from the one last reported.
     */
    public interface OnNetworkStatusChangedListener {
        void onDisconnected();

        void onConnected(NetworkType networkType);
    }
}
