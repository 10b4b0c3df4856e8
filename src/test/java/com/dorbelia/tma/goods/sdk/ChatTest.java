package com.dorbelia.tma.goods.sdk;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.TextView;

import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.driver.DriverCentreBase;
import com.google.gson.JsonObject;
import com.landaria.echatsdk.connect.ConnectManager;
import com.landaria.echatsdk.core.EChatCore;
import com.landaria.echatsdk.core.EChatSDK;
import com.landaria.echatsdk.core.utils.Utils;
import com.landaria.echatsdk.datalib.entity.Chat;
import com.landaria.echatsdk.sdk.pro.WebsocketStatusManager;
import com.landaria.echatsdk.ui.box.MessageBoxActivity;
import com.landaria.echatsdk.ui.browser.normal.BrowserActivity;
import com.landaria.echatsdk.ui.chat.ChatActivity;
import com.landaria.echatsdk.utils.privacy.I18nRulesUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.net.ServerSocket;
import java.net.URI;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import stubserver.chat.ChatStubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The driver's customer-service chat (the chat SDK) against the chat stand-in. The chat
 * page is a web page and Robolectric runs no JavaScript, so the test does what the page does
 * (src/main/assets/sdk-static.zip): it calls the "EchatJsBridge" bridge and reads the calls native
 * code makes into the page.
 */
@Config(shadows = ChatTest.Page.class)
public class ChatTest extends DriverCentreBase {

    static ChatStubServer chat;

    /** Keeps every script the app runs in a page (callEchatJs / callEchatJsConnect). */
    @Implements(WebView.class)
    public static class Page extends ShadowWebView {
        static final List<String> calls = new CopyOnWriteArrayList<>();

        @Implementation
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            calls.add(script);
            super.evaluateJavascript(script, callback);
        }
    }

    @AfterClass
    public static void stopChat() {
        chat.stop();
        chat = null;
    }

    private ActivityController<ChatActivity> chatScreen;

    /**
     * The SDK's own settings: the chat server (Bayeux) URL and the chat API host. The SDK is made
     * once per process, while Robolectric makes an Application per test: it is told the new one.
     */
    @Before
    public void pointSdkAtChat() throws Exception {
        if (chat == null) {
            // started in a test, where the JVM's TLS provider is the one the app gets (Conscrypt)
            chat = ChatStubServer.start(0);
        }
        Utils.init(RuntimeEnvironment.getApplication());
        EChatCore.getInstance().getSharedPreferences().edit()
                .putString("extra_websocket_load_url", chat.getHostUrl()).commit();
        EChatCore.getInstance().setApiServerHost(chat.getApiHost());
        Page.calls.clear();
    }

    /** The driver leaves the chat screen, which ends the chat link. */
    @After
    public void closeChat() throws Exception {
        if (chatScreen != null) {
            chatScreen.pause().stop().destroy();
            waitFor("the chat link to end", () -> !WebsocketStatusManager.getInstance().isConnected()
                    && !WebsocketStatusManager.getInstance().isConnecting());
        }
    }

    @Test
    public void driverOpensChatFromMyCentre() throws Exception {
        ChatActivity screen = openChat().get();
        shot(screen, "sdk-chat");

        assertEquals(531451L, screen.companyId);
        String url = shadowOf(webView(screen)).getLastLoadedUrl();
        assertTrue(url, url.contains("companyId=531451") && url.contains("dataHost=http%3A%2F%2F127.0.0.1%3A" + chat.getPort()));
        assertTrue("the page bundle is unpacked", new File(new URI(url.substring(0, url.indexOf('?')))).isFile());

        waitFor("the driver's chat login", () -> call("sdkLogin/1.0") != null);
        String driver = decrypt(call("sdkLogin/1.0").get("metaData"));
        for (String detail : new String[]{"13800000001", "张师傅", "冀A12345", "已认证", "司机"}) {
            assertTrue(driver, driver.contains(detail));
        }
    }

    @Test
    public void messagesGoBothWaysAreStoredAndLinksOpenInTheBrowser() throws Exception {
        ChatActivity screen = openChat().get();
        String visitorId = connectPage(screen);

        say(screen, visitorId, "b1", "请问运费什么时候到账？");
        waitFor("the staff's answer on the page", () -> pageGot("已收到：请问运费什么时候到账？"));
        JsonObject sent = chat.getReceived().stream().filter(e -> e.has("bridgeMsgId")).reduce((a, b) -> b).get();
        assertEquals("b1", sent.get("bridgeMsgId").getAsString());
        assertEquals("请问运费什么时候到账？", sent.get("content").getAsString());
        Chat stored = EChatCore.getInstance().getChatDao().queryChat(visitorId, 531451L);
        assertEquals("已收到：请问运费什么时候到账？", stored.getLastMessage());
        assertEquals("read on the open chat screen", 0, EChatSDK.getInstance().getUnreadCount(531451L));

        String bill = chat.getHostUrl() + "/bill/2024001";
        chat.staffSays(531451L, "运费明细：" + bill);
        waitFor("the staff's link on the page", () -> pageGot("运费明细：http"));
        callNative(screen, "openUrl", new JSONObject().put("url", bill).put("openType", "coverChat"));
        // as on Android 14 and later, where a receiver the app registers must say whether others may send to it
        System.setProperty("robolectric.validateReceiverExportFlags", "true");
        Activity browser;
        try {
            browser = next(BrowserActivity.class);
        } finally {
            System.clearProperty("robolectric.validateReceiverExportFlags");
        }
        assertEquals(bill, browser.getIntent().getStringExtra("extra_brower_url"));
        shot(browser, "sdk-chat-link");
    }

    /**
     * The page checks the network through an address of its own. A reply that is no 204, and an
     * address that can't be reached, both say that the internet is out of reach; it may check again.
     */
    @Test
    public void thePageChecksTheNetworkAgainAfterEachAnswer() throws Exception {
        ChatActivity screen = openChat().get();
        connectPage(screen);
        callNative(screen, "checkNetworkStatus", new JSONObject().put("url", chat.getHostUrl() + "/generate_204"));
        waitFor("the answer", () -> answers("isConnected\\\":1") == 1);
        // the check's time (1.3 s) runs out
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));

        int closed;
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        JSONObject unreachable = new JSONObject().put("url", "http://127.0.0.1:" + closed + "/generate_204");
        waitFor("the answer to a later check", () -> {
            callNative(screen, "checkNetworkStatus", unreachable);
            return answers("isConnected\\\":1") >= 2;
        });
    }

    @Test
    public void messageWhileAwayIsNotifiedCountedAndInTheInbox() throws Exception {
        ActivityController<ChatActivity> controller = openChat();
        String visitorId = connectPage(controller.get());
        say(controller.get(), visitorId, "b1", "回单已经上传了");
        waitFor("the staff's answer", () -> pageGot("已收到：回单已经上传了"));

        controller.pause().stop();
        chat.staffSays(531451L, "运费已到账，请查收");
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor("the notification", () -> !shadowOf(notifications).getAllNotifications().isEmpty());
        Notification note = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("运费已到账，请查收", shadowOf(note).getContentText().toString());
        assertEquals(1, EChatSDK.getInstance().getUnreadCount(531451L));

        EChatSDK.getInstance().openBox(controller.get(), null);
        Activity inbox = next(MessageBoxActivity.class);
        shot(inbox, "sdk-inbox");
        assertTrue(shown(inbox.getWindow().getDecorView(), "运费已到账，请查收"));

        // the driver taps the notification: the chat screen (singleTask) comes back with the message, now read
        start(shadowOf(note.contentIntent).getSavedIntent());
        Intent back = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
        controller.restart().start().newIntent(back).resume();
        connectPage(controller.get());
        waitFor("the message on the page", () -> pageGot("运费已到账，请查收"));
        waitFor("the message to be read", () -> EChatSDK.getInstance().getUnreadCount(531451L) == 0);
    }

    /** A message rule keeps its words around a variable, as in a title such as "客服${staffNickName}回复". */
    @Test
    public void ruleTextKeepsTheWordsAroundAVariable() {
        Map<String, Object> data = new HashMap<>();
        data.put("staffNickName", "小王");
        assertEquals("客服小王回复", I18nRulesUtils.getInstance(RuntimeEnvironment.getApplication())
                .replaceVariables("客服${staffNickName}回复", data));
    }

    /**
     * Does what the chat page does when it has loaded (pageReady, openWebsocket, then on nativeReady
     * the stored messages); returns the visitor id native code hands it. The chat screen links up
     * as it opens; the page is taken to load after that (answered pageReady while the handshake
     * reply is still being read, native code hands the page the visitor id from before it).
     */
    private static String connectPage(ChatActivity screen) throws Exception {
        waitFor("the chat link", () -> WebsocketStatusManager.getInstance().getStatus() == ConnectManager.WebsocketStatus.NORMAL_NATIVE_READY);
        Page.calls.clear();
        callNative(screen, "pageReady", null);
        callNative(screen, "openWebsocket", null);
        waitFor("the native data", () -> pageGot("nativeReady"));
        String visitorId = EChatCore.getInstance().getVisitorId();
        assertTrue(pageGot("\\\"visitorId\\\":\\\"" + visitorId));
        callNative(screen, "getChatMessage", new JSONObject().put("visitorId", visitorId)
                .put("companyId", 531451L).put("mid", 0).put("selectCount", 20));
        return visitorId;
    }

    private static boolean shown(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shown(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The page's send button: a text message. */
    private static void say(ChatActivity screen, String visitorId, String id, String text) throws Exception {
        JSONObject message = new JSONObject().put("et", "101").put("visitorId", visitorId).put("companyId", 531451L)
                .put("bridgeMsgId", id).put("content", text).put("isSave", 1).put("isResend", 0).put("tm", System.currentTimeMillis());
        callNative(screen, "sendMessage", message);
    }

    private static void callNative(ChatActivity screen, String function, Object value) throws Exception {
        Object bridge = shadowOf(webView(screen)).getJavascriptInterface("EchatJsBridge");
        JSONObject call = new JSONObject().put("functionName", function).putOpt("value", value);
        bridge.getClass().getMethod("callEchatNative", String.class).invoke(bridge, call.toString());
    }

    private static long answers(String part) {
        return Page.calls.stream().filter(script -> script.contains(part)).count();
    }

    private static boolean pageGot(String part) {
        for (String script : Page.calls) {
            if (script.contains(part)) {
                return true;
            }
        }
        return false;
    }

    /** Signs in as the driver and opens the chat as a person does: My centre, the service icon, 在线客服. */
    private ActivityController<ChatActivity> openChat() throws Exception {
        Activity home = openMyCentre();
        click(home.findViewById(R.id.iv_kefu));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.bt_echat));
        Intent[] started = new Intent[1];
        waitFor("the chat screen", () -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(ChatActivity.class.getName(), started[0].getComponent().getClassName());
        chatScreen = Robolectric.buildActivity(ChatActivity.class, started[0]).setup().visible();
        idle();
        return chatScreen;
    }

    private static WebView webView(Activity activity) {
        return find(activity.getWindow().getDecorView());
    }

    private static WebView find(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Map<String, String> call(String api) {
        for (Map<String, String> c : chat.getApiCalls()) {
            if (api.equals(c.get("api"))) {
                return c;
            }
        }
        return null;
    }

    /** Reads the metaData as the chat server does (AES-256-CBC under the SHA-256 of the app's key). */
    private static String decrypt(String metaData) throws Exception {
        byte[] key = MessageDigest.getInstance("SHA-256").digest("YOUR_ECHAT_METADATA_KEY".getBytes("UTF-8"));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(Arrays.copyOf(key, 16)));
        byte[] plain = cipher.doFinal(Base64.getDecoder().decode(metaData));
        return new String(plain, 20, plain.length - 20, "UTF-8");
    }
}
