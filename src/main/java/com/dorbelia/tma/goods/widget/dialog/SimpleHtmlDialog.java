package com.dorbelia.tma.goods.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;

import com.dorbelia.tma.goods.R;

/**
 * SimpleDialog whose message is HTML markup (e.g. coloured amounts), rendered with Html.fromHtml.
 */
public class SimpleHtmlDialog extends Dialog {

    public SimpleHtmlDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Context context;
        private String htmlContent;
        private String positiveButtonText;
        private String negativeButtonText;
        private DialogInterface.OnClickListener positiveButtonClickListener;
        private DialogInterface.OnClickListener negativeButtonClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setHtmlContent(String htmlContent) {
            this.htmlContent = htmlContent;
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

        public SimpleHtmlDialog create() {
            SimpleHtmlDialog dialog = new SimpleHtmlDialog(context, R.style.dialog_bankcard_tips);
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_simple_html, null);
            SimpleDialog.bind(dialog, layout, htmlContent == null ? null : Html.fromHtml(htmlContent),
                    positiveButtonText, positiveButtonClickListener,
                    negativeButtonText, negativeButtonClickListener, true);
            return dialog;
        }
    }
}
