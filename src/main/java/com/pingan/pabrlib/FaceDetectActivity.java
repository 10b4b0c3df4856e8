/*
 * Hosts the face-detection screen by forwarding each lifecycle callback to a FaceDetectImp
 * delegate, which supplies the layout and does the work. If setting up the delegate fails with
 * NoClassDefFoundError, onCreate obtains the DetectionInitiator singleton, then makes a fresh
 * delegate and hands it the error through finish. Each later callback checks the delegate for
 * null, because building it may have failed.
 */
package com.pingan.pabrlib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.pingan.pabrlib.activity.ActivityLifeDelegate;
import com.pingan.pabrlib.activity.FaceDetectImp;

public class FaceDetectActivity extends Activity {

    private static final String TAG = FaceDetectActivity.class.getName();
    private ActivityLifeDelegate activityLifeDelegate;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            init(savedInstanceState);
        } catch (final NoClassDefFoundError e) {
            // Ensures Helper.install and FaceDetectionApplication.init have run before a second
            // delegate is built; if they already ran, the existing instance is simply returned.
            DetectionInitiator.getInstance(getApplication());
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activityLifeDelegate = new FaceDetectImp(FaceDetectActivity.this);
                    activityLifeDelegate.finish(e);
                }
            });
        }
    }

    private void init(Bundle savedInstanceState) {
        this.activityLifeDelegate = new FaceDetectImp(this);
        // The delegate's pre-layout hook runs before setContentView, and its onCreate runs only
        // afterwards, so that step sees the inflated layout.
        this.activityLifeDelegate.onPreSetContentView();

        setContentView(this.activityLifeDelegate.getContentLayout());

        this.activityLifeDelegate.onCreate(savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if(activityLifeDelegate != null){
            activityLifeDelegate.onNewIntent(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(activityLifeDelegate != null){
            activityLifeDelegate.onResume();
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the delegate alone decides what Back does; with no delegate,
        // Back is ignored.
        if(activityLifeDelegate != null){
            activityLifeDelegate.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(activityLifeDelegate != null){
            activityLifeDelegate.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.e(TAG, "onStop");
        if(activityLifeDelegate != null){
            activityLifeDelegate.onStop();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if(activityLifeDelegate != null){
            activityLifeDelegate.onRestart();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e(TAG, "onDestroy");
        if(activityLifeDelegate != null){
            activityLifeDelegate.onDestroy();
        }
    }

}
