/*
 * Each loadImage asks the loader registered through EChatImageUtils for a bitmap at the display's
 * pixel size. It then writes the result, or the placeholder, into the given ImageView.
 */
package com.landaria.echatsdk.utils.pub.imagebrowser;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.landaria.echatsdk.imagebrowserlibrary.imageengine.ImageEngine;
import com.landaria.echatsdk.utils.pub.imageloader.EChatImageLoader;
import com.landaria.echatsdk.utils.pub.imageloader.EChatImageUtils;

/**
 * Loads the image browser's pictures with the SDK's image loader (EChatImageUtils), at most the
 * screen's size.
 */
public class IBImageEngine implements ImageEngine {

    @Override
    public void loadImage(Context context, String url, final ImageView imageView) {
        int width = context.getResources().getDisplayMetrics().widthPixels;
        int height = context.getResources().getDisplayMetrics().heightPixels;
        // getImageLoader throws IllegalStateException until the host app has set a loader.
        EChatImageUtils.getImageLoader().loadBitmap(context, url, width, height, new EChatImageLoader.CustomCallback<Bitmap>() {
            @Override
            public void set(Bitmap resource) {
                imageView.setImageBitmap(resource);
            }

            @Override
            public void clear(Drawable placeholder) {
                // A null placeholder clears the view, so it doesn't keep an earlier picture.
                imageView.setImageDrawable(placeholder);
            }
        });
    }
}
