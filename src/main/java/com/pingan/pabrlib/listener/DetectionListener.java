package com.pingan.pabrlib.listener;

import java.util.Map;

/**
 * What the detection screens report to FaceInitiator; FaceDetection forwards it to the caller's
 * FaceDetectListener.
 */
public interface DetectionListener {

    void onInitSuccess(String token, String requestId);

    void onInitFailed(String code, String msg);

    void onComplete(String imageDigest, String recognizedImage, int recognizedImageLength);

    void onFailed(String code, String message);

    void onEvent(String eventId, String eventName, Map<String, Object> params);

    /**
     * isAuth: whether the user granted the camera
     */
    void onAuth(boolean isAuth);
}
