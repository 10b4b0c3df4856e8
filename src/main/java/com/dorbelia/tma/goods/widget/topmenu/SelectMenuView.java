/*
 * Filter bar where the user picks a plate prefix from a SelectCityHolder panel and types the rest
 * of the plate number. The constructors build the holder. onFinishInflate inflates the bar and,
 * separately, the popup content. Tapping the subject view toggles that content into
 * mContentLayout, and popupShown and mTabRecorder track whether it is open and which tab was last
 * styled. A pick writes the prefix into the subject text. The confirm button checks both parts and
 * sends them joined to the listener.
 */
package com.dorbelia.tma.goods.widget.topmenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dorbelia.tma.goods.R;
import com.dorbelia.tma.goods.widget.topmenu.holder.SelectCityHolder;

/**
 * 筛选条：选择车牌首字并输入车牌号码
 *
 */
public class SelectMenuView extends LinearLayout {
    private TextView mSubjectText;
    private ImageView mSubjectArrowImage;
    private TextView mTvConfirm;
    private EditText mEdContent;
    private View mSubjectView;

    private View mPopupWindowView;
    private RelativeLayout mContentLayout;
    private RelativeLayout mMainContentLayout;


    private static final int TAB_SUBJECT = 1;
    /**
     * True while the popup content sits in mContentLayout. handleClickSelectCityView toggles on
     * it, and dismissPopupWindow clears it.
     */
    private boolean  popupShown = false;


    /**
     * Last tab passed to popUpWindow, or -1 before the first opening. Its style is reset before a
     * new tab is styled.
     */
    private int mTabRecorder = -1;

    // holder
    private SelectCityHolder mSelectCityHolder;


    private Context mContext;

    private OnMenuSelectDataChangedListener mOnMenuSelectDataChangedListener;

    public interface OnMenuSelectDataChangedListener {
        void onSortChanged(String sort);
        void onViewClicked(View v);
    }
    public SelectMenuView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public SelectMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    /**
     * Runs from the constructor, before onFinishInflate has looked up mSubjectText, so the
     * callback reads that field only when a pick arrives later.
     */
    private void init() {

        mSelectCityHolder = new SelectCityHolder(mContext, getResources());
        mSelectCityHolder.setOnSelectedInfoListener(new SelectCityHolder.OnSelectedInfoListener() {
            @Override
            public void OnselectedInfo(String prefix) {
                // The popup closes on a pick only when a listener is registered. The prefix text
                // is updated either way.
                if(null != mOnMenuSelectDataChangedListener){
                    dismissPopupWindow();
                }
                mSubjectText.setText(prefix);
            }
        });
    }

    /**
     * 获取科目id
     *
     * @param i 当前点击的科目位置
     * @return 科目id
     */
    private int getSubjectId(int i) {
        return i;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Views are inflated here rather than in the constructor, so they exist only after the
        // framework calls this when the view is inflated from XML.
        inflate(mContext, R.layout.layout_select_menu_view, this);

        mSubjectText = findViewById(R.id.subject);
        mSubjectArrowImage = findViewById(R.id.img_sub);
        mTvConfirm = findViewById(R.id.tv_confirm);
        mEdContent = findViewById(R.id.ed_content);
        mContentLayout = findViewById(R.id.rl_content);

        // Popup content is inflated with no parent and kept, so each opening reattaches the same
        // view with the holder panel inside it.
        mPopupWindowView = inflate(mContext, R.layout.layout_search_menu_content, null);
        mMainContentLayout = mPopupWindowView
                .findViewById(R.id.rl_main);
        // 科目菜单
        mSubjectView = findViewById(R.id.ll_subject);
        mSubjectView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null != mOnMenuSelectDataChangedListener){
                    mOnMenuSelectDataChangedListener.onViewClicked(mSubjectView);
                }
                handleClickSelectCityView();
            }
        });
        mContentLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopupWindow();
            }
        });
        mTvConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The prefix is checked before the number, so with both empty only the prefix
                // toast shows. For example, prefix X and number 12345 send "X12345".
                String s = mSubjectText.getText().toString();
                if("".equals(s)){
                    Toast.makeText(mContext,"请选择车牌首字！", Toast.LENGTH_LONG).show();
                    return;
                }
                String sContent = mEdContent.getText().toString();
                if("".equals(sContent)){
                    Toast.makeText(mContext,"请输入车牌号码！", Toast.LENGTH_LONG).show();
                    return;
                }
                if(null != mOnMenuSelectDataChangedListener){
                    mOnMenuSelectDataChangedListener.onSortChanged(s+sContent);
                }
            }
        });
    }

    private void handleClickSelectCityView() {
        if (popupShown) {
            dismissPopupWindow();
        } else {
            popupShown=true;
            // Clearing first detaches the holder's root from the previous opening, because addView
            // throws if the child already has a parent.
            mMainContentLayout.removeAllViews();
            mMainContentLayout.addView(mSelectCityHolder.getRootView(), LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            popUpWindow(TAB_SUBJECT);
        }

    }

    /**
     * Resets the previously styled tab, shows the content, then styles tabPosition. Only
     * TAB_SUBJECT has a style.
     */
    private void popUpWindow(int tabPosition) {
        if (mTabRecorder != -1) {
            resetTabExtend(mTabRecorder);
        }
        extendsContent();
        setTabExtend(tabPosition);
        mTabRecorder = tabPosition;
    }

    // 显示
    private void extendsContent() {
        // This also detaches the reused mPopupWindowView before it is added back to the same
        // parent.
        mContentLayout.removeAllViews();
        RelativeLayout.LayoutParams pl = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mContentLayout.addView(mPopupWindowView,pl);
    }

    /**
     * Closing empties mContentLayout and applies the closed style, which uses a different gray
     * resource from resetTabExtend.
     */
    private void dismissPopupWindow() {
        popupShown = false;
        mContentLayout.removeAllViews();
        setTabClose();
    }



    public void setOnMenuSelectDataChangedListener(OnMenuSelectDataChangedListener onMenuSelectDataChangedListener) {
        mOnMenuSelectDataChangedListener = onMenuSelectDataChangedListener;
    }

    /**
     * 设置展开的颜色
     */
    private void setTabExtend(int position) {
        if (position == TAB_SUBJECT) {
            mSubjectText.setTextColor(getResources().getColor(R.color.blue));
            mSubjectArrowImage.setImageResource(R.drawable.ic_up_blue);
        }
    }

    /**
     * 设置关闭的颜色
     */
    private void resetTabExtend(int position) {
        if (position == TAB_SUBJECT) {
            mSubjectText.setTextColor(getResources().getColor(R.color.gray));
            mSubjectArrowImage.setImageResource(R.drawable.ic_down);
        }
    }

    /**
     * 设置关闭
     */
    private void setTabClose() {
        mSubjectText.setTextColor(getResources().getColor(R.color.text_color_gey));
        mSubjectArrowImage.setImageResource(R.drawable.ic_down);
    }

}
