/*
 * Logs the message type of each message passing through, then defers to BaseMessageHandler for
 * both onMessage and send.
 */
package com.landaria.echatsdk.sdk.pro;

import com.landaria.echatsdk.core.utils.LogUtils;

import org.cometd.bayeux.Message;
import org.cometd.bayeux.client.ClientSession;
import org.cometd.bayeux.client.ClientSessionChannel;

public class FinalDataStreamLogger extends BaseMessageHandler {

    @Override
    public void onMessage(ClientSessionChannel channel, Message message) {
        String mt = null;
        // Any failure reading "mt", such as a missing data map or a non-string value, leaves mt
        // null, and the message is still logged and forwarded.
        try {
            mt = (String) message.getDataAsMap().get("mt");
        } catch (Exception ignored) {

        }
        if (DebugConfig.isConnectDebug()) {
            LogUtils.iTag("EChat_CM", String.format("FinalDataStream mt = %s", mt));
        }
        super.onMessage(channel, message);
    }

    @Override
    public void send(ClientSession session, String mt, Message.Mutable headers) {
        // Unlike onMessage, outgoing sends are logged whether or not connect debugging is on.
        LogUtils.iTag("EChat_CM", String.format("FinalDataStream et = %s", mt));
        super.send(session, mt, headers);
    }
}
