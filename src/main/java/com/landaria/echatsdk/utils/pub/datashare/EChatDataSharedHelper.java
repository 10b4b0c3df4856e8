/*
 * Callers in any process use the static methods, which turn each request into a method name and
 * one optional string argument. The provider's call() switches on that name and runs it against
 * EChatCore or WebsocketStatusManager. It puts any answer under "result", and route changes also
 * under "info". When the caller side fails, it gets an empty Bundle, so each getter returns its
 * default: false, 0, 1 for orientation, or null for the config.
 */
package com.landaria.echatsdk.utils.pub.datashare;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.util.Pair;

import com.landaria.echatsdk.core.EChatCore;
import com.landaria.echatsdk.core.ICore;
import com.landaria.echatsdk.core.model.ChatParamConfig;
import com.landaria.echatsdk.core.utils.LogUtils;
import com.landaria.echatsdk.core.utils.Utils;
import com.landaria.echatsdk.sdk.pro.WebsocketStatusManager;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Lets the app's other processes reach the chat process, which owns the connection and the
 * database. The static methods are the callers' side: each is a ContentResolver.call to this
 * provider, which the manifest runs in the chat process under the authority
 * packageName + ".echatsdk.datashare"; call() answers there through EChatCore. Without the
 * provider the calls answer "not connected" / nothing.
 */
public class EChatDataSharedHelper extends ContentProvider {

    private static final String TAG = "EChat_Share";
    private static final String AUTHORITY_SUFFIX = ".echatsdk.datashare";
    private static final String KEY_RESULT = "result";
    private static final String KEY_INFO = "info";
    /**
     * Each of these strings is both the method name sent by a static helper and a case label in
     * call(), so the two sides pair up by value.
     */
    private static final String IS_CONNECTED = "isConnected";
    private static final String CLEAR_ALL = "clearAll";
    private static final String CLOSE_CONNECTION = "closeConnection";
    private static final String ALL_UNREAD_COUNT = "getAllUnreadCount";
    private static final String UNREAD_COUNT = "getUnreadCount";
    private static final String GOTO_OTHER_ROUTE = "gotoOtherRoute";
    private static final String ORIENTATION = "getOrientation";
    private static final String SET_LAN = "setLan";
    private static final String NON_NOTIFICATION_VIBRATE = "setNonNotificationVibrate";
    private static final String PUSH_INFO = "refreshPushInfo";
    private static final String CHAT_PARAM_CONFIG = "getChatParamConfig";
    private static final String VISITOR_ID = "refreshVisitorId";
    private static final String ENCRYPT_VID = "refreshEncryptVID";

    // ---- callers' side ----

    private static Bundle call(String method, String arg) {
        // Building the Uri and the cross-process call both sit in the try, so a missing provider,
        // a failing chat process or an unknown method all end in an empty Bundle instead of an
        // exception.
        try {
            Uri uri = Uri.parse("content://" + Utils.getApp().getPackageName() + AUTHORITY_SUFFIX);
            Bundle result = Utils.getApp().getContentResolver().call(uri, method, arg, null);
            return result == null ? new Bundle() : result;
        } catch (Exception e) {
            LogUtils.eTag(TAG, "chat process unreachable for " + method, e);
            return new Bundle();
        }
    }

    public static boolean isConnected() {
        return call(IS_CONNECTED, null).getBoolean(KEY_RESULT, false);
    }

    public static void clearAll() {
        call(CLEAR_ALL, null);
    }

    public static boolean closeConnection() {
        return call(CLOSE_CONNECTION, null).getBoolean(KEY_RESULT, false);
    }

    public static int getAllUnreadCount(String visitorId) {
        return call(ALL_UNREAD_COUNT, visitorId).getInt(KEY_RESULT, 0);
    }

    public static int getUnreadCount(long companyId) {
        // The id travels as decimal text, e.g. 42L becomes "42", which the provider turns back
        // with Long.parseLong.
        return call(UNREAD_COUNT, String.valueOf(companyId)).getInt(KEY_RESULT, 0);
    }

    public static Pair<Boolean, String> gotoOtherRoute(String echatTag) {
        Bundle result = call(GOTO_OTHER_ROUTE, echatTag);
        // Bundle.getString with a default also returns the default when the stored value is null,
        // so a null callback message shows the unreachable text too.
        return new Pair<>(result.getBoolean(KEY_RESULT, false), result.getString(KEY_INFO, "The chat process is unreachable"));
    }

    public static int getOrientation() {
        return call(ORIENTATION, null).getInt(KEY_RESULT, 1);
    }

    public static void setLan(String lan) {
        call(SET_LAN, lan);
    }

    public static void setNonNotificationVibrate(boolean enable) {
        call(NON_NOTIFICATION_VIBRATE, String.valueOf(enable));
    }

    public static void refreshPushInfo(String pushKey) {
        call(PUSH_INFO, pushKey);
    }

    public static ChatParamConfig getChatParamConfig() {
        Bundle result = call(CHAT_PARAM_CONFIG, null);
        // The Bundle came back in another process's reply, so it needs a class loader that knows
        // ChatParamConfig before getParcelable can rebuild it.
        result.setClassLoader(ChatParamConfig.class.getClassLoader());
        return result.getParcelable(KEY_RESULT);
    }

    public static void refreshVisitorId(String visitorId) {
        call(VISITOR_ID, visitorId);
    }

    public static void refreshEncryptVID(String encryptVId) {
        call(ENCRYPT_VID, encryptVId);
    }

    // ---- the chat process's side ----

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        // Action-only methods such as clearAll or setLan return this Bundle empty, and the static
        // helpers ignore it.
        Bundle result = new Bundle();
        EChatCore core = EChatCore.getInstance();
        switch (method) {
            case IS_CONNECTED:
                result.putBoolean(KEY_RESULT, WebsocketStatusManager.getInstance().isConnected());
                break;
            case CLEAR_ALL:
                core.clearAll();
                break;
            case CLOSE_CONNECTION:
                WebsocketStatusManager.getInstance().getConnectManager().disconnect();
                // True is reported once disconnect() returns, whatever the connection state was
                // before.
                result.putBoolean(KEY_RESULT, true);
                break;
            case ALL_UNREAD_COUNT:
                result.putInt(KEY_RESULT, core.getChatDao().countUnread(arg));
                break;
            case UNREAD_COUNT:
                // parseLong throws NumberFormatException on text that is not a long; the static
                // getUnreadCount always sends String.valueOf of a long, so it parses.
                result.putInt(KEY_RESULT, core.getUnreadCount(Long.parseLong(arg)));
                break;
            case GOTO_OTHER_ROUTE:
                // Blocks this provider thread for up to ten seconds while the route change
                // answers.
                routeChat(core, arg, result);
                break;
            case ORIENTATION:
                result.putInt(KEY_RESULT, core.getOrientation());
                break;
            case SET_LAN:
                core.setLan(arg);
                break;
            case NON_NOTIFICATION_VIBRATE:
                core.setNonNotificationVibrate(Boolean.parseBoolean(arg));
                break;
            case PUSH_INFO:
                core.setPushInfo(arg);
                break;
            case CHAT_PARAM_CONFIG:
                result.putParcelable(KEY_RESULT, core.getChatParamConfig());
                break;
            case VISITOR_ID:
                core.setVisitorId(arg);
                break;
            case ENCRYPT_VID:
                core.setEncryptVId(arg);
                break;
            default:
                // Seen from the static helpers, this exception is caught in call(String, String)
                // and turns into an empty Bundle.
                throw new IllegalArgumentException("unknown method " + method);
        }
        return result;
    }

    /** Waits up to 10 s for the route change's answer. */
    private static void routeChat(EChatCore core, String echatTag, Bundle result) {
        final CountDownLatch latch = new CountDownLatch(1);
        // Pre-filled with the timeout answer, so a callback that doesn't come within the wait
        // leaves false and "Route change timed out"; the array lets the anonymous callback write
        // to it.
        final Object[] answer = {false, "Route change timed out"};
        core.sendRouteChat(echatTag, new ICore.StatusCallback() {
            @Override
            public void onStatus(boolean isSucceed, String msg) {
                answer[0] = isSucceed;
                answer[1] = msg;
                latch.countDown();
            }
        });
        try {
            // await's boolean result is not needed, because answer still holds the timeout values
            // when the latch wasn't released.
            latch.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            // Restores the interrupt flag cleared by catching InterruptedException, then reports
            // whatever answer holds.
            Thread.currentThread().interrupt();
        }
        result.putBoolean(KEY_RESULT, (Boolean) answer[0]);
        result.putString(KEY_INFO, (String) answer[1]);
    }

    /**
     * No table is exposed: query, getType, insert, delete and update answer null or 0, and only
     * call() does work.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
