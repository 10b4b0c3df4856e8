package com.landaria.echatsdk.agentweb;

import android.webkit.DownloadListener;
import android.webkit.WebView;

/**
 * Installs the listener that handles the downloads a page starts.
 */
public interface WebListenerManager {

    WebListenerManager setDownloader(WebView webView, DownloadListener downloadListener);
}
