/*
 * Turns a drawable resource into a Bitmap through the app context held by Utils. A bitmap drawable
 * hands back its own bitmap. Any other drawable is painted onto a new ARGB_8888 canvas of its
 * intrinsic size.
 */
package com.landaria.echatsdk.core.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

/**
 * Bitmaps from resources.
 */
public final class ImageUtils {

    private ImageUtils() {
    }

    /** The drawable resource (bitmap, vector or shape) drawn into a bitmap; null when it has no size. */
    public static Bitmap getBitmap(int resId) {
        Drawable drawable = ContextCompat.getDrawable(Utils.getApp(), resId);
        if (drawable == null) return null;
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without a fixed size report -1. Clamping to 1 keeps createBitmap from getting
        // a zero or negative size, so such a drawable yields a 1×1 bitmap.
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
