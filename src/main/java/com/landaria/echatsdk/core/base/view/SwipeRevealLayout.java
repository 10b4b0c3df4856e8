/*
 * Lays out two children on top of each other, with the first pinned to the right edge and the
 * second covering it, and lets the user drag the second sideways through a ViewDragHelper to
 * uncover the first. Touches pass from onInterceptTouchEvent and onTouchEvent into the helper. The
 * helper calls back into DragCallback to capture, clamp and settle the drag, and computeScroll
 * drives each settle frame. The opened flag is the shared state: onLayout reads it, moveTo and the
 * drag callback write it through setOpened, and setOpened reports each real change to the single
 * listener.
 */
package com.landaria.echatsdk.core.base.view;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Row that slides its main view (the second child) left to reveal the secondary view (the first
 * child, the action buttons) lying under its right edge.
 */
public class SwipeRevealLayout extends ViewGroup {

    interface OnStateChangeListener {
        void onStateChanged(SwipeRevealLayout layout, boolean opened);
    }

    private final ViewDragHelper dragHelper;
    private View mainView;
    private View secondaryView;
    private boolean opened;
    private OnStateChangeListener stateChangeListener;

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, 1.0f, new DragCallback());
    }

    void setOnStateChangeListener(OnStateChangeListener listener) {
        this.stateChangeListener = listener;
    }

    public void open(boolean animation) {
        moveTo(true, animation);
    }

    public void close(boolean animation) {
        moveTo(false, animation);
    }

    /**
     * The target left edge is the padding minus the secondary width when opening, or the padding
     * when closing; for example, padding 0 and width 120 give -120 and 0. Before inflation has set
     * the children, only the flag is set, and onLayout places the view from it later.
     */
    private void moveTo(boolean open, boolean animation) {
        if (mainView == null) {
            setOpened(open);
            return;
        }
        int target = getPaddingLeft() + (open ? -secondaryView.getWidth() : 0);
        // A smooth slide needs a laid-out row. smoothSlideViewTo returns false when the view
        // already sits at the target, so the state is set at once instead of waiting for an idle
        // callback.
        if (animation && getWidth() > 0) {
            if (dragHelper.smoothSlideViewTo(mainView, target, mainView.getTop())) {
                ViewCompat.postInvalidateOnAnimation(this);
            } else {
                setOpened(open);
            }
        } else {
            // Aborting first stops any running settle, so it cannot carry the view away again
            // after the jump.
            dragHelper.abort();
            mainView.offsetLeftAndRight(target - mainView.getLeft());
            setOpened(open);
        }
    }

    private void setOpened(boolean open) {
        if (opened != open) {
            opened = open;
            if (stateChangeListener != null) {
                stateChangeListener.onStateChanged(this, open);
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Relies on the child order: the first child is the secondary view and the second is the
        // main view.
        secondaryView = getChildAt(0);
        mainView = getChildAt(1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChild(mainView, widthMeasureSpec, heightMeasureSpec);
        int width = View.resolveSize(mainView.getMeasuredWidth() + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = mainView.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
        // The secondary view may be at most the row's width and takes exactly the main view's
        // height, so both fill the same band.
        secondaryView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(mainView.getMeasuredHeight(), View.MeasureSpec.EXACTLY));
        setMeasuredDimension(width, View.resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int right = r - l - getPaddingRight();
        int top = getPaddingTop();
        secondaryView.layout(right - secondaryView.getMeasuredWidth(), top, right, top + secondaryView.getMeasuredHeight());
        int left = getPaddingLeft() + (opened ? -secondaryView.getMeasuredWidth() : 0);
        // While a drag or settle is running, the main view keeps its current left, so a layout
        // pass does not snap it to the saved state mid-gesture.
        if (dragHelper.getViewDragState() != ViewDragHelper.STATE_IDLE) {
            left = mainView.getLeft();
        }
        mainView.layout(left, top, left + mainView.getMeasuredWidth(), top + mainView.getMeasuredHeight());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming to this view, which the helper needs
        // in order to track the drag.
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private final class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return child == mainView;
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return secondaryView.getWidth();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // Keeps the main view between fully open and closed; with padding 0 and width 120, a
            // left of -200 becomes -120 and a left of 30 becomes 0.
            return Math.max(getPaddingLeft() - secondaryView.getWidth(), Math.min(left, getPaddingLeft()));
        }

        @Override
        public void onViewCaptured(View capturedChild, int activePointerId) {
            if (getParent() != null) {
                // Stops a scrolling parent from taking over the gesture once the row is being
                // dragged.
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            int openLeft = getPaddingLeft() - secondaryView.getWidth();
            // Any leftward fling opens the row and any rightward fling closes it. With no
            // velocity, the row opens when it is past halfway, for example a left below -60 for
            // width 120 and padding 0.
            boolean open = xvel < 0 || (xvel == 0 && mainView.getLeft() < (getPaddingLeft() + openLeft) / 2);
            dragHelper.settleCapturedViewAt(open ? openLeft : getPaddingLeft(), mainView.getTop());
            ViewCompat.postInvalidateOnAnimation(SwipeRevealLayout.this);
        }

        @Override
        public void onViewDragStateChanged(int state) {
            if (state == ViewDragHelper.STATE_IDLE) {
                // The flag follows where the view came to rest, so drags and animated moves both
                // report their result here.
                setOpened(mainView.getLeft() < getPaddingLeft());
            }
        }
    }
}
