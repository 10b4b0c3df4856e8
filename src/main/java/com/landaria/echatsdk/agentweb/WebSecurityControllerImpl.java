/*
 * Applies a security-check logic object to a WebView. A version-gated WebView step runs first. The
 * map of registered JavaScript interface objects is then passed on only in strict mode, and only
 * when the map is non-null and non-empty.
 */
package com.landaria.echatsdk.agentweb;

import android.os.Build;
import android.support.v4.util.ArrayMap;
import android.webkit.WebView;

public class WebSecurityControllerImpl implements WebSecurityController<WebSecurityCheckLogic> {
    private final WebView mWebView;
    /**
     * String-keyed map of registered JavaScript interface objects; may be null, which the check
     * tolerates.
     */
    private final ArrayMap<String, Object> mMap;
    private final AgentWeb.SecurityType mSecurityType;

    public WebSecurityControllerImpl(WebView webView,
                                     ArrayMap<String, Object> arrayMap,
                                     AgentWeb.SecurityType type) {
        this.mWebView = webView;
        this.mMap = arrayMap;
        this.mSecurityType = type;
    }

    @Override
    public void check(WebSecurityCheckLogic webSecurityCheckLogic) {

        // True from API 12 upward, so dealHoneyComb is skipped only on API 11 and below.
        if (Build.VERSION.SDK_INT > 11) {
            webSecurityCheckLogic.dealHoneyComb(this.mWebView);
        }

        // 仅在严格检查模式下处理已注册的 JsInterface
        if (mMap == null || mSecurityType != AgentWeb.SecurityType.STRICT_CHECK) {
            return;
        }

        // An empty map means there is nothing to check, so the logic is not invoked.
        if (mMap.isEmpty()) {
            return;
        }

        webSecurityCheckLogic.dealJsInterface(mMap, mSecurityType);

    }

}
