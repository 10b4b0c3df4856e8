package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the freight platform's backend (the API, oil-card and cache hosts that
 * ApiHostFact names). A plain HTTP server on 127.0.0.1 that answers from one data file,
 * stubs/server/data.json, in the platform's JSON shape {code, message, data} (code 0 = success).
 * The app reaches it through its own settings: HOST_TYPE = 4 and TYPE_LOCATION_HOST =
 * "127.0.0.1:PORT" give /v1/ (API), /app/ (oil) and / (cache).
 * <p>
 * "answers" in the data file maps a request path (without the leading "/", e.g. "v1/userInfo" or
 * "app/merchantUser/phone") to the data sent back. Only login (checks name and password against
 * "users", returns a tk header) and userInfo (the user of the tk header) have logic of their own, and
 * the SMS codes: the sendMessage code paths "send" a new random code to a mobile (sentCode reads it),
 * which code login, registration (adds a user) and password reset then check; sendCodeMessage sends a
 * 4-digit code that verifyCode answers true or false for; driverAssignSwitch sets the auto-assign state that
 * userInfo then answers with. payPassword/verify answers the payment key only for the user's "payPassword",
 * which payPassword/u sets; getPublishInfoForApp answers the goods source of the publishId asked for, from
 * its list; each upload answers a path of its own (the data file's path with the session's upload count);
 * pub/qrCode answers the picture stubs/server/qr-code.png. A user's own "answers" take the place of the shared ones
 * for that user (a driver registered as an individual business has its own header info).
 * "fields" maps a path
 * to the fields sent beside code and message, for the replies whose payload is not named data;
 * "pages" maps a path to the HTML page sent as it is (the agreements the screens show as they come).
 */
public class ApiStubServer {

    public static final String DATA_FILE = "stubs/server/data.json";
    /** the picture pub/qrCode answers with */
    public static final String QR_CODE_FILE = "stubs/server/qr-code.png";

    private final HttpServer server;
    private final JsonObject data;
    /** token -> user, for the tokens handed out by login */
    private final Map<String, JsonObject> sessions = new ConcurrentHashMap<>();
    /** the JSON body of each request, by path, in the order they came */
    private final List<Map.Entry<String, JsonObject>> received = new CopyOnWriteArrayList<>();
    /** mobile -> the last SMS code sent to it */
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Random random = new Random();
    /** token -> how many files its session has uploaded */
    private final Map<String, AtomicInteger> uploads = new ConcurrentHashMap<>();

    private ApiStubServer(int port, JsonObject data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the server on port (0 = any free port) with the answers of stubs/server/data.json. */
    public static ApiStubServer start(int port) throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get(DATA_FILE), StandardCharsets.UTF_8)) {
            return new ApiStubServer(port, JsonParser.parseReader(reader).getAsJsonObject());
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The value of the app's TYPE_LOCATION_HOST setting that points at this server. */
    public String getHost() {
        return "127.0.0.1:" + getPort();
    }

    /** The bodies of the requests made to path (e.g. "v1/login"), oldest first. */
    public List<JsonObject> received(String path) {
        return received(path, 0);
    }

    /** How many requests have come so far (a test's own requests are those after this count at its start). */
    public int count() {
        return received.size();
    }

    /** The bodies of the requests to path among those that came after the first from, oldest first. */
    public List<JsonObject> received(String path, int from) {
        // a copy: requests go on arriving while a test reads them
        List<Map.Entry<String, JsonObject>> all = new ArrayList<>(received);
        List<JsonObject> bodies = new ArrayList<>();
        for (Map.Entry<String, JsonObject> entry : all.subList(Math.min(from, all.size()), all.size())) {
            if (entry.getKey().equals(path)) {
                bodies.add(entry.getValue());
            }
        }
        return bodies;
    }

    /** The last SMS code the server sent to mobile (what the person reads on the phone). */
    public String sentCode(String mobile) {
        return codes.get(mobile);
    }

    /** Ends every session, as when tokens expire: the tk headers handed out are no longer known. */
    public void expireSessions() {
        sessions.clear();
    }

    /** Sets the data path answers with from now on, for this server only (a test's own case). */
    public void answer(String path, String json) {
        data.getAsJsonObject("answers").add(path, JsonParser.parseString(json));
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        if (path.equals("v1/pub/qrCode")) {
            // an order's QR code is a picture: the same placeholder for every order
            received.add(new AbstractMap.SimpleEntry<>(path, new JsonObject()));
            send(exchange, "image/png", Files.readAllBytes(Paths.get(QR_CODE_FILE)));
            return;
        }
        if (data.has("pages") && data.getAsJsonObject("pages").has(path)) {
            // an agreement the screen shows as it comes: an HTML page, not JSON
            received.add(new AbstractMap.SimpleEntry<>(path, readJson(exchange)));
            send(exchange, "text/html; charset=utf-8", data.getAsJsonObject("pages").get(path).getAsString().getBytes(StandardCharsets.UTF_8));
            return;
        }
        JsonObject response;
        try {
            JsonObject request = readJson(exchange);
            received.add(new AbstractMap.SimpleEntry<>(path, request));
            if (path.equals("v1/login")) {
                response = login(exchange, request);
            } else if (path.equals("v1/userInfo")) {
                JsonObject user = sessions.get(String.valueOf(exchange.getRequestHeaders().getFirst("tk")));
                response = user == null ? reply(2, "登录已失效，请重新登录", JsonNull.INSTANCE)
                        : reply(0, "成功", user.get("userInfo"));
            } else if (path.equals("v1/sendMessage/loginCode") || path.equals("v1/sendMessage/register")
                    || path.equals("v1/sendMessage/findPwdCode")) {
                codes.put(text(request, "mobile"), String.format("%06d", random.nextInt(1000000)));
                response = reply(0, "验证码发送成功", JsonNull.INSTANCE);
            } else if (path.equals("v1/sendMessage/sendCodeMessage")) {
                // the safety checks (e.g. before changing the vehicle) take a 4-digit code
                codes.put(text(request, "mobile"), String.format("%04d", random.nextInt(10000)));
                response = reply(0, "验证码发送成功", JsonNull.INSTANCE);
            } else if (path.equals("v1/sendMessage/verifyCode")) {
                response = reply(0, "成功", new JsonPrimitive(Objects.equals(codes.get(text(request, "mobile")), text(request, "verifyCode"))));
            } else if (path.startsWith("v1/register/register") || path.startsWith("v1/sendMessage/")
                    && (path.endsWith("checkFindPwdCode") || path.endsWith("updateNewPwd"))) {
                response = account(path, request);
            } else if (path.equals("v1/pro/user/driver/driverAssignSwitch")) {
                // the driver's auto-assign switch: userInfo answers with the new state from now on
                JsonObject user = sessions.get(String.valueOf(exchange.getRequestHeaders().getFirst("tk")));
                if (user != null) {
                    user.getAsJsonObject("userInfo").addProperty("autoAssignSwitch", text(request, "status"));
                }
                response = reply(0, "成功", JsonNull.INSTANCE);
            } else if (path.equals("v1/pro/user/driver/payPassword/u")) {
                // setting or changing the pay password: verify checks against the new one from now on
                JsonObject user = sessions.get(String.valueOf(exchange.getRequestHeaders().getFirst("tk")));
                if (user != null) {
                    user.addProperty("payPassword", text(request, "password"));
                }
                response = reply(0, "成功", JsonNull.INSTANCE);
            } else if (path.equals("v1/pro/user/driver/payPassword/verify")) {
                // the payment key only for the user's own pay password
                JsonObject user = sessions.get(String.valueOf(exchange.getRequestHeaders().getFirst("tk")));
                response = user != null && Objects.equals(text(user, "payPassword"), text(request, "password"))
                        ? reply(0, "成功", data.getAsJsonObject("answers").get(path))
                        : reply(1, "支付密码错误", JsonNull.INSTANCE);
            } else if (path.equals("v1/pro/business/publish/carrier/getPublishInfoForApp")) {
                // the goods source asked for, of those in the data file
                response = reply(1, "stub server has no goods source " + text(request, "publishId") + " for /" + path, JsonNull.INSTANCE);
                for (JsonElement source : data.getAsJsonObject("answers").getAsJsonArray(path)) {
                    if (Objects.equals(text(source.getAsJsonObject(), "publishId"), text(request, "publishId"))) {
                        response = reply(0, "成功", source);
                    }
                }
            } else if (path.startsWith("v1/oss/upload") && data.getAsJsonObject("answers").has(path)) {
                // each file a session uploads gets a path of its own: the data file's path with the upload's number
                String stored = data.getAsJsonObject("answers").get(path).getAsString();
                int number = uploads.computeIfAbsent(String.valueOf(exchange.getRequestHeaders().getFirst("tk")),
                        token -> new AtomicInteger()).incrementAndGet();
                response = reply(0, "成功", new JsonPrimitive(String.format(stored, number)));
            } else if (own(exchange, path) != null) {
                response = reply(0, "成功", own(exchange, path));
            } else if (data.getAsJsonObject("answers").has(path)) {
                response = reply(0, "成功", data.getAsJsonObject("answers").get(path));
            } else if (data.has("fields") && data.getAsJsonObject("fields").has(path)) {
                // beans that read their payload under another name than data (e.g. contentData)
                response = reply(0, "成功", JsonNull.INSTANCE);
                for (Map.Entry<String, JsonElement> field : data.getAsJsonObject("fields").getAsJsonObject(path).entrySet()) {
                    response.add(field.getKey(), field.getValue());
                }
            } else {
                response = reply(1, "stub server has no answer for /" + path, JsonNull.INSTANCE);
            }
        } catch (RuntimeException e) {
            response = reply(1, "stub server failed on /" + path + ": " + e, JsonNull.INSTANCE);
        }
        send(exchange, "application/json; charset=utf-8", new Gson().toJson(response).getBytes(StandardCharsets.UTF_8));
    }

    /** The answer to path of the signed-in user's own "answers" (in place of the shared one), or null. */
    private JsonElement own(HttpExchange exchange, String path) {
        JsonObject user = sessions.get(String.valueOf(exchange.getRequestHeaders().getFirst("tk")));
        return user != null && user.has("answers") ? user.getAsJsonObject("answers").get(path) : null;
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * Checks loginName and password (or, for a code login, the mobile and its last SMS code) against the
     * users; on success hands out a new token.
     */
    private JsonObject login(HttpExchange exchange, JsonObject request) {
        String name = text(request, "loginName");
        String password = text(request, "password");
        String code = text(request, "verifyCode");
        JsonArray users = data.getAsJsonArray("users");
        for (JsonElement element : users) {
            JsonObject user = element.getAsJsonObject();
            String mobile = text(user.getAsJsonObject("userInfo"), "mobile");
            if (code != null ? name != null && name.equals(mobile) && code.equals(codes.get(mobile))
                    : name != null && name.equals(text(user, "loginName")) && text(user, "password").equals(password)) {
                String token = UUID.randomUUID().toString();
                sessions.put(token, user);
                exchange.getResponseHeaders().add("tk", token);
                return reply(0, "登录成功", user.get("login"));
            }
        }
        return reply(1, code != null ? "验证码错误" : "用户名或密码错误", JsonNull.INSTANCE);
    }

    /**
     * register/registerUser (driver, type "1") and register/registerBrokerApp (broker, type "2") add a
     * user; checkFindPwdCode and updateNewPwd (which sets the password of the mobile's user) only check
     * the SMS code.
     */
    private JsonObject account(String path, JsonObject request) {
        String mobile = text(request, "mobile");
        if (mobile == null || !Objects.equals(codes.get(mobile), text(request, "verifyCode"))) {
            return reply(1, "验证码错误", JsonNull.INSTANCE);
        }
        JsonArray users = data.getAsJsonArray("users");
        String name = request.has("loginName") ? text(request, "loginName") : mobile;
        for (JsonElement element : users) {
            JsonObject user = element.getAsJsonObject();
            if (path.endsWith("updateNewPwd") && mobile.equals(text(user.getAsJsonObject("userInfo"), "mobile"))) {
                user.addProperty("password", text(request, "password"));
            } else if (path.startsWith("v1/register/") && name.equals(text(user, "loginName"))) {
                return reply(1, "该账号已注册", JsonNull.INSTANCE);
            }
        }
        if (path.startsWith("v1/register/")) {
            JsonObject user = new JsonObject();
            user.addProperty("loginName", name);
            user.addProperty("password", text(request, "password"));
            JsonObject login = new JsonObject();
            JsonArray roles = new JsonArray();
            roles.add("2".equals(text(request, "type")) ? "JJR" : "GR");
            login.add("roles", roles);
            user.add("login", login);
            JsonObject info = new JsonObject();
            info.addProperty("userId", String.valueOf(3001 + users.size()));
            info.addProperty("loginId", String.valueOf(3001 + users.size()));
            info.addProperty("loginName", name);
            info.addProperty("name", request.has("brokerName") ? text(request, "brokerName") : "");
            info.addProperty("mobile", mobile);
            info.addProperty("adminFlag", "2".equals(text(request, "type")) ? "1" : "0");
            user.add("userInfo", info);
            users.add(user);
        }
        return reply(0, "成功", JsonNull.INSTANCE);
    }

    private static JsonObject readJson(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] chunk = new byte[8192];
            for (int n; (n = in.read(chunk)) > 0; ) {
                buffer.write(chunk, 0, n);
            }
        }
        String body = new String(buffer.toByteArray(), StandardCharsets.UTF_8).trim();
        // Form posts (oititle.value) and empty bodies carry no JSON fields.
        return body.startsWith("{") ? JsonParser.parseString(body).getAsJsonObject() : new JsonObject();
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static JsonObject reply(int code, String message, JsonElement payload) {
        JsonObject response = new JsonObject();
        response.addProperty("code", code);
        response.addProperty("message", message);
        response.add("data", payload == null ? JsonNull.INSTANCE : payload);
        return response;
    }

    /** Runs the stand-in alone: one argument, the port (0 or none = any free port). */
    public static void main(String[] args) throws IOException {
        ApiStubServer stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("API stand-in at http://" + stub.getHost() + "/ (HOST_TYPE=4, TYPE_LOCATION_HOST=" + stub.getHost() + ")");
    }
}
