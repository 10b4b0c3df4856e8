/*
 * Handles the jumpToUrl JS call by loading the call's text as a URL in the embedded web view.
 */
package com.landaria.echatsdk.sdk.pro;

import android.app.Activity;
import android.text.TextUtils;

import com.landaria.echatsdk.agentweb.AgentWeb;

/**
 * 页面内自定义跳转url
 */
public class JumpUrlHandler extends JsCallHandler {

    public static final String ACTION_NAME = "jumpToUrl";


    public JumpUrlHandler(Activity activity, AgentWeb agentWeb) {
        super(activity, agentWeb);
    }

    @Override
    public int getBridgeType() {
        return 0;
    }

    @Override
    public String handleCall(String messageContent) {
        // Null or empty content and a null agentWeb are both ignored; the call always returns
        // null.
        if (TextUtils.isEmpty(messageContent))
            return null;
        if (agentWeb != null) {
            agentWeb.getUrlLoader().loadUrl(messageContent);
        }
        return null;
    }
}
