/*
 * show adds a full-window MaskView on top of the activity's decor view. On its first layout the
 * mask works out the target's rectangle relative to itself and places each component once around
 * that rectangle. onDraw fills the mask with an even-odd path, which leaves a hole where the
 * rectangle is. Touches on the mask are consumed or passed on according to the builder, and a
 * finished tap may call dismiss. dismiss removes the mask and tells the listener. The mask field
 * is what stops a second show or dismiss from doing anything.
 */
package com.belrovio.view.guideview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A guide over a screen: a dark mask with a hole around the target view, and the components
 * placed beside the hole. Made by GuideBuilder.createGuide().
 */
public class Guide {

    private final GuideBuilder config;
    /**
     * The default, false, reads both positions in screen coordinates.
     */
    private boolean checkLocInWindow;
    /**
     * This is non-null exactly while the guide is showing.
     */
    private MaskView mask;

    Guide(GuideBuilder config) {
        this.config = config;
    }

    /**
     * Whether the target is located in window coordinates (true) or screen coordinates (false),
     * which differ under a display cut-out.
     */
    public void setShouldCheckLocInWindow(boolean checkLocInWindow) {
        this.checkLocInWindow = checkLocInWindow;
    }

    public void show(Activity activity) {
        // A second show while visible, or a builder without a target, returns silently and does
        // not call onShown.
        if (mask != null || config.targetView == null) {
            return;
        }
        // The decor view is the window's top-level view, so the mask covers the whole window,
        // above the activity's content.
        ViewGroup content = (ViewGroup) activity.getWindow().getDecorView();
        mask = new MaskView(activity);
        content.addView(mask, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (config.listener != null) {
            config.listener.onShown();
        }
    }

    public void dismiss() {
        if (mask == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) mask.getParent();
        if (parent != null) {
            parent.removeView(mask);
        }
        // The field is cleared before onDismiss, so the listener may call show again and get a
        // fresh mask.
        mask = null;
        if (config.listener != null) {
            config.listener.onDismiss();
        }
    }

    private class MaskView extends FrameLayout {

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private final RectF target = new RectF();
        private final float density;
        /**
         * Components are added once. Later layouts move the hole with the target but leave the
         * components where they were first placed.
         */
        private boolean componentsAdded;

        MaskView(Context context) {
            super(context);
            density = context.getResources().getDisplayMetrics().density;
            setWillNotDraw(false);
            // The alpha is clamped to the colour range, so 300 becomes 255 and -5 becomes 0. The
            // default is 150.
            paint.setColor(Color.argb(Math.max(0, Math.min(255, config.alpha)), 0, 0, 0));
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            // The target is located again on every layout, so the hole follows the target if it
            // has moved.
            locateTarget();
            if (!componentsAdded) {
                componentsAdded = true;
                addComponents();
            }
            // super.onLayout then positions any views just added, using their margins and the
            // sizes measured in addComponents.
            super.onLayout(changed, left, top, right, bottom);
        }

        private void locateTarget() {
            int[] t = new int[2];
            int[] me = new int[2];
            if (checkLocInWindow) {
                config.targetView.getLocationInWindow(t);
                getLocationInWindow(me);
            } else {
                config.targetView.getLocationOnScreen(t);
                getLocationOnScreen(me);
            }
            float pad = config.padding * density;
            // With padding 4, paddingTop -2 and density 2, the sides get 8 px and the top gets -4
            // px. The hole's top then sits 4 px below the target's top edge.
            float padTop = config.paddingTop != null ? config.paddingTop * density : pad;
            // The mask's own position is subtracted, and both positions come from the same
            // coordinate system. The result is relative to the mask, which is what drawing and
            // margins use.
            float x = t[0] - me[0];
            float y = t[1] - me[1];
            target.set(x - pad, y - padTop, x + config.targetView.getWidth() + pad,
                    y + config.targetView.getHeight() + pad);
        }

        private void addComponents() {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            for (Component component : config.components) {
                View view = component.getView(inflater);
                // The component is measured at its natural size before it is added, because its
                // width and height decide x and y for every anchor except ANCHOR_OVER and unknown
                // values.
                view.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
                int w = view.getMeasuredWidth();
                int h = view.getMeasuredHeight();
                float x;
                float y;
                switch (component.getAnchor()) {
                    case Component.ANCHOR_LEFT:
                        // The component ends exactly at the hole's left edge, and x may be
                        // negative if it does not fit.
                        x = target.left - w;
                        y = fit(component.getFitPosition(), target.top, target.bottom, h);
                        break;
                    case Component.ANCHOR_RIGHT:
                        x = target.right;
                        y = fit(component.getFitPosition(), target.top, target.bottom, h);
                        break;
                    case Component.ANCHOR_TOP:
                        x = fit(component.getFitPosition(), target.left, target.right, w);
                        y = target.top - h;
                        break;
                    case Component.ANCHOR_BOTTOM:
                        x = fit(component.getFitPosition(), target.left, target.right, w);
                        y = target.bottom;
                        break;
                    // ANCHOR_OVER and any unknown anchor put the component's top-left corner on
                    // the hole's top-left corner.
                    default:
                        x = target.left;
                        y = target.top;
                        break;
                }
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The dp offsets are turned into pixels here. The int cast truncates toward zero,
                // so 10.7 px becomes 10.
                lp.leftMargin = (int) (x + component.getXOffset() * density);
                lp.topMargin = (int) (y + component.getYOffset() * density);
                addView(view, lp);
            }
        }

        /**
         * Where a piece of the given size starts along a target edge running from start to end.
         */
        private float fit(int fitPosition, float start, float end, int size) {
            switch (fitPosition) {
                case Component.FIT_START:
                    return start;
                case Component.FIT_END:
                    return end - size;
                default:
                    // FIT_CENTER and any unknown value centre the component. For start 100, end
                    // 300 and size 50 this gives (100 + 300 - 50) / 2 = 175, which leaves 75 px on
                    // each side.
                    return (start + end - size) / 2;
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            path.reset();
            // Under EVEN_ODD, the shape inside the full-window rectangle is covered twice, so it
            // stays unpainted and becomes the hole.
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            // With overlayTarget set, only the outer rectangle is drawn, and the whole window is
            // dimmed with no hole.
            if (!config.overlayTarget) {
                if (config.graphStyle == GuideBuilder.GRAPH_CIRCLE) {
                    // The radius is half the larger side. For a 200 × 80 px target it is 100 px,
                    // so the circle reaches well beyond the target's top and bottom.
                    float radius = Math.max(target.width(), target.height()) / 2;
                    path.addCircle(target.centerX(), target.centerY(), radius, Path.Direction.CW);
                } else {
                    float r = config.corner * density;
                    path.addRoundRect(target, r, r, Path.Direction.CW);
                }
            }
            canvas.drawPath(path, paint);
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP && config.autoDismiss) {
                dismiss();
            }
            // Returning true keeps touches, including those inside the hole, from reaching the
            // screen below. If this returns false for ACTION_DOWN, the following ACTION_UP is not
            // delivered here, so the auto-dismiss only happens while touches are being consumed.
            return !config.outsideTouchable;
        }
    }
}
