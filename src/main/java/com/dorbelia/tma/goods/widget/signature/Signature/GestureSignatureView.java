/*
 * Custom view that collects one Path from touch events and draws it with a round-capped black
 * stroke 4 dp wide. onTouchEvent moves to the down point, adds smoothed curves on each move and a
 * line to the lift point, and sets mTouched; clear() resets both. save() draws the same path onto
 * a white bitmap the size of the view and compresses it to a JPEG file. All strokes share one
 * Path, so clear() is the only way to remove anything.
 */
package com.dorbelia.tma.goods.widget.signature.Signature;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Signature pad: the finger draws black strokes on white. save() writes what is drawn as a JPEG;
 * getTouched() tells whether anything was drawn since the last clear().
 */
public class GestureSignatureView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    /**
     * Previous touch point, used as the control point of the next curve.
     */
    private float mLastX, mLastY;
    /**
     * Set on ACTION_UP as well as on moves, so a single tap without movement already counts as
     * drawn.
     */
    private boolean mTouched;

    public GestureSignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mPaint.setColor(Color.BLACK);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mPath.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                // The last point becomes the control point and the curve ends at the midpoint to
                // the new point. For last (10,10) and new (20,30), the control is (10,10) and the
                // end is (15,20). Segments therefore join at midpoints, which rounds off corners.
                mPath.quadTo(mLastX, mLastY, (x + mLastX) / 2, (y + mLastY) / 2);
                mTouched = true;
                break;
            case MotionEvent.ACTION_UP:
                mPath.lineTo(x, y);
                mTouched = true;
                break;
            default:
                // Any other action, including cancel and extra-pointer events, is not consumed and
                // leaves the path and the last point unchanged.
                return false;
        }
        mLastX = x;
        mLastY = y;
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(mPath, mPaint);
    }

    public void clear() {
        mPath.reset();
        mTouched = false;
        invalidate();
    }

    public boolean getTouched() {
        return mTouched;
    }

    /**
     * Writes the pad, white background included, to path as a JPEG.
     */
    public void save(String path) throws IOException {
        // Math.max(1, ...) avoids handing createBitmap a zero size before the view is laid out,
        // which would make it throw.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // White is drawn first because JPEG has no alpha channel; transparent pixels would
        // otherwise come out black.
        canvas.drawColor(Color.WHITE);
        canvas.drawPath(mPath, mPaint);
        FileOutputStream out = new FileOutputStream(new File(path));
        try {
            // Quality 90 of 100.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
        } finally {
            // The stream is closed even when compress or flush throws, and the IOException still
            // reaches the caller.
            out.close();
        }
    }
}
