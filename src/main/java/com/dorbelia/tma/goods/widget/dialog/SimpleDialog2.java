/*
 * Builds a message dialog with up to two buttons. It inflates dialog_simple2 and hands the
 * builder's fields to SimpleDialog.bind, which fills tv_content, wires or hides each button and
 * sets the content at 80% of the screen width. SimpleHtmlDialog's builder uses the same generic
 * bind, so each builder creates its own dialog type under the same rules.
 */
package com.dorbelia.tma.goods.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import com.dorbelia.tma.goods.R;

/**
 * SimpleDialog without a title row, used by the booking screen. Same button rules: positive on
 * the left, negative on the right, a button without a listener is hidden.
 */
public class SimpleDialog2 extends Dialog {

    public SimpleDialog2(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        final Context context;
        /**
         * Package-private and typed CharSequence so a subclass builder can store styled text here;
         * setContent only ever puts a String in it.
         */
        CharSequence content;
        private String positiveButtonText;
        private String negativeButtonText;
        private DialogInterface.OnClickListener positiveButtonClickListener;
        private DialogInterface.OnClickListener negativeButtonClickListener;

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

        public SimpleDialog2 create() {
            // The dialog_bankcard_tips style and dialog_simple2 layout are fixed here; subclasses
            // pass their own dialog and layout to bind instead.
            return bind(new SimpleDialog2(context, R.style.dialog_bankcard_tips), R.layout.dialog_simple2);
        }

        <D extends Dialog> D bind(D dialog, int layoutId) {
            View layout = LayoutInflater.from(context).inflate(layoutId, null);
            // cancelable is always true here, so the back key and outside touches close these
            // dialogs; this builder has no setter to change that.
            SimpleDialog.bind(dialog, layout, content, positiveButtonText, positiveButtonClickListener,
                    negativeButtonText, negativeButtonClickListener, true);
            return dialog;
        }
    }
}
