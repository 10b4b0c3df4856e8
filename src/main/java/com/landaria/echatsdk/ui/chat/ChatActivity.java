/*
 * Hosts the chat web page and keeps it informed about the device. launch and launchWithDebugUrl
 * pack extras into an Intent; initData reads them back into fields and pushes the configs and
 * company id into EChatCore. initView builds the ChatView with a ChatPresenter, and doBusiness
 * registers for network and websocket status before calling loadEChatUrl, which appends query
 * parameters to the local or debug page URL. Status changes, menu selections and key presses are
 * routed to the ChatView or its presenter first, falling back to the superclass. A static
 * lifecycle value tracks only the most recently created instance.
 */
package com.landaria.echatsdk.ui.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.landaria.echatsdk.R;
import com.landaria.echatsdk.connect.IConnectManager;
import com.landaria.echatsdk.core.EChatCore;
import com.landaria.echatsdk.core.activity.CommonActivity;
import com.landaria.echatsdk.core.activity.CommonActivityTitleView;
import com.landaria.echatsdk.core.model.ChatParamConfig;
import com.landaria.echatsdk.core.model.ExtraParamConfig;
import com.landaria.echatsdk.core.utils.GsonUtils;
import com.landaria.echatsdk.core.utils.LogUtils;
import com.landaria.echatsdk.core.utils.NetworkUtils;
import com.landaria.echatsdk.core.utils.ThreadUtils;
import com.landaria.echatsdk.core.utils.UrlUtils;
import com.landaria.echatsdk.sdk.pro.ChatStats;
import com.landaria.echatsdk.sdk.pro.ChatTitleView;
import com.landaria.echatsdk.sdk.pro.DebugConfig;
import com.landaria.echatsdk.sdk.pro.H5ResourceManager;
import com.landaria.echatsdk.sdk.pro.VideoHandler;
import com.landaria.echatsdk.sdk.pro.WebsocketStatusManager;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatActivity extends CommonActivity implements ChatStats, NetworkUtils.OnNetworkStatusChangedListener, IConnectManager.WebsocketStatusCallback {

    public static final String LOG_TAG = "EChat_UI";

    /**
     * Distinct powers of two, but updateLifecycleState stores them one at a time rather than
     * combining them.
     */
    public static final int STATE_CREATE = 1;
    public static final int STATE_RESUME = 2;
    public static final int STATE_PAUSE = 4;
    public static final int STATE_STOP = 8;
    public static final int STATE_DESTROY = 16;

    /**
     * Shared by every instance; 0 until the first onCreate, then written only by the instance
     * recorded in activeActivityHash.
     */
    public static int lifecycleState = 0;
    /**
     * Hash code of the most recently created ChatActivity; volatile so a write in one thread is
     * seen by reads in updateLifecycleState.
     */
    public volatile static int activeActivityHash;
    public final int defaultFlags = 0x1FF;
    public ChatView chatView;
    /**
     * Read in onPrepareOptionsMenu to show or hide the close item; change it through
     * setShowCloseMenu so the menu is re-prepared.
     */
    public boolean showCloseMenu = true;
    /**
     * When non-empty, loadEChatUrl loads this instead of the local page, with the same query
     * parameters appended.
     */
    public String debugUrl;
    public long companyId;
    /**
     * Sent to the page as chatLaunchFrom.
     */
    public int intentFrom;

    /**
     * Null when the Intent carried no config or reading the Parcelable threw.
     */
    public ChatParamConfig chatParamConfig;
    public ExtraParamConfig extraParamConfig;

    public static ChatView getChatView(ChatActivity a) {
        return a.chatView;
    }

    /**
     * The extra keys here must match those read in initData and onNewIntent. Both configs are
     * added only when chatParamConfig is non-null, so an extraParamConfig passed alone is dropped.
     */
    public static void launch(Context context, long companyId, int from, ChatParamConfig chatParamConfig, ExtraParamConfig extraParamConfig) {
        Intent intent = new Intent();
        intent.setClass(context, ChatActivity.class);
        intent.putExtra("activity_extra_companyid", companyId);
        intent.putExtra("activity_extra_intent_from", from);

        if (chatParamConfig != null) {
            intent.putExtra("activity_extra_chatparam", chatParamConfig);
            intent.putExtra("activity_extra_extraparam", extraParamConfig);
        }

        context.startActivity(intent);
    }

    /**
     * Puts no company id or launch source, and no extras at all when debugUrl is empty.
     */
    public static void launchWithDebugUrl(Context context, String debugUrl) {
        Intent intent = new Intent();
        intent.setClass(context, ChatActivity.class);
        if (!TextUtils.isEmpty(debugUrl)) {
            intent.putExtra("activity_extra_debugurl", debugUrl);
        }
        context.startActivity(intent);
    }

    public int getIntentFrom() {
        return intentFrom;
    }

    /**
     * Called first in onCreate, so a newer instance takes over lifecycle reporting from any older
     * one still alive.
     */
    public final synchronized void markAsActive() {
        activeActivityHash = hashCode();
    }

    /**
     * Writes only for the active instance, so callbacks from an older one cannot overwrite it.
     * Example: A is created, then B (active = B); A.onDestroy is then ignored and the value stays
     * STATE_CREATE from B.
     */
    public final void updateLifecycleState(int lifecycleState) {
        if (activeActivityHash == hashCode()) {
            ChatActivity.lifecycleState = lifecycleState;
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.echat_content;
    }

    @Override
    public int bindTitleRes() {
        return R.string.title_default;
    }

    @Override
    public CommonActivityTitleView bindTitleView() {
        // bindTitleRes returns a real resource id here, so the first branch is taken; the text
        // fallback yields null when the title text is empty.
        int titleRes = bindTitleRes();
        if (titleRes != -1) {
            return new ChatTitleView(this, titleRes, isSupportScroll());
        } else {
            CharSequence titleStr = bindTitle();
            return !TextUtils.isEmpty(titleStr) ? new ChatTitleView(this, titleStr, isSupportScroll()) : null;
        }
    }

    @Override
    public boolean isSupportScroll() {
        return false;
    }

    @Override
    public void doBusiness() {
        super.doBusiness();

        // Paired with the removals in onDestroy.
        NetworkUtils.registerNetworkStatusChangedListener(this);
        WebsocketStatusManager.getInstance().addStatusCallback(this);

        // Dereferences chatView, so initView must have run before this.
        loadEChatUrl();

    }

    public void loadEChatUrl() {
        String url = H5ResourceManager.getInstance(this).getLocalUrl();
        // Called on every load, including reloads from onNewIntent.
        EChatCore.getInstance().resetH5Ready();

        if (!TextUtils.isEmpty(debugUrl)) {
            url = debugUrl;
        }

        // Optional keys are added only when set. A routeEntranceId of 0 counts as unset, and the
        // acd pair is sent only when both values are non-empty, so staff id "12" with an empty
        // type sends neither. The parameter order follows HashMap iteration and is not fixed.
        HashMap<String, String> linkParams = new HashMap<>();

        linkParams.put("dataHost", EChatCore.getInstance().getHostUrl());
        if (!TextUtils.isEmpty(EChatCore.getInstance().getEncryptVId())) {
            linkParams.put("encryptVID", EChatCore.getInstance().getEncryptVId());
        }

        if (!TextUtils.isEmpty(EChatCore.getInstance().getVisitorId())) {
            linkParams.put("visitorId", EChatCore.getInstance().getVisitorId());
        }

        if (chatParamConfig != null && chatParamConfig.getRouteEntranceId() != 0) {
            linkParams.put("routeEntranceId", String.valueOf(chatParamConfig.getRouteEntranceId()));
        }

        if (extraParamConfig != null && !TextUtils.isEmpty(extraParamConfig.getAcdStaffId()) && !TextUtils.isEmpty(extraParamConfig.getAcdType())) {
            linkParams.put("acdStaffId", extraParamConfig.getAcdStaffId());
            linkParams.put("acdType", extraParamConfig.getAcdType());
        }

        linkParams.put("appId", EChatCore.getInstance().getAppKey());
        // Sent as "1" or "0" rather than a boolean.
        linkParams.put("isMapExist", EChatCore.getInstance().isAmapEnabled() ? "1" : "0");
        linkParams.put("chatLaunchFrom", String.valueOf(intentFrom));
        linkParams.put("companyId", String.valueOf(companyId));

        linkParams.put("media", "6");
        linkParams.put("browserName", "Webview");
        linkParams.put("osVersion", String.valueOf(Build.VERSION.SDK_INT));
        linkParams.put("osName", "android");

        linkParams.put("lan", EChatCore.getInstance().getLanguage());

        // Present only in control-debug builds; otherwise the key is absent.
        if (DebugConfig.isControlDebug()) {
            linkParams.put("noConsole", "0");
        }

        String requestUrl = UrlUtils.appendParams(url, linkParams);
        if (DebugConfig.isControlDebug()) {
            LogUtils.iTag(LOG_TAG, "buildAndLoadEChatUrl: " + requestUrl);
        }

        chatView.loadUrl(requestUrl);
    }

    @Override
    public String getTAG() {
        return LOG_TAG;
    }

    @Override
    public boolean isLifecycleDebug() {
        return true;
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        // With a null bundle every field keeps its default and nothing is pushed to EChatCore.
        if (bundle != null) {
            debugUrl = bundle.getString("activity_extra_debugurl", null);
            companyId = bundle.getLong("activity_extra_companyid");
            intentFrom = bundle.getInt("activity_extra_intent_from");

            // A failed read is swallowed: both configs stay null, or only extraParamConfig does
            // when the second read throws.
            try {
                chatParamConfig = bundle.getParcelable("activity_extra_chatparam");
                extraParamConfig = bundle.getParcelable("activity_extra_extraparam");
            } catch (Exception e) {
            }
            // Pushed to EChatCore even when null, clearing any config from a previous chat.
            EChatCore.getInstance().setChatParamConfig(chatParamConfig);
            EChatCore.getInstance().setExtraParamConfig(extraParamConfig);

            if (DebugConfig.isControlDebug()) {
                LogUtils.iTag(LOG_TAG, "initData: " + GsonUtils.toJson(chatParamConfig));
            }
            if (DebugConfig.isControlDebug()) {
                LogUtils.iTag(LOG_TAG, "initData: " + GsonUtils.toJson(extraParamConfig));
            }

            EChatCore.getInstance().setCurrentCompanyId(companyId);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState, View rootView) {
        super.initView(savedInstanceState, rootView);
        // ChatPresenter receives the companyId read in initData, so initData must run first.
        chatView = new ChatView(this).addPresenter(new ChatPresenter(companyId));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        chatView.getPresenter(ChatPresenter.class).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConnected(NetworkUtils.NetworkType networkType) {
        // 2 = 4G/5G, 3 = Wi-Fi, 1 = any other connected network
        int netWordType = 1;
        if (networkType == NetworkUtils.NetworkType.NETWORK_4G || networkType == NetworkUtils.NetworkType.NETWORK_5G) {
            netWordType = 2;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
            netWordType = 3;
        }
        // onDisconnected sends 0, completing the scale described above.
        sendNetworkStatus(netWordType);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // markAsActive runs before updateLifecycleState so the STATE_CREATE write passes the hash
        // check; both happen before super.onCreate.
        markAsActive();
        updateLifecycleState(STATE_CREATE);

        super.onCreate(savedInstanceState);
        setRequestedOrientation(EChatCore.getInstance().getOrientation());
        EChatCore.getInstance().startCoreService(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // ChatView.createOptionsMenu always returns true, so it always supplies the menu.
        if (chatView.createOptionsMenu(menu)) {
            return true;
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        // Listeners are removed before super.onDestroy, matching their registration in doBusiness.
        updateLifecycleState(STATE_DESTROY);
        NetworkUtils.unregisterNetworkStatusChangedListener(this);
        WebsocketStatusManager.getInstance().removeStatusCallback(this);
        super.onDestroy();
    }

    @Override
    public void onDisconnected() {
        sendNetworkStatus(0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Consumed only when the video player handles a back press; all other keys go to the
        // superclass.
        if (chatView.handleKeyDown(keyCode, event)) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Reuses the existing view for a new company: the session is reset, and the company id is
     * updated in the field, EChatCore and the model before reloading. debugUrl and the two configs
     * are not reread and keep their first-launch values.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtils.iTag(LOG_TAG, "onNewIntent", intent);
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // A placeholder title stays until updateTitle is called again.
                chatView.updateTitle("...");
                chatView.getPresenter(ChatPresenter.class).resetSession();
                companyId = bundle.getLong("activity_extra_companyid");
                intentFrom = bundle.getInt("activity_extra_intent_from");
                EChatCore.getInstance().setCurrentCompanyId(companyId);
                chatView.getPresenter(ChatPresenter.class).getModel(ChatModel.class).setCompanyId(companyId);
                loadEChatUrl();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (chatView != null) {
            if (chatView.handleOptionsItem(item)) {
                return true;
            }
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        updateLifecycleState(STATE_PAUSE);
        super.onPause();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Expects the action_close item inflated by ChatView.createOptionsMenu.
        MenuItem closeMenu = menu.findItem(R.id.action_close);
        closeMenu.setVisible(showCloseMenu);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        updateLifecycleState(STATE_RESUME);
        super.onResume();
    }

    @Override
    public void onStart() {
        updateLifecycleState(STATE_RESUME);
        super.onStart();
    }

    @Override
    public void onStop() {
        // Unlike the other callbacks, the state is recorded after the superclass call.
        super.onStop();
        updateLifecycleState(STATE_STOP);
    }

    /**
     * Notifies the presenter, then the page receives {"type": ...} built from the status through
     * its websocketStatus function.
     */
    @Override
    public void status(int status) {
        chatView.getPresenter(ChatPresenter.class).onStatusChanged(status);
        JSONObject websocketEvent = new JSONObject();
        try {
            websocketEvent.putOpt("type", WebsocketStatusManager.getStatusType(status));
        } catch (JSONException e) {
            //noop
        }
        chatView.callJsFunction("websocketStatus", websocketEvent);
    }

    @Override
    public int getJsFlags() {
        return defaultFlags;
    }

    @Override
    public int getVideoMode() {
        return VideoHandler.MODE_INLINE;
    }

    @Override
    public long getCompanyId() {
        return companyId;
    }

    /**
     * invalidateOptionsMenu causes onPrepareOptionsMenu to apply the new visibility.
     */
    public void setShowCloseMenu(boolean showCloseMenu) {
        this.showCloseMenu = showCloseMenu;
        invalidateOptionsMenu();
    }

    /**
     * Posts to the UI thread so callers on any thread can use it; skips the call when the view is
     * not built yet.
     */
    public void updateTitle(final CharSequence title) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (getChatView(ChatActivity.this) != null) {
                    getChatView(ChatActivity.this).updateTitle(title);
                }
            }
        });
    }

    public void updateLogo(final String url) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (getChatView(ChatActivity.this) != null) {
                    getChatView(ChatActivity.this).updateLogo(url);
                }
            }
        });

    }

    /**
     * The shop URL is stored in the model immediately on the calling thread, while the icon loads
     * later on the UI thread. Unlike updateTitle, this dereferences chatView without a null check.
     */
    public void updateShopIcon(final String iconUrl, final String url) {
        ChatModel chatModel = chatView.getPresenter(ChatPresenter.class).getModel(ChatModel.class);
        chatModel.setShopUrl(url);
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (getChatView(ChatActivity.this) != null) {
                    getChatView(ChatActivity.this).loadShopIcon(iconUrl);
                }
            }
        });
    }

    /**
     * The page receives {"networkType": n} through networkChangeStatus, where n comes from
     * onConnected (1 to 3) or onDisconnected (0).
     */
    public final void sendNetworkStatus(int status) {
        JSONObject networkEvent = new JSONObject();
        try {
            networkEvent.putOpt("networkType", status);
        } catch (JSONException e) {
            //noop
        }
        chatView.callJsFunction("networkChangeStatus", networkEvent);
    }
}
