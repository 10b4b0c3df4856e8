/*
 * Builds a two-row bottom sheet offering the codes "1" and "0" through SelectSheet. The chosen
 * label and code reach the ItemSeletType callback first. Then the negative listener runs, or the
 * sheet dismisses itself when none was set.
 */
package com.dorbelia.tma.goods.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.dorbelia.tma.goods.R;

/**
 * Bottom sheet for the driver grab flag of a promotion: "1" yes, "0" no (shown as 是 / 否 in the
 * promotion list).
 */
public class PublishDependDialog extends Dialog {

    /**
     * LABELS and CODES are matched by index, so both arrays must keep the same length and order.
     */
    private static final String[] LABELS = {"是", "否"};
    private static final String[] CODES = {"1", "0"};

    public PublishDependDialog(Context context, int theme) {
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
         * Returns void, so it is called on its own rather than chained. The row callback reads
         * this field at tap time, so setting it after create still takes effect.
         */
        public void setSeletType(ItemSeletType seletType) {
            this.mSeletType = seletType;
        }

        public Builder setNegativeButton(DialogInterface.OnClickListener listener) {
            this.negativeButtonClickListener = listener;
            return this;
        }

        public PublishDependDialog create() {
            final PublishDependDialog dialog = new PublishDependDialog(context, R.style.Dialog);
            SelectSheet.fill(dialog, "是否允许司机抢单", LABELS, CODES, new SelectSheet.OnItem() {
                @Override
                public void onItem(String label, String code) {
                    if (mSeletType != null) {
                        mSeletType.itemPosition(label, code);
                    }
                }
            }, negativeButtonClickListener);
            return dialog;
        }
    }
}
