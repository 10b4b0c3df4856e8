package com.landaria.echatsdk.service;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.landaria.echatsdk.core.EChatConstants;

/**
 * Removes the core service's foreground notification on API 18 to 24: it takes the foreground with
 * the same notification id, then leaves it and stops, which takes that notification away while the
 * core service keeps running.
 */
public class EChatCancelService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Notification notification = new NotificationCompat.Builder(this, EChatConstants.DEFAULT_CHANNEL_ID)
                .setSmallIcon(getApplicationInfo().icon)
                .build();
        startForeground(EChatConstants.NF_FOREGROUD_ID, notification);
        stopForeground(true);
        stopSelf();
        return START_NOT_STICKY;
    }
}
