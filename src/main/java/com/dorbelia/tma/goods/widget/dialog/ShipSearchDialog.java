package com.dorbelia.tma.goods.widget.dialog;

import android.content.Context;

import com.dorbelia.tma.goods.R;

/**
 * Asks for the name of the fuel station to search for. An empty name is refused; otherwise the
 * trimmed name goes to the listener.
 */
public class ShipSearchDialog {
    private ClickListener listener;
    private final TextInputDialog input = new TextInputDialog() {
        @Override
        void onInput(String text) {
            if (listener != null) {
                listener.queDing(text);
            }
        }
    };

    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

    public void show(Context context) {
        input.show(context, R.layout.dialog_ship_search, "请输入加油站名称");
    }

    public interface ClickListener {
        void queDing(String shipName);
    }
}
