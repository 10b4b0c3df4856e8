package com.landaria.echatsdk.sdk.pro;

import android.app.Activity;
import android.content.Intent;

import com.landaria.echatsdk.agentweb.AgentWeb;
import com.landaria.echatsdk.core.utils.LogUtils;
import com.landaria.echatsdk.core.utils.ThreadUtils;

public class CloseUrlViewHandler extends JsCallHandler {

    public static final String CLOSE_URL_VIEW = "closeUrlView";

    public CloseUrlViewHandler(Activity activity, AgentWeb agentWeb) {
        super(activity, agentWeb);
    }

    @Override
    public String handleCall(String arg) {
        // finish runs on the UI thread. An exception there is logged and does not reach the
        // bridge.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    getActivity().finish();
                } catch (Exception e) {
                    LogUtils.eTag("EChat_Handle", e);
                }
            }
        });
        return null;
    }

    /**
     * Activity results are ignored by this handler.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public int getBridgeType() {
        return 0;
    }
}
