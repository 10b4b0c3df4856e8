/*
 * Abstract handler that forwards each channel message unchanged to the BaseMessageHandler
 * implementation.
 */
package com.landaria.echatsdk.sdk.pro;

import org.cometd.bayeux.Message;
import org.cometd.bayeux.client.ClientSessionChannel;

public abstract class ChannelMessageListener extends BaseMessageHandler {

    @Override
    public void onMessage(ClientSessionChannel channel, Message message) {
        super.onMessage(channel, message);
    }
}
