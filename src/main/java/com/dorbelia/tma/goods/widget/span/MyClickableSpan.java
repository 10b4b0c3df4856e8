package com.dorbelia.tma.goods.widget.span;

import android.support.annotation.NonNull;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * A clickable stretch of text that reports taps to a MySpanClick and keeps the text's own colour
 * (set by a separate colour span), without underline.
 */
public class MyClickableSpan extends ClickableSpan {
    private MySpanClick mySpanClick;

    public interface MySpanClick {
        void click();
    }

    public void setMySpanClick(MySpanClick mySpanClick) {
        this.mySpanClick = mySpanClick;
    }

    @Override
    public void onClick(@NonNull View widget) {
        if (mySpanClick != null) {
            mySpanClick.click();
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setUnderlineText(false);
    }
}
