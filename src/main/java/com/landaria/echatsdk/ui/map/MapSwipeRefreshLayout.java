/*
 * SwipeRefreshLayout that, once a Callback is set, takes over a vertical drag that passes the
 * touch slop, provided the callback allows that direction, before child views receive it. Without
 * a callback it behaves exactly as the base class. isDragging limits the takeover to once per
 * gesture and is cleared when the gesture ends.
 */
package com.landaria.echatsdk.ui.map;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class MapSwipeRefreshLayout extends SwipeRefreshLayout {

    public MapSwipeRefreshLayout(Context context) {
        this(context, null);
        initTouchSlop();
    }

    public MapSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTouchSlop();
    }

    public final void initTouchSlop() {
        // The scaled touch slop is the system's minimum movement, in pixels for this screen
        // density, before a touch counts as a drag.
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    public float lastX = 0;
    public float lastY = 0;
    public float downX = 0;
    public float downY = 0;
    public int touchSlop;
    public boolean isDragging = false;
    public static final String TAG = "EChat_UI";
    public Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (callback != null) {
            int eventAction = ev.getAction();
            switch (eventAction) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getX();
                    downY = ev.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    lastX = ev.getX();
                    lastY = ev.getY();
                    // A positive dy means the finger moved up. Example with touchSlop 8: down at y
                    // 500 and a move to 490 gives dy 10, so canSwipeUp is asked; a move to 510
                    // gives -10 and asks canSwipeDown.
                    float dy = downY - lastY;
                    // Intercepts at most once per gesture; isDragging is reset on ACTION_UP or ACTION_CANCEL.
                    if (!isDragging) {
                        if (dy > touchSlop) {
                            if (callback.canSwipeUp()) {
                                isDragging = true;
                                return true;
                            }
                        } else if (dy < -touchSlop) {
                            if (callback.canSwipeDown()) {
                                isDragging = true;
                                return true;
                            }
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    isDragging = false;
                    break;
                default:
                    break;
            }
        }
        // When the callback declines or no threshold is crossed, the base class still decides
        // whether to intercept, for example for its own pull-to-refresh.
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // After this view intercepts, the rest of the gesture, including UP and CANCEL, arrives
        // here instead of in onInterceptTouchEvent, so the flag must also be cleared here.
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            isDragging = false;
        }
        return super.onTouchEvent(ev);
    }

    public static interface Callback {
        public boolean canSwipeDown();

        public boolean canSwipeUp();
    }
}
