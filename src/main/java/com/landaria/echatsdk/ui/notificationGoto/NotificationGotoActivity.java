/*
 * Opens a chat for the company id carried in the launching intent, then finishes at once without
 * showing any layout. The id is read as a long, with a retry as an int when that read gives zero.
 * A zero result shows a toast and finishes. Otherwise that company's notification is cancelled
 * before the chat opens.
 */
package com.landaria.echatsdk.ui.notificationGoto;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.landaria.echatsdk.R;
import com.landaria.echatsdk.core.EChatCore;
import com.landaria.echatsdk.core.base.BaseActivity;
import com.landaria.echatsdk.core.utils.ToastUtils;
import com.landaria.echatsdk.utils.pub.notification.EChatNotificationManager;

public class NotificationGotoActivity extends BaseActivity {

    @Override
    public int bindLayout() {
        return 0;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
    }

    @Override
    public void doBusiness() {
    }

    @Override
    public void initData(Bundle extras) {
    }

    @Override
    public void onDebouncingClick(View view) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            // getLong returns 0 when the key is missing or holds an int, so the int form is tried
            // next; e.g. an int extra 42 gives getLong 0, then getInt 42.
            Long companyId = bundle.getLong("activity_extra_companyid") == 0 ? bundle.getInt("activity_extra_companyid") : bundle.getLong("activity_extra_companyid");
            if (companyId == 0) {
                ToastUtils.showLong(R.string.echat_open_chat_from_notification);
                finish();
                return;
            }
            EChatNotificationManager.getInstance(companyId.intValue()).cancel();
            EChatCore.getInstance().openChat(this, companyId,null,null);
        }
        finish();
    }
}
