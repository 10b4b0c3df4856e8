package com.landaria.echatsdk.connect;

import org.cometd.bayeux.Message;
import org.cometd.bayeux.client.ClientSession;
import org.cometd.bayeux.client.ClientSessionChannel;

import java.util.Map;

/**
 * One handler of the data flowing over the Bayeux link: incoming messages (by their mt), outgoing
 * publishes (by their et) and the results of sends.
 */
public interface IDataStream extends ClientSessionChannel.MessageListener {

    /**
     * Incoming message whose data is already a map (for example one entry of an unread list).
     */
    void onMessage(ClientSessionChannel channel, Map<String, Object> data);

    /**
     * Outgoing publish on /service/visitor/event, before it leaves the client.
     */
    void send(ClientSession session, String et, Message.Mutable message);

    /**
     * A publish that could not be sent because the link is down.
     */
    void sendFailed(Object data);

    /**
     * The server's reply (or a local failure) for the message carrying bridgeMsgId.
     */
    void sendStatusCallback(String bridgeMsgId, Long companyId, Message.Mutable message);
}
