package com.landaria.echatsdk.ui.browser.widget;

import android.content.DialogInterface;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.landaria.echatsdk.R;
import com.landaria.echatsdk.agentweb.AgentWeb;
import com.landaria.echatsdk.agentweb.DefaultWebClient;
import com.landaria.echatsdk.sdk.pro.ActivityResultListener;
import com.landaria.echatsdk.sdk.pro.EChatWebSettings;
import com.landaria.echatsdk.ui.common.NoChatJavaScriptBridge;

/**
 * Bottom sheet showing a web page over the lower three quarters of the screen. The page reaches
 * native code through the "EchatJsBridge" object, as in BrowserActivity; the back key goes back in
 * the page before it closes the sheet.
 */
public class EChatWebviewBottomSheetDialog extends BottomSheetDialog {

    private final AgentWeb agentWeb;
    private final NoChatJavaScriptBridge jsBridge;

    /**
     * @param activity the host; it must implement ChatStats for the JS bridge
     */
    public EChatWebviewBottomSheetDialog(FragmentActivity activity, int theme) {
        super(activity, theme);
        setOwnerActivity(activity);
        int height = activity.getResources().getDisplayMetrics().heightPixels * 3 / 4;
        LinearLayout container = new LinearLayout(activity);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setMinimumHeight(height);
        setContentView(container);
        agentWeb = AgentWeb.with(activity)
                .setAgentWebParent(container, new LinearLayout.LayoutParams(-1, height))
                .useDefaultIndicator()
                .setAgentWebWebSettings(new EChatWebSettings(activity))
                .setMainFrameErrorView(R.layout.echat_agentweb_error_page, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .get();
        jsBridge = new NoChatJavaScriptBridge(activity, agentWeb);
        activity.getLifecycle().addObserver(jsBridge);
        agentWeb.getJsInterfaceHolder().addJavaObject("EchatJsBridge", jsBridge);
        BottomSheetBehavior behavior = getBehavior();
        if (behavior != null) {
            behavior.setPeekHeight(height);
        }
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return event.getAction() == KeyEvent.ACTION_DOWN && agentWeb.handleKeyEvent(keyCode, event);
            }
        });
    }

    public void loadUrl(String url) {
        agentWeb.getUrlLoader().loadUrl(url);
    }

    public AgentWeb getAgentWeb() {
        return agentWeb;
    }

    /**
     * Where the host activity forwards its activity results (pickers started by the page).
     */
    public ActivityResultListener getActivityResultHandler() {
        return jsBridge;
    }

    public BottomSheetBehavior getBehavior() {
        View sheet = findViewById(android.support.design.R.id.design_bottom_sheet);
        return sheet == null ? null : BottomSheetBehavior.from(sheet);
    }
}
