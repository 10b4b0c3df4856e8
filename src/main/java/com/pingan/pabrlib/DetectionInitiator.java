/*
 * Holds one process-wide instance whose construction runs Helper.install and then
 * FaceDetectionApplication.init on the application, and then sets the static isUsed flag.
 * FaceDetection obtains it, passes its config through initialize to Global.init, and calls
 * release, which reaches FaceInitiator only after construction has happened.
 */
package com.pingan.pabrlib;

import android.app.Application;
import android.util.Log;

import com.secneo.pabr.Helper;

/**
 * 活体检测调起类
 */
public class DetectionInitiator {

    private static volatile DetectionInitiator detectionInitiator;
    private static final String TAG = DetectionInitiator.class.getName();

    /**
     * Set when construction finishes and never cleared, so it reports whether that setup has run
     * at any point in this process.
     */
    private static boolean isUsed = false;

    /**
     * Double-checked locking on the volatile field; only the call that creates the instance uses
     * the application argument, and later calls ignore it.
     */
    public static DetectionInitiator getInstance(Application application) {
        if (detectionInitiator == null) {
            synchronized (DetectionInitiator.class) {
                if (detectionInitiator == null) {
                    detectionInitiator = new DetectionInitiator(application);
                }
            }
        }
        return detectionInitiator;
    }

    private DetectionInitiator(Application application) {
        Log.w(TAG, "梆梆开始解固");
        Helper.install(application);
        Log.w(TAG, "梆梆解固了");
        FaceDetectionApplication.init(application);
        isUsed = true;
    }

    public void initialize(FaceDetectionConfig faceDetectionConfig) {
        Log.w(TAG, "initialize");
        Global.init(faceDetectionConfig.appId,
                faceDetectionConfig.appKey,
                faceDetectionConfig.systemId,
                faceDetectionConfig.deviceId,
                faceDetectionConfig.certificates,
                faceDetectionConfig.showHintDialog,
                faceDetectionConfig.env,
                faceDetectionConfig.enableLog,
                faceDetectionConfig.logVisual,
                faceDetectionConfig.showGlareVideo);
        Log.w(TAG, "initialized");
    }

    public static boolean isIsUsed() {
        return isUsed;
    }

    public void release() {
        if (isUsed) {
            FaceInitiator.getInstance().release();
        }
    }
}
