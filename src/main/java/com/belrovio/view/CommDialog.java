/*
 * Builds and shows a modal AlertDialog with a single button. Because of setCancelable(false),
 * neither the back key nor a touch outside closes it, so the button is the only way out.
 */
package com.belrovio.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A notice with one "确定" button; the dialog closes, then listener runs.
 */
public class CommDialog {

    public void getCommDialog(Context context, String title, String message, final DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog is dismissed before the listener runs, so the listener gets a
                        // dialog that is already closed. A null listener just closes it.
                        dialog.dismiss();
                        if (listener != null) {
                            listener.onClick(dialog, which);
                        }
                    }
                })
                .show();
    }
}
