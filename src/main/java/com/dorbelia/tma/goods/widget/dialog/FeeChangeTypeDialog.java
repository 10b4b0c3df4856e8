/*
 * Builder.create() makes the dialog with the R.style.Dialog theme and hands it to SelectSheet.fill
 * together with the title, the two parallel arrays and the negative-button listener. A picked row
 * comes back as a label and code pair, which is forwarded to the ItemSeletType if one is set.
 */
package com.dorbelia.tma.goods.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.dorbelia.tma.goods.R;

/**
 * Bottom sheet of the ways an info fee is charged: "1" pay before grabbing, "0" grab first and
 * pay later (the codes PromoteAgentResourceActivity shows as fixed labels).
 */
public class FeeChangeTypeDialog extends Dialog {

    /**
     * LABELS and CODES are parallel: entry i of one belongs to entry i of the other, so "先付费后抢单"
     * goes out with "1".
     */
    private static final String[] LABELS = {"先付费后抢单", "先抢单后付费"};
    private static final String[] CODES = {"1", "0"};

    public FeeChangeTypeDialog(Context context, int theme) {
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
         * Read only when an item is picked, so it may also be set after create().
         */
        public void setSeletType(ItemSeletType seletType) {
            this.mSeletType = seletType;
        }

        /**
         * Passed to SelectSheet inside create(), so it has to be set before that call.
         */
        public Builder setNegativeButton(DialogInterface.OnClickListener listener) {
            this.negativeButtonClickListener = listener;
            return this;
        }

        public FeeChangeTypeDialog create() {
            final FeeChangeTypeDialog dialog = new FeeChangeTypeDialog(context, R.style.Dialog);
            SelectSheet.fill(dialog, "信息费收取方式", LABELS, CODES, new SelectSheet.OnItem() {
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
