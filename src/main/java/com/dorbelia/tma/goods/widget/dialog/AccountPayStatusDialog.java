/*
 * Builder.create makes the dialog with the Dialog style and passes it to SelectSheet.fill along
 * with the title, LABELS, CODES, an item callback and the negative-button listener. The callback
 * forwards the picked label and code to the builder's ItemSeletType. setSeletType returns void, so
 * unlike setNegativeButton it cannot be chained.
 */
package com.dorbelia.tma.goods.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.dorbelia.tma.goods.R;

/**
 * Bottom sheet of payment states for the promotion income filter. Reports the label shown and
 * the status code sent ("" for all, 10 unpaid, 20 paid, as on the freight bills).
 */
public class AccountPayStatusDialog extends Dialog {

    /**
     * LABELS and CODES are parallel: the label at index i goes with the code at index i, so any
     * new entry goes into both.
     */
    private static final String[] LABELS = {"全部", "待支付", "已支付"};
    private static final String[] CODES = {"", "10", "20"};

    public AccountPayStatusDialog(Context context, int theme) {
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
         * mSeletType is read when an item is picked, so a listener set even after create still
         * receives it.
         */
        public void setSeletType(ItemSeletType seletType) {
            this.mSeletType = seletType;
        }

        public Builder setNegativeButton(DialogInterface.OnClickListener listener) {
            this.negativeButtonClickListener = listener;
            return this;
        }

        public AccountPayStatusDialog create() {
            final AccountPayStatusDialog dialog = new AccountPayStatusDialog(context, R.style.Dialog);
            SelectSheet.fill(dialog, "收益状态", LABELS, CODES, new SelectSheet.OnItem() {
                @Override
                public void onItem(String label, String code) {
                    // With no listener set, a pick is simply dropped.
                    if (mSeletType != null) {
                        mSeletType.itemPosition(label, code);
                    }
                }
            }, negativeButtonClickListener);
            return dialog;
        }
    }
}
