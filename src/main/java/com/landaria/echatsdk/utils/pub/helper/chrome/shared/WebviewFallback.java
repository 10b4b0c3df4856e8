/*
 * Handed to CustomTabActivityHelper.openCustomTab; when no browser serves Custom Tabs, the link's
 * string form goes to BrowserActivity.start.
 */
package com.landaria.echatsdk.utils.pub.helper.chrome.shared;

import android.app.Activity;
import android.net.Uri;

import com.landaria.echatsdk.ui.browser.normal.BrowserActivity;
import com.landaria.echatsdk.utils.pub.helper.CustomTabActivityHelper;

/**
 * Opens the link in the SDK's own browser screen.
 */
public class WebviewFallback implements CustomTabActivityHelper.CustomTabFallback {

    @Override
    public void openUri(Activity activity, Uri uri) {
        BrowserActivity.start(activity, uri.toString(), 0, 0L);
    }
}
