package com.landaria.echatsdk.sdk.pro;

import android.app.Activity;
import android.text.TextUtils;

import com.landaria.echatsdk.agentweb.AgentWeb;
import com.landaria.echatsdk.core.EChatConstants;
import com.landaria.echatsdk.core.EChatCore;
import com.landaria.echatsdk.core.utils.GsonUtils;
import com.landaria.echatsdk.core.utils.JsonUtils;
import com.landaria.echatsdk.core.utils.LogUtils;
import com.landaria.echatsdk.core.utils.ThreadUtils;
import com.landaria.echatsdk.core.utils.UiMessageUtils;
import com.landaria.echatsdk.datalib.entity.ConfigMessage;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Bridge call from H5 that forwards stored config messages for a visitor and company as
 * "forwardConfigMessage", then marks them forwarded.
 */
public class GetConfigMessageHandler extends JsCallHandler {
    public static final String GET_CONFIG_MESSAGE = "getConfigMessage";

    public GetConfigMessageHandler(Activity activity,AgentWeb agentWeb) {
        super(activity, agentWeb);
    }

    @Override
    public String handleCall(String arg) {
        if (DebugConfig.isControlDebug())
            LogUtils.iTag("EChat_Handle", StringUtil2.concat("[DEBUG] GetConfigMessage: ", arg));
        if (TextUtils.isEmpty(arg)) {
            return null;
        }
        final JSONObject jsonObject = JsonUtils.fromJson(arg);
        final String visitorId = jsonObject.optString("visitorId");
        final long companyId = jsonObject.optLong("companyId");

        // Only when an encrypted visitor id exists are both visitorId and a non-zero companyId
        // required. Without it the query runs with whatever was passed, including "" and 0.
        if (!TextUtils.isEmpty(EChatCore.getInstance().getEncryptVId())) {
            if (TextUtils.isEmpty(visitorId) || companyId == 0) {
                if (DebugConfig.isControlDebug())
                    LogUtils.iTag("EChat_Handle", "[DEBUG] GetConfigMessage: " + "传递条件不满足");
                return null;
            }
        }

        // The false sent here is paired with true in onCancel, onFail and onSuccess.
        UiMessageUtils.getInstance().
                send(EChatConstants.HANDLE_FORWARD_CONFIG_MESSAGE, false);
        ThreadUtils.executeByIo(new ThreadUtils.Task<String>() {
            @Override
            public String doInBackground() throws Throwable {
                List<ConfigMessage> list = EChatCore.getInstance().getSessionDao().listByCompany(visitorId, companyId);
                HashMap<String, Object> map = new HashMap<>();
                map.put("functionName", "forwardConfigMessage");
                // An empty result is sent as an empty JSONArray.
                if (list.size() > 0) {
                    map.put("value", list);
                } else {
                    map.put("value", new JSONArray());
                }
                if (DebugConfig.isControlDebug())
                    LogUtils.iTag("EChat_Handle", String.format("[DEBUG] GetConfigMessage 转发数据%d条", list.size()));
                for (ConfigMessage configMessage : list) {
                    if (configMessage.getIsForward() == 0) {
                        configMessage.setIsForward(1);
                        EChatCore.getInstance().getSessionDao().save(configMessage);
                    }
                }
                // Serialized after the isForward update, so H5 receives isForward 1 for every row,
                // unlike the history handler.
                String data = GsonUtils.toJson(map);
                return data;
            }

            @Override
            public void onCancel() {
                UiMessageUtils.getInstance().send(EChatConstants.HANDLE_FORWARD_CONFIG_MESSAGE, true);
                setParam("forwardConfigMessage", null);
            }

            @Override
            public void onFail(Throwable throwable) {
                LogUtils.iTag("EChat_Handle", throwable);
                UiMessageUtils.getInstance().send(EChatConstants.HANDLE_FORWARD_CONFIG_MESSAGE, true);
                setParam("forwardConfigMessage", null);
            }

            @Override
            public void onSuccess(String data) {

                UiMessageUtils.getInstance().send(EChatConstants.HANDLE_FORWARD_CONFIG_MESSAGE, true);
                loadUrl2(data);
            }
        }, Thread.MAX_PRIORITY);
        return null;
    }

    @Override
    public int getBridgeType() {
        return 64;
    }
}
