/*
 * Public entry point for a face-detection run, gated on API 21 or later. The constructor sets up
 * DetectionInitiator with the config. start posts work to the main thread, where it installs a
 * listener on the FaceInitiator singleton that forwards each callback to the caller's
 * FaceDetectListener, then launches detection with a JSON parameter string. An isDetecting flag
 * blocks overlapping runs until a failure, completion or release clears it. finish broadcasts a
 * FinishFaceDetectEvent on the EventBus once setup has happened.
 */
package com.pingan.pabrlib;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.google.gson.Gson;
import com.pingan.pabrlib.event.FinishFaceDetectEvent;
import com.pingan.pabrlib.eventbus.EventBus;
import com.pingan.pabrlib.listener.DetectionListener;

import java.util.Map;

/**
 * 活体检测
 */
public class FaceDetection {

    private Application context;
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * True from a start until onInitFailed, onComplete, onFailed or release; onInitSuccess,
     * onEvent and onAuth leave it set.
     */
    private boolean isDetecting = false;

    public FaceDetection(Application appContext, FaceDetectionConfig faceDetectionConfig) {
        // Below API 21 DetectionInitiator is never created here, and start then reports failure
        // instead of running.
        if (enable()) {
            DetectionInitiator.getInstance(appContext).initialize(faceDetectionConfig);
        }
        this.context = appContext;
    }

    /**
     * 开始检测
     */
    public void start(Activity activity, FaceDetectionParam param, FaceDetectListener faceDetectListener) {
        Gson gson = new Gson();
        // The param object is serialized with Gson, so its field names become the JSON keys that
        // the string overload passes on.
        String json = gson.toJson(param);
        start(activity, json, faceDetectListener);
    }

    /**
     * 开始检测
     */
    public void start(final Activity activity, final String jsonParam, final FaceDetectListener faceDetectListener) {
        // Posting to the main looper means the isDetecting check and the toast run on the UI
        // thread, in the order the calls were made.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (enable()) {
                    // A second start while a run is active only shows a toast; the caller's
                    // listener gets no callback for it.
                    if (isDetecting) {
                        Toast.makeText(context, "请勿频繁点击", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    isDetecting = true;
                    // The singleton holds one listener, so each start replaces the previous one.
                    FaceInitiator.getInstance().setDetectionListener(new DetectionListener() {
                        @Override
                        public void onInitSuccess(String token, String requestId) {
                            if (faceDetectListener != null) {
                                faceDetectListener.onInitSuccess(token, requestId);
                            }
                        }

                        @Override
                        public void onInitFailed(String code, String msg) {
                            isDetecting = false;
                            if (faceDetectListener != null) {
                                faceDetectListener.onInitFailed(code, msg);
                            }
                        }

                        @Override
                        public void onComplete(String imageDigest, String recognizedImage, int recognizedImageLength) {
                            isDetecting = false;
                            if (faceDetectListener != null) {
                                // If either the digest or the image is null, both are reported as
                                // null with length 0, so the caller gets a consistent empty
                                // result.
                                if (imageDigest != null && recognizedImage != null) {
                                    faceDetectListener.onComplete(imageDigest, recognizedImage, recognizedImageLength);
                                } else {
                                    faceDetectListener.onComplete(null, null, 0);
                                }
                            }
                        }

                        @Override
                        public void onFailed(String code, String message) {
                            isDetecting = false;
                            if (faceDetectListener != null) {
                                faceDetectListener.onFailed(code, message);
                            }
                        }

                        @Override
                        public void onEvent(String eventId, String eventName, Map<String, Object> params) {
                            if (faceDetectListener != null) {
                                faceDetectListener.onEvent(eventId, eventName, params);
                            }
                        }

                        @Override
                        public void onAuth(boolean isAuth) {
                            if (faceDetectListener != null) {
                                faceDetectListener.onAuth(isAuth);
                            }
                        }
                    });
                    FaceInitiator.getInstance().start(activity, jsonParam);
                } else {
                    // Reports init failure with code -10009 instead of starting, so a non-null
                    // listener still hears back on old systems.
                    isDetecting = false;
                    if (faceDetectListener != null) {
                        faceDetectListener.onInitFailed("-10009", "您当前手机系统版本不支持人脸识别，请更新系统5.0以上方可使用");
                    }
                }
            }
        });
    }


    /**
     * 释放资源
     */
    public void release() {
        isDetecting = false;
        if (enable()) {
            DetectionInitiator.getInstance(context).release();
        }
    }

    /**
     * 判断手机SDK版本是否支持人脸检测的功能
     */
    private boolean enable() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * 版本号
     */
    public static String getSdkVersion() {
        return "3.20.0";
    }

    public static void finish() {
        // Nothing is posted until DetectionInitiator has been constructed in this process, so an
        // early call to finish does nothing.
        if (DetectionInitiator.isIsUsed()) {
            EventBus.getDefault().post(new FinishFaceDetectEvent());
        }
    }
}
