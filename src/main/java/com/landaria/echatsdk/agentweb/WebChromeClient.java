package com.landaria.echatsdk.agentweb;

import android.Manifest;
import android.annotation.TargetApi;
import android.os.Build;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
import android.webkit.WebView;

/**
 * Chrome client of the container: drives its progress indicator and lets the PermissionInterceptor
 * refuse a page's location, camera or microphone requests. Subclasses call super where they
 * override these.
 */
public class WebChromeClient extends android.webkit.WebChromeClient {

    /**
     * Set by the AgentWeb that installs this client.
     */
    AgentWeb agentWeb;

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (agentWeb != null) {
            agentWeb.setProgress(newProgress);
        }
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        boolean refused = isRefused(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION}, "Location");
        callback.invoke(origin, !refused, false);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onPermissionRequest(PermissionRequest request) {
        if (isRefused(request.getResources(), "Resources")) {
            request.deny();
        } else {
            request.grant(request.getResources());
        }
    }

    private boolean isRefused(String[] permissions, String action) {
        PermissionInterceptor interceptor = agentWeb == null ? null : agentWeb.getPermissionInterceptor();
        return interceptor != null && interceptor.intercept(agentWeb.getWebView().getUrl(), permissions, action);
    }
}
