package com.dorbelia.tma.goods.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Asks the user for runtime permissions on behalf of a screen.
 */
public class PermissionUtil {
    private Context mContext;

    /**
     * context must be an Activity for a request to be shown.
     */
    public PermissionUtil(Context context) {
        mContext = context;
    }

    /**
     * Asks for fine and coarse location unless both are already granted. The answer arrives in
     * the activity's onRequestPermissionsResult under requestCode. Returns true when both were
     * already granted and nothing was asked.
     */
    public boolean requestLocationPermission(int requestCode) {
        String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        boolean granted = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(mContext, permission) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (!granted && mContext instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) mContext, permissions, requestCode);
        }
        return granted;
    }
}
