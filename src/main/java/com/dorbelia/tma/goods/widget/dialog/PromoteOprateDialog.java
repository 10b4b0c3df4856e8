/*
 * Builds the action sheet for one promotion. The Builder picks parallel label and code arrays from
 * the status string, creates a PromoteOprateDialog with the Dialog style, and lets SelectSheet lay
 * out the rows. A tapped row hands its label and code to the ItemSeletType callback, then goes
 * through the negative listener. setNegativeButton must come before create, which passes that
 * listener by value; the callback field is read when a row is tapped, so setSeletType may come
 * before or after create.
 */
package com.dorbelia.tma.goods.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.dorbelia.tma.goods.R;

/**
 * Bottom sheet of the actions on one promotion. The choices follow its valStatus (0 void, 1 in
 * effect, 2 stopped, 3 terminated) and report the action index PromoteManageActivity handles:
 * 0 enable, 1 stop, 2 adjust range, 3 share, 4 income records, 5 share again.
 */
public class PromoteOprateDialog extends Dialog {

    public PromoteOprateDialog(Context context, int theme) {
        super(context, theme);
    }

    public interface ItemSeletType {
        /**
         * msg receives the tapped row's label and index its code, both as strings.
         */
        void itemPosition(String msg, String index);
    }

    public static class Builder {
        private Context context;
        private String status;
        private ItemSeletType mSeletType;
        private DialogInterface.OnClickListener negativeButtonClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setStatus(String status) {
            this.status = status;
            return this;
        }

        /**
         * Returns void, unlike the other setters, so it cannot sit in a call chain.
         */
        public void setSeletType(ItemSeletType seletType) {
            this.mSeletType = seletType;
        }

        public Builder setNegativeButton(DialogInterface.OnClickListener listener) {
            this.negativeButtonClickListener = listener;
            return this;
        }

        public PromoteOprateDialog create() {
            String[] labels;
            String[] indexes;
            // Only "1" and "2" are matched exactly. null, "0", "3" or any other value falls to the
            // last branch, which offers re-share (code "5") and income records (code "4").
            if (TextUtils.equals(status, "1")) {
                labels = new String[]{"停用", "调整范围", "转发", "收益记录"};
                indexes = new String[]{"1", "2", "3", "4"};
            } else if (TextUtils.equals(status, "2")) {
                labels = new String[]{"启用", "收益记录"};
                indexes = new String[]{"0", "4"};
            } else {
                labels = new String[]{"重新转发", "收益记录"};
                indexes = new String[]{"5", "4"};
            }
            final PromoteOprateDialog dialog = new PromoteOprateDialog(context, R.style.Dialog);
            SelectSheet.fill(dialog, "推广操作", labels, indexes, new SelectSheet.OnItem() {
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
