/*
 * Serves the chat SDK's Bayeux long-polling endpoint and its chat API from one shared in-memory
 * state, over plain HTTP and over HTTPS on the next port, with both servers routed through handle.
 * A handshake creates a Session keyed by its clientId. Visitor events and chat API calls queue
 * server messages on a session, and the next /meta/connect drains that queue into its response.
 * The visitors map outlives sessions, so a member's metaData or a returned encryptVID leads a
 * later handshake back to the same visitorId.
 */
package stubserver.chat;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stands in for the customer-service chat server of the chat SDK (com.landaria.echatsdk), which
 * can't be had here. An HTTP server on 127.0.0.1 and, for the chat API that the SDK calls over
 * "https://", an HTTPS one beside it (same answers) whose self-signed certificate for 127.0.0.1 is
 * in stubs/server/chat-stub.p12 (PKCS12, password "chatstub"); a client trusts it by taking that
 * file as its trust store (-Djavax.net.ssl.trustStore=stubs/server/chat-stub.p12
 * -Djavax.net.ssl.trustStorePassword=chatstub). Paths:
 * <ul>
 * <li>/mychat/visitor: the Bayeux endpoint over long-polling HTTP (the transport ConnectManager
 * builds): handshake (the reply's data is the mt 600 visitor data: visitorId, sessionId,
 * encryptVID, companyId, visitorType 1 when the handshake carries a member's metaData),
 * connect (held up to 3 s while nothing is queued), subscribe, unsubscribe, disconnect, and
 * publishes on /service/visitor/event. et 152 is answered with mt 694 (link ready), et 109 opens a
 * chat (mt 604, staff 1), and a visitor message with a bridgeMsgId gets a mid in its reply and an
 * answer from the staff (mt 610 chat message quoting its content) on the visitor's chat channel
 * /visitor/chat/{companyId}/{visitorId}; staffSays lets the staff write first.</li>
 * <li>GET /one: 204, the SDK's reachability probe.</li>
 * <li>/chatapi/sdkLogin/1.0, sdkLogout/1.0 (bind / unbind the member's push token), sdkcmsc (ends
 * the member's open chats, mt 605), sdkbavr (anonymous visitor becomes the member, mt 923), upvmd
 * (new metaData for the member): {"successful":..,"errorCode":..,"errorMsg":..,"result":..}. Other
 * paths answer successful false naming the path.</li>
 * </ul>
 * The SDK reaches it through its settings: SharedPreferences "EChatSP" key extra_websocket_load_url
 * = "http://127.0.0.1:PORT" (EChatCore.getHostUrl, the Bayeux host) and kv_api_server_host =
 * the HTTPS server's "127.0.0.1:PORT" (getApiHost; EChatCore.setApiServerHost, the SDK puts
 * "https://" before it).
 */
public class ChatStubServer {

    public static final String BAYEUX_PATH = "/mychat/visitor";
    public static final long CONNECT_HOLD_MS = 3000;

    public static final String KEYSTORE = System.getProperty("chatstub.keystore", "stubs/server/chat-stub.p12");
    public static final char[] KEYSTORE_PASSWORD = "chatstub".toCharArray();

    private final HttpServer server;
    private final HttpsServer apiServer;
    private final AtomicLong ids = new AtomicLong(1000);
    /** clientId -> Bayeux session */
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    /** "m:" + metaData or "e:" + encryptVId -> visitorId */
    private final Map<String, String> visitors = new ConcurrentHashMap<>();
    /** metaData -> push token bound by sdkLogin */
    private final Map<String, String> pushTokens = new ConcurrentHashMap<>();
    /** the data of every message visitors published, in order */
    private final List<JsonObject> received = Collections.synchronizedList(new ArrayList<JsonObject>());
    /** every chat API call: its parameters and "api" (the path after /chatapi/), in order */
    private final List<Map<String, String>> apiCalls = Collections.synchronizedList(new ArrayList<Map<String, String>>());

    static final class Session {
        final String clientId = UUID.randomUUID().toString();
        final LinkedBlockingQueue<JsonObject> queue = new LinkedBlockingQueue<>();
        String visitorId;
        long companyId;
        String metaData;
        boolean connected;
        final Map<Long, String> openChats = new ConcurrentHashMap<>();
    }

    private ChatStubServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        apiServer = HttpsServer.create(new InetSocketAddress("127.0.0.1", port == 0 ? 0 : port + 1), 0);
        apiServer.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        apiServer.createContext("/", this::handle);
        apiServer.setExecutor(Executors.newCachedThreadPool());
        server.start();
        apiServer.start();
    }

    private static SSLContext sslContext() throws IOException {
        try (FileInputStream in = new FileInputStream(KEYSTORE)) {
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            keyStore.load(in, KEYSTORE_PASSWORD);
            // the JVM's first TLS provider (under Robolectric that is Conscrypt, which the app uses too)
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(keyStore, KEYSTORE_PASSWORD);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keys.getKeyManagers(), null, null);
            return context;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException("cannot load " + KEYSTORE, e);
        }
    }

    /** Starts the server on port and the HTTPS one on port + 1 (0 = any free ports). */
    public static ChatStubServer start(int port) throws IOException {
        return new ChatStubServer(port);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The value for the setting extra_websocket_load_url. */
    public String getHostUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    /** The value for EChatCore.setApiServerHost: the HTTPS server's host and port. */
    public String getApiHost() {
        return "127.0.0.1:" + apiServer.getAddress().getPort();
    }

    public List<Map<String, String>> getApiCalls() {
        synchronized (apiCalls) {
            return new ArrayList<>(apiCalls);
        }
    }

    public List<JsonObject> getReceived() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    public void stop() {
        server.stop(0);
        apiServer.stop(0);
    }

    public static void main(String[] args) throws IOException {
        ChatStubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("chat stand-in on " + s.getHostUrl() + ", API on https://" + s.getApiHost());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith(BAYEUX_PATH)) {
                JsonElement body = JsonParser.parseString(readBody(exchange));
                JsonArray in = body.isJsonArray() ? body.getAsJsonArray() : new JsonArray();
                if (body.isJsonObject()) {
                    in.add(body);
                }
                JsonArray out = new JsonArray();
                for (JsonElement message : in) {
                    bayeux(message.getAsJsonObject(), out);
                }
                send(exchange, 200, out.toString());
            } else if (path.equals("/one")) {
                exchange.sendResponseHeaders(204, -1);
                exchange.close();
            } else if (path.startsWith("/chatapi/")) {
                send(exchange, 200, chatApi(path.substring("/chatapi/".length()), params(exchange)).toString());
            } else {
                send(exchange, 404, result(false, 404, path + " is not served by the chat stand-in").toString());
            }
        } catch (RuntimeException e) {
            send(exchange, 500, result(false, 500, String.valueOf(e)).toString());
        }
    }

    // ---- Bayeux ----

    private void bayeux(JsonObject message, JsonArray out) {
        String channel = string(message, "channel");
        JsonObject reply = new JsonObject();
        reply.addProperty("channel", channel);
        if (message.has("id")) {
            reply.add("id", message.get("id"));
        }
        if ("/meta/handshake".equals(channel)) {
            handshake(message, reply);
            out.add(reply);
            return;
        }
        Session session = sessions.get(string(message, "clientId"));
        if (session == null) {
            reply.addProperty("successful", false);
            reply.addProperty("error", "402::Unknown client");
            JsonObject advice = new JsonObject();
            advice.addProperty("reconnect", "handshake");
            reply.add("advice", advice);
            out.add(reply);
            return;
        }
        reply.addProperty("clientId", session.clientId);
        reply.addProperty("successful", true);
        if ("/meta/connect".equals(channel)) {
            List<JsonObject> pending = new ArrayList<>();
            try {
                if (session.connected && session.queue.isEmpty()) {
                    JsonObject first = session.queue.poll(CONNECT_HOLD_MS, TimeUnit.MILLISECONDS);
                    if (first != null) {
                        pending.add(first);
                    }
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            session.connected = true;
            session.queue.drainTo(pending);
            for (JsonObject m : pending) {
                out.add(m);
            }
            JsonObject advice = new JsonObject();
            advice.addProperty("reconnect", "retry");
            advice.addProperty("interval", 0);
            advice.addProperty("timeout", CONNECT_HOLD_MS);
            reply.add("advice", advice);
        } else if ("/meta/subscribe".equals(channel) || "/meta/unsubscribe".equals(channel)) {
            // Subscriptions are only echoed back and never recorded. In Bayeux a server delivers
            // only on channels the client has subscribed to.
            reply.add("subscription", message.get("subscription"));
        } else if ("/meta/disconnect".equals(channel)) {
            sessions.remove(session.clientId);
        } else if ("/service/visitor/event".equals(channel)) {
            JsonObject data = message.has("data") && message.get("data").isJsonObject()
                    ? message.getAsJsonObject("data") : new JsonObject();
            visitorEvent(session, data, reply);
        }
        out.add(reply);
    }

    /**
     * The request's version and supportedConnectionTypes are never checked, and the reply always
     * offers long-polling alone. In Bayeux, a handshake whose client and server share no
     * connection type is answered as unsuccessful.
     */
    private void handshake(JsonObject message, JsonObject reply) {
        JsonObject data = message.has("data") && message.get("data").isJsonObject()
                ? message.getAsJsonObject("data") : new JsonObject();
        Session session = new Session();
        String metaData = string(data, "metaData");
        String encryptVId = string(data, "encryptVId");
        boolean member = metaData != null && !metaData.isEmpty();
        if (member) {
            session.visitorId = visitors.computeIfAbsent("m:" + metaData, k -> "vip" + ids.incrementAndGet());
            session.metaData = metaData;
        } else if (encryptVId != null && visitors.containsKey("e:" + encryptVId)) {
            session.visitorId = visitors.get("e:" + encryptVId);
        } else {
            session.visitorId = "v" + ids.incrementAndGet();
        }
        encryptVId = "enc-" + session.visitorId;
        visitors.put("e:" + encryptVId, session.visitorId);
        session.companyId = data.has("companyId") && !data.get("companyId").isJsonNull() ? data.get("companyId").getAsLong() : 1L;
        sessions.put(session.clientId, session);

        reply.addProperty("successful", true);
        reply.addProperty("clientId", session.clientId);
        reply.addProperty("version", "1.0");
        JsonArray types = new JsonArray();
        types.add("long-polling");
        reply.add("supportedConnectionTypes", types);
        JsonObject advice = new JsonObject();
        advice.addProperty("reconnect", "retry");
        advice.addProperty("interval", 0);
        advice.addProperty("timeout", CONNECT_HOLD_MS);
        reply.add("advice", advice);
        JsonObject visitor = new JsonObject();
        visitor.addProperty("mt", "600");
        visitor.addProperty("companyId", session.companyId);
        visitor.addProperty("platformId", session.companyId);
        visitor.addProperty("visitorId", session.visitorId);
        visitor.addProperty("sessionId", session.clientId);
        visitor.addProperty("encryptVID", encryptVId);
        visitor.addProperty("visitorType", member ? 1 : 0);
        visitor.addProperty("companyVersionType", 0);
        visitor.addProperty("tm", System.currentTimeMillis());
        reply.add("data", visitor);
    }

    private void visitorEvent(Session session, JsonObject data, JsonObject reply) {
        received.add(data.deepCopy());
        String et = string(data, "et");
        long companyId = data.has("companyId") && !data.get("companyId").isJsonNull()
                ? data.get("companyId").getAsLong() : session.companyId;
        if ("152".equals(et)) {
            push(session, companyId, message("694", companyId));
        } else if ("109".equals(et)) {
            startChat(session, companyId);
        } else if (data.has("bridgeMsgId")) {
            if (!session.openChats.containsKey(companyId)) {
                startChat(session, companyId);
            }
            reply.addProperty("mid", ids.incrementAndGet());
            String content = string(data, "content") != null ? string(data, "content") : string(data, "msg");
            staffMessage(session, companyId, "已收到：" + (content == null ? "" : content));
        }
    }

    private void staffMessage(Session session, long companyId, String content) {
        JsonObject answer = message("610", companyId);
        answer.addProperty("mst", 4);
        answer.addProperty("mid", ids.incrementAndGet());
        answer.addProperty("chatStatus", 2);
        answer.addProperty("status", 1);
        answer.addProperty("canChatNow", 1);
        answer.addProperty("staffId", 1);
        answer.addProperty("staffNickName", "客服");
        answer.addProperty("talkId", session.openChats.get(companyId));
        answer.addProperty("content", content);
        push(session, companyId, answer);
    }

    /** The staff writes content (mt 610) to every visitor of the company whose chat is open. */
    public void staffSays(long companyId, String content) {
        for (Session s : sessions.values()) {
            if (s.openChats.containsKey(companyId)) {
                staffMessage(s, companyId, content);
            }
        }
    }

    private void startChat(Session session, long companyId) {
        String talkId = session.openChats.computeIfAbsent(companyId, k -> "talk" + ids.incrementAndGet());
        JsonObject start = message("604", companyId);
        start.addProperty("staffId", 1);
        start.addProperty("staffNickName", "客服");
        start.addProperty("talkId", talkId);
        start.addProperty("startType", 1);
        JsonObject staff = new JsonObject();
        staff.addProperty("staffId", "1");
        staff.addProperty("staffNickName", "客服");
        start.add("staffDetailInfo", staff);
        push(session, companyId, start);
    }

    private JsonObject message(String mt, long companyId) {
        JsonObject data = new JsonObject();
        data.addProperty("mt", mt);
        data.addProperty("companyId", companyId);
        data.addProperty("tm", System.currentTimeMillis());
        return data;
    }

    /** Queues data for the session's chat channel; the next /meta/connect delivers it. */
    private void push(Session session, long companyId, JsonObject data) {
        JsonObject message = new JsonObject();
        message.addProperty("channel", "/visitor/chat/" + companyId + "/" + session.visitorId);
        message.addProperty("id", String.valueOf(ids.incrementAndGet()));
        message.add("data", data);
        session.queue.add(message);
    }

    private List<Session> sessionsOf(String metaData, String encryptVId) {
        List<Session> found = new ArrayList<>();
        String visitorId = metaData != null ? visitors.get("m:" + metaData) : null;
        if (visitorId == null && encryptVId != null) {
            visitorId = visitors.get("e:" + encryptVId);
        }
        for (Session s : sessions.values()) {
            if (s.visitorId.equals(visitorId)) {
                found.add(s);
            }
        }
        return found;
    }

    // ---- chat API ----

    private JsonObject chatApi(String api, Map<String, String> p) {
        Map<String, String> call = new HashMap<>(p);
        call.put("api", api);
        apiCalls.add(call);
        String metaData = p.get("metaData");
        String encryptVId = p.get("encryptVId");
        if (p.get("appId") == null || p.get("appId").isEmpty()) {
            return result(false, 101, "appId is required");
        }
        switch (api) {
            case "sdkLogin/1.0":
                if (metaData == null || metaData.isEmpty()) {
                    return result(false, 114, "metaData is required");
                }
                pushTokens.put(metaData, p.containsKey("pushInfo") ? p.get("pushInfo") : "");
                return result(true, 0, "");
            case "sdkLogout/1.0":
                if (metaData != null) {
                    pushTokens.remove(metaData);
                }
                return result(true, 0, "");
            case "sdkcmsc":
                for (Session s : sessionsOf(metaData, encryptVId)) {
                    for (Long companyId : new ArrayList<>(s.openChats.keySet())) {
                        JsonObject end = message("605", companyId);
                        end.addProperty("talkId", s.openChats.remove(companyId));
                        push(s, companyId, end);
                    }
                }
                return result(true, 0, "");
            case "sdkbavr":
                if (metaData == null || metaData.isEmpty() || encryptVId == null || !visitors.containsKey("e:" + encryptVId)) {
                    return result(false, 114, "unknown visitor or metaData");
                }
                String oldVisitorId = visitors.get("e:" + encryptVId);
                String newVisitorId = visitors.computeIfAbsent("m:" + metaData, k -> "vip" + ids.incrementAndGet());
                for (Session s : sessionsOf(null, encryptVId)) {
                    JsonObject merge = message("923", s.companyId);
                    merge.addProperty("oldVisitorId", oldVisitorId);
                    merge.addProperty("newVisitorId", newVisitorId);
                    push(s, s.companyId, merge);
                    s.visitorId = newVisitorId;
                    s.metaData = metaData;
                }
                return result(true, 0, "");
            case "upvmd":
                return metaData == null || metaData.isEmpty() ? result(false, 114, "metaData is required") : result(true, 0, "");
            default:
                return result(false, 404, "/chatapi/" + api + " is not served by the chat stand-in");
        }
    }

    private static JsonObject result(boolean successful, int errorCode, String errorMsg) {
        JsonObject r = new JsonObject();
        r.addProperty("successful", successful);
        r.addProperty("errorCode", errorCode);
        r.addProperty("errorMsg", errorMsg);
        return r;
    }

    // ---- HTTP helpers ----

    private static String string(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    /** Query and form-encoded body parameters. */
    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> p = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        String body = readBody(exchange);
        for (String part : ((query == null ? "" : query) + "&" + body).split("&")) {
            int eq = part.indexOf('=');
            if (eq > 0) {
                p.put(URLDecoder.decode(part.substring(0, eq), "UTF-8"), URLDecoder.decode(part.substring(eq + 1), "UTF-8"));
            }
        }
        return p;
    }

    private static String readBody(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }

    private static void send(HttpExchange exchange, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
