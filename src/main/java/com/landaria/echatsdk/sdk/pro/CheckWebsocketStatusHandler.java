package com.landaria.echatsdk.sdk.pro;

import android.app.Activity;

import com.landaria.echatsdk.agentweb.AgentWeb;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckWebsocketStatusHandler extends JsCallHandler {

    public static final String CHECK_WEBSOCKET_STATUS = "checkWebsocketStatus";

    public CheckWebsocketStatusHandler(Activity activity , AgentWeb agentWeb) {
        super(activity, agentWeb);
    }


    /**
     * Reports the current status as {"type": status} under "websocketStatus". An int value with a
     * fixed key cannot make putOpt throw, so the empty catch only satisfies the checked exception.
     */
    @Override
    public String handleCall(String arg) {
        int status = WebsocketStatusManager.getInstance().getWebsocketStatus();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.putOpt("type", status);
        } catch (JSONException ignored) {
        }
        putParam("websocketStatus", jsonObject);
        return null;
    }

    @Override
    public int getBridgeType() {
        return 0;
    }
}
