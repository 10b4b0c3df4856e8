/*
 * Handles the destoryView JS call by finishing the host Activity.
 */
package com.landaria.echatsdk.sdk.pro;

import android.app.Activity;
import android.content.Intent;

import com.landaria.echatsdk.agentweb.AgentWeb;
import com.landaria.echatsdk.core.utils.LogUtils;
import com.landaria.echatsdk.core.utils.ThreadUtils;

/**
 * 销毁聊天窗口
 */
public class DestroyViewHandler extends JsCallHandler {

    public static final String ACTION_NAME = "destoryView";

    public DestroyViewHandler(Activity activity, AgentWeb agentWeb) {
        super(activity, agentWeb);
    }

    @Override
    public int getBridgeType() {
        return 0;
    }

    /**
     * Posts finish() to the UI thread and returns null at once, without waiting. Any exception
     * there, including one from a null Activity, is caught and logged under the EChat_Handle tag.
     */
    @Override
    public String handleCall(String messageContent) {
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
     * This handler uses no activity results.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
