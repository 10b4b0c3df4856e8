package com.landaria.echatsdk.core.interfaces;

import android.app.Activity;

/**
 * The host app's own player for chat videos, used instead of the SDK's when set.
 */
public interface VideoPlayerLoader {
    void playerVideo(Activity activity, String title, String url, String localVideoPath, String fileName, String downloadUrl);
}
