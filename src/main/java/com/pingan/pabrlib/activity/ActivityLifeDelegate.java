package com.pingan.pabrlib.activity;

import android.content.Intent;
import android.os.Bundle;

/**
 * Does the work of an activity that hands it each lifecycle callback (FaceDetectActivity).
 */
public interface ActivityLifeDelegate {

    /**
     * Called before setContentView, for window settings.
     */
    void onPreSetContentView();

    int getContentLayout();

    void onCreate(Bundle savedInstanceState);

    void onNewIntent(Intent intent);

    void onResume();

    void onBackPressed();

    void onPause();

    void onStop();

    void onRestart();

    void onDestroy();

    /**
     * Ends the screen because it could not be set up; the error is reported as a failure.
     */
    void finish(Throwable error);
}
