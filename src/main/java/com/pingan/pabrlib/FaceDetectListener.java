/*
 * Pairs setup success and failure with completion and failure of the check, plus event reports and
 * the authorization flag.
 */
package com.pingan.pabrlib;

import java.util.Map;

/**
 * 活体检测结果回调（FaceDetection.start 的调用方实现）
 */
public interface FaceDetectListener {

    void onInitSuccess(String token, String requestId);

    void onInitFailed(String code, String msg);

    void onComplete(String imageDigest, String recognizedImage, int recognizedImageLength);

    void onFailed(String code, String message);

    void onEvent(String eventId, String eventName, Map<String, Object> params);

    void onAuth(boolean isAuth);
}
