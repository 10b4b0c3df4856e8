/*
 * Answers a page's query with {"isSDKWebview":1}, so the page can detect that it runs inside the
 * SDK's web view.
 */
package com.landaria.echatsdk.sdk.pro;

import android.app.Activity;
import android.content.Intent;

import com.landaria.echatsdk.agentweb.AgentWeb;

import org.json.JSONException;
import org.json.JSONObject;

public class SdkWebviewFlagBridge extends JsCallHandler {

    public static final String WEBVIEW_METHOD = "isSDKWebview";

    public SdkWebviewFlagBridge(Activity activity, AgentWeb agentWeb) {
        super(activity, agentWeb);
    }

    @Override
    public int getBridgeType() {
        return 0;
    }

    @Override
    public String handleCall(String data) {
        JSONObject object = new JSONObject();
        try {
            // On a JSONException the stack trace is printed and null is returned instead of JSON.
            object.putOpt("isSDKWebview", 1);
            return object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    // Activity results are ignored by this bridge.
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

}
