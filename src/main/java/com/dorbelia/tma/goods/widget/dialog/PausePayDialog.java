package com.dorbelia.tma.goods.widget.dialog;

import android.content.Context;

import com.dorbelia.tma.goods.R;

/**
 * Asks a driver why the freight is not to be paid yet.
 * An empty field is refused; otherwise the trimmed text goes to the listener.
 */
public class PausePayDialog extends TextInputDialog {
    private AgreeClickListener listener;

    public void setListener(AgreeClickListener listener) {
        this.listener = listener;
    }

    public void show(Context context) {
        show(context, R.layout.dialog_pause_pay, "请输入暂不支付原因");
    }

    @Override
    void onInput(String text) {
        if (listener != null) {
            listener.agreeClick(text);
        }
    }

    public interface AgreeClickListener {
        void agreeClick(String reason);
    }
}
