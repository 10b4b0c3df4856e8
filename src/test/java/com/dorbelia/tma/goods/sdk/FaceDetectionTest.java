/*
 * Starts the face-detection SDK the way a caller page does and records each listener callback as a
 * line in reports. The tests compare the whole list as text, so both the order of the callbacks
 * and their count are checked. startFromABankPage must run first, because started() reads the next
 * activity the application was asked to start. Each test ends with release().
 */
package com.dorbelia.tma.goods.sdk;

import android.app.Activity;
import android.content.Intent;

import com.dorbelia.tma.goods.AppTest;
import com.dorbelia.tma.goods.R;
import com.pingan.pabrlib.FaceDetectActivity;
import com.pingan.pabrlib.FaceDetectListener;
import com.pingan.pabrlib.FaceDetection;
import com.pingan.pabrlib.FaceDetectionConfig;
import com.pingan.pabrlib.FaceDetectionParam;
import com.pingan.pabrlib.activity.FaceGuideActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A face detection started through FaceDetection.start (the bank's loan pages start it) runs
 * its guide and detection screens and reports to its listener; with no front camera here the
 * detection screen reports its failure.
 */
public class FaceDetectionTest extends AppTest {

    /**
     * Each listener callback appends one line. onEvent appends nothing, so events never change the
     * comparisons.
     */
    private final List<String> reports = new CopyOnWriteArrayList<>();

    @Test
    public void detectionReportsCameraAndFailureToItsListener() throws Exception {
        FaceDetection detection = startFromABankPage();
        // The guide screen is started first, before any detection screen.
        Activity guide = start(started(FaceGuideActivity.class));
        shot(guide, "sdk-face-guide");
        guide.findViewById(R.id.pabr_btn_start).performClick();
        idle();
        // Tapping start reports auth true and nothing else.
        assertEquals("[auth true]", reports.toString());

        Intent detect = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FaceDetectActivity.class.getName(), detect.getComponent().getClassName());
        Activity screen = start(detect);
        // Starting the detection screen appends the camera failure, code -20001, after auth, and
        // the screen finishes itself.
        assertEquals("[auth true, failed -20001 无法打开前置摄像头]", reports.toString());
        assertEquals(true, screen.isFinishing());
        detection.release();
    }

    /** The guide screen is made again (as after the app was in the background); back still ends the detection. */
    @Test
    public void backOnTheGuideMadeAgainTellsTheListener() throws Exception {
        FaceDetection detection = startFromABankPage();
        ActivityController<FaceGuideActivity> guide = Robolectric.buildActivity(FaceGuideActivity.class,
                started(FaceGuideActivity.class)).setup();
        guide.recreate();
        guide.get().onBackPressed();
        idle();
        // Back ends the detection with code -10004. No auth line appears, because start was never
        // tapped.
        assertEquals("[failed -10004 用户取消]", reports.toString());
        detection.release();
    }

    private FaceDetection startFromABankPage() {
        FaceDetectionConfig config = new FaceDetectionConfig();
        config.appId = "kyb-app";
        config.appKey = "kyb-key";
        FaceDetection detection = new FaceDetection(RuntimeEnvironment.getApplication(), config);
        // A bare activity is enough as the caller page for start.
        Activity bankPage = Robolectric.buildActivity(Activity.class).setup().get();

        // An empty FaceDetectionParam is used. Callbacks go to listener(), which writes into
        // reports.
        detection.start(bankPage, new FaceDetectionParam(), listener());
        idle();
        return detection;
    }

    /**
     * Takes the next started intent and fails unless it targets the expected class.
     */
    private static Intent started(Class<? extends Activity> expected) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private FaceDetectListener listener() {
        return new FaceDetectListener() {
            @Override
            public void onInitSuccess(String token, String requestId) {
                // Records only the token, so the request id never shows in reports.
                reports.add("init " + token);
            }

            @Override
            public void onInitFailed(String code, String msg) {
                reports.add("init failed " + code + " " + msg);
            }

            @Override
            public void onComplete(String imageDigest, String recognizedImage, int recognizedImageLength) {
                // Records only the image length, not the digest or the image.
                reports.add("complete " + recognizedImageLength);
            }

            @Override
            public void onFailed(String code, String message) {
                reports.add("failed " + code + " " + message);
            }

            @Override
            public void onEvent(String eventId, String eventName, Map<String, Object> params) {
            }

            @Override
            public void onAuth(boolean isAuth) {
                reports.add("auth " + isAuth);
            }
        };
    }
}
