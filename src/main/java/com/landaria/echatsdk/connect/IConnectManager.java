/*
 * Declares the contract for a connection manager: handshake, channel subscription, sending,
 * keep-alive control, status reporting and teardown. Each operation returns a ConnectManager,
 * except getStatus, which returns an int. The type parameter fixes which Model subtype the typed
 * sendMessage accepts. OnHandshakenCallback and AckCallback are CometD message listeners, while
 * SendCallback and WebsocketStatusCallback are plain callbacks taking a boolean with text, or an
 * int.
 */
package com.landaria.echatsdk.connect;

import com.landaria.echatsdk.connect.model.Model;
import com.landaria.echatsdk.connect.model.send.HandshakeMessage;

import org.cometd.bayeux.client.ClientSessionChannel;

/**
 * 连接管理类，负责管理 Cometd 以及 websocket 的连接
 */
public interface IConnectManager<T extends Model> {

    ConnectManager handShake(HandshakeMessage message);

    ConnectManager abort();

    ConnectManager subscribeChannel();

    ConnectManager anonymous2VipReSubscribeChannel(String talkId);

    ConnectManager networkHardwareOn();

    ConnectManager networkHardwareOff();

    interface OnHandshakenCallback extends ClientSessionChannel.MessageListener {
    }

    ConnectManager addWebsocketStatusCallback(IConnectManager.WebsocketStatusCallback statusCallback);

    ConnectManager removeWebsocketStatusCallback(IConnectManager.WebsocketStatusCallback statusCallback);

    ConnectManager changeWebsocketStatus(int socketStatus);

    ConnectManager waitToConnect();

    interface SendCallback {
        void onStatus(boolean send, String msg);
    }

    /**
     * The result of a typed send arrives through SendCallback; the Object overloads take raw json,
     * optionally with a CometD listener.
     */
    ConnectManager sendMessage(T message, SendCallback sendCallback);

    ConnectManager sendMessage(Object json);

    ConnectManager sendMessage(final Object json, ClientSessionChannel.MessageListener listener);

    ConnectManager setAckCallback(AckCallback ackCallback);

    ConnectManager updateHandshakeMsg(HandshakeMessage msg);

    interface AckCallback extends ClientSessionChannel.MessageListener {
    }

    ConnectManager cancelRehandshake();

    int getStatus();

    ConnectManager disconnect();

    ConnectManager destory();

    ConnectManager unKeepConnection();

    ConnectManager keepConnection();

    ConnectManager restoreKeepConnection();

    ConnectManager reHandShake();


    interface WebsocketStatusCallback {
        void status(int status);
    }

}
