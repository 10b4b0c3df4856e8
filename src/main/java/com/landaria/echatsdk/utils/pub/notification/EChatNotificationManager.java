/*
 * One manager per company id lives in a static map. Each manager uses that id both as notification
 * id and as PendingIntent request code. So a company's new message replaces its previous
 * notification, and each company keeps its own tap intent; cancel removes by the same id.
 */
package com.landaria.echatsdk.utils.pub.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.text.TextUtils;
import android.util.SparseArray;

import com.landaria.echatsdk.R;
import com.landaria.echatsdk.core.EChatConstants;
import com.landaria.echatsdk.core.utils.Utils;
import com.landaria.echatsdk.ui.notificationGoto.NotificationGotoActivity;

/**
 * The chat notifications of one company; they carry the company id as notification id.
 */
public final class EChatNotificationManager {

    /**
     * Entries are only added, so a company's manager stays for the life of the process.
     */
    private static final SparseArray<EChatNotificationManager> INSTANCES = new SparseArray<>();
    private final int companyId;

    private EChatNotificationManager(int companyId) {
        this.companyId = companyId;
    }

    /**
     * Synchronized so two threads asking for the same company share one instance.
     */
    public static synchronized EChatNotificationManager getInstance(int companyId) {
        EChatNotificationManager manager = INSTANCES.get(companyId);
        if (manager == null) {
            manager = new EChatNotificationManager(companyId);
            INSTANCES.put(companyId, manager);
        }
        return manager;
    }

    /**
     * Shows the company's chat notification for a new message, replacing the previous one. The
     * title is the chat's title (or the company's name), the text the message preview (or a plain
     * "new message"); a tap opens the chat through NotificationGotoActivity.
     */
    public void notifyNewMessage(String title, String preview) {
        Context context = Utils.getApp();
        String channel = EChatConstants.DEFAULT_CHANNEL_ID;
        // From API 26 a notification needs its channel, so it is created, or updated if it exists,
        // on every call.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (nm != null) {
                nm.createNotificationChannel(new NotificationChannel(channel,
                        EChatConstants.DEFAULT_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT));
            }
        }
        Intent intent = new Intent(context, NotificationGotoActivity.class)
                .putExtra("activity_extra_companyid", (long) companyId)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_UPDATE_CURRENT refreshes the extras of an existing PendingIntent; FLAG_IMMUTABLE
        // exists from API 23 on, and Android 12 and later require a mutability flag.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channel)
                .setSmallIcon(context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon : android.R.drawable.sym_action_chat)
                .setContentTitle(TextUtils.isEmpty(title) ? context.getString(R.string.echat_company, String.valueOf(companyId)) : title)
                .setContentText(TextUtils.isEmpty(preview) ? context.getString(R.string.echat_notification_new_message) : preview)
                .setContentIntent(PendingIntent.getActivity(context, companyId, intent, flags))
                .setAutoCancel(true)
                .setDefaults(NotificationCompat.DEFAULT_ALL);
        NotificationManagerCompat.from(context).notify(companyId, builder.build());
    }

    /** Takes the company's chat notification away. */
    public void cancel() {
        NotificationManagerCompat.from(Utils.getApp()).cancel(companyId);
    }
}
