/*
 * Shows toasts on the UI thread through ThreadUtils and cancels the previous toast first, so at
 * most one toast from here is visible; resource ids are resolved against the Application from
 * Utils.
 */
package com.landaria.echatsdk.core.utils;

import android.widget.Toast;

/**
 * Toasts from any thread; a new toast replaces the one showing.
 */
public final class ToastUtils {

    private static Toast current;

    private ToastUtils() {
    }

    public static void showShort(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showShort(int resId) {
        show(Utils.getApp().getText(resId), Toast.LENGTH_SHORT);
    }

    public static void showLong(int resId) {
        show(Utils.getApp().getText(resId), Toast.LENGTH_LONG);
    }

    private static void show(final CharSequence text, final int duration) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // current is only read and written inside these UI-thread runnables, so it needs
                // no lock; null text is shown as "null".
                if (current != null) current.cancel();
                current = Toast.makeText(Utils.getApp(), text == null ? "null" : text, duration);
                current.show();
            }
        });
    }
}
