/*
 * Builder.create builds the dialog with the Dialog style and gives SelectSheet.fill the title, the
 * LABELS and CODES arrays, a callback and the negative-button listener. A pick reaches the
 * ItemSeletType held by the builder together with its label and code. Because setSeletType returns
 * void, it cannot be chained like setNegativeButton.
 */
package com.dorbelia.tma.goods.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.dorbelia.tma.goods.R;

/**
 * Bottom sheet of dispatch-order states for the promotion income filter. Reports the label shown
 * and the status code sent ("" for all, then the order status codes 10, 20, 30, 90 and 00).
 */
public class AccountStatusDialog extends Dialog {

    /**
     * Parallel to CODES: index i pairs a label with its code, so both arrays must grow together.
     */
    private static final String[] LABELS = {"全部", "待取单", "待装货", "待收货", "已收货", "已取消"};
    private static final String[] CODES = {"", "10", "20", "30", "90", "00"};

    public AccountStatusDialog(Context context, int theme) {
        super(context, theme);
    }

    public interface ItemSeletType {
        void itemPosition(String label, String code);
    }

    public static class Builder {
        private Context context;
        private ItemSeletType mSeletType;
        private DialogInterface.OnClickListener negativeButtonClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * The callback reads this field when an item is chosen, not when create runs, so setting
         * it later still works.
         */
        public void setSeletType(ItemSeletType seletType) {
            this.mSeletType = seletType;
        }

        public Builder setNegativeButton(DialogInterface.OnClickListener listener) {
            this.negativeButtonClickListener = listener;
            return this;
        }

        public AccountStatusDialog create() {
            final AccountStatusDialog dialog = new AccountStatusDialog(context, R.style.Dialog);
            SelectSheet.fill(dialog, "调度单状态", LABELS, CODES, new SelectSheet.OnItem() {
                @Override
                public void onItem(String label, String code) {
                    // A pick made with no listener set is ignored.
                    if (mSeletType != null) {
                        mSeletType.itemPosition(label, code);
                    }
                }
            }, negativeButtonClickListener);
            return dialog;
        }
    }
}
