package com.dorbelia.tma.goods.utils.photoUtils;

import android.app.Activity;
import android.content.Intent;

/**
 * A picture source behind the take-picture pop-up: show opens the pop-up over the activity, and
 * onActivityResult turns the activity's result into the factory's picture (a local file path or
 * a card-scan result), or null when the result is not its own.
 */
public interface TakePicPopWindowControl {
    /**
     * ResId is a sample picture shown in the pop-up, or 0 for none.
     */
    void show(Activity mActivity, int ResId);

    Object onActivityResult(int requestCode, int resultCode, Intent myData);
}
