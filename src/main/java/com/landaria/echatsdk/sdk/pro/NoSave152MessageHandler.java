/*
 * Replaces the base send with a debug-only log line and never calls super.send, so a message
 * routed here goes no further than the log.
 */
package com.landaria.echatsdk.sdk.pro;

import com.landaria.echatsdk.core.utils.LogUtils;

import org.cometd.bayeux.Message;
import org.cometd.bayeux.client.ClientSession;

public class NoSave152MessageHandler extends BaseMessageHandler {

    @Override
    public void send(ClientSession session, String et, Message.Mutable message) {
        if (DebugConfig.isConnectDebug()) {
            LogUtils.iTag("EChat_CM", "et = 152 not to save");
        }
    }
}
