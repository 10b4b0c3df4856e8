package com.landaria.echatsdk.sdk.pro;

import com.landaria.echatsdk.core.utils.LogUtils;

import org.cometd.bayeux.Message;
import org.cometd.bayeux.client.ClientSessionChannel;

/**
 * mt 10009: the server ends this connection. The client disconnects and does not reconnect by
 * itself; the page or the next chat start connects again.
 */
public class EndConnectionStream extends BaseMessageHandler {

    @Override
    public void onMessage(ClientSessionChannel channel, Message message) {
        LogUtils.iTag("EChat_CM", "mt = 10009 the server ends the connection");
        getConnectManager().disconnect();
    }
}
