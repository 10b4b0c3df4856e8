/*
 * Sends the current visitor's identity to the web page. handleCall reads a callback name from the
 * JSON request and passes it to sendVisitorInfo. That method collects values from EChatCore: the
 * encrypted and plain visitor ids, metadata, custom data and the echat tag. It adds the company id
 * when the activity implements ChatStats, then calls the callback on the UI thread with the object
 * as a JSON string.
 */
package com.landaria.echatsdk.sdk.pro;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.landaria.echatsdk.agentweb.AgentWeb;
import com.landaria.echatsdk.core.EChatCore;
import com.landaria.echatsdk.core.utils.JsonUtils;
import com.landaria.echatsdk.core.utils.ThreadUtils;

import org.json.JSONObject;

/**
 * 获取用户Id
 * <p>
 * H5 -> 原生
 */
public class GetVisitorIdHandler extends JsCallHandler {

    public final static String METHOD_NAME = "getVisitorId";

    public GetVisitorIdHandler(Activity activity, AgentWeb agentWeb) {
        super(activity, agentWeb);
    }

    @Override
    public String handleCall(String data) {
        JSONObject jsonObject = JsonUtils.fromJson(data);
        String callback = jsonObject.optString("callback");
        sendVisitorInfo(callback);
        return null;
    }

    public final void sendVisitorInfo(final String callback) {
        // Without a callback name there is nowhere to answer, so nothing is built or sent.
        if (TextUtils.isEmpty(callback)) {
            return;
        }

        JSONObject data = new JSONObject();

        // Any exception while filling the object is swallowed, so the page receives whatever keys
        // were added before it. putOpt skips null values, so a missing value leaves its key out.
        try {
            if (getActivity() instanceof ChatStats) {
                data.putOpt("companyId", ((ChatStats) getActivity()).getCompanyId());
            }
            data.putOpt("encryptVID", EChatCore.getInstance().getEncryptVId());
            data.putOpt("visitorId", EChatCore.getInstance().getVisitorId());
            data.putOpt("metaData", EChatCore.getInstance().getUserMetaData());
            data.putOpt("myData", EChatCore.getInstance().getMyData());
            data.putOpt("echatTag", EChatCore.getInstance().getChatParamConfig().getEchatTag());
        } catch (Exception e) {
        }

        final JSONObject finalData = data;
        // The reply is posted to the UI thread regardless of which thread built the data.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callbackToJs(callback, finalData.toString());
            }
        });
    }

    @Override
    public int getBridgeType() {
        return 1;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // do nothing
    }
}
