/*
 * Builds and owns the AgentWeb page inside the activity's container layout and adapts it to the
 * browser contract. The constructor wires a permission interceptor, custom web settings and a
 * chrome client that mirrors page titles into the activity's title bar and logs console output.
 * Back keys go first to the video player and then to AgentWeb, the close menu item finishes the
 * activity, and callJs sends JSON-wrapped messages to the page.
 */
package com.landaria.echatsdk.ui.browser.normal;

import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.echat.jzvd.JZVideoPlayer;
import com.landaria.echatsdk.R;
import com.landaria.echatsdk.agentweb.AgentWeb;
import com.landaria.echatsdk.agentweb.AgentWebConfig;
import com.landaria.echatsdk.agentweb.DefaultWebClient;
import com.landaria.echatsdk.agentweb.IAgentWebSettings;
import com.landaria.echatsdk.agentweb.PermissionInterceptor;
import com.landaria.echatsdk.agentweb.WebChromeClient;
import com.landaria.echatsdk.core.base.mvp.BaseView;
import com.landaria.echatsdk.core.utils.GsonUtils;
import com.landaria.echatsdk.core.utils.LogUtils;
import com.landaria.echatsdk.sdk.pro.DebugConfig;
import com.landaria.echatsdk.sdk.pro.EChatWebSettings;

import org.json.JSONObject;

public class BrowserView extends BaseView<BrowserView> implements BrowserContract.BrowserViewApi {

    public final LinearLayout container;
    public AgentWeb agentWeb;

    public BrowserView(FragmentActivity activity) {
        super(activity);
        // The activity's layout must already contain R.id.container, which becomes the parent of
        // the web view.
        container = activity.findViewById(R.id.container);
        ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // permissionInterceptor and chromeClient are instance field initializers, which Java runs
        // right after super(activity) and before this builder, so they are not null here.
        agentWeb = AgentWeb.with(getActivity())//传入Activity
                .setAgentWebParent(container, layoutParams)//传入AgentWeb的父控件
                .useDefaultIndicator()// 使用默认进度条
                .setPermissionInterceptor(permissionInterceptor) //权限拦截
                .setAgentWebWebSettings(createWebSettings())//设置 IAgentWebSettings。
                .setWebChromeClient(chromeClient)
                .setMainFrameErrorView(R.layout.echat_agentweb_error_page, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他应用时，弹窗咨询用户是否前往其他应用
                .interceptUnkownUrl() //拦截找不到相关页面的Scheme
                .createAgentWeb()//创建AgentWeb
                .ready()
                .get();
        if (DebugConfig.isControlDebug()) {
            AgentWebConfig.debug();
        }
    }

    /**
     * Casts the host to BrowserActivity, so this view works only inside that activity.
     */
    @Override
    public void setTitle(CharSequence text) {

        ((BrowserActivity) getActivity()).getTitleView().updateTitle(text);
    }

    public PermissionInterceptor permissionInterceptor = new PermissionInterceptor() {
        /**
         * PermissionInterceptor 能达到 url1 允许授权 url2 拒绝授权的效果。
         * @param mUrl
         * @param permissions
         * @param action
         * @return false 该Url对应页面请求权限时 ，允许授权该权限， 返回true ,拒绝该Url对应页面请求权限，
         *         默认返回false.
         */
        @Override
        public boolean intercept(String mUrl, String[] permissions, String action) {

            if (DebugConfig.isControlDebug()) {
                Log.i("EChat_MVP", "mUrl:" + mUrl + "  permission:" + GsonUtils.toJson(permissions) + " action:" + action);
            }
            // Always false, so no page is refused a permission here; the request is only logged
            // when the SDK debug flag is on.
            return false;
        }
    };

    public final IAgentWebSettings createWebSettings() {
        return new EChatWebSettings(getActivity());
    }

    public final WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            // Every console message is logged under the DEBUG tag whatever the debug flag, then
            // the default handling decides the return value.
            LogUtils.iTag("DEBUG", consoleMessage.message() + " -- From line "
                    + consoleMessage.lineNumber() + " of "
                    + consoleMessage.sourceId());
            return super.onConsoleMessage(consoleMessage);
        }

        //监听 h5页面标题问题，便于在app显示
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Each title the page reports replaces the title in the activity's title bar.
            BrowserView.this.setTitle(title);
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        // The catch lets pausing go on when the JZVideoPlayer class cannot be loaded at run time.
        try {
            JZVideoPlayer.releaseAllVideos();
        } catch (java.lang.NoClassDefFoundError e) {

        }
    }

    @Override
    public void loadUrl(String url) {
        // Nothing is loaded if AgentWeb was not created.
        if (agentWeb != null) {
            agentWeb.getUrlLoader().loadUrl(url);
        }
    }

    /**
     * 优先使用浏览器自己的按键消息
     *
     * @param keyCode
     * @param event
     * @return true 浏览器处理了 false
     */
    @Override
    public boolean handleKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            boolean b = false;
            try {
                // A true result means the video player used the back press, so the page never sees
                // it; an exception or a missing class falls through to AgentWeb.
                b = JZVideoPlayer.backPress();
                if (b) {
                    return true;
                }
            } catch (Exception | NoClassDefFoundError e) {

            }
        }
        // Other keys, and back when the player declines, go to AgentWeb; false lets the activity's
        // default run.
        return agentWeb.handleKeyEvent(keyCode, event);
    }


    @Override
    public boolean inflateMenu(Menu menu) {
        getActivity().getMenuInflater().inflate(R.menu.echat_menu_close, menu);
        // Always true, so BrowserActivity never calls the default menu creation.
        return true;
    }

    @Override
    public boolean handleMenuItem(MenuItem item) {
        boolean handled = false;
        int itemId = item.getItemId();
        if (itemId == R.id.action_close) {
            getActivity().finish();
            handled = true;
        } else if (itemId == android.R.id.home) {
            // Home counts as handled only when agentWeb.back() returns true; otherwise the
            // activity's default handling runs.
            handled = agentWeb.back();
        }
        return handled;
    }

    @Override
    public AgentWeb getAgentWeb() {
        return agentWeb;
    }

    /**
     * 根据协议调用相对应的api
     *
     * @param functionName
     * @param object
     */
    @Override
    public void callJs(String functionName, Object object) {
        try {
            // Same envelope as BrowserPresenter.callJs: functionName plus value when object is
            // non-null, passed as one string to the page's callEchatJs, with errors only logged.
            JSONObject json = new JSONObject();
            json.put("functionName", functionName);
            if (object != null) {
                json.put("value", object);
            }
            if (agentWeb != null) {
                agentWeb.getJsAccessEntrace().quickCallJs("callEchatJs", json.toString());
            }
        } catch (Exception e) {
            LogUtils.eTag("EChat_MVP", e);
        }
    }

}
