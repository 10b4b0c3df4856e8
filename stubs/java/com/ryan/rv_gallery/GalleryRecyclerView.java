// Stand-in for RecyclerViewGallery (com.ryan.rv_gallery.GalleryRecyclerView), which no registry here serves:
// a horizontal RecyclerView that shows one centred page at a time (PagerSnapHelper) with the neighbouring
// pages peeking in at the sides, shrinks the pages away from the centre, caps the fling speed and reports taps.
package com.ryan.rv_gallery;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class GalleryRecyclerView extends RecyclerView {
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private final GestureDetector tapDetector;
    private int flingSpeed = Integer.MAX_VALUE;
    private int pageMargin;
    private int peekWidth;
    private float animFactor = 0.2f;
    private int animType;
    private int initPosition;
    private OnItemClickListener onItemClickListener;
    private ItemDecoration pageDecoration;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public GalleryRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                View child = findChildViewUnder(e.getX(), e.getY());
                if (child != null && onItemClickListener != null) {
                    onItemClickListener.onItemClick(child, getChildAdapterPosition(child));
                }
                return false;
            }
        });
    }

    /** The highest fling speed, in pixels per second. */
    public GalleryRecyclerView initFlingSpeed(int speed) {
        flingSpeed = speed;
        return this;
    }

    /** The space between pages and the visible width of each neighbouring page, in dp. */
    public GalleryRecyclerView initPageParams(int pageMarginDp, int leftPageVisibleWidthDp) {
        float density = getResources().getDisplayMetrics().density;
        pageMargin = (int) (pageMarginDp * density);
        peekWidth = (int) (leftPageVisibleWidthDp * density);
        return this;
    }

    /** How much a page away from the centre shrinks (0 keeps its size). */
    public GalleryRecyclerView setAnimFactor(float factor) {
        animFactor = factor;
        return this;
    }

    /** 0 shrinks both sides of a page, any other value only its height. */
    public GalleryRecyclerView setAnimType(int type) {
        animType = type;
        return this;
    }

    public GalleryRecyclerView setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
        return this;
    }

    public GalleryRecyclerView initPosition(int position) {
        initPosition = position;
        return this;
    }

    public GalleryRecyclerView setUp() {
        if (pageDecoration == null) {
            pageDecoration = new ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
                    int position = parent.getChildAdapterPosition(view);
                    int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
                    int edge = peekWidth + 2 * pageMargin;
                    // sized before it is measured: the parent's width less the peeking neighbours
                    view.getLayoutParams().width = Math.max(0, parent.getWidth() - 2 * edge);
                    outRect.left = position == 0 ? edge : pageMargin;
                    outRect.right = position == count - 1 ? edge : pageMargin;
                }
            };
            addItemDecoration(pageDecoration);
        }
        snapHelper.attachToRecyclerView(this);
        scrollToPosition(initPosition);
        return this;
    }

    /** The adapter position of the centred page. */
    public int getScrolledPosition() {
        View centre = getLayoutManager() == null ? null : snapHelper.findSnapView(getLayoutManager());
        return centre == null ? initPosition : getChildAdapterPosition(centre);
    }

    public void release() {
        snapHelper.attachToRecyclerView(null);
        onItemClickListener = null;
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        velocityX = Math.max(-flingSpeed, Math.min(flingSpeed, velocityX));
        velocityY = Math.max(-flingSpeed, Math.min(flingSpeed, velocityY));
        return super.fling(velocityX, velocityY);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        tapDetector.onTouchEvent(e);
        return super.dispatchTouchEvent(e);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        float centre = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float distance = Math.abs((child.getLeft() + child.getRight()) / 2f - centre);
            float fraction = Math.min(1f, child.getWidth() == 0 ? 0 : distance / child.getWidth());
            float scale = 1 - animFactor * fraction;
            child.setScaleY(scale);
            if (animType == 0) child.setScaleX(scale);
        }
    }
}
