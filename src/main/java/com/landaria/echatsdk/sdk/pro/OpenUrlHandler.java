/*
 * Handles the page's request to open a link. handleCall reads url, openType, registerBridge and
 * isCanOtherHandle from JSON and sends tel: and mailto: links to system intents. It may let an
 * app-supplied open-url loader take the link. Otherwise it opens the link in one of three in-SDK
 * browser screens chosen by openType.
 */
package com.landaria.echatsdk.sdk.pro;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.landaria.echatsdk.R;
import com.landaria.echatsdk.agentweb.AgentWeb;
import com.landaria.echatsdk.core.EChatSDK;
import com.landaria.echatsdk.core.utils.JsonUtils;
import com.landaria.echatsdk.core.utils.LogUtils;
import com.landaria.echatsdk.ui.browser.half.WebViewBottomDialogActivity;
import com.landaria.echatsdk.ui.browser.normal.BrowserActivity;

import org.json.JSONObject;

public class OpenUrlHandler extends JsCallHandler {

    public static final String FUNCTION_NAME = "openUrl";

    public OpenUrlHandler(Activity activity, AgentWeb agentWeb) {
        super(activity, agentWeb);
    }

    @Override
    public String handleCall(String params) {
        if (DebugConfig.isControlDebug()) {
            LogUtils.iTag("EChat_Handle",
                StringUtil2.concat("[DEBUG] OpenUrl: ", params));
        }
        if (TextUtils.isEmpty(params)) {
            return null;
        }
        JSONObject paramJsonObject = JsonUtils.fromJson(params);
        String url = paramJsonObject.optString("url");
        String openType = paramJsonObject.optString("openType");
        // Both flags default to 0 when absent, so the custom loader is skipped unless
        // isCanOtherHandle is exactly 1.
        int registerBridge = paramJsonObject.optInt("registerBridge", 0);
        int isCanOtherHandle = paramJsonObject.optInt("isCanOtherHandle", 0);
        if (TextUtils.isEmpty(url)) {
            return null;
        } else {

            if (url.startsWith("tel:")) {
                // Every tel: occurrence is removed and callPhone adds one back, so tel:123 becomes
                // 123 and then tel:123 again.
                url = url.replaceAll("tel:", "");
                callPhone(url);
                return null;
            }

            if (url.startsWith("mailto:")) {
                sendMail(url);
                return null;
            }
            boolean doInStandardMode = true;
            // A true result from the loader means it handled the link and nothing else happens;
            // false, or an exception it throws, falls through to the built-in handling.
            if (isCanOtherHandle == 1 && EChatSDK.getInstance().getOpenUrlLoader() != null) {
                try {
                    doInStandardMode =
                        !EChatSDK.getInstance().getOpenUrlLoader().openUrl(getActivity(), url);
                } catch (Exception e) {
                    LogUtils.eTag("EChat_Handle", e);
                }
            }
            if (!doInStandardMode) {
                return null;
            }
            // companyId stays 0 when the host activity does not implement ChatStats.
            long companyId = 0;
            if (getActivity() instanceof ChatStats) {
                companyId = ((ChatStats) getActivity()).getCompanyId();
            }
            // coverChat opens BrowserActivity, default calls EChatUtils2.openUrl with the primary
            // and primary-dark colors, and half opens WebViewBottomDialogActivity; any other
            // openType opens nothing.
            if ("coverChat".equals(openType)) {
                BrowserActivity.start(getActivity(), url, registerBridge, companyId);
            } else if ("default".equals(openType)) {
                EChatUtils2.openUrl(getActivity(), url,
                    ContextCompat.getColor(getActivity(), R.color.echatColorPrimary),
                    ContextCompat.getColor(getActivity(), R.color.echatColorPrimaryDark),
                    registerBridge, companyId);
            } else if ("half".equals(openType)) {
                WebViewBottomDialogActivity
                    .start(getActivity(), url, registerBridge, companyId);
            }
        }
        return null;
    }

    /**
     * 打电话
     * 跳转ACTION_VIEW
     *
     * @param phoneNumber 号码
     */
    public final void callPhone(final String phoneNumber) {
        // Any failure to start the activity, such as no app handling the intent, is logged and
        // swallowed.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("tel:" + phoneNumber));
            getActivity().startActivity(intent);
        } catch (Exception e) {
            LogUtils.eTag("EChat_Handle", e);
        }
    }

    /**
     * 发邮件
     * 跳转ACTION_SENDTO面板
     *
     * @param mail 邮箱
     */
    public final void sendMail(final String mail) {
        // The whole mailto: URI, including any query part, is passed as the intent data.
        try {
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse(mail));
            getActivity().startActivity(intent);
        } catch (Exception e) {
            LogUtils.eTag("EChat_Handle", e);
        }
    }

    @Override
    public int getBridgeType() {
        return 0;
    }
}
