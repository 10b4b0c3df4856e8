/*
 * Text view that can thicken its text by stroking the glyph outlines as well as filling them,
 * switched on by a styleable boolean.
 */
package com.dorbelia.tma.goods.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dorbelia.tma.goods.R;

/**
 * 加粗字体控件
 */

public class MedinumTextView extends TextView {

    private Context mContext;

    private TextPaint paint;

    public MedinumTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MedinumTextView);
        // Index 0 is the first entry of the styleable array; an absent attribute gives false.
        boolean isBold =ta.getBoolean(0,false);
        ta.recycle();

        setTextblod(isBold);
    }

    /***控制字体是否加粗*/
    public void setTextblod(boolean IsBold){

        if(IsBold){
            // Changes the view's own paint; passing false leaves the paint unchanged, so it does
            // not undo earlier bolding.
            paint = super.getPaint();
            paint.setStrokeWidth(0.6f);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
        }

    }
}
