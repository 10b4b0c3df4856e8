/*
 * Opens PictureManager's popup in TAKE_PHOTOS_WITH_MOBILE_PHONE mode and returns the picked
 * result, cast to String, from the activity result. The same PictureManager instance serves both
 * show and onActivityResult. The class also holds an ImageView that callers set and read through
 * setView and getView.
 */
package com.dorbelia.tma.goods.utils.photoUtils;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

public class VehicleEmissionFactory implements TakePicPopWindowControl {
    /**
     * Shared by show and onActivityResult; onActivityResult re-creates it only if it is null.
     */
    private PictureManager pictureManager = new PictureManager();

    /**
     * Stored for callers; this class only sets it and returns it.
     */
    private ImageView view;

    public ImageView getView() {
        return view;
    }

    @Override
    public void show(Activity mActivity, int ResId) {
        pictureManager.showPopWindow(mActivity, false, PictureManager.TakePhotoType.TAKE_PHOTOS_WITH_MOBILE_PHONE, ResId);
    }

    public void setView(ImageView view) {
        this.view = view;
    }

    @Override
    public String onActivityResult(int requestCode, int resultCode, Intent myData) {
        if (pictureManager == null) {
            pictureManager = new PictureManager();
        }
        // Only REQUEST_TAKE_PHOTO and REQUEST_ALBUM are handled. Any other code, or a null result, returns
        // null. A non-String result would throw ClassCastException.
        if (requestCode == PictureManager.REQUEST_TAKE_PHOTO | requestCode == PictureManager.REQUEST_ALBUM) {
            Object object = pictureManager.onActivityResult(requestCode, resultCode, myData);
            if (object != null) {
                return (String) object;
            }
        }
        return null;
    }
}
