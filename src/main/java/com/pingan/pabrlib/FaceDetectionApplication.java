package com.pingan.pabrlib;

import android.app.Application;

/**
 * Keeps the host application once DetectionInitiator has set the SDK up.
 */
public class FaceDetectionApplication {

    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    static boolean isInitialized() {
        return application != null;
    }
}
