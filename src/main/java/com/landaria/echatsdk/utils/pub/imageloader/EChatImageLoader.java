package com.landaria.echatsdk.utils.pub.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * How the SDK's pictures (logo, shop icon, message-box icons, previews) are loaded; the host app
 * sets its own with EChatImageUtils.setImageLoader.
 */
public interface EChatImageLoader {

    void loadBitmap(Context context, String url, int width, int height, CustomCallback<Bitmap> callback);

    void loadDrawable(Context context, String url, int width, int height, CustomCallback<Drawable> callback);

    void loadBoxIcon(Context context, String url, int defaultIcon, ImageView imageView);

    /**
     * Gets the loaded picture, or clear() with the placeholder (possibly null) when loading fails
     * or is cleared.
     */
    interface CustomCallback<T> {
        void set(T resource);

        void clear(Drawable placeholder);
    }
}
