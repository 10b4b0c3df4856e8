package com.landaria.echatsdk.agentweb;

import android.webkit.WebView;

/**
 * Applies WebSettings to the WebView the container creates.
 */
public interface IAgentWebSettings {

    IAgentWebSettings toSetting(WebView webView);
}
