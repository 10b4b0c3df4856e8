package com.landaria.echatsdk.agentweb;

import android.support.v4.util.ArrayMap;
import android.webkit.WebView;

/**
 * What a security check does to a WebView and to its registered JavaScript objects.
 */
public interface WebSecurityCheckLogic {

    /**
     * Removes the JavaScript interfaces the platform itself adds on API 11 to 16.
     */
    void dealHoneyComb(WebView webView);

    void dealJsInterface(ArrayMap<String, Object> objects, AgentWeb.SecurityType securityType);
}
