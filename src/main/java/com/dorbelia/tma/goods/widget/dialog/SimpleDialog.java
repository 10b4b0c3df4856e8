package com.dorbelia.tma.goods.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrovio.view.whelldialog.utils.ScreenUtil;
import com.dorbelia.tma.goods.R;

/**
 * The app's confirm dialog: a "提示" title, a message and up to two buttons. The positive button
 * sits on the left and the negative one on the right; a button whose listener was never set is
 * not shown. The buttons do not close the dialog themselves, their listeners do.
 */
public class SimpleDialog extends Dialog {

    public SimpleDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Context context;
        private String content;
        private String positiveButtonText;
        private String negativeButtonText;
        private DialogInterface.OnClickListener positiveButtonClickListener;
        private DialogInterface.OnClickListener negativeButtonClickListener;
        private boolean cancelable = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveButtonText = text;
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeButtonText = text;
            this.negativeButtonClickListener = listener;
            return this;
        }

        /**
         * false blocks both the back key and outside touches.
         */
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public SimpleDialog create() {
            SimpleDialog dialog = new SimpleDialog(context, R.style.dialog_bankcard_tips);
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_simple, null);
            bind(dialog, layout, content, positiveButtonText, positiveButtonClickListener,
                    negativeButtonText, negativeButtonClickListener, cancelable);
            return dialog;
        }
    }

    /**
     * Fills tv_content and the two buttons of a simple dialog layout and sets it as the dialog's
     * content, 80% of the screen wide. Shared by the dialogs of this family.
     */
    static void bind(final Dialog dialog, View layout, CharSequence content,
                     String positiveText, final DialogInterface.OnClickListener positiveListener,
                     String negativeText, final DialogInterface.OnClickListener negativeListener,
                     boolean cancelable) {
        TextView tvContent = layout.findViewById(R.id.tv_content);
        TextView tvPositive = layout.findViewById(R.id.tv_positive);
        TextView tvNegative = layout.findViewById(R.id.tv_negative);
        View divider = layout.findViewById(R.id.v_divider);
        if (content != null) {
            tvContent.setText(content);
        }
        if (positiveListener != null) {
            if (positiveText != null) {
                tvPositive.setText(positiveText);
            }
            tvPositive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                }
            });
        } else {
            tvPositive.setVisibility(View.GONE);
        }
        if (negativeListener != null) {
            if (negativeText != null) {
                tvNegative.setText(negativeText);
            }
            tvNegative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                }
            });
        } else {
            tvNegative.setVisibility(View.GONE);
        }
        if (positiveListener == null || negativeListener == null) {
            divider.setVisibility(View.GONE);
        }
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.setContentView(layout, new LinearLayout.LayoutParams(
                ScreenUtil.getScreenWidth(dialog.getContext()) * 8 / 10, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
