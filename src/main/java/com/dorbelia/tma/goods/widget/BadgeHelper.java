/*
 * Draws a red pill or dot and places it in the view tree. Call the chained setters for type,
 * overlap, margins and centring first: bindToTargetView reads size() and the margins once, when it
 * builds the layout params. After binding, setBadgeNumber and setBadgeEnable switch visibility and
 * redraw. onMeasure and onDraw then size and paint the badge from mType and mNumber.
 */
package com.dorbelia.tma.goods.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.design.widget.TabLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * A red count badge attached to a view or to one tab of a TabLayout. Type 1 shows the number
 * (99+ above 99), other types a plain dot; 0 or less hides the badge. Not overlapping, the badge
 * sits right of its target (inside the tab, or in a row that takes the target's place in its
 * parent); overlapping, it sits on the target's top right corner.
 */
public class BadgeHelper extends View {
    private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Used to turn the dp sizes and margins into pixels.
     */
    private final float mDensity;
    private int mType;
    /**
     * true by default, so a plain bindToTargetView(View) puts the badge on the target's corner
     * unless setBadgeOverlap(false) is called.
     */
    private boolean mOverlap = true;
    private boolean mCenterVertical;
    private int mLeftMargin, mTopMargin, mRightMargin, mBottomMargin;
    private int mNumber;
    private boolean mEnable = true;

    public BadgeHelper(Context context) {
        super(context);
        mDensity = context.getResources().getDisplayMetrics().density;
        mBgPaint.setColor(Color.parseColor("#F05252"));
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(10 * context.getResources().getDisplayMetrics().scaledDensity);
        // Stays hidden until refresh() sees a positive number.
        setVisibility(GONE);
    }

    public BadgeHelper setBadgeType(int type) {
        mType = type;
        return this;
    }

    public BadgeHelper setBadgeOverlap(boolean overlap) {
        mOverlap = overlap;
        return this;
    }

    public BadgeHelper setBadgeCenterVertical() {
        mCenterVertical = true;
        return this;
    }

    /**
     * Margins in dp.
     */
    public BadgeHelper setBadgeMargins(int left, int top, int right, int bottom) {
        // Truncated toward zero. For example, 4 dp at density 2.75 is 11 px.
        mLeftMargin = (int) (left * mDensity);
        mTopMargin = (int) (top * mDensity);
        mRightMargin = (int) (right * mDensity);
        mBottomMargin = (int) (bottom * mDensity);
        return this;
    }

    public void setBadgeEnable(boolean enable) {
        mEnable = enable;
        refresh();
    }

    public void setBadgeNumber(int number) {
        mNumber = number;
        refresh();
    }

    /**
     * Puts the badge into the tab at tabIndex. Does nothing if there is no such tab.
     */
    public void bindToTargetView(TabLayout tabLayout, int tabIndex) {
        if (tabLayout == null || tabLayout.getChildCount() == 0) {
            return;
        }
        // The tab views are taken to be the children of the TabLayout's first child.
        ViewGroup strip = (ViewGroup) tabLayout.getChildAt(0);
        if (tabIndex < 0 || tabIndex >= strip.getChildCount()) {
            return;
        }
        ViewGroup tabView = (ViewGroup) strip.getChildAt(tabIndex);
        // A view can have only one parent, so the badge leaves any earlier host before it is added
        // again.
        detach();
        tabView.addView(this, badgeParams(new LinearLayout.LayoutParams(size(), size())));
    }

    public void bindToTargetView(View target) {
        if (target == null || !(target.getParent() instanceof ViewGroup)) {
            return;
        }
        detach();
        ViewGroup parent = (ViewGroup) target.getParent();
        // The index and the original layout params are saved so the wrapper can take the target's
        // exact place in the parent.
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams targetParams = target.getLayoutParams();
        // The target must leave its parent before it can be added to the new wrapper.
        parent.removeView(target);
        ViewGroup holder;
        if (mOverlap) {
            FrameLayout frame = new FrameLayout(getContext());
            frame.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // The badge is pinned to the wrapper's top-right corner. The margins shift it from
            // that corner.
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size(), size(), Gravity.TOP | Gravity.RIGHT);
            lp.setMargins(mLeftMargin, mTopMargin, mRightMargin, mBottomMargin);
            frame.addView(this, lp);
            holder = frame;
        } else {
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.addView(target, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            row.addView(this, badgeParams(new LinearLayout.LayoutParams(size(), size())));
            holder = row;
        }
        // The wrapper gets the target's own layout params, so the parent lays it out as it laid
        // out the target.
        parent.addView(holder, index, targetParams);
    }

    private LinearLayout.LayoutParams badgeParams(LinearLayout.LayoutParams lp) {
        lp.setMargins(mLeftMargin, mTopMargin, mRightMargin, mBottomMargin);
        if (mCenterVertical) {
            lp.gravity = Gravity.CENTER_VERTICAL;
        }
        return lp;
    }

    private void detach() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    private int size() {
        // A number badge is 16 dp and a dot is 8 dp. At density 2 that is 32 px and 16 px.
        return (int) ((mType == 1 ? 16 : 8) * mDensity);
    }

    private void refresh() {
        // Shown only when both enabled and given a positive number.
        setVisibility(mEnable && mNumber > 0 ? VISIBLE : GONE);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = size();
        int w = h;
        // Single digits keep a square, which draws as a circle. From 10 up, the width is the text
        // width plus 8 dp, so "99+" gets about 4 dp of padding on each side.
        if (mType == 1 && mNumber > 9) {
            w = (int) (mTextPaint.measureText(text()) + 8 * mDensity);
        }
        setMeasuredDimension(w, h);
    }

    private String text() {
        return mNumber > 99 ? "99+" : String.valueOf(mNumber);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float r = h / 2f;
        // A corner radius of half the height gives a circle when the badge is square and a pill
        // when it is wider.
        canvas.drawRoundRect(0, 0, getWidth(), h, r, r, mBgPaint);
        if (mType == 1) {
            // ascent is negative and descent positive. With ascent -10 and descent 3, the baseline
            // is h/2 + 3.5, which centres the glyphs vertically.
            float baseline = h / 2f - (mTextPaint.descent() + mTextPaint.ascent()) / 2f;
            canvas.drawText(text(), getWidth() / 2f, baseline, mTextPaint);
        }
    }
}
