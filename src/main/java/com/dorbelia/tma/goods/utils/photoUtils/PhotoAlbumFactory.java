package com.dorbelia.tma.goods.utils.photoUtils;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

/**
 * A phone picture, from the camera or the album, as a local file path. The caller may keep the
 * view the picture is for here (setView) and read it back when the result arrives (getView).
 */
public class PhotoAlbumFactory implements TakePicPopWindowControl {
    private PictureManager pictureManager = new PictureManager();

    private ImageView view;

    public ImageView getView() {
        return view;
    }

    public void setView(ImageView view) {
        this.view = view;
    }

    @Override
    public void show(Activity mActivity, int ResId) {
        pictureManager.showPopWindow(mActivity, false, PictureManager.TakePhotoType.TAKE_PHOTOS_WITH_MOBILE_PHONE, ResId);
    }

    /**
     * The picture's local file path for a camera or album result, else null.
     */
    @Override
    public String onActivityResult(int requestCode, int resultCode, Intent myData) {
        if (requestCode != PictureManager.REQUEST_TAKE_PHOTO && requestCode != PictureManager.REQUEST_ALBUM) {
            return null;
        }
        Object object = pictureManager.onActivityResult(requestCode, resultCode, myData);
        return object instanceof String ? (String) object : null;
    }
}
