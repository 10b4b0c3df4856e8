/*
 * Draws a face-capture frame over the image view whenever no drawable is set. The frame has a dark
 * mask outside a centred circle, a translucent cap at the top of the circle holding the action
 * name, and a progress ring split into equal segments. onSizeChanged fixes the circle diameter.
 * setMaxStep divides 360 degrees into segments, setCurrentStepIndex picks the segment being filled
 * and empties it, and setProgressWithAnimation animates that segment's 0–100 percent fill. The
 * step index is clamped against maxStep, so maxStep should be set first.
 */
package com.dalvavex.sdk.live.widget.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import com.dalvavex.sdk.live.widget.R;

public class FaceFrameView extends AppCompatImageView {
    /**
     * Set only in onSizeChanged, so it stays 0 and nothing is visible before the first layout.
     */
    private int diameter;
    /**
     * Number of degrees left blank at the end of each segment, so adjacent segments appear
     * separated.
     */
    private final int cut = 3;

    private final int PROGRESSBAR_BG_COLOR = Color.parseColor("#c3c3c3");
    private final int PROGRESSBAR_COLOR = Color.parseColor("#006cff");

    private String actionName;
    private int maxStep = 1;
    /**
     * Integer division leaves a remainder undrawn; for example, maxStep 7 gives 51 degrees per
     * segment.
     */
    private int stepAngle = 360;
    private int currentStepIndex = 0;
    /**
     * Percent fill of the current segment; drawing scales it by stepAngle / 100.
     */
    private int progress = 0;

    public FaceFrameView(Context context) {
        super(context);
    }

    public FaceFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FaceFrameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getDrawable() == null) {
            Paint paint = new Paint();

            paint.setAntiAlias(true);

            // The arithmetic is in integers, so odd sizes are rounded down before conversion to
            // float.
            float left = getWidth() / 2 - diameter / 2;
            float top = getHeight() / 2 - diameter / 2;

            RectF progressRectF = new RectF(left, top, getWidth() / 2 + diameter / 2, getHeight() / 2 + diameter / 2);

            //绘制半透明背景
            paint.setColor(Color.parseColor("#B2000000"));
            paint.setStyle(Paint.Style.FILL);
            // Angles run clockwise from 3 o'clock, so a 96-degree sweep starting at -138 is
            // centred on -90, the top of the circle. A filled arc without the centre shades the
            // cap between the arc and its chord.
            canvas.drawArc(progressRectF, -138F, 96F, false, paint);

            //绘制字体
            if (!TextUtils.isEmpty(actionName)) {
                paint.setColor(Color.WHITE);
                paint.setTextSize(diameter / 15);
                paint.setTextAlign(Paint.Align.CENTER);

                Paint.FontMetrics fontMetrics = paint.getFontMetrics();
                // This offset moves the baseline so the text is vertically centred on a point
                // diameter / 11 below the top of the circle.
                float textBaseOffset = ((fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom);
                float textBase = getHeight() / 2 - diameter / 2 + diameter / 11 + textBaseOffset;

                canvas.drawText(actionName, getWidth() / 2, textBase, paint);
            }

            //绘制遮罩
            paint.setStyle(Paint.Style.STROKE);
            // The stroke is centred on the path. With radius diameter - 1 and width diameter, the
            // mask starts at radius diameter / 2 - 1, which darkens everything outside the face
            // circle.
            paint.setStrokeWidth(diameter);
            paint.setColor(getResources().getColor(R.color.jy_black));
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, diameter - 1, paint);

            paint.setStyle(Paint.Style.STROKE);
            // The border stroke darkens the view edges in case they lie beyond the circle mask's
            // outer edge.
            paint.setStrokeWidth(diameter / 4);
            paint.setColor(getResources().getColor(R.color.jy_black));
            canvas.drawRect(0, 0, getWidth(), getHeight(), paint);

            //绘制进度条背景
            paint.setColor(PROGRESSBAR_BG_COLOR);
            paint.setStrokeWidth(10);
            paint.setStrokeCap(Paint.Cap.ROUND);
            // The 10-pixel ring sits on the mask's inner edge.
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, diameter / 2, paint);

            //绘制进度条
            paint.setColor(PROGRESSBAR_COLOR);
            // Each completed segment is drawn at full length minus the gap. Drawing starts at 90
            // degrees (6 o'clock) and goes clockwise.
            if (currentStepIndex > 0) {
                for (int i = 0; i < currentStepIndex; i++) {
                    canvas.drawArc(progressRectF, 90 + i * stepAngle, stepAngle - cut, false, paint);
                }
            }
            // Example: with 4 steps, index 1 and progress 50, this arc starts at 180 and sweeps 50
            // * 90 / 100 - 3 = 42 degrees. At progress 0 the max keeps the sweep at 0.
            canvas.drawArc(progressRectF, 90 + currentStepIndex * stepAngle, Math.max(0, progress * stepAngle / 100 - cut), false, paint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Example: a 750x1000 view gives 750 * 58 / 75 = 580.
        diameter = Math.min(w, h) * 58 / 75;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
        postInvalidate();
    }

    public void setMaxStep(int maxStep) {
        // Values below 1 become 1, which makes a single full-circle segment and avoids division by
        // zero.
        this.maxStep = Math.max(maxStep, 1);
        stepAngle = (360) / this.maxStep;
    }

    public void setCurrentStepIndex(int currentStepIndex) {
        // Only the upper bound is clamped. Progress is reset so the new segment starts empty.
        this.currentStepIndex = Math.min(maxStep - 1, currentStepIndex);
        progress = 0;
        postInvalidate();
    }

    public void setProgressWithAnimation(int progress) {
        if (this.progress == progress) {
            return;
        }

        // Animates to the target over 500 ms, passing each animated value to setProgress.
        ValueAnimator objectAnimator = ValueAnimator.ofInt(this.progress, progress);
        objectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setProgress((Integer) animation.getAnimatedValue());
            }
        });
        objectAnimator.setDuration(500);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.start();
    }

    void setProgress(int progress) {
        // Sets the value without animation. postInvalidate lets this be called from any thread.
        this.progress = progress;
        postInvalidate();
    }
}
