/*
 * Answers the web page's request for a company's staff list. The companyId comes from the call's
 * JSON, and a background IO task reads that company's staff from the staff repository. The task
 * wraps the list in a payload named forwardStaffInfo and pushes it to the page through loadUrl2,
 * so nothing comes back as a return value. On cancel or failure it calls setParam with
 * forwardStaffInfo and null instead.
 */
package com.landaria.echatsdk.sdk.pro;

import android.app.Activity;
import android.text.TextUtils;

import com.landaria.echatsdk.agentweb.AgentWeb;
import com.landaria.echatsdk.core.EChatCore;
import com.landaria.echatsdk.core.utils.GsonUtils;
import com.landaria.echatsdk.core.utils.JsonUtils;
import com.landaria.echatsdk.core.utils.LogUtils;
import com.landaria.echatsdk.core.utils.ThreadUtils;
import com.landaria.echatsdk.datalib.entity.Staff;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取客服数据
 */
public class GetStaffInfoHandler extends JsCallHandler {

    public static final String METHOD_NAME = "getStaffInfo";

    public GetStaffInfoHandler(Activity activity, AgentWeb agentWeb) {
        super(activity, agentWeb);
    }

    @Override
    public String handleCall(String data) {
        // Empty input ends the call with no reply to the page.
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        JSONObject jsonObject = JsonUtils.fromJson(data);
        jsonObject.optString("visitorId");
        // A missing or non-numeric companyId reads as 0 through optLong, and that 0 is still used
        // for the lookup.
        long companyId = jsonObject.optLong("companyId");
        ThreadUtils.executeByIo(new ThreadUtils.Task<String>() {
            @Override
            public String doInBackground() throws Throwable {
                List<Staff> staffs = EChatCore.getInstance().getStaffsRepository().getStaffsByCompany(companyId);
                Map<String, Object> result = new HashMap<>();
                result.put("functionName", "forwardStaffInfo");
                // An empty staff list is sent as an empty JSON array, so the payload always
                // carries a value field.
                if (staffs.size() > 0) {
                    result.put("value", staffs);
                } else {
                    result.put("value", new JSONArray());
                }
                return GsonUtils.toJson(result);
            }

            @Override
            public void onSuccess(String result) {
                loadUrl2(result);
            }

            @Override
            public void onCancel() {
                setParam("forwardStaffInfo", null);
            }

            @Override
            public void onFail(Throwable t) {
                LogUtils.iTag("EChat_Handle", t);
                setParam("forwardStaffInfo", null);
            }
        }, Thread.MAX_PRIORITY);

        // Always returns null; the answer reaches the page later through the task's callbacks.
        return null;
    }

    @Override
    public int getBridgeType() {
        return 0;
    }
}
