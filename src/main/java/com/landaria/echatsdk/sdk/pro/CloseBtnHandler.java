/*
 * Lets the web page show or hide the chat screen's close menu: a value of 1 shows it and any other
 * integer hides it.
 */
package com.landaria.echatsdk.sdk.pro;

import android.app.Activity;
import android.text.TextUtils;

import com.landaria.echatsdk.agentweb.AgentWeb;
import com.landaria.echatsdk.ui.chat.ChatActivity;

public class CloseBtnHandler extends JsCallHandler {
    public static final String FUNCTION_NAME = "changeCloseBtnStatus";

    public CloseBtnHandler(Activity activity, AgentWeb agentWeb) {
        super(activity, agentWeb);
    }

    @Override
    public String handleCall(String value) {
        // An empty value changes nothing, and a non-numeric one makes Integer.parseInt throw
        // NumberFormatException; the host activity must be a ChatActivity for the cast.
        if (!TextUtils.isEmpty(value)) {
            int status = Integer.parseInt(value);
            boolean isShow = status == 1;
            ((ChatActivity) getActivity()).setShowCloseMenu(isShow);
        }
        return null;
    }

    @Override
    public int getBridgeType() {
        return 0;
    }
}
