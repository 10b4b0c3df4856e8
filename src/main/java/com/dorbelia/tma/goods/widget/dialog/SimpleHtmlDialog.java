/*
 * Creates a SimpleDialog2-style dialog from the dialog_simple_html layout. Its message is an HTML
 * string turned into styled text before SimpleDialog.bind sets it.
 */
package com.dorbelia.tma.goods.widget.dialog;

import android.content.Context;
import android.text.Html;

import com.dorbelia.tma.goods.R;

/**
 * SimpleDialog2 whose message is HTML markup (e.g. coloured amounts), rendered with Html.fromHtml.
 */
public class SimpleHtmlDialog extends SimpleDialog2 {

    public SimpleHtmlDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder extends SimpleDialog2.Builder {

        public Builder(Context context) {
            super(context);
        }

        public Builder setHtmlContent(String htmlContent) {
            // A null string stays null, so bind leaves the layout's own text in tv_content.
            this.content = htmlContent == null ? null : Html.fromHtml(htmlContent);
            return this;
        }

        @Override
        public SimpleHtmlDialog create() {
            // The covariant return type lets callers get a SimpleHtmlDialog without casting.
            return bind(new SimpleHtmlDialog(context, R.style.dialog_bankcard_tips), R.layout.dialog_simple_html);
        }
    }
}
