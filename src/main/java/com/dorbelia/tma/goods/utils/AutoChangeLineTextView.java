package com.dorbelia.tma.goods.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorbelia.tma.goods.R;

/**
 * @class describe 自定义 textview 的的文字换行，不用viewgroup 嵌套了
 */
public class AutoChangeLineTextView extends ViewGroup implements View.OnClickListener {
    //计算 view 最大的宽度
    private int maxWidth;
    //计算 view 最大的高度
    private int maxHeight;
    private Context mContext;
    //设置默认的padding
    private final int tvPaddingLeftDp = 0;
    private final int tvPaddingRightDp = 0;
    private final int tvPaddingTopDp = 0;
    private final int tvPaddingBottomDp = 0;

    private int tvPaddingLeftPx;
    private int tvPaddingRightPx;
    private int tvPaddingTopPx;
    private int tvPaddingBottomPx;
    //设置默认的margins
    private final int tvMarginLeftDp = 0;
    private final int tvMarginTopDp = 0;

    private int tvMarginLeftPx;
    private int tvMarginTopPx;

    private float tvsize = 12f;      //设置默认文字的大小
    private String[] txt;            //文字集合
    private String start;            //开头的文字

    private int tvColor;      //默认文字的颜色

    private ItemClickCallBack itemClickCallBack;    //声明接口用于文字点击事件回调

    /**
     * Text color is read once here, so every item view added later uses the same color.
     */
    public AutoChangeLineTextView(Context context, final AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        tvColor = context.getResources().getColor(R.color.main_blue);

        initValue();
    }

    /**
     * 加载一些默认的值
     */
    private void initValue() {
        tvPaddingLeftPx = dp2px(tvPaddingLeftDp);
        tvPaddingRightPx = dp2px(tvPaddingRightDp);
        tvPaddingTopPx = dp2px(tvPaddingTopDp);
        tvPaddingBottomPx = dp2px(tvPaddingBottomDp);

        tvMarginLeftPx = dp2px(tvMarginLeftDp);
        tvMarginTopPx = dp2px(tvMarginTopDp);
    }

    /**
     * 将dp类型的数值转化为px类型
     *
     * @param dpVal dp类型的值
     * @return px类型的值
     */
    public int dp2px(float dpVal) {
        float density=mContext.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel instead of truncating. For example, 10dp at density 2.75
        // gives 27.5 + 0.5 = 28px.
        return (int)(dpVal*density+0.5f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        maxHeight = MeasureSpec.getSize(heightMeasureSpec);


        for (int k = 0; k < getChildCount(); k++) {
            View view = getChildAt(k);
            measureChild(view, widthMeasureSpec, heightMeasureSpec);
        }

        // The AT_MOST cases, and an exact width with an open height (as in a ScrollView), shrink to
        // the wrapped content. Any other mode pair keeps the spec sizes unchanged.
        if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.EXACTLY) {
            // This must run after maxWidth is set from the spec, because that size is the wrap
            // limit inside getMaxWidthAndHeight.
            getMaxWidthAndHeight();
            // The content pass overwrites maxHeight, so the exact height from the spec is restored
            // here.
            maxHeight = MeasureSpec.getSize(heightMeasureSpec);
        }

        if (widthMode == MeasureSpec.EXACTLY && heightMode != MeasureSpec.EXACTLY) {
            getMaxWidthAndHeight();
            maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        }

        if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {

            getMaxWidthAndHeight();
        }

        setMeasuredDimension(maxWidth, maxHeight);
    }

    /**
     * Simulates the row wrapping done in onLayout, using maxWidth as the limit. It then overwrites
     * maxWidth and maxHeight with the content size.
     */
    private void getMaxWidthAndHeight() {
        // Starting at minus one margin cancels the margin added for the first child, so n children
        // on a row have n-1 gaps. With margin 10 and widths 30 and 40, the row is -10 + 40 + 50 =
        // 80 = 30 + 10 + 40.
        int currentLineWidth = -tvMarginLeftPx;
        int currentMaxWidth = 0;
        int totalHeight = 0;

        for (int k = 0; k < getChildCount(); k++) {
            View view = getChildAt(k);
            int width = view.getMeasuredWidth();
            int height = view.getMeasuredHeight();

            // The first row's height comes from the first child. Each later row adds its height
            // when a child wraps.
            if (k == 0) {
                totalHeight += height;
            }

            currentLineWidth += width + tvMarginLeftPx;

            if (currentLineWidth > maxWidth) {
                //如果大于换行后宽度
                if ((currentLineWidth - width - tvMarginLeftPx) > currentMaxWidth) {
                    currentMaxWidth = (currentLineWidth - width - tvMarginLeftPx);
                }
                // The child that overflowed opens the new row, at its left edge as in onLayout.
                currentLineWidth = width;
                totalHeight += tvMarginTopPx + height;
            }
            // The row as it now stands, old or new, may be the widest.
            if (currentMaxWidth < currentLineWidth) {
                currentMaxWidth = currentLineWidth;
            }
        }

        maxWidth = currentMaxWidth;
        maxHeight = totalHeight;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int currentLeft = 0;
        int currentTop = 0;
        // The height of the row being laid out: that of its first child, as in the measure pass.
        int lineHeight = 0;

        for (int k = 0; k < getChildCount(); k++) {
            View view = getChildAt(k);
            int width = view.getMeasuredWidth();
            int height = view.getMeasuredHeight();
            // This uses the same maxWidth as the measure pass, so rows break where the measure
            // pass expected. The next row starts below the row before it.
            if ((currentLeft + width) > maxWidth) {
                currentLeft = 0;
                currentTop += tvMarginTopPx + lineHeight;
            }
            if (currentLeft == 0) {
                lineHeight = height;
            }
            view.layout(currentLeft, currentTop, currentLeft + width, currentTop + height);
            currentLeft += tvMarginLeftPx + width;
        }
    }

    /**
     * 根据传递来的文字集合动态生成 TextView
     */
    private void addTextView() {
        // Old children are cleared so that repeated setTxt calls replace the views instead of
        // adding to them.
        removeAllViews();
        // Child 0 is the red lead text. It has no tag and no click listener, so child indexes are
        // one ahead of txt indexes.
        TextView tvs = new TextView(mContext);
        tvs.setText(start);
        tvs.setTextSize(tvsize);
        tvs.setTextColor(mContext.getResources().getColor(R.color.red));
        addView(tvs);

        for (int i = 0; i < txt.length; i++) {
            TextView textView = new TextView(mContext);
            textView.setText(txt[i]);
            textView.setTextSize(tvsize);
            // The tag is the index into txt, not the child index. onClick reads it back.
            textView.setTag(i);
            textView.setTextColor(tvColor);
            textView.setPadding(tvPaddingLeftPx, tvPaddingTopPx, tvPaddingRightPx, tvPaddingBottomPx);

            addView(textView);
            // The listener is attached only if a callback was given to this setTxt call.
            if (itemClickCallBack != null) {
                textView.setOnClickListener(this);
            }
        }
        requestLayout();
    }

    /**
     * 设置填充的文字集合以及文字的点击响应回调
     *
     * @param paramStart      字符串
     * @param paramStrings      文字集合
     * @param paramItemClickCallBack 文字点击事件的回调接口
     */
    public void setTxt(final String paramStart, final String[] paramStrings, final AutoChangeLineTextView.ItemClickCallBack paramItemClickCallBack) {
        start = paramStart;
        txt = paramStrings;
        itemClickCallBack = paramItemClickCallBack;
        // txt must not be null, because addTextView reads txt.length.
        addTextView();
    }

    /**
     * 回调接口用于文字点击响应时回调
     */
    public interface ItemClickCallBack {
        /**
         * 某个文字被点击时回调
         *
         * @param position 被点击的文字的下标
         */
        void doClick(int position);
    }

    @Override
    public void onClick(View v) {
        if (itemClickCallBack != null) {
            // The tag is always an Integer here, because only views with a tag set in addTextView
            // get this listener.
            itemClickCallBack.doClick((int) v.getTag());
        }
    }
}
