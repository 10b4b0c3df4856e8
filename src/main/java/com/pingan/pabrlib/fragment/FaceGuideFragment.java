/*
 * Shows the guide before face detection and lets the user move on to FaceDetectActivity only once
 * the camera permission is held. A tap on start checks the permission. If it is already granted,
 * the fragment reports onAuth(true) and opens detection. Otherwise it asks the system, and
 * onRequestPermissionsResult reports the answer, then either opens detection or reports a failure
 * and finishes the host. The fragment listens on EventBus from onCreate to onDestroy, so a
 * FinishFaceDetectEvent also closes the screen.
 */
package com.pingan.pabrlib.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pingan.pabrlib.FaceDetectActivity;
import com.pingan.pabrlib.FaceInitiator;
import com.pingan.pabrlib.R;
import com.pingan.pabrlib.event.FinishFaceDetectEvent;
import com.pingan.pabrlib.eventbus.EventBus;

/**
 * Guide before detection: tips and a start button. Start asks for the camera, reports the answer
 * through onAuth and opens the detection screen with the same extras; a refusal or the back key
 * ends the detection with a failure.
 */
public class FaceGuideFragment extends Fragment {

    /**
     * Ties the requestPermissions call to its answer; onRequestPermissionsResult ignores every
     * other request code.
     */
    private static final int REQUEST_CAMERA = 1001;

    /**
     * Source of the extras passed on to detection; it stays null after the no-argument constructor
     * until onCreate falls back to the host's intent.
     */
    private Intent intent;

    public FaceGuideFragment() {
    }

    public FaceGuideFragment(Intent intent) {
        this.intent = intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (intent == null) {
            intent = getActivity().getIntent();
        }
        // Paired with the unregister in onDestroy, so the bus drops the fragment when it goes
        // away.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pabr_fragment_face_guide, container, false);
        view.findViewById(R.id.pabr_btn_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With the permission already held, no system dialog is shown and detection opens
                // at once.
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    FaceInitiator.getInstance().onAuth(true);
                    openDetect();
                } else {
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
                }
            }
        });
        return view;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CAMERA) {
            return;
        }
        // An empty grantResults, as when the request is interrupted, counts as a refusal.
        boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        FaceInitiator.getInstance().onAuth(granted);
        if (granted) {
            openDetect();
        } else {
            // The failure is reported before finish, so the listener hears it while the activity
            // still exists.
            FaceInitiator.getInstance().onFailed("-10003", "无相机权限");
            getActivity().finish();
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void onBackPress() {
        FaceInitiator.getInstance().onFailed("-10004", "用户取消");
        getActivity().finish();
    }

    /**
     * FaceDetection.finish closes the guide without a report.
     */
    public void onEvent(FinishFaceDetectEvent event) {
        // The event can arrive after the fragment is detached, when getActivity() returns null.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    private void openDetect() {
        Intent detect = new Intent(getActivity(), FaceDetectActivity.class);
        detect.putExtras(intent);
        startActivity(detect);
        // Finishing the guide here means the back key on the detection screen does not return to
        // it.
        getActivity().finish();
    }
}
