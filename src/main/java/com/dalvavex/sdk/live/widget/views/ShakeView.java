/*
 * Blank View showing jy_anim_shake as background; with only a Context constructor it is built in
 * code, not inflated.
 */
package com.dalvavex.sdk.live.widget.views;

import android.content.Context;
import android.view.View;

import com.dalvavex.sdk.live.widget.R;

/**
 * 帮助页的摇头示意，背景为帧动画（AnimationDrawable），由 HelpFragment 启停
 */
public class ShakeView extends View {

    public ShakeView(Context context) {
        super(context);
        setBackgroundResource(R.drawable.jy_anim_shake);
    }
}
