package com.dorbelia.tma.goods.widget.dialog;

import android.content.Context;

import com.dorbelia.tma.goods.R;

/**
 * Asks for the promotion id a dispatch order is to be moved to (调度单飞单); title, label and notice come from the caller.
 * An empty field is refused; otherwise the trimmed text goes to the listener.
 */
public class FlyOrderDialog extends TextInputDialog {
    private AgreeClickListener listener;

    public void setListener(AgreeClickListener listener) {
        this.listener = listener;
    }

    public void show(Context context) {
        show(context, R.layout.dialog_fly_order, "请输入推广单ID");
    }

    @Override
    void onInput(String text) {
        if (listener != null) {
            listener.agreeClick(text);
        }
    }

    public interface AgreeClickListener {
        void agreeClick(String publishShareId);
    }
}
