/*
 * Builds and shows a two-button AlertDialog. It leaves the builder's default cancelable setting
 * alone, so the back key also closes it without calling the listener.
 */
package com.belrovio.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A question with "确定" and "取消": "确定" closes the dialog and runs listener, "取消" only closes it.
 */
public class PromptCommDialog {

    public void getCommDialog(Context context, String title, String message, final DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dismiss comes first, so the listener receives an already closed
                        // dialog. A null listener makes 确定 behave like 取消.
                        dialog.dismiss();
                        if (listener != null) {
                            listener.onClick(dialog, which);
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 取消 never reaches the listener. The caller cannot tell 取消 apart from the
                        // back key.
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
