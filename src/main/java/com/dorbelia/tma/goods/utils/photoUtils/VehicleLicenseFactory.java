/*
 * Handles the vehicle-license scan. show opens PictureManager's popup in VEHICLE_LICENSE mode, and
 * onActivityResult turns a REQUEST_VEHICLE_LICENSE result into the scan SDK's ResultData.
 */
package com.dorbelia.tma.goods.utils.photoUtils;

import android.app.Activity;
import android.content.Intent;

import com.intsig.vlcardscansdk.ResultData;

public class VehicleLicenseFactory implements TakePicPopWindowControl {
    @Override
    public void show(Activity mActivity, int ResId) {
        PictureManager pictureManager = new PictureManager();
        pictureManager.showPopWindow(mActivity, true, PictureManager.TakePhotoType.VEHICLE_LICENSE, ResId);
    }

    @Override
    public ResultData onActivityResult(int requestCode, int resultCode, Intent myData) {
        if (requestCode != PictureManager.REQUEST_VEHICLE_LICENSE) return null;

        // A fresh PictureManager handles the result, not the one created in show.
        PictureManager pictureManager = new PictureManager();
        Object object = pictureManager.onActivityResult(requestCode, resultCode, myData);
        if (object != null) {
            return (ResultData) object;
        }
        return null;
    }
}
