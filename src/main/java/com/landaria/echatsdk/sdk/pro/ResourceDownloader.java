/*
 * Turns a WebView download into a request that a subclass builds and starts, but only after two
 * checks. The activity must still be reachable, and the permission interceptor, when one is set,
 * must not claim the storage permission for the current page URL.
 */
package com.landaria.echatsdk.sdk.pro;

import android.Manifest;
import android.app.Activity;
import android.webkit.DownloadListener;
import android.webkit.WebView;

import com.landaria.echatsdk.agentweb.PermissionInterceptor;
import com.landaria.echatsdk.core.utils.LogUtils;
import com.landaria.echatsdk.download.ResourceRequest;

import java.lang.ref.WeakReference;

/**
 * Download listener of the page's WebView: a link the page downloads becomes a request
 * (createRequest) that is then started (startDownload), unless the permission interceptor refuses
 * the storage permission for the page.
 */
public abstract class ResourceDownloader implements DownloadListener {

    /**
     * Weak references let the activity and the WebView be collected while this listener is still
     * registered, so either may read as null later.
     */
    public final WeakReference<Activity> activityRef;
    public final WeakReference<WebView> webViewRef;
    public final PermissionInterceptor permissionInterceptor;

    public ResourceDownloader(Activity activity, WebView webView, PermissionInterceptor permissionInterceptor) {
        this.activityRef = new WeakReference<>(activity);
        this.webViewRef = new WeakReference<>(webView);
        this.permissionInterceptor = permissionInterceptor;
    }

    public abstract ResourceRequest createRequest(String url);

    public abstract void startDownload(ResourceRequest resourceRequest);

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // Once the activity is gone, no request is made and the download is dropped without a log.
        if (activityRef.get() == null) {
            return;
        }
        WebView webView = webViewRef.get();
        // The page URL is null when the WebView has been collected. A true result from intercept
        // means refused, and with no interceptor every download goes through.
        if (permissionInterceptor != null && permissionInterceptor.intercept(webView == null ? null : webView.getUrl(),
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, "Download")) {
            LogUtils.iTag("EChatWeb", "download refused: " + url);
            return;
        }
        // Both building and starting the request are left to the subclass.
        startDownload(createRequest(url));
    }
}
