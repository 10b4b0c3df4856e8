/*
 * Lets web page code open a native location picker and get the chosen place back. handleCall asks
 * for storage, phone and location permissions, shows a rationale or settings dialog when needed,
 * and on grant starts the map activity for a result. onActivityResult then sends the picked point
 * to the page as a JSON call on the UI thread. The call itself returns null at once, so the place
 * reaches the page only through that later callback.
 */
package com.landaria.echatsdk.sdk.pro;

import android.app.Activity;
import android.content.Intent;

import com.landaria.echatsdk.agentweb.AgentWeb;
import com.landaria.echatsdk.core.EChatConstants;
import com.landaria.echatsdk.core.utils.DialogHelper;
import com.landaria.echatsdk.core.utils.GsonUtils;
import com.landaria.echatsdk.core.utils.PermissionUtils;
import com.landaria.echatsdk.core.utils.ThreadUtils;
import com.landaria.echatsdk.core.utils.UtilsTransActivity;
import com.landaria.echatsdk.model.MapPoi;
import com.landaria.echatsdk.ui.map.MapActivity;

import java.util.HashMap;
import java.util.Map;

public class MapBridge extends JsCallHandler {

    public static final String MAP_METHOD = "map";

    public MapBridge(Activity activity, AgentWeb agentWeb) {
        super(activity, agentWeb);
    }

    @Override
    public int getBridgeType() {
        return 0;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Base handling runs first, whatever the request code.
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or unrelated results are ignored; only an OK result for the map request
        // carries a point.
        if (requestCode == EChatConstants.REQUEST_CODE_FROM_MAP_LOCATION
                && resultCode == Activity.RESULT_OK) {

            MapPoi poi = (MapPoi) data.getSerializableExtra("extra_map_poi");
            Map<String, Object> params = new HashMap<>();
            // The page receives {functionName: "location", value: poi} as JSON through
            // callEchatJs.
            params.put("functionName", "location");
            params.put("value", poi);
            // Posted to the UI thread because an Android WebView must be driven from that thread.
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    agentWeb.getJsAccessEntrace().quickCallJs("callEchatJs", GsonUtils.toJson(params));
                }
            });
        }
    }

    @Override
    public String handleCall(String token) {
        PermissionUtils.permission("STORAGE", "PHONE", "LOCATION")
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(UtilsTransActivity activity,
                                          PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                        DialogHelper.showRationaleDialog(shouldRequest, activity);
                    }
                })
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        // 打开位置选择页面
                        Intent intent = new Intent(getActivity(), MapActivity.class);
                        getActivity().startActivityForResult(intent, EChatConstants.REQUEST_CODE_FROM_MAP_LOCATION);
                    }

                    @Override
                    public void onDenied() {
                        DialogHelper.showOpenAppSettingDialog(getActivity());
                    }
                }).request();
        // Nothing is returned synchronously.
        return null;
    }
}
