/*
 * Takes a JSON argument holding imageUrl and openUrl from a page and passes both to the chat
 * screen to update its shop icon. It returns null in every case.
 */
package com.landaria.echatsdk.sdk.pro;

import android.app.Activity;
import android.text.TextUtils;

import com.landaria.echatsdk.agentweb.AgentWeb;
import com.landaria.echatsdk.core.utils.JsonUtils;
import com.landaria.echatsdk.ui.chat.ChatActivity;

import org.json.JSONObject;

public class ShopEnterBridge extends JsCallHandler {

    public static final String SHOP_ENTER_METHOD = "setShopEnter";

    public ShopEnterBridge(Activity activity, AgentWeb agentWeb) {
        super(activity, agentWeb);
    }

    @Override
    public int getBridgeType() {
        return 0;
    }

    @Override
    public String handleCall(String argv) {
        // A null or empty argument is ignored.
        if (TextUtils.isEmpty(argv)) {
            return null;
        }
        // Object --> {imageUrl, openUrl}
        JSONObject json = JsonUtils.fromJson(argv);
        // optString gives an empty string for a missing key, so the screen may receive empty
        // values.
        String url = json.optString("imageUrl");
        String openUrl = json.optString("openUrl");
        // Only a chat activity host is updated; on any other host the call has no effect.
        if (getActivity() instanceof ChatActivity) {
            ((ChatActivity) getActivity()).updateShopIcon(url, openUrl);
        }
        return null;
    }

}
