/*
 * Shows a web page in a bottom-sheet dialog hosted by an otherwise empty activity, and closes the
 * activity when the sheet is dismissed. start packs the URL, JS flags and company id into intent
 * extras, initData moves them into a BrowserViewModel, and initView then builds the sheet, loads
 * the URL and registers a broadcast receiver. Forwarded content arriving through that receiver is
 * passed to the page's JavaScript. Results, back presses and pause or resume are handed to the
 * sheet's AgentWeb only once isDialogReady holds.
 */
package com.landaria.echatsdk.ui.browser.half;

import android.arch.lifecycle.ViewModelProviders;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.echat.jzvd.JZVideoPlayer;
import com.landaria.echatsdk.R;
import com.landaria.echatsdk.agentweb.AgentWebConfig;
import com.landaria.echatsdk.core.EChatCore;
import com.landaria.echatsdk.core.EChatConstants;
import com.landaria.echatsdk.core.base.BaseActivity;
import com.landaria.echatsdk.sdk.pro.ChatStats;
import com.landaria.echatsdk.sdk.pro.DebugConfig;
import com.landaria.echatsdk.sdk.pro.VideoHandler;
import com.landaria.echatsdk.ui.browser.normal.BrowserViewModel;
import com.landaria.echatsdk.ui.browser.widget.EChatWebviewBottomSheetDialog;

/**
 * 聊天弹窗
 */
public class WebViewBottomDialogActivity extends BaseActivity implements ChatStats {

    public static final String TAG = "EChat_BR";

    /**
     * Value of Context.RECEIVER_NOT_EXPORTED (API 33).
     */
    private static final int FLAG_RECEIVER_NOT_EXPORTED = 0x4;

    /**
     * Holds the URL, JS flags and company id; it comes from ViewModelProviders, so it outlives
     * configuration-driven recreation of the activity.
     */
    public BrowserViewModel viewModel;

    /**
     * H5链接
     */
    public String url;
    /**
     * Registered in initView and unregistered in onDestroy.
     */
    public ForwardContentReceiver receiver;
    public EChatWebviewBottomSheetDialog sheetDialog;

    /**
     * Does nothing for a null context; the extra keys must match the ones read in initData.
     */
    public static void start(Context context, String url, int jsParams, long companyId) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, WebViewBottomDialogActivity.class);
        intent.putExtra("extra_brower_url", url);
        intent.putExtra("extra_brower_js_params", jsParams);
        intent.putExtra("extra_brower_companyid", companyId);
        context.startActivity(intent);
    }

    @Override
    public int bindLayout() {
        // Returns 0 instead of a layout resource, since the visible UI is the dialog built in
        // initView.
        return 0;
    }

    @Override
    public void initData(Bundle bundle) {
        viewModel = ViewModelProviders.of(this).get(BrowserViewModel.class);
        // When the extra is empty, the URL already stored in the view model is reused instead.
        url = bundle.getString("extra_brower_url");
        if (!TextUtils.isEmpty(url)) {
            viewModel.url.setValue(url);
        } else {
            url = viewModel.url.getValue();
        }
        // Missing extras fall back to 0, so getJsFlags and getCompanyId read 0.
        viewModel.jsParams.setValue(bundle.getInt("extra_brower_js_params", 0));
        viewModel.companyId.setValue(bundle.getLong("extra_brower_companyid", 0L));
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        sheetDialog = new EChatWebviewBottomSheetDialog(this, R.style.BottomSheetEdit);
        // Dismissing the sheet finishes the activity, so the two end together.
        sheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                finish();
            }
        });
        sheetDialog.loadUrl(url);
        sheetDialog.show();
        if (DebugConfig.isControlDebug()) {
            AgentWebConfig.debug();
        }

        receiver = new ForwardContentReceiver();
        IntentFilter intentFilter = new IntentFilter("com.landaria.echatsdk.action.FORWARD_OTHER_CONTENT");
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(receiver, intentFilter, FLAG_RECEIVER_NOT_EXPORTED);
        } else {
            // Below Android 13 only senders holding this signature permission (this app) reach it.
            registerReceiver(receiver, intentFilter, getPackageName() + EChatConstants.RECEIVER_PERMISSION_SUFFIX, null);
        }
    }

    @Override
    public void onDebouncingClick(View v) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded only when the sheet, its AgentWeb and a result handler all exist; otherwise
        // the result is dropped after the superclass call.
        if (this.isDialogReady() && sheetDialog.getActivityResultHandler() != null) {
            sheetDialog.getActivityResultHandler().onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // In landscape the sheet is forced fully expanded; other orientations leave its state
        // unchanged.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (sheetDialog != null) {
                sheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
    }

    @Override
    public void overridePendingTransition(int enterAnim, int exitAnim) {
        // Whatever animations are requested, 0 and 0 are passed on, so no transition animation
        // runs.
        super.overridePendingTransition(0, 0);
    }

    @Override
    public void finish() {
        super.finish();
        // Applied after super.finish so that the closing transition is also suppressed.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On API 26 the orientation is left unspecified; every other level uses the orientation
        // configured in EChatCore.
        if (Build.VERSION.SDK_INT == 26) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else {
            setRequestedOrientation(EChatCore.getInstance().getOrientation());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(this.receiver);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is first offered to the video player; if it consumes the press, nothing else
        // handles it. NoClassDefFoundError is caught so this still works when the player classes
        // are absent at runtime.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                if (JZVideoPlayer.backPress()) {
                    return true;
                }
            } catch (Exception | NoClassDefFoundError ignored) {
            }
        }
        // Next the AgentWeb may consume the key; only if neither handler does it reach the default
        // handling.
        if (this.isDialogReady() && sheetDialog.getAgentWeb().handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Every video is released on pause, and a missing player library is ignored.
            JZVideoPlayer.releaseAllVideos();
        } catch (NoClassDefFoundError ignored) {
        }
        if (this.isDialogReady()) {
            sheetDialog.getAgentWeb().getWebLifeCycle().onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.isDialogReady()) {
            sheetDialog.getAgentWeb().getWebLifeCycle().onResume();
        }
    }

    /**
     * Requires both the sheet and its AgentWeb; the result, key and lifecycle forwarding all check
     * this first.
     */
    public final boolean isDialogReady() {
        return sheetDialog != null && sheetDialog.getAgentWeb() != null;
    }

    @Override
    public int getJsFlags() {
        // Unboxes the value stored in initData, so it depends on initData having run first.
        return viewModel.jsParams.getValue();
    }

    @Override
    public int getVideoMode() {
        return VideoHandler.MODE_PLAYER_LOADER;
    }

    @Override
    public void doBusiness() {

    }

    /**
     * Passes the given content to the page's callEchatJsConnect function.
     */
    public void callJsConnect(String connectOnStatus) {
        // Calls the page function with a single string argument and does nothing while the
        // AgentWeb is missing.
        if (sheetDialog != null && sheetDialog.getAgentWeb() != null) {
            sheetDialog.getAgentWeb().getJsAccessEntrace().quickCallJs("callEchatJsConnect", connectOnStatus);
        }
    }

    @Override
    public long getCompanyId() {
        // Before initData creates the view model, 0 is returned.
        if (viewModel != null) {
            return viewModel.companyId.getValue();
        }
        return 0L;
    }

    public class ForwardContentReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String packageName = intent.getStringExtra("extra_sdk_package_name");
            // Drops any broadcast whose package extra differs from this app's package, including
            // one where the extra is missing, because equals(null) is false.
            if (!context.getPackageName().equals(packageName)) {
                Log.w(TAG, "PackageName different, not work");
                return;
            }
            String action = intent.getAction();
            if ("com.landaria.echatsdk.action.FORWARD_OTHER_CONTENT".equals(action)) {
                String forwardOtherContent = intent.getStringExtra("extra_subscription_message");
                // Empty or missing content is not forwarded to the page.
                if (!TextUtils.isEmpty(forwardOtherContent)) {
                    callJsConnect(forwardOtherContent);
                }
            }
        }
    }
}
