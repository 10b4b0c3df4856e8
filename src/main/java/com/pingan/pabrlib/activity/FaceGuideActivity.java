/*
 * Shows a FaceGuideFragment built from the launching intent and routes Back to that fragment's
 * onBackPress.
 */
package com.pingan.pabrlib.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.pingan.pabrlib.R;
import com.pingan.pabrlib.base.BaseFragmentActivity;
import com.pingan.pabrlib.fragment.FaceGuideFragment;

public class FaceGuideActivity extends BaseFragmentActivity {

    FaceGuideFragment faceGuideFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On a fresh start, super.onCreate has already built and stored the fragment; after
        // recreation the restored fragment is found instead, so the field is recovered here.
        if (faceGuideFragment == null && getCurrentFragment() instanceof FaceGuideFragment) {
            faceGuideFragment = (FaceGuideFragment) getCurrentFragment();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pabr_ac_face_guide;
    }

    @Override
    protected Fragment buildContentFragment() {
        try {
            faceGuideFragment = new FaceGuideFragment(getIntent());
        } catch (NoClassDefFoundError e) {
            // If the fragment's classes cannot load, the activity finishes, and the field keeps
            // whatever value it already had.
            finish();
        }
        return faceGuideFragment;
    }

    @Override
    public void onBackPressed() {
        if (faceGuideFragment != null) {
            faceGuideFragment.onBackPress();
        } else {
            super.onBackPressed();
        }
    }
}
