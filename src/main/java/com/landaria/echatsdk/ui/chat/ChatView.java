/*
 * Wraps an AgentWeb web view placed in the activity's container and built once in the constructor.
 * The class passes lifecycle calls on to the web view and stops media on pause. It sends events to
 * the page by wrapping a function name and value in JSON for callEchatJs. The logo and shop icon
 * are loaded asynchronously into the title bar and menu. The shop icon is cached in shopIcon, so
 * it shows whether the menu is built before or after the image arrives.
 */
package com.landaria.echatsdk.ui.chat;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;

import com.echat.jzvd.JZVideoPlayer;
import com.landaria.echatsdk.R;
import com.landaria.echatsdk.agentweb.AgentWeb;
import com.landaria.echatsdk.agentweb.AgentWebConfig;
import com.landaria.echatsdk.agentweb.DefaultWebClient;
import com.landaria.echatsdk.agentweb.IAgentWebSettings;
import com.landaria.echatsdk.agentweb.PermissionInterceptor;
import com.landaria.echatsdk.core.base.mvp.BaseView;
import com.landaria.echatsdk.core.utils.ConvertUtils;
import com.landaria.echatsdk.core.utils.GsonUtils;
import com.landaria.echatsdk.core.utils.LogUtils;
import com.landaria.echatsdk.core.utils.RegexUtils;
import com.landaria.echatsdk.core.utils.audio.AudioPlayManager;
import com.landaria.echatsdk.core.utils.audio.AudioRecordManager;
import com.landaria.echatsdk.sdk.pro.DebugConfig;
import com.landaria.echatsdk.sdk.pro.EChatWebSettings;
import com.landaria.echatsdk.utils.pub.imageloader.EChatImageLoader;
import com.landaria.echatsdk.utils.pub.imageloader.EChatImageUtils;

import org.json.JSONObject;

public class ChatView extends BaseView<ChatView> implements ChatContract.ChatViewApi {

    /**
     * findViewById needs the activity's content view already set when the constructor runs.
     */
    public final LinearLayout container;
    public AgentWeb agentWeb;
    /**
     * Only logs in control-debug mode and returns false for every request.
     */
    public PermissionInterceptor permissionInterceptor = new PermissionInterceptor() {
        @Override
        public boolean intercept(String mUrl, String[] permissions, String action) {
            if (DebugConfig.isControlDebug()) {
                Log.i("EChat_MVP", "mUrl:" + mUrl + "  permission:" + GsonUtils.toJson(permissions) + " action:" + action);
            }

            return false;
        }
    };
    /**
     * Null until createOptionsMenu runs; replaced each time the menu is rebuilt.
     */
    public MenuItem shopMenuItem;
    /**
     * Most recently loaded shop icon; null after a clear callback.
     */
    public Drawable shopIcon;

    public ChatView(ChatActivity activity) {
        super(activity);

        container = activity.findViewById(R.id.container);
        if (DebugConfig.isControlDebug()) {
            AgentWebConfig.debug();
        }
        // The web view fills the container and shows a custom error layout for main-frame
        // failures. AgentWebConfig.debug runs first, and only in control-debug mode.
        agentWeb = AgentWeb
                .with(getActivity())
                .setAgentWebParent(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .closeIndicator()
                .setPermissionInterceptor(permissionInterceptor)
                .setAgentWebWebSettings(createWebSettings())
                .setMainFrameErrorView(R.layout.echat_agentweb_error_page, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .get();
    }

    public final IAgentWebSettings createWebSettings() {
        return new EChatWebSettings(getActivity());
    }

    /**
     * Does not finish the activity itself; it asks the page to close by calling its closeChat
     * function with no value.
     */
    @Override
    public void closeChat() {
        if (agentWeb != null) {
            callJsFunction("closeChat",null);
        }
    }

    @Override
    public void updateLogo(final String url) {
        final ChatActivity activity = (ChatActivity) getActivity();
        int logoSize = ConvertUtils.dp2px(28f);
        if (RegexUtils.isURL(url)) {
            EChatImageLoader imageLoader = EChatImageUtils.getImageLoader();
            imageLoader.loadBitmap(activity, url, logoSize, logoSize, new EChatImageLoader.CustomCallback<Bitmap>() {
                @Override
                public void set(Bitmap drawable) {
                    LogUtils.iTag("EChat_MVP", "updateLogo " + url, drawable, activity.isFinishing());
                    // The image arrives asynchronously, so the title view is touched only if the
                    // activity is not finishing.
                    if (!activity.isFinishing()) {
                        activity.getTitleView().showLogo(drawable);
                    }
                }

                @Override
                public void clear(Drawable drawable) {
                    LogUtils.iTag("EChat_MVP", "updateLogo " + url, drawable);
                    if (!activity.isFinishing()) {
                        activity.getTitleView().clearLogo();
                    }
                }
            });
        } else {
            // Any string RegexUtils rejects as a URL clears the logo immediately.
            activity.getTitleView().clearLogo();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        agentWeb.getWebLifeCycle().onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();

        agentWeb.getWebLifeCycle().onPause();
        // If the video player classes are missing at runtime, the error is ignored and the audio
        // cleanup still runs.
        try {
            JZVideoPlayer.releaseAllVideos();
        } catch (NoClassDefFoundError e) {
        }
        AudioRecordManager.getInstance(getActivity()).stopRecord();
        // Recording is stopped, then destroyed, and playback is stopped, so no audio continues
        // while paused.
        AudioRecordManager.getInstance(getActivity()).destroyRecord();
        AudioPlayManager.getInstance().stopPlay();
    }

    @Override
    public void onResume() {
        super.onResume();
        agentWeb.getWebLifeCycle().onResume();
    }

    @Override
    public AgentWeb getAgentWeb() {
        return agentWeb;
    }

    @Override
    public void loadShopIcon(String iconUrl) {
        // A 24dp icon is loaded. If the menu is not built yet, only shopIcon is stored and
        // createOptionsMenu applies it later; a clear callback hides the item and drops the cache.
        if (RegexUtils.isURL(iconUrl)) {
            int iconSize = ConvertUtils.dp2px(24f);
            EChatImageUtils.getImageLoader().loadDrawable(getActivity(), iconUrl, iconSize, iconSize, new EChatImageLoader.CustomCallback<Drawable>() {
                @Override
                public void set(Drawable drawable) {
                    LogUtils.iTag("EChat_MVP", drawable);
                    if (drawable != null) {
                        shopIcon = drawable;
                        if (shopMenuItem != null) {
                            shopMenuItem.setVisible(true);
                            shopMenuItem.setIcon(drawable);
                        }
                    }
                }

                @Override
                public void clear(Drawable drawable) {
                    if (shopMenuItem != null) {
                        shopMenuItem.setVisible(false);
                    }
                    shopIcon = null;
                }
            });
        } else if (shopMenuItem != null) {
            shopMenuItem.setVisible(false);
        }
    }

    /**
     * Example: ("networkChangeStatus", {"networkType":3}) becomes
     * callEchatJs('{"functionName":"networkChangeStatus","value":{"networkType":3}}'); null params
     * omit "value". Exceptions are logged, not thrown.
     */
    @Override
    public void callJsFunction(String functionName, Object params) {
        try {
            JSONObject event = new JSONObject();
            event.put("functionName", functionName);
            if (params != null) {
                event.put("value", params);
            }
            AgentWeb web = this.agentWeb;
            if (web != null) {
                web.getJsAccessEntrace()
                        .quickCallJs("callEchatJs", event.toString());
            }
        } catch (Exception e) {
            LogUtils.eTag("EChat_MVP", e);
        }
    }

    @Override
    public void updateTitle(CharSequence title) {
        // The cast holds because the constructor only accepts a ChatActivity.
        ChatActivity chatActivity = (ChatActivity) getActivity();
        chatActivity.getTitleView().updateTitle(title);
    }

    @Override
    public void loadUrl(String url) {
        if (agentWeb != null) {
            agentWeb.getUrlLoader()
                    .loadUrl(url);
        }
    }

    @Override
    public boolean handleKeyDown(int keyCode, KeyEvent event) {
        try {
            // Returns true only when the player consumes the back press; otherwise false lets the
            // activity handle the key.
            if (keyCode == KeyEvent.KEYCODE_BACK && JZVideoPlayer.backPress()) {
                return true;
            }
        } catch (NoClassDefFoundError e) {
        }
        return false;
    }

    /**
     * Runs on every menu rebuild, so the shop item is looked up again and the cached icon
     * reapplied. Always returns true.
     */
    @Override
    public boolean createOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getActivity().getMenuInflater();
        menuInflater.inflate(R.menu.echat_menu_close, menu);
        shopMenuItem = menu.findItem(R.id.action_shop);
        if (shopIcon != null) {
            shopMenuItem.setIcon(shopIcon);
            shopMenuItem.setVisible(true);
        }
        return true;
    }

    @Override
    public boolean handleOptionsItem(MenuItem item) {

        int menuId = item.getItemId();
        // Close is delegated to the page, shop to the presenter; any other item returns false for
        // the activity to handle.
        if (menuId == R.id.action_close) {
            closeChat();
            return true;
        } else if (menuId == R.id.action_shop) {
            ChatPresenter presenter = getPresenter(ChatPresenter.class);
            presenter.openShop();
            return true;
        }

        return false;
    }
}
