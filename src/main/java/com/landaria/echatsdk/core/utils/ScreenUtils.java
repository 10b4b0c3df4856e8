/*
 * Reads the full display size in pixels from the window manager each time it is asked, with the
 * resource display metrics as a fallback.
 */
package com.landaria.echatsdk.core.utils;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

/**
 * The screen's size in pixels.
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    public static int getScreenWidth() {
        return size().x;
    }

    public static int getScreenHeight() {
        return size().y;
    }

    private static Point size() {
        Point point = new Point();
        WindowManager wm = (WindowManager) Utils.getApp().getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            point.x = Utils.getApp().getResources().getDisplayMetrics().widthPixels;
            point.y = Utils.getApp().getResources().getDisplayMetrics().heightPixels;
        } else {
            // getRealSize counts the system bars too, while the fallback's metrics can leave them
            // out.
            wm.getDefaultDisplay().getRealSize(point);
        }
        return point;
    }
}
