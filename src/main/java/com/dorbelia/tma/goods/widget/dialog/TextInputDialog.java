/*
 * Shows a modal one-field dialog from a caller-chosen layout and passes the confirmed text to the
 * subclass's onInput. Title, content and notice are copied into the views only when show() runs,
 * so later setter calls don't reach an open dialog. Each show() call builds a new dialog 80% of
 * the screen wide that back and outside taps can't close. Cancel just dismisses. Confirm trims the
 * input: on blank text it shows emptyToast and stays open, otherwise it dismisses and then calls
 * onInput.
 */
package com.dorbelia.tma.goods.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrovio.util.CommonUtil;
import com.belrovio.view.whelldialog.utils.ScreenUtil;
import com.dorbelia.tma.goods.R;

/**
 * One text field with cancel and confirm (layouts with tv_title, et_input, tv_cancel, tv_queren and
 * optionally tv_content and tv_notice). Confirm refuses an empty field with emptyToast, otherwise closes the
 * dialog and hands over the trimmed text. Base of the reason, id and count dialogs.
 */
abstract class TextInputDialog {
    /**
     * The click listeners read this field when tapped, so they act on whichever dialog show()
     * built last.
     */
    private Dialog dialog;
    protected String title;
    protected String content;
    protected String notice;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    void show(Context context, int layoutId, final String emptyToast) {
        dialog = new Dialog(context, R.style.dialog_bankcard_tips);
        View v = LayoutInflater.from(context).inflate(layoutId, null);
        final EditText et_input = v.findViewById(R.id.et_input);
        if (title != null) {
            ((TextView) v.findViewById(R.id.tv_title)).setText(title);
        }
        if (content != null) {
            ((TextView) v.findViewById(R.id.tv_content)).setText(content);
        }
        // tv_notice is optional in the layout, so a null lookup skips it; when present, it is
        // hidden whenever notice is null or empty.
        TextView tv_notice = v.findViewById(R.id.tv_notice);
        if (tv_notice != null) {
            tv_notice.setText(notice);
            tv_notice.setVisibility(TextUtils.isEmpty(notice) ? View.GONE : View.VISIBLE);
        }
        // With back and outside taps both disabled, the two buttons are the only ways to close the
        // dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // Width is 80% of the screen: a 1080 px wide screen gives 1080 * 8 / 10 = 864 px.
        // Multiplying before the integer division keeps the result exact.
        dialog.setContentView(v, new LinearLayout.LayoutParams(ScreenUtil.getScreenWidth(context) * 8 / 10, ViewGroup.LayoutParams.WRAP_CONTENT));
        v.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        v.findViewById(R.id.tv_queren).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimming makes input of only spaces count as empty, and onInput never gets
                // leading or trailing whitespace.
                String text = et_input.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    CommonUtil.showSingleToast(emptyToast);
                    return;
                }
                // The dialog is already dismissed when onInput runs, so the callback can open
                // another dialog or screen on top of nothing.
                dialog.dismiss();
                onInput(text);
            }
        });
        dialog.show();
    }

    /**
     * Called once per successful confirm, with non-empty trimmed text.
     */
    abstract void onInput(String text);

}
