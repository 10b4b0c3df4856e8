/*
 * Runs one PermissionUtils request, taken from the shared PermissionUtils.current. onCreate
 * decides whether to ask through the rationale listener first, and requestNow shows the system
 * dialog. onRequestPermissionsResult sorts each requested permission into granted, denied or
 * deniedForever, then done closes the activity and calls the request's finish. done clears
 * request, so whichever path ends the activity reports only once.
 */
package com.landaria.echatsdk.core.utils;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

/**
 * A see-through activity that shows the system permission dialog for the running
 * {@link PermissionUtils} request (first the rationale, when the request has one and the system
 * says to explain), then reports the answer and closes.
 */
public class UtilsTransActivity extends Activity {

    private static final int REQUEST_CODE = 0x3E1;
    private PermissionUtils request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        request = PermissionUtils.current;
        // The activity closes at once; when a request exists, onDestroy then counts every
        // permission it asked for as denied.
        if (request == null || Build.VERSION.SDK_INT < 23) {
            finish();
            return;
        }
        PermissionUtils.OnRationaleListener listener = request.getRationaleListener();
        boolean explain = false;
        for (String permission : request.toRequest) {
            // A single permission that needs an explanation is enough to show the rationale for
            // the whole request.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                explain = true;
                break;
            }
        }
        if (listener != null && explain) {
            listener.rationale(this, new PermissionUtils.OnRationaleListener.ShouldRequest() {
                @Override
                public void again(boolean again) {
                    if (again) {
                        requestNow();
                    } else {
                        request.denied.addAll(request.toRequest);
                        done();
                    }
                }
            });
        } else {
            requestNow();
        }
    }

    private void requestNow() {
        ActivityCompat.requestPermissions(this, request.toRequest.toArray(new String[0]), REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE || request == null) return;
        for (String permission : request.toRequest) {
            // Each permission is judged by its state now rather than by grantResults: one that is
            // not granted but can still be explained counts as denied, and one that is not granted
            // and cannot be explained counts as deniedForever.
            if (PermissionUtils.isGranted(permission)) {
                request.granted.add(permission);
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                request.denied.add(permission);
            } else {
                request.deniedForever.add(permission);
            }
        }
        done();
    }

    private void done() {
        PermissionUtils finished = request;
        // request is cleared before finish so that onDestroy does not report the same request a
        // second time.
        request = null;
        finish();
        if (finished != null) finished.finish();
    }

    @Override
    protected void onDestroy() {
        // closed before an answer came: what was asked counts as denied
        if (request != null && !isChangingConfigurations()) {
            request.denied.addAll(request.toRequest);
            done();
        }
        super.onDestroy();
    }
}
