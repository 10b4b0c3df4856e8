/*
 * Touch listener that passes every event reaching onInterceptTouchEvent to a GestureDetector and
 * never intercepts. The detector's single-tap and long-press callbacks find the row view under the
 * event point and report it, with its adapter position, to the listener. The RecyclerView is taken
 * from the latest intercepted event, so one instance serves one list at a time.
 */
package com.dorbelia.tma.goods.widget.topmenu.util;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Turns taps and long presses on a RecyclerView's rows into onItemClick / onLongClick with the
 * row view and its adapter position.
 */
public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
    private final OnItemClickListener mListener;
    private final GestureDetector mGestureDetector;
    /**
     * Stored on each intercepted event before the detector runs, so findChild has a list by the
     * time a callback fires.
     */
    private RecyclerView mRecyclerView;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onLongClick(View view, int posotion);
    }

    public RecyclerItemClickListener(Context context, OnItemClickListener listener) {
        mListener = listener;
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                View child = findChild(e);
                if (child != null && mListener != null) {
                    int position = mRecyclerView.getChildAdapterPosition(child);
                    // Rows with NO_POSITION, such as rows being removed or not yet bound, are
                    // ignored.
                    if (position != RecyclerView.NO_POSITION) {
                        mListener.onItemClick(child, position);
                    }
                }
                // Returning true only tells the detector the tap was handled; the touch itself
                // isn't consumed, because onInterceptTouchEvent returns false.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View child = findChild(e);
                if (child != null && mListener != null) {
                    int position = mRecyclerView.getChildAdapterPosition(child);
                    if (position != RecyclerView.NO_POSITION) {
                        mListener.onLongClick(child, position);
                    }
                }
            }
        });
    }

    private View findChild(MotionEvent e) {
        // Null until the first event has been intercepted.
        return mRecyclerView == null ? null : mRecyclerView.findChildViewUnder(e.getX(), e.getY());
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        mRecyclerView = rv;
        mGestureDetector.onTouchEvent(e);
        // Returning false lets the list keep scrolling and its children keep their clicks; as a
        // result, onTouchEvent below is never called.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
