/*
 * Base receiver that routes two SDK broadcast actions to abstract callbacks implemented by
 * subclasses. A new-message action passes its parcelled SDKMessage. An unread-change action passes
 * the count change, company id and time. The package name is logged for every broadcast, and other
 * actions are then dropped.
 */
package com.landaria.echatsdk.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.landaria.echatsdk.core.model.SDKMessage;
import com.landaria.echatsdk.core.utils.LogUtils;
import com.landaria.echatsdk.sdk.pro.StringBuilderUtil;

/**
 * 接收本地新消息与未读数变化广播的抽象类
 */
public abstract class EChatLocalMessageReceiver extends BroadcastReceiver {

    public static final String TAG = "EChat";
    @Override
    public void onReceive(Context context, Intent intent) {

        String action = intent.getAction();
        LogUtils.iTag(TAG, StringBuilderUtil.newStringBuilder(" current packageName："
                ).append(context.getPackageName()).toString());

        if ("com.landaria.echatsdk.action.SDK_LOCAL_MSG_NEW_MSG".equals(action)){
            // Null if the intent carries no such extra; subclasses receive it as is.
            SDKMessage message = intent.getParcelableExtra("extra_new_message");
            //将对应信息传递出去
            receiveNewMsg(context, message);
        }else if ("com.landaria.echatsdk.action.SDK_UNREAD_CHANGE".equals(action)){
            // Missing extras default to a change of 0, a company id of 0, and the current time as
            // the unread time.
            int change = intent.getIntExtra("extra_unread_change", 0);
            int companyId = intent.getIntExtra("extra_companyid", 0);
            long unReadTime = intent.getLongExtra("extra_unread_time", System.currentTimeMillis());
            //传递未读消息变化
            unreadCountChange(context, change, companyId, unReadTime);
        }

    }

    /**
     * 收到新消息
     */
    public abstract void receiveNewMsg(Context context, SDKMessage message);

    /**
     * 未读消息数变化
     */
    public abstract void unreadCountChange(Context context, int unReadChange, int companyId, long unReadTime);

}
