/*
 * Manages one CometD (Bayeux) client session for a chat visitor: it builds the client on the main
 * or a backup URL, handshakes with a stored HandshakeMessage, subscribes the visitor's channels
 * and publishes outgoing events on the service channel. Replies and pushed messages are routed to
 * a data-stream factory loaded by reflection. Recovery runs through ConnectHandler on a dedicated
 * HandlerThread: handshake timeouts and failures trigger a network check whose callback decides
 * between closing, rehandshaking or switching servers, and missing /meta/connect activity
 * escalates to a rehandshake. A server list downloaded over OkHttp and cached on disk for two
 * hours drives switching to backup hosts, and listeners learn of state changes through
 * changeWebsocketStatus. Callers must call init() before handShake(), and subscribeChannel() needs
 * the ids that a successful handshake stores.
 */
package com.landaria.echatsdk.connect;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.support.v4.util.ArraySet;
import android.support.v4.util.Pair;
import android.text.TextUtils;
import android.util.Log;

import com.landaria.echatsdk.connect.model.Model;
import com.landaria.echatsdk.connect.model.send.ET152Message;
import com.landaria.echatsdk.connect.model.send.ET154Message;
import com.landaria.echatsdk.connect.model.send.HandshakeMessage;
import com.landaria.echatsdk.connect.model.send.SendMessage;
import com.landaria.echatsdk.connect.provider.ITransportProvider;
import com.landaria.echatsdk.connect.provider.TransportFactory;
import com.landaria.echatsdk.core.utils.CacheDiskUtils;
import com.landaria.echatsdk.core.utils.GsonUtils;
import com.landaria.echatsdk.core.utils.JsonUtils;
import com.landaria.echatsdk.core.utils.LogUtils;
import com.landaria.echatsdk.core.utils.Network204CheckUtils;
import com.landaria.echatsdk.core.utils.ObjectUtils;
import com.landaria.echatsdk.core.utils.ReflectUtils;
import com.landaria.echatsdk.core.utils.ThreadUtils;
import com.landaria.echatsdk.utils.LimitDns;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.cometd.bayeux.Channel;
import org.cometd.bayeux.Message;
import org.cometd.bayeux.client.ClientSession;
import org.cometd.bayeux.client.ClientSessionChannel;
import org.cometd.client.BayeuxClient;
import org.cometd.client.ext.AckExtension;
import org.cometd.client.transport.ClientTransport;
import org.cometd.common.HashMapMessage;
import org.json.JSONObject;

/**
 * Reached through getInstance(); its state fields are written from the handler thread, the
 * network-check callback, background tasks and callers.
 */
public class ConnectManager implements IConnectManager {
    public static final String LOG_TAG = "EChat_CM";

    public static final String VISITOR_PATH = "/mychat/visitor";

    public static final String SELF_MSG_CHANNEL = "/visitor/selfmsg";

    /**
     * Prefix for the per-visitor and company-wide chat channels built by buildChatChannelPath and
     * buildCompanyChatChannelPath; anonymous2VipReSubscribeChannel also matches unsubscribe
     * replies against it.
     */
    public static final String CHAT_CHANNEL = "/visitor/chat";

    /**
     * Prefix for the per-session channel; see buildSessionChannelPath. It shares no text with
     * CHAT_CHANNEL, so a subscription path matches at most one of the two.
     */
    public static final String SESSION_CHANNEL = "/visitor/session";

    public static final String DEP_TRACK_CHANNEL = "/visitor/dep/track";

    /**
     * Every outgoing event is published here, and DataSendExtension tracks messages on this
     * channel to report their send status.
     */
    public static final String service_visitor_event = "/service/visitor/event";

    /**
     * Delay in ms after a handshake is sent before HANDSHAKE_TIMEOUT_WHAT checks whether it has
     * completed.
     */
    public static final int HANDSHAKE_FIRST_WAIT_TIME = 3000;

    /**
     * Ms without a /meta/connect send before ACK_TIMEOUT_WHAT fires; also the wait between the
     * first and second timeout.
     */
    public static final int ACK_DELAY_MS = 5000;

    /**
     * Starts at 100 and is incremented by each of the following initialisers, so the codes come
     * out in declaration order: HANDSHAKE_TIMEOUT_WHAT 100, REHANDSHAKE_WHAT 101, and so on up to
     * KEEP_CONNECTION_WHAT at 108.
     */
    public static int whatCounter = 100;

    /**
     * Also stored in handshakeStatus as a marker that a network check was started by a handshake
     * timeout; since all codes are at least 100 they never collide with the 0 and -1 that
     * handshakeStatus otherwise holds.
     */
    public static final int HANDSHAKE_TIMEOUT_WHAT = whatCounter++;

    public static final int REHANDSHAKE_WHAT = whatCounter++;

    /**
     * Likewise stored in handshakeStatus while a network check started by a failed handshake is
     * pending.
     */
    public static final int HANDSHAKEN_FAIL_WHAT = whatCounter++;

    public static final int ACK_TIMEOUT_WHAT = whatCounter++;

    /**
     * Downloads the server list and, once it parses, schedules SERVICE_FAIL to act on it.
     */
    public static final int GET_SERVER_CDN_AND_SWITCH = whatCounter++;

    /**
     * Downloads the server list only to refresh it; no SERVICE_FAIL follows the download.
     */
    public static final int ONLY_GET_SERVER_CDN = whatCounter++;

    /**
     * Advances the main/backup server choice and then restarts the handshake through
     * SWITCH_TO_HANDSHAKE.
     */
    public static final int SERVICE_FAIL = whatCounter++;

    public static final int SWITCH_TO_HANDSHAKE = whatCounter++;

    public static final int KEEP_CONNECTION_WHAT = whatCounter++;

    /**
     * Disk-cache keys for the server-list JSON and for its expiry time, stored as epoch ms in
     * text; initCdnCache reads both back at start-up.
     */
    public static final String CACHE_CDN_NAME_KEY = "cache_service_cdn_name";

    public static final String CACHE_CDN_TIMEOUT_KEY = "cache_service_cdn_timeout_name";

    /**
     * Set only by setDebugIllegal; while true, handShake throws unless the client is already
     * handshook or reports disconnected.
     */
    public boolean connecting = false;

    /**
     * 0 after a successful handshake, -1 after networkCallback has acted, or
     * HANDSHAKE_TIMEOUT_WHAT / HANDSHAKEN_FAIL_WHAT while a network check is pending;
     * networkCallback acts only on those two markers.
     */
    public int handshakeStatus;

    /**
     * Last result reported by Network204CheckUtils; reset to 0 when networkHardwareOn schedules a
     * reconnect.
     */
    public int networkStatus;

    /**
     * Current WebsocketStatus value, set by changeWebsocketStatus so that listeners are told of
     * each change.
     */
    public int websocketStatus;

    /**
     * Whether the server should be asked to keep the connection (ET154 with status 1); cleared by
     * abort, disconnect, destory and when handshake retries run out.
     */
    public boolean keepConnectionEnabled;

    /**
     * Set by networkHardwareOn and cleared once its task has scheduled the rehandshake; while
     * true, keep-connection messages are held back and retried every second.
     */
    public boolean networkAvailable;

    /**
     * True while a session is wanted, from handShake or waitToConnect until abort, disconnect,
     * destory or the retry limit; the network on/off handlers do nothing while it is false.
     */
    public boolean handshaking;

    /**
     * Set by cancelRehandshake, abort and disconnect; the next reHandShake call is skipped and
     * clears it, and handShake and networkHardwareOn clear it too.
     */
    public boolean rehandshakeCancelled;

    public IDataStreamFactory dataStreamFactory;

    /**
     * True only inside changeWebsocketStatus's loop; add and remove calls made then are queued
     * instead of touching statusCallbacks.
     */
    public boolean dispatchingStatus;

    /**
     * Consecutive failed handshakes; compared with handshakeMaxCount and reset on success or when
     * the limit is reached.
     */
    public int handshakeRetryCount = 0;

    /**
     * Failures counted on the main server by SERVICE_FAIL; two of them switch to the backup list.
     */
    public int mainFailCount;

    /**
     * Ack timeouts since the last successful /meta/connect reply; 1 reschedules another wait, 2
     * forces a rehandshake.
     */
    public int ackTimeoutCount = 0;

    /**
     * visitorId, sessionId and companyId are filled from a successful handshake reply, used to
     * build channel paths, and cleared by destory.
     */
    public String visitorId;

    public String sessionId;

    public Long companyId;

    /**
     * The live Bayeux client, or null before init() or after reHandShake or destory drop it;
     * replaced whenever a rehandshake or server switch builds a new one.
     */
    public BayeuxClient client;

    /**
     * Kept so reHandShake and resetClientAndHandshake can resend the same handshake; handShake
     * stamps tm on it and may fill in its encryptVId.
     */
    public HandshakeMessage handshakeMessage;

    /**
     * Used by getActiveUrl unless useBackupServer is set; a new value takes effect on the next
     * client built.
     */
    public String mainUrl;

    public boolean urlChanged = false;

    /**
     * Receives each /meta/connect message through AckForwardListener, plus a locally built failure
     * on every ack timeout.
     */
    public AckCallback ackCallback;

    /**
     * Status listeners; each is notified on the UI thread by changeWebsocketStatus.
     */
    public final Set<WebsocketStatusCallback> statusCallbacks = new ArraySet<>();

    /**
     * Filled by add/removeWebsocketStatusCallback while a dispatch runs, and applied when it ends,
     * removals before additions.
     */
    public final ArrayList<WebsocketStatusCallback> pendingRemoveCallbacks = new ArrayList<>();

    public final ArrayList<WebsocketStatusCallback> pendingAddCallbacks = new ArrayList<>();
    /**
     * pre client id
     */
    public String preClientId;
    /**
     * maxBackoff option of the cometd client
     */
    public long maxBackOff = 20000;

    /**
     * Server list loaded from the disk cache or downloaded; null until one of those succeeds,
     * which keeps isCdnExpired true.
     */
    public ServiceCDN serviceCDN;

    /**
     * Epoch ms after which the loaded list counts as stale; 0 until the cache loads.
     */
    public long cdnExpireTime;

    public ITransportProvider transportProvider;

    /**
     * use okhttp
     */
    public OkHttpClient httpClient;

    /**
     * cdn download count limit
     */
    public static final byte CDN_DOWNLOAD_LIMIT = 2;
    /**
     * two hour
     */
    public static final long CDN_CACHE_DURATION_MS = 2 * 3600 * 1000;

    /**
     * Checked at the start of downloadServiceCdn so a second request while one is in flight
     * returns at once.
     */
    public volatile boolean downloadingCdn = false;

    /**
     * Downloads started since the last reset; see dispatchHandlerEvent for how CDN_DOWNLOAD_LIMIT
     * resets it.
     */
    public byte cdnDownloadCount = 0;

    /**
     * switch service identify
     */
    public boolean useBackupServer = false;
    /**
     * echat servers index
     */
    public int serverIndex = 0;

    /**
     * Failures on the current backup host; compared with serviceCDN.getC() before moving to the
     * next host.
     */
    public int serverFailCount = 0;

    public String backupUrl;

    /**
     * Acts on a network-check result only when handshakeStatus shows the check was started by a
     * handshake timeout or failure, then sets handshakeStatus to -1 so the next timeout or failure
     * starts a fresh check. No network closes the client and cancels rehandshakes, an
     * offline-service result starts a server switch, and any other result schedules a rehandshake
     * in 500 ms.
     */
    public final Network204CheckUtils.OnNetworkCallback networkCallback = new Network204CheckUtils.OnNetworkCallback() {
        @Override
        public void status(int status) {
            LogUtils.iTag(LOG_TAG, "204Callbak status " + status);
            networkStatus = status;
            if (handshakeStatus == HANDSHAKE_TIMEOUT_WHAT) {
                if (EChatCMUtils.isConnectDebug()) {
                    LogUtils.iTag(LOG_TAG, "204Callbak HANDSAKE_TIMEOUT");
                }
                // 1: no network
                if (status == Network204CheckUtils.NO_NETWORK) {
                    // With no network the status drops to NO_OR_END and the client is closed;
                    // cancelRehandshake keeps a queued retry from running until networkHardwareOn
                    // clears the flag and schedules a new one.
                    changeWebsocketStatus(WebsocketStatus.NO_OR_END);
                    if (client != null) {
                        if (EChatCMUtils.isConnectDebug()) {
                            LogUtils.iTag(LOG_TAG, "204Callbak HANDSAKE_TIMEOUT 断开WS连接");
                        }
                        // disconnect(500) waits up to 500 ms; when it does not report the client
                        // disconnected, abort() drops the connection at once. This
                        // disconnect-then-abort pair recurs throughout the class.
                        if (!client.disconnect(500)) {
                            client.abort();
                        }
                    }
                    cancelRehandshake();
                // 16: server failed
                } else if (status == Network204CheckUtils.ECHAT_SERVCE_OFFLINE) {
                    triggerServiceSwitch();
                } else {
                    // The network is reachable and the service is not reported offline, so the
                    // handshake is simply retried.
                    scheduleEvent(REHANDSHAKE_WHAT, 500);
                }
            } else if (handshakeStatus == HANDSHAKEN_FAIL_WHAT) {
                if (EChatCMUtils.isConnectDebug()) {
                    LogUtils.iTag(LOG_TAG, "204Callbak HANDSAKEN_FAIL");
                }
                // Unlike the timeout branch, the client is closed only when it is not connected,
                // leaving a connection that recovered meanwhile intact; the 0 written here is
                // overwritten by -1 below.
                if (status == Network204CheckUtils.NO_NETWORK) {
                    handshakeStatus = 0;
                    if (client != null && !client.isConnected()) {
                        if (EChatCMUtils.isConnectDebug()) {
                            LogUtils.iTag(LOG_TAG, "204Callbak -> HANDSAKEN_FAIL - NO_NETWORK close client");
                        }
                        if (!client.disconnect(500)) {
                            client.abort();
                        }
                        changeWebsocketStatus(WebsocketStatus.NO_OR_END);
                        cancelRehandshake();
                    }
                } else if (status == Network204CheckUtils.ECHAT_SERVCE_OFFLINE) {
                    if (EChatCMUtils.isConnectDebug()) {
                        LogUtils.iTag(LOG_TAG, "204Callbak-> EChat Server failed");
                    }
                    triggerServiceSwitch();
                } else {
                    scheduleEvent(REHANDSHAKE_WHAT, 500);
                }
            }
            // Reached for every result, including ones that arrive when no check is pending.
            handshakeStatus = -1;
        }
    };

    /**
     * Fixed transport mode; createTransport passes the same OKHTTP_WEBSOCKET_MODE constant
     * directly.
     */
    public final int mode = OKHTTP_WEBSOCKET_MODE;

    /**
     * The mode constants are distinct powers of two: 1, 2, 4 and 8.
     */
    public static final int OKHTTP_WEBSOCKET_MODE = 2;

    public static final int WEBSOCKET_MODE = 1;

    public static final int JETTY_MODE = 4;

    public static final int OKHTTP_MODE = 8;


    /**
     * Handler on the "CM" thread that runs every scheduled event; created by initHandlerThread in
     * the constructor.
     */
    public ConnectHandler connectHandler;

    /**
     * Registers for network-check results, starts the handler thread, loads the data-stream
     * factory, builds the HTTP client and starts loading the cached server list in the background,
     * so serviceCDN can still be null for a short time after construction.
     */
    public ConnectManager() {
        Network204CheckUtils.getInstance().registerCallback(networkCallback);
        initHandlerThread();
        initDataStreamFactory();
        initHttpClient();
        initCdnCache();
    }

    /**
     * The instance is created by InstanceHolder's class initialisation on the first call, which
     * the JVM runs once even under concurrent calls.
     */
    public static ConnectManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Builds the client only when none exists, with double-checked locking on the class object.
     * The client targets getActiveUrl() plus VISITOR_PATH, uses the transport from
     * createTransport, and gets the ack and send-tracking extensions plus a /meta/connect listener
     * that forwards to ackCallback. Must run before handShake, which throws on a null client.
     */
    public ConnectManager init() {
        if (client == null) {
            synchronized (ConnectManager.class) {
                if (client == null) {
                    // Listeners hear NO_OR_END before the new client exists.
                    changeWebsocketStatus(WebsocketStatus.NO_OR_END);
                    client = new BayeuxClient(getActiveUrl() + VISITOR_PATH, createTransport());
                    client.setOption("maxBackoff", maxBackOff);
                    client.addExtension(new AckMetaExtension());
                    client.addExtension(new DataSendExtension());
                    client.getChannel(Channel.META_CONNECT).addListener(new AckForwardListener());
                }
            }
        }
        return this;
    }

    /**
     * Stores the main URL for the next client built. An existing client is closed, and urlChanged
     * set, only when it already reports disconnected; a live client keeps its old URL until
     * something rebuilds it.
     */
    public ConnectManager url(String url) {
        if (client != null) {
            if (client.isDisconnected()) {
                if (!client.disconnect(500)) {
                    client.abort();
                }
                urlChanged = true;
            }
        }
        this.mainUrl = url;
        return this;
    }

    /**
     * Affects only clients built afterwards, since the option is applied in init and
     * resetClientAndHandshake.
     */
    public ConnectManager setMaxBackOff(long ms) {
        this.maxBackOff = ms;
        return this;
    }

    /**
     * Throws instead of returning null so callers fail fast before init().
     */
    @Deprecated
    public BayeuxClient getClient() {
        if (client == null) {
            throw new IllegalStateException("client == null");
        }
        return client;
    }

    @Override
    public ConnectManager handShake(HandshakeMessage handshakeMsg) {
        LogUtils.dTag(LOG_TAG, "1. handShake");
        if (client == null) {
            throw new IllegalStateException("client == null");
        }

        ObjectUtils.requireNonNull(handshakeMsg);

        if (client.isHandshook()) {
            LogUtils.dTag(LOG_TAG, String.format("1. handshake: is handshaken, status: %s", client.toString()));
            return this;
        } else if (client.isDisconnected()) {
            client.abort();
        } else if (connecting) {
            throw new IllegalStateException("cometd client is connecting");
        }
        LogUtils.dTag(LOG_TAG, String.format("1. handshake: msg -> %s", GsonUtils.toJson(handshakeMsg)));

        // Per-attempt state is reset: the ack counter restarts and any earlier rehandshake cancel
        // is dropped, so later failures can schedule retries again.
        changeWebsocketStatus(WebsocketStatus.HANDSHAKING);
        handshaking = true;
        ackTimeoutCount = 0;
        rehandshakeCancelled = false;
        handshakeMessage = handshakeMsg;
        // tm records the send time of this attempt and is overwritten on every handshake of the
        // same message.
        handshakeMessage.tm = System.currentTimeMillis();
        Map<String, Object> hs = new HashMap<>();
        hs.put("data", handshakeMessage);
        final CountDownLatch latch = new CountDownLatch(1);
        try {
            client.handshake(hs, new ClientSessionChannel.MessageListener() {
                @Override
                public void onMessage(ClientSessionChannel channel, Message message) {
                    LogUtils.dTag(LOG_TAG, String.format("1. handshake: get callback channel: %s", message.getChannel()));
                    LogUtils.json(Log.DEBUG, LOG_TAG, GsonUtils.toJson(message));
                    // A reply, successful or not, makes the pending timeout check unnecessary.
                    connectHandler.removeMessages(HANDSHAKE_TIMEOUT_WHAT);
                    if (message.isSuccessful()) {
                        try {
                            changeWebsocketStatus(WebsocketStatus.NORMAL);
                            handshakeRetryCount = 0;
                            handshakeStatus = 0;
                            // companyId goes through its text form, so a Number or a numeric
                            // String both parse; text such as "42.0" throws, is caught below, and
                            // leaves visitorId and sessionId as they were.
                            companyId = Long.parseLong(String.valueOf(message.getDataAsMap().get("companyId")));
                            visitorId = (String) message.getDataAsMap().get("visitorId");
                            sessionId = (String) message.getDataAsMap().get("sessionId");
                            // The server's encryptVID is adopted only if the message had none, so
                            // a value set by the caller is kept for later rehandshakes.
                            if (TextUtils.isEmpty(handshakeMessage.getEncryptVId())) {
                                if (message.getDataAsMap().containsKey("encryptVID")) {
                                    String encryptVId = toStringSafe(message.getDataAsMap().get("encryptVID"));
                                    handshakeMessage.setEncryptVId(encryptVId);
                                }
                            }
                            String mt = (String) message.getDataAsMap().get("mt");

                            // The handshake reply is routed like a pushed message, chosen by its
                            // "mt" field; a null listener means no stream handles that type.
                            ClientSessionChannel.MessageListener messageListener = dataStreamFactory.getDataStream(null, mt);

                            if (messageListener != null) {
                                messageListener.onMessage(channel, message);
                            }
                        } catch (Exception e) {
                            LogUtils.eTag(LOG_TAG, e);
                        }

                    } else {
                        String errorMsg = "";
                        // Pulls a readable message from the "exception" entry of the failure map
                        // for logging; the map itself is logged too.
                        Map<String, Object> errorMap = (Map<String, Object>) message.get("failure");
                        if (errorMap != null) {
                            if (errorMap.containsKey("exception")) {
                                Object exception = errorMap.get("exception");
                                if (exception instanceof Exception) {
                                    errorMsg = ((Exception) exception).getLocalizedMessage();
                                } else {
                                    LogUtils.eTag(LOG_TAG, "parse error obj error %s", exception.getClass().toString());
                                }
                            }
                        }
                        LogUtils.dTag(LOG_TAG, String.format("1. handshake: %s : %s", "failed", errorMsg));
                        LogUtils.wTag(LOG_TAG, errorMap);
                        if (!client.disconnect(500)) {
                            client.abort();
                        }
                        // Retries continue while the count is at most handshakeMaxCount: failures
                        // 1 to 30 each request a network check, and the 31st resets the count,
                        // clears handshaking and keepConnectionEnabled, and reports TRY_TO_LIMIT.
                        handshakeRetryCount++;
                        if (handshakeRetryCount <= handshakeMaxCount) {
                            LogUtils.wTag(LOG_TAG, "1. handshake: failed and retry ,count " + handshakeRetryCount);
                            // HANDSHAKEN_FAIL_WHAT leads to a network check whose result decides
                            // between retrying, switching servers and stopping.
                            scheduleEventNow(HANDSHAKEN_FAIL_WHAT);
                        } else {
                            LogUtils.wTag(LOG_TAG, "1. handshake: failed to limit, cancel retry");
                            handshakeRetryCount = 0;
                            handshaking = false;
                            keepConnectionEnabled = false;
                            changeWebsocketStatus(WebsocketStatus.TRY_TO_LIMIT);
                        }
                    }
                    latch.countDown();
                }
            });
        } catch (Exception e) {
            // A synchronous failure counts as a retry but schedules nothing: the status becomes
            // NO_OR_END and the early return skips the timeout check.
            LogUtils.eTag(LOG_TAG, e);
            handshakeRetryCount++;
            latch.countDown();
            changeWebsocketStatus(WebsocketStatus.NO_OR_END);
            return this;
        }
        // The reply can arrive before this line runs, in which case the listener's removeMessages
        // found nothing to remove; the timeout handler therefore returns early when
        // websocketStatus is NORMAL or NORMAL_NATIVE_READY.
        scheduleEvent(HANDSHAKE_TIMEOUT_WHAT, HANDSHAKE_FIRST_WAIT_TIME);
        return this;
    }

    @Override
    public ConnectManager waitToConnect() {
        if (!handshaking) {
            handshaking = true;
        }
        return this;
    }

    @Override
    public ConnectManager reHandShake() {
        // A cancel is consumed by the next rehandshake: that one is skipped and the flag is
        // cleared, so a later one runs. Otherwise the old client is closed, a new one is built on
        // the current active URL, and the stored handshake message is reused.
        if (rehandshakeCancelled) {
            if (EChatCMUtils.isConnectDebug()) {
                LogUtils.iTag(LOG_TAG, "reHandshake() cancel!");
            }
            rehandshakeCancelled = false;
            return this;
        }
        if (client != null) {
            if (!client.disconnect(500)) {
                client.abort();
            }
        }
        // Dropping the reference makes init() build a fresh client on the current getActiveUrl().
        client = null;
        init();
        // Throws through requireNonNull if no handshake message was stored; the REHANDSHAKE
        // handler checks for that before calling.
        handShake(handshakeMessage);
        return this;
    }

    @Override
    public ConnectManager subscribeChannel() {
        final ClientSessionChannel.MessageListener listener = new ClientSessionChannel.MessageListener() {
            // Counts replies for this call only, since each subscribeChannel call creates its own
            // listener.
            public int successCount = 0;

            @Override
            public void onMessage(ClientSessionChannel channel, Message message) {
                if (EChatCMUtils.isConnectDebug()) {
                    LogUtils.dTag(LOG_TAG, String.format("2. subscribe channel callback, channel: %s , msg: %s", message.getChannel(), GsonUtils.toJson(message)));
                }
                if (message.isSuccessful()) {
                    successCount++;
                    if (successCount == 4) {
                        onSubscribeReady();
                    }
                } else {
                    // Any failed subscribe resets the count, aborts the client and schedules a
                    // rehandshake in 500 ms.
                    successCount = 0;
                    client.abort();
                    scheduleEvent(REHANDSHAKE_WHAT, 500);
                }
            }
        };
        // Batching sends the four subscribe messages together instead of one by one.
        client.startBatch();
        client.getChannel(buildChatChannelPath(companyId, visitorId))
                .subscribe(dataListener, listener);
        client.getChannel(buildSessionChannelPath(companyId, visitorId, sessionId))
                .subscribe(dataListener, listener);
        client.getChannel(SELF_MSG_CHANNEL)
                .subscribe(dataListener, listener);
        client.getChannel(buildCompanyChatChannelPath(companyId))
                .subscribe(dataListener, listener);

        client.endBatch();
        return this;
    }

    @Override
    public ConnectManager anonymous2VipReSubscribeChannel(final String visitorId) {
        final ClientSessionChannel.MessageListener listener = new ClientSessionChannel.MessageListener() {
            public int successCount = 0;

            @Override
            public void onMessage(ClientSessionChannel channel, Message message) {
                if (EChatCMUtils.isConnectDebug()) {
                    LogUtils.dTag(LOG_TAG, String.format("anonymous2Vip unsubscribe channel callback, channel: %s , msg: %s", message.getChannel(), GsonUtils.toJson(message)));
                }
                // Inside the listener visitorId is the argument, which shadows the field;
                // this.visitorId is used below for the channels being left.
                if (channel.getChannelId().toString().equals(Channel.META_SUBSCRIBE)) {
                    if (message.isSuccessful()) {
                        successCount++;
                        // Two successes mean both new channels are subscribed; this is only
                        // logged.
                        if (successCount == 2) {
                            if (EChatCMUtils.isConnectDebug()) {
                                LogUtils.iTag(LOG_TAG, "anonymous2Vip is successful");
                            }
                        }
                    } else {
                        // A failed subscribe aborts the client and schedules a rehandshake in 500
                        // ms.
                        successCount = 0;
                        client.abort();
                        scheduleEvent(REHANDSHAKE_WHAT, 500);
                    }
                } else if (channel.getChannelId().toString().equals(Channel.META_UNSUBSCRIBE)) {
                    if (message.isSuccessful()) {
                        if (message.containsKey(Message.SUBSCRIPTION_FIELD)) {
                            String subscriptionPath = String.valueOf(message.get(Message.SUBSCRIPTION_FIELD));
                            // The reply's subscription path tells which channel was left, so the
                            // same kind is subscribed again; a path containing neither prefix is
                            // ignored.
                            if (subscriptionPath.contains(CHAT_CHANNEL)) {
                                client.getChannel(buildChatChannelPath(companyId, visitorId))
                                        .subscribe(dataListener, this);
                            } else if (subscriptionPath.contains(SESSION_CHANNEL)) {
                                client.getChannel(buildSessionChannelPath(companyId, visitorId, sessionId))
                                        .subscribe(dataListener, this);
                            }
                        }
                    }
                }
            }
        };
        client.startBatch();
        // this.visitorId is the field, i.e. the identity being left.
        client.getChannel(buildChatChannelPath(companyId, this.visitorId))
                .unsubscribe(dataListener, listener);
        client.getChannel(buildSessionChannelPath(companyId, this.visitorId, sessionId))
                .unsubscribe(dataListener, listener);
        client.endBatch();
        return this;
    }

    @Override
    public ConnectManager sendMessage(Object data) {
        return sendMessage(data,null);
    }

    @Override
    public ConnectManager sendMessage(final Object data, final ClientSessionChannel.MessageListener replyListener) {
        if (EChatCMUtils.isConnectDebug()) {
            if (client != null) {
                LogUtils.iTag(LOG_TAG, ">> Send Message -> client state: " + client);
            } else {
                LogUtils.iTag(LOG_TAG, ">> Send Message -> client is null");
            }
        }
        if (client != null && client.isHandshook()) {
            try {
                client.getChannel(service_visitor_event).publish(data, new ClientSessionChannel.MessageListener() {
                    @Override
                    public void onMessage(ClientSessionChannel channel, Message message) {
                        if (EChatCMUtils.isConnectDebug()) {
                            LogUtils.dTag(LOG_TAG, String.format(">> Send Message callback, channel:%s, msg: %s", message.getChannel(), GsonUtils.toJson(message)));
                        }
                        if(replyListener!=null){
                            replyListener.onMessage(channel, message);
                        }
                    }
                });
            } catch (Exception e) {
                LogUtils.eTag(LOG_TAG, e);
            }
        } else {
            // bridgeMsgId and companyId come from a SendMessage's fields or a Map's entries; if
            // reading them throws, they are taken from the data's JSON form instead, and other
            // types leave both null.
            String bridgeMsgId = null;
            Long companyId = null;
            try {
                if (data instanceof SendMessage) {
                    bridgeMsgId = ((SendMessage) data).bridgeMsgId;
                    companyId = ((SendMessage) data).companyId;
                } else if (data instanceof Map) {
                    LogUtils.iTag(LOG_TAG, "data is map to save");
                    Map map = (Map) data;

                    bridgeMsgId = toStringSafe(getMapValue(map, "bridgeMsgId"));
                    // A missing or non-numeric companyId becomes 0 through toLongSafe.
                    companyId = toLongSafe(getMapValue(map, "companyId"));
                }
            } catch (Exception e) {
                JSONObject jsonObject = JsonUtils.fromJson(GsonUtils.toJson(data));
                bridgeMsgId = JsonUtils.getString(jsonObject, "bridgeMsgId");
                companyId = JsonUtils.getLong(jsonObject, "companyId");
                LogUtils.eTag(LOG_TAG, e);
            }
            IDataStream callback = dataStreamFactory.getDataStreamCallback();
            callback.sendFailed(data);

            // The channel and successful=false make this message look like a failed reply on the
            // service channel.
            HashMapMessage message = new HashMapMessage();
            message.setChannel(service_visitor_event);
            message.setSuccessful(false);
            callback.sendStatusCallback(bridgeMsgId, companyId, message);
        }
        return this;
    }

    @Override
    public int getStatus() {
        return websocketStatus;
    }

    @Override
    public ConnectManager setAckCallback(AckCallback callback) {
        ackCallback = callback;
        return this;
    }

    @Override
    public ConnectManager keepConnection() {
        keepConnectionEnabled = true;
        if (client != null && client.isConnected()) {
            ET154Message message = new ET154Message();
            message.setStatus(1);
            sendMessage(message);
        } else {
            scheduleEvent(KEEP_CONNECTION_WHAT, 1000);
        }
        return this;
    }

    @Override
    public ConnectManager restoreKeepConnection() {
        if (keepConnectionEnabled) {
            if (client != null && client.isConnected() && !networkAvailable) {
                ET154Message message = new ET154Message();
                message.setStatus(1);
                sendMessage(message);
            } else {
                scheduleEvent(KEEP_CONNECTION_WHAT, 1000);
            }
        }
        return this;
    }

    @Override
    public ConnectManager unKeepConnection() {
        keepConnectionEnabled = false;
        if (client != null && client.isConnected()) {
            ET154Message message = new ET154Message();
            message.setStatus(0);
            sendMessage(message);
        }
        return this;
    }

    @Override
    public ConnectManager networkHardwareOn() {
        networkAvailable = true;

        Runnable task = new Runnable() {
            @Override
            public void run() {
                LogUtils.iTag(LOG_TAG, "network is connected, reconnect!");
                if (handshaking) {
                    if (client != null && client.isConnected()) {
                        LogUtils.iTag(LOG_TAG, "network is connected, last connection is existed");
                        client.abort();
                        changeWebsocketStatus(WebsocketStatus.NO_OR_END);
                    }
                    networkStatus = 0;
                    rehandshakeCancelled = false;
                    networkAvailable = false;
                    scheduleEvent(REHANDSHAKE_WHAT, 500);
                }
            }
        };
        // Called from the main looper, the task runs on a CPU pool thread; other callers run it
        // inline.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ThreadUtils.executeByCpu(new ThreadUtils.SimpleTask<Object>() {
                @Override
                public Object doInBackground() throws Throwable {
                    task.run();
                    return null;
                }

                @Override
                public void onSuccess(Object result) {

                }
            });
        } else {
            task.run();
        }
        return this;
    }

    @Override
    public ConnectManager networkHardwareOff() {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                LogUtils.iTag(LOG_TAG, "network is disconnected, close connection!");
                if (handshaking) {
                    cancelRehandshake();
                    if (client != null && client.isHandshook()) {
                        client.abort();
                        changeWebsocketStatus(WebsocketStatus.NO_OR_END);

                    }
                }
            }
        };

        if (Looper.myLooper() == Looper.getMainLooper()) {
            ThreadUtils.executeByCpu(new ThreadUtils.SimpleTask<Object>() {
                @Override
                public Object doInBackground() throws Throwable {
                    task.run();
                    return null;
                }

                @Override
                public void onSuccess(Object result) {

                }
            });
        } else {
            task.run();
        }
        return this;
    }

    @Override
    public ConnectManager abort() {
        LogUtils.dTag(LOG_TAG, "abort");
        removeAllPendingMessages();
        rehandshakeCancelled = true;
        handshaking = false;
        keepConnectionEnabled = false;
        if (client != null) {
            synchronized (ConnectManager.class) {
                if (client != null) {
                    if (!client.disconnect(500)) {
                        client.abort();
                    }
                }
            }
        }
        changeWebsocketStatus(WebsocketStatus.NO_OR_END);
        return this;
    }

    @Override
    public ConnectManager disconnect() {
        removeAllPendingMessages();
        rehandshakeCancelled = true;
        handshaking = false;
        keepConnectionEnabled = false;
        networkAvailable = false;
        if (client != null) {
            synchronized (ConnectManager.class) {
                if (client != null) {
                    if (!client.disconnect(500)) {
                        client.abort();
                    }
                }
            }
        }
        changeWebsocketStatus(WebsocketStatus.NO_OR_END);
        return this;
    }

    @Override
    public ConnectManager destory() {
        LogUtils.dTag(LOG_TAG, "destory");
        if (client != null) {
            synchronized (ConnectManager.class) {
                if (client != null) {
                    if (client.isDisconnected()) {
                        visitorId = null;
                        sessionId = null;
                        companyId = null;
                        handshakeMessage = null;
                        handshaking = false;
                        keepConnectionEnabled = false;
                        networkAvailable = false;
                        ackCallback = null;
                        client = null;
                        changeWebsocketStatus(WebsocketStatus.NO_OR_END);
                    }
                }
            }
        }
        return this;
    }

    @Override
    public ConnectManager cancelRehandshake() {
        rehandshakeCancelled = true;
        connectHandler.removeMessages(REHANDSHAKE_WHAT);
        return this;
    }

    @Override
    public ConnectManager changeWebsocketStatus(final int status) {
        synchronized (this) {
            LogUtils.iTag(LOG_TAG, String.format("Websocket Status: %d -> %d", websocketStatus, status));
            websocketStatus = status;
            dispatchingStatus = true;
            for (final WebsocketStatusCallback callback : statusCallbacks) {
                if (callback == null) {
                    LogUtils.wTag(LOG_TAG, "ws callback is null???", statusCallbacks);
                    continue;
                }
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.status(status);
                    }
                });
            }
            dispatchingStatus = false;
            // apply callback changes requested while dispatching
            if (pendingRemoveCallbacks.size() != 0) {
                for (int i = 0; i < pendingRemoveCallbacks.size(); i++) {
                    removeWebsocketStatusCallback(pendingRemoveCallbacks.get(i));
                }
                pendingRemoveCallbacks.clear();
            }
            if (pendingAddCallbacks.size() != 0) {
                for (int i = 0; i < pendingAddCallbacks.size(); i++) {
                    addWebsocketStatusCallback(pendingAddCallbacks.get(i));
                }
                pendingAddCallbacks.clear();
            }
        }
        return this;
    }

    @Override
    public ConnectManager removeWebsocketStatusCallback(WebsocketStatusCallback callback) {
        if (callback == null) {
            return this;
        }
        if (dispatchingStatus) {
            if (pendingRemoveCallbacks.contains(callback)) {
                return this;
            }
            pendingRemoveCallbacks.add(callback);
        } else {
            statusCallbacks.remove(callback);
        }
        return this;
    }

    @Override
    public ConnectManager addWebsocketStatusCallback(WebsocketStatusCallback callback) {
        if (callback == null) {
            return this;
        }
        if (dispatchingStatus) {
            if (pendingAddCallbacks.contains(callback)) {
                return this;
            }
            pendingAddCallbacks.add(callback);
        } else {
            statusCallbacks.add(callback);
        }
        return this;
    }

    @Override
    public ConnectManager sendMessage(Model data, final SendCallback sendCallback) {
        if (EChatCMUtils.isConnectDebug()) {
            if (client != null) {
                LogUtils.iTag(LOG_TAG, ">> Send Message -> client state: " + client);
            } else {
                LogUtils.iTag(LOG_TAG, ">> Send Message -> client is null");
            }
        }

        if (client != null && client.isHandshook()) {
            // data is dereferenced here, so a null data throws in this branch.
            LogUtils.iTag(LOG_TAG, String.format(">> Send Message : %s", data.toJSONString()));
            if (sendCallback != null) {
                client.getChannel(service_visitor_event)
                        .publish(data, new ClientSessionChannel.MessageListener() {
                            @Override
                            public void onMessage(ClientSessionChannel channel, Message message) {
                                if (EChatCMUtils.isConnectDebug()) {
                                    LogUtils.dTag(LOG_TAG, String.format(">> Send Message callback, channel: %s , msg: %s", message.getChannel(), GsonUtils.toJson(message)));
                                }
                                if (message.isSuccessful()) {
                                    sendCallback.onStatus(true, "send successful");
                                } else {
                                    sendCallback.onStatus(false, "send failed");
                                }
                            }
                        });
            } else {
                client.getChannel(service_visitor_event)
                        .publish(data, sendCallbackListener);
            }
        } else {
            if (sendCallback != null) {
                sendCallback.onStatus(false, "send failed, connection is not connected");
            }
            String bridgeMsgId = null;
            Long companyId = null;
            try {
                if (data instanceof SendMessage) {
                    bridgeMsgId = ((SendMessage) data).bridgeMsgId;
                    companyId = ((SendMessage) data).companyId;
                } else if (data instanceof Map) {
                    LogUtils.iTag(LOG_TAG, "data is map to save");
                    Map map = (Map) data;
                    bridgeMsgId = toStringSafe(getMapValue(map, "bridgeMsgId"));
                    companyId = toLongSafe(getMapValue(map, "companyId"));
                }

            } catch (Exception e) {
                JSONObject jsonObject = JsonUtils.fromJson(GsonUtils.toJson(data));
                bridgeMsgId = JsonUtils.getString(jsonObject, "bridgeMsgId");
                companyId = JsonUtils.getLong(jsonObject, "companyId");
                LogUtils.eTag(LOG_TAG, e);
            }
            IDataStream callback = dataStreamFactory.getDataStreamCallback();
            callback.sendFailed(data);
            HashMapMessage message = new HashMapMessage();
            message.setChannel(service_visitor_event);
            message.setSuccessful(false);
            callback.sendStatusCallback(bridgeMsgId, companyId, message);
        }
        return this;
    }

    /**
     * Null when initDataStreamFactory could not load the factory.
     */
    public String getDataStreamVersion() {
        return dataStreamFactory == null ? null : dataStreamFactory.getVersion();
    }

    /**
     * Refreshes the server list in the background when it is missing or stale, without triggering
     * a server switch.
     */
    public void initDDoSAction() {
        if (isCdnExpired()) {
            scheduleEventNow(ONLY_GET_SERVER_CDN);
        }
    }

    /**
     * Calls downloadServiceCdn directly with showResult true, skipping the expiry check and
     * download counter; no SERVICE_FAIL follows.
     */
    public void getServerCDNConfigByDebug() {
        downloadServiceCdn(true);
    }

    @Override
    public ConnectManager updateHandshakeMsg(HandshakeMessage handshakeMsg) {
        this.handshakeMessage = handshakeMsg;
        return this;
    }

    /**
     * Sets the connecting flag that makes handShake throw.
     */
    public ConnectManager setDebugIllegal(boolean connecting) {
        this.connecting = connecting;
        return this;
    }

    /**
     * Called by subscribeChannel's listener after all four subscriptions succeed.
     */
    public final void onSubscribeReady() {
        sendPreClientIdMessage();
    }

    /**
     * Loads the factory class by name through reflection and its public no-argument constructor;
     * on any failure it logs and leaves dataStreamFactory null.
     */
    public final void initDataStreamFactory() {
        try {
            Class clazz = Class.forName("com.landaria.echatsdk.data.DataStreamFactory");
            Constructor<?> constructor = clazz.getConstructor();
            ReflectUtils.accessible(constructor);
            dataStreamFactory = (IDataStreamFactory) constructor.newInstance();
        } catch (Exception e) {
            LogUtils.eTag(LOG_TAG, "bindDataStream", e);
        }
    }

    /**
     * Unlike reHandShake, this ignores rehandshakeCancelled. It closes the old client before
     * building one on the active URL.
     */
    public final void resetClientAndHandshake() {
        if (EChatCMUtils.isConnectDebug()) {
            LogUtils.iTag(LOG_TAG, "DDOS switch to reset and handshake");
        }
        if (client != null) {
            if (!client.disconnect(500)) {
                client.abort();
            }
            client = null;
        }
        // Listeners see HANDSHAKING before the client is rebuilt; the setup below mirrors init()
        // without its null check, so a new client is built every time.
        changeWebsocketStatus(WebsocketStatus.HANDSHAKING);
        client = new BayeuxClient(getActiveUrl() + VISITOR_PATH, createTransport());
        client.setOption("maxBackoff", maxBackOff);
        client.addExtension(new AckMetaExtension());
        client.addExtension(new DataSendExtension());
        client.getChannel(Channel.META_CONNECT).addListener(new AckForwardListener());
        // handshakeMessage must be non-null; the SWITCH_TO_HANDSHAKE handler checks this before
        // calling.
        handShake(handshakeMessage);
    }

    /**
     * Receives messages on every subscribed channel and hands each to the data stream chosen by
     * its "mt" data field. When the data is not a map, mt stays null; any exception from the
     * lookup or the stream, including a null stream, is logged and the message is dropped.
     */
    public final ClientSessionChannel.MessageListener dataListener = new ClientSessionChannel.MessageListener() {
        @Override
        public void onMessage(ClientSessionChannel channel, Message message) {
            String mt = null;
            try {
                mt = (String) message.getDataAsMap().get("mt");
            } catch (Exception ignored) {

            }
            if (EChatCMUtils.isConnectDebug()) {
                LogUtils.dTag(LOG_TAG, String.format(">> Get listener, channel:%s, mt = %s, msg: %s", message.getChannel(), mt, GsonUtils.toJson(message)));
            }
            try {
                dataStreamFactory.getDataStream(null, mt).onMessage(channel, message);
            } catch (Exception e) {
                LogUtils.eTag(LOG_TAG, e);
            }
        }
    };


    /**
     * Used by the Model overload of sendMessage when no SendCallback is given; it only logs the
     * reply.
     */
    public final ClientSessionChannel.MessageListener sendCallbackListener = new ClientSessionChannel.MessageListener() {
        @Override
        public void onMessage(ClientSessionChannel channel, Message message) {
            if (EChatCMUtils.isConnectDebug()) {
                LogUtils.dTag(LOG_TAG, String.format(">> Send Message callback, channel:%s, msg: %s", message.getChannel(), GsonUtils.toJson(message)));
            }
        }
    };

    /**
     * Asks TransportFactory for the provider registered for OKHTTP_WEBSOCKET_MODE; getTransport is
     * called for every client built.
     */
    public final ClientTransport createTransport() {
        ITransportProvider provider = TransportFactory.getProvider(OKHTTP_WEBSOCKET_MODE);
        return provider.getTransport();
    }

    /**
     * Chooses the URL for the next client: backupUrl while useBackupServer is true, otherwise
     * mainUrl.
     */
    public final String getActiveUrl() {
        String activeUrl;
        if (useBackupServer) {
            activeUrl = backupUrl;
            if (EChatCMUtils.isConnectDebug()) {
                LogUtils.iTag(LOG_TAG, "ddos ->" + activeUrl);
            }
        } else {
            activeUrl = mainUrl;
            if (EChatCMUtils.isConnectDebug()) {
                LogUtils.iTag(LOG_TAG, "main ->" + activeUrl);
            }
        }
        return activeUrl;
    }

    /**
     * Switches only with a current server list: a stale or missing one is downloaded first, and a
     * successful download then schedules SERVICE_FAIL.
     */
    public final void triggerServiceSwitch() {
        if (isCdnExpired()) {
            scheduleEventNow(GET_SERVER_CDN_AND_SWITCH);
        } else {
            scheduleEventNow(SERVICE_FAIL);
        }
    }

    /**
     * Reads the cached list and its expiry on an I/O thread; until that finishes serviceCDN is
     * null and cdnExpireTime 0, so isCdnExpired is true. A missing expiry entry defaults to "0",
     * and errors are only logged.
     */
    public final void initCdnCache() {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                serviceCDN = GsonUtils.fromJson(getCdnCache().getString(CACHE_CDN_NAME_KEY), ServiceCDN.class);
                cdnExpireTime = Long.valueOf(getCdnCache().getString(CACHE_CDN_TIMEOUT_KEY, "0"));
                return null;
            }

            @Override
            public void onSuccess(Object result) {
                if (EChatCMUtils.isConnectDebug()) {
                    LogUtils.iTag(LOG_TAG, "DDOS cache data init");
                }
            }

            @Override
            public void onFail(Throwable t) {
                if (EChatCMUtils.isConnectDebug()) {
                    LogUtils.eTag(LOG_TAG, "DDOS cache data init error", t);
                }
            }
        });
    }

    /**
     * Named disk cache holding both server-list entries.
     */
    public CacheDiskUtils getCdnCache() {
        return CacheDiskUtils.getInstance("echat_service_cdn");
    }

    /**
     * All scheduled events run one after another on this thread, so event handlers never overlap
     * with each other.
     */
    public final void initHandlerThread() {
        HandlerThread handlerThread = new HandlerThread("CM", Thread.MAX_PRIORITY);
        handlerThread.start();
        connectHandler = new ConnectHandler(handlerThread.getLooper());
    }

    /**
     * Client used for the server-list download: DNS through LimitDns(500), 1500 ms connect timeout
     * and 4000 ms read timeout.
     */
    public final void initHttpClient() {
        OkHttpClient okHttpClient = new OkHttpClient();
        httpClient = okHttpClient.newBuilder().dns(new LimitDns(500)).connectTimeout(1500, TimeUnit.MILLISECONDS).readTimeout(4000, TimeUnit.MILLISECONDS).build();
    }

    /**
     * Location of the server-list JSON that downloadServiceCdn fetches and parses into ServiceCDN.
     */
    public final String getServiceCdnUrl() {
        return "https://sdk-cdn.example/sdk/dsh/servicecdns.json";
    }

    public void printDebug() {
        LogUtils.iTag(LOG_TAG, "------[Websocket Status]------\n" +
                "client: " + client + "\n" +
                "currentNetworkStatus: " + networkStatus + "\n" +
                "currentWebsocketStatus: " + websocketStatus);
    }

    /**
     * Values passed to changeWebsocketStatus and on to listeners; TRY_TO_LIMIT marks handshake
     * retries used up, and NORMAL_NATIVE_READY is treated like NORMAL by the handshake timeout
     * check.
     */
    public interface WebsocketStatus {
        int NO_OR_END = 0;
        int HANDSHAKING = 1;
        int NORMAL = 2;
        int TRY_TO_LIMIT = 3;
        int NORMAL_NATIVE_READY = 4;
    }

    /**
     * Holder class so the singleton is built on first use; see getInstance.
     */
    public static class InstanceHolder {
        public static final ConnectManager instance = new ConnectManager();

        public static ConnectManager getInstance() {
            return instance;
        }
    }

    /**
     * Runs on the "CM" HandlerThread. Most branches first remove further queued events of their
     * own code, so a burst of scheduling leads to one run. Exceptions are caught and logged so the
     * thread keeps processing later events.
     */
    public class ConnectHandler extends Handler {

        public ConnectHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(android.os.Message msg) {
            try {
                int what = msg.what;
                // Runs only when a handshake message is stored; reHandShake then honours
                // rehandshakeCancelled.
                if (what == REHANDSHAKE_WHAT) {
                    removeMessages(REHANDSHAKE_WHAT);
                    if (EChatCMUtils.isConnectDebug()) {
                        LogUtils.iTag(LOG_TAG, "time handler -> REHANDSHAKE, handshakeMsg:" + GsonUtils.toJson(handshakeMessage));
                    }
                    if (handshakeMessage != null) {
                        reHandShake();
                    }
                } else if (what == SWITCH_TO_HANDSHAKE) {
                    // Clears pending retries and ack timeouts so they do not act on the client
                    // about to be replaced.
                    removeMessages(SWITCH_TO_HANDSHAKE);
                    removeMessages(REHANDSHAKE_WHAT);
                    removeMessages(ACK_TIMEOUT_WHAT);
                    if (handshakeMessage != null) {
                        resetClientAndHandshake();
                    }
                } else if (what == GET_SERVER_CDN_AND_SWITCH || what == ONLY_GET_SERVER_CDN || what == SERVICE_FAIL) {
                    dispatchHandlerEvent(this, what);
                } else if (what == KEEP_CONNECTION_WHAT) {
                    removeMessages(KEEP_CONNECTION_WHAT);
                    // Polls until the client is connected and no network-up handling is pending;
                    // otherwise it tries again in 1000 ms, also when keep-connection has been
                    // disabled.
                    if (keepConnectionEnabled && client != null && client.isConnected() && !networkAvailable) {
                        keepConnection();
                    } else {
                        scheduleEvent(what, 1000);
                    }
                } else if (what == ACK_TIMEOUT_WHAT) {
                    removeMessages(ACK_TIMEOUT_WHAT);
                    // The first timeout waits ACK_DELAY_MS more; the second, if no successful
                    // /meta/connect reply reset the count, closes the client and rehandshakes in
                    // 500 ms. E.g. no connect sent for 5 s gives count 1, and 5 s later count 2
                    // triggers the rehandshake.
                    ackTimeoutCount++;
                    if (ackTimeoutCount == 1) {
                        if (EChatCMUtils.isConnectDebug()) {
                            LogUtils.wTag(LOG_TAG, "ack timeout first!");
                        }
                        scheduleEvent(ACK_TIMEOUT_WHAT, ACK_DELAY_MS);
                    } else if (ackTimeoutCount == 2) {
                        if (EChatCMUtils.isConnectDebug()) {
                            LogUtils.wTag(LOG_TAG, "ack timeout second, need tell h5 and rehandShake");
                        }
                        ackTimeoutCount = 0;
                        if (client != null) {
                            // The disconnect result is not checked here; the REHANDSHAKE path
                            // closes the client again before rebuilding it.
                            client.disconnect(500);
                        }
                        scheduleEvent(REHANDSHAKE_WHAT, 500);
                    }
                    // Each timeout, first or second, is reported to ackCallback as a failed
                    // /meta/connect message with an "error" entry.
                    if (ackCallback != null) {
                        HashMapMessage hashMapMessage = new HashMapMessage();
                        hashMapMessage.setSuccessful(false);
                        hashMapMessage.setChannel(Channel.META_CONNECT);
                        hashMapMessage.put("error", "client ack delay");
                        ackCallback.onMessage(null, hashMapMessage);
                    }
                } else if (HANDSHAKE_TIMEOUT_WHAT == what) {
                    removeMessages(HANDSHAKE_TIMEOUT_WHAT);
                    // A completed handshake needs no check; the timeout was scheduled regardless
                    // of whether the reply came first.
                    if (websocketStatus == WebsocketStatus.NORMAL || websocketStatus == WebsocketStatus.NORMAL_NATIVE_READY) {
                        return;
                    }
                    if (EChatCMUtils.isConnectDebug()) {
                        LogUtils.iTag(LOG_TAG, "handshake timeout to check network");
                    }
                    // Records why the check was started so networkCallback takes the timeout
                    // branch.
                    handshakeStatus = HANDSHAKE_TIMEOUT_WHAT;
                    Network204CheckUtils.getInstance().checkOne();
                } else if (HANDSHAKEN_FAIL_WHAT == what) {
                    removeMessages(HANDSHAKEN_FAIL_WHAT);
                    // A second failure while a check is pending does not start another one;
                    // networkCallback sets handshakeStatus to -1 when the result arrives.
                    if (handshakeStatus != HANDSHAKEN_FAIL_WHAT) {
                        if (EChatCMUtils.isConnectDebug()) {
                            LogUtils.iTag(LOG_TAG, "handshaken fail to check network");
                        }
                        handshakeStatus = HANDSHAKEN_FAIL_WHAT;
                        Network204CheckUtils.getInstance().checkOne();
                    } else {
                        if (EChatCMUtils.isConnectDebug()) {
                            LogUtils.iTag(LOG_TAG, "handshaken fail have been to check network");
                        }
                    }
                }

            } catch (Exception e) {
                LogUtils.eTag(LOG_TAG, e);
            }

        }
    }

    /**
     * Handles the server-list events. The two download events share a counter: with
     * CDN_DOWNLOAD_LIMIT 2, the first two requests download (each only when the list is stale),
     * the third resets the count and skips, and the fourth downloads again. SERVICE_FAIL picks the
     * next host and restarts the handshake unless the client is connected.
     */
    public final void dispatchHandlerEvent(ConnectHandler connectHandler, int what) {
        if (what == GET_SERVER_CDN_AND_SWITCH || what == ONLY_GET_SERVER_CDN) {
            connectHandler.removeMessages(GET_SERVER_CDN_AND_SWITCH);
            LogUtils.iTag(LOG_TAG, "DDOS getServerCDN event");
            if (cdnDownloadCount >= CDN_DOWNLOAD_LIMIT) {
                cdnDownloadCount = 0;
                LogUtils.iTag(LOG_TAG, String.format("DDOS getServerCDN download cdn json count >= %d, don't download", CDN_DOWNLOAD_LIMIT));
            } else {
                if (isCdnExpired()) {
                    cdnDownloadCount++;
                    LogUtils.iTag(LOG_TAG, "DDOS getServerCDN download cdn json");
                    // showResult is true only for ONLY_GET_SERVER_CDN, so only
                    // GET_SERVER_CDN_AND_SWITCH goes on to SERVICE_FAIL after the download.
                    downloadServiceCdn(what == ONLY_GET_SERVER_CDN);
                } else {
                    LogUtils.iTag(LOG_TAG, "DDOS getServerCDN don't download cdn json");
                    return;
                }
            }
        }

        if (what == SERVICE_FAIL) {
            LogUtils.iTag(LOG_TAG, "DDOS SERVICE_FAIL event");
            connectHandler.removeMessages(SERVICE_FAIL);
            // A connection that came up meanwhile makes the switch unnecessary, and nothing is
            // rescheduled.
            if (client != null && client.isConnected()) {
                LogUtils.iTag(LOG_TAG, "DDOS WS is connected, cancel switch");
            } else {
                try {
                    if (useBackupServer) {
                        // The return still runs the finally block below, so the client is closed
                        // and SWITCH_TO_HANDSHAKE scheduled alongside the download.
                        if (serviceCDN == null) {
                            scheduleEventNow(GET_SERVER_CDN_AND_SWITCH);
                            return;
                        }
                        try {
                            if (EChatCMUtils.isConnectDebug()) {
                                LogUtils.iTag(LOG_TAG, String.format("DDOS connection fail, in %s service and count: %d", serviceCDN.getEchatServers().get(serverIndex), serverFailCount + 1));
                            }
                        } catch (Exception ignored) {
                        }
                        serverFailCount++;
                        // Each backup host gets getC() failures before the next is tried. With
                        // getC() 3 and two hosts: failures 1 and 2 stay on host 0, the 3rd moves
                        // to host 1, the 6th wraps to host 0 and, if priority is 0, returns to the
                        // main URL.
                        if (serverFailCount >= serviceCDN.getC()) {
                            serverFailCount = 0;
                            if (serviceCDN.getEchatServers() != null && serviceCDN.getEchatServers().size() > 0) {
                                serverIndex++;
                                if (serverIndex >= serviceCDN.getEchatServers().size()) {
                                    serverIndex = 0;
                                    LogUtils.iTag(LOG_TAG, String.format("DDOS connection fail, change over, need callback to ui to do something"));
                                    if (serviceCDN.getPriority() == 0) {
                                        useBackupServer = false;
                                        mainFailCount = 0;
                                    }
                                }
                                backupUrl = "https://" + serviceCDN.getEchatServers().get(serverIndex);
                                LogUtils.iTag(LOG_TAG, String.format("DDOS connection fail, host: %s", backupUrl));
                            } else {
                                // An empty or missing host list sends traffic back to the main
                                // URL.
                                useBackupServer = false;
                                mainFailCount = 0;
                                serverIndex = 0;
                            }
                        } else {
                            try {
                                if (EChatCMUtils.isConnectDebug()) {
                                    LogUtils.iTag(LOG_TAG, String.format("DDOS connection fail, keep %s service ", serviceCDN.getEchatServers().get(serverIndex)));
                                }
                            } catch (Exception ignored) {
                            }
                        }
                    } else {
                        LogUtils.iTag(LOG_TAG, "DDOS connection fail, in main service");
                        mainFailCount++;
                        // Two main-server failures, or priority 1 already on the first, switch to
                        // the first listed host.
                        if (mainFailCount >= 2 || serviceCDN.getPriority() == 1) {
                            backupUrl = "https://" + serviceCDN.getEchatServers().get(0);
                            if (EChatCMUtils.isConnectDebug()) {
                                LogUtils.iTag(LOG_TAG, "DDOS connect backup server now, url -> " + backupUrl);
                            }
                            useBackupServer = true;
                            mainFailCount = 0;
                        }
                    }
                } catch (Exception e) {
                    LogUtils.eTag(LOG_TAG, "DDOS connection fail", e);
                } finally {
                    // Always runs: closes the old client and, 500 ms later, rebuilds it on
                    // getActiveUrl() through SWITCH_TO_HANDSHAKE.
                    if (client != null) {
                        if (!client.disconnect(500)) {
                            client.abort();
                        }
                    }
                    scheduleEvent(SWITCH_TO_HANDSHAKE, 500);
                }
            }
        }


    }

    /**
     * Queues an empty message with the given code unless one is already queued, so a second
     * request, even with a shorter delay, is dropped. A delay of 0 posts it immediately, and
     * errors are logged instead of thrown.
     */
    public final void scheduleEvent(int key, long delayTime) {
        try {
            if (!connectHandler.hasMessages(key)) {
                if (delayTime == 0) {
                    connectHandler.sendEmptyMessage(key);
                } else {
                    connectHandler.sendEmptyMessageDelayed(key, delayTime);
                }
            } else {
                if (EChatCMUtils.isConnectDebug()) {
                    LogUtils.iTag(LOG_TAG, "this event is running  -  " + key);
                }
            }

        } catch (Exception e) {
            LogUtils.eTag(LOG_TAG, e);
        }
    }

    public final void scheduleEventNow(int key) {
        scheduleEvent(key, 0);
    }

    /**
     * True when no list is loaded or its expiry time has passed; e.g. a cdnExpireTime of 0 is
     * always expired.
     */
    public final boolean isCdnExpired() {
        return serviceCDN == null || cdnExpireTime < System.currentTimeMillis();
    }

    /**
     * Forces the server-list request to be validated with the server and keeps the response out of
     * OkHttp's cache.
     */
    public final CacheControl buildNoCacheControl() {
        return new CacheControl.Builder().noCache().noStore().build();
    }


    /**
     * Client extension that sees every outgoing and incoming non-meta message. Outgoing
     * service_visitor_event messages are passed to the data stream for their "et" type, and those
     * with a bridgeMsgId are remembered by message id so the matching reply can report send
     * status.
     */
    public class DataSendExtension extends ClientSession.Extension.Adapter {
        /**
         * Maps message id to (bridgeMsgId, companyId); a Bayeux reply carries its request's id,
         * which is what the lookup in rcv relies on.
         */
        public final ConcurrentHashMap<String, Pair<String, Long>> pendingSendStatus = new ConcurrentHashMap<>();

        @Override
        public boolean send(ClientSession session, Message.Mutable message) {
            String et = null;
            try {
                Object data = message.getData();
                if (data instanceof SendMessage) {
                    et = ((SendMessage) data).et;
                } else if (data instanceof Map) {
                    et = (String) message.getDataAsMap().get("et");
                }
            } catch (Exception e) {
                LogUtils.eTag(LOG_TAG, e);
            }

            try {
                if (service_visitor_event.equals(message.getChannel())) {

                    if (EChatCMUtils.isConnectDebug()) {
                        LogUtils.dTag(LOG_TAG, String.format(">> Send to save, channel:%s, et = %s, msg: %s", message.getChannel(), et, GsonUtils.toJson(message)));
                    }

                    String bridgeMsgId = null;
                    Long companyId = null;
                    Object data = message.getData();
                    try {
                        if (data instanceof SendMessage) {
                            bridgeMsgId = ((SendMessage) data).bridgeMsgId;
                            companyId = ((SendMessage) data).companyId;
                        } else if (data instanceof Map) {
                            Map map = (Map) data;

                            bridgeMsgId = toStringSafe(getMapValue(map, "bridgeMsgId"));
                            companyId = toLongSafe(getMapValue(map, "companyId"));
                        }
                    } catch (Exception e) {
                        JSONObject jsonObject = JsonUtils.fromJson(GsonUtils.toJson(data));
                        bridgeMsgId = JsonUtils.getString(jsonObject, "bridgeMsgId");
                        companyId = JsonUtils.getLong(jsonObject, "companyId");
                        LogUtils.eTag(LOG_TAG, e);
                    }

                    if (!TextUtils.isEmpty(bridgeMsgId)) {
                        pendingSendStatus.put(message.getId(), new Pair<>(bridgeMsgId, companyId));
                    }
                    try {
                        // The data stream for the et type receives the mutable outgoing message
                        // before it is sent.
                        IDataStream dataStream = dataStreamFactory.getDataStream(et, null);
                        dataStream.send(session, et, message);
                    } catch (Exception e) {
                        LogUtils.eTag(LOG_TAG, e);
                    }

                } else {
                    if (EChatCMUtils.isConnectDebug()) {
                        LogUtils.dTag(LOG_TAG, String.format(">> Send, channel:%s, et = %s, msg: %s", message.getChannel(), et, GsonUtils.toJson(message)));
                    }
                }
            } catch (Exception e) {
                LogUtils.eTag(LOG_TAG, e);
            }
            // Returning true lets the message go out even when the steps above failed.
            return true;
        }

        @Override
        public boolean rcv(ClientSession session, Message.Mutable message) {
            if (EChatCMUtils.isConnectDebug()) {
                LogUtils.dTag(LOG_TAG, String.format(">> rcv, channel:%s, msg: %s", message.getChannel(), GsonUtils.toJson(message)));
            }
            try {
                if (service_visitor_event.equals(message.getChannel())) {
                    // Removing on lookup keeps the map from holding replies already handled.
                    Pair<String, Long> pair = pendingSendStatus.remove(message.getId());
                    if (pair == null) {
                        return true;
                    }

                    // Every matched entry is removed from pendingSendStatus; only entries with a
                    // non-empty bridgeMsgId and a non-zero companyId are reported.
                    if (!TextUtils.isEmpty(pair.first) && pair.second != null && pair.second != 0) {
                        if (EChatCMUtils.isConnectDebug()) {
                            LogUtils.dTag(LOG_TAG, String.format(">> rcv, get need change send status message: bridgeMsgId - %s, companyId: %d", pair.first, pair.second));
                        }
                        dataStreamFactory.getDataStreamCallback().sendStatusCallback(pair.first, pair.second, message);
                    }
                }
            } catch (Exception e) {
                LogUtils.eTag(LOG_TAG, e);
            }
            return true;
        }
    }

    /**
     * Adds a watchdog on /meta/connect to the standard ack extension: each connect sent while
     * ackTimeoutCount is 0 restarts an ACK_DELAY_MS timer, and each successful connect reply
     * resets the count. The superclass still handles the ack fields; its return value is ignored
     * and true is returned so no meta message is dropped.
     */
    public class AckMetaExtension extends AckExtension {
        @Override
        public boolean sendMeta(ClientSession session, Message.Mutable message) {
            super.sendMeta(session, message);

            if (Channel.META_CONNECT.equals(message.getChannel())) {
                // Once a timeout has fired, sends no longer push it back, so the second timeout
                // follows ACK_DELAY_MS after the first unless a successful reply resets the count.
                if (ackTimeoutCount == 0) {
                    connectHandler.removeMessages(ACK_TIMEOUT_WHAT);
                    connectHandler.sendEmptyMessageDelayed(ACK_TIMEOUT_WHAT, ACK_DELAY_MS);
                }
            }
            return true;
        }

        @Override
        public boolean rcvMeta(ClientSession session, Message.Mutable mutable) {
            super.rcvMeta(session, mutable);
            if (Channel.META_CONNECT.equals(mutable.getChannel())) {
                if (mutable.isSuccessful()) {
                    Map<String, Object> value = mutable.getExt(false);
                    if (EChatCMUtils.isConnectDebug()) {
                        LogUtils.dTag(LOG_TAG, "ack value", GsonUtils.toJson(value));
                    }
                    if (ackTimeoutCount != 0) {
                        ackTimeoutCount = 0;
                    }
                } else {
                    if (EChatCMUtils.isConnectDebug()) {
                        LogUtils.dTag(LOG_TAG, "ack error", GsonUtils.toJson(mutable));
                    }
                }
            }
            return true;
        }
    }

    /**
     * Registered on /meta/connect by init and resetClientAndHandshake; forwards every connect
     * message to ackCallback when one is set.
     */
    public class AckForwardListener implements ClientSessionChannel.MessageListener {
        @Override
        public void onMessage(ClientSessionChannel channel, Message message) {
            if (ackCallback != null) {
                ackCallback.onMessage(channel, message);
            }
        }
    }

    /**
     * Server list filled by GsonUtils from the downloaded or cached JSON. dispatchHandlerEvent
     * uses the host list, the priority (1 forces the backup hosts, 0 lets a full pass over them
     * return to the main URL) and getC() as the per-host failure limit.
     */
    public class ServiceCDN {
        private int transport;

        private List<String> echatServers;

        private String cipher;

        private int c;

        private int priority;

        public int getC() {
            return c;
        }

        public String getCipher() {
            return cipher;
        }

        public List<String> getEchatServers() {
            return echatServers;
        }

        public int getPriority() {
            return priority;
        }

        public int getTransport() {
            return transport;
        }

        public void setC(int c) {
            this.c = c;
        }

        public void setCipher(String cipher) {
            this.cipher = cipher;
        }

        public void setEchatServers(List<String> echatServers) {
            this.echatServers = echatServers;
        }

        public void setPriority(int priority) {
            this.priority = priority;
        }

        public void setTransport(int transport) {
            this.transport = transport;
        }
    }

    /**
     * build companyChatChannelPath
     */
    public final String buildCompanyChatChannelPath(long companyId) {
        // E.g. companyId 42 gives "/visitor/chat/42"; callers pass the Long field, which is
        // unboxed, so it must already be set.
        return String.format("%s/%d", ConnectManager.CHAT_CHANNEL, companyId);
    }

    /**
     * build chatChannelPath
     */
    public final String buildChatChannelPath(long companyId, String visitorId) {
        // E.g. companyId 42 and visitorId "v1" give "/visitor/chat/42/v1".
        return String.format("%s/%d/%s", ConnectManager.CHAT_CHANNEL, companyId, visitorId);
    }

    /**
     * build sessionChannelPath
     */
    public final String buildSessionChannelPath(long companyId, String visitorId, String sessionId) {
        // E.g. 42, "v1" and "s1" give "/visitor/session/42/v1/s1".
        return String.format("%s/%d/%s/%s", ConnectManager.SESSION_CHANNEL, companyId, visitorId, sessionId);
    }

    /**
     * Throws on a null map; returns null both for an absent key and for a key mapped to null.
     */
    public Object getMapValue(Map map, String key) {
        ObjectUtils.requireNonNull(map);
        if (map.containsKey(key)) {
            return map.get(key);
        } else {
            return null;
        }
    }

    /**
     * A String is returned unchanged; anything else goes through String.valueOf, so null becomes
     * the text "null" rather than a null reference.
     */
    public String toStringSafe(Object obj) {
        if (obj instanceof String) {
            return (String) obj;
        }
        String result;
        try {
            result = String.valueOf(obj);
        } catch (Exception e) {
            LogUtils.eTag(LOG_TAG, e);
            result = null;
        }
        return result;
    }

    /**
     * Returns 0 for null or for text that does not parse as a whole number; e.g. Integer 7 gives
     * 7, "12" gives 12, and Double 3.0 gives 0 because "3.0" does not parse.
     */
    public Long toLongSafe(Object obj) {
        Long zero = 0L;
        if (obj == null) {
            return zero;
        }
        if (obj instanceof Long) {
            return (Long) obj;
        }
        Long result;
        try {
            result = Long.parseLong(String.valueOf(obj));
        } catch (NumberFormatException e) {
            result = zero;
        }
        return result;
    }

    /**
     * DDoS need to download cdn json
     */
    @SuppressWarnings("SpellCheckingInspection")
    public final void downloadServiceCdn(final boolean showResult) {
        synchronized (this) {
            if (downloadingCdn) {
                return;
            }
            downloadingCdn = true;
        }
        ThreadUtils.executeByIo(new ThreadUtils.Task<String>() {
            @SuppressWarnings("ConstantConditions")
            @Override
            public String doInBackground() throws Throwable {
                if (EChatCMUtils.isConnectDebug()) {
                    LogUtils.iTag(LOG_TAG, String.format("DDOS Res url: %s", getServiceCdnUrl()));
                }
                Request request = new Request.Builder().url(getServiceCdnUrl()).cacheControl(buildNoCacheControl()).get().build();
                return httpClient.newCall(request).execute().body().string();
            }

            @Override
            public void onSuccess(String result) {
                if (EChatCMUtils.isConnectDebug()) {
                    LogUtils.iTag(LOG_TAG, String.format("DDOS service cdn json: %s", result));
                }
                ConnectManager.ServiceCDN temp = null;
                try {
                    temp = GsonUtils.fromJson(result, ConnectManager.ServiceCDN.class);
                } catch (Exception e) {
                    LogUtils.eTag(LOG_TAG, "DDOS cdn json error ", e);
                }

                if (temp != null) {
                    serviceCDN = temp;
                    // Expires CDN_CACHE_DURATION_MS (7,200,000 ms) from now; the disk entry gets
                    // the same lifetime in seconds, 7200.
                    cdnExpireTime = System.currentTimeMillis() + (CDN_CACHE_DURATION_MS);

                    getCdnCache().put(CACHE_CDN_NAME_KEY, GsonUtils.toJson(serviceCDN), (int) (CDN_CACHE_DURATION_MS / 1000));
                    getCdnCache().put(CACHE_CDN_TIMEOUT_KEY, String.valueOf(cdnExpireTime));

                    if (serviceCDN.getPriority() == 1) {
                        useBackupServer = true;
                        LogUtils.iTag(LOG_TAG, "DDOS need switch other server now");
                        // Pending ack and rehandshake events would otherwise act on the connection
                        // being dropped.
                        cancelAckAndRehandshake();
                        if (client != null) {
                            if (!client.disconnect(500)) {
                                client.abort();
                            }
                        }
                    }
                    if (!showResult) {
                        scheduleEventNow(SERVICE_FAIL);
                    }
                } else {
                    LogUtils.iTag(LOG_TAG, "DDOS cdn json is null, 3s to continue download");
                    scheduleEvent(GET_SERVER_CDN_AND_SWITCH, 3000);
                }
                setDownloadingCdn(false);
            }

            @Override
            public void onFail(Throwable t) {
                setDownloadingCdn(false);
                LogUtils.eTag(LOG_TAG, "DDOS cdn json error, 3s to continue download", t);
                scheduleEvent(GET_SERVER_CDN_AND_SWITCH, 3000);
            }

            @Override
            public void onCancel() {
                setDownloadingCdn(false);
            }
        });
    }

    /**
     * set downloading flag
     */
    public void setDownloadingCdn(boolean downloading) {
        // Sets or clears the flag checked at the start of downloadServiceCdn.
        synchronized (ConnectManager.class) {
            downloadingCdn = downloading;
        }
    }

    /**
     * cancel ack and rehandshake schedule
     */
    public final void cancelAckAndRehandshake() {
        // Called when a downloaded list with priority 1 forces a switch.
        connectHandler.removeMessages(ACK_TIMEOUT_WHAT);
        connectHandler.removeMessages(REHANDSHAKE_WHAT);
    }

    /**
     * remove all schedule
     */
    public final void removeAllPendingMessages() {
        // Removes every scheduled event except KEEP_CONNECTION_WHAT and ONLY_GET_SERVER_CDN;
        // called by abort and disconnect.
        connectHandler.removeMessages(ACK_TIMEOUT_WHAT);
        connectHandler.removeMessages(HANDSHAKE_TIMEOUT_WHAT);
        connectHandler.removeMessages(REHANDSHAKE_WHAT);
        connectHandler.removeMessages(HANDSHAKEN_FAIL_WHAT);
        connectHandler.removeMessages(SERVICE_FAIL);
        connectHandler.removeMessages(GET_SERVER_CDN_AND_SWITCH);
        connectHandler.removeMessages(SWITCH_TO_HANDSHAKE);
    }

    /**
     * Handshake failures allowed before giving up: retries run while handshakeRetryCount is at
     * most 30.
     */
    public static final int handshakeMaxCount = 30;


    /**
     * Sends ET152 with the current preClientId, null on the first run; once the server accepts it,
     * the current sessionId becomes preClientId for the next subscription cycle. The message is
     * sent only if handshook, otherwise it is reported as a failed send.
     */
    public final void sendPreClientIdMessage() {
        if (EChatCMUtils.isConnectDebug()) {
            LogUtils.dTag(LOG_TAG, "send 152, preclientid: " + preClientId);
        }

        ET152Message et152Message = new ET152Message(preClientId);
        sendMessage(et152Message, new ClientSessionChannel.MessageListener() {
            @Override
            public void onMessage(ClientSessionChannel clientSessionChannel, Message message) {
                if (message.isSuccessful()) {
                    preClientId = sessionId;
                }
            }
        });
    }
}
