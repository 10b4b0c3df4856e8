package com.landaria.echatsdk.utils.pub.helper;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.customtabs.CustomTabsIntent;
import android.support.customtabs.CustomTabsService;

import java.util.List;

/**
 * Opens a link in a browser's Custom Tab, or through the fallback when no browser offers them.
 */
public class CustomTabActivityHelper {

    public static void openCustomTab(Activity activity, CustomTabsIntent customTabsIntent, Uri uri, CustomTabFallback fallback) {
        String packageName = customTabsPackage(activity, uri);
        if (packageName == null) {
            if (fallback != null) fallback.openUri(activity, uri);
            return;
        }
        customTabsIntent.intent.setPackage(packageName);
        customTabsIntent.launchUrl(activity, uri);
    }

    /** The first browser that views the uri and serves Custom Tabs, or null. */
    private static String customTabsPackage(Activity activity, Uri uri) {
        PackageManager pm = activity.getPackageManager();
        List<ResolveInfo> viewers = pm.queryIntentActivities(new Intent(Intent.ACTION_VIEW, uri), 0);
        for (ResolveInfo viewer : viewers) {
            Intent service = new Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION);
            service.setPackage(viewer.activityInfo.packageName);
            if (pm.resolveService(service, 0) != null) return viewer.activityInfo.packageName;
        }
        return null;
    }

    /**
     * Opens the link when Custom Tabs can't.
     */
    public interface CustomTabFallback {
        void openUri(Activity activity, Uri uri);
    }
}
