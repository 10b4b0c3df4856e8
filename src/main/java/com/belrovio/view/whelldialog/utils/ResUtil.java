package com.belrovio.view.whelldialog.utils;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.belrovio.baseapp.BaseApplication;

/**
 * The app's resources, for code without a Context.
 */
public class ResUtil {

    public static Resources getResources() {
        return BaseApplication.getAppContext().getResources();
    }

    /**
     * A drawable or colour resource as a Drawable.
     */
    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(BaseApplication.getAppContext(), resId);
    }
}
