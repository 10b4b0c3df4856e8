package com.dorbelia.tma.goods.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The booking screen's scroll container. It is a plain ScrollView; the screen only shows and
 * hides it.
 */
public class MyScrollView extends ScrollView {

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
