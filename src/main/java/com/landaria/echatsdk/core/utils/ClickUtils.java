/*
 * Each method installs a touch listener that changes the view on ACTION_DOWN and restores it on
 * ACTION_UP or ACTION_CANCEL. A view keeps only one touch listener, so applying both methods to
 * the same view leaves only the last.
 */
package com.landaria.echatsdk.core.utils;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

/**
 * Press feedback for views that have no pressed state of their own. The touch is not consumed,
 * so the view's clicks still work.
 */
public final class ClickUtils {

    /**
     * Added to 1, so a pressed view shrinks to 0.94 of its size.
     */
    private static final float PRESSED_SCALE = -0.06f;
    /**
     * Black at alpha 40 of 255, laid over the background with SRC_ATOP so that only its drawn
     * pixels darken.
     */
    private static final int PRESSED_DARK = Color.argb(40, 0, 0, 0);

    private ClickUtils() {
    }

    /** The view shrinks a little while pressed. */
    public static void applyPressedViewScale(View view) {
        if (view == null) return;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getActionMasked();
                if (action == MotionEvent.ACTION_DOWN) {
                    v.animate().scaleX(1 + PRESSED_SCALE).scaleY(1 + PRESSED_SCALE).setDuration(100).start();
                } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    v.animate().scaleX(1).scaleY(1).setDuration(100).start();
                }
                return false;
            }
        });
    }

    /** The view's background darkens while pressed. */
    public static void applyPressedBgDark(View view) {
        if (view == null) return;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Drawable background = v.getBackground();
                int action = event.getActionMasked();
                if (action == MotionEvent.ACTION_DOWN) {
                    if (background != null) {
                        // mutate() gives this view its own drawable state, so a background shared
                        // with other views through resources is not darkened along with it.
                        background.mutate().setColorFilter(PRESSED_DARK, PorterDuff.Mode.SRC_ATOP);
                    } else {
                        // With no background to tint, fading the whole view to 70% opacity shows
                        // the press instead.
                        v.setAlpha(0.7f);
                    }
                } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    if (background != null) {
                        background.clearColorFilter();
                    }
                    v.setAlpha(1f);
                }
                return false;
            }
        });
    }
}
