package com.landaria.echatsdk.sdk.pro;

import android.app.Activity;

import com.landaria.echatsdk.core.activity.CommonActivityTitleView;

/**
 * Title bar of the chat and browser screens: the common title bar with the company logo.
 */
public class ChatTitleView extends CommonActivityTitleView {

    public ChatTitleView(Activity activity, int titleRes, boolean isSupportScroll) {
        super(activity, titleRes, isSupportScroll);
    }

    public ChatTitleView(Activity activity, CharSequence title, boolean isSupportScroll) {
        super(activity, title, isSupportScroll);
    }
}
