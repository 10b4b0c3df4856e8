/*
 * Keeps at most one CheckBox checked among this layout's checkboxes and reports the newly checked
 * box's text to an optional OnSelectChangeListener. Each layout pass tags the checkboxes with an
 * index and gives each one a listener. The checkboxes are either the direct children or, when the
 * first child is a ViewGroup, the checkboxes inside the first two child LinearLayouts.
 * setCheckBoXGone separately hides every CheckBox in the tree.
 */
package com.dorbelia.tma.goods.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：Checkbox多选框控件，实现多选唯一
 */
public class CheckBoxGroup extends LinearLayout {


    /**
     * May stay null, in which case selections are simply not reported.
     */
    private OnSelectChangeListener onSelectChangeListener;

    public CheckBoxGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Runs on every layout pass, so tags and listeners are set again each time; each new
        // listener replaces the old one, so they do not pile up.
        super.onLayout(changed, l, t, r, b);
        // Flat mode walks the direct children in order and stops at the first ViewGroup; every
        // child before it must be a CheckBox, or the cast below fails.
        for (int i = 0; i < this.getChildCount(); i++) {
            if (getChildAt(i) instanceof ViewGroup) {
                break;
            }

            final CheckBox child = (CheckBox) this.getChildAt(i);
            // The tag holds the child index, so the listener knows which box fired.
            child.setTag(i);
            child.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    int k = (int) buttonView.getTag();
                    // Only checking does work; the setChecked(false) calls below fire this
                    // listener again with isChecked false, which does nothing, so there is no
                    // loop.
                    if (isChecked) {
                        for (int j = 0; j < getChildCount(); j++) {

                            if (j != k) {
                                CheckBox checkBox = (CheckBox) getChildAt(j);
                                checkBox.setChecked(false);
                                checkBox.setClickable(true);
                            } else {
                                CheckBox checkBox = (CheckBox) getChildAt(j);
                                checkBox.setChecked(true);
                                // Making the chosen box unclickable stops a tap from unchecking
                                // it, so one box stays selected; the other boxes are made
                                // clickable again.
                                checkBox.setClickable(false);
                                //数据发生改变通知观察者
                                if (onSelectChangeListener != null) {
                                    onSelectChangeListener.onSelect(checkBox.getText().toString());
                                }
                            }
                        }
                    }
                }
            });

        }

        // In two-row mode, children 0 and 1 must both be LinearLayouts; their CheckBoxes are
        // joined into one list, row 1 first, and other views in the rows are skipped.
        if (getChildAt(0) instanceof ViewGroup) {

            final List<CheckBox> list = new ArrayList<>();

            LinearLayout linearLayout1 = (LinearLayout) getChildAt(0);
            LinearLayout linearLayout2 = (LinearLayout) getChildAt(1);

            for (int i = 0; i < linearLayout1.getChildCount(); i++) {
                if (linearLayout1.getChildAt(i) instanceof CheckBox) {
                    list.add(((CheckBox) linearLayout1.getChildAt(i)));
                }
            }

            for (int i = 0; i < linearLayout2.getChildCount(); i++) {
                if (linearLayout2.getChildAt(i) instanceof CheckBox) {
                    list.add(((CheckBox) linearLayout2.getChildAt(i)));
                }
            }

            for (int i = 0; i < list.size(); i++) {
                final CheckBox child = list.get(i);
                // Tags index the joined list; for example, with 3 boxes in row 1, the second box
                // of row 2 gets tag 4.
                child.setTag(i);

                child.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        int k = (int) buttonView.getTag();
                        if (isChecked) {
                            for (int j = 0; j < list.size(); j++) {

                                if (j != k) {
                                    CheckBox checkBox = list.get(j);
                                    checkBox.setChecked(false);
                                    checkBox.setClickable(true);
                                } else {
                                    CheckBox checkBox = list.get(j);
                                    checkBox.setChecked(true);
                                    checkBox.setClickable(false);
                                    //数据发生改变通知观察者
                                    if (onSelectChangeListener != null) {
                                        onSelectChangeListener.onSelect(checkBox.getText().toString());
                                    }
                                }
                            }
                        }
                    }
                });

            }

        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * 设置选中数据变化监听
     */
    public void setOnSelectChangeListener(OnSelectChangeListener onSelectChangeListener) {
        // Replaces any earlier listener; passing null stops notifications.
        this.onSelectChangeListener = onSelectChangeListener;
    }

    /**
     * 选择状态变化监听接口
     */
    public interface OnSelectChangeListener {

        void onSelect(String txt);
    }

    /**
     * 隐藏复选框
     */
    public void setCheckBoXGone() {

        // CheckBoxes that are direct children are hidden here; nested groups are searched by the
        // recursive overload.
        for (int i = 0; i < this.getChildCount(); i++) {
            View view = getChildAt(i);

            if (view instanceof ViewGroup) {
                ViewGroup childAt = (ViewGroup) view;
                setCheckBoXGone(childAt);
            } else if (view instanceof CheckBox) {
                view.setVisibility(GONE);
            }
        }
    }

    /**
     * Recurses depth-first through nested ViewGroups and hides each CheckBox at any depth, leaving
     * other views as they are.
     */
    private void setCheckBoXGone(ViewGroup childAt) {
        for (int j = 0; j < childAt.getChildCount(); j++) {
            View view = childAt.getChildAt(j);
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                setCheckBoXGone(viewGroup);
            } else if (view instanceof CheckBox) {
                view.setVisibility(GONE);
            }
        }
    }
}
