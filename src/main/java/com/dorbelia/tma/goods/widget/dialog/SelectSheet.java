/*
 * Builds a bottom sheet inside a dialog the caller supplies. fill inflates dialog_select_type and
 * adds a divider plus a 50 dp centred row for each label. It wires each row and the cancel row to
 * close, then pins the window to the bottom at full width with FreightAnimation. Item rows call
 * OnItem first and close second. close routes to the negative listener with BUTTON_NEGATIVE or,
 * lacking one, dismisses the dialog. fill never shows the dialog; the caller does.
 */
package com.dorbelia.tma.goods.widget.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorbelia.tma.goods.R;

/**
 * Fills a dialog with the bottom sheet of choices (dialog_select_type): a title, one row per
 * label and a cancel row. Like ResourceTypeDialog, a tapped row reports its label and code and
 * then fires the negative listener, which is expected to close the dialog; cancel fires it too.
 * Without a negative listener the sheet closes itself.
 */
final class SelectSheet {

    interface OnItem {
        void onItem(String label, String code);
    }

    /**
     * Private, so the class serves only as a holder of static helpers.
     */
    private SelectSheet() {
    }

    /**
     * labels and codes are parallel arrays. codes must be at least as long as labels, or codes[i]
     * throws ArrayIndexOutOfBoundsException. An empty labels array leaves only the title and the
     * cancel row.
     */
    static void fill(final Dialog dialog, String title, String[] labels, String[] codes, final OnItem onItem,
                     final DialogInterface.OnClickListener negativeListener) {
        View layout = LayoutInflater.from(dialog.getContext()).inflate(R.layout.dialog_select_type, null);
        TextView tv_title = layout.findViewById(R.id.tv_title);
        // Only null hides the title view; an empty string still shows it, blank.
        if (title == null) {
            tv_title.setVisibility(View.GONE);
        } else {
            tv_title.setText(title);
        }
        LinearLayout ll_items = layout.findViewById(R.id.ll_items);
        float density = dialog.getContext().getResources().getDisplayMetrics().density;
        for (int i = 0; i < labels.length; i++) {
            final String label = labels[i];
            final String code = codes[i];
            View line = new View(dialog.getContext());
            line.setBackgroundColor(0xFFEEEEEE);
            // A 1 px grey line goes above every row, the first included, which separates it from
            // the title.
            ll_items.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            TextView row = new TextView(dialog.getContext());
            row.setText(label);
            row.setTextSize(16);
            row.setTextColor(0xFF333333);
            row.setGravity(Gravity.CENTER);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItem != null) {
                        onItem.onItem(label, code);
                    }
                    close(dialog, negativeListener);
                }
            });
            // Row height converts 50 dp to pixels: at density 3.0 that is 150 px, truncated to
            // int.
            ll_items.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (50 * density)));
        }
        layout.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close(dialog, negativeListener);
            }
        });
        // Window gravity, animation and size are set after setContentView, on the window the
        // content now fills.
        dialog.setContentView(layout);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.FreightAnimation);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    /**
     * Item taps and cancel both pass BUTTON_NEGATIVE, so the listener cannot tell them apart by
     * that argument. An item tap has already been reported through OnItem.
     */
    private static void close(Dialog dialog, DialogInterface.OnClickListener negativeListener) {
        if (negativeListener != null) {
            negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
        } else {
            dialog.dismiss();
        }
    }
}
