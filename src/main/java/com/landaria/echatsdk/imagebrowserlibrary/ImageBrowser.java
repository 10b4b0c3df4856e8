/*
 * Collects an image browser's settings in a fluent builder and opens ImageBrowserActivity with
 * them. Each setter writes one field of a private ImageBrowserConfig and returns the builder for
 * chaining. show() checks the config, publishes it in the static current field and starts the
 * activity, which reads it from there rather than from the intent. Because current is one static
 * slot, all settings must be made before show() is called.
 */
package com.landaria.echatsdk.imagebrowserlibrary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.landaria.echatsdk.imagebrowserlibrary.imageengine.ImageEngine;
import com.landaria.echatsdk.imagebrowserlibrary.listeners.OnPageChangeListener;
import com.landaria.echatsdk.imagebrowserlibrary.model.ImageBrowserConfig;
import com.landaria.echatsdk.imagebrowserlibrary.model.ImageModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen pager over images: {@code ImageBrowser.with(context)...show()} opens
 * ImageBrowserActivity. One browser shows at a time.
 */
public class ImageBrowser {

    /**
     * The config of the browser being shown; read by ImageBrowserActivity.
     */
    static ImageBrowserConfig current;

    private final Context context;
    private final ImageBrowserConfig config = new ImageBrowserConfig();

    private ImageBrowser(Context context) {
        this.context = context;
    }

    public static ImageBrowser with(Context context) {
        return new ImageBrowser(context);
    }

    public ImageBrowser setIndicatorHide(boolean indicatorHide) {
        config.indicatorHide = indicatorHide;
        return this;
    }

    /**
     * Shows the images over a translucent dark shade instead of solid black.
     */
    public ImageBrowser setUseEChatShadeView(boolean useShade) {
        config.useEChatShadeView = useShade;
        return this;
    }

    /**
     * The activity clamps an out-of-range position to the list's bounds, e.g. 7 with 3 images
     * opens the last image.
     */
    public ImageBrowser setCurrentPosition(int position) {
        config.currentPosition = position;
        return this;
    }

    public ImageBrowser setImageEngine(ImageEngine imageEngine) {
        config.imageEngine = imageEngine;
        return this;
    }

    public ImageBrowser setImageModelList(List<ImageModel> imageModels) {
        // A null list becomes an empty one, so show() and the activity can call isEmpty() and
        // size() without null checks; a non-null list is kept by reference, so later changes to it
        // reach the browser.
        config.imageModelList = imageModels == null ? new ArrayList<ImageModel>() : imageModels;
        return this;
    }

    public ImageBrowser setScreenOrientationType(ImageBrowserConfig.ScreenOrientationType type) {
        config.screenOrientationType = type;
        return this;
    }

    public ImageBrowser setOnPageChangeListener(OnPageChangeListener listener) {
        config.onPageChangeListener = listener;
        return this;
    }

    public ImageBrowser setFullScreenMode(boolean fullScreenMode) {
        config.fullScreenMode = fullScreenMode;
        return this;
    }

    /**
     * Does nothing without images or an image engine.
     */
    public void show() {
        // The activity repeats this check and finishes on the same conditions.
        if (context == null || config.imageEngine == null || config.imageModelList.isEmpty()) {
            return;
        }
        // Set before the activity starts, because ImageBrowserActivity.onCreate reads the config
        // from this field instead of from intent extras.
        current = config;
        Intent intent = new Intent(context, ImageBrowserActivity.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
        // context such as the application.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
