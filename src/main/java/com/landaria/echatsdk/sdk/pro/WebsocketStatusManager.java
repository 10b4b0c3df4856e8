package com.landaria.echatsdk.sdk.pro;

import android.text.TextUtils;

import com.landaria.echatsdk.connect.ConnectManager;
import com.landaria.echatsdk.connect.IConnectManager;
import com.landaria.echatsdk.connect.model.Model;
import com.landaria.echatsdk.connect.model.send.HandshakeMessage;
import com.landaria.echatsdk.core.EChatCore;
import com.landaria.echatsdk.core.model.ChatParamConfig;
import com.landaria.echatsdk.core.utils.LogUtils;
import com.landaria.echatsdk.core.utils.NetworkUtils;
import com.landaria.echatsdk.utils.privacy.I18PublicUtils;

import java.util.Map;

/**
 * Starts, checks and releases the chat link (ConnectManager) for the screens and handlers.
 * init points ConnectManager at the chat server (EChatCore.getHostUrl, the setting
 * extra_websocket_load_url) and builds its client, prepare builds the handshake from the current
 * user, and check (or connect) handshakes when the link is not up. The status values are
 * ConnectManager.WebsocketStatus: 0 none/ended, 1 handshaking, 2 connected, 3 retries used up,
 * 4 connected and the server answered the first message.
 * getConfig(), getConnector() and getClient() return this manager itself.
 */
public class WebsocketStatusManager {

    public static final String TAG = "EChat_WSM";

    public static volatile WebsocketStatusManager instance;

    public volatile boolean initialized;

    public static WebsocketStatusManager getInstance() {
        if (instance == null) {
            synchronized (WebsocketStatusManager.class) {
                if (instance == null) {
                    instance = new WebsocketStatusManager();
                }
            }
        }
        return instance;
    }

    /**
     * The value the page gets as "type" for a status, null for an unknown one.
     */
    public static Integer getStatusType(int status) {
        return status >= ConnectManager.WebsocketStatus.NO_OR_END
                && status <= ConnectManager.WebsocketStatus.NORMAL_NATIVE_READY ? status : null;
    }

    public ConnectManager getConnectManager() {
        return ConnectManager.getInstance();
    }

    public WebsocketStatusManager getConfig() {
        return this;
    }

    public WebsocketStatusManager getConnector() {
        return this;
    }

    public WebsocketStatusManager getClient() {
        return this;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public synchronized WebsocketStatusManager init() {
        getConnectManager().url(EChatCore.getInstance().getHostUrl()).init();
        initialized = true;
        return this;
    }

    public WebsocketStatusManager prepare() {
        getConnectManager().updateHandshakeMsg(buildHandshakeMessage());
        return this;
    }

    /**
     * Connects unless the link is up or a handshake is under way.
     */
    public void check() {
        if (!NetworkUtils.isConnected()) {
            handleNoNetwork();
            return;
        }
        if (isConnected() || isConnecting()) {
            return;
        }
        connect();
    }

    public void checkConnection() {
        check();
    }

    /**
     * Handshakes with a handshake message built now, so a login since the last one is sent.
     */
    public void connect() {
        if (!initialized) {
            init();
        }
        prepare();
        try {
            getConnectManager().handShake(getConnectManager().handshakeMessage);
        } catch (IllegalStateException e) {
            LogUtils.wTag(TAG, "connect: " + e.getMessage());
        }
    }

    public int getStatus() {
        return getConnectManager().getStatus();
    }

    public int getWebsocketStatus() {
        return getStatus();
    }

    public boolean isConnecting() {
        return getStatus() == ConnectManager.WebsocketStatus.HANDSHAKING;
    }

    public boolean isConnected() {
        int status = getStatus();
        return status == ConnectManager.WebsocketStatus.NORMAL
                || status == ConnectManager.WebsocketStatus.NORMAL_NATIVE_READY;
    }

    /**
     * No network: the link is dropped and reconnects when the network is back.
     */
    public void handleNoNetwork() {
        if (!initialized) {
            init().prepare();
        }
        getConnectManager().waitToConnect();
        onNetworkLost();
    }

    public void onNetworkLost() {
        getConnectManager().networkHardwareOff();
    }

    public void setAckCallback(IConnectManager.AckCallback ackCallback) {
        getConnectManager().setAckCallback(ackCallback);
    }

    public void addStatusCallback(IConnectManager.WebsocketStatusCallback callback) {
        getConnectManager().addWebsocketStatusCallback(callback);
    }

    public void removeStatusCallback(IConnectManager.WebsocketStatusCallback callback) {
        getConnectManager().removeWebsocketStatusCallback(callback);
    }

    public void registerStatusCallback(IConnectManager.WebsocketStatusCallback callback) {
        addStatusCallback(callback);
    }

    public void unregisterStatusCallback(IConnectManager.WebsocketStatusCallback callback) {
        removeStatusCallback(callback);
    }

    public void sendMessage(Model message, IConnectManager.SendCallback callback) {
        getConnectManager().sendMessage(message, callback);
    }

    public void sendMessage(Map<String, Object> message) {
        getConnectManager().sendMessage(message);
    }

    /**
     * The visitor became a member: the channels move to the member's visitor id.
     */
    public void onVisitorIdChanged(String visitorId) {
        if (TextUtils.isEmpty(visitorId) || !isConnected()) {
            return;
        }
        getConnectManager().anonymous2VipReSubscribeChannel(visitorId);
        getConnectManager().visitorId = visitorId;
    }

    /**
     * The chat screen closed: the link ends unless the app keeps the chat service.
     */
    public void releaseChat() {
        if (!EChatCore.getInstance().isKeepService()) {
            getConnectManager().disconnect();
        }
    }

    /**
     * The message box closed: as releaseChat, unless a chat screen is still open.
     */
    public void release() {
        if (!EChatCore.getInstance().isChatActivityVisible()) {
            releaseChat();
        }
    }

    public final HandshakeMessage buildHandshakeMessage() {
        EChatCore core = EChatCore.getInstance();
        HandshakeMessage message = new HandshakeMessage();
        message.appId = core.getAppKey();
        message.companyId = core.getPlatformCompanyId();
        message.token = core.getToken();
        message.metaData = core.getUserMetaData();
        message.encryptVId = core.getEncryptVId();
        ChatParamConfig config = core.getChatParamConfig();
        if (config != null) {
            message.myData = config.getMyData();
            message.echatTag = config.getEchatTag();
            message.routeEntranceId = config.getRouteEntranceId();
        }
        message.lan = I18PublicUtils.getInstance(core.getApp()).getLanguage();
        message.sdkVersion = core.getVersion();
        return message;
    }
}
