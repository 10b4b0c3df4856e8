/*
 * The host activity forwards its lifecycle here. onCreate registers with EventBus and onDestroy
 * unregisters, and only the first onResume runs detect. Every exit goes through end, which reports
 * through FaceInitiator.onFailed and finishes only while ended is false.
 */
package com.pingan.pabrlib.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.Window;
import android.view.WindowManager;

import com.pingan.pabrlib.FaceInitiator;
import com.pingan.pabrlib.R;
import com.pingan.pabrlib.event.FinishFaceDetectEvent;
import com.pingan.pabrlib.eventbus.EventBus;

/**
 * The detection screen. It needs the front camera and the bank's native liveness engine; the
 * engine is not part of this build, so a detection that gets past the camera check ends with
 * the engine-unavailable failure. Every ending reports once to FaceInitiator and finishes.
 */
public class FaceDetectImp implements ActivityLifeDelegate {

    private final Activity activity;
    /**
     * Keeps detect to the first onResume, so coming back to the screen doesn't check again.
     */
    private boolean started;
    /**
     * Set by end and by the finish event; once true, later back presses or errors report nothing.
     */
    private boolean ended;

    public FaceDetectImp(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPreSetContentView() {
        // requestWindowFeature only works before setContentView, which is why this runs in
        // onPreSetContentView.
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public int getContentLayout() {
        return R.layout.pabr_ac_face_detect;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration lets FinishFaceDetectEvent reach onEvent, which EventBus finds by
        // reflection as a public onEvent method.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    public void onResume() {
        if (!started) {
            started = true;
            detect();
        }
    }

    @Override
    public void onBackPressed() {
        end("-10004", "用户取消");
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onRestart() {
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void finish(Throwable error) {
        // A null message is appended as the text "null".
        end("-10005", "人脸识别组件加载失败：" + error.getMessage());
    }

    /**
     * FaceDetection.finish closes the screen without a report.
     */
    public void onEvent(FinishFaceDetectEvent event) {
        // Marked ended first, so an end() that follows reports nothing.
        ended = true;
        activity.finish();
    }

    private void detect() {
        // Checks run in order and the first miss decides the code; e.g. with permission granted
        // and a front camera present the result is -20002.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            end("-10003", "无相机权限");
        } else if (!hasFrontCamera()) {
            end("-20001", "无法打开前置摄像头");
        } else {
            end("-20002", "人脸识别引擎不可用");
        }
    }

    private boolean hasFrontCamera() {
        CameraManager manager = (CameraManager) activity.getSystemService(Context.CAMERA_SERVICE);
        try {
            for (String id : manager.getCameraIdList()) {
                Integer facing = manager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
                if (facing != null && facing == CameraCharacteristics.LENS_FACING_FRONT) {
                    return true;
                }
            }
        } catch (CameraAccessException e) {
            // An access error counts as no front camera, giving -20001.
            return false;
        }
        return false;
    }

    private void end(String code, String message) {
        if (ended) {
            return;
        }
        ended = true;
        FaceInitiator.getInstance().onFailed(code, message);
        activity.finish();
    }
}
