package com.landaria.echatsdk.sdk.pro;

import android.app.Activity;

import com.landaria.echatsdk.agentweb.AgentWeb;
import com.landaria.echatsdk.ui.chat.ChatActivity;

/**
 * Handles the page's setLogo call: the argument is the URL of the company logo shown in the chat
 * title; a value that is not a URL clears it.
 */
public class SetLogoHandler extends JsCallHandler {

    public SetLogoHandler(Activity activity, AgentWeb agentWeb) {
        super(activity, agentWeb);
    }

    @Override
    public int getBridgeType() {
        return 0;
    }

    @Override
    public String handleCall(String url) {
        if (getActivity() instanceof ChatActivity) {
            ((ChatActivity) getActivity()).updateLogo(url);
        }
        return null;
    }
}
