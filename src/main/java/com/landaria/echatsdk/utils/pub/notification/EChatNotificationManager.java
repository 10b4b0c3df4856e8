package com.landaria.echatsdk.utils.pub.notification;

import android.support.v4.app.NotificationManagerCompat;
import android.util.SparseArray;

import com.landaria.echatsdk.core.utils.Utils;

/**
 * The chat notifications of one company; they carry the company id as notification id.
 */
public final class EChatNotificationManager {

    private static final SparseArray<EChatNotificationManager> INSTANCES = new SparseArray<>();
    private final int companyId;

    private EChatNotificationManager(int companyId) {
        this.companyId = companyId;
    }

    public static synchronized EChatNotificationManager getInstance(int companyId) {
        EChatNotificationManager manager = INSTANCES.get(companyId);
        if (manager == null) {
            manager = new EChatNotificationManager(companyId);
            INSTANCES.put(companyId, manager);
        }
        return manager;
    }

    /** Takes the company's chat notification away. */
    public void cancel() {
        NotificationManagerCompat.from(Utils.getApp()).cancel(companyId);
    }
}
