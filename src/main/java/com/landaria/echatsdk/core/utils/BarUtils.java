/*
 * Changes the status bar's colour and icon shade for an activity, and pushes a view down by the
 * bar's height so it is not drawn under the bar.
 */
package com.landaria.echatsdk.core.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The status bar.
 */
public final class BarUtils {

    /** Views whose top margin already holds the status bar's height. */
    private static final Set<View> MARGIN_ADDED = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());

    private BarUtils() {
    }

    public static void setStatusBarColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT < 21) return;
        Window window = activity.getWindow();
        // setStatusBarColor has no effect on a translucent status bar, and the bar background is
        // drawn only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /**
     * Dark icons on a light bar when lightMode, light icons otherwise (API 23+).
     */
    public static void setStatusBarLightMode(Activity activity, boolean lightMode) {
        if (Build.VERSION.SDK_INT < 23) return;
        View decor = activity.getWindow().getDecorView();
        // Reading the current flags first keeps the other system UI flags as they were.
        int flags = decor.getSystemUiVisibility();
        if (lightMode) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /**
     * Adds the status bar's height to the view's top margin, once per view.
     */
    public static void addMarginTopEqualStatusBarHeight(View view) {
        if (Build.VERSION.SDK_INT < 19 || view == null) return;
        // The weak set makes repeated calls on one view add the height only once, while still
        // letting views be garbage-collected.
        if (MARGIN_ADDED.contains(view)) return;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Layout params without margins are left alone and the view is not recorded, so a later
        // call can still apply the margin.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
            margins.topMargin += getStatusBarHeight();
            view.setLayoutParams(margins);
            MARGIN_ADDED.add(view);
        }
    }

    private static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        // Looks up the platform's status_bar_height dimension; gives 0 when the system has none.
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : resources.getDimensionPixelSize(id);
    }
}
