package com.dorbelia.tma.goods.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorbelia.tma.goods.R;

/**
 * A menu tile of the driver's centre: an icon (app:mti_icon) over a text (app:mti_text). It can
 * also show an audit mark on the icon (setPerfect), a red count (setRedCount) and how long the
 * driver or vehicle stays blacklisted, counting down each second (setBlack).
 */
public class MixTextImage extends LinearLayout {
    private ImageView mIcon;
    private ImageView mMark;
    private TextView mCount;
    private TextView mText;
    private TextView mTimer;
    private CountDownTimer mCountDownTimer;

    public MixTextImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.view_mix_text_image, this, true);
        mIcon = findViewById(R.id.iv_mti_icon);
        mMark = findViewById(R.id.iv_mti_mark);
        mCount = findViewById(R.id.tv_mti_count);
        mText = findViewById(R.id.tv_mti_text);
        mTimer = findViewById(R.id.tv_mti_timer);
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MixTextImage);
            mText.setText(ta.getString(R.styleable.MixTextImage_mti_text));
            int icon = ta.getResourceId(R.styleable.MixTextImage_mti_icon, 0);
            if (icon != 0) {
                mIcon.setImageResource(icon);
            }
            ta.recycle();
        }
    }

    /**
     * show false hides the mark; otherwise the drawable iconRes is shown on the icon.
     */
    public void setPerfect(boolean show, int iconRes) {
        if (show && iconRes > 0) {
            mMark.setImageResource(iconRes);
            mMark.setVisibility(VISIBLE);
        } else {
            mMark.setVisibility(GONE);
        }
    }

    /**
     * Shows the remaining blacklist time when black and seconds is above 0, e.g. 90061 seconds
     * as "1天01:01:01", and counts it down; otherwise hides it.
     */
    public void setBlack(boolean black, long seconds) {
        clearTimer();
        if (!black || seconds <= 0) {
            return;
        }
        mTimer.setVisibility(VISIBLE);
        mTimer.setText(format(seconds));
        mCountDownTimer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTimer.setText(format(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                mTimer.setVisibility(GONE);
            }
        }.start();
    }

    public void clearTimer() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        mTimer.setVisibility(GONE);
    }

    /**
     * 0 or less hides the count; above 99 shows "99+".
     */
    public void setRedCount(int count) {
        if (count > 0) {
            mCount.setText(count > 99 ? "99+" : String.valueOf(count));
            mCount.setVisibility(VISIBLE);
        } else {
            mCount.setVisibility(GONE);
        }
    }

    /**
     * The count as text; empty or non-numeric text hides it.
     */
    public void setRedCount(String count) {
        int n;
        try {
            n = count == null ? 0 : Integer.parseInt(count.trim());
        } catch (NumberFormatException e) {
            n = 0;
        }
        setRedCount(n);
    }

    private static String format(long seconds) {
        long days = seconds / 86400;
        long rest = seconds % 86400;
        String time = String.format("%02d:%02d:%02d", rest / 3600, rest % 3600 / 60, rest % 60);
        return days > 0 ? days + "天" + time : time;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        clearTimer();
    }
}
