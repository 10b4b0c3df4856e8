/*
 * Sets the chat screen's title from text that a page sends, ignoring empty text and hosts that are
 * not the chat screen.
 */
package com.landaria.echatsdk.sdk.pro;

import android.app.Activity;
import android.text.TextUtils;

import com.landaria.echatsdk.agentweb.AgentWeb;
import com.landaria.echatsdk.ui.chat.ChatActivity;

public class TitleBridge extends JsCallHandler {

    public static final String TITLE_METHOD = "setTitle";

    public TitleBridge(Activity activity, AgentWeb agentWeb) {
        super(activity, agentWeb);
    }

    @Override
    public int getBridgeType() {
        return 0;
    }

    @Override
    public String handleCall(String token) {
        if (TextUtils.isEmpty(token)) {
            return null;
        }
        setChatTitle(token);
        return null;
    }

    /**
     * Final, so subclasses cannot change how the title reaches the chat activity; on a host that
     * is not a chat activity this does nothing.
     */
    public final void setChatTitle(String title) {
        if (getActivity() instanceof ChatActivity) {
            ((ChatActivity) getActivity()).updateTitle(title);
        }
    }

}
