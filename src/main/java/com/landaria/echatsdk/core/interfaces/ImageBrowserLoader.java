package com.landaria.echatsdk.core.interfaces;

import android.app.Activity;

import com.landaria.echatsdk.core.model.ImageMessage;

/**
 * The host app's own picture viewer for chat images, used instead of the SDK's when set.
 */
public interface ImageBrowserLoader {
    void preview(Activity activity, ImageMessage imageMessage);
}
