/*
 * Draws a progress bar in up to three layers on each onDraw: a pale full-width track, a filled
 * part whose width is mScale percent of the inner width, and an outline in mSideColor. setScale,
 * setTotalAndCurrentCount and setSideColor only store a value and invalidate, so the drawing
 * always reflects the latest values.
 */
package com.dorbelia.tma.goods.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Rounded bar showing how much of a goods source has been grabbed, in percent (e.g. 40 fills 40%
 * of the bar). The outline colour is set with setSideColor; 0 draws no outline.
 */
public class SaleProgressView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private float mScale;
    private int mSideColor = Color.parseColor("#FF8540");

    public SaleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * percent is clamped to 0..100.
     */
    public void setScale(float percent) {
        mScale = Math.max(0f, Math.min(100f, percent));
        invalidate();
    }

    public void setTotalAndCurrentCount(int total, int current) {
        // A total of 0 or less yields 0 instead of dividing by zero; 3 of 8 gives 37.5.
        setScale(total <= 0 ? 0f : current * 100f / total);
    }

    public void setSideColor(int color) {
        mSideColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is one dp in pixels; the fills are inset by it so the outline sits around
        // them.
        float stroke = getResources().getDisplayMetrics().density;
        float w = getWidth();
        float h = getHeight();
        float radius = h / 2f;
        mRect.set(stroke, stroke, w - stroke, h - stroke);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.parseColor("#FFE9DC"));
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        if (mScale > 0) {
            // At width 200px, density 2 and scale 40, the fill runs from 2 to 2 + 196 × 0.4 =
            // 80.4.
            mRect.set(stroke, stroke, stroke + (w - 2 * stroke) * mScale / 100f, h - stroke);
            mPaint.setColor(Color.parseColor("#FF8540"));
            canvas.drawRoundRect(mRect, radius, radius, mPaint);
        }
        if (mSideColor != 0) {
            // Inset by half the stroke because a stroke is centred on its path, which keeps the
            // whole outline inside the view.
            mRect.set(stroke / 2, stroke / 2, w - stroke / 2, h - stroke / 2);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(stroke);
            mPaint.setColor(mSideColor);
            canvas.drawRoundRect(mRect, radius, radius, mPaint);
        }
    }
}
