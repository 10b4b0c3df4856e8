/*
 * A caller first sets a DetectionListener. start checks that FaceDetectionApplication and Global
 * were both initialized, parses the JSON, keeps the param and opens FaceGuideActivity. The screens
 * later report back through onAuth and onFailed. Problems before a screen opens go to onInitFailed
 * instead, and release drops the listener and resets the param.
 */
package com.pingan.pabrlib;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pingan.pabrlib.activity.FaceGuideActivity;
import com.pingan.pabrlib.listener.DetectionListener;

/**
 * Starts one detection (guide screen, then detection screen) and passes what the screens report
 * to the current DetectionListener.
 */
public class FaceInitiator {

    /* The JSON FaceDetectionParam handed from screen to screen */
    public static final String EXTRA_PARAM = "pabr_face_param";

    private static final FaceInitiator INSTANCE = new FaceInitiator();

    private DetectionListener detectionListener;
    /**
     * Never null: start only stores a parsed param, and release puts a fresh default back.
     */
    private FaceDetectionParam faceParam = new FaceDetectionParam();

    public static FaceInitiator getInstance() {
        return INSTANCE;
    }

    public void setDetectionListener(DetectionListener detectionListener) {
        this.detectionListener = detectionListener;
    }

    /**
     * The param of the current detection; a default one when none has started.
     */
    public FaceDetectionParam getFaceParam() {
        return faceParam;
    }

    public void start(Activity activity, String jsonParam) {
        if (!FaceDetectionApplication.isInitialized() || !Global.isInitialized()) {
            if (detectionListener != null) {
                detectionListener.onInitFailed("-10001", "人脸识别未初始化");
            }
            return;
        }
        FaceDetectionParam param;
        try {
            // Gson returns null for null or empty input, so those and malformed JSON all end in
            // -10002.
            param = new Gson().fromJson(jsonParam, FaceDetectionParam.class);
        } catch (JsonSyntaxException e) {
            param = null;
        }
        if (param == null) {
            if (detectionListener != null) {
                detectionListener.onInitFailed("-10002", "检测参数错误");
            }
            return;
        }
        faceParam = param;
        Intent intent = new Intent(activity, FaceGuideActivity.class);
        // The raw JSON, not the parsed object, travels to the next screen.
        intent.putExtra(EXTRA_PARAM, jsonParam);
        activity.startActivity(intent);
    }

    public void onAuth(boolean isAuth) {
        // Reports are dropped when no listener is set.
        if (detectionListener != null) {
            detectionListener.onAuth(isAuth);
        }
    }

    public void onFailed(String code, String message) {
        if (detectionListener != null) {
            detectionListener.onFailed(code, message);
        }
    }

    public void release() {
        detectionListener = null;
        faceParam = new FaceDetectionParam();
    }
}
