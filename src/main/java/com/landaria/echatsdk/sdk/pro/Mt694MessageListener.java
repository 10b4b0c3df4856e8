package com.landaria.echatsdk.sdk.pro;

import com.landaria.echatsdk.connect.ConnectManager;
import com.landaria.echatsdk.core.utils.LogUtils;

import org.cometd.bayeux.Message;
import org.cometd.bayeux.client.ClientSessionChannel;

public class Mt694MessageListener extends ChannelMessageListener {

    public static final String MT694_TAG = "mt694";

    @Override
    public void onMessage(ClientSessionChannel channel, Message message) {
        LogUtils.iTag(MT694_TAG, "mt = 694 -> 152 callback");
        // Status changes to 4 only after the base listener has handled the message.
        super.onMessage(channel, message);
        getWebsocketStatusListener().changeWebsocketStatus(ConnectManager.WebsocketStatus.NORMAL_NATIVE_READY);
    }
}
