/*
 * Decides for each link whether the WebView loads it or hands it to another app, and drives the
 * container's error view. Both shouldOverrideUrlLoading overloads feed handleOtherScheme. The
 * page-start, error and page-finish callbacks share the mainFrameError flag, so a failed load
 * keeps its error view and a clean load clears it.
 */
package com.landaria.echatsdk.agentweb;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.landaria.echatsdk.R;

import java.net.URISyntaxException;

/**
 * Web client of the container. Web URLs load in the page; any other scheme (tel:, intent:, an
 * app's own scheme) is for another app and follows OpenOtherPageWays. A failed main frame shows
 * the container's error view.
 */
public class DefaultWebClient extends WebViewClient {

    /**
     * What to do with a link for another app.
     */
    public enum OpenOtherPageWays {
        /**
         * Never leave: the link is dropped.
         */
        DISALLOW,
        /**
         * Ask the user before opening the other app.
         */
        ASK
    }

    private final AgentWeb agentWeb;
    private final OpenOtherPageWays openOtherPageWays;
    private final boolean interceptUnknownUrl;
    /**
     * Reset at each page start and set by a main-frame error; read when the page finishes.
     */
    private boolean mainFrameError;

    DefaultWebClient(AgentWeb agentWeb, OpenOtherPageWays openOtherPageWays, boolean interceptUnknownUrl) {
        this.agentWeb = agentWeb;
        this.openOtherPageWays = openOtherPageWays == null ? OpenOtherPageWays.ASK : openOtherPageWays;
        this.interceptUnknownUrl = interceptUnknownUrl;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return handleOtherScheme(url);
    }

    /**
     * Delivered from API 24 in place of the string overload; both give the same answer for the
     * same URL.
     */
    @TargetApi(Build.VERSION_CODES.N)
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return handleOtherScheme(request.getUrl().toString());
    }

    /**
     * @return true when the WebView must not load the URL itself
     */
    private boolean handleOtherScheme(String url) {
        // A null URL, or one with no scheme, is left to the WebView.
        String scheme = url == null ? null : Uri.parse(url).getScheme();
        if (scheme == null) {
            return false;
        }
        scheme = scheme.toLowerCase();
        if (scheme.equals("http") || scheme.equals("https") || scheme.equals("file") || scheme.equals("about")
                || scheme.equals("data") || scheme.equals("javascript") || scheme.equals("blob")) {
            return false;
        }
        // DISALLOW drops the link without asking; interceptUnknownUrl plays no part here.
        if (openOtherPageWays == OpenOtherPageWays.DISALLOW) {
            return true;
        }
        final Intent intent;
        try {
            // intent: URIs are parsed into the intent they describe; any other scheme, e.g.
            // tel:123, becomes a VIEW intent for that URI.
            intent = scheme.equals("intent") ? Intent.parseUri(url, Intent.URI_INTENT_SCHEME) : new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        } catch (URISyntaxException e) {
            // An unparsable intent: URI is dropped when interceptUnknownUrl is set; otherwise the
            // WebView tries to load it.
            return interceptUnknownUrl;
        }
        // Only activities that accept browsable links can match, and any component or selector
        // named in the URI is cleared, so resolution goes by action, data and category.
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setComponent(null);
        intent.setSelector(null);
        final Activity activity = agentWeb.getActivity();
        // When the host is finishing or no activity can take the intent, the same
        // interceptUnknownUrl rule decides.
        if (activity == null || activity.isFinishing() || intent.resolveActivity(activity.getPackageManager()) == null) {
            return interceptUnknownUrl;
        }
        new AlertDialog.Builder(activity)
                .setMessage(R.string.echat_agentweb_leave_app_and_go_other_page)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(R.string.echat_agentweb_leave, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            activity.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            Log.w("EChat_Web", "no app for " + intent, e);
                        }
                    }
                })
                .show();
        // Once the dialog is shown the WebView does not load the link, whichever button the user
        // picks.
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        mainFrameError = false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (!mainFrameError) {
            agentWeb.hideErrorView();
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // From API 23 the request-based overload below handles errors, so this one acts only on
        // older platforms.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            onMainFrameError();
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // Failures of subresources such as images leave the page and its error view alone.
        if (request.isForMainFrame()) {
            onMainFrameError();
        }
    }

    private void onMainFrameError() {
        mainFrameError = true;
        agentWeb.showErrorView();
    }
}
