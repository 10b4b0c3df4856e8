/*
 * Adds the chat page's function names to the nine handlers the base bridge already registered,
 * giving nineteen more entries. None of these names repeats a base key, so nothing is replaced.
 * The keys must match the functionName strings the page sends exactly, including "destoryView" as
 * spelled. Dispatch, flag checks and lifecycle forwarding all come from the base class.
 */
package com.landaria.echatsdk.ui.common;

import android.app.Activity;

import com.landaria.echatsdk.agentweb.AgentWeb;
import com.landaria.echatsdk.sdk.pro.CheckWebsocketStatusHandler;
import com.landaria.echatsdk.sdk.pro.DestroyViewHandler;
import com.landaria.echatsdk.sdk.pro.DownloadFileHandler;
import com.landaria.echatsdk.sdk.pro.GetChatMessageHandler;
import com.landaria.echatsdk.sdk.pro.GetConfigMessageHandler;
import com.landaria.echatsdk.sdk.pro.GetStaffInfoHandler;
import com.landaria.echatsdk.sdk.pro.MapBridge;
import com.landaria.echatsdk.sdk.pro.NetworkCheckHandler;
import com.landaria.echatsdk.sdk.pro.OpenUrlHandler;
import com.landaria.echatsdk.sdk.pro.OpenWebsocketHandler;
import com.landaria.echatsdk.sdk.pro.PageReadyHandler;
import com.landaria.echatsdk.sdk.pro.ResendFileHandler;
import com.landaria.echatsdk.sdk.pro.SendMessageHandler;
import com.landaria.echatsdk.sdk.pro.SetChatStatusHandler;
import com.landaria.echatsdk.sdk.pro.SetExtraMessageHandler;
import com.landaria.echatsdk.sdk.pro.SetLogoHandler;
import com.landaria.echatsdk.sdk.pro.ShopEnterBridge;
import com.landaria.echatsdk.sdk.pro.TitleBridge;
import com.landaria.echatsdk.sdk.pro.UploadMediaHandler;

/**
 * 聊天js协议处理
 */
public class ChatJavaScriptBridge extends AbstractJavaScriptBridge {

    public ChatJavaScriptBridge(Activity activity, AgentWeb agentWeb) {
        // super must run first because it creates the handlers map and rejects activities that do
        // not implement ChatStats; the puts below depend on both.
        super(activity, agentWeb);
        handlers.put("openUrl", new OpenUrlHandler(activity, agentWeb));
        handlers.put("destoryView", new DestroyViewHandler(activity, agentWeb));
        handlers.put("setTitle", new TitleBridge(activity, agentWeb));
        handlers.put("setLogo", new SetLogoHandler(activity, agentWeb));
        handlers.put("setShopEnter", new ShopEnterBridge(activity, agentWeb));
        // The chat bridge passes 1 as the third argument, whereas NoChatJavaScriptBridge registers
        // the same function name with 2. The same "uploadMedia" call is therefore handled with a
        // different configuration on each page.
        handlers.put("uploadMedia", new UploadMediaHandler(activity, agentWeb, 1));
        handlers.put("resendFile", new ResendFileHandler(activity, agentWeb, 1));
        handlers.put("downloadFile", new DownloadFileHandler(activity, agentWeb));
        handlers.put("checkNetworkStatus", new NetworkCheckHandler(activity, agentWeb));
        handlers.put("checkWebsocketStatus", new CheckWebsocketStatusHandler(activity, agentWeb));
        handlers.put("pageReady", new PageReadyHandler(activity, agentWeb));
        handlers.put("sendMessage", new SendMessageHandler(activity, agentWeb));
        handlers.put("setExtraMessage", new SetExtraMessageHandler(activity, agentWeb));
        handlers.put("setChatStatus", new SetChatStatusHandler(activity, agentWeb));
        handlers.put("getConfigMessage", new GetConfigMessageHandler(activity, agentWeb));
        handlers.put("getChatMessage", new GetChatMessageHandler(activity, agentWeb));
        handlers.put("getStaffInfo", new GetStaffInfoHandler(activity, agentWeb));
        handlers.put("openWebsocket", new OpenWebsocketHandler(activity, agentWeb));
        handlers.put("map", new MapBridge(activity, agentWeb));
    }

    @Override
    public String getLogTag() {
        return "EChat_ChatJS";
    }
}
