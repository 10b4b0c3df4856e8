// Stand-in for the national freight platform location-reporting SDK (com.hdgq.locationlib.LocationOpenApi),
// which no registry here serves. The platform can't be reached from here: every send answers
// through onFailure (code "-1"), on the main thread, with the waybills it was given; nothing is
// reported as sent.
package com.hdgq.locationlib;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnSendResultListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LocationOpenApi {
    public static final String CODE_NOT_REACHABLE = "-1";

    public static void init(Application application) {
    }

    public static void send(Context context, String vehicleNumber, String driverName, String remark,
                            ShippingNoteInfo[] shippingNoteInfos, final OnSendResultListener listener) {
        if (listener == null) {
            return;
        }
        final List<ShippingNoteInfo> notes = shippingNoteInfos == null
                ? new ArrayList<ShippingNoteInfo>() : new ArrayList<>(Arrays.asList(shippingNoteInfos));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onFailure(CODE_NOT_REACHABLE, "the national freight platform can't be reached here", notes);
            }
        });
    }
}
