package com.dorbelia.tma.goods.widget.dialog;

import android.content.Context;

import com.dorbelia.tma.goods.R;

/**
 * Asks for the reason of a refund request of a paid fee.
 * An empty field is refused; otherwise the trimmed text goes to the listener.
 */
public class DriverRefundDialog extends TextInputDialog {
    private AgreeClickListener listener;

    public void setListener(AgreeClickListener listener) {
        this.listener = listener;
    }

    public void show(Context context) {
        show(context, R.layout.dialog_driver_refund, "请输入退款原因");
    }

    @Override
    void onInput(String text) {
        if (listener != null) {
            listener.agreeClick(text);
        }
    }

    public interface AgreeClickListener {
        void agreeClick(String recordReason);
    }
}
