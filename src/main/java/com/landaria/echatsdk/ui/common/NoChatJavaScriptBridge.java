/*
 * Keeps the base bridge's common handlers and adds only "uploadMedia", configured with 2 instead
 * of the chat bridge's 1.
 */
package com.landaria.echatsdk.ui.common;

import android.app.Activity;

import com.landaria.echatsdk.agentweb.AgentWeb;
import com.landaria.echatsdk.sdk.pro.UploadMediaHandler;

/**
 * 工单的js协议处理
 */
public class NoChatJavaScriptBridge extends AbstractJavaScriptBridge {

    public NoChatJavaScriptBridge(Activity activity, AgentWeb agentWeb) {
        super(activity, agentWeb);
        handlers.put("uploadMedia", new UploadMediaHandler(activity, agentWeb, 2));
    }

    @Override
    public String getLogTag() {
        return "EChat_NoChat";
    }
}
