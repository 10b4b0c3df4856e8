/*
 * Vertical LinearLayout that throws away and recreates all its children whenever the data, column
 * count or label background changes. build() emits, per FilterBean, an optional grey group title
 * and a GridLayout of equal-width labels, with the catch-all tab first and then the tabs. It
 * records every label of every group in mLabels. select() toggles a label in multi mode, or
 * selects exactly one label across the whole view in single mode. It then recolours the text and
 * reports the label's text. Each rebuild drops the current selection, so data and appearance are
 * best set before the user picks.
 */
package com.dorbelia.tma.goods.widget.flowfilter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Filter labels laid out in a grid, one block per FilterBean: the group name (if any), then the
 * catch-all label and the group's labels, columnCount to a row. A tap selects the label (only
 * one at a time unless setMulEnable(true)) and reports its text.
 */
public class LabelGridLayout extends LinearLayout {
    /**
     * Never null, since setGridData replaces a null list with an empty one.
     */
    private List<FilterBean> mData = new ArrayList<>();
    /**
     * Every label of every group, in build order. Single mode deselects all the others in this
     * list, so only one label is selected in the whole view, not one per group.
     */
    private final List<TextView> mLabels = new ArrayList<>();
    /**
     * Starts at 3; setColumnCount raises values below 1 to 1.
     */
    private int mColumnCount = 3;
    private boolean mMulEnable;
    /**
     * 0 means no background resource is set on the labels.
     */
    private int mLabelBg;
    private MyItemClickListener mListener;

    public interface MyItemClickListener {
        void onItemClick(String string);
    }

    public LabelGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Only select() reads this flag, so switching modes needs no rebuild and existing selections
     * stay as they are.
     */
    public void setMulEnable(boolean mulEnable) {
        mMulEnable = mulEnable;
    }

    /**
     * Background drawable of each label; best a selector with a selected state.
     */
    public void setLabelBg(int drawableRes) {
        // Rebuilds at once, which drops any current selection.
        mLabelBg = drawableRes;
        build();
    }

    public void setGridData(List<FilterBean> data) {
        mData = data == null ? new ArrayList<FilterBean>() : data;
        build();
    }

    public void setColumnCount(int columnCount) {
        mColumnCount = Math.max(1, columnCount);
        build();
    }

    public void setOnItemClickListener(MyItemClickListener listener) {
        mListener = listener;
    }

    private void build() {
        removeAllViews();
        mLabels.clear();
        float density = getResources().getDisplayMetrics().density;
        // Margin around each label and padding of the group title: 6 dp, for example 18 px at
        // density 3.
        int gap = (int) (6 * density);
        for (FilterBean bean : mData) {
            if (!TextUtils.isEmpty(bean.getTypeName())) {
                TextView title = new TextView(getContext());
                title.setText(bean.getTypeName());
                title.setTextSize(14);
                title.setTextColor(Color.parseColor("#999999"));
                title.setPadding(gap, gap, gap, 0);
                addView(title);
            }
            GridLayout grid = new GridLayout(getContext());
            grid.setColumnCount(mColumnCount);
            // The catch-all tab is added before the group's own tabs so it always fills the first
            // cell; either one may be null and is then skipped.
            List<FilterBean.TableMode> modes = new ArrayList<>();
            if (bean.getTab() != null) {
                modes.add(bean.getTab());
            }
            if (bean.getTabs() != null) {
                modes.addAll(bean.getTabs());
            }
            for (FilterBean.TableMode mode : modes) {
                final TextView label = new TextView(getContext());
                label.setText(mode.getName());
                label.setTextSize(14);
                label.setTextColor(Color.parseColor("#333333"));
                label.setGravity(Gravity.CENTER);
                label.setSingleLine(true);
                label.setEllipsize(TextUtils.TruncateAt.END);
                if (mLabelBg != 0) {
                    label.setBackgroundResource(mLabelBg);
                }
                label.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        select(label);
                    }
                });
                // A column weight of 1 with width 0 gives every label an equal share of the row,
                // for example a third each with 3 columns, minus margins.
                GridLayout.LayoutParams lp = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED),
                        GridLayout.spec(GridLayout.UNDEFINED, 1f));
                lp.width = 0;
                // Fixed 34 dp height, so long names stay on one line and end with an ellipsis
                // instead of growing the cell.
                lp.height = (int) (34 * density);
                lp.setMargins(gap, gap, gap, gap);
                grid.addView(label, lp);
                mLabels.add(label);
            }
            addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private void select(TextView label) {
        if (mMulEnable) {
            // In multi mode only the tapped label flips; the others keep their state.
            label.setSelected(!label.isSelected());
        } else {
            for (TextView other : mLabels) {
                other.setSelected(other == label);
            }
        }
        // Text colour is set by hand to follow the selected state, while the background resource
        // can react to that state on its own.
        label.setTextColor(Color.parseColor(label.isSelected() ? "#508AF0" : "#333333"));
        // Only single mode resets the other labels' colour, matching the selection loop above.
        if (!mMulEnable) {
            for (TextView other : mLabels) {
                if (other != label) {
                    other.setTextColor(Color.parseColor("#333333"));
                }
            }
        }
        // In multi mode the text is reported on both select and deselect, so the listener alone
        // can't tell which one happened.
        if (mListener != null) {
            mListener.onItemClick(label.getText().toString());
        }
    }
}
