/*
 * Four-tab header bar that marks one tab selected, slides an underline view beneath it and shows
 * optional count badges. The AttributeSet constructor inflates and binds the layout and sets the
 * underline to a fifth of the screen width. setIndex moves the underline to whole fifths, and a
 * click runs setIndex before passing the index to the TabShiPinPosition listener. setIndexNum only
 * changes badges.
 */
package com.dorbelia.tma.goods.widget.tab;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrovio.view.whelldialog.utils.ScreenUtil;
import com.dorbelia.tma.goods.R;

public class XieYiGuanLiTab extends FrameLayout {
    @BindView(R.id.iv_left)
    View line;
    @BindView(R.id.rl_0)
    LinearLayout rl0;
    @BindView(R.id.rl_1)
    LinearLayout rl1;
    @BindView(R.id.rl_2)
    LinearLayout rl2;
    @BindView(R.id.rl_3)
    LinearLayout rl3;
    @BindView(R.id.cv_chanpin_root)
    LinearLayout llChanpinRoot;

    @BindView(R.id.tv_dot0)
    TextView tvDot0;
    @BindView(R.id.tv_dot1)
    TextView tvDot1;
    @BindView(R.id.tv_dot2)
    TextView tvDot2;
    @BindView(R.id.tv_dot3)
    TextView tvDot3;
    /**
     * Tabs rl0 to rl3 in index order, matching the positions setIndex accepts.
     */
    private LinearLayout[] mRelativeLayouts;
    private int screenWidth;
    private TabShiPinPosition mTabListener;

    public void setTabShiPinPosition(TabShiPinPosition tabShiPinPosition) {
        this.mTabListener = tabShiPinPosition;
    }

    public interface TabShiPinPosition {
        void position_now(int type);
    }

    /**
     * Inflates nothing and binds no views, so setIndex and setIndexNum need the AttributeSet
     * constructor, which layout XML inflation uses.
     */
    public XieYiGuanLiTab(Context context) {
        super(context);
    }

    public XieYiGuanLiTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.tab_xieyiguanli, this);
        ButterKnife.bind(this, view);
        mRelativeLayouts = new LinearLayout[]{rl0, rl1, rl2, rl3};
        screenWidth = ScreenUtil.getScreenWidth(context);
        ViewGroup.LayoutParams layoutParams = line.getLayoutParams();
        // The line is a fifth of the screen wide; on a 1080 px screen that is 216 px. The params
        // object is edited in place before the first measure.
        layoutParams.width = screenWidth / 5;
    }

    /**
     * pos must be 0 to 3 or the array lookup throws. All tabs are deselected first so that only
     * pos stays selected. On a 1080 px screen the line goes to 0, 216, 432 or 648.
     */
    public void setIndex(int pos) {
        for (int i = 0; i < mRelativeLayouts.length; i++) {
            mRelativeLayouts[i].setSelected(false);
        }
        mRelativeLayouts[pos].setSelected(true);
        if (pos == 0) {
            move(0);
        } else if (pos == 1) {
            move(screenWidth / 5);
            line.scrollTo(200,300);
        } else if (pos == 2) {
            move(screenWidth * 2 / 5);
        } else if (pos == 3) {
            move(screenWidth * 3 / 5);
        }
    }

    /**
     * A pos outside 0 to 3 changes nothing. A null, empty or "0" count hides that badge with
     * INVISIBLE, so the tab keeps its spacing. Any other text is shown as given.
     */
    public void setIndexNum(int pos,String num){
        if (pos == 0) {
            if (TextUtils.isEmpty(num) || "0".equals(num)){
                tvDot0.setVisibility(View.INVISIBLE);
            }else {
                tvDot0.setText(num);
                tvDot0.setVisibility(View.VISIBLE);
            }

        }
        if (pos == 1) {
            if (TextUtils.isEmpty(num) || "0".equals(num)){
                tvDot1.setVisibility(View.INVISIBLE);
            }else {
                tvDot1.setText(num);
                tvDot1.setVisibility(View.VISIBLE);
            }
        }
        if (pos == 2) {
            if (TextUtils.isEmpty(num) || "0".equals(num)){
                tvDot2.setVisibility(View.INVISIBLE);
            }else {
                tvDot2.setText(num);
                tvDot2.setVisibility(View.VISIBLE);
            }
        }
        if (pos == 3) {
            if (TextUtils.isEmpty(num) || "0".equals(num)){
                tvDot3.setVisibility(View.INVISIBLE);
            }else {
                tvDot3.setText(num);
                tvDot3.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Selection and indicator update before the listener is told. mTabListener is called without a
     * null check, so setTabShiPinPosition must run first.
     */
    @OnClick({R.id.rl_0, R.id.rl_1, R.id.rl_2, R.id.rl_3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_0:
                setIndex(0);
                mTabListener.position_now(0);
                break;
            case R.id.rl_1:
                setIndex(1);
                mTabListener.position_now(1);
                break;
            case R.id.rl_2:
                setIndex(2);
                mTabListener.position_now(2);
                break;
            case R.id.rl_3:
                setIndex(3);
                mTabListener.position_now(3);
                break;
        }
    }

    /**
     * With one value, ofFloat animates from the current translationX, so a move during a running
     * animation starts from wherever the line is.
     */
    private void move(int to) {
        ObjectAnimator oa = ObjectAnimator.ofFloat(line, "translationX", to);
        oa.setDuration(500);
        oa.start();
    }
}
