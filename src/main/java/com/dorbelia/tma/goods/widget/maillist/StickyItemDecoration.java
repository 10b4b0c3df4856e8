/*
 * Draws letter section headers for a MedicineAdapter list. getItemOffsets reserves mHeight above
 * each row that starts a letter group. onDraw paints a header in that gap for each visible group
 * start. onDrawOver pins the first visible row's letter at the top, shifted up when the next row
 * starts a new letter. A row starts a group when its letter is non-empty and differs from the
 * previous row's. Rows without a letter get no gap, no header and no pinned bar.
 */
package com.dorbelia.tma.goods.widget.maillist;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

/**
 * Letter headers for the name list: a grey bar with the pinyin initial above the first row of
 * each letter, and the current letter's bar pinned to the top while the list scrolls under it
 * (pushed up by the next letter's bar).
 */
public class StickyItemDecoration extends RecyclerView.ItemDecoration {
    private final MedicineAdapter mAdapter;
    private final Paint mBgPaint = new Paint();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Header height in pixels (24 dp). measure() recomputes it on every getItemOffsets call, and
     * the drawing methods use the last value.
     */
    private int mHeight;

    public StickyItemDecoration(MedicineAdapter adapter) {
        mAdapter = adapter;
        mBgPaint.setColor(Color.parseColor("#F5F5F5"));
        mTextPaint.setColor(Color.parseColor("#999999"));
    }

    private boolean isGroupStart(int position) {
        String letter = mAdapter.getLetter(position);
        // With letters [null, "A", "A", "B"], positions 1 and 3 start groups. Position 1 counts
        // because "A".equals(null) is false, and position 0 has no letter.
        return !TextUtils.isEmpty(letter) && (position == 0 || !letter.equals(mAdapter.getLetter(position - 1)));
    }

    private void measure(RecyclerView parent) {
        float density = parent.getResources().getDisplayMetrics().density;
        mHeight = (int) (24 * density);
        // Text size uses scaledDensity so the letter follows the user's font-size setting, while
        // the bar height uses plain density.
        mTextPaint.setTextSize(13 * parent.getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        measure(parent);
        int position = parent.getChildAdapterPosition(view);
        // Views with NO_POSITION, such as rows being removed, get no gap.
        outRect.set(0, position != RecyclerView.NO_POSITION && isGroupStart(position) ? mHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position != RecyclerView.NO_POSITION && isGroupStart(position)) {
                // child.getTop() - mHeight puts the header exactly in the gap getItemOffsets left
                // above the row.
                drawHeader(c, parent, child.getTop() - mHeight, mAdapter.getLetter(position));
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildCount() == 0) {
            return;
        }
        View first = parent.getChildAt(0);
        int position = parent.getChildAdapterPosition(first);
        String letter = mAdapter.getLetter(position);
        // A first visible row without a letter, such as a "全部" entry, shows no pinned bar.
        if (position == RecyclerView.NO_POSITION || TextUtils.isEmpty(letter)) {
            return;
        }
        int top = parent.getPaddingTop();
        String next = mAdapter.getLetter(position + 1);
        // Push-up case: when the next row starts another letter and the first row's bottom is
        // within one header height of the top, the bar follows that bottom. With mHeight 72,
        // padding 0 and a bottom of 40, top becomes -32, so the bar slides out as the next header
        // arrives.
        if (!TextUtils.isEmpty(next) && !next.equals(letter) && first.getBottom() < top + mHeight) {
            top = first.getBottom() - mHeight;
        }
        drawHeader(c, parent, top, letter);
    }

    private void drawHeader(Canvas c, RecyclerView parent, int top, String letter) {
        c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + mHeight, mBgPaint);
        // Centres the text: ascent is negative, so subtracting half of (descent + ascent) moves
        // the baseline below the bar's middle. With mHeight 72, ascent -30 and descent 8, baseline
        // = top + 36 + 11 = top + 47.
        float baseline = top + mHeight / 2f - (mTextPaint.descent() + mTextPaint.ascent()) / 2f;
        // The letter starts half a bar height in from the left padding.
        c.drawText(letter, parent.getPaddingLeft() + mHeight / 2f, baseline, mTextPaint);
    }
}
