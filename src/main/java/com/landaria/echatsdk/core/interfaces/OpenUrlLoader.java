package com.landaria.echatsdk.core.interfaces;

import android.app.Activity;

/**
 * The host app's own way to open links from the chat.
 */
public interface OpenUrlLoader {
    /**
     * @return true when the app opened the url itself; false lets the SDK open it.
     */
    boolean openUrl(Activity activity, String url);
}
