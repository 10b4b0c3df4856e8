/*
 * Wraps the customer-service chat SDK. loginAndopen builds a metadata map from stored login values
 * and the given user info, encodes it, logs in under the stored LOGIN_NAME, and opens the chat
 * from the login callback. logout uses the same LOGIN_NAME key, so it must run before that key is
 * cleared; otherwise an empty id is passed.
 */
package com.belrovio.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.belrovio.constant.SPConstant;
import com.landaria.echatsdk.core.EChatSDK;
import com.landaria.echatsdk.core.ICore;
import com.landaria.echatsdk.utils.EChatUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 客服功能
 */

public class MyEchatUtils {
    //注销账号
    public static void logout() {
        // Logs out the id currently stored under LOGIN_NAME.
        EChatSDK.getInstance().userLogout((String) SPUtils.get(SPConstant.LOGIN_NAME, ""), new ICore.StatusCallback() {
            // The logout result is ignored.
            @Override
            public void onStatus(boolean flag, String msg) {
            }
        });
    }
    //登录
    public static void loginAndopen(Context context, EchatUserInfoBean echatUserInfoBean) {

        // uid comes from storage, and name, phone and memo come from the bean. vip and category
        // are fixed for every user.
        Map<String, Object> metaData = new HashMap<>();
        metaData.put("uid", SPUtils.get(SPConstant.LOGIN_ID, ""));
        metaData.put("name", echatUserInfoBean.getName());
        metaData.put("phone", echatUserInfoBean.getPhone());
        // qq is added only when it is non-empty, so the key is left out rather than sent blank.
        if (!TextUtils.isEmpty(echatUserInfoBean.getQq())) {
            metaData.put("qq", echatUserInfoBean.getQq());
        }
        metaData.put("vip", 1);
        metaData.put("category", "司机");
        metaData.put("memo", echatUserInfoBean.getMemo());
        // Encodes the map with the metadata key and public key before login, so the login call
        // only sees the encoded string.
        String metaDataString = EChatUtils.create2MetaData(metaData, "YOUR_ECHAT_METADATA_KEY", "YOUR_ECHAT_PUBLIC_KEY");

        EChatSDK.getInstance().userLogin((String) SPUtils.get(SPConstant.LOGIN_NAME, ""), metaDataString, new ICore.StatusCallback() {
            @Override
            public void onStatus(boolean flag, String msg) {
                Log.e("客服", "flag:" + flag + "msg:" + msg);
                // Opens the chat in every callback, whether flag reports success or failure.
                openEchat(context);

            }
        });

    }
    private static void openEchat(Context context) {
        EChatSDK.getInstance().openChat(context, companyId, null, null);
    }

    /**
     * Also passed to EChatSDK.init in InitSDKUtils; both uses must hold the same id.
     */
    public static final long companyId = 531451L;

}
