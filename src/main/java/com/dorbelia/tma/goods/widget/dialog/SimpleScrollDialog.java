/*
 * Builds a themed Dialog from the dialog_simple_scroll layout. The Builder's chained setters
 * collect the title, message, button texts with their listeners and the cancelable flag, in any
 * order. create() then fills in the title, makes the content TextView scroll, and passes the
 * dialog, the layout and the other values to SimpleDialog.bind. Each create() call inflates a
 * fresh layout and returns a new dialog, so one Builder can produce several dialogs.
 */
package com.dorbelia.tma.goods.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dorbelia.tma.goods.R;

/**
 * SimpleDialog with a title and a message that scrolls when it is long (agreements, server
 * error logs).
 */
public class SimpleScrollDialog extends Dialog {

    public SimpleScrollDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Context context;
        private String title;
        private String content;
        private String positiveButtonText;
        private String negativeButtonText;
        private DialogInterface.OnClickListener positiveButtonClickListener;
        private DialogInterface.OnClickListener negativeButtonClickListener;
        /**
         * Defaults to true, so a dialog stays cancelable unless setCancelable(false) is called
         * before create().
         */
        private boolean cancelable = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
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

        public SimpleScrollDialog create() {
            // The theme is fixed here; callers of the Builder cannot choose another one.
            SimpleScrollDialog dialog = new SimpleScrollDialog(context, R.style.dialog_bankcard_tips);
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_simple_scroll, null);
            // A null title leaves whatever text the layout's tv_title already has.
            if (title != null) {
                ((TextView) layout.findViewById(R.id.tv_title)).setText(title);
            }
            ((TextView) layout.findViewById(R.id.tv_content)).setMovementMethod(new ScrollingMovementMethod());
            // The scrolling movement method is installed before this call, and the content string
            // itself is only passed along, so setting and showing the message text is left to
            // SimpleDialog.bind.
            SimpleDialog.bind(dialog, layout, content, positiveButtonText, positiveButtonClickListener,
                    negativeButtonText, negativeButtonClickListener, cancelable);
            // The dialog is returned without being shown; the caller decides when to call show().
            return dialog;
        }
    }
}
