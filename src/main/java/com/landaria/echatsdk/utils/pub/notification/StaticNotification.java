/*
 * The constructor builds the notification once. show hands it to startForeground, and cancel calls
 * stopForeground(true), which also removes it, so one instance can be shown and cancelled again.
 */
package com.landaria.echatsdk.utils.pub.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.landaria.echatsdk.R;
import com.landaria.echatsdk.core.EChatConstants;

/**
 * The standing notification that keeps the chat service in the foreground; a tap opens the app.
 */
public class StaticNotification {

    /**
     * One fixed id for every instance; startForeground needs a non-zero id.
     */
    private static final int ID = 0x5EC1;
    private static final String SERVICE_CHANNEL_ID = "echat_service_channel";
    private final Notification notification;

    public StaticNotification(Context context) {
        String channel = SERVICE_CHANNEL_ID;
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (nm != null) {
                // IMPORTANCE_LOW keeps the standing notification silent.
                nm.createNotificationChannel(new NotificationChannel(channel,
                        context.getString(R.string.echat_utils_service_running), NotificationManager.IMPORTANCE_LOW));
            }
        }
        // Null when the app has no launcher activity; the notification then has no tap action.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Ongoing, so the user can't swipe it away while the service is in the foreground.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channel)
                .setSmallIcon(context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon : android.R.drawable.sym_action_chat)
                .setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
                .setContentText(context.getString(R.string.echat_utils_service_running))
                .setOngoing(true)
                .setPriority(NotificationCompat.PRIORITY_LOW);
        if (launch != null) {
            builder.setContentIntent(PendingIntent.getActivity(context, ID, launch,
                    Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0));
        }
        notification = builder.build();
    }

    public void show(Service service) {
        service.startForeground(ID, notification);
    }

    public void cancel(Service service) {
        // true also removes the notification; the service keeps running, only out of the
        // foreground.
        service.stopForeground(true);
    }
}
