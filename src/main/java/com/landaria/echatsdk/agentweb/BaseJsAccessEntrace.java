package com.landaria.echatsdk.agentweb;

import android.os.Build;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import org.json.JSONObject;

/**
 * Calls JavaScript in the page.
 */
public abstract class BaseJsAccessEntrace {

    private final WebView webView;

    protected BaseJsAccessEntrace(WebView webView) {
        this.webView = webView;
    }

    /**
     * Evaluates the script; the callback (may be null) gets its result from API 19 on.
     */
    public void callJs(String js, ValueCallback<String> callback) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript(js, callback);
        } else {
            webView.loadUrl("javascript:" + js);
        }
    }

    /**
     * Calls the page function with the given strings as its arguments, e.g. ("callEchatJs",
     * "{\"a\":1}") runs callEchatJs("{\"a\":1}").
     */
    public void quickCallJs(String method, String... params) {
        StringBuilder js = new StringBuilder(method).append('(');
        if (params != null) {
            for (int i = 0; i < params.length; i++) {
                if (i > 0) {
                    js.append(',');
                }
                js.append(params[i] == null ? "null"
                        : JSONObject.quote(params[i]).replace("\u2028", "\\u2028").replace("\u2029", "\\u2029"));
            }
        }
        callJs(js.append(')').toString(), null);
    }
}
