package com.dorbelia.tma.goods.widget.dialog;

import android.content.Context;

import com.dorbelia.tma.goods.R;

/**
 * Asks for the new vehicle count of a promotion; title, label and notice come from the caller.
 * An empty field is refused; otherwise the trimmed text goes to the listener.
 */
public class PromoteAddDialog extends TextInputDialog {
    private AgreeClickListener listener;

    public void setListener(AgreeClickListener listener) {
        this.listener = listener;
    }

    public void show(Context context) {
        show(context, R.layout.dialog_promote_add, "请输入车数");
    }

    @Override
    void onInput(String text) {
        if (listener != null) {
            listener.agreeClick(text);
        }
    }

    public interface AgreeClickListener {
        void agreeClick(String num);
    }
}
