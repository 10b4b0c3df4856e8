package com.landaria.echatsdk.imagebrowserlibrary.imageengine;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads an image (URL, file path or content Uri) into a view of the image browser.
 */
public interface ImageEngine {

    void loadImage(Context context, String url, ImageView imageView);
}
