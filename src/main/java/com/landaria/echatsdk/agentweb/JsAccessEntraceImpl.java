/*
 * Runs JavaScript calls on a WebView from any thread by re-posting off-main-thread calls to a
 * main-looper Handler before handing them to the base class.
 */
package com.landaria.echatsdk.agentweb;

import android.os.Handler;
import android.os.Looper;
import android.webkit.ValueCallback;
import android.webkit.WebView;

public class JsAccessEntraceImpl extends BaseJsAccessEntrace {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final WebView mWebView;

    private JsAccessEntraceImpl(WebView webView) {
        super(webView);
        this.mWebView = webView;
    }

    /**
     * Builds a new wrapper on each call rather than caching one.
     */
    public static JsAccessEntraceImpl getInstance(WebView webView) {
        return new JsAccessEntraceImpl(webView);
    }

    private void safeCallJs(final String params, final ValueCallback callback) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                callJs(params, callback);
            }
        });
    }

    @Override
    public void callJs(String params, ValueCallback<String> callback) {

        // Off the main thread, the call is queued on the main-thread Handler, whose runnable
        // re-enters callJs and then passes this check.
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {

            safeCallJs(params, callback);
            return;
        }

        super.callJs(params, callback);

    }

}
