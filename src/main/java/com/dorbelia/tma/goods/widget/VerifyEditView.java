/*
 * Turns an EditText into six drawn boxes: init caps the text at six characters, forces a number
 * input class, hides the cursor and background, and onDraw lays out six square boxes centred in
 * the view. onDraw does not call super, so the EditText's own text is never drawn; only the boxes
 * and their contents appear. The box at index text.length() is drawn highlighted as the next one
 * to fill.
 */
package com.dorbelia.tma.goods.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * Six-digit entry drawn as six boxes (pay passwords, SMS codes). It stays an EditText, so callers
 * read getText() and add TextWatchers as usual. With a password input type the digits show as
 * dots.
 */
public class VerifyEditView extends AppCompatEditText {
    private static final int LENGTH = 6;
    private final Paint mBoxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public VerifyEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        // Only the class bits are checked, so number flags set in XML, such as the password
        // variation, survive.
        if ((getInputType() & InputType.TYPE_MASK_CLASS) != InputType.TYPE_CLASS_NUMBER) {
            setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        setCursorVisible(false);
        setBackgroundColor(Color.TRANSPARENT);
        mBoxPaint.setStyle(Paint.Style.STROKE);
        mBoxPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        mBoxPaint.setColor(Color.parseColor("#CCCCCC"));
        mTextPaint.setColor(Color.parseColor("#333333"));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float gap = 6 * getResources().getDisplayMetrics().density;
        // Side is the smaller of the width share and the height minus 2; width 360px at density 2
        // gives gap 12, (360 − 60) / 6 = 50, and height 60 gives min(50, 58) = 50.
        float box = Math.min((getWidth() - gap * (LENGTH - 1)) / LENGTH, getHeight() - 2);
        // Continuing the example, left = (360 − 300 − 60) / 2 = 0 and top = (60 − 50) / 2 = 5.
        float left = (getWidth() - box * LENGTH - gap * (LENGTH - 1)) / 2f;
        float top = (getHeight() - box) / 2f;
        String text = getText() == null ? "" : getText().toString();
        boolean hidden = (getInputType() & InputType.TYPE_NUMBER_VARIATION_PASSWORD) != 0
                || (getInputType() & InputType.TYPE_TEXT_VARIATION_PASSWORD) != 0;
        mTextPaint.setTextSize(box * 0.5f);
        for (int i = 0; i < LENGTH; i++) {
            float x = left + i * (box + gap);
            mRect.set(x, top, x + box, top + box);
            // When all six boxes are filled, text.length() is 6, so no box is highlighted.
            mBoxPaint.setColor(Color.parseColor(i == text.length() ? "#508AF0" : "#CCCCCC"));
            canvas.drawRoundRect(mRect, 4, 4, mBoxPaint);
            if (i < text.length()) {
                if (hidden) {
                    canvas.drawCircle(mRect.centerX(), mRect.centerY(), box / 8f, mTextPaint);
                } else {
                    // Moving the baseline by half of ascent plus descent centres the glyph
                    // vertically in the box.
                    float baseline = mRect.centerY() - (mTextPaint.descent() + mTextPaint.ascent()) / 2f;
                    canvas.drawText(String.valueOf(text.charAt(i)), mRect.centerX(), baseline, mTextPaint);
                }
            }
        }
    }
}
