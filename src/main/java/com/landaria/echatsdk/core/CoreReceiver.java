/*
 * Handles broadcasts for the core. It logs the receiving package, then acts on two actions: a
 * CORE_MESSAGE applies one key-value update to the EChatCore singleton, and a LOG_MESSAGE prints
 * the carried text to logcat at the carried priority. Any other action produces only the first log
 * line.
 */
package com.landaria.echatsdk.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.landaria.echatsdk.core.utils.LogUtils;
import com.landaria.echatsdk.sdk.pro.StringBuilderUtil;

/**
 * core receiver
 */
public class CoreReceiver extends BroadcastReceiver {

    public static final String LOG_TAG = EChatConstants.LOG_CORE;

    @Override
    public void onReceive(Context context, Intent intent) {

        String action = intent.getAction();
        LogUtils.iTag(LOG_TAG, StringBuilderUtil.newStringBuilder(" current packageName：")
                .append(context.getPackageName()).toString());
        if (EChatConstants.SDKLocalMessageAction.CORE_MESSAGE.equals(action)) {
            Bundle bundle = intent.getExtras();
            String key = bundle.getString(EChatConstants.EXTRA_UPDATE_KEY);
            Object value = bundle.get(EChatConstants.EXTRA_UPDATE_VALUE);

            Log.i(LOG_TAG, String.format("Receive data update: %s - %s", key, value));
            // instanceof already excludes null. An Integer 7 sent as the platform id fails the
            // test and is dropped; only a Long such as 7L is applied.
            if (EChatConstants.KV_PLATFORM_ID.equals(key) && value != null && value instanceof Long) {
                EChatCore.getInstance().setPlatformCompanyId((Long) value);
            }
            if (EChatConstants.KV_COMPANY_TYPE.equals(key) && value != null && value instanceof Integer) {
                EChatCore.getInstance().setCompanyType((int)value);
            }
        } else if (EChatConstants.SDKLocalMessageAction.LOG_MESSAGE.equals(action)) {
            // Log.INFO is used when the extra is absent; the value goes to Log.println as its
            // priority.
            int type = intent.getIntExtra(EChatConstants.EXTRA_LOG_TYPE, Log.INFO);
            String tag = intent.getStringExtra(EChatConstants.EXTRA_LOG_TAG);
            String content = intent.getStringExtra(EChatConstants.EXTRA_LOG_CONTENT);
            Log.println(type, LOG_TAG, content);
        }
    }
}
