package com.dorbelia.tma.goods.utils.photoUtils;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import com.intsig.idcardscan.sdk.ResultData;

/**
 * A scan of the ID card's back (the side with the issuing authority and validity), which comes
 * back as the card-recognition ResultData. The caller may keep the view the picture is for here
 * (setView).
 */
public class IdCardReverseFactory implements TakePicPopWindowControl {
    private PictureManager pictureManager = new PictureManager();

    private ImageView view;

    public void setView(ImageView view) {
        this.view = view;
    }

    @Override
    public void show(Activity mActivity, int ResId) {
        pictureManager.showPopWindow(mActivity, true, PictureManager.TakePhotoType.ID_CARD_REVERSE, ResId);
    }

    /**
     * The scan result for this side's request code, else null.
     */
    @Override
    public ResultData onActivityResult(int requestCode, int resultCode, Intent myData) {
        if (requestCode != PictureManager.REQUEST_ID_CARD_REVERSE) {
            return null;
        }
        Object object = pictureManager.onActivityResult(requestCode, resultCode, myData);
        return object instanceof ResultData ? (ResultData) object : null;
    }
}
