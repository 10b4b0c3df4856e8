/*
 * Web view settings for the chat page that read a bit field of JavaScript flags from the hosting
 * activity, which must implement ChatStats. After the base settings are applied, toSetting opens
 * file-URL access when bit value 8 is set. setDownloader replaces the given download listener with
 * a ResourceDownloader that builds requests through DownloadImpl. bindAgentWebSupport must run
 * before setDownloader, because the downloader reads the permission interceptor from agentWeb.
 */
package com.landaria.echatsdk.sdk.pro;

import android.app.Activity;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.landaria.echatsdk.agentweb.AbsAgentWebSettings;
import com.landaria.echatsdk.agentweb.AgentWeb;
import com.landaria.echatsdk.agentweb.AgentWebConfig;
import com.landaria.echatsdk.agentweb.IAgentWebSettings;
import com.landaria.echatsdk.agentweb.WebListenerManager;
import com.landaria.echatsdk.core.utils.LogUtils;
import com.landaria.echatsdk.download.DownloadImpl;
import com.landaria.echatsdk.download.DownloadListenerAdapter;
import com.landaria.echatsdk.download.DownloadingListener;
import com.landaria.echatsdk.download.Extra;
import com.landaria.echatsdk.download.ResourceRequest;

import java.lang.ref.WeakReference;

public class EChatWebSettings extends AbsAgentWebSettings implements ChatStats {
    public static final String TAG = "EChatWeb";
    public AgentWeb agentWeb;
    /**
     * Weak so the settings object does not keep the activity alive; stays null when the activity
     * fails the ChatStats check.
     */
    public WeakReference<FragmentActivity> activityRef = null;

    /**
     * An activity that is not a ChatStats throws in debug builds; otherwise the error is only
     * logged, activityRef stays null and later flag reads return 0.
     */
    public EChatWebSettings(FragmentActivity activity) {
        if (activity instanceof ChatStats) {
            activityRef = new WeakReference<>(activity);
        } else {
            UnsupportedOperationException exception = new UnsupportedOperationException("must implements JavaScriptModeCallback");
            if (AgentWebConfig.isDebug()) {
                throw exception;
            }
            LogUtils.eTag(TAG, exception);
        }
    }

    public final Activity getActivity() {
        if (activityRef == null) {
            return null;
        }
        return activityRef.get();
    }

    /**
     * Delegates to the activity, or returns 0 when the reference is missing or already collected,
     * which turns every flag off.
     */
    @Override
    public int getJsFlags() {
        return getActivity() != null ? ((ChatStats) getActivity()).getJsFlags() : 0;
    }

    @Override
    public IAgentWebSettings toSetting(WebView webView) {
        super.toSetting(webView);
        WebSettings webSettings = webView.getSettings();
        // The two file-URL setters need API 16, hence the version check alongside the flag test.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && isFlagEnabled(8)) {
            webSettings.setAllowFileAccessFromFileURLs(true);
            webSettings.setAllowUniversalAccessFromFileURLs(true);
        }
        return this;
    }

    /**
     * Tests one bit against the activity's flags: with flags 12 (8 | 4), flag 8 gives true and
     * flag 1 gives false.
     */
    public final boolean isFlagEnabled(int flag) {
        return (flag & getJsFlags()) != 0;
    }

    /**
     * Fixed at zero here; of the ChatStats values, only the flags are read from the activity.
     */
    @Override
    public long getCompanyId() {
        return 0L;
    }

    @Override
    public int getVideoMode() {
        return 0;
    }

    @Override
    public void bindAgentWebSupport(AgentWeb agentWeb) {
        this.agentWeb = agentWeb;
    }

    @Override
    public WebListenerManager setDownloader(WebView webView, DownloadListener downloadListener) {
        return super.setDownloader(webView, new ResourceDownloader(getActivity(), webView, agentWeb.getPermissionInterceptor()) {
            @Override
            public ResourceRequest createRequest(String url) {
                // Built from the application context so the request does not hold the activity,
                // but getActivity() must still return non-null when a download starts.
                return DownloadImpl.getInstance(EChatWebSettings.this.getActivity().getApplicationContext())
                        .url(url)
                        .quickProgress()
                        .addHeader("", "")
                        .setEnableIndicator(true)
                        .autoOpenIgnoreMD5()
                        .setRetry(5).setBlockMaxTime(100000);
            }

            @Override
            public void startDownload(ResourceRequest resourceRequest) {
                // Each listener override only calls through to the adapter's default.
                resourceRequest.enqueue(new DownloadListenerAdapter() {
                    @Override
                    public void onStart(String url, String userAgent, String contentDisposition, String mimetype, String extra, long contentLength, Extra extra1) {
                        super.onStart(url, userAgent, contentDisposition, mimetype, extra, contentLength, extra1);
                    }

                    @DownloadingListener.MainThread
                    @Override
                    public void onProgress(String url, String path, long loaded, long total, long speed) {
                        super.onProgress(url, path, loaded, total, speed);
                    }

                    @Override
                    public boolean onResult(Throwable throwable, String s, Uri uri, String s1, Extra extra) {
                        return super.onResult(throwable, s, uri, s1, extra);
                    }
                });
            }
        });
    }
}
