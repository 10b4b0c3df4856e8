package com.dorbelia.tma.goods.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * A credential photo tile. Besides the picture it draws a band along the bottom with the
 * upload / audit state (ImageStatusType) and, when showAgain is set, the hint that the photo can
 * be uploaded again. picPath keeps the path of the uploaded picture.
 */
public class UploadPicImageView extends AppCompatImageView {

    public enum ImageStatusType {
        /** uploaded, not yet sent for audit */
        ALREADY,
        /** waiting for the audit */
        WAITCONFIRM,
        /** passed */
        SUCCESS,
        /** rejected */
        FAIL
    }

    private final Paint mBandPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ImageStatusType mStatus;
    private boolean mShowAgain;
    private String mPicPath;

    public UploadPicImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setImaegStatus(ImageStatusType status) {
        mStatus = status;
        invalidate();
    }

    public void setshowAgain(boolean showAgain) {
        mShowAgain = showAgain;
        invalidate();
    }

    public void setPicPath(String picPath) {
        mPicPath = picPath;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mStatus == null) {
            return;
        }
        String text;
        int color;
        switch (mStatus) {
            case WAITCONFIRM:
                text = "审核中";
                color = Color.parseColor("#CCFF8540");
                break;
            case SUCCESS:
                text = "审核通过";
                color = Color.parseColor("#CC0FBDBB");
                break;
            case FAIL:
                text = "审核未通过";
                color = Color.parseColor("#CCF05252");
                break;
            default:
                text = "已上传";
                color = Color.parseColor("#CC508AF0");
                break;
        }
        if (mShowAgain) {
            text += "，点击重新上传";
        }
        float band = mTextPaint.getTextSize() * 2f;
        mBandPaint.setColor(color);
        canvas.drawRect(0, getHeight() - band, getWidth(), getHeight(), mBandPaint);
        float baseline = getHeight() - band / 2f - (mTextPaint.descent() + mTextPaint.ascent()) / 2f;
        canvas.drawText(text, getWidth() / 2f, baseline, mTextPaint);
    }
}
