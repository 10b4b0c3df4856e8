/*
 * Item decoration that reserves one pixel on the right and bottom of every item and paints those
 * strips in light grey, giving lines between grid cells. The size is a fixed pixel, not scaled by
 * density. The Context argument isn't used by the constructor.
 */
package com.dorbelia.tma.goods.widget.topmenu.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * One-pixel light grey lines right of and below every cell of a grid list.
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint mPaint = new Paint();
    /**
     * Raw pixels, so the lines stay 1 px on any screen density.
     */
    private final int mSize = 1;

    public DividerGridItemDecoration(Context context) {
        mPaint.setColor(Color.parseColor("#EEEEEE"));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item gets this offset, including the last column and row, so the grid also has
        // lines along its right and bottom edges.
        outRect.set(0, 0, mSize, mSize);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The bottom strip extends mSize past the right edge to fill the corner where the two
            // strips meet.
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight() + mSize, child.getBottom() + mSize, mPaint);
            // The right strip spans only the child's height; the bottom strip already covers the
            // corner.
            c.drawRect(child.getRight(), child.getTop(), child.getRight() + mSize, child.getBottom(), mPaint);
        }
    }
}
